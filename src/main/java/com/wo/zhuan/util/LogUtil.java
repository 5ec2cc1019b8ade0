package com.wo.zhuan.util;

/**
 * 日志工具，当前不输出任何内容
 */
public class LogUtil {

    private LogUtil() {
        throw new IllegalArgumentException("can not be  initialized");
    }

    /**
     * Both log methods discard their input, but callers still build their message strings.
     */
    public static void log(Object msg) {
    }

    public static void log(String tag, Object msg) {
    }
}
