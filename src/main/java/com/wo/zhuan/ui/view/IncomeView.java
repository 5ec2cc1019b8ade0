/*
 * Receives the loaded income records as a list, or an error message when loading fails.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.IncomeBean;

import java.util.List;

public interface IncomeView extends BaseView {

    /**
     * 显示收益数据
     * @param data
     */
    void onIncomeLoaded(List<IncomeBean> data);

    /**
     * 显示收益加载错误
     * @param msg
     */
    void onLoadError(String msg);
}
