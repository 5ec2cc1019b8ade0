/*
 * Forwards auth callbacks and then reports them. Each callback resolves the caller's listener by
 * key through getAuthListener, forwards the event, and then calls reportAuthEvent with the
 * lowercased platform, the outcome and the source. On an error with a throwable, it also shows an
 * error tip in the held activity and logs the message with a help link. Reporting is skipped when
 * the global context is null.
 */
package com.umeng.socialize.listener;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.stats.report.EventReporter;
import com.umeng.socialize.utils.ContextHolder;
import com.umeng.socialize.utils.SocializeConstants;
import com.umeng.socialize.utils.SocializeLog;

import java.util.Map;

class AuthResultReporter implements UMAuthListener {
    /**
     * Used only as the target for the on-screen error tip in onError.
     */
    final Activity activity;
    final int listenerKey;
    final ListenerRegistry owner;
    final String source;

    AuthResultReporter(ListenerRegistry owner, int listenerKey, String source, Activity activity) {
        this.owner = owner;
        this.listenerKey = listenerKey;
        this.source = source;
        this.activity = activity;
    }

    public void onStart(SHARE_MEDIA platform) {
        UMAuthListener authListener = this.owner.getAuthListener(this.listenerKey);
        if (authListener != null) {
            authListener.onStart(platform);
        }
    }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        UMAuthListener authListener = this.owner.getAuthListener(this.listenerKey);
        if (authListener != null) {
            authListener.onComplete(platform, action, data);
        }
        if (ContextHolder.getContext() != null) {
            EventReporter.reportAuthEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "success", "", this.source);
        }
    }

    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        UMAuthListener authListener = this.owner.getAuthListener(this.listenerKey);
        if (authListener != null) {
            authListener.onError(platform, action, throwable);
        }
        // Only a non-null throwable triggers the visible tip and help link; a null one just logs
        // "null" and produces no auth event, because the report needs the throwable's message.
        if (throwable != null) {
            SocializeLog.showError(this.activity, SocializeConstants.AUTH_ERROR_TIP);
            SocializeLog.e(throwable.getMessage());
            SocializeLog.e(SocializeConstants.HELP_LINK_PREFIX + "https://links.example/CuKXbi?cid=476");
        } else {
            SocializeLog.e("null");
        }
        if (ContextHolder.getContext() != null && throwable != null) {
            EventReporter.reportAuthEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "fail", throwable.getMessage(), this.source);
        }
    }

    public void onCancel(SHARE_MEDIA platform, int action) {
        UMAuthListener authListener = this.owner.getAuthListener(this.listenerKey);
        if (authListener != null) {
            authListener.onCancel(platform, action);
        }
        if (ContextHolder.getContext() != null) {
            EventReporter.reportAuthEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "cancel", "", this.source);
        }
    }
}
