/*
 * Listens to one SearchBarView's animation; only the end callback is overridden, and it writes the
 * bar's field directly, so both classes must stay in one package.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SearchBarCollapseListener extends AnimatorListenerAdapter {

    SearchBarCollapseListener(SearchBarView searchBarView) {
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
