/*
 * Floating view that syncs a user's shop orders, with a rotating loading icon and tip text. It
 * starts in a tucked-aside pose; a tap in the idle state plays it back out, and syncOrders lazily
 * inflates a hidden web view and either asks for AlibcLogin authorization or starts the sync. The
 * page's order HTML comes back through the dealOder JavaScript bridge into processOrderHtml, which
 * runs an RxJava chain that stops when lifecycleSubject emits DESTROY. Listener objects held in
 * fields react to each animation's events, and the state field ties taps and animations together.
 * The view registers on EventBus when built and is released in onReset.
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
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.LoginServiceImpl;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.wo.zhuan.R;
import com.wo.zhuan.event.OrderRefreshEvent;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.widget.callback.AuthLoginCallback;
import com.wo.zhuan.widget.callback.OrderListLoadListener;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 同步淘宝订单的浮动控件，带有加载动画和文字提示
 */
public class RefreshOderView extends BaseRefreshOderView implements View.OnClickListener {

    /**
     * 21600 degrees over 60 seconds is 60 turns, one turn per second at the linear rate.
     */
    private final static long LOADING_DURATION = 60 * 1000L; //加载时长

    private final static int LOADING_ROTATION = 360 * 60; //加载旋转角度

    /**
     * The reset animation changes nothing visible; it acts as a 5-second timer before
     * resetListener runs.
     */
    private static final long RESET_DURATION = 5000; //重置动画时长

    /**
     * States run IDLE, WAIT_SHOW, SYNCING and DONE, and onClick acts only in IDLE and DONE.
     */
    static final int STATE_IDLE = 0;

    static final int STATE_WAIT_SHOW = 1;

    static final int STATE_SYNCING = 2;

    static final int STATE_DONE = 3;

    TextView tipView; //提示的TextView

    private ImageView animalImage; //动画的图片

    private OrderListLoadListener webLoader; //淘宝订单列表的加载监听者

    private HashMap params; //加载淘宝订单列表需要的参数

    private AlibcShowParams showParams; // 用来设置打开页面的属性。比如，是否使用手机淘宝等

    private WebChromeClient chromeClient;

    private AlibcBasePage ordersPage;

    private WebViewClient webClient;

    private MyWebView webView;

    /**
     * 18 dp and -25 dp, converted to pixels once; the show and hide animations move between these
     * two offsets.
     */
    private int shownTranslationX, hiddenTranslationX;

    private AnimatorSet loadingAnim, resetAnim;

    private AnimatorSet showAnim, hideAnim;

    int state;  //空闲时0,等待展示时1,等待刷新时2,数据接受完毕3;

    /**
     * Read from the acceptEvent XML attribute with a default of false, or set through
     * setAcceptEvent; it gates onEvent.
     */
    private boolean acceptEvents;

    /**
     * A BehaviorSubject replays its latest event. CREATE is sent at init and DESTROY in onReset,
     * which ends any order chain bound with bindUntilEvent.
     */
    public final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Each listener is built once with this view and reused by every start of its animation.
     */
    private final Animator.AnimatorListener hideListener = new RestoreAnimatorListener(this);

    private final Animator.AnimatorListener showListener = new HideAnimatorListener(this);

    private final Animator.AnimatorListener loadingListener = new RefreshingAnimatorListener(this);

    private final Animator.AnimatorListener resetListener = new AnimationEndStateListener(this);


    public RefreshOderView(Context context) {
        this(context, null);
    }

