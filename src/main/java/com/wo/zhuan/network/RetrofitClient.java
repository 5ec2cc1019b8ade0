/*
 * Builds the app's two Retrofit services once, in a static initializer, and hands them out through
 * static getters. Each service gets its own OkHttpClient from buildClient. That client has a
 * 10-second connect timeout, TokenCacheInterceptor for the token header and cache policy,
 * body-level logging through HttpLogger, and a 10 MiB disk cache in the app cache directory. Gson
 * converts bodies, and RxJava2CallAdapterFactory makes the methods return Observables.
 */
package com.wo.zhuan.network;

import com.wo.zhuan.base.WozhuanApplication;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc : Retrofit框架客户端
 */
public class RetrofitClient {

    private static final int TIMEOUT_SECONDS = 10;
    private static final int ZERO_TIMEOUT = 0;
    private static final int CACHE_SIZE = 10 * 1024 * 1024;          //缓存大小
    private static final String CACHE_DIR_NAME = "rtf_resp";         //缓存目录名称
    /**
     * 60 × 60 × 24 × 28 = 2,419,200 seconds. TokenCacheInterceptor writes it as max-stale on
     * responses received while offline.
     */
    static final int MAX_STALE_SECONDS = 60 * 60 * 24 * 28;  // 没网时缓存数据有效期，默认28天

    private static ApiService apiService;
    private static PidApiService pidService;

    private RetrofitClient() {
    }

    public static ApiService getApiService() {
        return apiService;
    }

    public static PidApiService getPidService() {
        return pidService;
    }

    static {
        // Runs on first use of the class and calls WozhuanApplication.getInstance().getCacheDir(),
        // so the application instance must already exist by then.
        apiService = new Retrofit.Builder()
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUrls.BASE_URL)
                .build()
                .create(ApiService.class);

        pidService = new Retrofit.Builder()
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiUrls.APP_HTTPS_URL)
                .build()
                .create(PidApiService.class);
    }

    /**
     * 构建自定义client
     */
    private static OkHttpClient buildClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults. The
        // token interceptor is added first, so the logging interceptor sees the header and cache
        // control it adds.
        httpClientBuilder
                //设置超时时间
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                //拦截需要token的接口
                .addInterceptor(createAuthInterceptor())
                //拦截日志输出
                .addInterceptor(createLoggingInterceptor())
                //设置缓存
                .cache(createCache());
        return httpClientBuilder.build();
    }

    /**
     * 获取设置token和缓存策略的拦截器
     */
    private static Interceptor createAuthInterceptor() {
        return new TokenCacheInterceptor();
    }

    /**
     * 获取缓存
     */
    private static Cache createCache() {
        File httpCacheDirectory = new File(WozhuanApplication.getInstance().getCacheDir(), CACHE_DIR_NAME);
        Cache cache = new Cache(httpCacheDirectory, CACHE_SIZE);
        return cache;
    }

    /**
     * 设置缓存时间
     */
    static CacheControl createCacheControl() {
        // max-age 0 with max-stale 365 days lets OkHttp answer from any cached response up to a
        // year old. TokenCacheInterceptor applies it only when there is no connection.
        CacheControl.Builder builder = new CacheControl.Builder();
        builder.maxAge(ZERO_TIMEOUT, TimeUnit.SECONDS);
        builder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl = builder.build();
        return cacheControl;
    }

    /**
     * HttpLoggingInterceptor 日志拦截器
     *
     * @return HttpLoggingInterceptor
     */
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return mLoggingInterceptor;
    }
}
