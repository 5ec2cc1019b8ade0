/*
 * Calls switchIcon on the search bar when the animation it is attached to ends. onAnimationEnd
 * also fires after end() or cancel(), so the icon switches even when the animation is cut short.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SearchBarExpandListener extends AnimatorListenerAdapter {
    final SearchBarView searchBar;

    SearchBarExpandListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        searchBar.switchIcon();
    }
}
