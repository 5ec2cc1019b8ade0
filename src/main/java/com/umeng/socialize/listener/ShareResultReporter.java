/*
 * Reports share results and then forwards them. Each result callback records a share event
 * (lowercased platform, outcome, detail, source) when a global context exists. It then looks up
 * the caller's share listener by key and forwards the event. onStart only forwards. Errors are
 * always logged, and a non-null throwable also adds a help link.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.stats.report.EventReporter;
import com.umeng.socialize.utils.ContextHolder;
import com.umeng.socialize.utils.SocializeConstants;
import com.umeng.socialize.utils.SocializeLog;

class ShareResultReporter implements UMShareListener {
    final int listenerKey;
    final ListenerRegistry owner;
    final String source;

    ShareResultReporter(ListenerRegistry owner, int listenerKey, String source) {
        this.owner = owner;
        this.listenerKey = listenerKey;
        this.source = source;
    }

    public void onStart(SHARE_MEDIA platform) {
        UMShareListener shareListener = this.owner.getShareListener(this.listenerKey);
        if (shareListener != null) {
            shareListener.onStart(platform);
        }
    }

    public void onResult(SHARE_MEDIA platform) {
        // Reporting comes before forwarding, so the statistic is recorded even if the caller's
        // onResult throws.
        if (ContextHolder.getContext() != null) {
            EventReporter.reportShareEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "success", "", this.source);
        }
        UMShareListener shareListener = this.owner.getShareListener(this.listenerKey);
        if (shareListener != null) {
            shareListener.onResult(platform);
        }
    }

    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // A null throwable skips the fail event, because its message supplies the event detail.
        if (ContextHolder.getContext() != null && throwable != null) {
            EventReporter.reportShareEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "fail", throwable.getMessage(), this.source);
        }
        UMShareListener shareListener = this.owner.getShareListener(this.listenerKey);
        if (shareListener != null) {
            shareListener.onError(platform, throwable);
        }
        // The return keeps "error:null" for the case where no throwable was given.
        if (throwable != null) {
            SocializeLog.e("error:" + throwable.getMessage());
            SocializeLog.e(SocializeConstants.HELP_LINK_PREFIX + "https://links.example/LXzm8D?cid=476");
            return;
        }
        SocializeLog.e("error:null");
    }

    public void onCancel(SHARE_MEDIA platform) {
        if (ContextHolder.getContext() != null) {
            EventReporter.reportShareEvent(ContextHolder.getContext(), platform.toString().toLowerCase(), "cancel", "", this.source);
        }
        UMShareListener shareListener = this.owner.getShareListener(this.listenerKey);
        if (shareListener != null) {
            shareListener.onCancel(platform);
        }
    }
}
