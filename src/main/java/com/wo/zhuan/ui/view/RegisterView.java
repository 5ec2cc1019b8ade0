package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.req.UserBean;

/**
 * Registration form. Password and confirmation are read separately, and failures go to
 * showRegisterError.
 */
public interface RegisterView extends BaseView {


    /**
     * 获取手机号
     * @return
     */
    String getPhone();

    /**
     * 获取短信验证码
     * @return
     */
    String getCode();

    /**
     * 获取用户密码
     * @return
     */
    String getPassword();

    /**
     * 获取验证密码
     * @return
     */
    String getConfirmPassword();

    /**
     * 获取邀请码
     * @return
     */
    String getInviteCode();

    /**
     * 显示用户信息
     * @param bean
     */
    void showUser(UserBean bean);

    /**
     * 显示注册失败错误
     * @param limit
     */
    void showRegisterError(String limit);
}
