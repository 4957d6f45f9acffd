/*
 * One notice from the home response, read-only. HomePresenter reads articlesTitle for the wheel
 * and banner text and the web view title, and url for the page the web view opens. The other six
 * fields have getters only.
 */
package unnamed;

public class NoticeItem {

    private String articlesContent;
    private String articlesTitle;
    private String changeTime;
    private String columnsId;
    private String id;
    private String isImportance;
    private String isTop;
    private String url;

    public String getArticlesContent() {
        return articlesContent;
    }

    public String getArticlesTitle() {
        return articlesTitle;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getColumnsId() {
        return columnsId;
    }

    public String getId() {
        return id;
    }

    public String getIsImportance() {
        return isImportance;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getUrl() {
        return url;
    }

}
