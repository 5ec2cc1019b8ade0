package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.OrderItemBean;

import java.util.List;

/**
 * Orders and adverts are shown separately; onOrdersFailed covers order loading failures.
 */
public interface OrderView extends BaseView {

    /**
     * 显示订单数据
     * @param data
     */
    void onOrdersLoaded(List<OrderItemBean> data);

    /**
     * 显示订单加载失败
     * @param msg
     */
    void onOrdersFailed(String msg);

    /**
     * 显示广告信息
     * @param adverts
     */
    void showAdverts(List<AdvertBean> adverts);

    void showAdvertError(String msg);
}
