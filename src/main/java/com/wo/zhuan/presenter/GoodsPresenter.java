/*
 * Drives the home screen's four loads: categories, goods pages, adverts and icons. Three of them
 * call the API service directly and bind the call to the view's lifecycle subject up to DESTROY.
 * Each of those subscribes a success consumer and an error handler that hold this presenter and
 * write to its view. Goods pages instead go through a GoodsListSourceProxy with HomeGoodsCallback.
 * The loads share only the view and the proxy, so they may be called in any order.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.api.request.GoodsListSourceProxy;
import com.wo.zhuan.mvp.HomePresenter;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.GoodsQueryBean;
import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.model.beans.res.IconBean;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.view.HomeView;

import java.util.List;

public class GoodsPresenter extends BasePresenter<HomeView> implements HomePresenter{

    /**
     * One proxy is created per presenter and reused for every loadGoods call.
     */
    private final GoodsListSourceProxy goodsModel = new GoodsListSourceProxy();


    public GoodsPresenter(HomeView rootView) {
        super(rootView);
    }

    @Override
    public void loadCategories() {
        RetrofitClient.getApiService().getCategories().compose(RxUtils.<List<GoodsCategory>>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new GoodsCategoryConsumer(this), new GoodsCategoryErrorHandler(this));
    }

    @Override
    public void loadGoods(int page) {
        GoodsQueryBean goodsQueryBean = new GoodsQueryBean();
        goodsQueryBean.setPage(page);
        goodsQueryBean.setCatname("");
        // The proxy is given the view's lifecycle subject itself rather than a composed stream,
        // and it answers through HomeGoodsCallback's onSuccess or onError.
        goodsModel.query(goodsQueryBean, view.getLifecycleSubject(), new HomeGoodsCallback(this));
    }

    @Override
    public void loadAdverts(String position) {
        RetrofitClient.getApiService().getAdverts("top", 3).compose(RxUtils.<List<AdvertBean>>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new AdvertConsumer(this), new AdvertErrorHandler(this));
    }

    @Override
    public void loadIcons(String position) {
        // Icons are requested for the given position with "android". Errors go to
        // IconErrorHandler, which calls showIconError.
        RetrofitClient.getApiService().getIcons(position, "android").compose(RxUtils.<List<IconBean>>bindLifecycle(
                view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new IconConsumer(this), new IconErrorHandler(this));
    }
}
