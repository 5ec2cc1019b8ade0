package com.wo.zhuan.mvp;

/**
 * GoodsCollectPresenterImpl sends this value to collectGoods as given.
 */
public interface CollectPresenter extends Presenter {
    void collect(String categoryId);
}
