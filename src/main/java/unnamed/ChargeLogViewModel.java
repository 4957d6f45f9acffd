/*
 * Loads the user's charge history page by page and shows it in a data-bound list whose rows have
 * three copy buttons. A pull-to-refresh or a retry calls loadChargeLog, which requests the page
 * described by the pager's page info. The records go to onChargeLogLoaded, which copies each one
 * into a ChargeItemData, adds it to chargeLogItems and notifies the adapter. The copy-button
 * handler then reads the same chargeLogItems list by row position.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeLogViewModel extends BaseListPage {


    /**
     * Row models in display order. The field has no initializer, so setupAdapter must assign it
     * before anything reads it. The copy handler reads it by row position, so row n has to be
     * entry n.
     */
    private List<ChargeItemData> chargeLogItems;

    /**
     * The constructor only wires the adapter and handlers and makes no request. Data arrives once
     * loadChargeLog runs, from the refresh handler or from a direct call.
     */
    public ChargeLogViewModel() {
        setupAdapter();
    }

    public void loadChargeLog() {
        // The page to fetch comes from the pager's page info. Which page is requested therefore
        // depends on the pager's state at call time, not on anything held in this class.
        Call<ApiResponse<PageResult<TransactionRecord>>> call
                = RetrofitClient.getService(WalletService.class).chargeLog(getPager().getPageInfo());
        // The dialog is shown before enqueue, so it covers the whole asynchronous request.
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        // The callback is given the pager. onSuccess unwraps body, then data, then list, and hands
        // only the record list on.
        call.enqueue(new ApiCallback<ApiResponse<PageResult<TransactionRecord>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<TransactionRecord>>> call,
                                  Response<ApiResponse<PageResult<TransactionRecord>>> response) {
                onChargeLogLoaded(response.body().getData().getList());
            }
        });
    }

    /**
     * Sets the loading state to 0 first. On the first page, an empty result switches to state 5
     * and returns without touching chargeLogItems or the adapter; otherwise the old rows are
     * cleared. Later pages append. Example: a first page of 3 records leaves 3 rows, and a next
     * page of 2 makes 5.
     */
    private void onChargeLogLoaded(List<TransactionRecord> data) {
        setLoadingState(0);
        if (getPager().isFirstPage()) {
            if (data.size() == 0) {
                setLoadingState(5);
                return;
            }
            chargeLogItems.clear();
        }
        // Each record is copied field by field. The tx hash, from address and memo set here are
        // the values the copy buttons read later.
        for (int i = 0; i < data.size(); i++) {
            ChargeItemData chargeItem = new ChargeItemData();
            TransactionRecord item = data.get(i);
            chargeItem.setChargeNum(item.getChargeNum());
            chargeItem.setChargeTime(item.getChargeTime());
            chargeItem.setCurrencyName(item.getCurrencyName());
            chargeItem.setId(item.getId());
            chargeItem.setServiceCharge(item.getServiceCharge());
            chargeItem.setState(item.getState());
            chargeItem.setTxHash(item.getTxhash());
            chargeItem.setFromAddress(item.getFromAddress());
            chargeItem.setChargeNumStr(item.getChargeNumStr());
            chargeItem.setMemo(item.getMemo());
            chargeLogItems.add(chargeItem);
        }
        // One full-list notify after the loop covers both a replaced first page and an appended
        // later page.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * chargeLogItems is created before setAdapter, so the adapter is built with the list that
     * onChargeLogLoaded fills.
     */
    private void setupAdapter() {
        chargeLogItems = new ArrayList<>();
        setLoadingState(0);
        setAdapter(new BaseItemAdapter(R.layout.charge_item, chargeLogItems) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object data) {
                bindItem((BindingViewHolder) baseViewHolder, (ChargeItemData) data);
            }

            protected void bindItem(BindingViewHolder baseViewHolder, ChargeItemData data) {
                ViewDataBinding databinding = baseViewHolder.getBinding();
                // 127 is the generated binding id of the item variable
                databinding.setVariable(127, data);
                // Only views registered here send their taps to the child-click listener below. A
                // copy view left out of this list would never reach that switch.
                baseViewHolder.addOnClickListener(R.id.tv_copy_hash);
                baseViewHolder.addOnClickListener(R.id.tv_copy_send);
                baseViewHolder.addOnClickListener(R.id.tv_copy_memo);
                // Running pending bindings now makes the row show its new item during this bind,
                // not on a later frame.
                databinding.executePendingBindings();
            }
        });
        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // position is used directly as an index into chargeLogItems. Each of the three ids
                // copies its own field and shows the same toast. Any other id matches no case and
                // does nothing.
                ChargeItemData item = chargeLogItems.get(position);
                switch (view.getId()) {
                    case R.id.tv_copy_hash:
                        AndroidUtils.copyToClipboard(item.getTxHash());
                        ToastUtils.show(R.string.copy_success);
                        break;
                    case R.id.tv_copy_send:
                        AndroidUtils.copyToClipboard(item.getFromAddress());
                        ToastUtils.show(R.string.copy_success);
                        break;
                    case R.id.tv_copy_memo:
                        AndroidUtils.copyToClipboard(item.getMemo());
                        ToastUtils.show(R.string.copy_success);
                        break;
                }
            }
        });
        // Refresh and retry both reload through loadChargeLog. Load-more is left empty.
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                loadChargeLog();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRetry() {
                loadChargeLog();
            }
        });
    }


}
