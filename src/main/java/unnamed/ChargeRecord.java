/*
 * Read-only holder for a charge record's memo, charge site and recharge flag, all kept as strings
 * with no setters.
 */
package unnamed;

public class ChargeRecord {

    private String memo;
    private String chargeSite;
    private String isRecharge;

    public String getIsRecharge() {
        return isRecharge;
    }

    public String getChargeSite() {
        return chargeSite;
    }

    public String getMemo() {
        return memo;
    }
}
