/*
 * Static wrappers over the application's default SharedPreferences, resolved through
 * WozhuanApplication on every call. Getters return the stored value or the given default when the
 * key is absent. Setters write a single key with commit, which writes synchronously before
 * returning. clear works on whatever SharedPreferences instance it is given.
 */
package com.wo.zhuan.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wo.zhuan.base.WozhuanApplication;

/**
 * 用于管理所有的Sharepreference及相关数据，方便查找
 */
public class Prefs {
    /**
     * Reading a key that was stored as another type makes SharedPreferences throw
     * ClassCastException; for example, getString on a key written by setInt.
     */
    public static String getString(String key, String defValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        return settings.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        // commit blocks until the write reaches storage, so values are persisted when this
        // returns; calling it on the main thread performs disk I/O there.
        settings.edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        return settings.getBoolean(key, defValue);
    }

    public static boolean contains(String key) {
        // True even when the stored value equals a getter's default, which lets callers tell
        // "never set" from "set to default".
        return PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance()).contains(key);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        settings.edit().putBoolean(key, value).commit();
    }

    public static void setInt(String key, int value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        settings.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        return settings.getInt(key, defValue);
    }
    public static void setFloat(String key, float value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        settings.edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        return settings.getFloat(key, defValue);
    }

    public static void setLong(String key, long value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        settings.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WozhuanApplication.getInstance());
        return settings.getLong(key, defValue);
    }

    /**
     * Unlike the other methods, this one takes the preferences instance from the caller. It
     * removes every key in that instance and commits synchronously.
     */
    public static void clear(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
