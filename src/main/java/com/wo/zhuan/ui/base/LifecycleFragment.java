/*
 * Publishes each of the fragment's create, start, resume, pause, stop and destroy callbacks as a
 * LifecycleEvent on one BehaviorSubject, so other code can tie its work to this fragment's
 * lifecycle. Because a BehaviorSubject replays its latest value, a late subscriber first receives
 * the most recent event. Every override emits before calling super, so subscribers hear of each
 * stage before the framework handles it.
 */
package com.wo.zhuan.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.wo.zhuan.lifecycle.LifecycleEvent;

/**
 *
 *  用来管理生命周期的subject辅助类
 */
public class LifecycleFragment extends Fragment {

    public final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(LifecycleEvent.CREATE);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.START);

        super.onStart();

    }

    @Override
    public void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.RESUME);

        super.onResume();
    }

    @Override
    public void onPause() {

        lifecycleSubject.onNext(LifecycleEvent.PAUSE);

        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);

        super.onStop();

    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
