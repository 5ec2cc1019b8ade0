package com.wo.zhuan.mvp;

public interface TaobaoPresenter extends Presenter {
    void loadTaobao();
}
