/*
 * Uploads an image file from a local path as a multipart request and reports the outcome to the
 * avatar view: HeadImageSuccessCallback passes on the first returned URL and HeadImageErrorHandler
 * passes on the failure message.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.mvp.HeadImagePresenter;
import com.wo.zhuan.ui.view.AvatarUploadView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件的
 *
 */

public class HeadImagePresenterImpl extends BasePresenter<AvatarUploadView> implements HeadImagePresenter {

    public HeadImagePresenterImpl(AvatarUploadView rootView) {
        super(rootView);
    }

    @Override
    public void uploadHeadImage(String path) {
        // OkHttp reads the file when the request body is written, so a missing file fails during
        // the request rather than here.
        File file = new File(path);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field is named "uploadfile" and the filename is the last path segment, so
        // "/sdcard/a.jpg" is sent as "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);
        RetrofitClient.getApiService().uploadHeadImage(body)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new HeadImageSuccessCallback(this), new HeadImageErrorHandler(this));
    }

    @Override
    public void clearSearch() {
    }
}
