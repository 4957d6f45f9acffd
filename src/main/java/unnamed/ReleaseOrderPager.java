/*
 * Builds a two-page tab adapter for one coin type: the titles come from a string array, and the
 * pages are the buy-order and sell-order release fragments, both created for that coin.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import com.rd.szzc.R;

public class ReleaseOrderPager {
    public TitledTabPagerAdapter pager;

    public ReleaseOrderPager(String coinType, String title, FragmentManager fragmentManager) {
        String[] titles = AppContext.getContext().getResources().getStringArray(R.array.currency_release_order_types);
        pager = new TitledTabPagerAdapter(titles, fragmentManager);
        pager.setSubtitle(coinType);
        pager.setTitle(title);
        // Pages are added in the same order as the titles array, so the buy fragment takes the
        // first title.
        pager.fragments.add(ReleaseBuyOrderFragment.newInstance(coinType));
        pager.fragments.add(ReleaseSellOrderFragment.newInstance(coinType));
    }
}
