package com.wo.zhuan.ui.view;

/**
 * Account binding: reads the entered account and real name, shows stored values, and reports the
 * bind result.
 */
public interface AccountView extends BaseView {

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
     * 获取支付宝账户
     * @return
     */
    String getAlipayAccount();

    /**
     * 获取真实姓名
     * @return
     */
    String getRealName();

    /**
     * 获取原支付宝账户，更换绑定时填写
     * @return
     */
    String getOldAccount();

    /**
     * 显示支付宝账户信息
     * @param account
     */
    void showAlipayAccount(String account);

    /**
     * 显示真实姓名
     * @param realName
     */
    void showRealName(String realName);
}
