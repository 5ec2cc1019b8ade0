/*
 * Dialog that lets the user choose a camera shot or a gallery image for an avatar, then sends the
 * picture to a crop screen and returns the cropped path. A tap on camera or gallery stores the
 * choice in pendingSource and checks the CAMERA permission, launching at once or after
 * onRequestPermissionsResult. All intents start from the host activity, so that activity must
 * forward both onRequestPermissionsResult and onActivityResult to this dialog. The callback
 * supplies the capture file and receives the picked file and the final crop path. The dialog is
 * dismissed once a crop returns or a step produces no image.
 */
package com.wo.zhuan.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.UserInfoActivity;
import com.wo.zhuan.util.CameraUtil;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.UriPathUtil;

import java.io.File;

public class AvatarPickDialog extends Dialog implements View.OnClickListener {

    /** 从相册中获取照片 */
    public static final int REQUEST_PICK_PHOTO = 101;

    /** 拍照后获取 */
    public static final int REQUEST_CAPTURE = REQUEST_PICK_PHOTO + 1; //请求拍照

    /** 裁剪照片后获取 */
    public static final int REQUEST_CROP = REQUEST_CAPTURE + 1; //请求裁剪图片

    private final UserInfoActivity activity; //当前上下文

    /**
     * Set when a crop is started and read when the crop result arrives; null means no crop was
     * started, so that result yields no path.
     */
    private Uri cropUri; //裁剪图片的路径

    /**
     * Holds REQUEST_CAPTURE or REQUEST_PICK_PHOTO so the choice survives the asynchronous
     * permission request; it stays 0 before any tap, and then startPendingSource launches nothing.
     */
    private int pendingSource; //等待资源

    final CropOverListener callback; //裁减结束的监听者

    /**
     * 选择照片方式弹出框
     * @param context 上下文
     * @param callback 裁剪结束的监听者
     */
    public AvatarPickDialog(@NonNull Context context, CropOverListener callback) {
        super(context, R.style.dialog_custom);
        this.callback = callback;
        // The cast throws ClassCastException unless the context is a UserInfoActivity, because
        // every intent here is started from that activity.
        activity = (UserInfoActivity) context;
        initViews();
    }

    /**
     * 初始化界面，设置监听者
     */
    private void initViews() {
        setContentView(R.layout.dialog_select_pic);
        // rl and tv_cancel both lead to dismiss in onClick; the camera and gallery rows never
        // dismiss directly.
        findViewById(R.id.rl).setOnClickListener(this);
        findViewById(R.id.tv_from_camera).setOnClickListener(this);
        findViewById(R.id.tv_from_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 点击事件的逻辑，进行拍照、选择相册操作
     * @param v 目标view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_from_camera:
                pendingSource = REQUEST_CAPTURE;
                checkPermissionThenStart();
                break;
            case R.id.tv_from_photo:
                pendingSource = REQUEST_PICK_PHOTO;
                checkPermissionThenStart();
                break;
            case R.id.rl:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 从相册获取图片
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Started from the activity rather than the dialog, so the result reaches the activity,
        // which must hand it back here.
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // Without a camera the user gets a toast and no intent is sent, so no REQUEST_CAPTURE
        // result arrives.
        if (!CameraUtil.hasCamera(activity)) {
            ToastUtils.showLong("请检测照相机");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string must match a FileProvider declared for the app. The camera writes
        // into callback.getOutputFile(), the same file that the REQUEST_CAPTURE branch checks
        // afterwards.
        Uri photoURI = FileProvider.getUriForFile(getContext(), "com.wo.zhuan.fileprovider", callback.getOutputFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 检测权限，开始拍照或获取图片
     */
    private void checkPermissionThenStart() {
        // The CAMERA grant alone decides both sources: when granted the pending source starts now;
        // otherwise camera and storage permissions are requested with code 1, and the flow resumes
        // in onRequestPermissionsResult.
        int state = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (state == PackageManager.PERMISSION_GRANTED) {
            startPendingSource();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Only the first grant result is read, which matches CAMERA's place in the array requested
     * above; on denial nothing launches and the dialog stays open.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults == null || grantResults.length <= 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
            startPendingSource();
        }
    }

    /**
     * The pick branch goes by whether data carries a Uri, and the capture branch by whether the
     * output file exists; only the crop branch looks at resultCode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                if (data != null && data.getData() != null) {
                    // The content Uri is turned into a file path so it can be cropped; onPhotoFile
                    // gets the original file before the crop starts.
                    File file = new File(UriPathUtil.getPath(activity, data.getData()));
                    callback.onPhotoFile(file);
                    cropUri = CameraUtil.startCrop(file, activity, AvatarPickDialog.REQUEST_CROP);
                } else {
                    dismiss();
                }
                break;
            case REQUEST_CAPTURE:
                if (callback.getOutputFile() != null && callback.getOutputFile().exists()) {
                    cropUri = CameraUtil.startCrop(callback.getOutputFile(), activity, AvatarPickDialog.REQUEST_CROP);
                } else {
                    dismiss();
                }
                break;
            case REQUEST_CROP:
                // A successful crop reports its resolved path; cancelled or failed crops report
                // nothing, yet the dialog is dismissed in every case.
                if (cropUri != null && resultCode == Activity.RESULT_OK) {
                    String realCropPath = UriPathUtil.getPath(activity, cropUri);
                    if (callback != null) {
                        callback.onImagePath(realCropPath);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * 根据获得的资源类型来进行拍照还是获取相册图片
     */
    private void startPendingSource() {
        // Any other value, including the initial 0, launches nothing.
        switch (pendingSource) {
            case REQUEST_PICK_PHOTO:
                pickFromGallery();
                break;
            case REQUEST_CAPTURE:
                takePhoto();
                break;
        }
    }


    /**
     * getOutputFile is called both when the camera is launched and when its result arrives, so it
     * must return the same file both times.
     */
    public interface CropOverListener {
        File getOutputFile();

        void onImagePath(String cropImagePath);

        void onPhotoFile(File file);
    }
}
