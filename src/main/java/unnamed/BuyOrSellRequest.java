package unnamed;

/**
 * Takes a fiat ad: the ad's id, the quantity, unit price and CNY total, the direction ("10" buy,
 * "20" sell) and the security code when one is asked for.
 */
public class BuyOrSellRequest {
    private String id;
    private String number;
    private String price;
    private String totalMoney;
    private String type;
    private String securityCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
