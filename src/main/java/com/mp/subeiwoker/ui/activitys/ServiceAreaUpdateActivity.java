/*
 * Lets the user choose service areas by walking a province, city, district and street hierarchy,
 * each level fetched from ServicePresenter.getArea with a level number 1 to 4 and delivered back
 * through getAreaSucc. Four RecyclerViews and a TabLayout share the state: the tabs track how far
 * the user has gone, and going back to an earlier tab clears the later levels. mCurrentAreaType
 * decides whether a district click marks it as important (mark 1) or normal (mark 2). Opening a
 * district loads its streets, all pre-ticked, and keeps them in mAreaMap under the district id.
 * The toolbar confirm turns the marked districts and their ticked streets into two JSON arrays for
 * submitServiceArea, and success posts an update event and closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.ServiceAreaEntity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.ServicePresenter;
import com.mp.subeiwoker.presenter.contract.ServiceContract;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts both as the presenter's view for area loading and submission and as the tab listener that
 * rolls back later levels.
 */
public class ServiceAreaUpdateActivity extends BaseMvpActivity<ServicePresenter> implements ServiceContract.View, TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.tb_dialog_address_tab)
    TabLayout mTabLayout;
    @BindView(R.id.scrollView)
    LinearLayout mScrollView;
    @BindView(R.id.rv_dialog_address_list1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.rv_dialog_address_list2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.rv_dialog_address_list3)
    RecyclerView mRecyclerView3;
    @BindView(R.id.rv_dialog_address_list4)
    RecyclerView mRecyclerView4;
    @BindView(R.id.layout_street)
    LinearLayout llStreet;
    @BindView(R.id.fl_city)
    LinearLayout llCity;
    /**
     * Adapters for the four levels in order: provinces, cities, districts with important/normal
     * marks, and streets with multi-select.
     */
    private AddressSingleAdapter mAdapter1;
    private AddressSingleAdapter mAdapter2;
    private AddressCountryAdapter mAdapter3;
    private AddressMutiAdapter mAdapter4;
    /**
     * Mark 1 is important and mark 2 is normal; the two header buttons switch it, and the district
     * adapter uses it to choose which marks to highlight.
     */
    private int mCurrentAreaType = 1;
    /**
     * Current picks for the first two levels; onTabSelected resets them when the user steps back,
     * and mProvince is sent with the success event.
     */
    private Area mProvince = null, mCity = null;
    /**
     * Maps a district id to its street list. Every put is preceded by removeAll for the same key,
     * so a key holds at most one list; unmarking a district drops its entry, and doSubmitInfo
     * reads the ticked streets from here.
     */
    Multimap<Integer, List<Area>> mAreaMap = ArrayListMultimap.create();
    @BindView(R.id.sb_service_area_important)
    TextView sbImp;
    @BindView(R.id.sb_service_area_normal)
    TextView sbNormal;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.ll_all)
    LinearLayout llAllCheck;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_area_update;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.service_area_update);
        setRightTitleText(R.string.common_confirm);

        initRecycleViewArea();

        // Level 1 with parent -1 requests the province list; getAreaSucc then picks the first
        // province and chains the city request.
        mPresenter.getArea(-1, 1);
    }

    @SingleClick
    @OnClick({R.id.ll_all, R.id.toolbar_right_text, R.id.sb_service_area_important, R.id.sb_service_area_normal, R.id.tv_street_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                // Toggles every street in the open list based on the adapter's all-check flag and
                // swaps the select-all icon to match.
                if (mAdapter4.isAllCheck) {
                    for (int i = 0; i < mAdapter4.getData().size(); i++) {
                        mAdapter4.getData().get(i).setSelected(false);
                    }
                    mAdapter4.setAllCheck(false);
                    mAdapter4.notifyDataSetChanged();
                    imgAll.setImageResource(R.mipmap.icon_check);
                } else {
                    for (int i = 0; i < mAdapter4.getData().size(); i++) {
                        mAdapter4.getData().get(i).setSelected(true);
                    }
                    mAdapter4.setAllCheck(true);
                    mAdapter4.notifyDataSetChanged();
                    imgAll.setImageResource(R.mipmap.icon_check_s);
                }
                break;
            // Switching the mode only changes which mark later clicks set; existing marks stay,
            // and the district list is redrawn so rows carrying the other mark show as disabled.
            case R.id.sb_service_area_important:
                sbImp.setTextColor(getResources().getColor(R.color.colorAccent));
                sbNormal.setTextColor(getResources().getColor(R.color.textColorMain));
                mCurrentAreaType = 1;
                mAdapter3.setCurrentSelectLevel(mCurrentAreaType);
                mAdapter3.notifyDataSetChanged();
                break;
            case R.id.sb_service_area_normal:
                sbImp.setTextColor(getResources().getColor(R.color.textColorMain));
                sbNormal.setTextColor(getResources().getColor(R.color.colorAccent));
                mCurrentAreaType = 2;
                mAdapter3.setCurrentSelectLevel(mCurrentAreaType);
                mAdapter3.notifyDataSetChanged();
                break;
            // The toolbar's confirm text submits the whole selection.
            case R.id.toolbar_right_text:
                doSubmitInfo();
                break;
            // Closing the street panel requires at least one ticked street; it then returns to the
            // district list, and the district keeps both its mark and its street list in mAreaMap.
            case R.id.tv_street_confirm:
                int selectNum = 0;
                for (Area area : mAdapter4.getData()) {
                    if (area.isSelected()) {
                        selectNum++;
                    }
                }

                if (selectNum == 0) {
                    EventUtil.showToast(mContext, "街道/社区为必选！");
                    return;
                }

                llStreet.setVisibility(View.GONE);
                mRecyclerView3.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initRecycleViewArea() {

        // Starts on the province/city page; the district page (mScrollView) appears only after a
        // city is picked.
        llCity.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);

        mAdapter1 = new AddressSingleAdapter();
        mAdapter2 = new AddressSingleAdapter();
        mAdapter3 = new AddressCountryAdapter();
        mAdapter4 = new AddressMutiAdapter();

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView3.setAdapter(mAdapter3);
        mRecyclerView4.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView4.setAdapter(mAdapter4);

        llStreet.setVisibility(View.GONE);
        // The first tab is added before the listener is registered, so its initial selection does
        // not reach onTabSelected.
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
        mTabLayout.addOnTabSelectedListener(this);

        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Picking a province renames tab 0. It then reuses tab 1 by selecting it, which
                // runs onTabSelected case 1 and clears the city, district and street lists, or
                // adds tab 1 as selected, and finally requests that province's cities at level 2.
                mProvince = mAdapter1.getItem(position);

                mAdapter1.setSetectIndex(position);
                mAdapter1.notifyDataSetChanged();

                mTabLayout.getTabAt(0).setText(mProvince.getName());

                if (mTabLayout.getTabAt(1) != null) {
                    mTabLayout.getTabAt(1).setText("请选择");
                    mTabLayout.getTabAt(1).select();
                } else {
                    mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.dialog_select_hint)), true);
                }

                mPresenter.getArea(mAdapter1.getItem(position).getId(), 2);
            }
        });

        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Picking a city puts its name on tab 1, opens or reuses tab 2, requests the
                // city's districts at level 3 and swaps the province/city page for the district
                // page. Selecting tab 2 runs onTabSelected case 2, which relabels it.
                mCity = mAdapter2.getItem(position);

                mAdapter2.setSetectIndex(position);

                mTabLayout.getTabAt(1).setText(mCity.getName());

                if (mTabLayout.getTabAt(2) != null) {
                    mTabLayout.getTabAt(2).setText("重点区域");
                    mTabLayout.getTabAt(2).select();
                } else {
                    mTabLayout.addTab(mTabLayout.newTab().setText("重点区域"), true);
                }

                mPresenter.getArea(mCity.getId(), 3);
                llCity.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        });

        // District rows always show their mark icon; the highlighted mark is seeded with the
        // current mode before the first list arrives.
        mAdapter3.setShowCheckbox(true);
        mAdapter3.setCurrentSelectLevel(mCurrentAreaType);
        mAdapter3.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //快速点击监测
                if (EventUtil.isFastDoubleClick()) {
                    return;
                }


                // Important mode: clicking a district already marked 1 unmarks it and drops its
                // streets from mAreaMap; otherwise it is marked only if the count below stays
                // under three. A district marked 2 passes the count and is overwritten to 1.
                if (mCurrentAreaType == 1) {
                    if (mAdapter3.getData().get(position).getSelectedLevel() == 1) {
                        mAdapter3.getData().get(position).setSelectedLevel(0);
                        mAdapter3.notifyDataSetChanged();
                        mAreaMap.removeAll(mAdapter3.getData().get(position).getId());
                        return;
                    }

                    // Counts districts already marked 1. With two marked the count is 2 and a
                    // third is allowed; with three marked the toast appears instead.
                    int selected = 0;
                    for (int i = 0; i < mAdapter3.getData().size(); i++) {
                        if (mAdapter3.getData().get(i).getSelectedLevel() == 1) {
                            selected++;
                        }
                    }

                    if (selected < 3) {
                        mAdapter3.getData().get(position).setSelectedLevel(1);
                        mAdapter3.notifyDataSetChanged();
                        // Marking a district replaces the district list with its street panel and
                        // loads its streets at level 4, with this district id as parent.
                        mRecyclerView3.setVisibility(View.GONE);
                        llStreet.setVisibility(View.VISIBLE);
                        mTvCountry.setText(mAdapter3.getData().get(position).getName());
                        mPresenter.getArea(mAdapter3.getData().get(position).getId(), 4);
                    } else {
                        EventUtil.showToast(mContext, "重点区域最多只能选择3个！");
                    }
                } else if (mCurrentAreaType == 2) {
                    // Normal mode: an important district cannot be demoted here. A district marked
                    // 2 is unmarked and its streets dropped; any other is marked 2 and its street
                    // panel opened just as in important mode.
                    if (mAdapter3.getData().get(position).getSelectedLevel() == 1) {
                        EventUtil.showToast(mContext, "该区域已被选为重点服务区域！");
                        return;
                    }
                    if (mAdapter3.getData().get(position).getSelectedLevel() == 2) {
                        mAdapter3.getData().get(position).setSelectedLevel(0);
                        mAdapter3.notifyDataSetChanged();
                        mAreaMap.removeAll(mAdapter3.getData().get(position).getId());
                    } else {
                        mAdapter3.getData().get(position).setSelectedLevel(2);
                        mAdapter3.notifyDataSetChanged();
                        mRecyclerView3.setVisibility(View.GONE);
                        llStreet.setVisibility(View.VISIBLE);
                        mTvCountry.setText(mAdapter3.getData().get(position).getName());
                        mPresenter.getArea(mAdapter3.getData().get(position).getId(), 4);
                    }

                }
            }
        });

        mAdapter4.setShowCheckbox(true);
        mAdapter4.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Toggling one street keeps the all-check flag in step: unticking always clears
                // it, and ticking sets it only when the number of ticked streets equals the list
                // size, for example 5 of 5.
                if (mAdapter4.getData().get(position).isSelected()) {
                    mAdapter4.getData().get(position).setSelected(false);
                    mAdapter4.setAllCheck(false);
                    mAdapter4.notifyDataSetChanged();
                    imgAll.setImageResource(R.mipmap.icon_check);
                } else {
                    mAdapter4.getData().get(position).setSelected(true);
                    mAdapter4.notifyDataSetChanged();

                    int size = 0;

                    for (int i = 0; i < mAdapter4.getData().size(); i++) {
                        if (mAdapter4.getData().get(i).isSelected()) {
                            size++;
                        }
                    }

                    if (size == mAdapter4.getData().size()) {
                        mAdapter4.setAllCheck(true);
                        imgAll.setImageResource(R.mipmap.icon_check_s);
                    }
                }

                // Each street carries its district id as pid, set in getAreaSucc, so the
                // district's entry is replaced with the adapter's current list and doSubmitInfo
                // reads the same street list the panel shows.
                mAreaMap.removeAll(mAdapter4.getData().get(position).getPid());
                mAreaMap.put(mAdapter4.getData().get(position).getPid(), mAdapter4.getData());
            }
        });
    }


    /**
     * Single-choice list for provinces and cities: the row whose layout position equals
     * setectIndex gets a checked box and accent text, and -1 highlights none. The index is a
     * position, not an item, so callers set or reset it whenever the list changes.
     */
    private static final class AddressSingleAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        private boolean isShowCheckbox = false;
        private int setectIndex = -1;

        private AddressSingleAdapter() {
            super(R.layout.item_address_text);
        }

        public void setShowCheckbox(boolean isShowCheckbox) {
            this.isShowCheckbox = isShowCheckbox;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, Area item) {
            helper.setGone(R.id.sep_bg_view, true)
                    .setGone(R.id.cb_area, !isShowCheckbox);
            CheckBox checkBox = helper.getView(R.id.cb_area);
            checkBox.setChecked(setectIndex == helper.getLayoutPosition());
            helper.setBackgroundColor(R.id.text, getContext().getResources().getColor(R.color.white));
            if (setectIndex == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.colorAccent));
            } else {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.textColorMain));
            }
            helper.setText(R.id.text, item.getName());
        }

        public void setSetectIndex(int setectIndex) {
            this.setectIndex = setectIndex;
        }

        public int getSetectIndex() {
            return setectIndex;
        }
    }

    /**
     * Multi-choice street list: each row's checkbox and colour follow the Area's own selected
     * flag, while isAllCheck is a separate flag the activity keeps in step for the select-all row.
     */
    private static final class AddressMutiAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        private boolean isShowCheckbox = false;
        private boolean isAllCheck = false;

        private AddressMutiAdapter() {
            super(R.layout.item_address_text);
        }

        public void setShowCheckbox(boolean isShowCheckbox) {
            this.isShowCheckbox = isShowCheckbox;
        }

        public void setAllCheck(boolean allCheck) {
            isAllCheck = allCheck;
        }

        public boolean isAllCheck() {
            return isAllCheck;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, Area item) {
            helper.setGone(R.id.sep_bg_view, true)
                    .setGone(R.id.cb_area, !isShowCheckbox);
            CheckBox checkBox = helper.getView(R.id.cb_area);
            checkBox.setChecked(item.isSelected());
            helper.setBackgroundColor(R.id.text, getContext().getResources().getColor(R.color.white));
            if (item.isSelected()) {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.colorAccent));
            } else {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.textColorMain));
            }
            helper.setText(R.id.text, item.getName());
        }
    }

    /**
     * District list with three-state rows: a mark equal to currentSelectLevel is highlighted with
     * the checked icon, any other nonzero mark is greyed with the disabled icon, and 0 shows the
     * plain icon. For example, in normal mode (2) an important district (1) appears greyed.
     */
    private static final class AddressCountryAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        private boolean isShowCheckbox = false;
        private int currentSelectLevel = 1;

        private AddressCountryAdapter() {
            super(R.layout.item_address_area);
        }

        public void setCurrentSelectLevel(int currentSelectLevel) {
            this.currentSelectLevel = currentSelectLevel;
        }

        public void setShowCheckbox(boolean isShowCheckbox) {
            this.isShowCheckbox = isShowCheckbox;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, Area item) {
            // In this row layout cb_area receives image resources, so it acts as the mark icon
            // rather than a checkbox.
            helper.setGone(R.id.sep_bg_view, true)
                    .setGone(R.id.cb_area, !isShowCheckbox)
                    .setBackgroundColor(R.id.text, getContext().getResources().getColor(R.color.white))
                    .setText(R.id.text, item.getName());

            if (item.getSelectedLevel() == currentSelectLevel) {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.colorAccent))
                        .setImageResource(R.id.cb_area, R.mipmap.icon_check_s);
            } else {
                if (item.getSelectedLevel() != 0) {
                    helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.textColorHint))
                            .setImageResource(R.id.cb_area, R.mipmap.icon_check_disable);
                } else {
                    helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.textColorMain))
                            .setImageResource(R.id.cb_area, R.mipmap.icon_check);
                }
            }

        }
    }

    /**
     * Runs whenever a tab becomes selected, including tabs added with the selected flag. The tab's
     * text is first reset to the hint, and the switch then rolls back every level after the chosen
     * one.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setText(getString(R.string.dialog_select_hint));

        int index = tab.getPosition();
        switch (index) {
            // Back to provinces: clears both picks, removes the later tabs, returns to the
            // province/city page and empties the city, district and street lists while keeping the
            // province list.
            case 0:
                mProvince = null;
                mCity = null;
                if (mTabLayout.getTabAt(0) != null) {
                    mTabLayout.getTabAt(0).setText("请选择");
                }

                // remove the later tab first so the earlier index stays valid
                if (mTabLayout.getTabAt(2) != null) {
                    mTabLayout.removeTabAt(2);
                }
                if (mTabLayout.getTabAt(1) != null) {
                    mTabLayout.removeTabAt(1);
                }

                llCity.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                mAdapter1.setSetectIndex(-1);
                mAdapter2.setNewInstance(new ArrayList<>());
                mAdapter3.setNewInstance(new ArrayList<>());
                mAdapter4.setNewInstance(new ArrayList<>());
                break;
            // Back to cities: clears the city pick and tab 2 and empties the district and street
            // lists, keeping the province's cities loaded.
            case 1:
                mCity = null;
                if (mTabLayout.getTabAt(1) != null) {
                    mTabLayout.getTabAt(1).setText("请选择");
                }
                if (mTabLayout.getTabAt(2) != null) {
                    mTabLayout.removeTabAt(2);
                }

                mAdapter2.setSetectIndex(-1);
                mAdapter3.setNewInstance(new ArrayList<>());
                mAdapter4.setNewInstance(new ArrayList<>());

                llCity.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                break;
            // Returning to the district page keeps all marks; the tab gets this label in place of
            // the generic hint set above.
            case 2:
                if (mTabLayout.getTabAt(2) != null) {
                    mTabLayout.getTabAt(2).setText("选择区域");
                }

                llCity.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Builds two JSON arrays of {"district": id, "townIds": [...]}. For example, district 12 with
     * ticked streets 101 and 102 gives {"district":12,"townIds":[101,102]}. A district with
     * nothing in mAreaMap gets an empty townIds list.
     */
    private void doSubmitInfo() {
        // Splits the loaded districts by mark: 1 goes to the important list, 2 to the normal list,
        // and 0 is left out.
        List<Area> selectImportant = new ArrayList<>();
        List<Area> selectedNormal = new ArrayList<>();

        for (Area area : mAdapter3.getData()) {
            if (area.getSelectedLevel() == 1) {
                selectImportant.add(area);
            } else if (area.getSelectedLevel() == 2) {
                selectedNormal.add(area);
            }
        }

        // At least one important district is required before anything is sent; normal districts
        // are optional.
        if (selectImportant.size() == 0) {
            EventUtil.showToast(mContext, "请选择重点服务区域！");
            return;
        }

        JSONArray selectImportantJsonArray = new JSONArray();
        for (int i = 0; i < selectImportant.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("district", selectImportant.get(i).getId());
            List<Integer> streetIds = new ArrayList<>();
            List<Area> streetList = new ArrayList<>();
            // mAreaMap.get returns a collection of lists for the district; because each key is
            // replaced rather than appended, it holds at most one list.
            for (List<Area> list : mAreaMap.get(selectImportant.get(i).getId())) {
                streetList.addAll(list);
            }

            // Only ticked streets are sent, and only by id.
            for (int j = 0; j < streetList.size(); j++) {
                if (streetList.get(j).isSelected()) streetIds.add(streetList.get(j).getId());
            }
            jsonObject.put("townIds", streetIds);
            selectImportantJsonArray.add(jsonObject);
        }
        Timber.d(selectImportantJsonArray.toString());

        // Normal districts are encoded the same way; when none are marked an empty array is sent.
        JSONArray selectedNormalJsonArray = new JSONArray();
        for (int i = 0; i < selectedNormal.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("district", selectedNormal.get(i).getId());
            List<Integer> streetIds = new ArrayList<>();
            List<Area> streetList = new ArrayList<>();
            for (List<Area> list : mAreaMap.get(selectedNormal.get(i).getId())) {
                streetList.addAll(list);
            }

            for (int j = 0; j < streetList.size(); j++) {
                if (streetList.get(j).isSelected()) streetIds.add(streetList.get(j).getId());
            }
            jsonObject.put("townIds", streetIds);
            selectedNormalJsonArray.add(jsonObject);
        }
        Timber.d(selectedNormalJsonArray.toString());

        ServiceAreaEntity serviceAreaEntity = new ServiceAreaEntity();
        serviceAreaEntity.setProvince(mProvince);
        serviceAreaEntity.setCity(mCity);

        // The normal array is passed before the important one, after the fixed first argument.
        mPresenter.submitServiceArea("1",
                selectedNormalJsonArray.toString(), selectImportantJsonArray.toString());

    }

    @Override
    public void submitSucc() {
        // Notifies subscribers with the chosen province under the update_area key, then closes the
        // screen.
        EventBus.getDefault().post(new EventEntity("update_area", mProvince));
        EventUtil.showToast(mContext, "提交成功！");
        finish();
    }

    /**
     * Part of the shared view contract; this screen does nothing with user info or classify
     * results.
     */
    @Override
    public void getUserInfoSucc(User user, int from) {

    }

    @Override
    public void getAreaSucc(List<Area> list, int type, int pid) {
        // Provinces are expected to be a nonempty list, since index 0 is read: the first province
        // is preselected and shown on tab 0, then tab 1 is added as selected, which runs
        // onTabSelected case 1, before its cities are requested.
        if (type == 1) {
            mAdapter1.setNewInstance(list);

            mAdapter1.setSetectIndex(0);
            mProvince = list.get(0);
            mTabLayout.getTabAt(0).setText(mProvince.getName());

            mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.dialog_select_hint)), true);
            mPresenter.getArea(list.get(0).getId(), 2);

        } else if (type == 2) {
            mAdapter2.setNewInstance(list);
        } else if (type == 3) {
            // Districts are drawn with the current mode so existing marks render highlighted or
            // greyed correctly.
            mAdapter3.setCurrentSelectLevel(mCurrentAreaType);
            mAdapter3.setNewInstance(list);
        } else if (type == 4) {
            // Streets arrive all ticked and tagged with their district id as pid, so a freshly
            // opened district counts as fully selected; the list replaces any earlier entry for
            // that district in mAreaMap.
            for (Area area : list) {
                area.setSelected(true);
                area.setPid(pid);
            }
            mAdapter4.setNewInstance(list);
            mAdapter4.setAllCheck(true);
            mAreaMap.removeAll(pid);
            mAreaMap.put(pid, list);
        }
    }

    @Override
    public void getClassifySucc(List<Classify> list) {

    }
}
