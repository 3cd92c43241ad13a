/*
 * Runs face verification against an ID card for the real-name check, then submits the result
 * through the presenter. initData reads the name, ID number and secType from the intent and picks
 * the captured base64 image. getAccessTokenFromServer requests a token with the configured key
 * pair, and on success policeVerifyFromServer sends the image. A passing result uploads the local
 * file; uploadImageSuccess then submits name, ID and URL, and submitSucc finishes the flow.
 * Network-type errors swap the spinner for a retry screen, and other failures open
 * CollectFailureActivity. An "auth_close" event on EventBus closes this screen, and the
 * subscription lasts only while the window is attached.
 */
package com.mp.subeiwoker.ui.activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.ui.utils.IntentUtil;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.app.Config;
import com.mp.subeiwoker.app.ConsoleConfig;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.AccessToken;
import com.mp.subeiwoker.entity.DynamicParams;
import com.mp.subeiwoker.entity.FaceException;
import com.mp.subeiwoker.entity.LivenessVsIdcardResult;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.interfaces.OnResultListener;
import com.mp.subeiwoker.manager.APIService;
import com.mp.subeiwoker.manager.ConsoleConfigManager;
import com.mp.subeiwoker.presenter.RealAuthPresenter;
import com.mp.subeiwoker.presenter.contract.RealAuthContract;
import com.mp.subeiwoker.utils.IPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实人认证的时候加载认证页面
 *
 */
public class CollectVerifyActivity extends BaseMvpActivity<RealAuthPresenter> implements RealAuthContract.View {
    private    static final String TAG            = "CollectVerifyActivity";
    private ImageView          mImageAnim;
    private TextView           mTextNetError;
    private TextView           mTextCheckNet;
    private TextView           mTextVerifyIng;
    /**
     * startAnim replaces this with a new animator on each call, so cancelAnim only reaches the
     * most recent one.
     */
    private ObjectAnimator     mRotationAnimator;

    /**
     * Filled in by CollectVerifyActivity_ViewBinding, which also routes clicks on these buttons to
     * onClick.
     */
    @BindView(R.id.btn_return_home)
    Button mBtnReturnHome;
    @BindView(R.id.btn_retry)
    Button mBtnReTry;

    /**
     * 0 selects the plain quality image; 1 selects the second image and adds the image-security
     * fields to the request. Any other value leaves mBase64Img null, and then
     * policeVerifyFromServer sends nothing.
     */
    private int    mSecType;
    private String mUsername;
    private String mIdCardNum;
    private String mBase64Img;
    /**
     * Local image path from the "path" extra; it is uploaded only after verification passes.
     */
    private String filePath;

