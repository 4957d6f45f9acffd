/*
 * Carries a user id set by the constructor or setter, with no getter.
 */
package unnamed;

public class UserRequest {

    private String userId;

    public UserRequest(String userId) {
        this.userId = userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
