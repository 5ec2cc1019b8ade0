package com.wo.zhuan.mvp;

/**
 * IncomePresenterImpl passes the page unchanged to getIncome.
 */
public interface IncomePresenter extends Presenter {

    void loadIncomes(int page);
}
