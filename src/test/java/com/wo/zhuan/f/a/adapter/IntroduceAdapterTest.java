/*
 * Robolectric test that an InfoHolder item, bound by IntroduceBinder inside a MultiTypeAdapter,
 * appears in a RecyclerView as a row showing its string.
 */
package com.wo.zhuan.f.a.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.InfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IntroduceAdapterTest {

    @Test
    public void rowRegisteredAsTheHelpScreenDoesShowsTheBeanText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Object> items = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(InfoHolder.class, new IntroduceBinder());
        list.setAdapter(adapter);
        activity.setContentView(list);
        String info = activity.getString(R.string.wozhuan_play);
        // The item is added after setAdapter, so notifyDataSetChanged is what makes the list pick
        // it up.
        items.add(new InfoHolder(info));
        adapter.notifyDataSetChanged();
        // Measuring and laying out by hand creates the row views now, without waiting for a frame;
        // the single item becomes child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        // The cast holds only if IntroduceBinder's row view is itself a TextView.
        assertEquals(info, ((TextView) list.getChildAt(0)).getText().toString());
    }
}
