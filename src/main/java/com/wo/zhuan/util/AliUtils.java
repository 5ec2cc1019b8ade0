/*
 * Static entry points into the trade SDK and the pid service. init must run first with the
 * Application so that openDetail and openUrl can open pages. Those two build the same native
 * display settings plus a commission parameter set carrying the pid, then hand off to the SDK with
 * a result callback. fetchPid asks the server for a pid for the logged-in user and reports it
 * through ZoneCallback. openSearch builds a search URL and shows it in TaobaoActivity instead of
 * the SDK.
 */
package com.wo.zhuan.util;

import android.app.Application;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.PidRes;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.activity.RxActivity;
import com.wo.zhuan.ui.activity.TaobaoActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AliUtils {

    private final static String TAG = "AliUtils";



    /**
     * Opens a search page in the in-app TaobaoActivity, titled "淘宝", rather than through the trade
     * SDK.
     */
    public static void openSearch(Context context, String search) {

        try {
            // The query is form-encoded so spaces and symbols survive in the URL, e.g. "red shoes"
            // becomes "red+shoes".
            String searchStr = URLEncoder.encode(search,"UTF-8");
            // The pid parameter always comes from TaobaoLinks.getPid(), never from fetchPid.
            String url="https://ai.taobao.com/search/index.htm?key="
                    +searchStr
                    +"&pid="+TaobaoLinks.getPid();
            TaobaoActivity.start(context,url,"淘宝");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            ToastUtils.showShort("输入内容不合法");
        }
    }

    public static void init(Application application) {
        // Start-up returns immediately, and the outcome is only logged by AliInitCallback, so
        // callers are not told when the SDK is ready.
        AlibcTradeSDK.asyncInit(application, new AliInitCallback());
    }

    /**
     *  打开商详
     * */
    public static void openDetail(RxActivity activity, final String id, String pid) {
        // Asks for the native Taobao client; with fail mode NONE the SDK is told to take no
        // fallback action if the native open fails.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");           //使用taobao打开
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);

        // 设置一些参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(pid);

        Map<String, String> trackParams = new HashMap<>();
        AlibcBasePage detailPage = new AlibcDetailPage(id);
        // The item id selects the detail page, and "detail" is the business code. Results go to
        // AliTradeCallback, which toasts on code -1.
        AlibcTrade.openByBizCode(activity, detailPage,null, new WebViewClient(), new WebChromeClient(), "detail", alibcShowParams, alibcTaokeParams, trackParams, new AliTradeCallback(activity));
    }


    /**
     * 获取pid
     */
    public static void fetchPid(RxActivity activity, ZoneCallback zoneCallBack){

        // Precondition: a user must be logged in, because the user bean is dereferenced without a
        // null check.
        UserBean userBean  = UserManager.getInstance().getUserBean();
        // The request carries the user's uid and token so the server can allot a pid to that user.
        PidRes pidRes = new PidRes(userBean.getUid(),userBean.getToken());

        // fetch pid from server
        RetrofitClient.getPidService().allotPid(pidRes)
                .compose(RxUtils.bindLifecycle(activity.lifecycleSubject, LifecycleEvent.DESTROY))
                .subscribe(new PidResultConsumer(zoneCallBack,activity), new PidErrorConsumer(zoneCallBack));

    }

    /**
     * Receives the outcome of fetchPid: onPidReceived with the server's pid, or onPidError with
     * the handled error's message.
     */
    public interface ZoneCallback {
        void onPidReceived(String pid);

        void onPidError(String message);
    }

    /**
     * Opens an arbitrary trade URL with the same native display settings and pid parameters as
     * openDetail.
     */
    public static void openUrl(RxActivity activity,String baseUrl, String pid) {

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");           //使用taobao打开
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);
        // 设置一些参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(pid);

        Map<String, String> trackParams = new HashMap<>();
        String pidToken = "YOUR_TAOKE_PID";
        // Every occurrence of the token text is swapped for the real pid, e.g.
        // "…?pid=YOUR_TAOKE_PID" with pid "abc" becomes "…?pid=abc". A URL without the token is
        // passed through unchanged.
        String url = baseUrl.replace(pidToken,pid);
        AlibcTrade.openByUrl(activity, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams,alibcTaokeParams, trackParams, new AliTradeToastCallback(activity));
    }
}
