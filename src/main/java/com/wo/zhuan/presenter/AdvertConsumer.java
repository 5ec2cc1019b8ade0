package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.AdvertBean;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Shows the adverts that GoodsPresenter.loadAdverts fetches with the arguments "top" and 3.
 */
class AdvertConsumer implements Consumer<List<AdvertBean>>{

    final GoodsPresenter owner;

    AdvertConsumer(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull List<AdvertBean> bannerBeans) throws Exception {
        owner.view.showAdverts(bannerBeans);
    }
}
