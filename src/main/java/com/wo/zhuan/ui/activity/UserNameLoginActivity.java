/*
 * Username and password login screen. The fields are prefilled from UserManager's saved username
 * and UserBean, or from the account a registration result returns. The presenter receives this
 * activity as its LoginView, which supplies trimmed credentials through getUsername and
 * getPassword. On success it sets the push alias to the user id, records that id in Prefs, posts a
 * LoginEvent and finishes with RESULT_OK. tv_test swaps back to LoginActivity.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.LoginEvent;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.mvp.LoginPresenter;
import com.wo.zhuan.presenter.LoginPresenterImpl;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.LoginView;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class UserNameLoginActivity extends TopBarActivity<LoginPresenter> implements View.OnClickListener, LoginView {

    /**
     * Extra keys read from the REQUEST_REGISTER result to prefill the form.
     */
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_PASS_WORD = "pass_word";
    private static final int REQUEST_REGISTER = 100;

    private EditText usernameView;
    private EditText passwordView;

    public static void start(Activity context) {
        Intent intent = new Intent(context, UserNameLoginActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, int reqCode) {
        Intent intent = new Intent(context, UserNameLoginActivity.class);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_username_login);
        initViews();
        initPresenter();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "登录"));

        usernameView = (EditText) findViewById(R.id.et_username);
        passwordView = (EditText) findViewById(R.id.et_password);

        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_test).setOnClickListener(this);
    }

    private void initPresenter() {
        this.presenter = new LoginPresenterImpl(this);
        // Prefill runs after initViews, because it writes into both EditTexts.
        fillSavedAccount();
    }

    private void fillSavedAccount() {
        UserBean userBean = UserManager.getInstance().getUserBean();

        //userName
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserName())) {
            // The saved username is applied first; a stored UserBean then overwrites both fields,
            // so its username wins when both exist.
            usernameView.setText(UserManager.getInstance().getUserName());
        }
        if (userBean != null) {
            String username = userBean.getUsername();
            String password = userBean.getPassword();
            fillAccount(username, password);
        }
    }

    private void fillAccount(String broughtUserName, String broughtPassword) {
        usernameView.setText(broughtUserName);
        passwordView.setText(broughtPassword);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                // Started for a result so that a newly registered account can be placed into the
                // form.
                RegisterActivity.startForResult(this, REQUEST_REGISTER);
                break;
            case R.id.tv_login:
                presenter.login();
                break;
            case R.id.tv_test:
                // finish only marks this activity as finishing, so starting LoginActivity
                // afterwards still works.
                finish();
                LoginActivity.start(this);
                break;
        }
    }

    @Override
    public String getUsername() {
        // Both getters trim, so leading or trailing spaces never reach the presenter.
        return usernameView.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordView.getText().toString().trim();
    }

    @Override
    public void showMessage(String info) {
        // This overrides the base version, which would replace the content with the empty view, so
        // login messages appear as toasts instead.
        ToastUtils.showShort(info);
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        ToastUtils.showShort("登陆成功");

        //jPush register
        String uid = String.valueOf(userBean.getUid());
        // Sequence number 0 is used and the alias is the uid as text; for example, uid 42 becomes
        // alias "42".
        JPushInterface.setAlias(this, 0, uid);
        //save uuid
        Prefs.setString("has_jpush_alia_register", uid);

        //refresh
        EventBus.getDefault().post(new LoginEvent());
        //result
        setResult(RESULT_OK);
        // RESULT_OK lets a caller that used startForResult react to the login.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form is prefilled only when the registration result carries a non-empty username; a
        // null data intent changes nothing.
        if (requestCode == REQUEST_REGISTER && data != null) {
            String username = data.getStringExtra(EXTRA_USER_NAME);
            String password = data.getStringExtra(EXTRA_PASS_WORD);
            if (!TextUtils.isEmpty(username)) {
                fillAccount(username, password);
            }
        }
    }
}
