/*
 * Sends each line from OkHttp's logging interceptor to Logcat at error level, with tag "response".
 */
package com.wo.zhuan.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.e("response", "响应:" + message);
    }
}
