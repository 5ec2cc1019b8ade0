/*
 * Observable source of suggested search keywords. It emits one fixed list of seven hard-coded
 * keywords and reads neither the database nor the network.
 */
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

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<String>> emitter) throws Exception {
        // A new list is built on each subscription, so a caller can change it without affecting
        // later emissions.
        List<String> keywords = new ArrayList<>();
        keywords.add("鞋子");
        keywords.add("垃圾袋");
        keywords.add("睡衣");
        keywords.add("连衣裙");
        keywords.add("化妆包");
        keywords.add("保温杯");
        keywords.add("耳机");
        emitter.onNext(keywords);
    }
}