    @Override
    public void initView() {
        super.initView();

        initTitleBack();
        setTitleText("人脸身份核验");

        mImageAnim = (ImageView) findViewById(R.id.image_anim);
        mTextVerifyIng = (TextView) findViewById(R.id.text_verify_ing);
        mTextNetError = (TextView) findViewById(R.id.text_net_error);
        mTextCheckNet = (TextView) findViewById(R.id.text_check_net);
        startAnim(mImageAnim);

        // Verification starts as soon as the view is ready, so the spinner must already be turning
        // before the first request goes out.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUsername = intent.getStringExtra("username");
            mIdCardNum = intent.getStringExtra("idNumber");
            mSecType = intent.getIntExtra("secType", 0);
            // 获取质量检测成功图片
            if (mSecType == 0) {
                mBase64Img = IntentUtil.getInstance().getBase64Img();
            } else if (mSecType == 1){
                mBase64Img = IntentUtil.getInstance().getSecBase64Img();
            }
            filePath = intent.getStringExtra("path");
            // The same secType and image are kept in fields so onRetry can repeat this exact
            // request.
            getAccessTokenFromServer(mSecType, mBase64Img);
        }
    }

    @Override
    @OnClick({R.id.btn_return_home, R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return_home:
                onReturnHome();
                break;
            case R.id.btn_retry:
                onRetry();
                break;
            default:
                break;
        }
    }

    /**
     * 重试按钮
     */
    public void onRetry() {
        // Undoes what the error handlers set: loading icon back, status texts and both buttons
        // hidden. The whole chain then restarts from the token request.
        mImageAnim.setImageResource(R.mipmap.icon_loading);
        mTextVerifyIng.setVisibility(View.VISIBLE);
        mTextCheckNet.setVisibility(View.GONE);
        mTextNetError.setVisibility(View.GONE);
        mBtnReTry.setVisibility(View.GONE);
        mBtnReturnHome.setVisibility(View.GONE);

        startAnim(mImageAnim);
        getAccessTokenFromServer(mSecType, mBase64Img);
    }

    /**
     * 返回首页
     */
    public void onReturnHome() {
        // Posting auth_close lets any other subscribed screen in the auth flow close along with
        // this one.
        EventBus.getDefault().post(new EventEntity("auth_close"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rotation repeats forever, so it is cancelled when the activity is destroyed.
        cancelAnim();
    }

    private void startAnim(ImageView imageView) {
        // One full turn per second, restarting from 0 each cycle and never ending on its own.
        mRotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0.0F, 360.0F);
        mRotationAnimator.setDuration(1000);
        mRotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotationAnimator.start();
    }

    private void cancelAnim() {
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
            mRotationAnimator.end();
        }
    }

    /**
     * Only the auth_close type is acted on; other event types fall through and are ignored.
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

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and detach rather than onCreate and onDestroy. Events
        // posted while the window is detached are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void getAccessTokenFromServer(final int secType, final String base64Img) {
        // init runs before every token request, including each retry.
        APIService.getInstance().init();
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // A null result or a null token ends the flow quietly, so the spinner keeps
                // turning with no buttons shown.
                if (result != null) {
                    if (result.getAccessToken() != null) {
                        policeVerifyFromServer(base64Img, secType, getApplicationContext());
                    }
                }
            }

            @Override
            public void onError(FaceException error) {
                if (error == null) {
                    return;
                }
                // Code 10000 shows the network state with retry; every other code goes to
                // CollectFailureActivity as err_code.
                if (error.getErrorCode() == 10000) {
                    cancelAnim();
                    mImageAnim.setImageResource(R.mipmap.icon_verify_network);
                    mTextVerifyIng.setVisibility(View.GONE);
                    mTextCheckNet.setVisibility(View.VISIBLE);
                    mTextNetError.setVisibility(View.VISIBLE);
                    mBtnReTry.setVisibility(View.VISIBLE);
                    mBtnReturnHome.setVisibility(View.VISIBLE);
                } else {
                    Intent intent =
                            new Intent(CollectVerifyActivity.this, CollectFailureActivity.class);
                    intent.putExtra("err_code", error.getErrorCode());
                    startActivity(intent);
                    finish();
                }
            }
        }, Config.apiKey, Config.secretKey);
    }

    private void policeVerifyFromServer(String base64Img, int secType, Context context) {
        // With no image nothing is sent and no callback fires.
        if (TextUtils.isEmpty(base64Img)) {
            return;
        }
        // The same config both shapes the request (quality and liveness levels, risk flag) and
        // judges the response (risk flag, score threshold).
        final ConsoleConfig consoleConfig =
                ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();

        DynamicParams params = new DynamicParams();
        params.setImgType("BASE64");
        params.setBase64Img(base64Img);
        try {
            // The username extra is URL-decoded as UTF-8; if UTF-8 were reported unsupported, the
            // raw value is sent instead.
            params.setUsername(URLDecoder.decode(mUsername, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            params.setUsername(mUsername);
            e.printStackTrace();
        }
        params.setIdCardNum(mIdCardNum);
        params.setQualityControl(consoleConfig.getOnlineImageQuality());
        params.setLivenessControl(consoleConfig.getOnlineLivenessQuality());
        params.setSpoofingControl("NONE");

        // The image-security fields are added only for secType 1. Zid and IP are added only when
        // risk identification is on in the console config.
        if (secType == 1) {
            params.setRiskIdentify(consoleConfig.isOpenRiskIdentify());
            if (consoleConfig.isOpenRiskIdentify()) {
                params.setZid(FaceSDKManager.getInstance().getZid(context, 5002));
                params.setIp(IPUtil.getLocalIpAddress(getApplicationContext()));
            }
            params.setImageSec(true);
            params.setApp("Android");
            params.setEv("smrz");
        }
        APIService.getInstance().policeVerify(params, secType, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                if (result == null) {
                    return;
                }
                if (consoleConfig != null) {
                    if (consoleConfig.isOpenRiskIdentify() && "1".equals(result.getRiskLevel())) {
                        Intent intent = new Intent(CollectVerifyActivity.this, CollectFailureActivity.class);
                        intent.putExtra("err_code", 223120);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    if (secType == 1 && result.getVerifyStatus() != 0) {
                        Intent intent =
                                new Intent(CollectVerifyActivity.this, CollectFailureActivity.class);
                        intent.putExtra("verify_status", result.getVerifyStatus());
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // Inclusive threshold: with riskScore 80, a score of 80 or 85 uploads, while
                    // 79.5 fails with err_code -1.
                    if (result.getScore() >= consoleConfig.getRiskScore()) {
                        // The upload result comes back through uploadImageSuccess, not through
                        // this callback.
                        mPresenter.uploadImage(mContext, filePath);
                    } else {
                        Intent intent =
                                new Intent(CollectVerifyActivity.this, CollectFailureActivity.class);
                        intent.putExtra("err_code", -1);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onError(FaceException error) {
                if (error == null) {
                    return;
                }
                // Here three codes lead to the retry screen, while the token step treats only
                // 10000 that way.
                if (error.getErrorCode() == 10000
                        || error.getErrorCode() == 222361
                        || error.getErrorCode() == 282105) {
                    cancelAnim();
                    mImageAnim.setImageResource(R.mipmap.icon_verify_network);
                    mTextVerifyIng.setVisibility(View.GONE);
                    mTextCheckNet.setVisibility(View.VISIBLE);
                    mTextNetError.setVisibility(View.VISIBLE);
                    mBtnReTry.setVisibility(View.VISIBLE);
                    mBtnReturnHome.setVisibility(View.VISIBLE);
                } else {
                    Intent intent =
                            new Intent(CollectVerifyActivity.this, CollectFailureActivity.class);
                    // The service's own code is passed on, so CollectFailureActivity can tell
                    // failures apart.
                    intent.putExtra("err_code", error.getErrorCode());
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_verify;
    }

    @Override
    protected void initInject() {
        // Dagger sets mPresenter here through CollectVerifyActivity_MembersInjector, before any
        // presenter call in the verify chain.
        getActivityComponent().inject(this);
    }

    @Override
    public void uploadImageSuccess(String url) {
        // Second presenter step: the uploaded image URL is submitted together with the name and ID
        // number read in initData.
        mPresenter.doSubmitRealInfo(mUsername, mIdCardNum, url);
    }

    @Override
    public void submitSucc() {
        EventUtil.showToast(mContext, "认证成功！");
        EventBus.getDefault().post(new EventEntity("auth_close"));
        finish();
    }
}
