/*
 * Publishes each lifecycle step on a BehaviorSubject, keeps the activity in ActivityTaskManager
 * from onCreate to onDestroy, reports resume and pause to MobclickAgent, and can register with the
 * default EventBus. Every callback emits its event before calling super. Because a BehaviorSubject
 * replays its latest value, a late subscriber first receives the stage the activity is already in.
 */
package com.wo.zhuan.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wo.zhuan.base.ActivityTaskManager;
import com.wo.zhuan.lifecycle.LifecycleEvent;

import org.greenrobot.eventbus.EventBus;

public class RxActivity extends AppCompatActivity {

    public final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        ActivityTaskManager.getInstance().addActivity(this);
        // Subclasses opt in by overriding isEventBusEnabled; it must return the same value here
        // and in onDestroy so register and unregister stay paired.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out first, while the activity is still in ActivityTaskManager and any
        // EventBus registration is still active.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
        ActivityTaskManager.getInstance().removeActivity(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean isEventBusEnabled() {
        return false;
    }



    public void closePage() {
        finish();
    }

    public io.reactivex.subjects.BehaviorSubject<LifecycleEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
