/*
 * Shows a feedback form: the commit button trims the text, refuses empty input with a toast and
 * otherwise hands the text to the presenter. The presenter reports success through submitSucc,
 * which toasts and closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.presenter.FeedbackPresenter;
import com.mp.subeiwoker.presenter.contract.FeedbackContract;

/**
 * <p>描述：意见反馈界面<br>
 */
public class FeedBackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.et_content)
    EditText mEtvContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The base setup runs before the back button and title are configured.
        super.initView();
        initTitleBack();
        setTitleText(R.string.feedback);
    }

    @Override
    @OnClick({R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
                // triggers the toast.
                String feedbackInfo = mEtvContent.getText().toString().trim();
                if (TextUtils.isEmpty(feedbackInfo)) {
                    EventUtil.showToast(mContext, "请输入内容！");
                    return;
                }
                mPresenter.doSubmitInfo(feedbackInfo);
                break;
        }
    }

    @Override
    public void submitSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        finish();
    }
}
