/*
 * Presenter contract to upload a file and to submit a task by sid, url and pic.
 */
package com.wo.zhuan.mvp;

import java.io.File;

public interface SoftTaskPresenter extends Presenter {
    void uploadFile(File file);

    void submitTask(String sid, String url, String pic);
}
