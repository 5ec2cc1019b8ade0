package com.wo.zhuan.ui.view;

/**
 * Change nickname (UpdateNickNameActivity): supplies the new nickname, shows the result or error.
 */
public interface NicknameView extends BaseView {

    /**
     * 获取新昵称
     * @return
     */
    String getNickName();

    /**
     * 显示昵称修改成功
     * @param info
     */
    void onNickNameUpdated(String info);

    /**
     * 显示昵称修改失败
     * @param message
     */
    void onNickNameError(String message);
}
