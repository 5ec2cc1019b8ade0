/*
 * Declares the server's REST endpoints for Retrofit, which RetrofitClient turns into a working
 * client against ApiUrls.BASE_URL. Every method returns an Observable of HttpResult, the
 * status/errno/info/data envelope, so callers compose RxUtils.handleResult or
 * RxUtils.bindLifecycle to unwrap the data and turn a failed status into an error. The Gson
 * converter serializes request bodies, multipart methods take one prepared MultipartBody.Part, and
 * query parameters go through @Query or, for products, a @QueryMap.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;

import com.wo.zhuan.model.beans.req.BindPhoneRequest;
import com.wo.zhuan.model.beans.req.BindZhifubaoRequest;
import com.wo.zhuan.model.beans.req.CheckUpdateRequest;
import com.wo.zhuan.model.beans.req.FeedbackRequest;
import com.wo.zhuan.model.beans.req.MsgCodeRequest;
import com.wo.zhuan.model.beans.req.MyApprenticesRequest;
import com.wo.zhuan.model.beans.req.OauthLoginRequest;
import com.wo.zhuan.model.beans.req.OrderDeleteRequest;
import com.wo.zhuan.model.beans.req.RegisterRequest;
import com.wo.zhuan.model.beans.req.ReportOrderRequest;
import com.wo.zhuan.model.beans.req.SetMasterRequest;
import com.wo.zhuan.model.beans.req.SubmitTaskRequest;
import com.wo.zhuan.model.beans.req.TakeCashRequest;
import com.wo.zhuan.model.beans.req.UpdateNickNameRequest;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.AsynOrderResponse;
import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.model.beans.res.GoodsListResponse;
import com.wo.zhuan.model.beans.res.IconBean;
import com.wo.zhuan.model.beans.res.IncomeListResponse;
import com.wo.zhuan.model.beans.res.MasterBean;
import com.wo.zhuan.model.beans.res.MyApprenticesResponse;
import com.wo.zhuan.model.beans.res.NoticeResponse;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.model.beans.res.SoftPagerListResponse;
import com.wo.zhuan.model.beans.res.TakeCashResponse;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.model.beans.res.VersionResponse;
import com.wo.zhuan.model.beans.res.WalletDetailResponse;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 检查更新
     */
    @POST("checkupdate")
    Observable<HttpResult<VersionResponse>> checkUpdate(@Body CheckUpdateRequest request);

    /**
     * 上报订单
     */
    @POST("order/report")
    Observable<HttpResult<String>> reportOrder(@Body ReportOrderRequest request);

    /**
     * 更新用户昵称
     */
    @POST("update/nickname")
    Observable<HttpResult<String>> updateNickName(@Body UpdateNickNameRequest request);

    /**
     * 第三方登录接口
     */
    @POST("oauthlogin")
    Observable<HttpResult<UserBean>> oauthLogin(@Body OauthLoginRequest request);

    /**
     * 注册用户接口
     */
    @POST("register")
    Observable<HttpResult<String>> register(@Body RegisterRequest request);

    /**
     * 获取手机验证码
     */
    @POST("send/smscode")
    Observable<HttpResult<String>> sendSmsCode(@Body MsgCodeRequest request);

    /**
     * 获取用户信息
     */
    @GET("userinfo")
    Observable<HttpResult<UserInfoBean>> getUserInfo();

    /**
     * 上传头像
     */
    @Multipart
    @POST("/upload/headimg")
    Observable<HttpResult<List<String>>> uploadHeadImage(@Part MultipartBody.Part imgParts);

    /**
     * 绑定支付宝账号
     */
    @POST("update/txaccount")
    Observable<HttpResult<String>> bindZhifubao(@Body BindZhifubaoRequest bindZhifubaoRequest);

    /**
     * 签到
     */
    @POST("qiandao")
    Observable<HttpResult<String>> signIn();


    /**
     * 提现接口
     */
    @POST("tixian")
    Observable<HttpResult<String>> takeCash(@Body TakeCashRequest takeCashRequest);

    /**
     * 绑定手机号
     */
    @POST("update/phone")
    Observable<HttpResult<String>> bindPhone(@Body BindPhoneRequest bindPhoneRequest);

    /**
     * 登录接口
     */
    @POST("login")
    Observable<HttpResult<UserBean>> login(@Body UserBean userBean);

    /**
     * 查询商品是否返利
     */
    @GET("fanli")
    Observable<HttpResult<Boolean>> getFanli(@Query("good_id") String goodId);

    /**
     * 提交反馈意见
     */
    @POST("feedback")
    Observable<HttpResult<String>> submitFeedback(@Body FeedbackRequest feedbackRequest);

    /**
     * 获取分享域名
     */
    @GET("getsharedomain")
    Observable<HttpResult<String>> getShareDomain();

    /**
     * 设置师傅接口
     */
    @POST("setreferee")
    Observable<HttpResult<String>> setReferee(@Body SetMasterRequest setMasterRequest);

    /**
     * 获取我的师傅接口
     */
    @POST("myreferee")
    Observable<HttpResult<MasterBean>> getReferee();

    /**
     * 获取我的徒弟
     */
    @POST("myapprentices")
    Observable<HttpResult<MyApprenticesResponse>> getMyApprentices(@Body MyApprenticesRequest myApprenticesRequest);


    /**
     * 删除订单（无请求体）
     */
    @POST("order/delete")
    Observable<HttpResult<String>> deleteOrders();

    /**
     * 获取同步的订单数据
     */
    @GET("order")
    Observable<HttpResult<List<OrderItemBean>>> getOrders(@Query("status") String status);

    /**
     * 删除订单
     */
    @POST("order/delete")
    Observable<HttpResult<String>> deleteOrder(@Body OrderDeleteRequest orderDeleteRequest);


    /**
     * 及时同步订单
     */
    @POST("order/sync/v2")
    Observable<HttpResult<AsynOrderResponse>> syncOrdersV2(@Body List<OrderItemBean> orderItemBeans);

    /**
     * 及时同步订单
     */
    @Multipart
    @POST("order/sync/v3")
    Observable<HttpResult<AsynOrderResponse>> syncOrdersV3(@Part MultipartBody.Part multipartBody);

    /**
     * 问题查询
     */
    @GET("problem")
    Observable<HttpResult<String>> getProblem(@Query("problem") String problem);

    /**
     * 获取商品
     */
    @GET("product")
    Observable<HttpResult<GoodsListResponse>> getProducts(@QueryMap Map<String, String> params);

    /**
     * 获取分类
     */
    @GET("category")
    Observable<HttpResult<List<GoodsCategory>>> getCategories();

    /**
     * 获取热销品类
     */
    @GET("bestcat")
    Observable<HttpResult<List<GoodsCategory>>> getBestCategories();

    /**
     * 获取图标
     */
    @GET("icons")
    Observable<HttpResult<List<IconBean>>> getIcons(@Query("position") String position, @Query("platform") String platform);

    /**
     * 获取广告图
     */
    @GET("advert")
    Observable<HttpResult<List<AdvertBean>>> getAdverts(@Query("position") String position, @Query("limit") int limit);

    /**
     * 上传文件
     */
    @Multipart
    @POST("upload")
    Observable<HttpResult<List<String>>> uploadFile(@Part MultipartBody.Part multipartBody);

    /**
     * 获取通知列表
     */
    @GET("notice")
    Observable<HttpResult<NoticeResponse>> getNotices(@Query("page") int page);

    /**
     * 获取提现详情
     */
    @GET("tixian/detail")
    Observable<HttpResult<TakeCashResponse>> getTakeCashDetail(@Query("page") int page);

    /**
     * 获取钱包详情(收支明细)
     */
    @GET("purse")
    Observable<HttpResult<WalletDetailResponse>> getWalletDetail(@Query("from") String from, @Query("type") String type, @Query("page") int page);

    /**
     * 获取收益列表
     */
    @GET("income")
    Observable<HttpResult<IncomeListResponse>> getIncome(@Query("page") int page);

    /**
     * 软件任务接口提交任务
     */
    @POST("submit/task")
    Observable<HttpResult<String>> submitTask(@Body SubmitTaskRequest request);

    /**
     * 获取软件任务列表
     */
    @GET("softtask/list")
    Observable<HttpResult<SoftPagerListResponse>> getSoftTaskList(@Query("page") int page);

}
