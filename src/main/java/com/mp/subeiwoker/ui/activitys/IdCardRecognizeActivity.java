/*
 * Runs ID-card recognition on a captured photo and sends the user on according to the outcome.
 * initView starts a spinning image and reads the card side and file path from the launching
 * Intent, then recIDCard submits them to the OCR library, whose callbacks switch to the UI thread.
 * A normal image opens IdCardConfirmActivity with the name, number and path. A bad image status,
 * or two specific error codes, returns an err_msg result to the caller. A set of network-style
 * codes shows retry and return buttons in place, and any other error opens CollectFailureActivity.
 */
package com.mp.subeiwoker.ui.activitys;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.eventbus.EventEntity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class IdCardRecognizeActivity extends BaseActivity{
    private static final String TAG = IdCardRecognizeActivity.class.getName();

    /**
     * The one rotation animator shared by startAnim and cancelAnim; each startAnim call replaces
     * it, so cancelAnim stops only the most recent one.
     */
    private ObjectAnimator mRotationAnimator;

    private TextView mTextIdIng;
    private TextView mTextNetError;
    private TextView mTextCheckNet;
    private ImageView mImageAnim;
    /**
     * Assigned by IdCardRecognizeActivity_ViewBinding; the network-error branch shows these
     * buttons and onRetry hides them again.
     */
    @BindView(R.id.btn_retry)Button mBtnReTry;
    @BindView(R.id.btn_return_home)Button mBtnReturnHome;

    //用户信息
    private String mUsername;
    /**
     * Filled only from a normal-status result; if the result lacks a field, the earlier value
     * (null at first) is passed on unchanged.
     */
    private String mIdCardNum;
    /**
     * Kept from the launching Intent so onRetry can resubmit exactly the same request.
     */
    private String mIdCardSide;
    private String mFilePath;//图片路径

    @Override
    protected int getLayout() {
        return R.layout.activity_id_recognize;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinite rotation so it does not keep running after the screen is destroyed.
        cancelAnim();
    }

    @Override
    public void initView() {
        initTitleBack();
        setTitleText("身份证识别");
        mImageAnim = (ImageView)findViewById(R.id.image_anim);
        mTextIdIng = (TextView)findViewById(R.id.text_id_ing);
        mTextNetError = (TextView)findViewById(R.id.text_net_error);
        mTextCheckNet = (TextView)findViewById(R.id.text_check_net);

        // The spinner starts before initData, so it is already turning while the asynchronous OCR
        // request is in flight.
        startAnim(mImageAnim);
        initData();
    }

    private void initData() {

        Intent intent = getIntent();
        // With no Intent, no request is made and the spinner keeps turning until the user leaves.
        if (intent != null) {
            mIdCardSide = intent.getStringExtra("idCardSide");
            mFilePath = intent.getStringExtra("filePath");

            //开始身份证识别
            recIDCard(mIdCardSide,mFilePath);
        }
    }

    //开启动画
    private void startAnim(ImageView iv){

        // One full turn per second, restarting from 0 with no repeat limit; it stops only through
        // cancelAnim.
        mRotationAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0, 360);
        mRotationAnimator.setDuration(1000);
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotationAnimator.start();
    }

    //关闭动画
    private void cancelAnim() {
        // The null check covers cancelAnim running before startAnim ever created the animator.
        if(mRotationAnimator != null){
            mRotationAnimator.cancel();
            mRotationAnimator.end();
        }
    }

    /**
     * The request is asynchronous, and both callbacks post their work with runOnUiThread because
     * they change views and start activities.
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(filePath));
        // 设置身份证正反面
        params.setIdCardSide(idCardSide);
        // 设置方向检测
        params.setDetectDirection(true);
        // Detection of the image orientation is left to the library through
        // setDetectDirection(true).
        OCR.getInstance(this).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                IdCardRecognizeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result leaves the screen as it is, with the spinner still
                        // running.
                        if(result == null) return;
                        // Only the "normal" status counts as success; every other status returns
                        // to the caller with a message.
                        if("normal".equals(result.getImageStatus())){
                            Word idNumber = result.getIdNumber();
                            Word name = result.getName();

                            if(idNumber != null){
                                mIdCardNum = idNumber.getWords();
                            }
                            if(name != null){
                                mUsername= name.getWords();
                            }

                            Intent intent = new Intent(IdCardRecognizeActivity.this,IdCardConfirmActivity.class);

                            //数据传递到用户确认页面
                            intent.putExtra("username",mUsername);
                            intent.putExtra("idNumber",mIdCardNum);
                            intent.putExtra("idImagePath",filePath);
                            startActivity(intent);

                            // Finishing here means pressing back on the confirm page does not
                            // return to the spinner.
                            finish();
                        }else{

                            // A status outside the three groups below leaves errMsg empty, and it
                            // is still returned the same way.
                            String errMsg = "";
                            if("reversed_side".equals(result.getImageStatus())){
                                errMsg = "请采集身份证正面信息";
                            }else if("non_idcard".equals(result.getImageStatus())||
                                    "other_type_card".equals(result.getImageStatus())||
                                    "unknown".equals(result.getImageStatus())){
                                errMsg = "请采集正确的身份证信息";
                            }else if("blurred".equals(result.getImageStatus())||
                                    "over_exposure".equals(result.getImageStatus())||
                                    "over_dark".equals(result.getImageStatus())){
                                errMsg = "身份证照片质量低，请重新采集";
                            }

                            Intent intent = new Intent();
                            intent.putExtra("err_msg",errMsg);
                            // The result code is RESULT_OK even for failures; the failure is
                            // carried only in the err_msg extra.
                            IdCardRecognizeActivity.this.setResult(RESULT_OK,intent);
                            finish();
                        }

                    }
                });

            }
            @Override
            public void onError(final OCRError error) {
                IdCardRecognizeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null error is ignored and the spinner keeps running.
                        if(error == null) return;
                        //暂时对于网络错误统一处理
                        if(error.getErrorCode() == 216630 || error.getErrorCode() == 216634 || error.getErrorCode() == 282000
                                || error.getErrorCode() == 282100 || error.getErrorCode() == 282102 || error.getErrorCode() == 282112
                                || error.getErrorCode() == 283504){
                            // For this fixed set of codes the screen stays open. The spinner
                            // stops, the network icon, both messages and both buttons appear, and
                            // onRetry can resubmit.
                            cancelAnim();
                            mImageAnim.setImageResource(R.mipmap.icon_verify_network);
                            mTextIdIng.setVisibility(View.GONE);
                            mTextCheckNet.setVisibility(View.VISIBLE);
                            mTextNetError.setVisibility(View.VISIBLE);
                            mBtnReTry.setVisibility(View.VISIBLE);
                            mBtnReturnHome.setVisibility(View.VISIBLE);

                        }else if ( error.getErrorCode() == 216200 || error.getErrorCode() == 216633){

                            //识别错误，返回提示信息
                            Intent intent = new Intent();
                            // These two codes return a single generic recognition message to the
                            // caller instead of a status-specific one.
                            intent.putExtra("err_msg","身份证信息识别错误，请重新采集");
                            setResult(RESULT_OK,intent);
                            finish();
                        } else{
                            // Any other code is logged with its message and passed to
                            // CollectFailureActivity as an int extra.
                            Timber.e(error.getErrorCode() + "");
                            Timber.e(error.getMessage() + "");
                            Intent intent = new Intent(IdCardRecognizeActivity.this,CollectFailureActivity.class);
                            intent.putExtra("err_code",error.getErrorCode());
                            startActivity(intent);

                            finish();
                        }
                    }
                });
            }
        });
    }


    @Override
    @OnClick({R.id.btn_retry,R.id.btn_return_home})
    public void onClick(View v) {
        // One handler serves both bound buttons and dispatches on the view id.
        switch (v.getId()){
            case R.id.btn_retry:
                onRetry();
                break;
            case R.id.btn_return_home:
                onReturnHome();
                break;
        }
    }

    /**
     * Reverses the network-error layout changes and restarts the spinner, then resubmits using the
     * saved side and path.
     */
    public void onRetry() {
        //重新开启动画
        mImageAnim.setImageResource(R.mipmap.icon_loading);
        mTextIdIng.setVisibility(View.VISIBLE);
        mTextCheckNet.setVisibility(View.GONE);
        mTextNetError.setVisibility(View.GONE);
        mBtnReTry.setVisibility(View.GONE);
        mBtnReturnHome.setVisibility(View.GONE);
        startAnim(mImageAnim);

        //重新识别身份证
        recIDCard(mIdCardSide,mFilePath);
    }

    public void onReturnHome() {
        finish();
    }

    /**
     * Delivered on the main thread: an "auth_close" event posted elsewhere closes this screen, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity entity){
        String type = entity.getType();

        switch (type){
            case "auth_close":
                finish();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment and undone on detachment, so events arrive
        // only while the window is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
