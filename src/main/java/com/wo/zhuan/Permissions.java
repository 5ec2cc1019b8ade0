/*
 * Holds the string name of the push message permission, in a nested class.
 */
package com.wo.zhuan;

public final class Permissions {
  public static final class PushPermission {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.wo.zhuan.permission.JPUSH_MESSAGE";
  }
}
