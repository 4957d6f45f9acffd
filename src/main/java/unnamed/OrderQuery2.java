/*
 * Query parameters for a paged order list; the constructor fills every field except userId, and
 * setters allow changing each one afterwards.
 */
package unnamed;

public class OrderQuery2 {
    private String userId;
    private String currencyId;
    private int currentPage;
    private String payment;
    private String type;
    private String limitPrice;

    /**
     * The page number is stored as given; no lower bound is enforced, so zero or negative values
     * pass through.
     */
    public OrderQuery2(String currencyId, int page, String payment, String type, String limit) {
        this.currencyId = currencyId;
        this.currentPage = page;
        this.payment = payment;
        this.type = type;
        this.limitPrice = limit;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    /**
     * userId is set only through this setter and otherwise stays null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
