package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.req.UserBean;

/**
 * WeChat login (LoginActivity): the platform profile read by presenter/OauthLoginPresenter, then the
 * saved user or the error.
 */
public interface OauthLoginView extends BaseView {


    /**
     * 获取手机号
     * @return
     */
    String getPhoneNumber();

    /**
     * 获取短信验证码
     * @return
     */
    String getVerifyCode();

    /**
     * 获取用户密码
     * @return
     */
    String getPassword();

    /**
     * 获取openid
     * @return
     */
    String getOpenId();

    /**
     * 获取登录类型
     * @return
     */
    String getLoginType();

    /**
     * 获取昵称
     * @return
     */
    String getUsername();

    /**
     * 获取头像
     * @return
     */
    String getHeadImg();

    /**
     * 获取unionid
     * @return
     */
    String getUnionId();

    /**
     * 显示用户信息
     * @param bean
     */
    void saveUser(UserBean bean);

    /**
     * 显示登录失败错误
     * @param limit
     */
    void showError(String limit);
}
