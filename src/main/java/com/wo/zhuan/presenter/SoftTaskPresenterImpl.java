/*
 * Handles the two steps of submitting a soft task: uploading a file and sending the task record.
 * Each step shows the view's loading dialog and sends its request bound to the view's lifecycle up
 * to DESTROY. The reply goes to a consumer and an error handler, and the success consumers hide
 * the loading again. The upload reply's first URL reaches the view through UploadSuccessConsumer,
 * while submitTask takes its sid, url and pic strings from the caller.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.SoftTaskPresenter;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.SubmitTaskRequest;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.view.TaskSubmitView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SoftTaskPresenterImpl extends BasePresenter<TaskSubmitView> implements SoftTaskPresenter{

    public SoftTaskPresenterImpl(TaskSubmitView rootView) {
        super(rootView);
    }



    @Override
    public void uploadFile(File file) {
        view.showLoadingDialog();
        // 文件作为 multipart 的 "uploadfile" 部分上传
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("application/octet-stream"), file);
        // The file's own name is sent as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadfile", file.getName(), requestFile);

        RetrofitClient.getApiService().uploadFile(body)
                .compose(RxUtils.<List<String>>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new UploadSuccessConsumer(this), new UploadErrorHandler(this));


    }

    @Override
    public void submitTask(String sid, String url, String pic) {
        view.showLoadingDialog();
        // A new request is built on each call from the arguments alone; nothing is read from the
        // view.
        SubmitTaskRequest request = new SubmitTaskRequest();
        request.setPic(pic);
        request.setSid(sid);
        request.setUrl(url);
        RetrofitClient.getApiService().submitTask(request).compose(RxUtils.<String>bindLifecycle(
                view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new SubmitTaskSuccessConsumer(this), new SubmitTaskErrorHandler(this));
    }
}
