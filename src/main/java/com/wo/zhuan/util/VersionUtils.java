package com.wo.zhuan.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.wo.zhuan.AppConfig;

/**
 * 版本号工具
 */
public class VersionUtils {

    /**
     * The installed versionName; AppConfig.VERSION_NAME if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return AppConfig.VERSION_NAME;
        }
    }

    /**
     * Compares dotted versions part by part as numbers, a missing part counting as 0: "2.10"
     * is newer than "2.9.1", "2.2" is not newer than "2.2.0".
     */
    public static boolean isNewerVersion(String newVersion, String currentVersion) {
        String[] newParts = newVersion.split("\\.");
        String[] curParts = currentVersion.split("\\.");
        for (int i = 0; i < Math.max(newParts.length, curParts.length); i++) {
            int n = i < newParts.length ? toNumber(newParts[i]) : 0;
            int c = i < curParts.length ? toNumber(curParts[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    private static int toNumber(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
