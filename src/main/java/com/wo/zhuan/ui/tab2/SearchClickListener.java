/*
 * Handles clicks in the goods search bar by view id. tv_search opens the in-app search screen,
 * while tv_search_tb and tv_search_jd hand the bar's current text to two outside search helpers.
 * Those two and img_close then clear the clipboard and hide the bar through updateSearchBar. Other
 * ids do nothing.
 */
package com.wo.zhuan.ui.tab2;

import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.SearchTaobaoActivity;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.AppInitializer;
import com.wo.zhuan.listener.ViewCallback;

class SearchClickListener implements ViewCallback {

    final GoodsFragment fragment;

    SearchClickListener(GoodsFragment fragmentToEdit) {
        fragment = fragmentToEdit;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                SearchTaobaoActivity.start(fragment.context);
                break;
            case R.id.tv_search_tb:
                // content is read before updateSearchBar resets it to "", so the order matters.
                AliUtils.openSearch(fragment.context, fragment.searchBean.content);
                fragment.clipboardManager.setText("");
                fragment.updateSearchBar(false, "");
                break;
            case R.id.img_close:
                fragment.clipboardManager.setText("");
                fragment.updateSearchBar(false, "");
                break;
            case R.id.tv_search_jd:
                AppInitializer.openJdSearch(fragment.context, fragment.searchBean.content);
                fragment.clipboardManager.setText("");
                fragment.updateSearchBar(false, "");
                break;
        }
    }
}
