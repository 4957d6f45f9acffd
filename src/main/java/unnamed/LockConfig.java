package unnamed;

/**
 * A user's gesture lock (table GESTURE_BEAN): the pattern string, whether it is on, and the index of
 * the background time after which the app locks.
 */
public class LockConfig {
    private Long id;
    private String userId;
    private boolean enable;
    private String password;
    private int timeIndex;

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

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }
}
