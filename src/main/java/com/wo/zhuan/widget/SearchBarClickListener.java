/*
 * Expands the search bar on click and sets its animating flag first, so clicks are ignored until
 * searchBar.animating is reset.
 */
package com.wo.zhuan.widget;

import android.view.View;

class SearchBarClickListener implements View.OnClickListener {
    final SearchBarView searchBar;

    SearchBarClickListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        if (searchBar.animating) {
            return;
        }
        // The flag is set before expand(), so a second click during the expansion returns early.
        searchBar.animating = true;
        searchBar.expand();
    }
}
