/*
 * Mutable holder for one exchange: the currency given out, the currency taken in, the amount taken
 * in (ransferNum) and a currency id. Each has a plain getter and setter with no checks, so amounts
 * stay as text until a caller parses them.
 */
package unnamed;

public class TransferInfo {
    private String changeOut;//兑出币种
    private String changeInto;//兑入币种
    private String ransferNum;//兑入币种数量
    private String currencyId;//币种标识

    public String getChangeInto() {
        return changeInto;
    }

    public void setChangeInto(String changeInto) {
        this.changeInto = changeInto;
    }

    public String getChangeOut() {
        return changeOut;
    }

    public void setChangeOut(String changeOut) {
        this.changeOut = changeOut;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getRansferNum() {
        return ransferNum;
    }

    public void setRansferNum(String ransferNum) {
        this.ransferNum = ransferNum;
    }
}
