/*
 * Drives a list screen for picking a currency. The constructor builds the adapter and the refresh
 * and click handlers, then requests the list; each response rebuilds the shared coinList the
 * adapter shows. Tapping a row marks it, broadcasts its name and id under action selectCoin within
 * this app's package, and closes the current activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CoinSelectPresenter extends BaseListPage {
    /**
     * Holds the filter text read by filterCoins and a checked flag flipped by toggleChecked.
     */
    private SelectableItemModel options = new SelectableItemModel();
    private List<CoinSelectViewModel> coinList = new ArrayList<>();
    String selectedId;


    public CoinSelectPresenter(String selectedId) {
        this.selectedId=selectedId;
        // initViews runs first so an adapter is set before any response reaches getAdapter().
        initViews();
        loadCoinList();
    }

    /**
     * Sends argument "0" to likeList and shows a loading dialog. Runs from the constructor and
     * again on each pull-to-refresh.
     */
    private void loadCoinList() {
        Call<ApiResponse<PageResult<CoinInfo>>> call =
                RetrofitClient.getService(WalletService.class).likeList("0");
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<PageResult<CoinInfo>>>(getPager(), getLoadingState()) {


            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CoinInfo>>> call, Response<ApiResponse<PageResult<CoinInfo>>> response) {
                fillCoinList(response.body().getData().getList());

            }
        });
    }

    private void fillCoinList(List<CoinInfo> list) {
        // Clearing first makes a refresh replace rows rather than append. The adapter holds this
        // same list, so it sees the change after notifyDataSetChanged.
        coinList.clear();
        for (int i = 0; i < list.size(); i++) {
            CoinSelectViewModel viewModel = new CoinSelectViewModel();
            viewModel.setName(list.get(i).getName());
            viewModel.setCode(list.get(i).getId());
            if(list.get(i).getId().equals(selectedId))viewModel.setChecked(true);
            coinList.add(viewModel);
        }
        getAdapter().notifyDataSetChanged();

    }

    public void toggleChecked() {
        options.setChecked(!options.isChecked());
        if (options.isChecked()) {

        } else {

        }
    }

    public void filterCoins() {
        CoinSelectAdapter adapter = (CoinSelectAdapter) getAdapter();
        // Hands the current filter text to the adapter's Filter. Row taps later index into the
        // filtered rows this produces.
        adapter.getFilter().filter(options.getName());
    }


    /**
     * 选定币种
     */
    private void selectCoin(CoinSelectViewModel coin) {
        markSelected(coin);
        Intent intent = new Intent();
        // Extra "code" carries the row name and "data" carries the id stored by setCode; receivers
        // of selectCoin read them under these keys.
        intent.putExtra("code", coin.getName());
        intent.putExtra("data", coin.getCode());
        intent.setAction("selectCoin");//action与接收器相同
        intent.setPackage(ActivityHolder.getCurrentActivity().getPackageName());
        ActivityHolder.getCurrentActivity().sendBroadcast(intent);
        ActivityHolder.finishCurrentActivity();

    }

    private void markSelected(CoinSelectViewModel coin) {
        // Matching is by name, so every row sharing the tapped name ends up checked while all
        // others are cleared.
        for (CoinSelectViewModel it : coinList) {
            if (it.isChecked()) {
                it.setChecked(false);
            }
            if(it.getName().equals(coin.getName())){
                it.setChecked(true);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private void initViews() {
        setSpacing(0);
        setLayoutType(2);
        CoinSelectAdapter<CoinSelectViewModel, BindingViewHolder> adapter =
                new CoinSelectAdapter<CoinSelectViewModel, BindingViewHolder>(R.layout.wallet_coin_select_item, coinList) {
        };
        setAdapter(adapter);
        // A pull loads the list again (the first load is the constructor's).
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                loadCoinList();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRetry() {
            }
        });
        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's filtered data, which can differ from coinList
                // while a filter is active.
                CoinSelectViewModel vm = (CoinSelectViewModel) ((CoinSelectAdapter) getAdapter()).getFilteredData().get(position);
                selectCoin(vm);
            }
        });
    }

    public SelectableItemModel getOptions() {
        return options;
    }
}
