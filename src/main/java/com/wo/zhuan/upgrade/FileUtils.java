/*
 * Builds paths in fixed folders on external storage for downloaded APKs and pictures, creating
 * each folder on demand. It also launches the system package installer for a saved APK. The path
 * getters create the directory as a side effect on every call. installApk picks a content URI or a
 * file URI depending on the API level.
 */
package com.wo.zhuan.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * 安装指定路径的apk
     */
    public static void installApk(Context context, String savePath) {
        if (context == null || TextUtils.isEmpty(savePath)) return;

        File apkFile = new File(savePath);
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uriFile;
        if (Build.VERSION.SDK_INT >= Build
                .VERSION_CODES.N) {//适配7.0
            uriFile = FileProvider.getUriForFile(context,
                    "com.wo.zhuan.fileprovider", apkFile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriFile = Uri.fromFile(apkFile);
        }
        // NEW_TASK lets the install screen be started even when the context is not an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(uriFile, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * 获取存储apk路径父文件夹
     */
    public static String getUpdateDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "wozhuan" + File.separator + "upgrade";

        File savePath = new File(path);
        if (!savePath.exists()) {
            savePath.mkdir();
        }
        return path;
    }

    /**
     * 获取存储图片的文件夹
     */
    public static String getPicsDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "wozhuan" + File.separator + "pics";

        File savePath = new File(path);
        if (!savePath.exists()) {
            savePath.mkdirs();
        }
        return path;
    }

    /**
     * 获取存储apk的全路径
     */
    public static String getUpdateFilePath(String name) {
        // For example, name app.apk gives the external storage root, then wozhuan/upgrade/app.apk.
        return getUpdateDir() + File.separator + name;
    }

    /**
     * 获取存储pics的全路径
     */
    public static String getPicsFilePath(String name) {
        return getPicsDir() + File.separator + name;
    }

    /**
     * 删除指定路径的文件
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // Only a regular file is deleted. A missing path or a directory is left alone, and the
        // result of delete is not checked.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
}
