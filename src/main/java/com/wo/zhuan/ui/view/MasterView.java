package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.MasterBean;

/**
 * Binds to a master by invite code. Code errors and bind failures have separate callbacks.
 */
public interface MasterView extends BaseView {

    /**
     * 显示师傅信息
     * @param data
     */
    void showMaster(MasterBean data);

    /**
     * 显示绑定成功
     * @param result
     */
    void showBindSuccess(String result);

    /**
     * 显示绑定失败
     * @param message
     */
    void showBindError(String message);

    /**
     * 获取师傅邀请码
     * @return
     */
    String getMasterCode();

    /**
     * 显示师傅邀请码错误
     * @param message
     */
    void showCodeError(String message);
}
