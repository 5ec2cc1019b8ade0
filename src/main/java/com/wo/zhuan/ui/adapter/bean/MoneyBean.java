/*
 * Exposes a single public UserInfoBean, null until assigned.
 */
package com.wo.zhuan.ui.adapter.bean;

import com.wo.zhuan.model.beans.res.UserInfoBean;

public class MoneyBean {
    public UserInfoBean userInfoBean;
}
