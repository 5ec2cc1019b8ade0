/*
 * Success handler for MainPresenterImpl.loadShareUrl. It stores the returned URL in Prefs under
 * the key share_url and logs it, without updating the view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.Prefs;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class ShareUrlConsumer implements Consumer<String> {
    final MainPresenterImpl owner;

    ShareUrlConsumer(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String url) throws Exception {
        Prefs.setString("share_url", url);
        LogUtil.log("存储sp", url);
    }
}
