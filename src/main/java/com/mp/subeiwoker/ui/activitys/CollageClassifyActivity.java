/*
 * Lists the courses of one collage type, filtered by a category chosen from a four-column grid.
 * getIntentData stores the "from" extra as fromType. initView uses it to pick the title and
 * collageStr from the collage array, fills the grid with the category list for that type, selects
 * the first category and requests courses for that pair. Tapping a category marks it selected and
 * requests courses again. Results come back through getCourseSucc into the course list, and
 * tapping a course opens a rich text page for it. Load-more on the refresh layout is turned off.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvotix.library.utils.ScreenUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Collage;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.entity.GoodsListRes;
import com.mp.subeiwoker.presenter.CollagePresenter;
import com.mp.subeiwoker.presenter.contract.CollageContract;
import com.mp.subeiwoker.ui.RichTextEnum;
import com.mp.subeiwoker.ui.adapter.CollageCategoryDataAdapter;
import com.mp.subeiwoker.ui.adapter.CourseDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecycleGridDivider;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class CollageClassifyActivity extends BaseMvpActivity<CollagePresenter> implements CollageContract.View {


    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView courseRecycleView;
    @BindView(R.id.recycle_view_category)
    RecyclerView categoryRecycleView;

    private CourseDataAdapter dataAdapter;
    private CollageCategoryDataAdapter collageCategoryDataAdapter;
    /**
     * Collage type name, used as the first filter of every course request. It is set once in
     * initView.
     */
    private String collageStr = "";
    /**
     * The currently selected category. initCategoryRecycleView sets it to the first entry, and
     * each category tap replaces it.
     */
    private String categoryStr = "";
    /**
     * Index into the collage array and key for the category-list switch. It stays 0 unless the
     * "from" extra says otherwise.
     */
    private int fromType = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_collage_classify;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        String[] activityTypes = getResources().getStringArray(R.array.array_collage);
        // fromType indexes the string array directly, so a value outside its bounds throws here.
        setTitleText(activityTypes[fromType]);
        collageStr = activityTypes[fromType];
        refreshLayout.setEnableLoadMore(false);
        // This must run before the request below. It sets categoryStr to the first category, so
        // the first query already carries a category.
        initCategoryRecycleView();
        initRecycleView();
        mPresenter.getCourseData(collageStr, categoryStr);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    private void initCategoryRecycleView() {
        categoryRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        categoryRecycleView.addItemDecoration(new RecycleGridDivider(ScreenUtil.dip2px(mContext, 15)));
        collageCategoryDataAdapter = new CollageCategoryDataAdapter();
        collageCategoryDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                collageCategoryDataAdapter.setSelectIndex(position);
                collageCategoryDataAdapter.notifyDataSetChanged();
            }
        });
        categoryRecycleView.setAdapter(collageCategoryDataAdapter);
        // Each tap marks the tapped category and refetches courses for collageStr with that
        // category.
        collageCategoryDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                collageCategoryDataAdapter.setSelectIndex(position);
                categoryStr = collageCategoryDataAdapter.getItem(position);
                mPresenter.getCourseData(collageStr, categoryStr);
            }
        });

        List<String> statusList;
        // Types 0 and 1 get their own category lists. Types 2 to 5, and any other value, share the
        // app list.
        switch (fromType) {
            case 0:
                statusList = Arrays.asList(getResources().getStringArray(R.array.array_collage_practise));
                break;
            case 1:
                statusList = Arrays.asList(getResources().getStringArray(R.array.array_collage_money));
                break;
            case 2:
                statusList = Arrays.asList(getResources().getStringArray(R.array.array_collage_app));
                break;
            case 3:
                statusList = Arrays.asList(getResources().getStringArray(R.array.array_collage_app));
                break;
            case 4:
                statusList = Arrays.asList(getResources().getStringArray(R.array.array_collage_app));
                break;
            case 5:
            default:
                statusList = Arrays.asList(getResources().getStringArray(R.array.array_collage_app));
                break;
        }

        // Throws if the chosen array is empty. The first entry becomes the default filter, and
        // index 0 is selected to match it.
        categoryStr = statusList.get(0);
        collageCategoryDataAdapter.setList(statusList);
        Timber.d("collageStr" + categoryStr + ",status size : " + statusList.size());
        collageCategoryDataAdapter.setSelectIndex(0);
    }

    private void initRecycleView() {
        courseRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        dataAdapter = new CourseDataAdapter();
        courseRecycleView.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The course id is turned into a string by concatenation and passed along with the
                // course title and the collage rich-text code.
                JumpUtil.goToRichPageActivity(mContext, dataAdapter.getItem(position).getTitle(), RichTextEnum.TEXT_COLLAGE.code,dataAdapter.getItem(position).getId()+"");
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Falls back to 0, the first collage type, when the extra is absent.
        fromType = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void getDataSucc(List<Collage> data) {

    }

    @Override
    public void getCourseSucc(List<Course> data) {

        // Replaces the course list with the latest response for the current collage and category.
        dataAdapter.setList(data);

    }

    @Override
    public void getGoodsSucc(GoodsListRes data) {

    }

}
