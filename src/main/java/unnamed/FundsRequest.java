package unnamed;

/**
 * Body of WalletService.fundsList: the filters of the fund record list (coin, business type, account) and its page.
 */
public class FundsRequest extends PageInfo {

    private String accountType;
    private String currencyId;
    private String type;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
