/*
 * Betting screen. Its top bar shows a fixed period title and, on the right, an icon plus countdown
 * text built from the daojishi_guess string resource and a fixed value.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.util.DensityUtil;

/**
 * 投注
 */
public class Xinyun28BettingActivity extends TopBarActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, Xinyun28BettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_guess_betting);
        initViews();
        setupListeners();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "第8312期"));

        Drawable drawable = getResources().getDrawable(R.drawable.daojishi_guess);
        // 17dp and 4dp are converted to pixels because bounds and padding take pixels. Without
        // bounds, setCompoundDrawables would draw nothing.
        int iconSize = DensityUtil.dip2px(this, 17);
        drawable.setBounds(0, 0, iconSize, iconSize);
        // rightTitleView is only bound by applyTopBarSetting when the top bar is shown, so these
        // lines must come after that call.
        rightTitleView.setCompoundDrawablePadding(DensityUtil.dip2px(this, 4));
        rightTitleView.setCompoundDrawables(drawable, null, null, null);
        // This overload takes the size in sp.
        rightTitleView.setTextSize(14);
        rightTitleView.setText(formatCountdown("1234"));

    }

    private void setupListeners() {
    }

    /**
     * 设置标题 倒计时
     *
     * @param times 倒计时
     */
    private Spanned formatCountdown(String times) {
        // The resource is used as a format pattern: times is substituted into it, and the result
        // is parsed as HTML, so any markup in the resource styles the countdown.
        return Html.fromHtml(String.format(getResources().getString(R.string.daojishi_guess), times));
    }
}
