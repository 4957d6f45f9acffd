package unnamed;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Model of a tabbed view pager: its fragments, the tab titles by position and whether the tab strip shows.
 */
public class PagerViewModel extends BaseObservable {

    public final ObservableList<Fragment> fragments = new ObservableArrayList<>();
    public final TabBinder.PagerState pagerState;
    private final FragmentManager fragmentManager;
    private boolean visible = true;

    public PagerViewModel(final String[] titles, FragmentManager fm) {
        this.fragmentManager = fm;
        this.pagerState = new TabBinder.PagerState() {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles != null && position < titles.length ? titles[position] : null;
            }
        };
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /** Whether the tab strip shows (property 214 of the pager bindings). */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(214);
    }
}
