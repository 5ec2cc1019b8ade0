/*
 * Main screen that hosts four bottom tabs. Each tab's fragment is created on first selection,
 * added once to R.id.content, and after that only hidden or shown. A RadioGroup check calls
 * onCheckedChanged, which sets the title and calls a show method; that method adds the fragment if
 * needed, shows it through showFragment and records it in currentFragment. EventBus handlers run
 * on the main thread and pass events to whichever tab fragments already exist. On resume,
 * clipboard text goes to the home tab's search bar and LastUpdateTimeTask is posted at most once a
 * minute.
 */
package com.wo.zhuan.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ali.auth.third.ui.context.CallbackContext;
import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.LoginEvent;
import com.wo.zhuan.event.BooleanHolder;
import com.wo.zhuan.event.OrdersDeletedEvent;
import com.wo.zhuan.event.IncomeRefreshEvent;
import com.wo.zhuan.event.NetworkState;
import com.wo.zhuan.event.PaymentEvent;
import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.lifecycle.AlarmServiceStarter;
import com.wo.zhuan.model.beans.res.VersionResponse;
import com.wo.zhuan.mvp.UpdatePresenter;
import com.wo.zhuan.receiver.NetWorkReceiver;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.ui.tab.GuessFragment;
import com.wo.zhuan.ui.tab.MakeMoneyFragment;
import com.wo.zhuan.ui.tab.MineFragment;
import com.wo.zhuan.ui.tab2.GoodsFragment;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.VersionView;
import com.wo.zhuan.util.ContactIntents;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.PermissionHelper;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.upgrade.UpdateManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends TopBarActivity<UpdatePresenter> implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener , VersionView {
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
     * unregisterReceiver throws for a receiver that was never registered.
     */
    private NetWorkReceiver networkReceiver;

    private RadioGroup tabGroup;
    /**
     * Each tab field stays null until its tab is first shown, or until restoreFragments rebinds it
     * after recreation. Every handler below null-checks these fields, so a tab that was never
     * opened gets no events.
     */
    private GoodsFragment homeFragment;
    private MakeMoneyFragment walletFragment;
    private GuessFragment guessFragment;
    private MineFragment mineFragment;
    /**
     * The tab most recently passed through a show method. BooleanHolder routing checks its type to
     * find the visible tab.
     */
    private BaseFragment currentFragment;

    private FragmentManager fragmentManager;
    private View noNetView;

    private ClipboardManager clipboardManager;
    /**
     * Kept in a field so onDestroy can remove it if the 5 s delay has not yet passed.
     */
    private AlarmServiceStarter delayedTask;

    /**
     * Starting at 0 means the first back press always shows the hint, because the current time is
     * far beyond 2000 ms.
     */
    private long lastBackPressTime = 0;

    static final String LAST_UPDATE_KEY="last_update_time";

    /**
     * Minimum gap of 60000 ms between posts of LastUpdateTimeTask from onResume.
     */
    private static final long UPDATE_INTERVAL_MS = 1 * 60 * 1000; // 1 minute

    /**
     * Stored because the permission result callback does not carry the version response and must
     * read it from here.
     */
    private VersionResponse latestVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.log("进入主页面");
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_main);
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "我赚"));
        titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
        rightImageView.setImageResource(R.drawable.contact_us);
        // The layout width is in pixels, so 48 dp is converted for the screen density first.
        rightImageView.getLayoutParams().width = DensityUtil.dip2px(this,48);
        rightImageView.setOnClickListener(this);
        leftImageView.setOnClickListener(this);
        leftImageView.setImageResource(R.drawable.user_icon);
        initTabs(savedInstanceState);
        networkReceiver = new NetWorkReceiver();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // initTabs runs before this assignment. That works only because its default tab is the
        // wallet, whose branch never reads the clipboard; defaulting to home would reach
        // checkClipboard while this field is still null.
        clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        // Runs once, synchronously, at creation; onResume may post it again, depending on the
        // stored timestamp.
        new LastUpdateTimeTask(this).run();
        scheduleDelayedTask();
    }

    private void scheduleDelayedTask(){
        delayedTask = new AlarmServiceStarter();
        // AlarmServiceStarter runs on the main thread 5000 ms after creation.
        titleView.postDelayed(delayedTask, 1000 * 5);
    }

    private void initTabs(Bundle savedInstanceState) {
        tabGroup=(RadioGroup)findViewById(R.id.rg);
        tabGroup.setOnCheckedChangeListener(this);
        noNetView=findViewById(R.id.rl_no_net);
        noNetView.setOnClickListener(this);

        restoreFragments(savedInstanceState);
    }

    private void restoreFragments(Bundle savedInstanceState){
        fragmentManager = getSupportFragmentManager();
        // On a fresh start, checking the wallet button fires onCheckedChanged, which creates and
        // shows the wallet tab. After recreation the FragmentManager has already re-added the old
        // fragments. They are rebound by type instead of created again, because new ones would
        // stack duplicate tabs in the container.
        if(savedInstanceState==null){
            RadioButton defButton = ((RadioButton)findViewById(R.id.rb_wallet));
            defButton.setChecked(true);
        } else{
            List<Fragment> fragments = fragmentManager.getFragments();
            if(fragments!=null&&fragments.size()>0){
                for(Fragment fragment: fragments){
                    if(fragment instanceof GoodsFragment){
                        homeFragment = (GoodsFragment) fragment;
                    }else if(fragment instanceof MakeMoneyFragment){
                        walletFragment = (MakeMoneyFragment) fragment;
                    }else if(fragment instanceof GuessFragment){
                        guessFragment = (GuessFragment) fragment;
                    } else if(fragment instanceof MineFragment){
                        mineFragment = (MineFragment) fragment;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        // The broadcast stops the alarm, and removeCallbacks drops the start task if it is still
        // pending; otherwise that task could still run after this stop.
        sendBroadcast(new Intent("action_stop_service_alarm"));
        titleView.removeCallbacks(delayedTask);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                setTopBarTitleRes(R.string.home);
                showHomeFragment();
                // Runs after showHomeFragment, so homeFragment is non-null by now and
                // checkClipboard does not skip it.
                checkClipboard();
                break;
            case R.id.rb_guess:
                setTopBarTitleRes(R.string.xinyun_28);
                showGuessFragment();
                break;
            case R.id.rb_wallet:
                setTopBarTitleRes(R.string.wallet);
                showWalletFragment();
                break;
            case R.id.rb_mine:
                setTopBarTitleRes(R.string.mine);
                showMineFragment();
                break;
        }
    }


    private void showGuessFragment(){
        if (guessFragment == null) {
            guessFragment = new GuessFragment();
            addFragment(guessFragment);
        }
        showFragment(guessFragment);
        currentFragment = guessFragment;
    }

    private void showMineFragment(){
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            addFragment(mineFragment);
        }
        showFragment(mineFragment);
        currentFragment = mineFragment;
    }

    private void showWalletFragment(){
        if (walletFragment == null) {
            walletFragment = new MakeMoneyFragment();
            addFragment(walletFragment);
        }
        showFragment(walletFragment);
        currentFragment = walletFragment;
    }

    private void showHomeFragment(){
        if (homeFragment == null) {
            homeFragment = new GoodsFragment();
            addFragment(homeFragment);
        }
        showFragment(homeFragment);
        currentFragment = homeFragment;
    }


    /**
     * Only adds the fragment and leaves visibility to showFragment. The add and the later show are
     * two commits, run in the order they were queued.
     */
    public void addFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.content, fragment);
        ft.commit();
    }

    /**
     * Hides every tab created so far and shows the target in one transaction, so two tabs are
     * never visible at once. commitAllowingStateLoss lets a switch made after onSaveInstanceState
     * go through instead of throwing.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (walletFragment != null) {
            ft.hide(walletFragment);
        }
        if(guessFragment!=null){
            ft.hide(guessFragment);
        }
        if(mineFragment!=null){
            ft.hide(mineFragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms closes the screen. For example, a press at 10000 ms
            // shows the hint, and a press at 11500 ms (gap 1500) finishes; a press at 12500 ms
            // instead (gap 2500) shows the hint again and resets the timer.
            if(System.currentTimeMillis()-lastBackPressTime>2000){
                ToastUtils.showShortRes(R.string.more_back_finish);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_no_net:
                Intent intent;// 判断手机系统的版本  即API大于10 就是3.0或以上版本 
                if (Build.VERSION.SDK_INT > 10) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                }
                startActivity(intent);
                break;
            case R.id.img_right:
                ContactIntents.openChat("1234567890",this);
                break;
            case R.id.img_left:
                UserInfoActivity.start(this);
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkState networkState){
        LogUtil.log("收到网络消息了");
        // While the network is unusable the banner stays visible, and tapping it opens the
        // wireless settings through onClick.
        if(networkState.getNetUsable()){
            noNetView.setVisibility(View.GONE);
        } else {
            noNetView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentEvent paymentEvent){
        if(mineFragment!=null){
            mineFragment.onPaymentEvent(paymentEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrdersDeletedEvent ordersDeletedEvent){
        if(mineFragment!=null){
            mineFragment.onEvent(ordersDeletedEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent userInfoEvent){
        // The toolbar avatar is refreshed first; then the event goes to the wallet and mine tabs
        // if they exist.
        loadUserHead();
        if(walletFragment!=null){
            walletFragment.onEvent(userInfoEvent);
        }
        if(mineFragment!=null){
            mineFragment.onEvent(userInfoEvent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkClipboard();
        final long currentUpdate = System.currentTimeMillis();
        final long lastUpdate = Prefs.getLong(LAST_UPDATE_KEY,0L);
        // A stored value of 0 means no run has been recorded. For example, last=100000 and
        // now=150000 gives a gap of 50000, so nothing happens; now=170000 gives 70000, which is
        // more than 60000, so the task is posted after 400 ms.
        if(lastUpdate==0L||currentUpdate-lastUpdate>UPDATE_INTERVAL_MS){
            tabGroup.postDelayed(new LastUpdateTimeTask(this),400);
        }
    }


    private void checkClipboard(){
        // Only non-empty text is passed on, and only once the home tab exists; empty or non-text
        // clips are ignored.
        if(clipboardManager.getPrimaryClip()!=null&&clipboardManager.getPrimaryClip().getItemCount()>0){
            CharSequence value =clipboardManager.getText();
            String resultStr="";
            if(value!=null){
                resultStr = value.toString();
            }
            if(!TextUtils.isEmpty(resultStr)){
                if(homeFragment!=null){
                    homeFragment.updateSearchBar(true,resultStr);
                    LogUtil.log("检测到复制的内容："+resultStr);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent){
        // Calls the wallet handler directly instead of posting a new event, so only this activity
        // reacts.
        onEvent(new WalletRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletRefreshEvent walletRefreshEvent){
        if(walletFragment!=null){
            walletFragment.onWalletRefreshEvent(walletRefreshEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IncomeRefreshEvent incomeRefreshEvent){
        if(walletFragment!=null){
            walletFragment.onIncomeRefreshEvent(incomeRefreshEvent);
        }
        if(mineFragment!=null){
            mineFragment.onOrdersChanged(incomeRefreshEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolder booleanHolder){
        // Home and mine receive the holder only while they are the visible tab, and they see the
        // enabled value as it was posted.
        if(homeFragment!=null){
            if(currentFragment instanceof GoodsFragment){
                homeFragment.onShopEvent(booleanHolder);
            }
        }
        if(mineFragment!=null&currentFragment instanceof MineFragment){
            mineFragment.onBalanceEvent(booleanHolder);
        }
        if(walletFragment!=null){
            // This overwrites the shared holder with whether the wallet tab is visible, so it must
            // come after the other tabs' handling. Anything that reads the holder later sees the
            // changed value.
            booleanHolder.enabled = currentFragment instanceof MakeMoneyFragment;
            walletFragment.onMoneyRefreshEvent(booleanHolder);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to CallbackContext, whatever its request code.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }


    private void checkPermissionAndUpdate(VersionResponse versionResponse) {
        // Below API 23 storage permissions are granted at install, so the update starts right
        // away. On newer versions a denial leads to the request with code 1, and the update
        // continues from the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper permissionHelper = new PermissionHelper(this);
            if (permissionHelper.hasDeniedPermission("android.permission.WRITE_EXTERNAL_STORAGE")){
                ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                }, 1);
            }else {
                startUpdate(versionResponse);
            }
        }else {
            startUpdate(versionResponse);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 (the update) counts, and only its first result, write storage.
        // On denial nothing happens until the next version response.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startUpdate(latestVersion);
        }
    }


    private void startUpdate(VersionResponse apiVersion){
        // A null response does nothing. The file name is the new version plus ".apk"; for example,
        // "2.1.0" gives "2.1.0.apk".
        if(apiVersion!=null){
            UpdateManager appUpdate = new UpdateManager();
            appUpdate.checkUpdate(apiVersion.getNewVersion(), apiVersion.isForce(), apiVersion.getUpdateUrl(), apiVersion.getNewVersion()+".apk", apiVersion.getUpdateInfo());
        }
    }

    @Override
    public void showVersion(VersionResponse versionResponse) {
        // The response is stored before the check so the permission callback can reach it later.
        latestVersion = versionResponse;
        checkPermissionAndUpdate(latestVersion);
    }

    @Override
    public void showVersionError(String failInfo) {

    }

    private void loadUserHead(){
        // Loads the avatar as a circle, 40 dp square, with the default icon as placeholder. If
        // there is no user or no icon URL, the default icon is set directly.
        if(UserManager.getInstance().getUserInfo()!=null){
            if(!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getHeadIcon())){
                int size = DensityUtil.dip2px(this,40);
                ImageLoader.loadCircleResizedWithPlaceholder(this, UserManager.getInstance().getUserInfo().getHeadIcon(), leftImageView,size,size, R.drawable.user_icon);
                return;
            }
        }
        leftImageView.setImageResource(R.drawable.user_icon);
    }
}
