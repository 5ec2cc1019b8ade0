/*
 * Task submission screen: the user picks an image and enters a task path. Submitting uploads the
 * image first, then sends the task id, the entered text and the returned picture URL. The image
 * comes from a content picker, and onActivityResult turns the returned Uri into a file path, by
 * UriPathUtil on KitKat and later or by a MediaStore query below that. The presenter reports back
 * through the TaskSubmitView methods: onUploadSuccess chains straight into submitTask, and the
 * other results only show a toast.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wo.zhuan.R;
import com.wo.zhuan.mvp.SoftTaskPresenter;
import com.wo.zhuan.presenter.SoftTaskPresenterImpl;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.util.UriPathUtil;
import com.wo.zhuan.ui.view.TaskSubmitView;
import com.wo.zhuan.ui.topbar.TopBarSetting;

import java.io.File;

/**
 * description:软文提交
 */

public class SoftPagerActivity extends TopBarActivity<SoftTaskPresenter> implements View.OnClickListener, TaskSubmitView {


    /**
     * The picker uses a different request code depending on API level. onActivityResult does not
     * check either code, so both lead to the same handling.
     */
    private static final int REQUEST_CODE_PICK_LEGACY = 100;
    private static final int REQUEST_CODE_PICK = 101;
    private static final String KEY_TASK_ID = "task_id";
    private ImageView imagePreview, closeImage;
    /**
     * image path
     */
    private String imagePath;
    private EditText urlEdit;
    /**
     * Read from the task_id extra in onCreate and sent with the submission.
     */
    private String taskId;


    public static void start(Context context, String taskId) {
        Intent starter = new Intent(context, SoftPagerActivity.class);
        starter.putExtra(KEY_TASK_ID, taskId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() expects the activity to have been started through start(), which puts the
        // task_id extra.
        taskId = getIntent().getExtras().getString(KEY_TASK_ID);

        inflateDetailView(R.layout.activity_soft_pager);

        initViews();

        initPresenter();

    }

    private void initViews() {

        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "提交任务"));
        rightImageView.setImageResource(R.drawable.server_yellow);

        imagePreview = (ImageView) findViewById(R.id.img_up_pic);
        urlEdit = (EditText) findViewById(R.id.et_task_url);
        closeImage = (ImageView) findViewById(R.id.img_close);

        imagePreview.setOnClickListener(this);
        findViewById(R.id.tv_up_task).setOnClickListener(this);
        closeImage.setOnClickListener(this);


    }

    private void initPresenter() {

        presenter = new SoftTaskPresenterImpl(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_up_pic://pick image
                pickImage();
                break;
            case R.id.tv_up_task://submit task
                submitTask();
                break;

            case R.id.img_close:
                // Clearing the path makes submitTask refuse to upload until a new image is picked.
                imagePath = null;
                imagePreview.setImageBitmap(null);
                closeImage.setVisibility(View.GONE);
                break;

        }

    }

    private void submitTask() {

        // Both the image path and the URL text must be non-empty before the upload starts. The
        // text is read again in onUploadSuccess, so an edit made during the upload is what gets
        // submitted.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("请选择图片再上传");
            return;
        }

        if (TextUtils.isEmpty(urlEdit.getText().toString())) {
            ToastUtils.showShort("请填写任务路径再上传");
            return;
        }

        presenter.uploadFile(new File(imagePath));

    }

    private void pickImage() {

        Intent intent = new Intent(
                Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(
                    intent,
                    REQUEST_CODE_PICK);
        } else {
            startActivityForResult(
                    intent,
                    REQUEST_CODE_PICK_LEGACY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片
        if (data != null) {
            imagePath = null;
            Uri uri = data.getData();
            imagePreview.setImageURI(uri);
            closeImage.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                imagePath = UriPathUtil.getPath(this, uri);
            } else {
                // Below KitKat, the path is read from the DATA column of the first row the content
                // resolver returns for the Uri.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj,
                        null, null, null);
                int columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imagePath = cursor.getString(columnIndex);
                cursor.close();
            }
        }
    }


    @Override
    public void onUploadSuccess(String picUrl) {

        // The image upload succeeded, so the picture URL is now submitted with the task id and the
        // current text of the path field.
        presenter.submitTask(taskId, urlEdit.getText().toString(), picUrl);

    }

    @Override
    public void onUploadError(String errMsg) {

        ToastUtils.showShort("图片上传失败：" + errMsg);

    }

    @Override
    public void onSubmitSuccess(String msg) {

        ToastUtils.showShort(msg);

    }

    @Override
    public void onSubmitError(String errMsg) {

        ToastUtils.showShort(errMsg);

    }
}
