package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.LogoutPresenter;
import com.wo.zhuan.ui.view.GuessView;

/**
 * Only attaches the view; onLogout does nothing.
 */
public class EmptyPresenter extends BasePresenter<GuessView> implements LogoutPresenter {

    public EmptyPresenter(GuessView rootView) {
        super(rootView);
    }

    @Override
    public void onLogout() {
    }
}
