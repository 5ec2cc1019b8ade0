/*
 * Binds the search row: the current query text and a pop-up layout shown only when the bean asks
 * for it and the text is non-empty. Its four buttons do nothing themselves. Each click goes to the
 * ViewCallback set through setHolderCall, which tells the buttons apart by their view.
 */
package com.wo.zhuan.f.a.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.GoodsSearchBean;

public class GoodsSearchHolder extends BaseHolder<GoodsSearchBean> implements View.OnClickListener {
    private final RelativeLayout popLayout;
    private final TextView tvSearchContent;

    public GoodsSearchHolder(View itemView) {
        super(itemView);
        popLayout = findView(R.id.re_pop);
        tvSearchContent = findView(R.id.tv_search_content);
        itemView.findViewById(R.id.tv_search).setOnClickListener(this);
        itemView.findViewById(R.id.img_close).setOnClickListener(this);
        itemView.findViewById(R.id.tv_search_jd).setOnClickListener(this);
        itemView.findViewById(R.id.tv_search_tb).setOnClickListener(this);
    }

    @Override
    public void bindData(GoodsSearchBean searchBean) {
        tvSearchContent.setText(searchBean.content);
        if (searchBean.show && !TextUtils.isEmpty(searchBean.content)) {
            popLayout.setVisibility(View.VISIBLE);
        } else {
            popLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no ViewCallback set, the buttons' clicks are dropped; the row itself still uses the
        // base click listener.
        if (holderCall != null) {
            holderCall.onViewClick(v);
        }
    }
}
