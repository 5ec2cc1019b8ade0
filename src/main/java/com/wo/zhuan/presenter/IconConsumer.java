package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.IconBean;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Shows the icons that GoodsPresenter.loadIcons requests with the position and "android".
 */
class IconConsumer implements Consumer<List<IconBean>>{

    final GoodsPresenter owner;

    IconConsumer(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull List<IconBean> icons) throws Exception {
        owner.view.showIcons(icons);
    }
}
