package com.wo.zhuan.ui.view;

/**
 * getAmount returns the entered text parsed to a number, so it is compared with the balance and
 * sent as a number.
 */
public interface WithdrawView extends BaseView {


    /**
     * 获取支付账户
     * @return
     */
    String getAlipayAccount();

    /**
     * 获取提现金额
     * @return
     */
    double getAmount();

    /**
     * 获取短信验证码
     * @return
     */
    String getSmsCode();

    /**
     * 显示验证码发送结果
     * @param msg
     */
    void showSmsCodeResult(String msg);


    /**
     * 显示加载错误
     * @param msg
     */
    void showError(String msg);

    /**
     * 获取手机号
     * @return
     */
    String getPhone();

    /**
     * 显示提现错误
     * @param msg
     */
    void onTakeCashError(String msg);

    /**
     * 显示提现成功
     * @param msg
     */
    void onTakeCashSuccess(String msg);
}
