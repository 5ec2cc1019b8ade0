/*
 * Event posted by UserManager.saveUserInfo, holding the newly saved profile, or null when the
 * profile was cleared.
 */
package com.wo.zhuan.event;

import com.wo.zhuan.model.beans.res.UserInfoBean;

public class UserInfoEvent {

    private UserInfoBean userInfo;

    public UserInfoEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
