/*
 * Binds the wallet card of a MoneyBean: bindUserInfo fills today's profit, yearly rate, total
 * profit, balance and deposit from the bean's user info, and sets the prompt layout's visibility.
 * Today's profit counts up from zero through a NumberEvaluator that writes straight into
 * todayProfitView. Clicks on the card's views are routed by view id to login, withdrawal, wallet
 * detail, income info and red-packet screens; the top-left view calls the ActionCallback from
 * setMoneyCallback once a user is logged in. Login state is read from the UserManager singleton on
 * every click, not cached in the holder.
 */
package com.wo.zhuan.f.a.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.callback.ActionCallback;
import com.wo.zhuan.ui.activity.BindPhoneActivity;
import com.wo.zhuan.ui.activity.BindZhifubaoActivity;
import com.wo.zhuan.ui.activity.LoginActivity;
import com.wo.zhuan.ui.activity.QiangHongBaoActivity;
import com.wo.zhuan.ui.activity.TakeCashActivity;
import com.wo.zhuan.ui.activity.UnderstandIncomeActivity;
import com.wo.zhuan.ui.activity.UserNameLoginActivity;
import com.wo.zhuan.ui.activity.WalletDetailActivity;
import com.wo.zhuan.ui.adapter.bean.MoneyBean;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.widget.TextTextViewItem;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 存款卡
 * 抽红包
 */
public class MoneyViewHolder extends BaseHolder<MoneyBean> implements View.OnClickListener {
    /**
     * Package-private so NumberEvaluator can write each animated value into it.
     */
    final TextView todayProfitView;
    private final TextView yearProfitView;
    private final TextTextViewItem totalProfitItem;
    private final TextTextViewItem usableMoneyItem;
    private final TextTextViewItem depositItem;
    private final View infoLayout;
    private final TextView promptView;
    private final ImageView redPacketView;
    /**
     * Built on the first shakeAnimate call and reused after that, so arguments of later calls have
     * no effect.
     */
    private AnimationSet animationSet;
    private ActionCallback moneyCallback;

    public void setMoneyCallback(ActionCallback moneyCall) {
        this.moneyCallback = moneyCall;
    }

    public MoneyViewHolder(View itemView) {
        super(itemView);
        todayProfitView = findView(R.id.tv_today_profit);
        yearProfitView = findView(R.id.tv_year_profit_percent);
        totalProfitItem = findView(R.id.tt_total_profit);
        usableMoneyItem = findView(R.id.tt_useable_money);
        depositItem = findView(R.id.tt_toal_deposit);
        infoLayout = findView(R.id.fl_info);
        promptView = findView(R.id.tv_prompt_info);
        redPacketView = findView(R.id.img_red);

        findView(R.id.tv_take_cash).setOnClickListener(this);
        findView(R.id.tv_take_cash).setOnClickListener(this);
        findView(R.id.tv_profit_detail).setOnClickListener(this);
        findView(R.id.tv_update_profit).setOnClickListener(this);
        totalProfitItem.setOnClickListener(this);
        usableMoneyItem.setOnClickListener(this);
        depositItem.setOnClickListener(this);
        findView(R.id.ll_top_left).setOnClickListener(this);
        redPacketView.setOnClickListener(this);
    }

    @Override
    public void bindData(MoneyBean moneyBean) {
        // Only the bean's userInfoBean is used.
        bindUserInfo(moneyBean.userInfoBean);
    }

