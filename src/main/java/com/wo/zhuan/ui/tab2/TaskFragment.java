/*
 * Inflates fragment_task through BaseFragment and sets nothing up in initViews, so only the layout
 * shows.
 */
package com.wo.zhuan.ui.tab2;

import android.os.Bundle;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.base.BaseFragment;

/**
 * 任务
 */
public class TaskFragment extends BaseFragment {
    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }
}
