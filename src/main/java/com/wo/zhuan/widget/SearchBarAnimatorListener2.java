package com.wo.zhuan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SearchBarAnimatorListener2 extends AnimatorListenerAdapter {

    SearchBarAnimatorListener2(SearchBarView searchBarView) {
        searchBar = searchBarView;
    }

    final SearchBarView searchBar;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Clears SearchBarView's animating flag. onAnimationEnd also runs after cancel().
        searchBar.animating = false;
    }
}
