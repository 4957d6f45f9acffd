/*
 * Holds two amounts as strings, the completed amount and the service charge, each with a plain
 * getter and setter and no parsing or checks.
 */
package unnamed;

public class ChargeInfo {

    private String accomplishNum;//完成金额
    private String serviceCharge;//手续费

    public String getAccomplishNum() {
        return accomplishNum;
    }

    public void setAccomplishNum(String accomplishNum) {
        this.accomplishNum = accomplishNum;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
