/*
 * Presenter contract to load adverts for a position and orders by status.
 */
package com.wo.zhuan.mvp;

public interface OrderPresenter extends Presenter {
    void loadAdverts(String position);

    void loadOrders(String status);
}
