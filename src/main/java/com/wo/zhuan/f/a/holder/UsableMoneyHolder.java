/*
 * Shows the signed-in user's balance and offers two buttons, take cash and profit detail. The
 * balance comes from UserManager rather than from the bound bean. Both buttons go through login
 * and profile checks before starting an activity.
 */
package com.wo.zhuan.f.a.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.ui.activity.BindPhoneActivity;
import com.wo.zhuan.ui.activity.BindZhifubaoActivity;
import com.wo.zhuan.ui.activity.TakeCashActivity;
import com.wo.zhuan.ui.activity.UserNameLoginActivity;
import com.wo.zhuan.ui.activity.WalletDetailActivity;
import com.wo.zhuan.ui.adapter.bean.UsableMoneyBean;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class UsableMoneyHolder extends BaseHolder<UsableMoneyBean> implements View.OnClickListener {
    private final TextView tvValue;

    public UsableMoneyHolder(View itemView) {
        super(itemView);
        findView(R.id.tv_take_cash).setOnClickListener(this);
        tvValue = findView(R.id.tv_value);
        findView(R.id.tv_profit_detail).setOnClickListener(this);
    }

    @Override
    public void bindData(UsableMoneyBean usableMoneyBean) {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            tvValue.setText(String.valueOf(userInfoBean.getBalance()));
        } else {
            tvValue.setText("0.0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_take_cash:
                // The checks run in order, and each later one relies on the earlier ones. With no
                // login the login screen opens. A login without user info posts WalletRefreshEvent
                // so a subscriber can reload it. An empty zhifubao, then an empty phone, each open
                // their bind screen. Only a user with both reaches TakeCashActivity.
                if (UserManager.getInstance().getUserBean() == null) {
                    // The cast needs the row's context to be an Activity; any other context throws
                    // ClassCastException.
                    UserNameLoginActivity.start((Activity) context);
                } else if (UserManager.getInstance().getUserInfo() == null){
                    ToastUtils.showShort("正在重新拉取用户信息");
                    EventBus.getDefault().post(new WalletRefreshEvent());
                } else if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getZhifubao())) {
                    BindZhifubaoActivity.start(context);
                } else if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                    BindPhoneActivity.start(context);
                } else {
                    TakeCashActivity.start(context);
                }
                break;
            case R.id.tv_profit_detail:
                // Profit detail needs only a login, not user info or bound accounts.
                if (UserManager.getInstance().getUserBean() == null) {
                    UserNameLoginActivity.start((Activity) context);
                } else {
                    WalletDetailActivity.start(context, 1);
                }
                break;
        }
    }

}
