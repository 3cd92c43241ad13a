/*
 * Extends the face library's liveness detection screen. onCreate stores a username, an ID number
 * and an ID image path from the intent. When the library reports a finished check, it picks the
 * highest-scoring image from each result map and starts CollectVerifyActivity. Images travel
 * through the IntentUtil singleton, while the other values go as extras. On an inactivity timeout
 * it greys the preview and shows a TimeoutDialog whose buttons either resume detection or close
 * the screen. It stays registered on EventBus while attached to a window, so an "auth_close" event
 * finishes it.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtil;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.widget.TimeoutDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <p>描述：人脸检测Activity<br>
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener {
    /**
     * The identity values are copied from the launching intent and forwarded unchanged to the next
     * screen.
     */
    private String mIdCardNum;
    private String mUsername;
    private String filePath;

    /**
     * Set in onCreate and cleared in onDestroy; used as the source context of the outgoing Intent.
     */
    private Context mContext;
    private TimeoutDialog mTimeoutDialog;

    /**
     * 初始化界面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        if (null != intent) {
            mUsername = intent.getStringExtra("username");
            mIdCardNum = intent.getStringExtra("idNumber");
            filePath = intent.getStringExtra("idImagePath");
        }
        Timber.d("file path : ==> 1%s", filePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    /**
     * 活体检测完成回调函数
     *
     * @param status          检测结果状态
     * @param message         检测提示信息
     * @param bestImgMap      多张图片的Map，key为图片类型 value为ImageInfo
     * @param videoBase64Map  视频Map
     * @param currentLiveness 当前活体动作
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> bestImgMap,
                                     HashMap<String, ImageInfo> videoBase64Map, int currentLiveness) {
        super.onLivenessCompletion(status, message, bestImgMap, videoBase64Map, currentLiveness);
        // Moving on needs both an OK status and the superclass's completion flag; other statuses,
        // apart from timeout, do nothing beyond the superclass handling.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(bestImgMap, videoBase64Map);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // 无操作超时显示
            if (mViewBg != null) {
                // 显示灰度
                mViewBg.setVisibility(View.VISIBLE);
            }
            // The grey overlay is shown before the dialog, and onRecollect hides it again.
            showMessageDialog();
        }
    }

    /**
     * 根据规则按分数重新排序图片Map，分数取key的"_"切割后的结果
     *
     * @param bestImgMap
     * @param videoBase64Map
     */
    private void getBestImage(HashMap<String, ImageInfo> bestImgMap,
                              HashMap<String, ImageInfo> videoBase64Map) {
        String bestBase64 = null;
        String bestSecBase64 = null;
        String viewBase64 = null;
        String viewSecBase64 = null;
        // A null or empty map leaves both best strings null, and they are passed on as null.
        if (bestImgMap != null && bestImgMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> listBest = new ArrayList<Map.Entry
                    <String, ImageInfo>>(bestImgMap.entrySet());
            // Sorts in descending order by the float in the third "_"-separated part of each key,
            // so each key needs at least three parts with a numeric third; for scores 0.87 and
            // 0.91, the 0.91 entry ends up at index 0.
            Collections.sort(listBest, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String score1 = o1.getKey().split("_")[2];
                    String score2 = o2.getKey().split("_")[2];
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }
            });
            bestBase64 = listBest.get(0).getValue().getBase64();
            bestSecBase64 = listBest.get(0).getValue().getSecBase64();
        }

        // The video map is ranked the same way, independently, giving its own top entry.
        if (videoBase64Map != null && videoBase64Map.size() > 0) {
            List<Map.Entry<String, ImageInfo>> listViews = new ArrayList<Map.Entry
                    <String, ImageInfo>>(videoBase64Map.entrySet());
            Collections.sort(listViews, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String score1 = o1.getKey().split("_")[2];
                    String score2 = o2.getKey().split("_")[2];
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }
            });
            viewBase64 = listViews.get(0).getValue().getBase64();
            viewSecBase64 = listViews.get(0).getValue().getSecBase64();
        }

        intentActivity(bestBase64, bestSecBase64, viewBase64, viewSecBase64);
    }

    private void intentActivity(String bestBase64, String bestSecBase64, String
            viewBase64, String viewSecBase64) {

        // 业务侧根据安全等级信息，选择下发大小图
        Intent intent = new Intent(mContext, CollectVerifyActivity.class);

        // Output type 1 uses the best-image map and type 0 the video map; secType 0 stores the
        // plain base64 and 1 the sec variant, and any other combination stores nothing.
        int type = mFaceConfig.getOutputImageType();
        int secType = mFaceConfig.getSecType();
        if (type == 1) {
            if (secType == 0) {
                IntentUtil.getInstance().setBase64Img(bestBase64);
            } else if (secType == 1) {
                IntentUtil.getInstance().setSecBase64Img(bestSecBase64);
            }
        } else if (type == 0) {
            if (secType == 0) {
                IntentUtil.getInstance().setBase64Img(viewBase64);
            } else if (secType == 1) {
                IntentUtil.getInstance().setSecBase64Img(viewSecBase64);
            }
        }

        // Only secType and the identity values go as extras; the image itself stays in the
        // IntentUtil singleton.
        intent.putExtra("secType", secType);
        intent.putExtra("username", mUsername);
        intent.putExtra("idNumber", mIdCardNum);
        intent.putExtra("path", filePath);
        Timber.d("file path : ==> 3 ===%s", filePath);
        startActivity(intent);
    }

    /**
     * 提示框（超时）
     */
    private void showMessageDialog() {
        // The dialog cannot be cancelled by back or an outside touch, so only its two buttons
        // close it; onPause is called directly here and paired with onResume in onRecollect.
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        onPause();
    }

    @Override
    public void onRecollect() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        switch (event.getType()) {
            case "auth_close":
                finish();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Registration follows window attach and detach, so each attach must be matched by a
        // detach before the next register.
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
