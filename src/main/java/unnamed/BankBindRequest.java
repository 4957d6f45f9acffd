/*
 * Gathers bank-binding input through setters; the fields have no getters, so they are read only by
 * direct field access.
 */
package unnamed;

public class BankBindRequest {

    private String accountBank;
    private String accountBranch;
    private String bankNumber;
    private String confirmNumber;
    private String vCode;

    public void setAccountBank(String value) {
        accountBank = value;
    }
    public void setAccountBranch(String value) {
        accountBranch = value;
    }
    public void setBankNumber(String value) {
        bankNumber = value;
    }
    /**
     * The confirmation number is stored beside the bank number; nothing in this class compares the
     * two.
     */
    public void setConfirmNumber(String value) {
        confirmNumber = value;
    }
    public void setvCode(String value) {
        vCode = value;
    }
}
