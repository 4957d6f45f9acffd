/*
 * Extends PagerViewModel with a title and a subtitle. The constructor passes the titles and the
 * FragmentManager straight to the superclass, and each setter fires its own change id.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

/*
 * 带标题的Tab页面适配器
 */
public class TitledTabPagerAdapter extends PagerViewModel {

    private String title;
    private String subtitle;

    public TitledTabPagerAdapter(String[] titles, FragmentManager fm) {
        super(titles, fm);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(76);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(74);
    }
}
