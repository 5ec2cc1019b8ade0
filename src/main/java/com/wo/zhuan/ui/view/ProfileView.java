package com.wo.zhuan.ui.view;

/**
 * Shows and reads back the real name and nickname, and supplies the avatar URL.
 */
public interface ProfileView extends BaseView {

    /**
     * 显示真实姓名
     * @param realName
     */
    void showName(String realName);

    /**
     * 获取真实姓名
     * @return
     */
    String getName();

    /**
     * 显示昵称
     * @param nickname
     */
    void showNickname(String nickname);

    /**
     * 获取用户昵称
     * @return
     */
    String getNickname();

    /**
     * 获取用户头像链接
     * @return
     */
    String getAvatarUrl();
}
