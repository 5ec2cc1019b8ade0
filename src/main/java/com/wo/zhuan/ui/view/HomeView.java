/*
 * Home screen contract with four separate sections: adverts, icons, goods categories and goods.
 * Each section has its own show callback and its own error callback, so a failure in one section
 * is reported apart from the others.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.model.beans.res.IconBean;

import java.util.List;

public interface HomeView extends BaseView {

    /**
     * 显示广告
     * @param adverts
     */
    void showAdverts(List<AdvertBean> adverts);

    /**
     * Error text for the advert request only.
     */
    void showAdvertError(String msg);

    /**
     * 显示图标信息
     * @param icons
     */
    void showIcons(List<IconBean> icons);

    void showIconError(String msg);

    /**
     * 显示种类分类
     * @param categories
     */
    void showCategories(List<GoodsCategory> categories);

    void showCategoryError(String msg);

    /**
     * 显示首页商品
     * @param goods
     */
    void showGoods(List<GoodsItemBean> goods);

    void showGoodsError(String msg);
}
