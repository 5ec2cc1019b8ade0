/*
 * Decides whether and how to offer an APK update, then drives the download and install.
 * checkUpdate stores the version, force flag, URL, save path and notes in fields that the dialog
 * listeners and download callbacks read later, so it must run first. Every step looks up the
 * current top Activity when it runs instead of holding one. A file already completed for the same
 * URL and path leads to the install dialog. Otherwise the network type chooses between a toast, a
 * Wi-Fi path and a confirmation dialog.
 */
package com.wo.zhuan.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.wo.zhuan.base.ActivityTaskManager;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.VersionUtils;
import com.wo.zhuan.util.DialogUtils;
import com.wo.zhuan.util.Downloader;
import com.wo.zhuan.util.NetworkUtils;
import com.wo.zhuan.widget.DialogListener;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

public class UpdateManager {

    private String newVersion;
    /**
     * Package-private so ConfirmUpdateListener can choose between the progress download and the
     * silent download.
     */
    boolean forceUpdate;
    private String downloadUrl;
    private String updateInfo;
    /**
     * Full APK path in the upgrade folder. It is the download target and the file InstallListener
     * installs.
     */
    String savePath;
    /**
     * Set only on the optional, mobile-data path and never cleared in this class. Once set, a
     * silent download installs directly when it completes.
     */
    private boolean installAfterDownload;

    public void checkUpdate(String version, boolean forceUpdate, String loadUrl, String saveName, String info) {
        newVersion = version;
        this.forceUpdate = forceUpdate;
        downloadUrl = loadUrl;
        savePath = FileUtils.getUpdateFilePath(saveName);
        updateInfo = info;

        if (currentActivity() == null) return;

        String currentVersion = VersionUtils.getVersionName(currentActivity());

        boolean canUpdate = VersionUtils.isNewerVersion(version, currentVersion);

        if (canUpdate) {
            if (forceUpdate) {
                forceUpdateDownload();
            } else {
                // An optional version is skipped when the preference "ignore_" plus the version
                // string is true; for example, version 2.1.0 reads ignore_2.1.0.
                boolean ignoredUpdate = Prefs.getBoolean("ignore_" + version, false);
                if (!ignoredUpdate) {
                    optionalUpdate();
                }
            }
        }
    }

    /**
     * 强制更新
     */
    private void forceUpdateDownload() {
        if (currentActivity() == null) return;

        int netState = NetworkUtils.getNetworkType(currentActivity());
        // Status is looked up by URL and path together, so an earlier completed download of the
        // same pair goes straight to the install dialog.
        int fileState = Downloader.getInstance().getStatus(downloadUrl, savePath);
        if (fileState == FileDownloadStatus.completed) { // 文件已下载，提示安装
            showInstallDialog();
        } else if (netState == NetworkUtils.NETWORK_NONE || netState == NetworkUtils.NETWORK_DISCONNECTED) {
            ToastUtils.showShort("暂无可用的网络，请检查网络是否可用");
        } else if (netState == NetworkUtils.NETWORK_WIFI) {
            // On Wi-Fi a forced update asks first through StartDownloadListener. On other networks
            // it reuses the optional dialog, whose ConfirmUpdateListener sees forceUpdate and
            // still downloads with progress.
            showDownloadDialog(currentActivity(), newVersion, downloadUrl);
        } else {
            showOptionalUpdateDialog();
        }
    }

    /**
     * 显示进度对话框并下载
     */
    final void downloadWithDialog() {
        if (currentActivity() == null) return;

        Downloader.getInstance().create(downloadUrl)
                .setPath(savePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new ApkDownloadListener(DialogUtils.showLoadingDialog(currentActivity())))
                .start();
    }

