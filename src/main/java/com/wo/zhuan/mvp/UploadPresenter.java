package com.wo.zhuan.mvp;

import java.io.File;

public interface UploadPresenter extends Presenter {
    void uploadFile(File file);

    void showShare(String url, String saveUrl, String title);
}
