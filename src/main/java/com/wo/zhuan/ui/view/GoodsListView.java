/*
 * Receives a loaded goods list response, or an error text when loading fails.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.GoodsListResponse;

public interface GoodsListView extends BaseView {

    /**
     * 显示商品列表
     * @param list
     */
    void showGoodsList(GoodsListResponse list);

    void showGoodsListError(String info);
}
