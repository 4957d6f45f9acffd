/*
 * Builds three order-list fragments for one order number, with list types "10", "20" and "30",
 * plus a title provider for the tab labels.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTabs {
    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();
    public TabBinder.PagerState titleProvider;
    private String orderNo;

    public OrderTabs(FragmentManager fragmentManager, String orderNo) {
        this.fragmentManager = fragmentManager;
        this.orderNo = orderNo;
        initTabs();
    }

    private void initTabs() {
        fragments.add(CurrencyOrderFragment.newInstance("10", orderNo));
        fragments.add(CurrencyOrderFragment.newInstance("20", orderNo));
        fragments.add(CurrencyOrderFragment.newInstance("30", orderNo));
        titleProvider = new TabBinder.PagerState() {
            @Override
            public CharSequence getPageTitle(int index) {
                // Titles are taken from the currency_order_type array by position, so that array
                // needs at least three entries to match the three fragments. The array is reloaded
                // on every call.
                return AppContext.getContext().getResources().getStringArray(R.array.currency_order_type)[index];
            }
        };
    }
}
