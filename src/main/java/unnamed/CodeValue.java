package unnamed;

/**
 * A code and its label (account, business and time filter lists); the protocol list reply also uses it for a
 * protocol's name and page url and the feedback protocol's (fbName, fbUrl).
 */
public class CodeValue {

    private String code;
    private String value;
    private String name;
    private String url;
    private String fbName;
    private String fbUrl;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFbName() {
        return fbName;
    }

    public String getFbUrl() {
        return fbUrl;
    }
}
