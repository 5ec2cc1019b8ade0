/*
 * Plays the system for a whole app start: it runs the service the Application started, launches
 * the launcher activity, and builds each activity the app asks for next, driving screens with
 * taps, swipes and waits on the text they show. Each controller goes into the running list so
 * start can tear down finished activities before building the next screen, and the shots counter
 * numbers the pictures in the order show is called. The guide tap stores the splash flag, and the
 * second launch then shows the countdown instead of the guide.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.WozhuanApplication;
import com.wo.zhuan.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README "Start the app") and its test: Robolectric plays Android's part (Application from the
 * manifest, the service it starts, the MAIN/LAUNCHER activity, each activity the app starts next) against the
 * stub server. Each screen is drawn to target/start/NN-Activity-label.png; with -Dstart.show=true its texts and
 * list rows are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends ServerTestCase {

    /**
     * Boolean.getBoolean is true only when the property is set to true; absent means false.
     */
    private static final boolean SHOW = Boolean.getBoolean("start.show");
    /**
     * Every controller start has built, in order, kept so that finished activities can be
     * destroyed later.
     */
    private final List<ActivityController<?>> running = new ArrayList<>();
    /**
     * Pictures written so far; the next file takes shots plus one in two digits, e.g. 01, 02.
     */
    private int shots;

    @Test
    public void startsFromTheLauncherToTheFourTabs() throws Exception {
        // the host: the Application from the manifest has started its service; run it
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WozhuanApplication);
        // The Application started its service while being created; building it from that same
        // intent makes the start-up work happen before any screen.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                .create().startCommand(0, 1);
        signIn("alice");

        // first run: the guide, swiped to its last page and tapped
        Activity splash = launch(app);
        assertTrue(splash instanceof SplashActivity);
        show(splash, "guide");
        ViewPager pager = splash.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        show(splash, "guide");
        // Only the child whose left edge equals the pager's scroll offset is the page on screen,
        // so just that page is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        assertTrue(Prefs.getBoolean(SplashActivity.KEY_HAS_SPLASH, false));
        // next builds whatever activity the splash screen started after the tap.
        Activity main = next(splash);
        // idleUntil allows up to 400 rounds of 25 ms, about 10 s, for the stub server's answer to
        // be drawn.
        idleUntil(() -> text(main).contains("提现到账时间调整"));
        show(main, "wallet");
        tap(main, "首页");
        // "page 1/3" is the line collect writes for a ViewPager on the first of three pages.
        idleUntil(() -> text(main).contains("page 1/3") && text(main).contains("淘宝") && text(main).contains("女装"));
        show(main, "goods");
        // swipeUp scrolls two thirds of the list height, so rows further down are laid out and
        // their text is shown.
        swipeUp(main);
        idleUntil(() -> text(main).contains("碎花雪纺连衣裙"));
        show(main, "goods");
        tap(main, "幸运28");
        show(main, "guess");
        tap(main, "赛事竞猜");
        show(main, "guess");
        tap(main, "我的");
        idleUntil(() -> text(main).contains("page 1/3") && text(main).contains("没有更多了"));
        show(main, "mine");

        // screens the mine tab opens; withdrawing first asks for an Alipay account
        assertTrue(open(main, "帮助中心") instanceof HelpActivity);
        assertTrue(open(main, "提现") instanceof BindZhifubaoActivity);
        Activity user = open(main, "设置中心");
        assertTrue(open(user, "设置") instanceof SettingActivity);
        // Built straight from an intent, since no tap in this run reaches this screen.
        show(start(new Intent(app, TakeCashActivity.class)), "opened directly");
        main.finish(); // the user leaves the app

        // later runs: the countdown on `jump`, then MainActivity
        splash = launch(app);
        show(splash, "countdown");
        assertTrue(text(splash).contains("跳过"));
        // Advances the looper clock by 4 s, during which the splash screen is expected to start
        // the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        show(next(splash), "wallet");
    }

    private Activity launch(Application app) throws Exception {
        // getLaunchIntentForPackage resolves the launcher activity from the manifest, as a home
        // screen tap would.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The host's part: the activity the app asked for, created and shown. */
    private Activity next(Activity from) throws Exception {
        // If the app started nothing, the intent is null and start throws when reading its
        // component.
        return start(shadowOf(from).getNextStartedActivity());
    }

    private Activity start(Intent intent) throws Exception {
        // Finished but not yet destroyed activities go through pause, stop and destroy, as the
        // system would do after finish; destroyed ones are skipped so no controller is destroyed
        // twice.
        for (ActivityController<?> shown : running) {
            if (shown.get().isFinishing() && !shown.get().isDestroyed()) shown.pause().stop().destroy();
        }
        // The intent must name a component; the activity class is loaded from it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return controller.get();
    }

    /** Lets pending answers and short animations land. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 25 ms real sleep and 50 ms of looper time: about 250 ms for background
        // threads and 500 ms of clock for animations.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private Activity open(Activity from, String label) throws Exception {
        tap(from, label);
        Activity opened = next(from);
        show(opened, null);
        return opened;
    }

    /** A person's swipe up on the first list on screen. */
    private static void swipeUp(Activity activity) throws InterruptedException {
        // If no RecyclerView is shown, find returns null and reading its height throws.
        View list = find(activity.getWindow().getDecorView(), view -> view instanceof RecyclerView);
        ((RecyclerView) list).smoothScrollBy(0, list.getHeight() * 2 / 3);
        settle();
    }

    /** A person's tap on the text shown: the first clickable view holding it. */
    private static void tap(Activity activity, String label) throws InterruptedException {
        // Matches the whole text exactly, so a label inside a longer string is not found.
        View view = find(activity.getWindow().getDecorView(),
                shown -> shown instanceof TextView && label.equals(((TextView) shown).getText().toString()));
        while (!view.isClickable()) view = (View) view.getParent();
        // The view clicked is the text itself or the nearest clickable ancestor reached by the
        // loop above.
        view.performClick();
        settle();
    }

    private static View find(View view, Predicate<View> match) {
        // Depth first in child order; only shown views match, and since isShown also checks
        // ancestors nothing under a hidden parent can match.
        if (view.isShown() && match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines, null);
        // Every line is indented two spaces, so the joined text starts with two spaces too.
        return "  " + String.join("\n  ", lines);
    }

    /** Prints the screen (with -Dstart.show=true) and draws it to target/start/NN-Activity[-label].png. */
    private void show(Activity activity, String label) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        // For example TakeCashActivity with the label "opened directly" gives
        // TakeCashActivity-opened-directly.
        String name = activity.getClass().getSimpleName() + (label == null ? "" : "-" + label.replace(' ', '-'));
        if (SHOW) System.out.println("== " + (shots + 1) + " " + name + "\n" + text(activity));
        // The decor view must already have a size; settle above lets pending layout land first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shots is raised before formatting, so the first picture is 01-Name.png.
        File file = new File("target/start", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts on screen; each child of a list is one row. */
    private static void collect(View view, List<String> lines, StringBuilder row) {
        // Views that are hidden or wholly off screen, such as pager pages out of view, are skipped
        // together with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            lines.add("page " + (((ViewPager) view).getCurrentItem() + 1) + "/" + ((ViewPager) view).getAdapter().getCount());
        }
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : "";
        // An empty TextView with a hint is listed as the hint in brackets, so empty input fields
        // still show up.
        if (shown.length() == 0 && view instanceof TextView && ((TextView) view).getHint() != null) {
            shown = "[" + ((TextView) view).getHint() + "]";
        }
        if (shown.length() > 0) {
            String text = shown.toString().replace('\n', ' ');
            // Inside a row, texts join with " | ", e.g. "name | price"; outside a row each text is
            // its own line.
            if (row == null) lines.add(text); else row.append(row.length() > 0 ? " | " : "").append(text);
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        // Only a list met outside a row splits into rows; a list nested inside a row adds to that
        // row's text.
        boolean list = row == null && (group instanceof RecyclerView || group instanceof AbsListView);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (list) {
                StringBuilder rowText = new StringBuilder();
                collect(group.getChildAt(i), lines, rowText);
                // A row with no text adds no line.
                if (rowText.length() > 0) lines.add("row: " + rowText);
            } else {
                collect(group.getChildAt(i), lines, row);
            }
        }
    }
}
