package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Pager adapter over a list of fragments, titled by a PagerState; also the binding adapter that puts such a pager
 * into a ViewPager.
 */
public class TabBinder extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private PagerState pagerState;

    public TabBinder(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public void setPagerState(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerState == null ? null : pagerState.getPageTitle(position);
    }

    /** Pages the fragments in the view pager; a change of the same list updates the pager in place. */
    public static void bindPager(ViewPager viewPager, List<Fragment> fragments, FragmentManager fragmentManager,
                                 PagerState pagerState) {
        if (fragments == null || fragmentManager == null) {
            return;
        }
        if (viewPager.getAdapter() instanceof TabBinder && ((TabBinder) viewPager.getAdapter()).fragments == fragments) {
            TabBinder adapter = (TabBinder) viewPager.getAdapter();
            adapter.setPagerState(pagerState);
            adapter.notifyDataSetChanged();
            return;
        }
        TabBinder adapter = new TabBinder(fragmentManager, fragments);
        adapter.setPagerState(pagerState);
        viewPager.setAdapter(adapter);
    }

    public interface PagerState {
        CharSequence getPageTitle(int position);
    }
}
