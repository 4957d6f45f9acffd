/*
 * Shows the transaction orders for one currency. The id travels from newInstance through the
 * arguments into a CurrencyOrderList view model that is created with the view. Lazy loading
 * fetches orders only while a session is logged in, and search just stores a new id.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.szzc.R;

public class TransactionOrderFragment extends LazyFragment {

    public static TransactionOrderFragment newInstance(String currencyId) {
        Bundle bundle = new Bundle();
        bundle.putString("currencyId", currencyId);
        TransactionOrderFragment f = new TransactionOrderFragment();
        f.setArguments(bundle);
        return f;
    }

    private CurrencyOrderList presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        // Read with get and a cast; newInstance stores a String, so the cast holds for fragments
        // created there.
        String currencyId = ((String) getArguments().get("currencyId"));
        CurrencyTransactionOrderFragBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.currency_transaction_order_frag, container, false);
        presenter = new CurrencyOrderList(currencyId);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // While logged out, no order request is made.
        if (LoginSession.isLoggedIn()) {
            presenter.loadOrders();
        }
    }

    public void search(String currencyId) {
        // The id is kept even when logged out, so a load after login lists this currency.
        presenter.setCurrencyId(currencyId);
    }
}
