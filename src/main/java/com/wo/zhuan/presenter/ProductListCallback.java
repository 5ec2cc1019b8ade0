/*
 * Passes the outcome of a ProductListPresenter query to its view. On success the whole
 * GoodsListResponse goes to showGoodsList, unlike HomeGoodsCallback, which passes only the list;
 * errors go to showGoodsListError.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.GoodsListResponse;
import com.wo.zhuan.api.request.GoodsListSource;

class ProductListCallback implements GoodsListSource.GoodsListCallback {

    final ProductListPresenter owner;

    ProductListCallback(ProductListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(GoodsListResponse goodsListResponse) {
        owner.view.showGoodsList(goodsListResponse);
    }

    @Override
    public void onError(String info) {
        owner.view.showGoodsListError(info);
    }
}
