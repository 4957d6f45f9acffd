/*
 * Drives the login screen: it fills a list of saved accounts from OauthTokenManager, checks the
 * typed phone and password, and sends either a password login or a token check for a picked saved
 * account. The accounts list is shared by the adapter, its click listener and loadAccounts, and
 * every change to it is followed by notifyDataSetChanged. A password login either finishes through
 * LoginSession.loginSuccess or forwards to the verify route with a server-given type code. A
 * saved-account login finishes the session and then opens gesture unlock if that user has an
 * enabled lock config.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class LoginPresenter extends RecyclerViewModel {
  UserLoginActBinding binding;
  LoginFormViewModel viewModel;
  /**
   * Backing list of the account adapter; created in setupAccountAdapter and changed in place,
   * never replaced.
   */
  List<AccountItem> accounts;
  String source;

  public LoginPresenter(UserLoginActBinding binding, String source) {
    this.binding = binding;
    this.source = source;
    viewModel = new LoginFormViewModel();
    // Must run before loadAccounts, because it creates the accounts list that loadAccounts appends
    // to.
    setupAccountAdapter();
    // When source is "1" the saved-account list is left empty and the view model keeps its initial
    // enabled state.
    if (!"1".equals(source)) {
      loadAccounts();
    }
  }

  private void loadAccounts() {
    setLoadingState(0);
    viewModel.setEnabled(false);
    List<Account> dateList;
    dateList = OauthTokenManager.getInstance().loadAll();
    // With no saved accounts this returns early, so the view model stays disabled as set just
    // above.
    if (null == dateList || dateList.size() == 0) {
      return;
    }
    for (int i = 0; i < dateList.size(); i++) {
      AccountItem item = new AccountItem();
      item.setMobile(dateList.get(i).getMobile());
      item.setUserId(dateList.get(i).getUserId());
      // Marks as selected the saved account whose user id equals the id currently held by
      // RequestSigner; accounts with an empty id are never selected.
      if (!TextUtils.isEmpty(dateList.get(i).getUserId()) && dateList.get(i).getUserId().equals(RequestSigner.getInstance().getUserId())) {
        item.setSelected(true);
      }
      accounts.add(item);
    }
    viewModel.setEnabled(true);
    getAdapter().notifyDataSetChanged();
  }

  public void onPasswordVisibilityChanged(final View view, Boolean visible) {
    if (visible) {
      binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    // Changing the transformation method resets the caret, so it is moved back to the end of the
    // text.
    binding.passwordEdit.setSelection(binding.passwordEdit.getText().length());
  }

  /**
   * Checks run in order and stop at the first failure: empty phone, empty password, then a
   * password rejected by PasswordValidator; only when all pass is the request sent.
   */
  public void onLoginClick(View view) {
    String hintPrefix = AppContext.getString(R.string.input);
    if (TextUtils.isEmpty(viewModel.getPhone())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.login_phone));
    } else if (TextUtils.isEmpty(viewModel.getPassword())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.login_pwd));
    } else if (!PasswordValidator.isValid(viewModel.getPassword())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.login_pwd_error));
    } else {
      doLogin();
    }
  }

  public void onRegisterClick(View view) {
    ARouter.getInstance().build("/factory/user/register").navigation();
  }

  public void onAccountListToggle(View view) {
    // The adapter is refreshed so rows bound to the expanded state redraw.
    viewModel.setExpanded(!viewModel.isExpanded());
    getAdapter().notifyDataSetChanged();
  }

  public void onForgotPasswordClick(View view) {
    ARouter.getInstance().build("/factory/user/forgotPassword").navigation();
  }

  public void goToMain() {
    // The broadcast goes out before navigating to main with type 0.
    AppContext.getContext().sendBroadcast(new Intent("loginStatusChanged"));
    ARouter.getInstance().build("/factory/main").withInt("type", 0).navigation();
  }

  private void setupAccountAdapter() {
    accounts = new ArrayList<>();
    BaseItemAdapter accountAdapter = new BaseItemAdapter(R.layout.login_account_item, accounts) {
      @Override
      protected void convert(BaseViewHolder helper, Object item) {
        bindAccountItem((BindingViewHolder) helper, (AccountItem) item);
      }

      protected void bindAccountItem(BindingViewHolder holder, AccountItem item) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(127, item);
        // Registers iv_close so its clicks reach onSimpleItemChildClick below.
        holder.addOnClickListener(R.id.iv_close);
        binding.executePendingBindings();
      }
    };
    setAdapter(accountAdapter);

    setTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AccountItem accountItem = accounts.get(position);
        // Only iv_close also removes the stored account through LoginSession; any child click
        // removes the row from the list.
        if (view.getId() == R.id.iv_close) {
          LoginSession.removeAccount(accountItem.getUserId());
        }
        accounts.remove(position);
        // Once the last row is gone the list is disabled and collapsed.
        if (accounts.size() == 0) {
          viewModel.setEnabled(false);
          viewModel.setExpanded(false);
        }
        getAdapter().notifyDataSetChanged();
      }

      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        AccountItem accountItem = accounts.get(position);
        // Picking a row logs in with that account's stored token instead of the form fields.
        autoLogin(accountItem.getUserId());
      }
    });
  }

  private void doLogin() {
    LoginRequest request = new LoginRequest();
    request.setLoginName(viewModel.getPhone());
    request.setLoginPwd(viewModel.getPassword());
    Call<ApiResponse<UserProfile>> call =
      RetrofitClient.getService(UserService.class).login(request);
    LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
    call.enqueue(new ApiCallback<ApiResponse<UserProfile>>() {
      @Override
      public void onSuccess(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        UserProfile user = response.body().getData();
        // Codes "204" and "101" complete the login at once; "201", "202" and "203" open
        // loginVerify with the phone, the secret key or the email as data, plus the typed name and
        // the code; any other code does nothing here.
        if ("204".equals(user.getCode()) || "101".equals(user.getCode())) {
          UserInfo userInfo = new UserInfo();
          userInfo.setRefreshToken(user.getRefreshToken());
          userInfo.setToken(user.getToken());
          userInfo.setUserId(user.getUserId());
          ToastUtils.show(response.body().getMsg());
          LoginSession.loginSuccess(ActivityHolder.getCurrentActivity(), userInfo, viewModel.getPhone());
        } else if ("201".equals(user.getCode())) {
          //短信登陆
          ARouter.getInstance().build("/factory/user/loginVerify").withString("data", user.getPhone()).withString("loginName", viewModel.getPhone()).withString("type", user.getCode()).navigation();
        } else if ("202".equals(user.getCode())) {
          //谷歌验证
          ARouter.getInstance().build("/factory/user/loginVerify").withString("data", user.getSecretKey()).withString("loginName", viewModel.getPhone()).withString("type", user.getCode()).navigation();
        } else if ("203".equals(user.getCode())) {
          //邮箱
          ARouter.getInstance().build("/factory/user/loginVerify").withString("data", user.getEmail()).withString("loginName", viewModel.getPhone()).withString("type", user.getCode()).navigation();
        }
      }
    });
  }

  private void autoLogin(final String userId) {
    // The stored account is looked up again inside the callback rather than reused from here.
    Account account = OauthTokenManager.getInstance().findByUserId(userId);
    Call<ApiResponse> call =
      RetrofitClient.getService(UserService.class).checkToken(account.getToken());
    LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
    call.enqueue(new ApiCallback<ApiResponse>() {
      @Override
      public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        UserInfo userInfo = LoginSession.toUserInfo(OauthTokenManager.getInstance().findByUserId(userId));
        LoginSession.loginSuccess(ActivityHolder.getCurrentActivity(), userInfo, userInfo.getMobile());
        // Gesture unlock opens only after the session is set and only when a lock config exists
        // for this user and is enabled.
        LockConfig lockConfig = LockManager.getInstance().getLockConfig(userInfo.getUserId());
        if (lockConfig != null && lockConfig.isEnable()) {
          ARouter.getInstance().build("/factory/common/gestureUnlock").navigation();
        }
      }
    });
  }

  public LoginFormViewModel getViewModel() {
    return viewModel;
  }
}
