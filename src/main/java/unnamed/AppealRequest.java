/*
 * Collects the fields of an appeal submission through setters only; there are no getters, so the
 * values can leave the object only through direct field access.
 */
package unnamed;

public class AppealRequest {
    private String appealContent;
    private String appealDirection;
    private String email;
    private String images;
    private String orderNo;
    private String phone;
    private String type;
    private String vCode;

    /**
     * Each setter stores its argument as given, with no trimming or null check, so an empty or
     * null value is kept unchanged.
     */
    public void setAppealContent(String content) {appealContent = content;}

    public void setAppealDirection(String direction) {appealDirection = direction;}

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImages(String images) {this.images = images;}

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhone(String phone) {this.phone = phone;}

    public void setType(String type) {this.type = type;}

    public void setvCode(String vCode) {this.vCode = vCode;}
}
