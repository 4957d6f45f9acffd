package unnamed;

/**
 * The update config: the current app version and the Android download address.
 */
public class VersionInfo {

    private String currentVersion;
    private String downloadUrlAndroid;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDownloadUrlAndroid() {
        return downloadUrlAndroid;
    }
}
