/*
 * Shows a bottom dialog, half the screen tall, where the user picks a district of a given city and
 * then one or more of its streets, and hands the choice to a listener. The Builder owns five
 * lists, their adapters and a TabLayout whose tabs mirror the levels picked so far. Clicking a
 * district renames the current tab, adds a new selected tab and requests that district's streets;
 * clicking streets toggles them in a map keyed by row position. Selecting an earlier tab runs
 * onTabSelected, which drops the choices and tabs after it. ProvinceUtils fetches each level with
 * getArea(parent id, level) and fills the given adapter; setCity must be called first so the
 * district list loads.
 */
package com.mp.subeiwoker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.calvotix.library.action.AnimAction;
import com.calvotix.library.basic.BaseDialogFragment;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.db.RealmHelper;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * 地址选择对话框
 */
public final class AddressAreaDialog {

    /**
     * Acts as its own item-click, view-click and tab listener, and as the Runnable posted to
     * dismiss the dialog after a confirm.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> implements OnItemClickListener, View.OnClickListener, TabLayout.BaseOnTabSelectedListener, Runnable {

        private TextView mConfirmView;
        private TextView mTitleView;
        private ImageView mCloseView; // 关闭按钮

        private TabLayout mTabLayout;  // 标签栏

        private RecyclerView mRecyclerView1; // 省级列表
        private RecyclerView mRecyclerView2; // 市级列表
        private RecyclerView mRecyclerView3; // 区县列表

        private RecyclerView mRecyclerView4;  // 街道列表
        private RecyclerView mRecyclerView5; // 大乡列表

        private ImageView mHintView; // 选择地址提示

        private LinearLayout mStreetLayout; // 展示所选街道

        private AddressAdapter mAdapter1; // 省级适配器
        private AddressAdapter mAdapter2; // 市级适配器
        private AddressAdapter mAdapter3; // 区县适配器
        private AddressAdapter mAdapter4; // 街道适配器
        private AddressAdapter mAdapter5; // 大乡适配器

        /**
         * These are passed to onSelected as they stand when confirm is pressed; selecting a tab
         * resets those at and after its level.
         */
        private Area mProvince = null; // 已选省份
        private Area mCity = null; // 已选城市
        private Area mArea = null; // 已选区县
        private Area mStreet = null; // 已选街道
        private Area mVillage = null; // 已选大乡

        // 已选中街道列表
        private Map<Integer, Area> mStreetList = new HashMap<>();

        private int selectLevel = 5; // 可以选择地址级数

        private int minSelectLevel = 5; // 最小选择地址级别

        /**
         * Read only in onTabSelected. With 3 the offset is 2, so tab 0 runs case 2 and tab 1 runs
         * case 3; changing it shifts every tab-to-case mapping.
         */
        private int startLevel = 3; // 起始地址选择级数

        /**
         * Checked for null before use, so street toggling works whether or not it is set.
         */
        private CheckBox mCbAll;

        /**
         * Optional; without it confirm neither reports the selection nor dismisses the dialog.
         */
        private OnListener mListener;

