/*
 * Receives withdrawal records as TakeCashBean items, or an error message if loading them fails.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.TakeCashBean;

import java.util.List;

public interface TakeCashView extends BaseView {

    /**
     * 显示提现记录
     */
    void onCashListLoaded(List<TakeCashBean> records);

    /**
     * 显示提现记录加载错误
     * @param msg
     */
    void onLoadFailed(String msg);
}
