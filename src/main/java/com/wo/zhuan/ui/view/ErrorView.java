package com.wo.zhuan.ui.view;

/**
 * Two error levels: showError and showFatalError.
 */
public interface ErrorView extends BaseView {

    void showError(String message);

    void showFatalError(String message);
}
