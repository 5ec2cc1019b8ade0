/*
 * A floating animated button that loads the user's Taobao bought-items page in a WebView and
 * uploads what the page reports to the server. A click while idle plays the hide animation, which
 * ends in RefreshStartAnimListener. loadOrderPage inflates the WebView from a ViewStub on first
 * use, asks for Taobao login when needed and loads ORDER_LIST_URL. The page's script calls
 * JsBridge.dealOder, and uploadHtml posts that string as a multipart file to syncOrdersV3, with
 * results going to AsynOrderConsumer or OrderErrorHandler. The state field, written by onClick and
 * by the animation listeners through setState, decides what clicks, messages and events do.
 * onReset tears down the WebView, the EventBus registration and the lifecycle-bound request.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.LoginServiceImpl;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.wo.zhuan.R;
import com.wo.zhuan.event.RefreshOrderEvent;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.widget.callback.AuthLoginCallback;
import com.wo.zhuan.widget.callback.BoughtOrderLoadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PcRefreshOderView extends BaseRefreshOderView implements View.OnClickListener {
    /**
     * The loading spin is 21600 degrees, 60 full turns, over 50000 ms, which is 1.2 turns per
     * second under the linear interpolator.
     */
    private static final int LOADING_ROTATION = 21600;
    private static final long LOADING_DURATION = 50000;
    /**
     * The reset animation rotates from 0 to 0, so for 5 s it is only a timed wait that ends in
     * StateAnimListener; a click in STATE_WAITING ends it early.
     */
    private static final long ROTATE_BACK_DURATION = 5000;
    /**
     * state starts at STATE_IDLE because an int field defaults to 0.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_SHOWING = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_WAITING = 3;
    static final int STATE_FINISHED = 4;
    private static final String ORDER_LIST_URL = "https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm";
    /**
     * rightOffset and leftOffset are the two translationX ends, 18 dp and -25 dp converted to
     * pixels in initView.
     */
    private int rightOffset;
    private int leftOffset;

    private AnimatorSet showAnim;
    private AnimatorSet loadingAnim;
    private AnimatorSet resetAnim;
    private AnimatorSet hideAnim;

    int state;
    private BoughtOrderLoadListener orderWebLoader;
    private MyWebView webView;
    private WebViewClient webViewClient;
    private ImageView animalView;
    TextView msgView;
    /**
     * Gets CREATE in initView and DESTROY in onReset; uploadHtml ties its request to the DESTROY
     * event through RxUtils.bindUntilEvent.
     */
    public final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycle = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Each listener is built once and reused every time its animation is built or restarted;
     * showListener is also attached to the short wait animation.
     */
    private final Animator.AnimatorListener hideListener = new RefreshStartAnimListener(this);
    private final Animator.AnimatorListener showListener = new IdleReturnAnimListener(this);
    private final Animator.AnimatorListener loadingListener = new LoadingAnimListener(this);
    private final Animator.AnimatorListener resetListener = new StateAnimListener(this);
    private boolean acceptEvent;

    public PcRefreshOderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // The one- and two-argument constructors pass through here; when attrs is null,
        // acceptEvent stays false.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RefreshOderView);
            // Default false. Without that attribute, RefreshOrderEvent is ignored.
            acceptEvent = ta.getBoolean(R.styleable.RefreshOderView_acceptEvent, false);
            ta.recycle();
        }
    }

    public PcRefreshOderView(Context context) {
        this(context, null);
    }

    public PcRefreshOderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        rightOffset = DensityUtil.dip2px(context, 18);
        leftOffset = DensityUtil.dip2px(context, -25);
        // The same 25 dp value is used for both pivot axes, so rotation turns about a point 25 dp
        // in from the top-left corner.
        int pivot = DensityUtil.dip2px(context, 25);

        setPivotX(pivot);
        setPivotY(pivot);
        lifecycle.onNext(LifecycleEvent.CREATE);
        // The registration lasts until onReset unregisters it.
        EventBus.getDefault().register(this);
        inflate(context, R.layout.widget_refresh_oder, PcRefreshOderView.this);
        msgView = (TextView) findViewById(R.id.tv_msg);
        animalView = (ImageView) findViewById(R.id.img_animal);
        animalView.setOnClickListener(this);
        // Puts the view into the shown pose (shifted left, turned -30 degrees, alpha 0.8) within
        // about 2 ms, ending through showListener just as the full show animation does.
        playWaitAnimation();
    }

    private void initWebView() {
        webView = (MyWebView) findViewById(R.id.web_view);
        webViewClient = new PcRefreshWebViewClient(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page's script reaches JsBridge under the name java_obj; only methods marked
        // @JavascriptInterface, here dealOder, can be called.
        webView.addJavascriptInterface(new JsBridge(), "java_obj");
        webView.setWebViewClient(webViewClient);
    }

    public void loadOrderPage() {
        // The ViewStub is inflated only while webView is null, so the stub is looked up once.
        if (webView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
            viewStub.inflate();
            initWebView();
        }

        // Created once and bound to the WebView that exists at that moment.
        if (orderWebLoader == null) {
            orderWebLoader = new BoughtOrderLoadListener(webView);
            webView.setOnLoadCompleteListener(orderWebLoader);
        }

        // Without a login no sync starts. The message shows and LoginRunnable runs 300 ms later.
        if (!AlibcLogin.getInstance().isLogin()) {
            showMessage("需要淘宝授权哦~");
            postDelayed(new LoginRunnable(this), 300);
            return;
        }

        showMessage("正在同步订单哦~\n请耐心等待~");
        // This only starts the page load; the upload happens later, when the page's script calls
        // dealOder.
        syncOrders();
    }

    private void syncOrders() {
        webView.loadUrl(ORDER_LIST_URL);
    }

    @Override
    public void onClick(View v) {
        // Clicks in the showing, loading and finished states do nothing. In STATE_WAITING the
        // state changes before end(), so the end callback that fires inside end() already sees
        // STATE_LOADING.
        switch (state) {
            case STATE_IDLE:
                playHideAnimation();
                break;
            case STATE_WAITING:
                state = STATE_LOADING;
                stopResetAnimation();
                break;
        }
    }

    private void uploadHtml(String json) {
        // A reply of exactly "0" from the page uploads nothing and posts ErrorRunnable 400 ms
        // later.
        if ("0".equals(json)) {
            postDelayed(new ErrorRunnable(this), 400);
            return;
        }

        // The string is turned into bytes with the platform default charset and sent as the
        // uploadfile part, named html_file. The chain applies handleResult, then binds to DESTROY,
        // then ioToMain.
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), json.getBytes());
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("uploadfile", "html_file", requestFile);
        RetrofitClient.getApiService().syncOrdersV3(body)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.bindUntilEvent(lifecycle, LifecycleEvent.DESTROY))
                .compose(RxUtils.ioToMain())
                .subscribe(new AsynOrderConsumer(this), new OrderErrorHandler(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOrderEvent event) {
        // Both the acceptEvent flag and a Taobao login are required, and startFastLoadingIfIdle
        // then acts only in STATE_IDLE.
        if (acceptEvent && AlibcLogin.getInstance().isLogin()) {
            startFastLoadingIfIdle();
        }
    }

    final class JsBridge {
        @JavascriptInterface
        public void dealOder(String json) {
            // WebView calls @JavascriptInterface methods on its own background thread, not on the
            // main thread.
            LogUtil.log(json);
            uploadHtml(json);
        }
    }

    final void playShowAnimation() {
        if (showAnim == null) {
            ObjectAnimator trans = ObjectAnimator.ofFloat(PcRefreshOderView.this, "translationX", rightOffset, leftOffset);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(PcRefreshOderView.this, "rotation", 0, -30);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(PcRefreshOderView.this, "alpha", 1, 0.8f);
            showAnim = new AnimatorSet();
            trans.setDuration(500);
            // The translation runs first, then rotation and fade together. setDuration(600) on the
            // set overrides every child's duration, including the 500 on trans, so each step takes
            // 600 ms, about 1.2 s in total.
            showAnim.play(alpha).with(rotate).after(trans);
            showAnim.setDuration(600);

            showAnim.addListener(showListener);
        }
        showAnim.start();
    }

    private void playWaitAnimation() {
        AnimatorSet waitAnim = null;
        if (waitAnim == null) {
            ObjectAnimator trans = ObjectAnimator.ofFloat(PcRefreshOderView.this, "translationX", rightOffset, leftOffset);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(PcRefreshOderView.this, "rotation", 0, -30);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(PcRefreshOderView.this, "alpha", 1, 0.8f);
            waitAnim = new AnimatorSet();
            trans.setDuration(1);
            waitAnim.play(alpha).with(rotate).after(trans);
            // The same motion as playShowAnimation, but the set-wide 2 ms duration makes the view
            // jump to the shown pose almost at once.
            waitAnim.setDuration(2);

            waitAnim.addListener(showListener);
        }
        waitAnim.start();
    }

    private void playHideAnimation() {
        if (hideAnim == null) {
            ObjectAnimator trans = ObjectAnimator.ofFloat(PcRefreshOderView.this, "translationX", leftOffset, rightOffset);
            ObjectAnimator rotate = ObjectAnimator.ofFloat(PcRefreshOderView.this, "rotation", -30, 0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(PcRefreshOderView.this, "alpha", 0.8f, 1);
            hideAnim = new AnimatorSet();

            // Rotation back to 0 and fade back to 1 play together first, then the translation to
            // the right. Each step takes the set-wide 600 ms, and the set ends in hideListener.
            hideAnim.play(rotate).with(alpha).before(trans);
            trans.setDuration(500);
            hideAnim.setDuration(600);
            hideAnim.addListener(hideListener);
        }
        hideAnim.start();
    }

    final void startLoadingAnimation() {
        LogUtil.log("开始加载loading。。。。。");
        if (loadingAnim == null) {
            // Only the inner animal image spins; the whole view is not rotated.
            ObjectAnimator rotate = ObjectAnimator.ofFloat(animalView, "rotation", 0, LOADING_ROTATION);
            loadingAnim = new AnimatorSet();
            loadingAnim.setInterpolator(new LinearInterpolator());

            loadingAnim.play(rotate);
            loadingAnim.setDuration(LOADING_DURATION);
            loadingAnim.addListener(loadingListener);
        }
        loadingAnim.start();
    }

    final void playResetAnimation() {
        if (resetAnim == null) {
            resetAnim = new AnimatorSet();
            // Rotating 0 to 0 changes nothing on screen, so this set only counts off
            // ROTATE_BACK_DURATION before resetListener runs.
            ObjectAnimator rotate = ObjectAnimator.ofFloat(PcRefreshOderView.this, "rotation", 0, 0);
            resetAnim.play(rotate);
            resetAnim.setDuration(ROTATE_BACK_DURATION);
            resetAnim.addListener(resetListener);
        }
        resetAnim.start();
    }

    @Override
    public void onRefresh() {
        // end() jumps the spin to its final value and fires loadingListener's end callback at
        // once; if loading never started there is nothing to end.
        if (loadingAnim != null)
            loadingAnim.end();
    }

    private void stopResetAnimation() {
        // Requires playResetAnimation to have run at least once; otherwise resetAnim is null and
        // this throws.
        resetAnim.end();
    }

    final void setState(int newState) {
        state = newState;
    }

    final void showMessage(String msg) {
        msgView.setVisibility(VISIBLE);
        // msgView is made visible in every state, but in STATE_IDLE the text goes to a toast
        // instead. In other states an empty msg shrinks msgView horizontally to 0 over 400 ms and
        // keeps the old text, while a non-empty one sets the text and grows it from 0 to full
        // width.
        if (state == PcRefreshOderView.STATE_IDLE) {
            ToastUtils.showLong(msg);
        } else {
            if (TextUtils.isEmpty(msg)) {
                ObjectAnimator msgAnim = ObjectAnimator.ofFloat(msgView, "scaleX", 1, 0)
                        .setDuration(400);
                msgAnim.start();
            } else {
                ObjectAnimator msgAnim = ObjectAnimator.ofFloat(msgView, "scaleX", 0, 1).setDuration(400);
                msgAnim.start();
                msgView.setText(msg);
            }
        }
    }

    public void login() {
        LoginService loginService = new LoginServiceImpl();
        // The view's context must be an Activity for this cast; the result comes back through
        // AuthLoginCallback, which holds this view.
        loginService.auth((Activity) getContext(), new AuthLoginCallback(this));
    }

    @Override
    public void onReset() {
        animalView.clearAnimation();
        clearAnimation();
        if (orderWebLoader != null)
            orderWebLoader.clearRef();
        if (webView != null) {
            // The WebView is detached from its parent before destroy() is called on it.
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }

        // DESTROY ends the request bound in uploadHtml. AlibcTradeSDK.destory() is a static SDK
        // call, so it is not scoped to this view.
        lifecycle.onNext(LifecycleEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        AlibcTradeSDK.destory();
    }

    public void startFastLoadingIfIdle() {
        // In any other state the request is ignored, so a fast start never interrupts a running
        // sync.
        if (state == PcRefreshOderView.STATE_IDLE) {
            LogUtil.log("mState", "mState...." + state);
            playFastLoadingAnimation();
        }
    }

    public void playFastLoadingAnimation() {
        // Ends in the same pose as the hide animation, but all three animations run together in 1
        // ms and then go to PcFastLoadingAnimListener. Each call builds a new set.
        ObjectAnimator trans = ObjectAnimator.ofFloat(PcRefreshOderView.this, "translationX", leftOffset, rightOffset);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(PcRefreshOderView.this, "rotation", -30, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(PcRefreshOderView.this, "alpha", 0.8f, 1);
        AnimatorSet fastLoadingAnim = new AnimatorSet();
        fastLoadingAnim.play(rotate).with(alpha).with(trans);
        trans.setDuration(1);
        fastLoadingAnim.setDuration(1);
        fastLoadingAnim.addListener(new PcFastLoadingAnimListener(this));
        fastLoadingAnim.start();
    }

    @Override
    public void setAcceptEvent(boolean acceptEvent) {
        // Takes effect for the next RefreshOrderEvent that onEvent receives.
        this.acceptEvent = acceptEvent;
    }
}
