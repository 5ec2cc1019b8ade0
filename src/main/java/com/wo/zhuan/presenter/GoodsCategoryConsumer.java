/*
 * Receives the category list fetched by GoodsPresenter.loadCategories and passes it unchanged to
 * showCategories on the presenter's view; failures of the same request go to
 * GoodsCategoryErrorHandler instead.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.ui.view.HomeView;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class GoodsCategoryConsumer implements Consumer<List<GoodsCategory>>{

    final GoodsPresenter owner;

    GoodsCategoryConsumer(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull List<GoodsCategory> goodsCategories) throws Exception {
        owner.view.showCategories(goodsCategories);
    }
}
