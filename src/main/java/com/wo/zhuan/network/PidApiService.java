/*
 * Retrofit endpoints for the second service, which RetrofitClient binds to ApiUrls.APP_HTTPS_URL.
 * Both post a PidRes body and return the usual HttpResult envelope.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;

import com.wo.zhuan.model.beans.req.PidRes;
import com.wo.zhuan.model.beans.res.PidResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PidApiService {

    /**
     * 请求登录 token
     */
    @POST("index/logintoken")
    Observable<HttpResult<String>> loginByToken(@Body PidRes request);

    /**
     * 请求pid，获取对应账号的pid
     */
    @POST("index/allotpid")
    Observable<HttpResult<PidResult>> allotPid(@Body PidRes request);
}
