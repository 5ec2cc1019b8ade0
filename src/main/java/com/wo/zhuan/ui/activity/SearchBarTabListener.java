/*
 * Copies the tab selected in the search bar into the activity's searchType and labels the search
 * button to match.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.widget.SearchBarView;

class SearchBarTabListener implements SearchBarView.OnSelectedChangeListener {
    final SearchTaobaoActivity activity;

    SearchBarTabListener(SearchTaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        // 0:京东   1:我赚   2:淘宝
        activity.searchType = position;
        // Positions outside 0 to 2 still set searchType but leave the button label unchanged.
        switch (position){
            case 0:
                activity.searchButton.setText("搜京东");
                break;
            case 1:
                activity.searchButton.setText("搜我赚");
                break;
            case 2:
                activity.searchButton.setText("搜淘宝");
                break;
        }
    }
}
