/*
 * Receives past withdrawal records, typed as IncomeBean like IncomeView's records, or an error
 * message when loading fails.
 */
package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.IncomeBean;

import java.util.List;

public interface WithdrawRecordView extends BaseView {

    /**
     * 显示历史提现记录
     * @param data
     */
    void showIncome(List<IncomeBean> data);

    /**
     * 显示提现记录加载错误
     * @param msg
     */
    void showLoadError(String msg);
}
