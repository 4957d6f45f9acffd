/*
 * Read-only holder of a code, a message and two separate verification strings; there are no
 * setters, so all four start null.
 */
package unnamed;

public class VerificationResult {
    private String code;
    private String msg;
    private String mVerification;
    private String verification;

    public String getCode() {
        return code;
    }

    public String getmVerification() {
        return mVerification;
    }

    public String getMsg() {
        return msg;
    }

    public String getVerification() {
        return verification;
    }
}
