/*
 * Runs goods queries for a product list screen. The caller supplies the full GoodsQueryBean, which
 * is handed with the view's lifecycle subject to this presenter's GoodsListSourceProxy, and each
 * query gets a new ProductListCallback for its result.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.api.request.GoodsListSourceProxy;
import com.wo.zhuan.mvp.GoodsQueryPresenter;
import com.wo.zhuan.model.beans.req.GoodsQueryBean;
import com.wo.zhuan.ui.view.GoodsListView;

public class ProductListPresenter extends BasePresenter<GoodsListView> implements GoodsQueryPresenter {

    private final GoodsListSourceProxy goodsModel = new GoodsListSourceProxy();

    public ProductListPresenter(GoodsListView rootView) {
        super(rootView);
    }

    @Override
    public void queryGoods(GoodsQueryBean productQueryBean) {
        goodsModel.query(productQueryBean, view.getLifecycleSubject(), new ProductListCallback(this));
    }


}
