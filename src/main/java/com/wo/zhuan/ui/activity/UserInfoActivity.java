/*
 * User centre screen. It needs logged-in user info; otherwise it redirects to LoginActivity and
 * closes. Each onResume rebuilds the nickname, avatar and id from UserManager and creates a fresh
 * output file and HeadImagePresenterImpl. Tapping the avatar row opens AvatarPickDialog, which
 * gets this activity's activity and permission results; this activity supplies getOutputFile and
 * receives onPhotoFile and onImagePath. The presenter then uploads the image and answers through
 * onUploadSuccess or showError, and both hide the loading dialog.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.mvp.HeadImagePresenter;
import com.wo.zhuan.presenter.HeadImagePresenterImpl;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.AvatarUploadView;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.upgrade.FileUtils;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.widget.AvatarPickDialog;

import java.io.File;
import java.net.URLDecoder;

/**
 * 用户信息
 */

public class UserInfoActivity extends TopBarActivity<HeadImagePresenter> implements View.OnClickListener, AvatarPickDialog.CropOverListener, AvatarUploadView {

    private File photoFile;
    /**
     * Bundle key under which photoFile is kept across activity recreation.
     */
    private static final String RESTORE_PHOTO_KEY = "extra_restore_photo";
    private TextView nicknameView;
    private TextView idView;
    private ImageView iconView;
    private AvatarPickDialog photoPicker;

    /**
     * Request code for SettingActivity. A RESULT_OK under this code finishes this screen.
     */
    public static final int REQUEST_SETTING = 100;

    public static void start(Activity context) {
        // Login is checked before launching, so a logged-out user goes to login instead. onCreate
        // repeats the check in case the info is gone by then.
        if (UserManager.getInstance().getUserInfo() != null) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.getInstance().getUserInfo() != null) {
            inflateDetailView(R.layout.activity_user_info);
            initViews();
        } else {
            // initViews does not run on this path, so the views stay null. The isFinishing check
            // in onResume keeps refreshUserInfo from touching them.
            LoginActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closed by a sign-out in Settings (onActivityResult), the user info is gone
        if (!isFinishing()) refreshUserInfo();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "用户中心"));

        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        idView = (TextView) findViewById(R.id.tv_id);
        findViewById(R.id.view_nick_name).setOnClickListener(this);
        findViewById(R.id.tv_icon).setOnClickListener(this);
        findViewById(R.id.tv_set).setOnClickListener(this);
        findViewById(R.id.tv_set_master).setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.img_icon);
    }

    private void refreshUserInfo() {

        //图片框初始化
        photoFile = new File(FileUtils.getPicsFilePath(System.currentTimeMillis() + ".jpg"));
        // Each resume makes a new target file named from the current time in milliseconds, and a
        // new presenter with this activity as its view.
        presenter = new HeadImagePresenterImpl(this);

        //取值
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();

        //昵称
        String showName;
        // The username is shown when no nickname is set.
        if (TextUtils.isEmpty(userInfoBean.getNickname())) {
            showName = userInfoBean.getUsername();
        } else {
            showName = userInfoBean.getNickname();
        }
        try {
            // Decoding turns percent escapes and '+' into text. If decoding throws, the undecoded
            // name is shown.
            showName = URLDecoder.decode(showName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        nicknameView.setText(showName);

        //图像
        if (!TextUtils.isEmpty(userInfoBean.getHeadIcon())) {
            // Without a head icon URL, the image view keeps its layout default.
            ImageLoader.loadCircle(this, userInfoBean.getHeadIcon(), iconView);
        }

        //idView
        idView.setText(userInfoBean.getUid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_icon:
                photoPicker = new AvatarPickDialog(this, this);
                photoPicker.show();
                break;
            case R.id.view_nick_name: //昵称
                UpdateNickNameActivity.start(this);
                break;
            case R.id.tv_set://设置
                SettingActivity.startForResult(this, REQUEST_SETTING);
                break;
            case R.id.tv_set_master://师傅
                MyMasterActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings can close this screen with RESULT_OK; even then, the result is still forwarded
        // to the picker below.
        if (requestCode == REQUEST_SETTING && resultCode == Activity.RESULT_OK) {
            finish();
        }
        // Every result, whatever its request code, is passed on once a picker exists. Before the
        // avatar row is tapped there is none.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoPicker != null) {
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onImagePath(String path) {
        // The dialog shown here is dismissed in both onUploadSuccess and showError.
        showLoadingDialog();
        presenter.uploadHeadImage(path);
    }

    @Override
    public File getOutputFile() {
        return photoFile;
    }

    @Override
    public void onPhotoFile(File file) {
        this.photoFile = file;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored when photoFile is null, and restoring then reads null back, because
        // the key is missing.
        if (photoFile != null) {
            outState.putSerializable(RESTORE_PHOTO_KEY, photoFile);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.photoFile = (File) savedInstanceState.getSerializable(RESTORE_PHOTO_KEY);
    }

    @Override
    public void onUploadSuccess(String info) {

        //load
        if (!TextUtils.isEmpty(info)) {
            // info is treated as the new icon URL. An empty value leaves the old avatar on screen
            // but is still stored as headIcon below.
            ImageLoader.loadCircle(this, info, iconView);
        }

        hideLoading();
        ToastUtils.showLong("用户图像更改成功");

        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        userInfoBean.setHeadIcon(info);
        // Unlike the nickname screen, this writes the changed bean back through saveUserInfo.
        UserManager.getInstance().saveUserInfo(userInfoBean);

    }

    @Override
    public void showError(String errInfo) {
        ToastUtils.showLong(errInfo);
        hideLoading();
    }
}
