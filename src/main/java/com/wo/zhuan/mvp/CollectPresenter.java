package com.wo.zhuan.mvp;

/**
 * GoodsCollectPresenterImpl sends this value to getFanli as given.
 */
public interface CollectPresenter extends Presenter {
    void collect(String goodsId);
}
