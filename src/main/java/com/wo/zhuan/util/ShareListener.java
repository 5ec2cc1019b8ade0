/*
 * Reports share outcomes as long toasts over the activity that ActivityTaskManager reports as
 * topmost.
 */
package com.wo.zhuan.util;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wo.zhuan.base.ActivityTaskManager;

final class ShareListener implements UMShareListener {
    /**
     * Nothing is shown when sharing begins.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(ActivityTaskManager.getInstance().getTopActivity(),
                "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

        // The throwable's message is appended directly, so a null message shows as "null".
        Toast.makeText(ActivityTaskManager.getInstance().getTopActivity(),
                "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

        Toast.makeText(ActivityTaskManager.getInstance().getTopActivity(),
                "取消了分享", Toast.LENGTH_LONG).show();
    }

}
