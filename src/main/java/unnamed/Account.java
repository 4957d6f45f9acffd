/*
 * Holds one stored login as plain mutable fields, each with a getter and a setter; nothing is
 * checked or derived here, so any field may be null.
 */
package unnamed;

/**
 * A saved account (table OAUTH_TOKEN_BEAN), offered for one-tap login and account switching.
 */
public class Account {
    /**
     * Boxed Long, so it stays null until assigned, unlike a primitive long that would default to
     * zero.
     */
    private Long id;
    private String userId;
    private String token;
    /**
     * Kept beside token; this class never uses either to renew or replace the other.
     */
    private String refreshToken;
    private String mobile;
    private String userName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
