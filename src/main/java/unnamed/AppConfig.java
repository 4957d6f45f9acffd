package unnamed;

/**
 * App-wide flags set by the screens and the start-up code.
 */
public class AppConfig {

    public static int dialogMode;
    public static boolean showDialog;
    public static int dialogType;
    public static int copyMode;
    public static int selectMode;
    public static int selectedTab;
    public static int pageType;
    public static int optionalSyncFlag;
}
