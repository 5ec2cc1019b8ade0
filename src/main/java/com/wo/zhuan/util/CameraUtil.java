package com.wo.zhuan.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.wo.zhuan.upgrade.FileUtils;

import java.io.File;

/**
 * 拍照与裁剪
 */
public class CameraUtil {

    /**
     * True when some app can take a picture.
     */
    public static boolean hasCamera(Activity activity) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(activity.getPackageManager()) != null;
    }

    /**
     * Opens the system crop screen on the image, square, into a new file under the pictures
     * folder. Returns the file URI the cropped image is written to; the result arrives with
     * requestCode.
     */
    public static Uri startCrop(File image, Activity activity, int requestCode) {
        Uri input = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.wo.zhuan.fileprovider", image)
                : Uri.fromFile(image);
        Uri output = Uri.fromFile(new File(FileUtils.getPicsFilePath(System.currentTimeMillis() + "_crop.jpg")));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
        return output;
    }
}
