package com.wo.zhuan.util;

import android.text.TextUtils;

/**
 * 输入校验. The register checks tell the user what is wrong, as the screen shows nothing itself.
 */
public class Validator {

    /**
     * An 11-digit mainland mobile number starting with 1, e.g. "13800138000".
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isValidUsername(String username) {
        if (username == null || TextUtils.isEmpty(username.trim())) {
            ToastUtils.showLong("用户名不能为空");
            return false;
        }
        return true;
    }

    /**
     * A non-empty password typed the same way twice.
     */
    public static boolean isPasswordMatch(String password, String repeated) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("密码不能为空");
            return false;
        }
        if (!password.equals(repeated)) {
            ToastUtils.showLong("两次输入的密码不一致");
            return false;
        }
        return true;
    }
}
