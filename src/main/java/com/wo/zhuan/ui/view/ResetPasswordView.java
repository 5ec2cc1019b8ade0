package com.wo.zhuan.ui.view;

/**
 * Reads phone, code, code type and new password, then reports success or error.
 */
public interface ResetPasswordView extends BaseView {

    /**
     * 获取新密码
     * @return
     */
    String getPassword();

    /**
     * 显示错误消息
     * @param message
     */
    void showResetError(String message);

    /**
     * 获取手机号
     * @return
     */
    String getUsername();

    /**
     * 获取验证码类型
     * @return
     */
    int getType();

    /**
     * 获取验证码
     * @return
     */
    String getCode();

    /**
     * 显示重设密码成功
     * @param result
     */
    void showResetSuccess(String result);
}
