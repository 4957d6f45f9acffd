/*
 * Main screen: a five-tab bottom bar whose tabs each show one fragment inside R.id.content, plus
 * app-wide start-up work. tabListener shows the selected tab's fragment, creating it or recovering
 * it by tag, and hides the unselected one. loginReceiver and onNewIntent hide the current fragment
 * themselves and then select a tab. onCreate also starts the socket service, registers receivers,
 * checks for an update and syncs the valuation currency; onStart binds the service, and onDestroy
 * unbinds and stops it.
 */
package com.rd.factory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.rd.basic.BaseActivity;
import com.rd.factory.common.AppConstants;
import com.rd.factory.module.c2c.ui.activity.Coin2CoinFrag;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.NetBroadcastReceiver;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;
import com.rd.factory.network.api.UserService;
import com.rd.logic.LockManager;
import com.rd.nettypkg.service.NettyService;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ActivityHolder;
import unnamed.ApiResponse;
import unnamed.AppLog;
import unnamed.CurrencyFragment;
import unnamed.DialogUtil;
import unnamed.HomeFragment;
import unnamed.IpcClient;
import unnamed.LoginSession;
import unnamed.MainActBinding;
import unnamed.MineFragment;
import unnamed.PreferenceCache;
import unnamed.QuotationFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ToastUtils;
import unnamed.UserInfo;
import unnamed.VersionInfo;

public class MainActivity extends BaseActivity {

    private MainActBinding binding;
    /**
     * Static and public, so it outlives this instance. onTabSelected writes the selected index,
     * and onNewIntent writes the raw "type" extra, which can be -1 or 4 and above even when no tab
     * changes.
     */
    public static int currentTab = 0;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private CurrencyFragment currencyFragment;
    private QuotationFragment quotationFragment;
    private Coin2CoinFrag coin2coinFragment;
    /**
     * Each tag is the fragment class's simple name. After the activity is recreated the fragment
     * fields start null while the FragmentManager may still hold the fragments, so the tag lookups
     * find them instead of adding duplicates.
     */
    private String homeTag = HomeFragment.class.getSimpleName();
    private String quotationTag = QuotationFragment.class.getSimpleName();

