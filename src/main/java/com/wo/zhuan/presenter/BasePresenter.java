/*
 * Holds the view that every callback reaches as outer.view: the constructor attaches it and then
 * starts the presenter, and detach sets it back to null.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.Presenter;
import com.wo.zhuan.ui.view.BaseView;

/**
 * @param <V> Presenter类型的视图
 */
public class BasePresenter<V extends BaseView> implements Presenter {

    /**
     * View接口类型的引用
     */
    protected V view;

    /**
     * attachView precedes start so a start override can use view, but subclass field initializers
     * have not run yet while start runs here.
     */
    public BasePresenter(V rootView) {
        attachView(rootView);
        start();
    }

    /**
     * 需要在attachView之后调用，否则无法获取到view对象
     */
    @Override
    public void start() {

    }

    /**
     * 建立View对象和Presenter对象之间的关联
     */
    public void attachView(V rootView) {
        view = rootView;
    }

    /**
     * 销毁View对象和Presenter之间的关联
     */
    @Override
    public void detach() {
        view = null;
    }

}
