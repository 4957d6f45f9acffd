/*
 * Holds one appeal record tied to a user and an order number, exposed only through getters. No
 * setters or constructors are declared, so the class itself never writes its fields and does no
 * parsing or checks, appealTime included. Image data appears twice: once as a single image string
 * and once as an imageList of strings.
 */
package unnamed;

import java.util.List;

public class AppealInfo {
    private String id;
    private String userId;
    private String orderNo;
    private String registerDirection;
    private String appealDirection;
    private String image;
    private String appealState;
    private String appealContent;
    private String appealTime;
    private List<String> imageList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRegisterDirection() {
        return registerDirection;
    }

    public String getAppealDirection() {
        return appealDirection;
    }

    public String getImage() {
        return image;
    }

    public String getAppealState() {
        return appealState;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
