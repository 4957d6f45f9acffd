/*
 * Plain holder for one verification step: whether a code was sent, the fetched verification info
 * and the entered code, with no checks and no change notification.
 */
package unnamed;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;

public class CodeVerifyState {
    private boolean sent;
    private VerifyInfo info;
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public VerifyInfo getInfo() {
        return info;
    }

    public void setInfo(VerifyInfo info) {
        this.info = info;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }
}
