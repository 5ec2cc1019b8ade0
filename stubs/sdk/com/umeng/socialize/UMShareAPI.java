// Stand-in for the Umeng share SDK's entry point (com.umeng.socialize.UMShareAPI). No WeChat: getPlatformInfo
// and deleteOauth answer on the main thread with onComplete where a profile (openid, name, iconurl, unionid)
// was set through setProfile beforehand, else with onError as if the app were not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.task.TaskRunner;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();
    private static Map<String, String> profile;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** The profile a WeChat authorisation hands back; null means WeChat is not there. */
    public static void setProfile(Map<String, String> profile) {
        UMShareAPI.profile = profile;
    }

    public static Map<String, String> getProfile() {
        return profile;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_DELETE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data = profile == null ? null : new HashMap<>(profile);
        TaskRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onError(platform, action, new Throwable(platform + " is not installed"));
                }
            }
        });
    }
}
