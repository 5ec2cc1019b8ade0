/*
 * Withdrawal screen that fills in the Alipay account, phone and balance from the user cached in
 * UserManager and hands the form values to WithdrawPresenterImpl through the WithdrawView getters.
 * The SMS button asks the presenter to send a code. The withdraw button checks the input locally,
 * then either calls the presenter directly or first shows a fee dialog. Presenter callbacks show
 * their messages as toasts. On success the wallet is told to refresh through EventBus, this screen
 * closes and the withdrawal history opens.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.mvp.WithdrawPresenter;
import com.wo.zhuan.presenter.WithdrawPresenterImpl;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.ui.view.WithdrawView;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * Desc: 提现界面
 */
public class TakeCashActivity extends TopBarActivity<WithdrawPresenter> implements WithdrawView, View.OnClickListener {
    public static final int REQUEST_CODE = 101;
    private EditText alipayInput;
    private EditText phoneInput;
    private EditText smsCodeInput;
    private EditText amountInput;
    private TextView availableCashView;

    public static void startForResult(Activity context, int reqCode) {
        Intent intent = new Intent(context, TakeCashActivity.class);
        context.startActivityForResult(intent, reqCode);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TakeCashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, or its findViewById calls would return
        // null.
        inflateDetailView(R.layout.activity_take_cash);
        initViews();
        // initData runs second because it writes into availableCashView, which initViews looks up.
        initData();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "提现"));
        rightTitleView.setText("提现记录");
        rightTitleView.setOnClickListener(new TakeCashClickListener(this));
        alipayInput = (EditText) findViewById(R.id.et_old_nick);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
        amountInput = (EditText) findViewById(R.id.et_cash_amount);
        availableCashView = (TextView) findViewById(R.id.tv_available_cash);
        findViewById(R.id.tv_take_cash).setOnClickListener(this);
        findViewById(R.id.tv_get_sms_code).setOnClickListener(this);
        // Fill in the Alipay account and phone from the cached user. With no cached user, both
        // fields and the balance stay empty.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            alipayInput.setText(userInfoBean.getZhifubao());
            phoneInput.setText(userInfoBean.getPhone());
        }
    }

    private void initData() {
        // The presenter is created only after the fields exist, since it reads the form back
        // through this activity.
        presenter = new WithdrawPresenterImpl(this);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            // The balance is shown as cached when the screen opens; a cached balance of 12.5 shows
            // as 可用余额：12.5元.
            availableCashView.setText("可用余额：" + userInfoBean.getBalance() + "元");
        }
    }

    /**
     * sendVerifyCode() and withdraw() take no arguments, so the presenter gets the form values
     * only through these getters.
     */
    @Override
    public String getAlipayAccount() {
        return alipayInput.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return smsCodeInput.getText().toString();
    }

    /**
     * Empty input, or a part of a number such as ".", counts as 0, which then fails the one-yuan
     * minimum in onClick. BigDecimal parses the text exactly before converting it, so "12.30"
     * gives 12.3.
     */
    @Override
    public double getAmount() {
        if (TextUtils.isEmpty(amountInput.getText().toString())) {
            return 0;
        }
        try {
            return new BigDecimal(amountInput.getText().toString()).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showSmsCodeResult(String code) {
        ToastUtils.showShort(code);
    }

    @Override
    public void onTakeCashError(String errInfo) {
        ToastUtils.showShort(errInfo);
    }

    @Override
    public void onTakeCashSuccess(String info) {
        ToastUtils.showShort(info);
        EventBus.getDefault().post(new WalletRefreshEvent());
        // The refresh event is posted first, so wallet listeners update right away. The history
        // screen is then started from this activity, which is allowed because finish() has only
        // been requested.
        finish();
        TakeCashListActivity.start(this);
    }

    @Override
    public void showError(String errInfo) {
        ToastUtils.showShort(errInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_sms_code:
                // The phone field gets no local check here; the presenter reads it through
                // getPhone.
                presenter.sendVerifyCode();
                break;
            case R.id.tv_take_cash:
                // Checks run in a fixed order (account, balance, minimum), and only the first
                // failing message is shown. An amount equal to the balance passes; with no cached
                // user there is no balance to take from.
                UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                if ((TextUtils.isEmpty(getAlipayAccount()))) {
                    ToastUtils.showShort("支付宝账号不能为空");
                } else if (userInfoBean == null || getAmount() > userInfoBean.getBalance()) {
                    ToastUtils.showShort("提现金额不能大于可用余额");
                } else if (getAmount() < 1) {
                    ToastUtils.showShort("最低提现金额为一元");
                } else {
                    // getUserInfo is read again here and is non-null, because the balance check
                    // above rejected a null user. Any value other than "1" takes the fee path.
                    if (UserManager.getInstance().getUserInfo().getIsFirstTx().equals("1")) { // 首次提现，无需手续费
                        presenter.withdraw();
                    } else {
                        CommonDialog commonDialog = new CommonDialog(this);
                        // The 0.5 fee is subtracted with BigDecimal, so an amount of 10 shows 9.5
                        // and an amount of 1 shows 0.5.
                        String amount = String.valueOf(new BigDecimal(String.valueOf(getAmount())).subtract(new BigDecimal("0.5")).doubleValue());
                        commonDialog.setTitle("非首次提现，需0.5元手续费！\n预计到账金额：" + amount + "元");
                        // In this case the withdrawal request is left to TakeCashDialogListener,
                        // which gets this activity.
                        commonDialog.setDialogListener(new TakeCashDialogListener(this));
                        commonDialog.show();
                    }
                }
                break;
        }
    }

}
