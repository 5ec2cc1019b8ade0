/*
 * Presenter contract to load a page of wallet detail filtered by a type string.
 */
package com.wo.zhuan.mvp;

public interface WalletDetailPresenter extends Presenter {
    void loadWalletDetail(int page, String type);
}
