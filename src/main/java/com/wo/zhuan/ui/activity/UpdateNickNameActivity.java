/*
 * Lets the user change their nickname. It shows the current one, rejects an empty new value, and
 * otherwise asks NicknamePresenter to update it; the presenter receives this activity as its
 * NicknameView and can read the value through getNickName. On success, the shared UserInfoBean
 * gets the new nickname, a UserInfoEvent is posted and the screen closes. On error, the message is
 * shown as a toast.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.mvp.NicknameUpdatePresenter;
import com.wo.zhuan.presenter.NicknamePresenter;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.NicknameView;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class UpdateNickNameActivity extends TopBarActivity<NicknameUpdatePresenter> implements View.OnClickListener, NicknameView {

    private EditText oldNickView;
    private EditText newNickView;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateNickNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_change_user_nick);
        initViews();
        initPresenter();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "修改昵称"));

        //取值
        oldNickView = (EditText) findViewById(R.id.et_old_nick);
        newNickView = (EditText) findViewById(R.id.et_new_nick);
        // An empty or null stored nickname shows a placeholder prompt instead. getUserInfo is
        // dereferenced here, so it must not be null when this screen opens.
        oldNickView.setText(TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getNickname()) ? "目前还没有昵称哦！" : UserManager.getInstance().getUserInfo().getNickname());

        findViewById(R.id.tv_confirm_change).setOnClickListener(this);
    }


    private void initPresenter() {
        // The presenter is created after initViews and receives this activity as its view.
        presenter = new NicknamePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_change:
                // Only an empty string is rejected: a whitespace-only name passes, because
                // getNickName does not trim.
                if (TextUtils.isEmpty(getNickName())) {
                    ToastUtils.showShort("新的用户名不能为空");
                } else {
                    presenter.updateNickName();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getNickName() {
        return newNickView.getText().toString();
    }

    @Override
    public void onNickNameUpdated(String info) {
        ToastUtils.showShort(info);

        //save userInfo
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // This changes the bean held by UserManager in place and broadcasts it. Nothing in this
        // method persists it.
        userInfoBean.setNickname(getNickName());
        EventBus.getDefault().post(new UserInfoEvent(userInfoBean));

        finish();
    }

    @Override
    public void onNickNameError(String errInfo) {
        ToastUtils.showShort(errInfo);
    }
}
