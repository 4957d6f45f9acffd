/*
 * Read-only set of account verification markers and valuation values, all strings, with getters
 * only and no setters or constructors.
 */
package unnamed;

public class VerificationStatus {
    private String firstMark;
    private String firstValuation;
    private String isIdAuth;
    private String isMail;
    private String isTradePass;
    private String secondMark;

    public String getFirstMark() {
        return firstMark;
    }

    public String getFirstValuation() {
        return firstValuation;
    }

    public String getIsIdAuth() {
        return isIdAuth;
    }

    public String getIsMail() {
        return isMail;
    }

    public String getIsTradePass() {
        return isTradePass;
    }

    public String getSecondMark() {
        return secondMark;
    }

    public String getSecondValuation() {
        return secondValuation;
    }

    /**
     * Declared after its getter; Java resolves a field regardless of where it appears in the
     * class, so this order has no effect.
     */
    private String secondValuation;
}
