/*
 * Counts down in one-second ticks, writes the remaining seconds into a TextView through a format
 * string, and posts a CountdownFinishEvent on EventBus when the count reaches zero. The context
 * and view are held by soft references, and release clears them, after which ticks update nothing
 * and no event is posted.
 */
package com.wo.zhuan.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.event.CountdownFinishEvent;

import java.lang.ref.SoftReference;

/**
 * 倒计时工具类
 */
public class CountdownTimer extends CountDownTimer {

    private static final long TICK_MILLIS = 1000L;
    private static final int DEFAULT_MILLIS = 62000;

    private static  String timeFormat ;

    SoftReference<Context> contextRef;
    SoftReference<TextView> textRef;

    public CountdownTimer(Context context,TextView textView) {
        super(DEFAULT_MILLIS, TICK_MILLIS);
        timeFormat =context.getResources().getString(R.string.daojishi);

        contextRef = new SoftReference<>(context);
        textRef = new SoftReference<>(textView);
    }public CountdownTimer(Context context,TextView textView,String formatStr,int backTime) {
        // Two extra seconds are added because onTick subtracts one second and finishes at zero;
        // for backTime 60 the timer runs 62000 ms and shows about 60 down to 1.
        super((backTime+2)*1000, TICK_MILLIS);
        timeFormat =formatStr;
        contextRef = new SoftReference<>(context);
        textRef = new SoftReference<>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With about 1500 ms left, (1500 - 1000) / 1000 is 0, so the finish branch runs instead of
        // showing 0.
        long shengyushijian = millisUntilFinished - TICK_MILLIS;
        long shengyushijianS = shengyushijian / TICK_MILLIS;
        if (shengyushijianS == 0) {
            postFinishEvent();
            this.cancel();
        } else {
            updateText(shengyushijianS);
        }
    }

    @Override
    public void onFinish() {

    }

    private void updateText(long shengyushijianS) {
        TextView textView = textRef.get();
        if (textView != null) {
            textView.setText(String.format(timeFormat, String.valueOf(shengyushijianS)));
        }
    }

    private void postFinishEvent() {
        Context context = contextRef.get();
        if (context != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CountdownFinishEvent());
            this.cancel();
        }
    }

    public void release() {
        if (contextRef != null) {
            contextRef.clear();
        }
        if (textRef != null) {
            textRef.clear();
        }
    }
}
