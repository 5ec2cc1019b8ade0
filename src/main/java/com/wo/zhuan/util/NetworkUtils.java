package com.wo.zhuan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {
    /** No active network. */
    public static final int NETWORK_NONE = 0;
    /** An active network that is not connected (connecting, suspended). */
    public static final int NETWORK_DISCONNECTED = 1;
    /** A connected metered network, such as mobile data. */
    public static final int NETWORK_MOBILE = 2;
    /** A connected Wi-Fi or Ethernet network. */
    public static final int NETWORK_WIFI = 3;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * One of NETWORK_NONE, NETWORK_DISCONNECTED, NETWORK_MOBILE or NETWORK_WIFI.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return NETWORK_NONE;
        }
        if (!info.isConnected()) {
            return NETWORK_DISCONNECTED;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
