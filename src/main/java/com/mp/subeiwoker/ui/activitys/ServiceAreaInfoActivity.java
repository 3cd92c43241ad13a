/*
 * Shows and edits a worker's two sets of service areas, normal and important, each as a chip-style
 * list of districts with their streets. initView asks the presenter for the user info, and
 * getUserInfoSucc rebuilds both lists from the user's WorkArea records: it groups them by level (1
 * to important, 2 to normal) and then by district id. The two area buttons open an AddressDialog
 * whose selection is appended to the matching list; item and street buttons delete entries in
 * place. doSubmitInfo turns both lists into JSON arrays of district and town ids for the
 * presenter. An "update_area" event on the bus triggers a reload.
 */
package com.mp.subeiwoker.ui.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.ServiceAreaEntity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WorkArea;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.ServicePresenter;
import com.mp.subeiwoker.presenter.contract.ServiceContract;
import com.mp.subeiwoker.ui.adapter.ServiceAreaEAdapter;
import com.mp.subeiwoker.ui.dialog.AddressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ServiceAreaInfoActivity extends BaseMvpActivity<ServicePresenter> implements ServiceContract.View {

    @BindView(R.id.recycleview_normal)
    RecyclerView normalRecycleView;

    @BindView(R.id.recycleview_important)
    RecyclerView impRecycleView;


    /**
     * Normal list: filled from level 2 records or from dialog picks with typeS 0.
     */
    private ServiceAreaEAdapter areaNormalAdapter;
    /**
     * Important list: filled from level 1 records or from dialog picks with typeS 1.
     */
    private ServiceAreaEAdapter areaImpAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_service_area_choose;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.service_area);
        setRightTitleText(R.string.modifi_service_area);

        initRecycleViewNormal();
        initRecycleViewImportant();
        // The answer arrives in getUserInfoSucc, which replaces the data in both adapters.
        mPresenter.getUserInfo(0);
    }


    private void initRecycleViewNormal() {
        // The horizontal chips layout wraps district items into rows rather than one long line.
        ChipsLayoutManager chipsLayoutManager1 = ChipsLayoutManager.newBuilder(mContext)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        normalRecycleView.setLayoutManager(chipsLayoutManager1);
        areaNormalAdapter = new ServiceAreaEAdapter();
        normalRecycleView.setAdapter(areaNormalAdapter);
        areaNormalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()) {
                    // The more button drops the whole district entry at that position.
                    case R.id.more:
                        areaNormalAdapter.remove(position);
                        areaNormalAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        areaNormalAdapter.setOnItemButtonClickListener(new ServiceAreaEAdapter.OnChildItemClickListener() {
            @Override
            public void onChildClick(Context context, int position, int streetPosition) {
                // Removes one street from the district's list; the district entry stays even when
                // its street list becomes empty.
                areaNormalAdapter.getData().get(position).getStreetList().remove(streetPosition);
                areaNormalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same wiring as initRecycleViewNormal, applied to the important list.
     */
    private void initRecycleViewImportant() {
        ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(mContext)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        impRecycleView.setLayoutManager(chipsLayoutManager2);
        areaImpAdapter = new ServiceAreaEAdapter();
        impRecycleView.setAdapter(areaImpAdapter);
        areaImpAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.more:
                        areaImpAdapter.remove(position);
                        areaImpAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        areaImpAdapter.setOnItemButtonClickListener(new ServiceAreaEAdapter.OnChildItemClickListener() {
            @Override
            public void onChildClick(Context context, int position, int streetPosition) {
                areaImpAdapter.getData().get(position).getStreetList().remove(streetPosition);
                areaImpAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.sb_service_area_normal, R.id.sb_service_area_important, R.id.toolbar_right_text})
    @Override
    public void onClick(View v) {
        // Normal button opens the dialog with typeS 0, important with 1; the toolbar text opens
        // ServiceAreaUpdateActivity.
        switch (v.getId()) {
            case R.id.sb_service_area_normal: {
                showServiceAreaChooseDialog(0);
            }
            break;
            case R.id.sb_service_area_important: {
                showServiceAreaChooseDialog(1);
            }
            break;
            case R.id.toolbar_right_text:
                startActivity(new Intent(mContext, ServiceAreaUpdateActivity.class));
                break;
        }
    }

    /**
     * 提交数据
     */
    private void doSubmitInfo() {
        // At least one important district is required; the normal list may be empty and then
        // serialises as an empty array.
        if (areaImpAdapter.getData().size() == 0) {
            EventUtil.showToast(mContext, "请选择重点服务区域！");
            return;
        }
        JSONArray districts = new JSONArray();
        List<ServiceAreaEntity> importantLists = areaImpAdapter.getData();

        // Each district becomes one object, e.g. district 5 with streets 11 and 12 gives
        // {"district":5,"townIds":[11,12]}.
        for (int i = 0; i < importantLists.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("district", importantLists.get(i).getArea().getId());
            List<Integer> townIds = new ArrayList<>();
            for (int s = 0; s < importantLists.get(i).getStreetList().size(); s++) {
                townIds.add(importantLists.get(i).getStreetList().get(s).getId());
            }
            jsonObject.put("townIds", townIds);
            districts.add(jsonObject);
        }
        Timber.d(districts.toString());

        JSONArray districts2 = new JSONArray();
        List<ServiceAreaEntity> normalLists = areaNormalAdapter.getData();

        for (int i = 0; i < normalLists.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("district", normalLists.get(i).getArea().getId());
            List<Integer> townIds = new ArrayList<>();
            for (int s = 0; s < normalLists.get(i).getStreetList().size(); s++) {
                townIds.add(normalLists.get(i).getStreetList().get(s).getId());
            }
            jsonObject.put("townIds", townIds);
            districts2.add(jsonObject);
        }
        Timber.d(districts2.toString());

        // Argument order is an empty string, then the normal array, then the important array.
        mPresenter.submitServiceArea("", districts2.toString(), districts.toString());
    }


    /**
     * @param typeS 0：普通，1：重点
     */
    private void showServiceAreaChooseDialog(final int typeS) {
        new AddressDialog.Builder(this)
                .setTitle("请选择服务区域")
                .setLevel(4)
                .setCancelable(false)
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, Area province, Area city, Area area, List<Area> streetList, Area town) {
                        // Values of typeS other than 0 or 1 add nothing.
                        if (typeS == 0) {
                            ServiceAreaEntity entity = new ServiceAreaEntity();
                            entity.setProvince(province);
                            entity.setCity(city);
                            entity.setArea(area);
                            entity.setStreetList(streetList);
                            // Entries added here carry province and city, while those rebuilt in
                            // getUserInfoSucc carry only the district and its streets.
                            areaNormalAdapter.addData(entity);
                            areaNormalAdapter.notifyDataSetChanged();
                        } else if (typeS == 1) {
                            ServiceAreaEntity entity = new ServiceAreaEntity();
                            entity.setProvince(province);
                            entity.setCity(city);
                            entity.setArea(area);
                            entity.setStreetList(streetList);
                            areaImpAdapter.addData(entity);
                            areaImpAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public void getAreaSucc(List<Area> list, int level, int pid) {

    }

    @Override
    public void getClassifySucc(List<Classify> list) {

    }

    @Override
    public void getUserInfoSucc(User user, int type) {
        // Example: records (level "1", country 5, town 11), (level "1", country 5, town 12) and
        // (level "2", country 7, town 21) give important district 5 with streets 11 and 12, and
        // normal district 7 with street 21.
        Multimap<Integer, WorkArea> levelMulit = ArrayListMultimap.create();

        Multimap<Integer, WorkArea> level1 = ArrayListMultimap.create();
        Multimap<Integer, WorkArea> level2 = ArrayListMultimap.create();

        List<ServiceAreaEntity> normalList = new ArrayList<>();
        List<ServiceAreaEntity> impList = new ArrayList<>();


        for (int i = 0; i < user.getWorkerCountries().size(); i++) {
            // Integer.parseInt throws NumberFormatException if a level string is not numeric;
            // levels other than 1 and 2 are grouped here but never read below.
            levelMulit.put(Integer.parseInt(user.getWorkerCountries().get(i).getLevel()), user.getWorkerCountries().get(i));
        }

        for (WorkArea workArea : levelMulit.get(1)) {
            level1.put(workArea.getCountryId(), workArea);
        }

        for (WorkArea workArea : levelMulit.get(2)) {
            level2.put(workArea.getCountryId(), workArea);
        }
        // One ServiceAreaEntity per district id; its name comes from the first record in the
        // group, and each record adds one street.
        for (int areaId : level1.keySet()) {
            ServiceAreaEntity areaEntity = new ServiceAreaEntity();
            Area area = new Area();
            area.setId(areaId);
            List<Area> streetList = new ArrayList();
            for (WorkArea workArea : level1.get(areaId)) {
                if (TextUtils.isEmpty(area.getName()) || area.getName() == null) {
                    area.setName(workArea.getCountryName());
                }
                Area townArea = new Area();
                townArea.setId(workArea.getTownId());
                townArea.setName(workArea.getTownName());
                streetList.add(townArea);
            }
            areaEntity.setArea(area);
            areaEntity.setStreetList(streetList);
            impList.add(areaEntity);
        }
        // setNewInstance swaps in the rebuilt list, discarding anything added or removed locally
        // since the last load.
        areaImpAdapter.setNewInstance(impList);

        for (int areaId : level2.keySet()) {
            ServiceAreaEntity areaEntity = new ServiceAreaEntity();
            Area area = new Area();
            area.setId(areaId);
            List<Area> streetList = new ArrayList();
            for (WorkArea workArea : level2.get(areaId)) {
                if (TextUtils.isEmpty(area.getName()) || area.getName() == null) {
                    area.setName(workArea.getCountryName());
                }
                Area townArea = new Area();
                townArea.setId(workArea.getTownId());
                townArea.setName(workArea.getTownName());
                streetList.add(townArea);
            }
            areaEntity.setArea(area);
            areaEntity.setStreetList(streetList);
            normalList.add(areaEntity);
        }
        areaNormalAdapter.setNewInstance(normalList);
    }

    @Override
    public void submitSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        // Closes the screen once the presenter reports a successful submit.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        // Only "update_area" is handled; it refetches the user info so both lists are rebuilt.
        switch (event.getType()) {
            case "update_area":
                mPresenter.getUserInfo(0);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and the unregister below follows detach, so events
        // reach this screen only while its window is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

}
