package com.wo.zhuan.ui.tab;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.Rows;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.ui.activity.MainActivity;
import com.wo.zhuan.ui.activity.Xinyun28BettingActivity;
import com.wo.zhuan.ui.guess.Lucky28Fragment;
import com.wo.zhuan.ui.guess.MatchFragment;
import com.wo.zhuan.widget.refresh.RefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guess tab (GuessFragment): the 幸运28 list (Lucky28Fragment) and the 赛事竞猜 child (MatchFragment). */
@RunWith(RobolectricTestRunner.class)
public class GuessFragmentTest extends ServerTestCase {

    @Test
    public void luckyListRefreshesAndOpensBettingAndTheMatchTabTakesItsPlace() throws Exception {
        signIn("erin");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_guess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("幸运28", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        GuessFragment guess = child(main.getSupportFragmentManager().getFragments().toArray(), GuessFragment.class);
        Lucky28Fragment lucky = child(guess.getChildFragmentManager().getFragments().toArray(), Lucky28Fragment.class);

        RecyclerView list = lucky.getView().findViewById(R.id.recycler_view);
        String draw = "第391期 开奖结果：1230045";
        assertEquals(Arrays.asList("开奖结果", draw, draw, draw, draw, ""), Rows.texts(list, R.id.tv_total_score, R.id.tv_info));
        RefreshView refresh = (RefreshView) lucky.getView();
        refresh.autoRefresh();
        assertTrue(refresh.isRefreshing());
        frames(3000);
        assertFalse(refresh.isRefreshing());

        list.getChildAt(1).findViewById(R.id.betting).performClick();
        Xinyun28BettingActivity betting = Robolectric.buildActivity(Xinyun28BettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("第8312期", ((TextView) betting.findViewById(R.id.tv_title)).getText().toString());

        ((TabLayout) guess.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        MatchFragment match = child(guess.getChildFragmentManager().getFragments().toArray(), MatchFragment.class);
        assertTrue(match.isVisible());
        assertTrue(lucky.isHidden());
    }

    /**
     * Runs the main looper task by task while the clock moves on as frames pass: the pull-to-refresh scroller
     * reposts itself at once, so idling at a fixed time would never end.
     */
    private static void frames(int ms) {
        for (int t = 0; t < ms; t += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static <F extends Fragment> F child(Object[] fragments, Class<F> type) {
        for (Object fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
