package com.wo.zhuan.util;

/**
 * 日志工具，当前不输出任何内容
 */
public class LogUtil {

    private LogUtil() {
        throw new IllegalArgumentException("can not be  initialized");
    }

    /**
     * Both print methods discard their input, but callers still build their message strings.
     */
    public static void print(Object msg) {
    }

    public static void print(String tag, Object msg) {
    }
}
