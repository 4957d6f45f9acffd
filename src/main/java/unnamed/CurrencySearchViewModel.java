/*
 * Drives a currency-pair search screen. Text changes start a debounce loop on a Handler, which
 * either reloads the locally saved search records for an empty keyword or queries the server for a
 * non-empty one. Both paths refill the single items list owned by the adapter and then call
 * notifyDataSetChanged. Clicking a row opens the pair's detail route and saves that pair through
 * SearchManager, and the clear button wipes those saved records along with the shown rows.
 * searchPending gates the loop so that only one message chain runs at a time.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.basic.RecyclerViewModel;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CommonService;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencySearchViewModel extends RecyclerViewModel {
    private String keyword;
    /**
     * True when no debounce chain is running. onSearchTextChanged sets it to false when a chain
     * starts, and the handler sets it back once a search fires.
     */
    private boolean searchPending = true;

    // Debounces typing: searches only once the keyword stayed unchanged for one 300 ms tick
    @SuppressLint("HandlerLeak")
    private Handler searchHandler = new Handler() {
        // Holds the keyword seen at the previous tick. Because it starts as "", a keyword that is
        // already empty at the first tick loads the saved records at once.
        private String lastKeyword = "";

        @Override
        public void handleMessage(Message msg) {
            // Example: typing "b" and then "bt" within 300 ms. The first message sees "" differ
            // from "b", stores "b" and waits. The next tick sees "b" differ from "bt", stores "bt"
            // and waits. The tick after that finds "bt" unchanged and calls searchRemote.
            if (lastKeyword.equals(keyword)) {
                if (lastKeyword.equals("")) {
                    keywordEmpty.set(true);
                    loadFavorites();
                } else {
                    keywordEmpty.set(false);
                    searchRemote();
                }
                // Re-arms onSearchTextChanged so that the next edit starts a new chain.
                searchPending = true;
                searchHandler.removeMessages(0);
            } else {
                lastKeyword = keyword;
                searchHandler.sendEmptyMessageDelayed(1, 300);
            }
        }
    };
    private List<CurrencyPairItem> items = new ArrayList<>();
    /**
     * Public so the layout can bind to it; the handler sets it to show whether the settled keyword
     * was empty.
     */
    public ObservableBoolean keywordEmpty = new ObservableBoolean(true);

    {
        // Runs after the field initializers above it, in source order, so items and keywordEmpty
        // already exist when init hands items to the adapter. Moving this block above those fields
        // would pass null.
        init();
    }

    private void init() {
        setLoadingState(0);
        setSpacing(0);
        // The adapter shares the items list itself, so every refresh changes that list in place
        // and then notifies, instead of replacing the list.
        setAdapter(new BaseItemAdapter(R.layout.search_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bind((BindingViewHolder) helper, (CurrencyPairItem) item);
            }

            protected void bind(BindingViewHolder holder, CurrencyPairItem item) {
                holder.getBinding().setVariable(127, item);

            }
        });

        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from items by position, relying on the adapter showing that same list in
                // the same order.
                CurrencyPairItem item = items.get(position);
                ARouter.getInstance().build("/factory/quotation/QuotesDetailAct")
                        .withString("baseCurrencyId",item.getBasicCurrencyId())
                        .withString("benchmarkingCurrencyId",item.getBenchmarkingCurrencyId())
                        .withString("title",item.getBenchmarkingCurrencyName()+"/"+item.getBasicCurrencyName())
                        .navigation();
                SearchBean searchBean = new SearchBean();
                searchBean.setBasicCurrencyId(item.getBasicCurrencyId());
                searchBean.setBasicCurrencyName(item.getBasicCurrencyName());
                searchBean.setBenchmarkingCurrencyId(item.getBenchmarkingCurrencyId());
                searchBean.setBenchmarkingCurrencyName(item.getBenchmarkingCurrencyName());
                // Stores the clicked pair through SearchManager; loadFavorites later reads these
                // records back when the keyword is empty.
                SearchManager.getInstance().save(searchBean);
            }
        });
        loadFavorites();
    }

    public void onSearchTextChanged(Editable s) {
        // Trimmed, so a keyword of only spaces counts as empty and brings back the saved records.
        keyword = s.toString().trim();
        // While a chain is running, edits only update keyword, and the running chain picks up the
        // latest value at its next tick.
        if (searchPending) {
            searchPending = false;
            searchHandler.sendEmptyMessage(1);
        }
    }

    public void onBackClick(View v) {
        ActivityHolder.getCurrentActivity().finish();
    }

    public void onClearClick(View v) {
        // Clears the stored records through SearchManager as well as the rows on screen, and
        // resets the loading state to 0.
        setLoadingState(0);
        SearchManager.getInstance().clear();
        items.clear();
        getAdapter().notifyDataSetChanged();
    }

    private void searchRemote() {
        // Captured so the reply can be compared with the keyword that is current when it arrives.
        final String requestedKeyword = keyword;
        RetrofitClient.getService(CommonService.class).getQueryByblurStrList(requestedKeyword)
                .enqueue(new ApiCallback<ApiResponse<PageResult<CurrencyPairDto>>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<PageResult<CurrencyPairDto>>> call, Response<ApiResponse<PageResult<CurrencyPairDto>>> response) {
                        // A reply for a keyword that has since changed is ignored.
                        if (!requestedKeyword.equals(keyword)) {
                            return;
                        }
                        // A null or empty list clears the rows of the earlier search and sets
                        // loading state 1.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            items.clear();
                            getAdapter().notifyDataSetChanged();
                            setLoadingState(1);
                            return;
                        }
                        showSearchResults(response.body().getData().getList());
                    }
                });

    }

    private void showSearchResults(List<CurrencyPairDto> list) {
        // Resets the loading state to 0 in case an earlier empty reply had set it to 1.
        setLoadingState(0);
        items.clear();
        for (CurrencyPairDto dto : list) {
            CurrencyPairItem item = new CurrencyPairItem();
            item.setBasicCurrencyId(dto.getBasicCurrencyId());
            item.setBasicCurrencyName(dto.getBasicCurrencyName());
            item.setBenchmarkingCurrencyId(dto.getBenchmarkingCurrencyId());
            item.setBenchmarkingCurrencyName(dto.getBenchmarkingCurrencyName());
            items.add(item);
        }
        getAdapter().notifyDataSetChanged();
    }

    private void showFavorites(List<SearchBean> list) {
        setLoadingState(0);
        items.clear();
        for (SearchBean bean : list) {
            CurrencyPairItem item = new CurrencyPairItem();
            item.setBasicCurrencyId(bean.getBasicCurrencyId());
            item.setBasicCurrencyName(bean.getBasicCurrencyName());
            item.setBenchmarkingCurrencyId(bean.getBenchmarkingCurrencyId());
            item.setBenchmarkingCurrencyName(bean.getBenchmarkingCurrencyName());
            items.add(item);
        }
        getAdapter().notifyDataSetChanged();
    }

    private void loadFavorites() {
        // A null list leaves the current rows as they are; an empty list clears them through
        // showFavorites.
        List<SearchBean> list = SearchManager.getInstance().loadAll();
        if (list != null) {
            showFavorites(list);
        }
    }
}
