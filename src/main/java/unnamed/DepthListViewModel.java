/*
 * Backs the order book list on the quote detail page. QuotesDetailDepthFragment forwards each
 * DepthData into updateDepth, which rebuilds a fixed 15 DepthItem rows, pairing the i-th ask with
 * the i-th bid. It also recomputes the static maximum ask and bid amounts in DepthItem that the
 * rows use for their bar lengths.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.basic.RecyclerViewModel;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

public class DepthListViewModel extends RecyclerViewModel {
    private List<DepthItem> depths = new ArrayList<>();

    public DepthListViewModel() {
        setupAdapter();
    }

    private void setupAdapter() {
        setSpacing(0);

        setAdapter(new BaseItemAdapter(R.layout.quotation_quotes_detail_depth_item, depths) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                BindingViewHolder viewHolder = (BindingViewHolder) baseViewHolder;
                DepthItem item = (DepthItem) o;
                bindItem(viewHolder, item);
            }

            protected void bindItem(BindingViewHolder viewHolder, DepthItem item) {
                viewHolder.getBinding().setVariable(127, item);
            }
        });
    }

    public void updateDepth(DepthData data) {
        // Both sides must be non-null; one empty side is accepted as long as the other has
        // entries. A rejected update sets loading state 1 and keeps the old rows.
        if (data.getAsks() == null || data.getBids() == null || (data.getBids().size() == 0 && data.getAsks().size() == 0)) {
            setLoadingState(1);
        } else {
            setLoadingState(0);
            depths.clear();

            int maxSize = Math.max(data.getAsks().size(), data.getBids().size());
            // Only the first entry of depthPrecision sets the price decimals for both sides; without
            // one, the price scale of minCash does.
            int priceDecimals = data.getDepthPrecision() == null || data.getDepthPrecision().isEmpty()
                    ? NumberFormatter.getDecimalCount(data.getMinCash()) : SafeNumbers.parseInt(data.getDepthPrecision().get(0));
            // Without this reset, a larger maximum from an earlier update would remain and shrink
            // every bar.
            DepthItem.maxAskAmount = 0; //每次更新深度数据时需要重置最大卖量/买量
            DepthItem.maxBidAmount = 0;

            // Always 15 rows; entries past the 15th on either side are dropped, and rows beyond
            // the longer side keep "--" in all four fields.
            for (int i = 0; i < 15; i++) {
                DepthItem item = new DepthItem();
                item.setLevel(String.valueOf(i + 1));
                // Display decimals come from minCash and minNumber, while the stored ask and bid
                // prices are rounded with priceDecimals.
                item.setPriceScale(NumberFormatter.getDecimalCount(data.getMinCash())); //交易额精度
                item.setNumberScale(NumberFormatter.getDecimalCount(data.getMinNumber())); //交易量精度

                if (i < maxSize) {
                    // Example: 3 asks and 5 bids give maxSize 5; rows 1 to 3 fill both sides, rows
                    // 4 and 5 have ask "--", and rows 6 to 15 are all "--".
                    boolean isAskEmpty = i > data.getAsks().size() - 1 ? true : false;
                    item.setAskNumber(isAskEmpty ? "--" : data.getAsks().get(i).getNumber());
                    // Ask prices are rounded up and bid prices rounded down, both to
                    // priceDecimals.
                    item.setAskPrice(isAskEmpty ? "--" : NumberFormatter.roundUp(priceDecimals, data.getAsks().get(i).getPrice())); //价格精度

                    boolean isBidEmpty = i > data.getBids().size() - 1 ? true : false;
                    item.setBidNumber(isBidEmpty ? "--" : data.getBids().get(i).getNumber());
                    item.setBidPrice(isBidEmpty ? "--" : NumberFormatter.roundDown(priceDecimals, data.getBids().get(i).getPrice())); //价格精度

                    // Running maximum over the rows filled so far; it only changes for i below
                    // maxSize.
                    DepthItem.maxAskAmount = DepthItem.maxAskAmount >= SafeNumbers.parseDouble(item.getAskNumber()) ? DepthItem.maxAskAmount : SafeNumbers.parseDouble(item.getAskNumber());
                    DepthItem.maxBidAmount = DepthItem.maxBidAmount >= SafeNumbers.parseDouble(item.getBidNumber()) ? DepthItem.maxBidAmount : SafeNumbers.parseDouble(item.getBidNumber());
                }
                depths.add(item);
            }
            getAdapter().notifyDataSetChanged();
        }
    }
}
