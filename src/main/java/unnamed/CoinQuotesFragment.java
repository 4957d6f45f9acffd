/*
 * Fragment that shows a CoinListViewModel for one coin id. newInstance stores the id in the
 * arguments, and onCreateView reads it back, inflates the data binding and attaches the view
 * model. When the lazy base class triggers loadData, the view model is registered as the IPC
 * listener and a "CurrencyGains" request with its sort parameters is sent, but only while
 * MainActivity.currentTab is 1.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.factory.MainActivity;
import com.rd.szzc.R;

public class CoinQuotesFragment extends LazyFragment {

    private QuotationCoinQuotesFragBinding binding;
    private CoinListViewModel viewModel;

    private String coinId;

    public static CoinQuotesFragment newInstance(String coinId) {
        Bundle bundle = new Bundle();
        // Putting the id in the arguments bundle lets it survive fragment re-creation.
        // onCreateView reads it back under the same "id" key.
        bundle.putString("id", coinId);
        CoinQuotesFragment fragment = new CoinQuotesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        coinId = getArguments().getString("id");

        binding = DataBindingUtil.inflate(inflater, R.layout.quotation_coin_quotes_frag, container, false);
        viewModel = new CoinListViewModel(coinId);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // Creates and binds a view model only if none exists yet. The pending bindings are then
        // flushed at once.
        if (viewModel == null) {
            viewModel = new CoinListViewModel(coinId);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
        // On any other tab loadData neither subscribes nor sends a request.
        if(MainActivity.currentTab == 1) {
            // The listener is set before sending, so the response is delivered to this view model.
            IpcClient.getInstance().setListener(viewModel);
            IpcClient.getInstance().send(viewModel.getSortParams(), "CurrencyGains");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
