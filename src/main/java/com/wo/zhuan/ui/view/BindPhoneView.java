package com.wo.zhuan.ui.view;

/**
 * Phone binding (BindPhonePresenter): reads the phone number and SMS code, shows the code request
 * and the bind result.
 */
public interface BindPhoneView extends BaseView {

    /**
     * 获取手机号
     * @return
     */
    String getPhone();

    /**
     * 获取短信验证码
     * @return
     */
    String getSmsCode();

    /**
     * 显示验证码已发送
     * @param result
     */
    void showMsgCode(String result);

    /**
     * 显示验证码发送失败
     * @param message
     */
    void showMsgCodeError(String message);

    /**
     * 显示手机绑定成功
     * @param result
     */
    void showBindPhoneSuccess(String result);

    /**
     * 显示手机绑定失败
     * @param message
     */
    void showError(String message);
}