        /**
         * Inflates the layout and binds every view. It attaches this Builder to the close and
         * confirm buttons and to all five adapters, then starts on the district level with one
         * hint tab.
         */
        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_address);

            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);

            // 高度为屏幕的一半
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // For example, a 1920-pixel-tall display gives a 960-pixel dialog; integer division
            // drops an odd pixel.
            setHeight(metrics.heightPixels / 2);

            mConfirmView = findViewById(R.id.tv_confirm);
            mTitleView = findViewById(R.id.tv_dialog_address_title);
            mCloseView = findViewById(R.id.iv_dialog_address_closer);
            mTabLayout = findViewById(R.id.tb_dialog_address_tab);
            mRecyclerView1 = findViewById(R.id.rv_dialog_address_list1);
            mRecyclerView2 = findViewById(R.id.rv_dialog_address_list2);
            mRecyclerView3 = findViewById(R.id.rv_dialog_address_list3);
            mRecyclerView4 = findViewById(R.id.rv_dialog_address_list4);
            mRecyclerView5 = findViewById(R.id.rv_dialog_address_list5);

            mHintView = findViewById(R.id.iv_dialog_address_hint);

            mStreetLayout = findViewById(R.id.layout_street);

            mAdapter1 = new AddressAdapter();
            mAdapter2 = new AddressAdapter();
            mAdapter3 = new AddressAdapter();
            mAdapter4 = new AddressAdapter();
            mAdapter5 = new AddressAdapter();

            mCloseView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            mAdapter1.setOnItemClickListener(this);
            mAdapter2.setOnItemClickListener(this);
            mAdapter3.setOnItemClickListener(this);
            mAdapter4.setOnItemClickListener(this);
            mAdapter5.setOnItemClickListener(this);
            mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView1.setAdapter(mAdapter1);
            mRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView2.setAdapter(mAdapter2);
            mRecyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView3.setAdapter(mAdapter3);
            mRecyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView4.setAdapter(mAdapter4);
            // Only the street list shows checkboxes, matching the multi-select toggle that
            // onItemClick applies to mAdapter4 alone.
            mAdapter4.setShowCheckbox(true);
            mRecyclerView5.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView5.setAdapter(mAdapter5);

            // The dialog opens on the district list; the province and city lists stay hidden, and
            // setCity supplies the city directly.
            mRecyclerView1.setVisibility(View.GONE);
            mRecyclerView2.setVisibility(View.GONE);
            mRecyclerView3.setVisibility(View.VISIBLE);
            // The first tab is added and selected before this Builder is registered as a tab
            // listener, so onTabSelected does not run for it.
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
            mTabLayout.addOnTabSelectedListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * 设置地址选择等级
         */
        public Builder setLevel(int level) {
            this.selectLevel = level;
            return this;
        }

        /**
         * 设置最小选择等级
         */
        public Builder setMinSelectLevel(int level) {
            this.minSelectLevel = level;
            return this;
        }

        /**
         * 设置城市并加载其区县列表
         */
        public Builder setCity(Area city) {
            // Stores the city and starts an asynchronous request for its districts at level 3; the
            // list fills when the response arrives. The city must not be null, because its id is
            // read at once.
            this.mCity = city;
            ProvinceUtils.getAreaList(mAdapter3, mCity.getId());
            return this;
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (adapter == mAdapter3) {
                mArea = mAdapter3.getItem(position);
                // The tab in use, tab 0 at the district level, is relabelled with the chosen
                // district name before a new tab is added for streets.
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mArea.getName());
                // Adding the tab as selected fires onTabSelected for position 1, which is case 3.
                // That drops any later tab, clears mStreet and mVillage and shows the street
                // layout, and the visibility lines below run after it.
                mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
                // Street rows are requested with the district id at level 4 and replace
                // mAdapter4's list when they arrive.
                ProvinceUtils.getStreetList(mAdapter4, mAdapter3.getItem(position).getId());
                mRecyclerView3.setVisibility(View.INVISIBLE);
                mRecyclerView4.setVisibility(View.VISIBLE);
            } else if (adapter == mAdapter4) {
                Area area = mAdapter4.getItem(position);
                // Streets are keyed by row position, so a second tap on the same row deselects it.
                // For example, taps on rows 0, 3, 3 leave only row 0 selected.
                if (mStreetList.containsKey(position)) {
                    mStreetList.remove(position);
                    if (mCbAll != null) {
                        mCbAll.setChecked(false);
                    }
                } else {
                    mStreetList.put(position, area);
                }
                // The selected positions and ids are rebuilt from the map on every tap; only the
                // id count is used, for the tab label.
                List<Integer> listIndex = new ArrayList<>();
                List<String> listIds = new ArrayList<>();
                for (Integer key : mStreetList.keySet()) {
                    listIndex.add(key);
                    listIds.add("" + (mStreetList.get(key).getId()));
                }
                // The adapter gets a fresh index list and is redrawn in full, so every checkbox
                // and text colour matches the map.
                mAdapter4.setSetectIndex(listIndex);
                mAdapter4.notifyDataSetChanged();
                // With rows 0 and 3 selected, the street tab reads "已选（2）个".
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText("已选（" + listIds.size() + "）个");
            }
        }

        @Override
        public void run() {
            if (getDialogFragment() == null || !getDialogFragment().isAdded()) {
                return;
            }

            if (getDialog() == null || !getDialog().isShowing()) {
                return;
            }

            dismiss();
        }

        @Override
        public void onClick(View view) {
            if (view == mCloseView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (view == mConfirmView) {
                // At least one street must be picked; otherwise a toast is shown and the dialog
                // stays open.
                if (mStreetList.size() == 0) {
                    EventUtil.showToast(getContext(), "请选择服务区域！");
                    return;
                }

                if (mListener != null) {
                    // Streets are copied out in the map's key iteration order, which a HashMap
                    // does not tie to row order.
                    List<Area> streetList = new ArrayList<>();
                    for (Integer key : mStreetList.keySet()) {
                        streetList.add(mStreetList.get(key));
                    }
                    mListener.onSelected(getDialog(), mProvince, mCity, mArea, streetList, mVillage);
                    // Dismissal is delayed 300 ms through run(); both the report and the dismissal
                    // happen only when a listener is set.
                    postDelayed(this, 300);
                }
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The chosen tab goes back to the hint text because its level is being picked again;
            // tapping the district-named tab 0, for example, shows the hint once more.
            tab.setText(getString(R.string.dialog_select_hint));
            // Each case clears the choices at and below the selected tab's level, then shows only
            // that level's list. Tab 0 holds startLevel (the district), so a tab's level is its
            // position plus offset, and the tab at a level is at that level minus offset.
            int offset = startLevel - 1;
            switch (tab.getPosition() + offset) {
                case 0:
                    mProvince = null;
                    mCity = null;
                    mStreetList.clear();
                    mAdapter4.setSetectIndex(new ArrayList<Integer>());
                    mStreet = null;
                    mVillage = null;
                    if (mTabLayout.getTabAt(4 - offset) != null) {
                        mTabLayout.removeTabAt(4 - offset);
                    }
                    if (mTabLayout.getTabAt(3 - offset) != null) {
                        mTabLayout.removeTabAt(3 - offset);
                    }
                    if (mTabLayout.getTabAt(2 - offset) != null) {
                        mTabLayout.removeTabAt(2 - offset);
                    }
                    if (mTabLayout.getTabAt(1 - offset) != null) {
                        mTabLayout.removeTabAt(1 - offset);
                    }
                    mRecyclerView1.setVisibility(View.VISIBLE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mStreetLayout.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                case 1:
                    mCity = null;
                    mStreetList.clear();
                    mAdapter4.setSetectIndex(new ArrayList<Integer>());
                    mStreet = null;
                    mVillage = null;
                    if (mTabLayout.getTabAt(4 - offset) != null) {
                        mTabLayout.removeTabAt(4 - offset);
                    }
                    if (mTabLayout.getTabAt(3 - offset) != null) {
                        mTabLayout.removeTabAt(3 - offset);
                    }
                    if (mTabLayout.getTabAt(2 - offset) != null) {
                        mTabLayout.removeTabAt(2 - offset);
                    }
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mStreetLayout.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                // Back at the district level (tab 0): every ticked street is cleared and any later
                // tabs are dropped.
                case 2:
                    mStreetList.clear();
                    mAdapter4.setSetectIndex(new ArrayList<Integer>());
                    mStreet = null;
                    mVillage = null;
                    // Tabs are removed from the highest index down, so each lower index still
                    // points at the intended tab; with offset 2 this checks index 2, then index 1.
                    // From [district, streets] only index 1 exists, and removing it leaves one
                    // tab.
                    if (mTabLayout.getTabAt(4 - offset) != null) {
                        mTabLayout.removeTabAt(4 - offset);
                    }
                    if (mTabLayout.getTabAt(3 - offset) != null) {
                        mTabLayout.removeTabAt(3 - offset);
                    }
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.VISIBLE);
                    mStreetLayout.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                // Street level (tab 1): only a later village tab and the street and village fields
                // are cleared; the ticked streets in mStreetList are kept.
                case 3:
                    if (mTabLayout.getTabAt(4 - offset) != null) {
                        mTabLayout.removeTabAt(4 - offset);
                    }
                    mStreet = null;
                    mVillage = null;
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mStreetLayout.setVisibility(View.VISIBLE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                // Village level (tab 2): only the village choice is cleared, and the village list
                // is shown.
                case 4:
                    mVillage = null;
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mStreetLayout.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    }

    /**
     * Single-line list adapter shared by all five levels; in checkbox mode it marks rows whose
     * layout position is in setectIndex.
     */
    private static final class AddressAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        private boolean isShowCheckbox = false;
        /**
         * Holds row positions, not area ids, so the marks stay right only while the adapter shows
         * the list the positions came from.
         */
        private List<Integer> setectIndex = new ArrayList<>();

        private AddressAdapter() {
            super(R.layout.item_address_text);
        }

        public void setShowCheckbox(boolean showCheckbox) {
            isShowCheckbox = showCheckbox;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, Area item) {
            // The separator is always hidden; the checkbox is hidden unless checkbox mode is on.
            helper.setGone(R.id.sep_bg_view, true).setGone(R.id.cb_area, !isShowCheckbox);
            CheckBox checkBox = helper.getView(R.id.cb_area);
            // Checked state and accent text colour both come from setectIndex, and every bind sets
            // them, so a recycled row never keeps a previous row's state.
            checkBox.setChecked(setectIndex.contains(helper.getLayoutPosition()));
            helper.setBackgroundColor(R.id.text, getContext().getResources().getColor(R.color.white));
            if (setectIndex.contains(helper.getLayoutPosition())) {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.colorAccent));
            } else {
                helper.setTextColor(R.id.text, getContext().getResources().getColor(R.color.textColorMain));
            }
            helper.setText(R.id.text, item.getName());
        }

        public List<Integer> getSetectIndex() {
            return setectIndex;
        }

        /**
         * Replaces the list reference without redrawing; callers call notifyDataSetChanged when
         * rows must update.
         */
        public void setSetectIndex(List<Integer> setectIndex) {
            this.setectIndex = setectIndex;
        }
    }

    /**
     * Static loaders, one per level, each calling getArea with a parent id and a level number from
     * 1 (province, parent 0) to 4 (street) and putting the result into the given adapter.
     */
    private static final class ProvinceUtils {

        /**
         * 获取省份
         */
        private static void getProvinceList(final AddressAdapter adapter) {

            // The request passes through the shared scheduler and result-unwrapping transformers,
            // then HttpResultFunc for errors, before either callback runs.
            RetrofitHelper
                    .getApi()
                    .getArea(0, 1)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<Area>>handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() { // 第一个Consumer参数：请求成功的回调
                        @Override
                        public void accept(List<Area> list) {
                            // A null body leaves the adapter's current rows in place.
                            if (list != null) {
                                adapter.setList(list);
                                // Only the province list is also written to the local Realm store.
                                RealmHelper.getInstance().add(list);
                            }
                        }
                    }, new Consumer<Throwable>() { // 第二个Consumer参数：请求失败的回调

                        @Override
                        public void accept(Throwable throwable) {
                            TextUtils.isEmpty(((ApiException) throwable).getDisplayMessage());
                        }
                    });
        }

        /**
         * 获取市级
         */
        private static void getCityList(final AddressAdapter adapter, int code) {

            // Level 2, for the cities under the given province code.
            RetrofitHelper
                    .getApi()
                    .getArea(code, 2)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<Area>>handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() { // 第一个Consumer参数：请求成功的回调
                        @Override
                        public void accept(List<Area> list) {
                            if (list != null) {
                                adapter.setList(list);
                            }
                        }
                    }, new Consumer<Throwable>() { // 第二个Consumer参数：请求失败的回调

                        @Override
                        public void accept(Throwable throwable) {
                            TextUtils.isEmpty(((ApiException) throwable).getDisplayMessage());
                        }
                    });
        }

        /**
         * 获取区县级
         */
        private static void getAreaList(final AddressAdapter adapter, int code) {

            // Level 3, for the districts under a city; setCity calls this.
            RetrofitHelper
                    .getApi()
                    .getArea(code, 3)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<Area>>handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() { // 第一个Consumer参数：请求成功的回调
                        @Override
                        public void accept(List<Area> list) {
                            if (list != null) {
                                adapter.setList(list);
                            }
                        }
                    }, new Consumer<Throwable>() { // 第二个Consumer参数：请求失败的回调

                        @Override
                        public void accept(Throwable throwable) {
                            TextUtils.isEmpty(((ApiException) throwable).getDisplayMessage());
                        }
                    });
        }

        /**
         * 街道
         */
        private static void getStreetList(final AddressAdapter adapter, int code) {

            // Level 4, for the streets under a district; a district tap calls this.
            RetrofitHelper
                    .getApi()
                    .getArea(code, 4)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<Area>>handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() { // 第一个Consumer参数：请求成功的回调
                        @Override
                        public void accept(List<Area> list) {
                            if (list != null) {
                                adapter.setList(list);
                            }
                        }
                    }, new Consumer<Throwable>() { // 第二个Consumer参数：请求失败的回调

                        @Override
                        public void accept(Throwable throwable) {
                            TextUtils.isEmpty(((ApiException) throwable).getDisplayMessage());
                        }
                    });
        }

        /**
         * 大乡
         */
        private static void getVillage(final AddressAdapter adapter, int code) {

        }

    }


    /**
     * Implemented by the caller: onSelected receives the held areas and the ticked streets, and
     * onCancel fires after the close button dismisses the dialog.
     */
    public interface OnListener {

        /**
         * 选择回调
         */
        void onSelected(Dialog dialog, Area mProvince, Area mCity, Area mArea, List<Area> mStreet, Area mVillage);

        /**
         * 取消回调
         */
        void onCancel(Dialog dialog);
    }
}
