/*
 * Screen half of a presenter pair for phone binding. The two buttons hand off to the presenter,
 * which reads the inputs through getPhone and getSmsCode and answers through the show methods.
 * Each callback shows a toast, and the success callback also posts the wallet refresh event and
 * closes the screen. After an error the input stays on screen, so the user can correct it and tap
 * again.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.mvp.PhoneBindingPresenter;
import com.wo.zhuan.presenter.BindPhonePresenter;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.BindPhoneView;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone number to the account, which withdrawing needs: the SMS code is sent to the
 * number entered (sendSmsCode), then number and code are submitted (bindPhone).
 */
public class BindPhoneActivity extends TopBarActivity<PhoneBindingPresenter> implements BindPhoneView, View.OnClickListener {
    private EditText phoneInput;
    private EditText smsCodeInput;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_bind_phone);
        initViews();
        // Assigned after the click listeners are set. No click can arrive before onCreate returns
        // on the main thread, so presenter is never null in onClick.
        presenter = new BindPhonePresenter(this);
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "绑定手机号"));
        phoneInput = (EditText) findViewById(R.id.et_phone);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        findViewById(R.id.tv_get_sms_code).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_get_sms_code:
                presenter.sendSmsCode();
                break;
            case R.id.tv_commit:
                presenter.bindPhone();
                break;
        }
    }

    @Override
    public String getPhone() {
        // Trimmed, so " 12345 " becomes "12345". An empty field gives an empty string, never null.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return smsCodeInput.getText().toString().trim();
    }

    @Override
    public void showMsgCode(String result) {
        // Result and error strings come from the presenter and are shown as given.
        ToastUtils.showShort(result);
    }

    @Override
    public void showMsgCodeError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showBindPhoneSuccess(String result) {
        ToastUtils.showShort(result);
        // the wallet fetches the user info again, so its take-cash checks see the new binding
        EventBus.getDefault().post(new WalletRefreshEvent());
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }
}
