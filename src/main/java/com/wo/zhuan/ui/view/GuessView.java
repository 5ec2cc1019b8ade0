package com.wo.zhuan.ui.view;

import com.wo.zhuan.ui.adapter.bean.GuessItemBean;

import java.util.List;

/**
 * Adds guess list and info display to BaseView; Lucky28Fragment implements it.
 */
public interface GuessView extends BaseView {
    void showInfo(String message);
    void showGuesses(List<GuessItemBean> guesses);
}
