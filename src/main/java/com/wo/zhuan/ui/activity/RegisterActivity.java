/*
 * Collects a username, password, confirmation and an optional numeric extension code, and checks
 * them locally before calling RegisterPresenter.register(). register() takes no arguments, so the
 * input is offered through the RegisterView getters. Outcomes come back through onError or
 * onRegisterSuccess. On success the trimmed username and password are set as the activity result
 * and the screen closes.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.RegisterView;
import com.wo.zhuan.mvp.RegistrationPresenter;
import com.wo.zhuan.presenter.RegisterPresenter;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.Validator;

public class RegisterActivity extends TopBarActivity<RegistrationPresenter> implements View.OnClickListener, RegisterView {
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText extensionCodeEdit;

    // 启动方式
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Use this when the caller wants the new credentials back: onRegisterSuccess sets RESULT_OK
     * with the username and password extras before finishing.
     */
    public static void startForResult(Activity context,int reqCode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivityForResult(intent,reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_register);
        initViews();
        initPresenter();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "用户注册"));
        usernameEdit = (EditText) findViewById(R.id.et_username);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        extensionCodeEdit = (EditText) findViewById(R.id.et_extension_code);
        findViewById(R.id.tv_register).setOnClickListener(this);

    }

    private void initPresenter() {
        presenter = new RegisterPresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                // Only the username and the password match are checked here; the extension code is
                // not. Username, password and confirmation are trimmed.
                if (checkInput(getUsername(), getPassword(),getConfirmPassword())) {
                    presenter.register();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Both checks must pass; && stops at the first false, so an invalid username skips the
     * password comparison.
     */
    private boolean checkInput(String username, String password, String repassword) {
        return Validator.isValidUsername(username)
                && Validator.isPasswordMatch(password, repassword);
    }

    @Override
    public String getUsername() {
        return usernameEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return confirmPasswordEdit.getText().toString().trim();
    }

    @Override
    public int getExtensionCode() {
        // Read untrimmed: empty text gives 0, while text such as " 12" or "abc" makes
        // Integer.valueOf throw NumberFormatException.
        String codeStr = extensionCodeEdit.getText().toString();
        if (TextUtils.isEmpty(codeStr)) {
            return 0;
        } else {
            return Integer.valueOf(codeStr);
        }
    }



    @Override
    public void onError(String info) {
        // Failures only raise a short toast; the screen stays open so the user can correct the
        // input and tap again.
        ToastUtils.showShort(info);
    }

    @Override
    public void onRegisterSuccess(String info) {
        ToastUtils.showShort(info);
        // The name as registered, trimmed, so the caller can log in with it.
        String username = getUsername();
        String password = getPassword().trim();
        // The result is set even when the screen was opened with start(); then no caller receives
        // it, and finish closes the screen either way.
        Intent intent = new Intent();
        intent.putExtra(UserNameLoginActivity.EXTRA_USER_NAME, username);
        intent.putExtra(UserNameLoginActivity.EXTRA_PASS_WORD, password);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
