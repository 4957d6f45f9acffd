/*
 * Builds a recycler list from the accounts held by OauthTokenManager and appends one trailing "add
 * account" row. A stored account is marked selected when its user id equals the id RequestSigner
 * currently signs with. Tapping the last row opens the login route with type "1". Tapping any
 * other row calls switchAccount and moves the selection mark to that row. switchAccount caches the
 * chosen account as the current UserInfo and checks its token remotely. On success it broadcasts
 * "loginStatusChanged" and may route to gesture unlock; on either failure path it removes the
 * cached UserInfo again.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rd.basic.RecyclerViewModel;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RequestSigner;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.logic.LockManager;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AccountSwitchFragment extends RecyclerViewModel {

    /**
     * The same list instance is handed to the adapter in initAdapter. refreshAccounts and the
     * click handler edit it in place and then call notifyDataSetChanged, so the field must not be
     * reassigned.
     */
    private List<AccountItem> accountItems = new ArrayList<>();

    public AccountSwitchFragment() {
        // initAdapter must run first, because refreshAccounts ends with
        // getAdapter().notifyDataSetChanged(), which needs an adapter in place.
        initAdapter();
        refreshAccounts();
    }

    public void refreshAccounts() {
        setLoadingState(0);

        List<Account> accounts = OauthTokenManager.getInstance().loadAll();
        // A null result keeps the old rows untouched. An empty list still rebuilds the list as the
        // single add-account row.
        if (accounts != null) {
            accountItems.clear();
            for (int i = 0; i < accounts.size(); i++) {
                AccountItem accountItem = new AccountItem();
                accountItem.setMobile(accounts.get(i).getMobile());
                accountItem.setUserId(accounts.get(i).getUserId());
                // A row is marked only when its user id is non-empty and equals the signer's
                // current user id. Rows without a user id are never selected.
                if (!TextUtils.isEmpty(accounts.get(i).getUserId()) && accounts.get(i).getUserId().equals(RequestSigner.getInstance().getUserId())) {
                    accountItem.setSelected(true);
                }
                accountItems.add(accountItem);
            }
            // The add-account row has no user id and is always appended last. The click handler
            // recognises it only by its index, size - 1.
            AccountItem accountItem = new AccountItem();
            accountItem.setMobile(AppContext.getString(R.string.switch_add_account));
            accountItems.add(accountItem);
            getAdapter().notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        setProgress(1);
        setSpacing(3);
        setSelectedIndex(2);

        setAdapter(new BaseItemAdapter<AccountItem>(R.layout.account_item, accountItems) {
            @Override
            protected void convert(BaseViewHolder helper, AccountItem item) {
                bindItem((BindingViewHolder) helper, item);
            }

            protected void bindItem(BindingViewHolder holder, AccountItem item) {
                ViewDataBinding binding = holder.getBinding();
                // Passes the item to the row's binding and flushes at once, so a recycled row
                // never briefly shows the previous item's values.
                binding.setVariable(127, item);
                binding.executePendingBindings();
            }
        });

        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);


                // Example: with two stored accounts the list holds three rows. Tapping position 2
                // opens the login route instead of switching accounts.
                if (position == accountItems.size() - 1) {
                    ARouter.getInstance()
                            .build("/factory/user/login")
                            .withString("type", "1")
                            .navigation();
                } else {
                    // The switch request is asynchronous, so the loop below moves the selection
                    // mark immediately, before the token check returns.
                    switchAccount(position);
                    //该方法是当前账号变为已选择状态
                    for (int i = 0; i < accountItems.size(); i++) {
                        if (i == position) {
                            accountItems.get(i).setSelected(true);
                        } else {
                            accountItems.get(i).setSelected(false);
                        }
                    }
                    getAdapter().notifyDataSetChanged();
                }


            }


        });

    }

    private void switchAccount(final int position) {
        // The position always belongs to a stored-account row, because the caller routes the last
        // index to login instead.
        final String userId = accountItems.get(position).getUserId();
        final Account account = OauthTokenManager.getInstance().findByUserId(userId);
        UserInfo userInfo = LoginSession.toUserInfo(account);
        // The chosen account becomes the cached UserInfo before its token is verified. Both
        // failure callbacks remove it again.
        PreferenceCache.getInstance().save(userInfo);
        // 检查登录状态
        Call<ApiResponse> call = RetrofitClient
                .getService(UserService.class)
                .checkToken(account.getToken());
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // 登录成功
                AppContext.getContext().sendBroadcast(new Intent("loginStatusChanged"));
                // Gesture lock settings are kept per user id. Only a config that exists and is
                // enabled for the switched-to user sends the app to the unlock screen.
                LockConfig gestureConfig = LockManager.getInstance().getLockConfig(userId);
                if (gestureConfig != null && gestureConfig.isEnable()) {
                    ARouter.getInstance()
                            .build("/factory/common/gestureUnlock")
                            .navigation();
                }
            }

            @Override
            public void onFailedResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The base handler runs first. The removal below then undoes the UserInfo save
                // made at the top of switchAccount.
                super.onFailedResponse(call, response);
                // 清除当前登录用户
                PreferenceCache.getInstance().removeByType(UserInfo.class);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Transport errors are handled like a rejected token: the base handler runs, then
                // the cached user is dropped.
                super.onFailure(call, t);
                // 清除当前登录用户
                PreferenceCache.getInstance().removeByType(UserInfo.class);
            }
        });
    }
}
