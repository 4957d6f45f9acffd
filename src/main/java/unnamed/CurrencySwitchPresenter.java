/*
 * Keeps a two-option valuation currency (RMB or USDT) in step across two observable flags, a
 * cached preference and the server. The constructor reads the "valuationCurrency" preference,
 * defaulting to RMB, and any value other than RMB selects the USDT flag. Each select handler sets
 * both flags, stores the choice and sends it to doCurrencyConversion.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencySwitchPresenter {

    /**
     * Exactly one of the two flags is true after construction and after each select call.
     */
    public ObservableField<Boolean> cnySelected = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> usdSelected = new ObservableField<Boolean>(false);


    public CurrencySwitchPresenter() {
        String currency = (String) PreferenceCache.getInstance().getOrDefault("valuationCurrency", AppConstants.currencyRmb);
        if (currency.equals(AppConstants.currencyRmb)) {
            cnySelected.set(true);
            usdSelected.set(false);
        } else {
            cnySelected.set(false);
            usdSelected.set(true);
        }
    }

    public void onSelectCny(View view) {
        cnySelected.set(true);
        usdSelected.set(false);
        PreferenceCache.getInstance().put("valuationCurrency", AppConstants.currencyRmb);
        requestCurrencyConversion(AppConstants.currencyRmb);
    }

    public void onSelectUsd(View view) {
        cnySelected.set(false);
        usdSelected.set(true);
        PreferenceCache.getInstance().put("valuationCurrency", AppConstants.currencyUsdt);
        requestCurrencyConversion(AppConstants.currencyUsdt);
    }

    /**
     * The flags and the preference are changed before this request is made, so they do not wait on
     * its result.
     */
    private void requestCurrencyConversion(String currency) {
        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).doCurrencyConversion(currency);
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {

            }
        });
    }
}
