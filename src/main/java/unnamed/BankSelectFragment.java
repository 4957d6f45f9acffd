/*
 * Shows a list of banks as a selectable page and returns the picked bank to the calling activity.
 * A retry fetches dictionary items from the currency service, turns each into a CurrencyOrderItem,
 * and refills the list that the row adapter was built over. Tapping a row puts two of that item's
 * fields into a result intent, sets RESULT_OK on the current activity and finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankSelectFragment extends BaseListPage {

    /**
     * The adapter is constructed with this same list object, so the list is cleared and refilled
     * in place rather than replaced.
     */
    private List<CurrencyOrderItem> banks = new ArrayList<>();

    public BankSelectFragment() {
        init();
    }

    private void init() {
        setStartPage(1);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                frame.refreshComplete();
                startRefresh(frame);
            }

            @Override
            public void onRetry() {
                loadBankList();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }
        });
        setAdapter(new BaseItemAdapter(R.layout.currency_bank_list_item, banks) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem((BindingViewHolder) helper, (CurrencyOrderItem) item);
            }

            protected void bindItem(BindingViewHolder holder, CurrencyOrderItem item) {
                holder.getBinding().setVariable(127, item);
            }
        });
        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "bankName" extra carries the item's currency id, which showBanks filled from
                // the dictionary item's value; "bankCode" carries the currency name, filled from
                // the item's code.
                Intent i = new Intent();
                i.putExtra("bankName", banks.get(position).getCurrencyId());
                i.putExtra("bankCode", banks.get(position).getCurrencyName());
                ActivityHolder.getCurrentActivity().setResult(Activity.RESULT_OK, i);
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }

    private void loadBankList() {
        RetrofitClient.getService(CurrencyService.class).getBankList(AppConstants.bankType)
            .enqueue(new ApiCallback<ApiResponse<PageResult<DictItem>>>(getPager()) {

                @Override
                public void onSuccess(Call<ApiResponse<PageResult<DictItem>>> call,
                                      Response<ApiResponse<PageResult<DictItem>>> response) {
                    showBanks(response.body().getData().getList());
                }
            });
    }

    private void showBanks(List<DictItem> dictItems) {
        // A null or empty result sets loading state 1 and returns before clearing, so rows from an
        // earlier load stay in the list.
        if (dictItems == null || dictItems.size() == 0) {
            setLoadingState(1);
            return;
        }
        setLoadingState(0);
        banks.clear();
        for (DictItem item : dictItems) {
            // CurrencyOrderItem serves as the row model: id becomes orderNo, itemCode the currency
            // name, itemValue the currency id, parentId the price, sort the amount and state the
            // status.
            CurrencyOrderItem bankItem = new CurrencyOrderItem();
            bankItem.setOrderNo(item.getId());
            bankItem.setCurrencyName(item.getItemCode());
            bankItem.setCurrencyId(item.getItemValue());
            bankItem.setPrice(item.getParentId());
            bankItem.setAmount(item.getSort());
            bankItem.setStatus(item.getState());
            banks.add(bankItem);
        }
        getAdapter().notifyDataSetChanged();
    }
}
