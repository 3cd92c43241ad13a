/*
 * Runs the real-name verification screen. It copies the console config onto the face SDK and
 * initialises that SDK. From the SDK's success callback it initialises OCR, and only a non-empty
 * OCR access token lets the start button open the ID-card camera screen. The agreement checkbox
 * enables the start button, and onClick checks both the checkbox and mIsInitSuccess before
 * launching. Every write to mIsInitSuccess from an SDK callback is posted through runOnUiThread,
 * so the flag is only touched on the main thread. An EventBus "auth_close" event finishes the
 * screen, and the face SDK is released in onDestroy.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.app.Config;
import com.mp.subeiwoker.app.ConsoleConfig;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.manager.ConsoleConfigManager;
import com.mp.subeiwoker.presenter.RealAuthPresenter;
import com.mp.subeiwoker.presenter.contract.RealAuthContract;
import com.mp.subeiwoker.utils.FileUtil;
import com.mp.subeiwoker.utils.JumpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 * */
public class RealAuthActivity extends BaseMvpActivity<RealAuthPresenter> implements RealAuthContract.View {
    @BindView(R.id.is_check_box)
    CheckBox isCheckBox;
    @BindView(R.id.but_start_gather)
    Button mBtnStart;

    // 是否开启声音，默认开启
    public static boolean isOpenSound = true;
    /**
     * Starts false and becomes true only when OCR returns a non-empty token. It is reset to false
     * on a face or OCR init failure, and onClick reads it to decide whether the start button may
     * proceed.
     */
    private boolean mIsInitSuccess;
    /**
     * Set in setFaceConfig. startIdCardVerify can only be reached after init succeeded, and that
     * required setFaceConfig to return true, so this is non-null there.
     */
    private ConsoleConfig mConsoleConfig;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("实名认证");
        // Initialisation finishes asynchronously. Until its callbacks set mIsInitSuccess, a tap on
        // the start button only shows the "please wait" toast.
        initLicense();
        // The button's enabled state follows the checkbox. onClick checks isChecked again, so the
        // disabled button is not the only guard.
        isCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked==true){
                    mBtnStart.setEnabled(true);
                }else {
                    mBtnStart.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_real_auth;
    }

    /**
     * 初始化人脸识别与活体检测，成功后再初始化OCR
     */
    private void initLicense() {
        // Without a console config nothing is initialised and mIsInitSuccess stays false, so the
        // start button can never proceed on this visit.
        if (!setFaceConfig()) {
            EventUtil.showToast(mContext, "初始化失败 = json配置文件解析出错");
            return;
        }

        // OCR is initialised only from this success callback, so a face SDK failure leaves OCR
        // untouched and the flag false.
        FaceSDKManager.getInstance().initialize(mContext, Config.licenseID, Config.licenseFileName, new IInitCallback() {
            @Override
            public void initSuccess() {
                // OCR 初始化
                initOCRSDK();
            }

            @Override
            public void initFailure(final int errCode, final String errMsg) {
                // The toast and the flag reset are posted to the UI thread, the same thread on
                // which onClick reads the flag.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg);
                        EventUtil.showToast(mContext, "初始化失败 = " + errCode + ", " + errMsg);
                        mIsInitSuccess = false;
                    }
                });
            }
        });
    }

    /**
     * Copies the console config's blur, lighting, occlusion, head-angle, liveness and encryption
     * settings onto the face SDK's shared config. It adds fixed values for face size, crop,
     * timeout and ratios, then writes the config back. It returns false before touching any
     * setting when no console config is loaded.
     */
    private boolean setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        mConsoleConfig = ConsoleConfigManager.getInstance(mContext).getConfig();
        if (mConsoleConfig == null) {
            return false;
        }
        // 模糊度
        config.setBlurnessValue(mConsoleConfig.getBlur());
        // 光照
        config.setBrightnessValue(mConsoleConfig.getIllumination());
        config.setBrightnessMaxValue(mConsoleConfig.getMaxIllumination());
        // 遮挡
        config.setOcclusionLeftEyeValue(mConsoleConfig.getLeftEyeOcclu());
        config.setOcclusionRightEyeValue(mConsoleConfig.getRightEyeOcclu());
        config.setOcclusionNoseValue(mConsoleConfig.getNoseOcclu());
        config.setOcclusionMouthValue(mConsoleConfig.getMouthOcclu());
        config.setOcclusionLeftContourValue(mConsoleConfig.getLeftCheekOcclu());
        config.setOcclusionRightContourValue(mConsoleConfig.getRightCheekOcclu());
        config.setOcclusionChinValue(mConsoleConfig.getChinOcclu());
        // 角度
        config.setHeadPitchValue(mConsoleConfig.getPitch());
        config.setHeadYawValue(mConsoleConfig.getYaw());
        config.setHeadRollValue(mConsoleConfig.getRoll());
        // 活体检测
        config.setLivenessTypeList(mConsoleConfig.getActions());
        // 活体检测随机性
        config.setLivenessRandom(mConsoleConfig.isFaceVerifyRandom());
        // 设置加密类型
        config.setSecType(mConsoleConfig.getSecType());
        // 设置最小检测人脸
        config.setMinFaceSize(200);
        // 设置质量检测过程中 未检测到人脸阈值，超过设定值，结束质量阶段
        config.setNotFaceValue(0.6f);
        // 设置质量检测过程中 人眼遮挡阈值，超过设定值，结束质量阶段
        config.setEyeClosedValue(0.7f);
        // 缓存图片数目
        config.setCacheImageNum(3);
        // 设置提示音开关，true-开启，false-关闭
        config.setSound(isOpenSound);
        // 设置原图缩放比例
        config.setScale(1.0f);
        // 设置裁剪高宽
        config.setCropHeight(640);
        // Together with the crop height above, this gives a 480 wide by 640 high portrait crop, a
        // 3:4 frame.
        config.setCropWidth(480);
        // 抠图人脸框与背景比例 1.5表示1:1.5
        config.setEnlargeRatio(1.5f);
        // 输出原图图片类型
        config.setOutputImageType(1);
        // 设置人脸检测超时时间
        config.setTimeDetectModule(15 * 1000);
        // 设置人脸距离阈值
        config.setFaceFarRatio(0.4f);
        // 设置人脸位置偏移阈值
        config.setFaceClosedRatio(1f);
        // The config is written back only after every setter has run. initLicense calls initialize
        // only after this returns true.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    /**
     * 初始化OCR
     */
    private void initOCRSDK() {
        // The access token is requested with the application context. In the success path an empty
        // token leaves mIsInitSuccess unchanged and shows no message.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(final AccessToken result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String token = result.getAccessToken();
                        Log.e(TAG, "result = " + result.toString());
                        if (!TextUtils.isEmpty(token)) {
                            // 初始化成功才允许使用人脸采集功能
                            mIsInitSuccess = true;
                        }
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "初始化失败 = " + error.getMessage());
                        EventUtil.showToast(mContext, "初始化失败 = " + error.getMessage());
                        mIsInitSuccess = false;
                    }
                });
            }
        }, getApplicationContext());
    }

    /**
     * The order of the checks decides the message. With the box unchecked, the agreement prompt
     * appears even while init is pending; with it checked but init unfinished, the "please wait"
     * toast appears.
     */
    @OnClick({R.id.but_start_gather,R.id.face_agreement})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.but_start_gather){
            if (isCheckBox.isChecked()){
                if(!mIsInitSuccess) {
                    EventUtil.showToast(mContext, "初始化中，请稍候...");
                    return;
                }
                startIdCardVerify();
            }else {
                EventUtil.showToast(mContext, "请先同意《实名认证用户隐私协议》");
            }
        }else if (id == R.id.face_agreement){
            // Opens the privacy agreement in the in-app web page screen.
            JumpUtil.goToWebPageActivity(mContext,"隐私协议","http://www.appvendor.example/private_agreement.html");
        }
    }

    @Override
    public void submitSucc() {

    }

    @Override
    public void uploadImageSuccess(String imgUrl) {

    }

    /**
     * 开始身份证识别
     */
    private void startIdCardVerify() {
        // The camera screen opens only when getUseOcr() returns 1; any other value makes the tap
        // do nothing.
        if (mConsoleConfig.getUseOcr() == 1) {
            Intent intent = new Intent(mContext, CameraExpActivity.class);
            // The extras tell the camera screen where to save the image, to capture the ID-card
            // front, and which OCR license to use with native mode on.
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "IDCardFront");
            intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
            intent.putExtra("nativeEnable", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the face SDK singleton. A later visit initialises it again through initLicense.
        FaceSDKManager.getInstance().release();
    }

    /**
     * Delivered on the main thread. Only the "auth_close" type is acted on; other types fall
     * through the switch without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        String type = event.getType();
        switch (type) {
            case "auth_close":
                finish();
                break;
        }
    }

    /**
     * Registration follows the window's attach and detach, so events arrive only while the window
     * is attached. onDetachedFromWindow unregisters to match.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        /*注册EventBus*/
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

}
