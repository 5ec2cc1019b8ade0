package com.wo.zhuan.ui.view;

import com.wo.zhuan.model.beans.res.NoticeResponse;
import com.wo.zhuan.model.beans.res.UserInfoBean;

/**
 * User info, notices and the daily sign-in each have a result and an error callback.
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
    void showRefreshError(String msg);

    /**
     * 显示公告信息
     * @param result
     */
    void showNotice(NoticeResponse result);

    /**
     * 显示公告加载错误
     * @param msg
     */
    void onNoticeFailed(String msg);

    /**
     * 显示签到结果
     * @param msg
     */
    void onSignSuccess(String msg);

    /**
     * 显示签到错误
     * @param msg
     */
    void onSignError(String msg);
}
