package com.wo.zhuan.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

/**
 * @desc : 拆解 HttpResult
 */
final class HttpResultTransformer implements ObservableTransformer {
    @Override
    public ObservableSource apply(@NonNull Observable requestObservable) {
        //upstream 处理完成后, 会传递到此, 根据 status 去判断请求成功还是失败
        return requestObservable.flatMap(new HttpResultFunction(this));//HttpResult ——> T
    }
}