    private String currencyTag = CurrencyFragment.class.getSimpleName();
    private String mineTag = MineFragment.class.getSimpleName();
    private String coin2coinTag = Coin2CoinFrag.class.getSimpleName();

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for "loginStatusChanged", so the result depends on
            // the login check: selectTab(4) when logged in, selectTab(0) otherwise. selectTab only
            // reports onTabSelected, so the tab shown so far is hidden first.
            tabListener.onTabUnselected(binding.bottomNav.getCurrentSelectedPosition());
            if (LoginSession.isLoggedIn() && intent.getAction().equals("loginStatusChanged")) {
                binding.bottomNav.selectTab(4);
            } else {
                binding.bottomNav.selectTab(0);
            }
        }
    };
    /**
     * Filled only by a type-3 intent in onNewIntent and kept afterwards; onTabSelected(3) hands it
     * to Coin2CoinFrag, so it is null until such an intent arrives.
     */
    private Bundle coinInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_act);

        binding.bottomNav
                .setMode(1)
                .setBackgroundStyle(0);

        binding.bottomNav
                .setActiveColor(R.color.tab_color_select)
                .setInActiveColor(R.color.tab_color_normal);

        // Items are added in the order the switch cases of tabListener use: 0 home, 1 quotation, 2
        // currency, 3 coin2coin, 4 mine. Reordering them means changing those cases and the
        // selectTab calls in loginReceiver and onNewIntent.
        binding.bottomNav
                .addItem(new BottomNavigationItem(getResources().getDrawable(R.drawable.tab_home_select), R.string.tab_home).setInactiveIconResource(R.drawable.tab_home_unselect))
                .addItem(new BottomNavigationItem(getResources().getDrawable(R.drawable.tab_quotation_select), R.string.tab_quotation).setInactiveIconResource(R.drawable.tab_quotation_unselect))
                .addItem(new BottomNavigationItem(getResources().getDrawable(R.drawable.tab_currency_select), R.string.tab_currency).setInactiveIconResource(R.drawable.tab_currency_unselect))
                .addItem(new BottomNavigationItem(getResources().getDrawable(R.drawable.tab_coin2coin_select), R.string.tab_coin2coin).setInactiveIconResource(R.drawable.tab_coin2coin_unselect))
                .addItem(new BottomNavigationItem(getResources().getDrawable(R.drawable.tab_mine_select), R.string.tab_mine).setInactiveIconResource(R.drawable.tab_mine_unselect))
                .setTabSelectedListener(tabListener)
                .setFirstSelectedPosition(0)
                .initialise();

        //默认选中首页标签
        binding.bottomNav.selectTab(0);
        // isLand is written at app start by MyApplication.updateLandFlag and is true only when a
        // UserInfo was cached at that time; the UserInfo read below relies on that.
        boolean isLand = (boolean) PreferenceCache.getInstance().getOrDefault("isLand", false);
        if (isLand){
            UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
            LockManager.getInstance().attachUser(this, userInfo.getUserId(), true);
        }
        // The service is started here with its addresses and bound in onStart; starting it keeps
        // it running apart from any binding.
        startNettyService();
        registerNetReceiver();
        registerReceiver(loginReceiver, new IntentFilter("loginStatusChanged"));
        checkUpdate();
        if (LoginSession.isLoggedIn()){
            syncCurrencyConversion();
        }
    }

    private void registerNetReceiver() {
        // Registered in code only on API 24 and above, where CONNECTIVITY_ACTION reaches only
        // receivers registered at runtime; below that nothing is registered here.
        if (Build.VERSION.SDK_INT >= 24) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NetBroadcastReceiver netBroadcastReceiver = new NetBroadcastReceiver();
            registerReceiver(netBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read this new intent rather than the one that
        // started the activity.
        setIntent(intent);

        // Example: type 3 with a coinInfo bundle stores the bundle, hides the current fragment and
        // selects tab 3. Type 4, a missing extra (-1) or larger values only update currentTab.
        int position = getIntent().getIntExtra("type", -1);
        currentTab = position;
        if (position == 3) {
            coinInfo = getIntent().getBundleExtra("coinInfo");
        }
        AppLog.debug("MainActivity", "onNewIntent() called with position = [ " + position + " ]");
        if (position != -1&&position<4) {
            // Hides the outgoing fragment by hand before selectTab, the same way loginReceiver
            // does.
            tabListener.onTabUnselected(binding.bottomNav.getCurrentSelectedPosition());
            binding.bottomNav.selectTab(position);
        }

    }


    /** 底部标签切换时显示或隐藏对应的Fragment */
    private BottomNavigationBar.OnTabSelectedListener tabListener = new BottomNavigationBar.OnTabSelectedListener() {
        // For the chosen index it reuses the cached field, else looks the fragment up by tag, else
        // creates it and adds it under its tag; an existing fragment is shown. All changes go into
        // one transaction, and hiding the previous fragment is left to onTabUnselected.
        @Override
        public void onTabSelected(int position) {
            AppLog.debug("MainActivity", "onTabSelected() called with position = [ " + position + " ]");
            // Recorded before the switch, so it holds 4 even when the login redirect below shows
            // nothing.
            currentTab = position;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (position) {
                case 0: {

                    if (homeFragment == null) {
                        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);
                    }

                    if (homeFragment == null) {
                        // 如果不存在，就创建新值
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.content, homeFragment, homeTag);
                    } else {
                        // 如果存在，就直接把对应的fragment显现出来
                        transaction.show(homeFragment);
                    }
                }
                break;
                case 1: {

                    if (quotationFragment == null) {
                        quotationFragment = (QuotationFragment) fragmentManager.findFragmentByTag(quotationTag);
                    }

                    if (quotationFragment == null) {
                        quotationFragment = new QuotationFragment();
                        transaction.add(R.id.content, quotationFragment, quotationTag);
                    } else {
                        transaction.show(quotationFragment);
                    }

                }
                break;
                case 2: {

                    if (currencyFragment == null) {
                        currencyFragment = (CurrencyFragment) fragmentManager.findFragmentByTag(currencyTag);
                    }

                    if (currencyFragment == null) {
                        currencyFragment = new CurrencyFragment();
                        transaction.add(R.id.content, currencyFragment, currencyTag);
                    } else {
                        transaction.show(currencyFragment);
                    }

                }
                break;
                case 3: {

                    if (coin2coinFragment == null) {
                        coin2coinFragment = (Coin2CoinFrag) fragmentManager.findFragmentByTag(coin2coinTag);
                    }

                    if (coin2coinFragment == null) {
                        coin2coinFragment = new Coin2CoinFrag();
                        // Arguments are set on every selection, on a new and on an existing
                        // fragment alike, so the fragment gets the latest coinInfo, or null if no
                        // type-3 intent came in.
                        coin2coinFragment.setArguments(coinInfo);
                        transaction.add(R.id.content, coin2coinFragment, coin2coinTag);
                    } else {
                        coin2coinFragment.setArguments(coinInfo);
                        transaction.show(coin2coinFragment);
                    }

                }
                break;
                case 4: {

                    // Without a login the login route opens and break leaves the switch, so the
                    // empty transaction commits and no fragment is added or shown for tab 4.
                    if (!LoginSession.isLoggedIn()) {
                        ARouter.getInstance().build("/factory/user/login").navigation();
                        break;
                    }
                    if (mineFragment == null) {
                        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(mineTag);
                    }

                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        transaction.add(R.id.content, mineFragment, mineTag);
                    } else {
                        transaction.show(mineFragment);
                    }
                }
                break;
            }
            // commitAllowingStateLoss lets the commit go through even after the activity state was
            // saved, at the cost that the change may be missing from a restored state.
            transaction.commitAllowingStateLoss();
        }

        // Hides the fragment of the given index if one exists, recovering it by tag when the field
        // is null. An index with no case, or a tab never shown, commits an empty transaction.
        @Override
        public void onTabUnselected(int position) {
            AppLog.debug("MainActivity", "onTabUnselected() called with position = [ " + position + " ]");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (position) {
                case 0:
                    if (homeFragment == null) {
                        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);

                    }

                    if (homeFragment != null) {
                        transaction.hide(homeFragment);
                    }

                    break;

                case 1:
                    if (quotationFragment == null) {
                        quotationFragment = (QuotationFragment) fragmentManager.findFragmentByTag(quotationTag);

                    }

                    if (quotationFragment != null) {
                        transaction.hide(quotationFragment);
                    }

                    break;
                case 2:
                    if (currencyFragment == null) {
                        currencyFragment = (CurrencyFragment) fragmentManager.findFragmentByTag(currencyTag);

                    }

                    if (currencyFragment != null) {
                        transaction.hide(currencyFragment);
                    }

                    break;

                case 3:
                    if (coin2coinFragment == null) {
                        coin2coinFragment = (Coin2CoinFrag) fragmentManager.findFragmentByTag(coin2coinTag);

                    }

                    if (coin2coinFragment != null) {
                        transaction.hide(coin2coinFragment);
                    }

                    break;
                case 4:

                    if (mineFragment == null) {
                        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(mineTag);

                    }

                    if (mineFragment != null) {
                        transaction.hide(mineFragment);
                    }

                    break;
            }
            transaction.commitAllowingStateLoss();
        }

        // Only tabs 0 and 4 respond: the fragment is created if missing or shown if hidden, and
        // other indexes commit an empty transaction. Tab 4 has no login check here, unlike in
        // onTabSelected.
        @Override
        public void onTabReselected(int position) {
            AppLog.debug("MainActivity", "onTabReselected() called with position = [ " + position + " ]");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (position == 0) {
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);
                }

                if (homeFragment == null) {
                    // 如果不存在，就创建新值
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.content, homeFragment, homeTag);
                } else {
                    // 如果存在，就直接把对应的fragment显现出来
                    if (homeFragment.isHidden()) {
                        // 存在的时候判断是否是hidden状态
                        transaction.show(homeFragment);
                    }
                }
            } else if (position == 4) {
                if (mineFragment == null) {
                    mineFragment = (MineFragment) fragmentManager.findFragmentByTag(mineTag);
                }

                if (mineFragment == null) {
                    //创建一个新的整个fragment
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content, mineFragment, mineTag);
                } else {
                    if (mineFragment.isHidden()) {
                        // 存在的时候判断是否是hidden状态
                        transaction.show(mineFragment);
                    }
                }
            }
            transaction.commitAllowingStateLoss();
        }
    };

    private void startNettyService() {
        Intent i = new Intent(this, NettyService.class);
        String wsUrl = (String) PreferenceCache.getInstance().getOrDefault("wsUrl", "");
        String qserversAddress;
        if(TextUtils.isEmpty(wsUrl)){
            qserversAddress = "203.0.113.10:8085";
            wsUrl = "wss://"+qserversAddress;
        }else {
            String[] split = wsUrl.split("//");
            if(split.length>1){
               qserversAddress=  split[1];
            }else {
                qserversAddress = "203.0.113.10:8085";
            }

        }
        i.putExtra("qserversAddress", qserversAddress);
        i.putExtra("wsAddress", wsUrl+"/appSocket");
        startService(i);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Bound on every onStart through IpcClient's shared connection; BIND_AUTO_CREATE creates
        // the service if it is not running.
        Intent bindIntent = new Intent(this, NettyService.class);
        bindService(bindIntent, IpcClient.getInstance().getConnection(), BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Unbinding, stopping the service and disconnecting happen only while IpcClient reports a
        // connection; loginReceiver is unregistered in every case, after super.onDestroy.
        if (IpcClient.getInstance().isConnected()) {
            unbindService(IpcClient.getInstance().getConnection());
            Intent intent = new Intent(this, NettyService.class);
            stopService(intent);
            IpcClient.getInstance().disconnect();
        }
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so what back does is left entirely to ActivityHolder.
        ActivityHolder.handleBackPressed();
    }


    public void checkUpdate() {
        RetrofitClient.getService(UserService.class).getUpdateConfig().enqueue(new ApiCallback<ApiResponse<VersionInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<VersionInfo>> call, final Response<ApiResponse<VersionInfo>> response) {
                // The versions are compared as plain strings for equality, so any server value
                // other than "1.4", higher or lower, shows the dialog.
                String localVersion = "1.4";
                String serverVersion = response.body().getData().getCurrentVersion();
                if (!serverVersion.equals(localVersion)) {
                    // Built with setCancelable(false) and a single confirm action that opens the
                    // download link.
                    DialogUtil.create(MainActivity.this,
                            MainActivity.this.getResources().getString(R.string.dialog_title),
                            MainActivity.this.getResources().getString(R.string.update_message),
                            MainActivity.this.getResources().getString(R.string.dialog_confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getData().getDownloadUrlAndroid()));
                                    // resolveActivity returns null when no installed app can view
                                    // the URL; in that case a toast asks the user to install a
                                    // browser.
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.show("请安装浏览器");
                                    }
                                }
                            }).setCancelable(false).showDialog();
                }
            }
        });
    }

    private void syncCurrencyConversion(){
        // Sends the stored valuation currency, defaulting to AppConstants.currencyRmb; onSuccess
        // is empty, so the reply changes nothing here.
        String currency = (String) PreferenceCache.getInstance().getOrDefault("valuationCurrency", AppConstants.currencyRmb);
        RetrofitClient.getService(MineService.class).doCurrencyConversion(currency).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
            }
        });
    }
}
