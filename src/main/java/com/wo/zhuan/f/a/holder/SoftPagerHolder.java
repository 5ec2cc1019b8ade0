/*
 * Binds a task row with its name, detail and price as coin text. The holder replaces the base
 * click listener with itself and keeps the bound SoftPager, so a tap opens SoftPagerDetailActivity
 * for that pager's id without calling clickCallback or onItemClick.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.SoftPager;
import com.wo.zhuan.ui.activity.SoftPagerDetailActivity;

public class SoftPagerHolder extends BaseHolder<SoftPager> implements View.OnClickListener {
    private final TextView tvCoin;
    private final TextView tvTitle;
    private final TextView tvDetail;
    private final TextView tvFinishCount;
    /**
     * Stays null until the first bind; onClick reads it.
     */
    private SoftPager pager;
    public SoftPagerHolder(View itemView) {
        super(itemView);
        tvCoin = findView(R.id.tv_wozhuanbi);
        tvTitle = findView(R.id.tv_title);
        tvDetail = findView(R.id.tv_detail);
        tvFinishCount = findView(R.id.tv_finish_count);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(SoftPager softPager) {
        pager = softPager;
        tvTitle.setText(softPager.getName());
        tvDetail.setText(softPager.getDetail());
        tvCoin.setText(String.valueOf(softPager.getPrice()));
    }

    @Override
    public void onClick(View v) {
        SoftPagerDetailActivity.start(context,pager.getId());
    }
}
