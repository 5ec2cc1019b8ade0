/*
 * Handles clicks on one search tag: it keeps the tag's text and, on click, passes it to
 * SearchTaobaoActivity.doSearch, bypassing the search box.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;

class SearchTagClickListener implements View.OnClickListener {
    final SearchTaobaoActivity searchActivity;
    final String tagText;

    SearchTagClickListener(SearchTaobaoActivity searchActivity, String tagText) {

        this.searchActivity = searchActivity;
        this.tagText = tagText;
    }

    @Override
    public void onClick(View v) {
        searchActivity.doSearch(tagText);
    }
}
