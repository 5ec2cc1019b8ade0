/*
 * A search-bar row whose whole view opens SearchTaobaoActivity when clicked; bindData leaves the
 * row as inflated.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.activity.SearchTaobaoActivity;
import com.wo.zhuan.ui.adapter.bean.SearchBarBean;

public class SearchBarHolder extends BaseHolder<SearchBarBean> implements View.OnClickListener {


    public SearchBarHolder(View itemView) {
        super(itemView);
        // The click is wired once here, so rebinding never needs to attach it again.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(SearchBarBean searchBarBean) {

    }

    @Override
    public void onClick(View v) {
        SearchTaobaoActivity.start(context);
    }
}
