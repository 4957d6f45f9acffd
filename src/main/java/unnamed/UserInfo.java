/*
 * Holds the session as plain getters and setters with no checks, so any field may be null.
 */
package unnamed;

/**
 * The logged-in user's session: ids and tokens, kept in PreferenceCache under this class's name.
 */
public class UserInfo {
    private String userId;
    /**
     * SignUtil appends this as the last pair of every request signature, using an empty value when
     * it is null.
     */
    private String token;
    /**
     * Kept beside token, but nothing in this class uses it; it only passes it through its getter
     * and setter.
     */
    private String refreshToken;
    private String mobile;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
