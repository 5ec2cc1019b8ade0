package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.NoticeResponse;
import com.wo.zhuan.model.beans.res.UserInfoBean;

/**
 * User info and notice have show and error callbacks; wallet and invite only report errors here.
 */
public interface MineView extends BaseView {

    /**
     * 显示用户信息
     * @param data
     */
    void showUserInfo(UserInfoBean data);

    /**
     * 显示用户信息加载错误
     * @param msg
     */
    void showUserError(String msg);

    /**
     * 显示公告信息
     * @param result
     */
    void showNotice(NoticeResponse result);

    /**
     * 显示公告加载错误
     * @param msg
     */
    void showNoticeError(String msg);

    /**
     * 显示钱包信息加载错误
     * @param msg
     */
    void showWalletError(String msg);

    /**
     * 显示邀请码信息加载错误
     * @param msg
     */
    void showInviteError(String msg);
}
