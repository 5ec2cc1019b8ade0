/*
 * Lets the user submit an extension code. The presenter is created after the views and loads any
 * existing master right away; if one exists, a dialog reports it. Submit results come back through
 * showSetMasterSuccess, which closes the screen, or showSetMasterError, which leaves it open.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.MasterBean;
import com.wo.zhuan.mvp.MyMasterPresenter;
import com.wo.zhuan.presenter.MasterPresenter;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.MasterView;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.widget.CommonDialog;

/**
 * Screen for submitting an extension code. The presenter reports an already-set master through
 * showMasterInfo.
 */
public class MyMasterActivity extends TopBarActivity<MyMasterPresenter> implements MasterView {
    private EditText extensionCodeInput;


    public static void start(Context context){
        Intent intent = new Intent(context,MyMasterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.my_master);
        initViews();
        // Views must exist first. The commit click goes through InviteCodeClickListener to the
        // presenter, which only initPresenter sets.
        initPresenter();
    }

    private void initPresenter(){
        presenter= new MasterPresenter(this);
        presenter.loadMaster();
    }

    private void initViews(){
        applyTopBarSetting(TopBarSetting.createTitledWhite(this,"设置推荐人"));
        extensionCodeInput = (EditText)findViewById(R.id.et_extension_code);
        findViewById(R.id.tv_commit).setOnClickListener(new InviteCodeClickListener(this));
    }

    @Override
    public String getExtensionCode() {
        return extensionCodeInput.getText().toString();
    }

    @Override
    public void showMasterInfo(MasterBean masterBean) {
        // A null bean means no master is set, and the form stays usable.
        if(masterBean!=null){
            CommonDialog commonDialog = new CommonDialog(this);
            // Shows the nickname, or the username when the nickname is empty.
            commonDialog.setTitle("已有推荐人："+(TextUtils.isEmpty(masterBean.getNickname())?masterBean.getUsername():masterBean.getNickname())+"\n不能二次设置！");
            commonDialog.setDialogListener(new MyMasterFinishListener(this));
            commonDialog.show();
        }
    }

    @Override
    public void showError(String errInfo) {
        // A failure while loading the master is only logged, and the user sees nothing.
        LogUtil.log(errInfo);
    }

    @Override
    public void showSetMasterSuccess(String info) {
        ToastUtils.showShort(info);
        finish();
    }

    @Override
    public void showSetMasterError(String errInfo) {
        // A toast reports the error and the screen stays open so the user can try again.
        ToastUtils.showShort(errInfo);
    }
}
