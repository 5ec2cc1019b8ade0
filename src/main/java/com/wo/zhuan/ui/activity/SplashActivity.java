/*
 * Launch screen: once the has_splash preference is true it shows a countdown leading to
 * MainActivity. Otherwise it shows a three-page guide whose last page carries an intent to
 * MainActivity. The countdown reports completion as a CountdownFinishEvent on the event bus, and
 * the jump button can skip ahead. jumpToMain's jumped flag stops the two from starting
 * MainActivity twice, and onDestroy releases the event bus registration, the timer and the guide
 * view.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.event.CountdownFinishEvent;
import com.wo.zhuan.ui.adapter.bean.BannerBean;
import com.wo.zhuan.ui.adapter.bean.BannerItemBean;
import com.wo.zhuan.util.CountdownTimer;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.widget.SplashView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
public class SplashActivity extends Activity implements View.OnClickListener {

    public static final String KEY_HAS_SPLASH = "has_splash";
    private CountdownTimer countDown;
    private SplashView splashView;
    /**
     * Set on the first jump, so a countdown event arriving after a button press, or a press after
     * the event, is ignored.
     */
    private boolean jumped = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The guide is shown while has_splash is false or missing; this class only reads the flag.
        if (Prefs.getBoolean(KEY_HAS_SPLASH, false)) {
            // 显示倒计时
            showCountdown();
        } else {
            // 显示引导图
            getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.white));
            // The guide path never registers on the event bus or creates a timer, so countDown
            // stays null there.
            showGuide();
        }

    }


    private void showGuide() {
        ViewStub leadStub = (ViewStub) findViewById(R.id.layout_new);
        leadStub.inflate();

        splashView = (SplashView) findViewById(R.id.layout_vp);
        BannerBean bannerBean = new BannerBean();
        List<BannerItemBean> bannerItemBeen = new ArrayList<>();
        bannerItemBeen.add(new BannerItemBean(R.drawable.splash_1));
        bannerItemBeen.add(new BannerItemBean(R.drawable.splash_2));
        BannerItemBean itemBean = new BannerItemBean(R.drawable.splash_3);
        // Only the last of the three guide pages gets an intent, so that page leads to
        // MainActivity.
        itemBean.setIntent(new Intent(SplashActivity.this, MainActivity.class));
        bannerItemBeen.add(itemBean);
        bannerBean.setBinderItems(bannerItemBeen);
        splashView.setData(bannerBean);
    }

    private void showCountdown() {
        ViewStub stub = (ViewStub) findViewById(R.id.layout_count);
        stub.inflate();
        // Registration happens only on the countdown path, which is why onDestroy unregisters only
        // when countDown exists.
        EventBus.getDefault().register(this);
        TextView jump = (TextView) findViewById(R.id.jump);
        // The timer starts from 3 and writes into the jump text using the jump_format string.
        countDown = new CountdownTimer(this, jump, getString(R.string.jump_format), 3);
        countDown.start();
        jump.setOnClickListener(this);
    }


    private void jumpToMain() {
        if (!jumped) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
        jumped = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountdownFinishEvent event) {
        jumpToMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            EventBus.getDefault().unregister(this);
            countDown.release();
        }
        if (splashView != null) {
            // Releases the guide view's resources when it was created.
            splashView.clear();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump://jump to main page
                jumpToMain();
                break;
        }


    }
}
