/*
 * Build-wide constants for the package name, build type, channel and version; DEBUG becomes true,
 * parsed from the string "true".
 */
package com.wo.zhuan;

public final class AppConfig {
  public static final String PACKAGE_NAME = "com.wo.zhuan";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "xiaomi";
  public static final int VERSION_CODE = 221;
  public static final String VERSION_NAME = "2.2.1";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
