/*
 * Shows a help screen as a grid list backed by one shared item list. initViews must run first: it
 * sets the layout and top bar, gives a 12-span GridLayoutManager its span lookup, and registers
 * one binder per bean class on a multi-type adapter over items. loadData then creates three
 * InfoHolder texts from string resources, appends the help beans to items and refreshes the
 * adapter. Clicks on help rows reach HelpItemClickListener.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.adapter.ImageTextBinder;
import com.wo.zhuan.f.a.adapter.IntroduceBinder;
import com.wo.zhuan.f.a.adapter.ItemHelpBinder;
import com.wo.zhuan.ui.adapter.bean.ImageTextBean;
import com.wo.zhuan.ui.adapter.bean.ItemHelpBean;
import com.wo.zhuan.ui.topbar.TopBarSetting;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends TopBarActivity implements View.OnClickListener {

    /**
     * The grid's total width in spans; the lookup set in initViews decides how many of these 12
     * each item takes.
     */
    static final int SPAN_COUNT = 12;

    /**
     * Raw list because it mixes bean classes; the adapter picks the binder registered for each
     * element's class.
     */
    final List items = new ArrayList();
    me.drakeet.multitype.MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    InfoHolder playItem;
    InfoHolder orderItem;
    InfoHolder withdrawItem;
    List<ImageTextBean> contactItems;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadData();
    }

    private void initViews() {
        inflateDetailView(R.layout.activity_help);
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "帮助中心"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new HelpSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter wraps this same list instance, so changes to items show only after a notify
        // call.
        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        adapter.register(ImageTextBean.class, new ImageTextBinder());
        ItemHelpBinder itemHelpBinder = new ItemHelpBinder();
        // Only help rows get a click listener; the other two binders are registered without one.
        itemHelpBinder.setListener(new HelpItemClickListener(this));
        adapter.register(ItemHelpBean.class, itemHelpBinder);
        adapter.register(InfoHolder.class, new IntroduceBinder());


        recyclerView.setAdapter(adapter);

    }

    /**
     * Needs adapter, so it must follow initViews; calling it first would fail on the null adapter
     * at the notify call.
     */
    private void loadData() {
        playItem = new InfoHolder(getResources().getString(R.string.wozhuan_play));
        orderItem = new InfoHolder(getResources().getString(R.string.dingdan_jieshao));
        withdrawItem = new InfoHolder(getResources().getString(R.string.tixian_jieshao));

        items.addAll(ItemHelpBean.getSome());
        contactItems = ImageTextBean.getSomeContactItems(this);
        // addAll changes the list behind the adapter's back, so a full refresh is needed to
        // display it.
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();


    }


}
