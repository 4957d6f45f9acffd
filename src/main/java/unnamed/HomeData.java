/*
 * Payload of the home request: an account block, the notice list, two mark strings and an h5_news
 * value, all read-only. HomePresenter.applyHomeData reads every getter and checks account and
 * notice for null.
 */
package unnamed;

import java.util.List;

public class HomeData {

    private AccountValidation account;
    private List<NoticeItem> notice;
    private String firstMark;
    private String secondMark;
    private String h5_news;

    public AccountValidation getAccount() {
        return account;
    }

    public List<NoticeItem> getNotice() {
        return notice;
    }

    public String getFirstMark() {
        return firstMark;
    }

    public String getSecondMark() {
        return secondMark;
    }

    public String getH5_news() {
        return h5_news;
    }

}
