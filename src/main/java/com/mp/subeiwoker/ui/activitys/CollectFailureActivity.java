/*
 * Shows why a collection attempt failed and offers ways out. initView looks up the message, tip
 * and icon views. initData then reads the "err_code" and "verify_status" extras, both defaulting
 * to 0, and judgeErrorCode picks the texts, button label, retry visibility and icon for that pair.
 * The return button posts an "auth_close" EventEntity on the default EventBus before finishing,
 * while the retry button only finishes this screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.eventbus.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 采集失败页面
 */
public class CollectFailureActivity extends BaseActivity {
    private static final String TAG = "CollectFailureActivity";

    @BindView(R.id.btn_recollect)
    Button mBtnReCollect;
    @BindView(R.id.btn_return_home)
    Button mBtnReturnHome;

    private TextView mTextErrMessage, mTextErrTips;
    private ImageView mImageError;

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_failure;
    }

    @Override
    public void initView() {
        initTitleBack();
        setTitleText("采集失败");
        // These three views are looked up here rather than bound. They must be set before
        // initData, since judgeErrorCode writes to them.
        mTextErrMessage = findViewById(R.id.text_err_message);
        mTextErrTips = findViewById(R.id.text_err_tips);
        mImageError = findViewById(R.id.image_failure_icon);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            int errCode = intent.getIntExtra("err_code", 0);
            int verifyStatus = intent.getIntExtra("verify_status", 0);
            judgeErrorCode(errCode, verifyStatus);
        }
    }

    /**
     * 判断异常
     */
    private void judgeErrorCode(int errCode, int verifyStatus) {
        Log.e(TAG, "errCode = " + errCode + ", verifyStatus = " + verifyStatus);
        // The checks run in order, so the first match wins. errCode 223120 with verifyStatus 2
        // takes this branch, and the default pair 0/0 matches nothing and lands in the final else.
        if(errCode == 222350 || errCode == 222355 || verifyStatus == 2) {
            mTextErrMessage.setText("公安网不存在或质量低");
            mTextErrTips.setText("请到派出所更新身份证图片");
            mBtnReturnHome.setText("关闭");
            mBtnReCollect.setVisibility(View.GONE);
        }else if(errCode == 223120) {
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("请确保是本人操作且正脸采集");
        }else if(errCode == 222351 || errCode == 222354 || errCode == 222360 || errCode == -1 || verifyStatus == 1) {
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("请重新尝试");
        }else if(errCode == 222356) {
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("未检测到人脸 请确保正脸采集且清晰完整");
        }else {
            mTextErrMessage.setText("参数格式错误");
            mTextErrTips.setText("请参考API说明文档，修改参数");
            mBtnReturnHome.setText("关闭");
            mBtnReCollect.setVisibility(View.GONE);
            mImageError.setImageResource(R.mipmap.icon_params_error);
        }
    }

    @Override
    @OnClick({R.id.btn_return_home, R.id.btn_recollect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return_home:
                // The event is posted before finish so any subscriber for it can react. The
                // recollect button finishes without posting.
                EventEntity eventEntity = new EventEntity("auth_close");
                EventBus.getDefault().post(eventEntity);
                finish();
                break;
            case R.id.btn_recollect:
                finish();
                break;
        }
    }
}
