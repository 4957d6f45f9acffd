package unnamed;

/**
 * A fiat account row, filled from a CurrencyAccount field by field. currencyName is the only field
 * with a plain getter; the available and frozen money are read back only through the converters below.
 */
@SuppressWarnings("UnusedDeclaration")
public class ConfigHolder {

    private String id;
    private String accountNumber;
    private String currencyId;
    private String totalMoney;
    private String availableMoney;
    private String frozenMoney;
    private String createTime;
    private String currencyName;
    private String deviceId;
    private String totalMoneyScale;
    private String availableMoneyScale;
    private String frozenMoneyScale;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccountNumber(String number) {
        this.accountNumber = number;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDeviceId(String id) {
        this.deviceId = id;
    }

    public void setTotalMoneyScale(String totalMoneyScale) {
        this.totalMoneyScale = totalMoneyScale;
    }

    public void setAvailableMoneyScale(String availableMoneyScale) {
        this.availableMoneyScale = availableMoneyScale;
    }

    public void setFrozenMoneyScale(String frozenMoneyScale) {
        this.frozenMoneyScale = frozenMoneyScale;
    }

    /**
     * Recomputed on every call from the stored string with the fixed arguments 12 and 8. Nothing
     * is cached, so a later setAvailableMoney changes the next result.
     */
    public String getAvailable() {
        return NumberFormatter.format(12, 8, availableMoney);
    }

    /**
     * Same conversion and arguments as getAvailable, applied to frozenMoney.
     */
    public String getFrozen() {
        return NumberFormatter.format(12, 8, frozenMoney);
    }
}
