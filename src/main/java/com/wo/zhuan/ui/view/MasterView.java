package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.MasterBean;

/**
 * Binds to a master by invite code. Master-query errors and bind failures have separate callbacks.
 */
public interface MasterView extends BaseView {

    /**
     * 显示师傅信息
     * @param data
     */
    void showMasterInfo(MasterBean data);

    /**
     * 显示绑定成功
     * @param result
     */
    void showSetMasterSuccess(String result);

    /**
     * 显示绑定失败
     * @param message
     */
    void showSetMasterError(String message);

    /**
     * 获取师傅邀请码
     * @return
     */
    String getExtensionCode();

    /**
     * 显示师傅信息查询错误
     * @param message
     */
    void showError(String message);
}
