/*
 * Shows a titled rich-text page. getIntentData reads the title, content, type and key from the
 * launching intent before initView uses them. With type -1 the passed HTML is shown directly. The
 * course and private-protocol codes instead ask the presenter for content, and getCourseInfoSucc
 * then renders the returned course HTML.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import butterknife.BindView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.presenter.RichTextPresenter;
import com.mp.subeiwoker.presenter.contract.RichTextContract;
import com.mp.subeiwoker.ui.RichTextEnum;

import jp.wasabeef.richeditor.RichText;

import timber.log.Timber;

/**
 * 根据type显示标题content
 */
public class RichTextActivity extends BaseMvpActivity<RichTextPresenter> implements RichTextContract.View {
    private String mTitleStr, mContent;

    //type为-1时直接显示传入的content，否则按type向服务端请求内容
    private int type = -1;
    /**
     * Overwritten in getIntentData by the "key" extra, which is null when the intent carries none.
     */
    private String keyParm = "";
    @BindView(R.id.tv_content)
    RichText richText;

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mTitleStr = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        // A missing type extra falls back to -1, so a caller that passes only title and content
        // gets the direct-HTML branch.
        type = getIntent().getIntExtra("type", -1);
        keyParm = getIntent().getStringExtra("key");
        Timber.d("content: " + mContent);

    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(mTitleStr);
        // A type that matches none of the three branches sets a title but loads no content.
        if (type == -1) {
            richText.setHtml(mContent);
        } else if (type == RichTextEnum.TEXT_COLLAGE.code){
            // keyParm is passed as read from the intent, so a course request without a "key" extra
            // sends null.
            mPresenter.getCourseInfo(keyParm);

        } else if (type == RichTextEnum.TEXT_PRIVATE_PROTOCAL.code){
            mPresenter.getPrivateProtocal();
        }
    }

    @Override
    public void getCourseInfoSucc(Course info) {
        richText.setHtml(info.getContent());
    }
}
