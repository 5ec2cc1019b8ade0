package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class ShopNameConsumer implements Consumer<String>{

    final WithdrawPresenterImpl owner;

    ShopNameConsumer(WithdrawPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String s) throws Exception {
        // The shop name string from the server goes straight to the view.
        owner.view.showShopName(s);
    }
}