    private void optionalUpdate() {
        if (currentActivity() == null) return;

        int netState = NetworkUtils.getNetworkType(currentActivity());
        int fileState = Downloader.getInstance().getStatus(downloadUrl, savePath);
        if (fileState == FileDownloadStatus.completed) { // 文件已下载，提示安装
            showInstallDialog();
        } else if (netState == NetworkUtils.NETWORK_NONE || netState == NetworkUtils.NETWORK_DISCONNECTED) {
            ToastUtils.showShort("暂无可用的网络，请检查网络是否可用");
        } else if (netState == NetworkUtils.NETWORK_WIFI) {
            // On Wi-Fi an optional update downloads without asking. When it completes, the install
            // dialog is shown unless installAfterDownload was set earlier.
            downloadSilently();
        } else {
            // On mobile data the user confirms before downloading, so the later silent download
            // installs without a second prompt.
            installAfterDownload = true;
            showOptionalUpdateDialog();
        }
    }

    /**
     * 后台下载，不显示进度
     */
    final void downloadSilently() {
        // A null dialog marks a silent download. A failure shows no toast, and completion either
        // installs or shows the install dialog.
        ApkDownloadListener listener = new ApkDownloadListener(null);
        Downloader.getInstance().create(downloadUrl)
                .setPath(savePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(listener)
                .start();
    }

    private void showDownloadDialog(Context context, String version, String loadUrl) {
        DialogListener listener = new StartDownloadListener(UpdateManager.this);
        // The context is cast to Activity, so it must be one. The dialog is skipped while that
        // Activity is finishing.
        if (!((Activity) context).isFinishing()) {
            DialogUtils.showUpdateDialog(context, false, false, updateInfo, listener, version);
        }
    }

    private void showOptionalUpdateDialog() {
        DialogListener listener = new ConfirmUpdateListener(UpdateManager.this);
        if (currentActivity() == null) return;
        if (!currentActivity().isFinishing()) {
            DialogUtils.showUpdateDialog(currentActivity(), !forceUpdate, !forceUpdate, updateInfo, listener, newVersion);
        }
    }

    private void showInstallDialog() {
        if (currentActivity() == null) return;

        DialogListener listener = new InstallListener(UpdateManager.this);
        if (!currentActivity().isFinishing()) {
            DialogUtils.showUpdateDialog(currentActivity(), !forceUpdate, !forceUpdate, updateInfo, listener, newVersion);
        }
    }

    class ApkDownloadListener extends com.liulishuo.filedownloader.FileDownloadListener {

        final ProgressDialog progressDialog;

        public ApkDownloadListener(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

        }

        @Override
        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
            e.printStackTrace();
            // The partial file is deleted on any failure so that a retry starts fresh. Only the
            // progress-dialog path tells the user about the failure.
            FileUtils.deleteFile(task.getPath());
            if (progressDialog != null) {
                progressDialog.dismiss();
                ToastUtils.showShort("下载失败，请重试");
            }
        }

        @Override
        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (progressDialog != null) {
                // The percentage is computed in long to avoid int overflow. For example,
                // 52,428,800 of 104,857,600 bytes gives 5,242,880,000 before dividing, which
                // yields 50.
                progressDialog.setProgress((int) (soFarBytes * 100L / totalBytes));
            }
        }

        @Override
        protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
            // With no Activity on top, the finished APK stays on disk. The next check finds it
            // completed and shows the install dialog.
            if (currentActivity() == null) return;

            // The progress path installs right away. The silent path installs only if the user
            // already confirmed on mobile data; otherwise it asks through the install dialog.
            if (progressDialog != null) {
                progressDialog.setProgress(100);
                FileUtils.installApk(currentActivity(), task.getPath());
            } else if (installAfterDownload) {
                FileUtils.installApk(currentActivity(), task.getPath());
            } else {
                showInstallDialog();
            }
        }

        @Override
        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }
    }

    /**
     * The top Activity is looked up on each call and may be null, so callers check it again before
     * each use.
     */
    public Activity currentActivity() {
        return ActivityTaskManager.getInstance().getTopActivity();
    }
}
