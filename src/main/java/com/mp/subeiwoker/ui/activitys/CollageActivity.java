/*
 * Shows the collage landing screen: a list whose header holds six shortcut labels and whose body
 * groups courses under each Collage. initView builds the list and header, then asks
 * CollagePresenter for collage data. getDataSucc turns each Collage into a HeaderNode holding up
 * to three CourseNode children and hands them to CollageDataAdapter. Clicks on the header labels
 * go through onClick, which opens the classify screen with a number chosen per label. The course
 * and goods callbacks of the shared contract are left empty here.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Collage;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.entity.GoodsListRes;
import com.mp.subeiwoker.presenter.CollagePresenter;
import com.mp.subeiwoker.presenter.contract.CollageContract;
import com.mp.subeiwoker.ui.adapter.CollageDataAdapter;
import com.mp.subeiwoker.ui.adapter.node.CourseNode;
import com.mp.subeiwoker.ui.adapter.node.HeaderNode;
import com.mp.subeiwoker.utils.JumpUtil;

import java.util.ArrayList;
import java.util.List;

public class CollageActivity extends BaseMvpActivity<CollagePresenter> implements CollageContract.View {


    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private View headview;
    private CollageDataAdapter courseDataAdapter;
    private TextView mTvApp;
    private TextView mTvMoney;
    private TextView mTvPractice;
    private TextView mTvCommunicate;
    private TextView mTvTogether;
    private TextView mTvWelfare;

    @Override
    @OnClick
    @SingleClick
    public void onClick(View view) {
        // Each label maps to a number from 0 to 5: practice 0, money 1, app 2, communicate 3,
        // together 4, welfare 5. The first three line up with the category lists that
        // CollageClassifyActivity picks by fromType.
        switch (view.getId()) {
            case R.id.tv_app_collage:
                JumpUtil.goToCollageClassifyActivity(mContext, 2);
                break;
            case R.id.tv_money:
                JumpUtil.goToCollageClassifyActivity(mContext, 1);
                break;
            case R.id.tv_practice:
                JumpUtil.goToCollageClassifyActivity(mContext, 0);
                break;
            case R.id.tv_communicate:
                JumpUtil.goToCollageClassifyActivity(mContext, 3);
                break;
            case R.id.tv_together:
                JumpUtil.goToCollageClassifyActivity(mContext, 4);
                break;
            case R.id.tv_welfare:
                JumpUtil.goToCollageClassifyActivity(mContext, 5);
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.app_collage);
        initRecycleView();
        // The list and adapter must exist before this request, since getDataSucc writes straight
        // into courseDataAdapter.
        mPresenter.getCollageData("","");

    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        courseDataAdapter = new CollageDataAdapter();
        mRecyclerView.setAdapter(courseDataAdapter);
        // The header is inflated without a parent because the adapter attaches it as a header
        // view. Its labels are therefore looked up on headview rather than bound on the activity.
        headview = LayoutInflater.from(mContext).inflate(R.layout.header_collage, null);
        initHeadView();
        courseDataAdapter.addHeaderView(headview);
        mRecyclerView.scheduleLayoutAnimation();
    }

    private void initHeadView() {
        mTvApp = headview.findViewById(R.id.tv_app_collage);
        // The activity itself is the listener, so these clicks reach the same onClick as the
        // root-view click wired by the binding.
        mTvApp.setOnClickListener(this);

        mTvMoney = headview.findViewById(R.id.tv_money);
        mTvMoney.setOnClickListener(this);

        mTvPractice = headview.findViewById(R.id.tv_practice);
        mTvPractice.setOnClickListener(this);

        mTvCommunicate = headview.findViewById(R.id.tv_communicate);
        mTvCommunicate.setOnClickListener(this);

        mTvTogether = headview.findViewById(R.id.tv_together);
        mTvTogether.setOnClickListener(this);

        mTvWelfare = headview.findViewById(R.id.tv_welfare);
        mTvWelfare.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collage;
    }

    @Override
    public void getCourseSucc(List<Course> data) {

    }

    @Override
    public void getDataSucc(List<Collage> data) {
        showComplete();
        List<BaseNode> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<BaseNode> dataDetails = new ArrayList<>();
            // 获取每个类目中的子课程
            int len = data.get(i).getCourseList().size();
            // Caps the preview at three courses per Collage. A course list of 5 gives three
            // CourseNode children, a list of 2 gives two, and an empty list gives a HeaderNode
            // with no children.
            int count = Math.min(len, 3);
            for (int j = 0; j < count; j++) {
                dataDetails.add(new CourseNode(data.get(i).getCourseList().get(j)));
            }
            // 把班级类别以及班级下面的课程添加
            datas.add(new HeaderNode(dataDetails, data.get(i)));

        }
        // Replaces the adapter's data rather than appending to it, so each response shows only the
        // latest collages.
        courseDataAdapter.setList(datas);

    }

    @Override
    public void getGoodsSucc(GoodsListRes data) {

    }
}
