package com.wo.zhuan.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.mvp.Presenter;
import com.wo.zhuan.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply a non-zero layout id and initViews; the presenter is detached and cleared in
 * onDestroy.
 */
public abstract class BaseFragment<P extends Presenter> extends LifecycleFragment  {
    public P presenter;

    protected View rootView;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is only non-null between onAttach and onDetach; showLoadingDialog needs it set.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // This check runs even when createCustomView supplies the view, so getLayoutId must never
        // return 0.
        if (getLayoutId() == 0)
            throw new IllegalArgumentException("layout res id not given");

        // 兼容自定义View需求
        if(createCustomView() == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);

            // The view is made again when the fragment comes back (back stack, detach and attach)
            // without an onDestroy between, and by then it is already registered.
            if(useEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            // createCustomView is invoked twice here, so an override should tolerate being called
            // again and return the view to use.
            rootView = createCustomView();
        }

        initViews(savedInstanceState);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    // 兼容自定义View需求
    public View createCustomView() {
        return null;
    }


    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        // super runs first, so LifecycleFragment emits DESTROY before the presenter is detached.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        presenter =null;
        if(useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public io.reactivex.subjects.BehaviorSubject<LifecycleEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }


    private LoadingDialog loadingDialog;

    public void showLoading() {
    }

    public void showLoadingDialog() {
        if(loadingDialog==null) {
            loadingDialog = new LoadingDialog(context, false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returning true registers this fragment with EventBus in its first onCreateView and
     * unregisters it in onDestroy.
     */
    protected boolean useEventBus() {
        return false;
    }
}
