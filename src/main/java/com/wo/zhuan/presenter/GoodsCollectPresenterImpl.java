package com.wo.zhuan.presenter;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.mvp.CollectPresenter;
import com.wo.zhuan.ui.view.SwitchView;

/**
 * Collect requests are tied to the view's DESTROY lifecycle event.
 */
public class GoodsCollectPresenterImpl extends BasePresenter<SwitchView> implements CollectPresenter {
    public GoodsCollectPresenterImpl(SwitchView rootView) {
        super(rootView);
    }

    /**
     * goodsId is sent as given, with no check for null or empty. The result goes to
     * CollectResultConsumer or CollectErrorHandler.
     */
    @Override
    public void collect(String goodsId) {

        RetrofitClient.getApiService()
                .getFanli(goodsId)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new CollectResultConsumer(this), new CollectErrorHandler(this));
    }
}
