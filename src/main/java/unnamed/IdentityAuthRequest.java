/*
 * Plain carrier for a real-name submission: a name, an ID number and three image files.
 * IdentityAuthPresenter fills it and turns it into a field map before sending. The setters store
 * whatever they are given, without checks.
 */
package unnamed;

import java.io.File;

public class IdentityAuthRequest {
    private String realName;
    private File handImage;
    private File frontImage;
    private String idNo;
    private File backImage;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public File getBackImage() {
        return backImage;
    }

    public void setBackImage(File backImage) {
        this.backImage = backImage;
    }

    public File getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(File frontImage) {
        this.frontImage = frontImage;
    }

    public File getHandImage() {
        return handImage;
    }

    public void setHandImage(File handImage) {
        this.handImage = handImage;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
