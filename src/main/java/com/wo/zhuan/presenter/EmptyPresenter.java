/*
 * Gives a GuessView a presenter that keeps the view reference from BasePresenter and starts no
 * request of its own.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.GuessPresenter;
import com.wo.zhuan.ui.view.GuessView;

/**
 * Only attaches the view; requestGuesses does nothing.
 */
public class EmptyPresenter extends BasePresenter<GuessView> implements GuessPresenter {

    public EmptyPresenter(GuessView rootView) {
        super(rootView);
    }

    @Override
    public void requestGuesses() {
    }
}
