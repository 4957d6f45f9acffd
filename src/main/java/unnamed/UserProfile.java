/*
 * Adds read-only fields to UserInfo: code, msg, two separate phone fields, email and a secret key.
 * None of them has a setter, so each stays null unless filled from outside.
 */
package unnamed;

public class UserProfile extends UserInfo {
    private String code;
    private String msg;
    private String mPhone;
    private String phone;
    private String email;
    private String secretKey;

    public String getCode() {
        return code;
    }

    public String getmPhone() {
        return mPhone;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEmail() {
        return email;
    }
}
