package com.wo.zhuan.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchTaobaoActivity activity;

    SearchEditorActionListener(SearchTaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Searches on the IME send action or an Enter key press (its key-up is not a second
        // search). Returning false also leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.search();
        }
        return false;
    }
}
