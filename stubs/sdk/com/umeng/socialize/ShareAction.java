// Stand-in for the Umeng share SDK's share action (com.umeng.socialize.ShareAction). No share board and no
// other app: open() takes the first platform offered as the one chosen, keeps the page readable through
// getSharedWeb() and reports the share as done to the listener on the main thread.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.task.TaskRunner;

public class ShareAction {
    private static UMWeb sharedWeb;

    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (displayList.length == 0) {
            return;
        }
        final SHARE_MEDIA platform = displayList[0];
        sharedWeb = web;
        if (listener == null) {
            return;
        }
        final UMShareListener shareListener = listener;
        TaskRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                shareListener.onStart(platform);
                shareListener.onResult(platform);
            }
        });
    }

    /** The page handed to the last open(), or null. */
    public static UMWeb getSharedWeb() {
        return sharedWeb;
    }

    public static void setSharedWeb(UMWeb web) {
        sharedWeb = web;
    }
}
