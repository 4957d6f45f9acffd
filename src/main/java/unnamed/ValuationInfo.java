/*
 * Read-only holder for two valuations with their marks, plus mail and trade-password flags, all as
 * strings. No constructor or setter assigns them, so the getters return null unless the fields are
 * filled by other means.
 */
package unnamed;

public class ValuationInfo {

    private String firstValuation;
    private String isMail;
    private String isTradePass;
    private String secondValuation;
    private String firstMark;
    private String secondMark;
    public String getFirstValuation() {
        return firstValuation;
    }
    public String getIsMail() {
        return isMail;
    }

    public String getIsTradePass() {
        return isTradePass;
    }

    public String getSecondValuation() {
        return secondValuation;
    }

    public String getFirstMark() {
        return firstMark;
    }

    public String getSecondMark() {
        return secondMark;
    }

}
