/*
 * Screen half of a presenter pair for Alipay binding, in two modes chosen by an intent flag: first
 * binding or change. The flag sets the title and whether the old-account field shows. On commit
 * the presenter reads the trimmed fields, can fill account and real name through the show methods,
 * and reports back. Success posts the wallet refresh event and closes the screen, while an error
 * only shows a toast.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.mvp.ZhifubaoBindingPresenter;
import com.wo.zhuan.presenter.BindZhifubaoPresenter;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.AccountView;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the Alipay account that withdrawals are paid to. Opened to change it (settings), the
 * screen also asks for the account bound now.
 */
public class BindZhifubaoActivity extends TopBarActivity<ZhifubaoBindingPresenter> implements AccountView, View.OnClickListener {
    /**
     * Boolean extra. When it is absent, getBooleanExtra's default of false makes this a first
     * binding.
     */
    private static final String EXTRA_CHANGE = "change_account";
    private EditText oldAccountInput;
    private EditText accountInput;
    private EditText realNameInput;

    public static void start(Context context) {
        // Same as start(context, false), which is first-binding mode.
        start(context, false);
    }

    public static void start(Context context, boolean change) {
        Intent intent = new Intent(context, BindZhifubaoActivity.class);
        intent.putExtra(EXTRA_CHANGE, change);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_bind_zhifubao);
        initViews(getIntent().getBooleanExtra(EXTRA_CHANGE, false));
        presenter = new BindZhifubaoPresenter(this);
    }

    private void initViews(boolean change) {
        // The titles read "change Alipay" in change mode and "bind Alipay" otherwise.
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, change ? "更换支付宝" : "绑定支付宝"));
        oldAccountInput = (EditText) findViewById(R.id.et_old_account);
        accountInput = (EditText) findViewById(R.id.et_account);
        realNameInput = (EditText) findViewById(R.id.et_real_name);
        // A first binding has no old account to give, so the field stays hidden and empty.
        oldAccountInput.setVisibility(change ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            presenter.bindZhifubao();
        }
    }

    @Override
    public String getAlipayAccount() {
        return accountInput.getText().toString().trim();
    }

    @Override
    public String getOldAccount() {
        // Also reads the hidden field in first-binding mode, where it yields an empty string
        // because nothing in this class writes to it.
        return oldAccountInput.getText().toString().trim();
    }

    @Override
    public String getRealName() {
        return realNameInput.getText().toString().trim();
    }

    @Override
    public void showAlipayAccount(String account) {
        // Writes into the editable field, so a commit without edits sends this value back
        // unchanged.
        accountInput.setText(account);
    }

    @Override
    public void showRealName(String realName) {
        realNameInput.setText(realName);
    }

    @Override
    public void showBindSuccess(String result) {
        ToastUtils.showShort(result);
        // the wallet fetches the user info again, so its take-cash checks see the new binding
        EventBus.getDefault().post(new WalletRefreshEvent());
        finish();
    }

    @Override
    public void showBindError(String message) {
        // The screen stays open with the inputs kept, so the user can retry.
        ToastUtils.showShort(message);
    }
}
