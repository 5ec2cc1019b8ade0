/*
 * Caches the login bean and the profile bean in memory and stores each one as Gson JSON in Prefs.
 * The getters reload from Prefs whenever the cached field is null. The user name is stored in
 * Prefs only. Saving or clearing the profile also posts a UserInfoEvent on the default EventBus.
 */
package com.wo.zhuan.base;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 用户信息管理的帮助类
 */
public class UserManager {

    /**
     * 用户信息
     */
    private static final String KEY_USER_BEAN = "user_bean";

    /**
     * 用户的名字
     */
    private static final String KEY_USER_NAME = "user_name";

    /**
     * 用户的个人信息
     */
    private static final String KEY_USER_INFO_BEAN = "user_info_bean";

    private static final UserManager instance = new UserManager();


    /**
     * A null value here means the next getUserBean call reads from Prefs again.
     */
    private UserBean userBean;

    private UserInfoBean userInfoBean ;

    public static UserManager getInstance() {

        return instance;

    }

    /**
     * 保存用户登录的信息
     */
    public void saveUserBean(UserBean userBean) {

        this.userBean = userBean;

        // With a null argument only the cache is cleared and the stored JSON is kept, so
        // getUserBean reads the old bean back. Use clearUserBean to remove both.
        if (userBean != null) {

            String userStr = new Gson().toJson(userBean);

            Prefs.setString(KEY_USER_BEAN, userStr);

        }

    }

    // 清空用户的Bean对象
    public void clearUserBean() {
        Prefs.setString( KEY_USER_BEAN, null );
        userBean = null ;
    }

    /**
     * 获取用户的登录信息
     */
    public UserBean getUserBean() {

        // If nothing is stored, Gson returns null for a null string. If the JSON is malformed, the
        // exception is printed and the field stays null, so each later call parses it again.
        if (userBean == null) {

            String userStr = Prefs.getString(KEY_USER_BEAN, null);

            try {

                userBean = new Gson().fromJson(userStr, UserBean.class);

            } catch (JsonSyntaxException e) {

                e.printStackTrace();

            }

        }

        return userBean;

    }

    /**
     * 保存用户的名字信息
     */
    public void saveUserName(String username) {

        Prefs.setString(KEY_USER_NAME, username);

    }

    /**
     * 获取用户的名字信息
     */
    public String getUserName() {

        // Returns an empty string, not null, when no name has been saved.
        return Prefs.getString(KEY_USER_NAME, "");

    }

    /**
     * 保存用户的个人信息
     */
    public void saveUserInfo(UserInfoBean userInfoBean) {

        this.userInfoBean = userInfoBean ;

        String userStr = null ;

        if( this.userInfoBean != null ){

            userStr = new Gson().toJson(this.userInfoBean) ;

        }

        LogUtil.log( "发送个人信息变更通知" );

        // A null profile is written as null in place of JSON.
        Prefs.setString( KEY_USER_INFO_BEAN, userStr) ;

        // Posted after the value is stored, with the argument itself, so subscribers also see
        // clears as a null profile.
        EventBus.getDefault().post( new UserInfoEvent( userInfoBean ) );

    }

    // 清空用户的个人信息
    public void clearUserInfo(){

        // Going through saveUserInfo means clearing also posts the change event.
        saveUserInfo( null );

    }

    /**
     * 获取用户的个人信息
     */
    public UserInfoBean getUserInfo(){

        // Same lazy reload as getUserBean: a missing or malformed value leaves the field null.
        if( userInfoBean == null ){

            String userStr = Prefs.getString( KEY_USER_INFO_BEAN, null );

            try {

                userInfoBean = new Gson().fromJson(userStr, UserInfoBean.class );

            } catch (JsonSyntaxException e) {

                e.printStackTrace();

            }
        }

        return userInfoBean ;

    }

}
