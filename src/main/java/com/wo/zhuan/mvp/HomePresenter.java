/*
 * Home presenter contract: adverts and icons by position, categories, and goods by page.
 */
package com.wo.zhuan.mvp;

public interface HomePresenter extends Presenter {
    void loadAdverts(String position);

    void loadIcons(String position);

    void loadCategories();

    void loadGoods(int page);
}
