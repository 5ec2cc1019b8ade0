/*
 * Runs four search-history operations, namely loading history, loading recommended keywords,
 * clearing and saving, as Observables built from emitters that receive this presenter, each
 * composed with RxUtils.ioToMain and given its own consumer. None of these streams is composed
 * with bindLifecycle, unlike the network presenters in this package.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.mvp.SearchHistoryPresenter;
import com.wo.zhuan.ui.view.SearchHistoryView;

import io.reactivex.Observable;

public class HistoryPresenter extends BasePresenter<SearchHistoryView> implements SearchHistoryPresenter {

    public HistoryPresenter(SearchHistoryView rootView) {
        super(rootView);
    }

    @Override
    public void loadHistory() {
        // Loaded history goes to HistoryListConsumer; failures go to HistoryLoadErrorHandler.
        Observable.create(new HistoryLoadEmitter(this))
                .compose(RxUtils.ioToMain())
                .subscribe(new HistoryListConsumer(this), new HistoryLoadErrorHandler(this));
    }

    @Override
    public void loadRecommendKeywords() {
        // Recommended keywords use a separate emitter, consumer and error handler from the history
        // list, so either load can fail without affecting the other.
        Observable.create(new RecommendEmitter(this))
                .compose(RxUtils.ioToMain())
                .subscribe(new RecommendListConsumer(this), new RecommendErrorHandler(this));
    }

    @Override
    public void clearHistory() {
        // Clearing subscribes a plain ErrorConsumer that is given no reference to this presenter,
        // so its failure handling never goes through this presenter's view.
        Observable.create(new HistoryClearEmitter(this))
                .compose(RxUtils.ioToMain())
                .subscribe(new HistoryClearedConsumer(this), new ErrorConsumer());
    }

    @Override
    public void saveHistory(String keyword) {
        // The same keyword goes to both the emitter and SaveSearchConsumer.
        Observable.create(new HistoryInsertEmitter(this, keyword))
                .compose(RxUtils.ioToMain())
                .subscribe(new SaveSearchConsumer(this, keyword), new InsertErrorHandler(this));
    }

}
