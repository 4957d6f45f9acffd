package com.rd.factory.network;

import android.databinding.ObservableInt;

import com.rd.factory.R;
import com.rd.views.PlaceholderLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiResponse;
import unnamed.AppContext;
import unnamed.BaseListPage;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ValidatedPageResult;

/**
 * Retrofit callback of the app: a reply is a success when it is HTTP 2xx with a body whose code
 * (for an ApiResponse) is 200, and goes to onSuccess; anything else to onFailedResponse or
 * onFailure, which show the server's msg or a network error. Every outcome closes the loading
 * dialog, ends the given pager's refresh / load-more and sets the given placeholder state.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    private final BaseListPage.Pager pager;
    private final ObservableInt loadingState;

    public ApiCallback() {
        this(null, null);
    }

    public ApiCallback(ObservableInt loadingState) {
        this(null, loadingState);
    }

    public ApiCallback(BaseListPage.Pager pager) {
        this(pager, null);
    }

    public ApiCallback(BaseListPage.Pager pager, ObservableInt loadingState) {
        this.pager = pager;
        this.loadingState = loadingState;
        if (pager != null) {
            pager.setRequested();
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LoadingDialog.dismiss();
        T body = response.body();
        if (response.isSuccessful() && body != null
                && (!(body instanceof ApiResponse) || ((ApiResponse) body).getCode() == 200)) {
            finish(true, isEmptyPage(body));
            onSuccess(call, response);
        } else {
            onFailedResponse(call, response);
        }
    }

    /**
     * A reply that is not a success: shows the server's msg, or the network error text.
     */
    public void onFailedResponse(Call<T> call, Response<T> response) {
        String msg = response.body() instanceof ApiResponse ? ((ApiResponse) response.body()).getMsg() : null;
        ToastUtils.show(StringUtils.isEmpty(msg) ? AppContext.getString(R.string.base_network_error) : msg);
        finish(false, false);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LoadingDialog.dismiss();
        ToastUtils.show(AppContext.getString(R.string.base_network_error));
        finish(false, false);
    }

    private void finish(boolean succeeded, boolean empty) {
        if (pager != null) {
            pager.finish(succeeded, empty);
        }
        if (loadingState != null) {
            loadingState.set(!succeeded ? PlaceholderLayout.STATE_ERROR
                    : empty ? PlaceholderLayout.STATE_EMPTY : PlaceholderLayout.STATE_CONTENT);
        }
    }

    /**
     * True when the reply carries a page of results with no rows.
     */
    private static boolean isEmptyPage(Object body) {
        Object data = body instanceof ApiResponse ? ((ApiResponse) body).getData() : body;
        List<?> list = data instanceof PageResult ? ((PageResult) data).getList()
                : data instanceof ValidatedPageResult ? ((ValidatedPageResult) data).getList() : null;
        return (data instanceof PageResult || data instanceof ValidatedPageResult) && (list == null || list.isEmpty());
    }
}
