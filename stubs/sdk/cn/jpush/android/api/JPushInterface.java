// Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface): no push service; the alias
// stays readable through getAlias.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