    private void bindUserInfo(UserInfoBean bean) {
        // A null user info becomes a fresh bean, so the getters below run instead of throwing.
        UserInfoBean userInfoBean = bean == null ? new UserInfoBean() : bean;
        showTodayProfit(userInfoBean.getDailyRebate());
        updateInfoVisibility();
        // An empty rate keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(userInfoBean.getYearRate())) {
            yearProfitView.setText(userInfoBean.getYearRate());
        }
        // A total of 0 shows "200.0", not "200", since the ternary widens the int branch to
        // double; a total of 35.5 shows "35.5".
        double zongzichan = new BigDecimal(String.valueOf(userInfoBean.getOrderTotalPrice())).doubleValue();
        depositItem.setValue(String.valueOf(zongzichan == 0 ? 200 : zongzichan));
        totalProfitItem.setValue(String.valueOf(userInfoBean.getRebate()));
        usableMoneyItem.setValue(String.valueOf(userInfoBean.getBalance()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                if (UserManager.getInstance().getUserInfo() == null) {
                    // The context must be an Activity here, or the cast throws.
                    LoginActivity.start((Activity) context);
                } else {
                    moneyCallback.onDone();
                }
                break;
            //提现
            case R.id.tv_take_cash:
                // Each check runs only if the earlier ones pass: no user bean opens login, missing
                // user info posts a WalletRefreshEvent to reload it, then empty getZhifubao and
                // phone values each open their binding screen before withdrawal is allowed.
                if (UserManager.getInstance().getUserBean() == null) {
                    UserNameLoginActivity.start((Activity) context);
                } else if (UserManager.getInstance().getUserInfo() == null) {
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
            //收益明细
            case R.id.tv_profit_detail:

            // tv_profit_detail has no break and falls through to here, so it opens the same detail
            // page, index 0.
            case R.id.tt_total_profit:
                WalletDetailActivity.start(context, 0);
                break;
            //可用余额
            case R.id.tt_useable_money:
                WalletDetailActivity.start(context, 1);
                break;
            //总资产
            case R.id.tt_toal_deposit:
                WalletDetailActivity.start(context, 2);
                break;
            //了解更多
            case R.id.tv_update_profit:
                UnderstandIncomeActivity.start(context);
                break;
            case R.id.img_red:
                context.startActivity(new Intent(context, QiangHongBaoActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 更新信息的可视性
     */
    private void updateInfoVisibility() {
        // Reads the holder's data field, not the argument of bindUserInfo: hidden for a logged-in
        // user with no info loaded or with a positive daily rebate, shown otherwise, e.g. when
        // logged out.
        if (UserManager.getInstance().getUserBean() != null && data.userInfoBean == null) {
            infoLayout.setVisibility(View.GONE);
        } else if (data.userInfoBean != null && data.userInfoBean.getDailyRebate()>0) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示日汇钱
     * @param todayProfit 今日收益
     */
    private void showTodayProfit(double todayProfit) {
        // Zero or negative profit is shown as "0.0" without animation.
        if (todayProfit <= 0) {
            todayProfitView.setText("0.0");
            return;
        }
        // ValueAnimator.ofObject has no target, so the only visible effect is NumberEvaluator
        // writing each value from 0.0 to the profit over 800 ms into todayProfitView.
        ValueAnimator animator = ObjectAnimator.ofObject(new NumberEvaluator(this), 0.0, todayProfit);
        animator.setDuration(800).start();
    }

    public void refresh() {

    }

    /**
     * 图标抖动动画
     *
     * @param imageView    图标
     * @param scaleSmall   最小缩放比例
     * @param scaleLarge   最大缩放比例
     * @param shakeDegrees 震动角度
     * @param duration     动画时长
     */
    private void shakeAnimate(View imageView, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        if (imageView == null) return;
        if (animationSet == null) {
            // The four-argument ScaleAnimation pivots at the view's top-left corner, while the
            // rotation pivots at its centre.
            Animation scaleAnim = new ScaleAnimation(scaleSmall, scaleLarge, scaleSmall, scaleLarge);
            Animation rotateAnim = new RotateAnimation(-shakeDegrees, shakeDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);

            scaleAnim.setDuration(duration);
            // Each rotation pass takes a tenth of the duration and reverses 10 times, 11 passes in
            // all; a 1000 ms duration gives 100 ms swings over 1100 ms.
            rotateAnim.setDuration(duration / 10);
            rotateAnim.setRepeatMode(Animation.REVERSE);
            rotateAnim.setRepeatCount(10);

            animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnim);
            animationSet.addAnimation(rotateAnim);
            animationSet.setInterpolator(new LinearInterpolator());
        }
        imageView.startAnimation(animationSet);
    }
}
