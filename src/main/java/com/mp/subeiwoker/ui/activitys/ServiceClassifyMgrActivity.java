/*
 * Lets a worker edit two service category lists, important and normal, shown as removable chips.
 * On start it loads the user's info and sorts the worker categories into the two lists by level.
 * Tapping either row opens a chooser with type 1 or 0, and the chosen categories come back over
 * EventBus to replace that list. Confirm sends both lists' ids as comma-joined strings to the
 * presenter; on success it posts "update_classify", shows a toast and finishes. The EventBus
 * subscription lasts from window attach to window detach.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.common.base.Joiner;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WorkerClassify;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.ServicePresenter;
import com.mp.subeiwoker.presenter.contract.ServiceContract;
import com.mp.subeiwoker.ui.adapter.ServiceClassifySAdapter;
import com.mp.subeiwoker.utils.JumpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceClassifyMgrActivity extends BaseMvpActivity<ServicePresenter> implements ServiceContract.View {

    @BindView(R.id.recycleview_normal)
    RecyclerView normalRecycleView;
    @BindView(R.id.recycleview_important)
    RecyclerView impRecycleView;

    /**
     * The normal adapter holds level-2 categories and the important adapter holds level-1
     * categories.
     */
    private ServiceClassifySAdapter mNormalAdapter;
    private ServiceClassifySAdapter mImpAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_classify_mgr;
    }

    @Override
    protected void initView() {
        super.initView();

        initTitleBack();
        setTitleText(R.string.service_classify);
        setRightTitleText(R.string.common_confirm);

        initRecycleViewNormal();
        initRecycleViewImportant();

        // The answer arrives in getUserInfoSucc, which fills both lists.
        mPresenter.getUserInfo(0);//获取用户信息
    }

    private void initRecycleViewNormal() {
        // A horizontal chips layout places items side by side and wraps to a new row when one is
        // full.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        normalRecycleView.setLayoutManager(chipsLayoutManager);
        mNormalAdapter = new ServiceClassifySAdapter();

        normalRecycleView.setAdapter(mNormalAdapter);
        mNormalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Only a tap on the chip's child view with id more removes it;
                    // notifyDataSetChanged then rebinds every item, so later chips get their new
                    // positions.
                    case R.id.more:
                        mNormalAdapter.remove(position);
                        mNormalAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initRecycleViewImportant() {
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        impRecycleView.setLayoutManager(chipsLayoutManager);
        mImpAdapter = new ServiceClassifySAdapter();

        impRecycleView.setAdapter(mImpAdapter);
        mImpAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.more:
                        mImpAdapter.remove(position);
                        mImpAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Clicks still pass through the binding's debouncing listener.
     */
    @OnClick(value = {R.id.sb_service_area_important, R.id.sb_service_area_normal, R.id.toolbar_right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_service_area_important:
                // 1 marks the important list and 0 the normal list; onEventListener uses the same
                // values to pick the adapter.
                JumpUtil.go2ServiceClassifyActivity(mContext, 1);
                break;
            case R.id.sb_service_area_normal:
                JumpUtil.go2ServiceClassifyActivity(mContext, 0);
                break;
            case R.id.toolbar_right_text:
                doSubmitInfo();
                break;
            default:
                break;
        }
    }

    private void doSubmitInfo() {
        // At least one important category is required; an empty normal list is allowed and is sent
        // as an empty string.
        if (mImpAdapter.getData().size() == 0) {
            EventUtil.showToast(mContext, "请选择重点服务类目！");
            return;
        }
        List<Classify> impClassifies = mImpAdapter.getData();
        List<Integer> classifies = new ArrayList<>();
        // Only ids are sent, so important ids 5 and 9 become "5,9".
        for (int i = 0; i < impClassifies.size(); i++) {
            classifies.add(impClassifies.get(i).getId());
        }
        List<Classify> normalClassifies = mNormalAdapter.getData();
        List<Integer> classifies2 = new ArrayList<>();
        for (int i = 0; i < normalClassifies.size(); i++) {
            classifies2.add(normalClassifies.get(i).getId());
        }
        // The important ids come first and the normal ids second.
        mPresenter.submitServiceClassify(Joiner.on(",").join(classifies),
                Joiner.on(",").join(classifies2));
    }

    @Override
    public void getAreaSucc(List<Area> list, int type, int index) {

    }

    @Override
    public void getClassifySucc(List<Classify> list) {

    }

    @Override
    public void submitSucc() {
        EventBus.getDefault().post(new EventEntity("update_classify"));
        EventUtil.showToast(mContext, "提交成功！");
        finish();
    }

    @Override
    public void getUserInfoSucc(User userInfo, int type) {
        // Each category goes under its level parsed as an int; a null or non-numeric level makes
        // parseInt throw NumberFormatException. The multimap keeps insertion order and duplicates.
        Multimap<Integer, WorkerClassify> classifyMultimap = ArrayListMultimap.create();
        List<Classify> classifies = new ArrayList<>();
        List<Classify> classifies2 = new ArrayList<>();
        for (int i = 0; i < userInfo.getWorkerCategories().size(); i++) {
            // Example: levels "1", "2", "1" on ids 3, 4, 7 give the important list [3, 7] and the
            // normal list [4].
            classifyMultimap.put(Integer.parseInt(userInfo.getWorkerCategories().get(i).getLevel()), userInfo.getWorkerCategories().get(i));
        }
        // get returns an empty collection for a level with no entries, so a missing level yields
        // an empty list, and levels other than 1 and 2 are dropped.
        for (WorkerClassify workerClassify : classifyMultimap.get(1)) {
            Classify classify = new Classify();
            // Only the id and the second-level name are copied; the chip shows that name as its
            // title.
            classify.setId(workerClassify.getId());
            classify.setTitle(workerClassify.getCategorySecondName());
            classifies.add(classify);
        }
        for (WorkerClassify workerClassify : classifyMultimap.get(2)) {
            Classify classify = new Classify();
            classify.setId(workerClassify.getId());
            classify.setTitle(workerClassify.getCategorySecondName());
            classifies2.add(classify);
        }
        // Both adapters are replaced, so chips removed earlier in this screen come back on a new
        // load.
        mImpAdapter.setNewInstance(classifies);
        mNormalAdapter.setNewInstance(classifies2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        switch (event.getType()) {
            case "type_service_classify_choose":
                // arg1 is the type the row passed: 1 replaces the important list and 0 the normal
                // list; other values are ignored. The posted list replaces the current chips rather
                // than adding to them.
                int index = event.getArg1();
                // The unchecked cast relies on the poster putting a List of Classify in the
                // event's object.
                List<Classify> list = (List<Classify>) event.getObj();
                if (index == 1) {
                    mImpAdapter.setNewInstance(list);
                } else if (index == 0) {
                    mNormalAdapter.setNewInstance(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription is paired with window attach and detach, so events posted while no
        // window is attached are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
