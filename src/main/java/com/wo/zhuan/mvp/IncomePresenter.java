package com.wo.zhuan.mvp;

/**
 * IncomePresenterImpl passes the page unchanged to getIncomeList.
 */
public interface IncomePresenter extends Presenter {

    void loadIncomes(int page);
}
