package com.wo.zhuan.ui.view;

/**
 * Registration form: reads user name, password, confirmation and extension code, then reports
 * success or error.
 */
public interface RegisterView extends BaseView {

    /**
     * 获取新密码
     * @return
     */
    String getPassword();

    /**
     * 显示错误消息
     * @param message
     */
    void onError(String message);

    /**
     * 获取用户名
     * @return
     */
    String getUsername();

    /**
     * 获取推广码
     * @return
     */
    int getExtensionCode();

    /**
     * 获取确认密码
     * @return
     */
    String getConfirmPassword();

    /**
     * 显示注册成功
     * @param result
     */
    void onRegisterSuccess(String result);
}
