/*
 * Application interceptor on both OkHttp clients. It adds the logged-in user's token as the
 * Authorization header, lets an offline request be answered from cache, and rewrites the
 * response's Cache-Control according to connectivity.
 */
package com.wo.zhuan.network;

import android.text.TextUtils;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.base.WozhuanApplication;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.NetworkUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * @desc :  设置数据的token和数据的缓存策略
 */
final class TokenCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        UserBean userBean = UserManager.getInstance().getUserBean();
        // Skipped when there is no user or the token is empty, so those calls go out without the
        // header. The raw token is sent with no scheme prefix.
        if (userBean != null && !TextUtils.isEmpty(userBean.getToken())) {
            String token = userBean.getToken();
            LogUtil.log("token....>>>>>>>>>>>>>>");
            builder.addHeader("Authorization", token);
        }

        Request request = builder.build();
        //如果没有网络，从缓存里面取出来
        if (!NetworkUtils.isNetworkConnected(WozhuanApplication.getInstance())) {
            // Offline only: this control lets OkHttp serve stale cached data.
            request = request.newBuilder().cacheControl(RetrofitClient.createCacheControl()).build();
        }
        LogUtil.log(request.url().redact());
        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the call and may differ from the first check. Online
        // responses get max-age=0; offline ones get only-if-cached with max-stale of 2,419,200
        // seconds.
        if (NetworkUtils.isNetworkConnected(WozhuanApplication.getInstance())) {
            //有网络情况下, 缓存0秒
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public ,max-age=0")
                    .build();
        } else {
            //没网络的时候设置缓存时间为28天
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + RetrofitClient.MAX_STALE_SECONDS)
                    .build();
        }
    }
}
