/*
 * Drives MainActivity under Robolectric after the inherited signIn, then works the guess tab or
 * the contact icon and checks views, started intents and toasts. Fragments are reached through the
 * activity's support fragment manager and then the guess fragment's child manager. The main looper
 * is stepped by hand so that posted work, such as fragment transactions, runs before each
 * assertion. The helper guess finds the guess fragment in the same way the first test does inline.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.Rows;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.ui.guess.Lucky28Fragment;
import com.wo.zhuan.ui.tab.GuessFragment;
import com.wo.zhuan.widget.refresh.RefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's guess tab (GuessFragment: the 幸运28 list, then the 赛事竞猜 child) and its top-right contact icon. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTestCase {

    @Test
    public void luckyListRefreshesAndOpensBettingAndTheMatchTabTakesItsPlace() throws Exception {
        signIn("erin");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs posts fragment work, so the looper is idled before the title and
        // fragments are looked up.
        main.findViewById(R.id.rb_guess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("幸运28", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // Takes the first GuessFragment among the activity's fragments; get() throws if none
        // exists, which fails the test.
        GuessFragment guess = (GuessFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(GuessFragment.class::isInstance).findFirst().get();
        // Child index 0 is the lucky list, because the tab opens on it.
        Lucky28Fragment lucky = (Lucky28Fragment) guess.getChildFragmentManager().getFragments().get(0);

        RecyclerView list = lucky.getView().findViewById(R.id.recycler_view);
        String draw = "第391期 开奖结果：1230045";
        // The expected texts are a heading, the same draw line for four rows, and an empty string
        // last: six entries in all.
        assertEquals(Arrays.asList("开奖结果", draw, draw, draw, draw, ""), Rows.texts(list, R.id.tv_total_score, R.id.tv_info));
        RefreshView refresh = (RefreshView) lucky.getView();
        // autoRefresh starts refreshing at once, so isRefreshing is true before any looper task
        // has run.
        refresh.autoRefresh();
        assertTrue(refresh.isRefreshing());
        // 300 steps of 10 ms advance the clock by 3 seconds in total, running one task per step,
        // which is long enough for the refresh to end.
        for (int t = 0; t < 300; t++) { // task by task as frames pass: the scroller reposts itself at once
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(refresh.isRefreshing());

        // Child 1 is the first row below the heading; its betting button starts an activity whose
        // intent is then built for real to read its title.
        list.getChildAt(1).findViewById(R.id.betting).performClick();
        Xinyun28BettingActivity betting = Robolectric.buildActivity(Xinyun28BettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("第8312期", ((TextView) betting.findViewById(R.id.tv_title)).getText().toString());

        ((TabLayout) guess.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the tab switch commit; afterwards child index 1 is visible and the lucky
        // list is only hidden, not removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guess.getChildFragmentManager().getFragments().get(1).isVisible());
        assertTrue(lucky.isHidden());
    }

    @Test
    public void guessTabKeepsOneLuckyListWithItsRowsWhenViewsAreMadeAgain() throws Exception {
        signIn("gus");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_guess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager children = guess(main.get()).getChildFragmentManager();
        Lucky28Fragment lucky = (Lucky28Fragment) children.getFragments().get(0);
        // Detaching drops the fragment's view; attaching again makes a new view from the same
        // fragment instance.
        children.beginTransaction().detach(lucky).commitNow(); // as the back stack does: the view goes, the fragment stays
        children.beginTransaction().attach(lucky).commitNow();
        // Six row texts in the rebuilt view show that the rows were kept across the view being
        // made again.
        assertEquals(6, Rows.texts(lucky.getView().findViewById(R.id.recycler_view), R.id.tv_total_score, R.id.tv_info).size());

        main.recreate(); // e.g. turned: the restored guess tab gets its restored child back
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child after recreate means restoring the tab did not add a second lucky list
        // beside the restored one.
        assertEquals(1, guess(main.get()).getChildFragmentManager().getFragments().size());
    }

    /**
     * Same lookup as in the first test: the first GuessFragment in the activity; get() throws if
     * the tab was never opened.
     */
    private static GuessFragment guess(MainActivity main) {
        return (GuessFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(GuessFragment.class::isInstance).findFirst().get();
    }

    @Test
    public void contactIconOpensQqChatOrAsksForQq() throws Exception {
        signIn("fay");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_right).performClick();
        // The contact icon starts an ACTION_VIEW intent whose data is a chat URI with a fixed uin.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1234567890", chat.getDataString());

        // With checkActivities on, starting an intent that no activity resolves fails, as it would
        // with nothing installed to handle the chat scheme; the click must then show the install
        // prompt instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.img_right).performClick();
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
