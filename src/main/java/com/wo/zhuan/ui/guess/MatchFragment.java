/*
 * Fragment that inflates the fragment_match layout and does no further setup in initViews.
 */
package com.wo.zhuan.ui.guess;

import android.os.Bundle;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.base.BaseFragment;

public class MatchFragment extends BaseFragment {
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match;
    }
}
