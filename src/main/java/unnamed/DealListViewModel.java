/*
 * Backs the recent-trades list on the quote detail page. QuotesDetailDealFragment forwards each
 * RecentDeals into updateDeals, which rebuilds the DealItem rows in the list the adapter was built
 * on and then notifies the adapter.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.basic.RecyclerViewModel;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class DealListViewModel extends RecyclerViewModel {
    private List<DealItem> deals = new ArrayList<>();

    public DealListViewModel() {
        setupAdapter();
    }

    private void setupAdapter() {
        setSpacing(0);

        setAdapter(new BaseItemAdapter(R.layout.quotation_quotes_detail_deal_item, deals) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                BindingViewHolder viewHolder = (BindingViewHolder) baseViewHolder;
                DealItem item = (DealItem) o;
                bindItem(viewHolder, item);
            }

            protected void bindItem(BindingViewHolder viewHolder, DealItem item) {
                viewHolder.getBinding().setVariable(127, item);
            }
        });
    }

    public void updateDeals(RecentDeals recentDeals) {
        // Null or empty input sets loading state 1 and keeps the previous rows; a non-null
        // RecentDeals needs a non-null deal list for the size check.
        if (recentDeals == null || recentDeals.getNowDealList().size() == 0) {
            setLoadingState(1);
        } else {
            setLoadingState(0);
            deals.clear();

            for (RecentDeals.DealRecord dealRecord: recentDeals.getNowDealList()) {
                DealItem item = new DealItem();
                item.setDirection(SafeNumbers.parseInt(dealRecord.getDirection()));
                item.setTransTime(dealRecord.getTransTimeStr());
                item.setPrice(dealRecord.getPrice());
                item.setNumber(dealRecord.getNumber());
                // Both precisions come from the whole RecentDeals, not the record, so every row
                // gets the same decimal counts.
                item.setMinCash(NumberFormatter.getDecimalCount(recentDeals.getMinCash())); //交易额精度
                item.setMinNumber(NumberFormatter.getDecimalCount(recentDeals.getMinNumber())); //交易量精度

                deals.add(item);
            }
            // The rows were changed in place in the list the adapter holds, so the adapter must be
            // told.
            getAdapter().notifyDataSetChanged();
        }
    }
}
