/*
 * Settings screen: a switch grants or cancels Taobao authorization through the Alibc login SDK,
 * and other rows log out, start a cache-clearing service, and check for app updates. The switch
 * starts from AlibcLogin's login state. Flipping it either starts authorization or asks for
 * confirmation first, and the static callback classes at the end set the switch to match the SDK
 * result. An update check goes through UpdateSourceProxy, and the checkingUpdate flag blocks a
 * second request until onSuccess or onError clears it. A newer version passes a storage-permission
 * check before UpdateManager downloads it. Logout finishes in onLogoutSuccess once
 * SettingAuthListener reports that the WEIXIN authorization was deleted.
 */
package com.wo.zhuan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.LoginServiceImpl;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.ClearCacheEvent;
import com.wo.zhuan.model.beans.req.CheckUpdateRequest;
import com.wo.zhuan.model.beans.res.VersionResponse;
import com.wo.zhuan.api.request.UpdateSource;
import com.wo.zhuan.api.request.UpdateSourceProxy;
import com.wo.zhuan.service.ClearCacheService;
import com.wo.zhuan.util.PermissionHelper;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.VersionUtils;
import com.wo.zhuan.upgrade.UpdateManager;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.CommonDialog;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends TopBarActivity implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener, UpdateSource.UpdateCallback {

    private TextView unLoginText;
    /**
     * Kept from the last successful update check so that onRequestPermissionsResult can still
     * start the download after the user grants storage access.
     */
    private VersionResponse latestVersion;
    private UpdateSourceProxy updatePresenter;
    /**
     * True from sending an update request until onSuccess or onError runs; while it is set,
     * another tap on the update row only shows a toast.
     */
    private boolean checkingUpdate = false;

    /**
     * onActivityResult in this class does not compare request codes; every result goes on to
     * CallbackContext.
     */
    static final int REQUEST_APP_SETTINGS = 101;
    private TextView versionText;
    SwitchButton switchButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Callers that start this screen for a result get RESULT_OK when logout succeeds, as set in
     * onLogoutSuccess.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_set);
        initViews();
        initData();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "设置"));
        unLoginText = (TextView) findViewById(R.id.tv_un_login);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        versionText = (TextView) findViewById(R.id.tv_version);
        // The initial checked state is set before the change listener is attached at the end of
        // this method, so it does not trigger authorization or logout.
        if (AlibcLogin.getInstance().isLogin()) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        findViewById(R.id.tv_clear_memory).setOnClickListener(this);
        View changeZhifubao = findViewById(R.id.change_zfb);
        versionText.setText(VersionUtils.getVersionName(this));
        // With no stored user, the logout and change_zfb rows are hidden, and the change_zfb row
        // gets no click listener.
        if (UserManager.getInstance().getUserBean() == null) {
            unLoginText.setVisibility(View.GONE);
            changeZhifubao.setVisibility(View.GONE);
        } else {
            changeZhifubao.setOnClickListener(this);
        }
        unLoginText.setOnClickListener(this);
        findViewById(R.id.tv_update).setOnClickListener(this);

        switchButton.setOnCheckedChangeListener(this);

    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.change_zfb://change bound zfb
                BindZhifubaoActivity.start(this, true);
                break;

            case R.id.tv_clear_memory:
                startService(new Intent(this, ClearCacheService.class));
                break;

            case R.id.tv_un_login://click un login
                showLogoutDialog();
                break;

            case R.id.tv_update:

                // The proxy is created on the first tap and reused for later checks.
                if (updatePresenter == null) {
                    updatePresenter = new UpdateSourceProxy();
                }
                if (!checkingUpdate) {
                    // The result comes back through onSuccess or onError on this activity, and
                    // those are the only places that clear the flag again.
                    updatePresenter.checkUpdate(new CheckUpdateRequest(VersionUtils.getVersionName(SettingActivity.this)), lifecycleSubject, SettingActivity.this);
                    checkingUpdate = true;
                } else {
                    ToastUtils.showLong("正在更新中");
                }

                break;

        }

    }

    private void showLogoutDialog() {

        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("是否退出登录");
        commonDialog.setDialogListener(new LogoutDialogListener(this));
        commonDialog.show();

    }

    /**
     * Clears both stored user records, hides the logout row, returns RESULT_OK to a caller that
     * used startForResult, closes this screen and opens LoginActivity.
     */
    final void onLogoutSuccess() {

        UserManager.getInstance().clearUserBean();
        UserManager.getInstance().clearUserInfo();
        unLoginText.setVisibility(View.GONE);
        ToastUtils.showShort("注销成功");
        setResult(Activity.RESULT_OK);
        finish();
        LoginActivity.start(this);

    }

    /**
     * Deletes the WEIXIN authorization; SettingAuthListener calls onLogoutSuccess on completion
     * and only shows a toast on error.
     */
    final void removeWeixinAuth() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new SettingAuthListener(this));
    }

    /**
     * Returning true opts this screen into the event bus so that onEvent below can receive
     * ClearCacheEvent.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread whenever a ClearCacheEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearCacheEvent event) {

        ToastUtils.showShort("清除缓存成功");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the auth SDK's CallbackContext so that pending login and
        // logout callbacks can be delivered.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new LoginServiceImpl is used for each call; LoginResultCallback sets the switch to the
     * outcome.
     */
    public void authorizeTaobao() {
        LoginService loginService = new LoginServiceImpl();
        loginService.auth(this, new LoginResultCallback(switchButton));
    }

    public void cancelTaobaoAuth() {

        LoginService loginService = new LoginServiceImpl();
        loginService.logout(this, new LogoutResultCallback(switchButton));
    }


    /**
     * On API 23 and up, if storage write access is denied, both storage permissions are requested
     * with code 1 and the download waits for onRequestPermissionsResult. Otherwise, and on older
     * versions, the download starts at once.
     */
    private void startUpdate(VersionResponse versionResponse) {
        ToastUtils.showLong("开始更新中~");
        // if phone  top 6.0,you should check permission
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionHelper permissionHelper = new PermissionHelper(this);
            if (permissionHelper.hasDeniedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //request permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {
                downloadUpdate(versionResponse);
            }
        } else {
            downloadUpdate(versionResponse);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults != null) {
            // Only the first entry decides success. WRITE_EXTERNAL_STORAGE is first in the
            // requested array, so granting it downloads the stored latestVersion.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadUpdate(latestVersion);
            } else {
                // go to setting center if they forbidden
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        //user selected forbidden and click never show again
                        if (!showRequestPermission) {
                            final CommonDialog commonDialog = new CommonDialog(this);
                            commonDialog.setTitle("更新App需要的权限被禁用，去设置中心开启后,然后回来选择检查更新！");
                            commonDialog.setDialogListener(new AppSettingsListener(this, commonDialog));
                            commonDialog.show();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * download app update
     */
    private void downloadUpdate(VersionResponse apiVersion) {
        final UpdateManager appUpdate = new UpdateManager();
        // The file name is the version plus ".apk"; for example, version 2.0.1 is saved as
        // 2.0.1.apk.
        appUpdate.checkUpdate(apiVersion.getNewVersion(), apiVersion.isForce(), apiVersion.getUpdateUrl(), apiVersion.getNewVersion() + ".apk", apiVersion.getUpdateInfo());
    }

    @Override
    public void onSuccess(VersionResponse versionResponse) {

        // Stored before branching so that a later permission grant can still download this
        // version.
        this.latestVersion = versionResponse;
        String currentVersion = VersionUtils.getVersionName(this);
        // Only a strictly newer server version starts an update. Its preference key is reset to
        // false first, for example ignore_2.0.1.
        if (VersionUtils.isNewerVersion(versionResponse.getNewVersion(), currentVersion)) {
            Prefs.setBoolean("ignore_" + versionResponse.getNewVersion(), false);
            startUpdate(latestVersion);
        } else {
            ToastUtils.showLong("已经是最新版本");
        }
        // Cleared after either branch so the update row can be tapped again.
        checkingUpdate = false;
    }

    @Override
    public void onError(String failInfo) {
        ToastUtils.showLong(failInfo);
        checkingUpdate = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The login-state checks stop the callbacks' own setChecked calls from re-running the SDK.
        // For example, a successful login sets the switch on while isLogin is already true, so
        // nothing more happens.
        if (isChecked) {
            if (!AlibcLogin.getInstance().isLogin()) {
                authorizeTaobao();
            }
        } else {
            if (AlibcLogin.getInstance().isLogin()) {
                // Turning the switch off while logged in only asks for confirmation, and
                // SettingToggleListener receives the answer.
                final CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle("是否取消淘宝授权");
                commonDialog.setDialogListener(new SettingToggleListener(this));
                commonDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The trade SDK is torn down together with this screen.
        AlibcTradeSDK.destory();


    }

    /**
     * Holds the switch through a SoftReference. If the reference has been cleared, only the toast
     * is shown. Success turns the switch off; failure turns it back on because the authorization
     * is still in place.
     */
    public static class LogoutResultCallback implements LogoutCallback {

        private final SoftReference<SwitchButton> switchButtonRef;

        public LogoutResultCallback(SwitchButton switchButton) {
            this.switchButtonRef = new SoftReference<>(switchButton);
        }

        @Override
        public void onSuccess() {

            SwitchButton switchButton = this.switchButtonRef.get();
            if (switchButton != null) {
                switchButton.setChecked(false);
            }
            ToastUtils.showShort("淘宝授权已取消~");

        }

        @Override
        public void onFailure(int code, String msg) {
            SwitchButton switchButton = this.switchButtonRef.get();
            if (switchButton != null) {
                switchButton.setChecked(true);
            }
            ToastUtils.showShort("取消淘宝授权失败啦~");
        }
    }


    /**
     * Same pattern as LogoutResultCallback: success turns the switch on, and failure turns it back
     * off so it matches the SDK's unauthorized state.
     */
    public static class LoginResultCallback implements LoginCallback {

        private final SoftReference<SwitchButton> switchButtonRef;

        public LoginResultCallback(SwitchButton switchButton) {
            this.switchButtonRef = new SoftReference<>(switchButton);
        }

        @Override
        public void onSuccess(Session session) {
            SwitchButton switchButton = this.switchButtonRef.get();
            if (switchButton != null) {
                switchButton.setChecked(true);
            }
            ToastUtils.showShort("已获取淘宝授权~");
        }

        @Override
        public void onFailure(int code, String msg) {
            SwitchButton switchButton = this.switchButtonRef.get();
            if (switchButton != null) {
                switchButton.setChecked(false);
            }
            ToastUtils.showShort("淘宝授权失败啦~");
        }
    }
}
