package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.mvp.ToastPresenter;
import com.wo.zhuan.ui.view.SettingsView;

import io.reactivex.Observable;

/**
 * Each method builds an Observable from an emitter that holds this presenter, then hands results
 * to a consumer and failures to a handler that also hold it.
 */
public class HistoryPresenter extends BasePresenter<SettingsView> implements ToastPresenter {

    public HistoryPresenter(SettingsView rootView) {
        super(rootView);
    }

    @Override
    public void showLoadingDialog() {
        // Loaded history goes to SearchListConsumer; failures go to NoticeErrorHandler.
        Observable.create(new HistoryLoadEmitter(this))
                .compose(RxUtils.ioToMain())
                .subscribe(new SearchListConsumer(this), new NoticeErrorHandler(this));
    }

    @Override
    public void showContent() {
        Observable.create(new RecommendEmitter(this))
                .compose(RxUtils.ioToMain())
                .subscribe(new HistoryListConsumer(this), new RemoveErrorHandler(this));
    }

    @Override
    public void hideLoadingDialog() {
        // Failures go to a plain ErrorConsumer, so no handler holding this presenter sees them.
        Observable.create(new HistoryCountEmitter(this))
                .compose(RxUtils.ioToMain())
                .subscribe(new IntegerConsumer(this), new ErrorConsumer());
    }

    @Override
    public void showError(String history) {
        // The same history string goes to both the emitter and SaveSearchConsumer.
        Observable.create(new HistoryInsertEmitter(this, history))
                .compose(RxUtils.ioToMain())
                .subscribe(new SaveSearchConsumer(this, history), new InsertErrorHandler(this));
    }

}
