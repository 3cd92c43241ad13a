/*
 * Shows service categories as groups with selectable children, and on confirm posts the chosen
 * child categories on EventBus, then closes. initView asks the presenter for categories, and
 * getClassifySucc fills the adapter with the result. The "type" intent extra is read before the
 * view is set up and goes back unchanged in the posted event as its int argument. The other
 * contract callbacks are empty here.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.ServicePresenter;
import com.mp.subeiwoker.presenter.contract.ServiceContract;
import com.mp.subeiwoker.ui.adapter.ServiceChooseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ServiceClassifyChooseActivity extends BaseMvpActivity<ServicePresenter>
        implements ServiceContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right_text)
    TextView rightTv;

    private ServiceChooseAdapter dataAdapter;

    /**
     * Echoed back in the result event; ServiceClassifyMgrActivity reads it as 1 for the important
     * list and 0 for the normal list.
     */
    private int type = 0;
    @Override
    protected int getLayout() {
        return R.layout.activity_service_classify_choose;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Falls back to 0 when the starter sets no "type" extra.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        super.initView();

        initTitleBack();
        setTitleText("服务");
        setRightTitleText(R.string.common_confirm);

        initRecycleView();

        // The answer arrives asynchronously in getClassifySucc.
        mPresenter.getServiceClassify();
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataAdapter = new ServiceChooseAdapter();
        mRecyclerView.setAdapter(dataAdapter);
    }

    @SingleClick
    @OnClick({R.id.toolbar_right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_text:
                doOnSelected();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter's map goes from a group position to the set of checked child positions within
     * that group.
     */
    private void doOnSelected() {
        Map<Integer, Set<Integer>> selectedMap = dataAdapter.getSelectedMap();

        // A group key whose set is empty adds 0, so a map like {0:{}, 2:{}} still ends in the
        // toast.
        int selctedCount = 0;
        for (Set<Integer> sonPosition : selectedMap.values()) {
            selctedCount = selctedCount + sonPosition.size();
        }
        if (selctedCount == 0) {
            EventUtil.showToast(mContext, "您还没有进行选择！");
            return;
        }
        List<Classify> selected = new ArrayList<>();
        // For {0:{1,3}, 2:{0}} the list gets children 1 and 3 of group 0, then child 0 of group 2,
        // in the order the map and sets iterate.
        for (Integer groupPosition : selectedMap.keySet()) {
            for (Integer childPosition : selectedMap.get(groupPosition)) {
                selected.add(dataAdapter.getItem(groupPosition).getChildClassify().get(childPosition));
            }
        }
        // The event name is the one ServiceClassifyMgrActivity switches on; finish runs only after
        // the post.
        EventBus.getDefault().post(new EventEntity("type_service_classify_choose", type, selected));
        finish();
    }

    @Override
    public void getAreaSucc(List<Area> list, int type, int index) {

    }

    @Override
    public void submitSucc() {

    }

    @Override
    public void getClassifySucc(List<Classify> list) {
        // Replaces the adapter's whole list with the presenter's result.
        dataAdapter.setList(list);
    }

    @Override
    public void getUserInfoSucc(User userInfo, int type) {

    }
}
