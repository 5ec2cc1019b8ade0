/*
 * Wraps a caller's auth listener behind an integer key. Each callback looks up the real listener
 * in the owning registry by that key and forwards the event if one is found. It then records an
 * info event tagged with the lowercased platform name, the outcome and the source string.
 * Reporting happens only when a global context is available, so a missing context skips statistics
 * but never blocks the forward.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.stats.report.EventReporter;
import com.umeng.socialize.utils.ContextHolder;
import com.umeng.socialize.utils.SocializeLog;

import java.util.Map;

class AuthListenerProxy implements UMAuthListener {
    /**
     * Key passed to the registry on every callback; the lookup result is not cached, so each event
     * does its own lookup and may find nothing.
     */
    final int listenerKey;
    final ListenerRegistry owner;
    final String source;

    AuthListenerProxy(ListenerRegistry owner, int listenerKey, String source) {
        this.owner = owner;
        this.listenerKey = listenerKey;
        this.source = source;
    }

    public void onStart(SHARE_MEDIA platform) {
        UMAuthListener listener = this.owner.findAuthListener(this.listenerKey);
        if (listener != null) {
            listener.onStart(platform);
        }
    }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        UMAuthListener listener = this.owner.findAuthListener(this.listenerKey);
        if (listener != null) {
            listener.onComplete(platform, action, data);
        }
        // Runs after forwarding, so the caller is notified before statistics are written; success
        // has no detail, hence the empty message argument.
        if (ContextHolder.getContext() != null) {
            EventReporter.reportInfoEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "success", "", this.source);
        }
    }

    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        UMAuthListener listener = this.owner.findAuthListener(this.listenerKey);
        if (listener != null) {
            listener.onError(platform, action, throwable);
        }
        // The error is logged even without a throwable ("error:null"), but the report below needs
        // one, since its message becomes the event detail.
        if (throwable != null) {
            SocializeLog.e("error:" + throwable.getMessage());
        } else {
            SocializeLog.e("error:null");
        }
        if (ContextHolder.getContext() != null && throwable != null) {
            EventReporter.reportInfoEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "fail", throwable.getMessage(), this.source);
        }
    }

    public void onCancel(SHARE_MEDIA platform, int action) {
        UMAuthListener listener = this.owner.findAuthListener(this.listenerKey);
        if (listener != null) {
            listener.onCancel(platform, action);
        }
        if (ContextHolder.getContext() != null) {
            EventReporter.reportInfoEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "cancel", "", this.source);
        }
    }
}
