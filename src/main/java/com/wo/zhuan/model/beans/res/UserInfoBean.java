/*
 * Holds a user's identity, contact and payment details as strings and the money figures as
 * doubles. Only nickname and headIcon have setters, so those two are the only values that can
 * change after the object is filled; every other value is read-only.
 */
package com.wo.zhuan.model.beans.res;

/**
 * The user's profile and wallet (GET userinfo), kept as JSON by UserManager. isFirstTx "1" = no withdrawal yet.
 */
public class UserInfoBean {
    private String uid;
    private String username;
    private String nickname;
    private String headIcon;
    private String phone;
    private String zhifubao;
    private String yearRate;
    private String isFirstTx;
    /**
     * The money figures are doubles, so sums of them can carry binary rounding, while yearRate is
     * kept as text.
     */
    private double balance;
    private double rebate;
    private double dailyRebate;
    private double orderTotalPrice;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getPhone() {
        return phone;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public String getYearRate() {
        return yearRate;
    }

    public String getIsFirstTx() {
        return isFirstTx;
    }

    public double getBalance() {
        return balance;
    }

    public double getRebate() {
        return rebate;
    }

    public double getDailyRebate() {
        return dailyRebate;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }
}
