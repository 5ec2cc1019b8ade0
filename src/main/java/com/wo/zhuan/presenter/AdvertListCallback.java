/*
 * Receives the advert list produced by OrderPresenterImpl.loadAdverts and hands it unchanged to
 * the view's showAdverts, reading outer.view at the moment the list arrives.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.AdvertBean;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class AdvertListCallback implements Consumer<List<AdvertBean>> {

    final OrderPresenterImpl outer;

    AdvertListCallback(OrderPresenterImpl outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull List<AdvertBean> adverts) throws Exception {
        outer.view.showAdverts(adverts);
    }
}
