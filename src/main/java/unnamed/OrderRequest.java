package unnamed;

/**
 * A verified operation on a fiat order or appeal (cancel, paid, release, revoke, cancel appeal): the
 * order's id or number, the verification type, the code and the phone or mailbox it was sent to.
 */
public class OrderRequest {
    private String orderId;
    private String orderNo;
    private String type;
    private String vCode;
    private String email;
    private String phone;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
