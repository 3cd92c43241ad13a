package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Stand-in for the Baidu face SDK's liveness screen (com.baidu.idl.face.platform.ui.FaceLivenessActivity).
 * The SDK's detector does not run here: the screen asks the system camera for one picture
 * (MediaStore.ACTION_IMAGE_CAPTURE, for result) and hands it to onLivenessCompletion as base64
 * (status OK); leaving the camera without a picture ends as DetectRemindCodeTimeout. While the
 * grey background (mViewBg) is shown the screen waits; onResume after that asks the camera again.
 */
public class FaceLivenessActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1001;

    protected View mViewBg;
    protected boolean mIsCompletion;
    protected FaceConfig mFaceConfig;
    private boolean mCapturing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView tip = new TextView(this);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        tip.setText("请正对手机拍摄正脸");
        root.addView(tip, new FrameLayout.LayoutParams(-1, -1));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0xCC808080);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion && !mCapturing && mViewBg.getVisibility() != View.VISIBLE) {
            mCapturing = true;
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        mCapturing = false;
        Bitmap picture = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (picture == null) {
            onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "未检测到人脸", null, null, 0);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, ImageInfo> best = new HashMap<>();
        // Keys carry a score after the second "_"; there is one picture, so it scores 1.
        best.put("bestImage_0_1.0", new ImageInfo(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        onLivenessCompletion(FaceStatusNewEnum.OK, "", best, null, 0);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> bestImgMap,
                                     HashMap<String, ImageInfo> videoBase64Map, int currentLiveness) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
