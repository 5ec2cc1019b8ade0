/*
 * Presenter contract for running a goods query from a request bean.
 */
package com.wo.zhuan.mvp;

import com.wo.zhuan.model.beans.req.GoodsQueryBean;

public interface GoodsQueryPresenter extends Presenter{
    void queryGoods(GoodsQueryBean requestBean);
}
