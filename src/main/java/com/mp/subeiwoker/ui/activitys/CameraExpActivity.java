package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;

import java.io.File;

/**
 * OCR camera step of the real-name verification: the system camera writes the ID card photo to the
 * "outputFilePath" extra, then IdCardRecognizeActivity reads it. A recognition that answers with
 * an "err_msg" shows it and lets the user shoot again; otherwise this screen closes with RESULT_OK.
 */
public class CameraExpActivity extends BaseActivity {

    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_RECOGNIZE = 2;

    private String mOutputFilePath;
    /**
     * "IDCardFront" (the default) or "IDCardBack".
     */
    private String mContentType;

    @Override
    protected int getLayout() {
        return R.layout.activity_camera_exp;
    }

    @Override
    protected void getIntentData() {
        mOutputFilePath = getIntent().getStringExtra("outputFilePath");
        mContentType = getIntent().getStringExtra("contentType");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("身份证拍摄");
        findViewById(R.id.btn_take_picture).setOnClickListener(this);
        takePicture();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_take_picture) {
            takePicture();
        }
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mOutputFilePath)));
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            Intent intent = new Intent(mContext, IdCardRecognizeActivity.class);
            intent.putExtra("idCardSide", "IDCardBack".equals(mContentType) ? "back" : "front");
            intent.putExtra("filePath", mOutputFilePath);
            startActivityForResult(intent, REQUEST_RECOGNIZE);
        } else if (requestCode == REQUEST_RECOGNIZE) {
            // IdCardRecognizeActivity answers RESULT_OK + "err_msg" when the photo is unusable; when
            // it went on to the confirmation screen it gives no result.
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("err_msg") != null) {
                EventUtil.showToast(mContext, data.getStringExtra("err_msg"));
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
