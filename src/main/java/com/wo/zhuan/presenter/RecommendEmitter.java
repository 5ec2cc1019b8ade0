package com.wo.zhuan.presenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class RecommendEmitter implements ObservableOnSubscribe<List<String>> {
    final HistoryPresenter owner;

    RecommendEmitter(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Fixed local keyword list with no network or database access. It is emitted once, and
     * onComplete is never called.
     */
    @Override
    public void subscribe(@NonNull ObservableEmitter<List<String>> e) throws Exception {
        List<String> tuijians = new ArrayList<>();
        tuijians.add("鞋子");
        tuijians.add("垃圾袋");
        tuijians.add("睡衣");
        tuijians.add("连衣裙");
        tuijians.add("化妆包");
        tuijians.add("保温杯");
        tuijians.add("耳机");
        e.onNext(tuijians);
    }
}
