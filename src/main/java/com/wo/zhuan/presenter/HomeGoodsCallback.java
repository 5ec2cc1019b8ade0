package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.GoodsListResponse;
import com.wo.zhuan.api.request.GoodsListSource;

/**
 * Receives goods pages requested by GoodsPresenter.loadGoods. The response list is shown as is,
 * and errors go to showGoodsError.
 */
class HomeGoodsCallback implements GoodsListSource.GoodsListCallback {

    final GoodsPresenter owner;

    HomeGoodsCallback(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(GoodsListResponse goodsListResponse) {
        owner.view.showGoods(goodsListResponse.getList());
    }

    @Override
    public void onError(String info) {
        owner.view.showGoodsError(info);
    }
}
