package unnamed;

/**
 * Start-up configuration step run by MyApplication after the router is set up.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Nothing in the app reads configuration from here, so there is nothing to load. */
    public void init() {
    }
}