    public RefreshOderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshOderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // initView runs before the attributes are read, so acceptEvents is still false during
        // initialization.
        super(context, attrs, defStyleAttr);
        initView(context);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.RefreshOderView);
            acceptEvents = typedArray.getBoolean(R.styleable.RefreshOderView_acceptEvent,false);
            typedArray.recycle();
        }
    }

    private void initView(Context context) {
        shownTranslationX = DensityUtil.dip2px(context, 18);
        hiddenTranslationX = DensityUtil.dip2px(context, -25);
        int size = DensityUtil.dip2px(context, 25);
        // Rotation turns the view about a point 25 dp in on both axes.
        setPivotX(size);
        setPivotY(size);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        // Registration happens once per construction and is undone only in onReset.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        RelativeLayout.inflate(context, R.layout.widget_refresh_oder, this);
        tipView = (TextView) findViewById(R.id.tv_msg);
        animalImage = (ImageView) findViewById(R.id.img_animal);
        animalImage.setOnClickListener(this);
        // Puts the view in its tucked pose right away and fires showListener as showAnim would.
        playInitAnim();
    }

    private void initWebView() {
        webView = (MyWebView) findViewById(R.id.web_view);
        params = new HashMap();
        params.put("isv_code", "appisvcode");
        params.put("alibaba", "阿里巴巴");
        webClient = new RefreshWebViewClient(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets page JavaScript call dealOder through the name java_obj.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        chromeClient = new RefreshWebChromeClient(this);
        ordersPage = new AlibcMyOrdersPage(0, true);
    }

    public void syncOrders() {
        // A ViewStub can be inflated only once, so a non-null webView marks that this was done.
        if (webView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
            viewStub.inflate();
            initWebView();
        }
        // The loader is created once and set as the web view's load-complete listener.
        if (webLoader == null) {
            webLoader = new OrderListLoadListener(webView);
            webView.setOnLoadCompleteListener(webLoader);
        }
        // Without login, shows a tip and runs AuthorizeTask after 300 ms.
        if (!AlibcLogin.getInstance().isLogin()) {
            showTip("需要淘宝授权哦~");
            postDelayed(new AuthorizeTask(this), 300);
        } else {
            showTip("正在同步订单哦~");
            onSyncStarted();
        }
    }

    private void onSyncStarted() {
    }

    /**
     * 根据当前状态处理点击
     *
     * @param v 被点击的view
     */
    @Override
    public void onClick(View v) {
        // In IDLE a tap brings the view back out; in DONE it switches to SYNCING and ends the
        // reset timer early, which runs resetListener's end callback now.
        switch (state) {
            case STATE_IDLE:
                playHideAnim();
                break;
            case STATE_DONE:
                state = STATE_SYNCING;
                endResetAnim();
                break;
        }
    }

    private void processOrderHtml(final String html) {
        // "0" is treated as an error, and ErrorMessageTask runs after 400 ms.
        if ("0".equals(html)) {
            postDelayed(new ErrorMessageTask(this), 400);
        } else {
            // The HTML is parsed, submitted through flatMap, cut off on DESTROY, run on io and
            // delivered on the main thread.
            io.reactivex.Observable.create(new ParsedOrderListSource(this, html))
                    .flatMap(new OrderSubmitFunction(this))
                    .compose(RxUtils.bindUntilEvent(lifecycleSubject,LifecycleEvent.DESTROY))
                    .compose(RxUtils.ioToMain())
                    .subscribe(new OrderUpdateConsumer(this), new OrderErrorObserver(this));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent event) {
        if (acceptEvents) {
            // Fast loading starts only when events are accepted and the user is logged in.
            if (AlibcLogin.getInstance().isLogin()) startFastLoadingIfIdle();
        }
    }

    /**
     * 播放平移、旋转并变淡的动画
     */
    final void playShowAnim() {
        if (showAnim == null) {
            // The move from the shown to the hidden offset runs first, then the fade to 0.8 and
            // the -30 degree tilt together. The 600 ms set on the set applies to each child, so
            // the whole run takes about 1.2 s.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", shownTranslationX, hiddenTranslationX);
            ObjectAnimator animatorR = ObjectAnimator.ofFloat(this, "rotation", 0, -30);
            ObjectAnimator animatorA = ObjectAnimator.ofFloat(this, "alpha", 1, 0.8f);
            showAnim = new AnimatorSet();
            animatorX.setDuration(500);
            showAnim.play(animatorA).with(animatorR).after(animatorX);
            showAnim.setDuration(600);
            showAnim.addListener(showListener);
        }
        showAnim.start();
    }

    /**
     * 立即移动到初始位置
     */
    private void playInitAnim() {
        AnimatorSet waitAnim = null;
        if (waitAnim == null) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", shownTranslationX, hiddenTranslationX);
            ObjectAnimator animatorR = ObjectAnimator.ofFloat(this, "rotation", 0, -30);
            ObjectAnimator animatorA = ObjectAnimator.ofFloat(this, "alpha", 1, 0.8f);
            waitAnim = new AnimatorSet();
            animatorX.setDuration(1);
            waitAnim.play(animatorA).with(animatorR).after(animatorX);
            waitAnim.setDuration(2);
            waitAnim.addListener(showListener);
        }
        waitAnim.start();
    }

    /**
     * 播放恢复位置、角度和透明度的动画
     */
    private void playHideAnim() {
        if (hideAnim == null) {
            // This reverses playShowAnim, tilting and fading back first and then sliding to the
            // shown offset.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", hiddenTranslationX, shownTranslationX);
            ObjectAnimator animatorR = ObjectAnimator.ofFloat(this, "rotation", -30, 0);
            ObjectAnimator animatorA = ObjectAnimator.ofFloat(this, "alpha", 0.8f, 1);
            hideAnim = new AnimatorSet();
            hideAnim.play(animatorR).with(animatorA).before(animatorX);
            animatorX.setDuration(500);
            hideAnim.setDuration(600);
            hideAnim.addListener(hideListener);
        }
        hideAnim.start();
    }

    /**
     * 开始加载动画
     */
    final void startLoading() {
        LogUtil.log("开始加载loading。。。。。");
        if (loadingAnim == null) {
            // Only the icon spins; the whole view stays still.
            ObjectAnimator animatorR = ObjectAnimator.ofFloat(animalImage, "rotation", 0, LOADING_ROTATION);
            loadingAnim = new AnimatorSet();
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingAnim.play(animatorR);
            loadingAnim.setDuration(LOADING_DURATION);
            loadingAnim.addListener(loadingListener);
        }
        loadingAnim.start();
    }

    /**
     * 播放重置动画
     */
    final void playResetAnim() {
        if (resetAnim == null) {
            resetAnim = new AnimatorSet();
            // Rotating from 0 to 0 leaves the view unchanged; only the timing matters.
            ObjectAnimator animatorR = ObjectAnimator.ofFloat(this, "rotation", 0, 0);
            resetAnim.play(animatorR);
            resetAnim.setDuration(RESET_DURATION);
            resetAnim.addListener(resetListener);
        }
        resetAnim.start();
    }

    /**
     * 结束加载动画
     */
    @Override
    public void onRefresh() {
        // end() jumps to the final angle and fires loadingListener's end callback at once.
        if (loadingAnim != null) {
            loadingAnim.end();
        }
    }

    /**
     * 结束重置动画
     */
    private void endResetAnim() {
        resetAnim.end();
    }

    final void setState(int state) {
        this.state = state;
    }

    final void showTip(String text) {
        tipView.setVisibility(VISIBLE);
        // In IDLE the tip appears as a toast. Otherwise empty text shrinks the tip horizontally to
        // nothing, and other text grows it back and replaces the words.
        if (state == STATE_IDLE) {
            ToastUtils.showLong(text);
        } else {
            if (TextUtils.isEmpty(text)) {
                ObjectAnimator.ofFloat(tipView, "scaleX", 1f, 0).setDuration(400).start();
            } else {
                ObjectAnimator.ofFloat(tipView, "scaleX", 0, 1f).setDuration(400).start();
                tipView.setText(text);
            }
        }
    }


    /**
     * 授权登陆
     */
    public void authorize() {
        LoginService loginService = new LoginServiceImpl();
        // The context must be an Activity, or this cast throws.
        loginService.auth((Activity) getContext(), new AuthLoginCallback(this));
    }

    @Override
    public void onReset() {
        // The web view is detached from its parent before being destroyed. DESTROY then stops
        // pending order chains, and the EventBus registration is removed.
        animalImage.clearAnimation();
        clearAnimation();
        if (webLoader != null) webLoader.clearRef();
        if (webView != null) {
            ViewGroup parentView = (ViewGroup) webView.getParent();
            if (parentView != null) parentView.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        com.alibaba.baichuan.android.trade.AlibcTradeSDK.destory();
    }

    /**
     * 开始快速的加载
     */
    public void startFastLoadingIfIdle() {
        // Fast loading starts only from IDLE, so repeated events do not restart it.
        if (state == STATE_IDLE) {
            LogUtil.log("mState", "mState...." + state);
            playFastLoading();
        }
    }

    /**
     * 开始快速加载数据的动画
     */
    public void playFastLoading() {
        // Jumps to the pose playHideAnim ends at, within about 1 ms. FastLoadingAnimatorListener
        // runs at the end.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(RefreshOderView.this, "translationX", hiddenTranslationX, shownTranslationX);
        ObjectAnimator animatorR = ObjectAnimator.ofFloat(RefreshOderView.this, "rotation", -30, 0);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(RefreshOderView.this, "alpha", 0.8f, 1);
        AnimatorSet animTo = new AnimatorSet();
        // All three parts run together in about 1 ms, landing on the pose that playHideAnim ends
        // at.
        animTo.play(animatorR).with(animatorA).with(animatorX);
        animatorX.setDuration(1);
        animTo.setDuration(1);
        animTo.addListener(new FastLoadingAnimatorListener(this));
        animTo.start();
    }

    @Override
    public void setAcceptEvent(final boolean acceptEvent) {
        acceptEvents = acceptEvent;
    }

    /**
     * Page JavaScript calls dealOder on a thread owned by the WebView, not on the main thread;
     * processOrderHtml's chain delivers its results on the main thread.
     */
    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void dealOder(String order) {
            LogUtil.log(order);
            processOrderHtml(order);
        }
    }
}
