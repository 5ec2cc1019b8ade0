package com.wo.zhuan.ui.view;

/**
 * getAmount returns entered text while getBalance is a double, so the amount must be parsed before
 * comparing.
 */
public interface WalletView extends BaseView {


    /**
     * 获取支付账户
     * @return
     */
    String getAccount();

    /**
     * 获取提现金额
     * @return
     */
    String getAmount();

    /**
     * 获取提现余额
     * @return
     */
    double getBalance();

    /**
     * 显示提现余额
     * @param balance
     */
    void showBalance(String balance);


    /**
     * 显示加载错误
     * @param msg
     */
    void showWalletError(String msg);

    /**
     * 获取真实姓名
     * @return
     */
    String getRealName();

    /**
     * 显示提现错误
     * @param msg
     */
    void showWithdrawError(String msg);

    /**
     * 显示提示错误
     * @param msg
     */
    void showTipError(String msg);
}
