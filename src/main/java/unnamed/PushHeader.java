package unnamed;

/**
 * The url of a push, read first to choose the type the rest is parsed into.
 */
public class PushHeader {

    private String url;

    public String getUrl() {
        return url;
    }
}
