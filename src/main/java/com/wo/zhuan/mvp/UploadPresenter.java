package com.wo.zhuan.mvp;

import java.io.File;

public interface UploadPresenter extends Presenter {
    void uploadFile(File file);

    void submitTask(String sid, String url, String pic);
}
