/*
 * Presenter contract with one call that requests guesses and takes no arguments.
 */
package com.wo.zhuan.mvp;

public interface GuessPresenter extends Presenter {
    void requestGuesses();
}
