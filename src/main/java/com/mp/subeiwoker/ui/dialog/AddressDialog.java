/*
 * A bottom-anchored dialog for picking an address step by step: a province, then a city, then an
 * area, then one or more streets. Each step's list is fetched from the server using the previous
 * pick's id. The Builder keeps one tab per step reached, with one list per step, and shows only
 * the current step's list. Picking an item names the current tab, adds and selects a new tab, and
 * loads the next list. Selecting an earlier tab clears that step and everything after it. Confirm
 * hands the picks to an OnListener and then dismisses the dialog 300 ms later.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Set;

import javax.validation.constraints.NotNull;

/**
 * Groups the result callback, the Builder that runs the dialog, and private helpers for rendering
 * rows and loading lists.
 */
public final class AddressDialog {

    /**
     * onSelected is called only from the confirm button, and only after at least one street is
     * picked, so its street list is never empty. onCancel is called only from the close icon.
     */
    public interface OnListener {

        /**
         * 选择完成
         */
        void onSelected(Dialog dialog, Area province, Area city, Area area, List<Area> street, Area village);

        /**
         * 已经取消
         */
        void onCancel(Dialog dialog);
    }

    /**
     * One Builder instance serves as the item listener for all five adapters, the click listener
     * for close and confirm, the tab listener, and the Runnable behind the delayed dismiss. The
     * handlers tell their sources apart by comparing references.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements OnItemClickListener,
            View.OnClickListener, TabLayout.BaseOnTabSelectedListener,
            Runnable {

        private TextView mConfirmView;
        private TextView mTitleView;
        private ImageView mCloseView;

        /**
         * A tab's index matches its step: 0 province, 1 city, 2 area, 3 street. New tabs are added
         * already selected, which makes onTabSelected run for their index.
         */
        private TabLayout mTabLayout;

        /**
         * One list per step. The handlers toggle their visibility so that, in the shown flows, one
         * step's list is on screen at a time.
         */
        private RecyclerView mRecyclerView1, mRecyclerView2, mRecyclerView3, mRecyclerView4, mRecyclerView5;
        private ImageView mHintView;
        private LinearLayout mStreetLayout;
        /**
         * Select-all box for the street step. It acts on every row currently loaded into
         * mAdapter4.
         */
        private CheckBox mCbAll;

        /**
         * 地址适配器
         */
        private AddressAdapter mAdapter1, mAdapter2, mAdapter3, mAdapter4, mAdapter5;

        /**
         * May stay null. In that case confirm still checks that a street is picked, but it reports
         * nothing.
         */
        @Nullable
        private OnListener mListener;

        /**
         * 当前省份对象
         */
        @Nullable
        private Area mProvince = null;
        /**
         * 当前城市对象
         */
        @Nullable
        private Area mCity = null;
        /**
         * 当前地区对象
         */
        @Nullable
        private Area mArea = null;
        /**
         * 当前乡镇对象
         */
        @Nullable
        private Area mStreet = null;

        /**
         * 当前乡村对象
         */
        @Nullable
        private Area mVillage = null;

        /**
         * 已选择的街道
         */
        private Map<Integer,Area> mStreetList = new HashMap<>();

        private int selectLevel = 5;
        private int minSelectLevel = 5;

        /**
         * The order of setup here sets the dialog size and animation, binds the views and wires
         * the listeners. It ends by starting the asynchronous province load, which fills mAdapter1
         * when the response arrives.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_address);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);

            // The sheet takes half the screen height in pixels, for example 1170 px on a 2340 px
            // tall display.
            setHeight(dm.heightPixels / 2);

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

            mCbAll = findViewById(R.id.ll_all);
            // The box is driven both by the user and by code: it is set to false after an area
            // pick and after a street is removed. Setting it to a value it already has does not
            // call this listener.
            mCbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking maps every row position to its street. Existing entries are
                    // overwritten, so no street is stored twice. For example, with 6 streets and
                    // positions 1 and 4 already picked, the map ends with keys 0 to 5 and the tab
                    // reads a count of 6.
                    if (isChecked) {
                        List<Area> arrayList = mAdapter4.getData();
                        for (int i = 0; i <arrayList.size() ; i++) {
                            mStreetList.put(i,arrayList.get(i));
                        }

                        // The highlight positions and the tab count are rebuilt from the map, so
                        // the rows and the tab always match mStreetList.
                        List<Integer> selectIndex = new ArrayList<>();
                        List<String> streetIds = new ArrayList<>();
                        Set<Integer> keys = mStreetList.keySet();
                        for (Integer key :
                                keys) {
                            selectIndex.add(key);
                            streetIds.add(mStreetList.get(key).getId()+"");
                        }
                        mAdapter4.setSetectIndex(selectIndex);
                        // While the street list is shown, the selected tab is the street tab, so
                        // this writes the picked count onto it.
                        mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText("已选（" + streetIds.size() + "）个");
                    } else {
                        // Unticked by the user while every street is picked: all are dropped. A tap
                        // on one street unticks it after dropping that street alone, so the others
                        // stay picked (onItemClick shows them again).
                        if (mStreetList.size() == mAdapter4.getData().size()) {
                            mStreetList.clear();
                        }
                        // getSetectIndex returns the adapter's own list, so clearing it unticks
                        // every row when the adapter redraws below.
                        mAdapter4.getSetectIndex().clear();
                        mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText("已选（0）个");
                    }

                    mAdapter4.notifyDataSetChanged();
                }
            });

            // A separate adapter per step lets each step keep its own rows when the user goes back
            // to it.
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
            // Only the street step renders row checkboxes. The other steps pick a single item per
            // tap.
            mAdapter4.setShowCheckbox(true);

            mRecyclerView5.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView5.setAdapter(mAdapter5);

            // This first tab is added before the tab listener is registered, so onTabSelected does
            // not run for it.
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
            mTabLayout.addOnTabSelectedListener(this);

            ProvinceUtils.getProvinceList(mAdapter1);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setLevel(int level) {
            this.selectLevel = level;
            return this;
        }

        public Builder setMinSelectLevel(int level) {
            this.minSelectLevel = level;
            return this;

        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * In the province, city and area lists a tap stores the pick and moves forward one step.
         * In the street list a tap toggles that street in and out of mStreetList.
         */
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (adapter == mAdapter1) {
                mProvince = mAdapter1.getItem(position);

                // The current tab must be renamed before the new tab is added. Adding the new tab
                // selects it, and onTabSelected for index 1 then clears the city and street state
                // and shows the city list.
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mProvince.getName());

                mTabLayout.addTab(mTabLayout.newTab().setText(getContext().getResources().getString(R.string.dialog_select_hint)), true);

                // The city list is requested with the tapped province's id and arrives
                // asynchronously into mAdapter2.
                ProvinceUtils.getCityList(mAdapter2, mAdapter1.getItem(position).getId());

                mRecyclerView1.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
                mRecyclerView3.setVisibility(View.GONE);
                mStreetLayout.setVisibility(View.GONE);

            } else if (adapter == mAdapter2) {
                mCity = mAdapter2.getItem(position);

                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mCity.getName());

                mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);

                ProvinceUtils.getAreaList(mAdapter3, mAdapter2.getItem(position).getId());

                mRecyclerView2.setVisibility(View.GONE);
                mRecyclerView3.setVisibility(View.VISIBLE);
                mStreetLayout.setVisibility(View.GONE);

            } else if (adapter == mAdapter3) {
                // A new area's streets start with none picked, so select-all starts unticked; its
                // count text on this tab is replaced by the area's name next.
                mCbAll.setChecked(false);
                // Keep the setChecked call above this assignment: its listener may clear
                // mStreetList while the old streets are still in mAdapter4.
                mArea = mAdapter3.getItem(position);

                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mArea.getName());

                mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);

                // The street list is fetched for the tapped area's id. Then the new tab at index 3
                // (selected by addTab) makes the street layout visible.
                ProvinceUtils.getStreetList(mAdapter4, mAdapter3.getItem(position).getId());

                mRecyclerView3.setVisibility(View.INVISIBLE);
                mRecyclerView4.setVisibility(View.VISIBLE);

            } else if (adapter == mAdapter4) {
                // Picks are keyed by row position, so they are only meaningful for the street list
                // currently loaded in mAdapter4.
                Area area = mAdapter4.getItem(position);
                if (mStreetList.containsKey(position)) {
                    mStreetList.remove(position);
                    // With one street removed, not all streets are picked any more, so select-all
                    // is unticked.
                    mCbAll.setChecked(false);
                } else {
                    mStreetList.put(position,area);
                }

                // The row highlights and the tab count are rebuilt from the map. For example,
                // picking positions 0 and 2 gives two highlighted rows and a count of 2.
                List<Integer> selectIndex = new ArrayList<>();
                List<String> streetIds = new ArrayList<>();
                Set<Integer> keys = mStreetList.keySet();
                for (Integer key :
                        keys) {
                    selectIndex.add(key);
                    streetIds.add(mStreetList.get(key).getId()+"");
                }
                mAdapter4.setSetectIndex(selectIndex);
                mAdapter4.notifyDataSetChanged();
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText("已选（" + streetIds.size() + "）个");
            } else if (adapter == mAdapter5) {

            }
        }

        @Override
        public void run() {
            // run() is posted 300 ms after confirm. The guard makes it do nothing if the fragment
            // is no longer added or the dialog is no longer showing by then.
            if (getDialogFragment() == null || !getDialogFragment().isAdded() || getDialog() == null || !getDialog().isShowing()) {
                return;
            }

            dismiss();
        }

        @Override
        public void onClick(View v) {
            // Closing dismisses the dialog first and then reports the cancel.
            if (v == mCloseView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }

            } else if (v == mConfirmView) {
                // Confirm requires at least one picked street; otherwise it shows a toast and
                // leaves the dialog open.
                if (mStreetList.size()==0) {
                    EventUtil.showToast(getContext(), "请选择服务区域！");
                    return;
                }
                if (mListener != null) {
                    // The streets are copied out of the map in its iteration order. HashMap does
                    // not tie that order to the order of the taps.
                    List<Area> mStreets = new ArrayList<>();
                    Set<Integer> keys = mStreetList.keySet();
                    for (Integer key :
                            keys) {
                        mStreets.add(mStreetList.get(key));
                    }
                    // Province, city and area are the last items tapped at each step. mVillage is
                    // passed exactly as held in the field.
                    mListener.onSelected(getDialog(), mProvince, mCity, mArea, mStreets, mVillage);

                    // The dismiss is posted rather than done at once, and run() re-checks the
                    // dialog's state when it fires.
                    postDelayed(this, 300);
                }
            }
        }

        /**
         * Runs both when the user taps an earlier tab and when addTab selects a new one. Each case
         * clears the picks for its own step and the steps after it, removes the later tabs, and
         * shows that step's list. For example, tapping the city tab with four tabs open removes
         * tabs 3 and 2, clears the city and streets, and shows the city list.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The chosen tab goes back to the hint text because its step is about to be picked
            // again.
            tab.setText(getString(R.string.dialog_select_hint));
            switch (tab.getPosition()) {
                case 0:
                    mProvince = null;
                    mCity = null;
                    mStreetList.clear();
                    // A fresh empty list is given to the adapter, so no street row stays
                    // highlighted when the street step is shown again.
                    mAdapter4.setSetectIndex(new ArrayList<>());
                    mStreet = null;
                    mVillage = null;

                    // Tabs are removed from the highest index down. Removing a lower tab first
                    // would shift the later ones and break the index checks that follow.
                    if (mTabLayout.getTabAt(4) != null) {
                        mTabLayout.removeTabAt(4);
                    }

                    if (mTabLayout.getTabAt(3) != null) {
                        mTabLayout.removeTabAt(3);
                    }

                    if (mTabLayout.getTabAt(2) != null) {
                        mTabLayout.removeTabAt(2);
                    }

                    if (mTabLayout.getTabAt(1) != null) {
                        mTabLayout.removeTabAt(1);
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
                    mAdapter4.setSetectIndex(new ArrayList<>());
                    mStreet = null;
                    mVillage = null;

                    if (mTabLayout.getTabAt(4) != null) {
                        mTabLayout.removeTabAt(4);
                    }

                    if (mTabLayout.getTabAt(3) != null) {
                        mTabLayout.removeTabAt(3);
                    }

                    if (mTabLayout.getTabAt(2) != null) {
                        mTabLayout.removeTabAt(2);
                    }

                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mStreetLayout.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);

                    break;

                case 2:
                    mStreetList.clear();
                    mAdapter4.setSetectIndex(new ArrayList<>());
                    mStreet = null;
                    mVillage = null;

                    if (mTabLayout.getTabAt(4) != null) {
                        mTabLayout.removeTabAt(4);
                    }

                    if (mTabLayout.getTabAt(3) != null) {
                        mTabLayout.removeTabAt(3);
                    }

                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.VISIBLE);
                    mStreetLayout.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);

                    break;

                case 3:
                    // Picked streets are kept here; only selecting tab 0, 1 or 2 empties them.
                    if (mTabLayout.getTabAt(4) != null) {
                        mTabLayout.removeTabAt(4);
                    }

                    mStreet = null;
                    mVillage = null;

                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mStreetLayout.setVisibility(View.VISIBLE);
                    mRecyclerView5.setVisibility(View.GONE);

                    break;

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

        /**
         * Leaving a tab needs no work, because every reset happens when the target tab is
         * selected.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        /**
         * Tapping the tab that is already selected changes nothing.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * 地址适配器
     */
    private final static class AddressAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

        /**
         * When false, convert hides each row's checkbox.
         */
        private boolean isShowCheckbox = false;
        /**
         * Adapter positions of the highlighted rows. For the street adapter the Builder keeps
         * these equal to the keys of mStreetList.
         */
        private List<Integer> setectIndex = new ArrayList<>();

        private AddressAdapter() {
            super(R.layout.item_address_text);
        }

        public void setShowCheckbox(boolean isShowCheckbox) {
            this.isShowCheckbox = isShowCheckbox;
        }

        /**
         * A row counts as selected when its layout position is in setectIndex. Its checkbox and
         * text color are both taken from that one test.
         */
        @Override
        protected void convert(@NotNull BaseViewHolder holder, Area item) {
            // The separator view is hidden on every row. The checkbox is hidden unless
            // setShowCheckbox(true) was called.
            holder
                    .setGone(R.id.sep_bg_view, true)
                    .setGone(R.id.cb_area, !isShowCheckbox);
            ((CheckBox)holder.getView(R.id.cb_area)).setChecked(setectIndex.contains(holder.getLayoutPosition()));
            // The background is set on every bind because views are recycled between rows.
            holder.setBackgroundColor(R.id.text, this.getContext().getResources().getColor(R.color.white));

            // Picked rows use the accent color and the others use the main text color. Both
            // branches are needed so a recycled row never keeps a stale color.
            if(setectIndex.contains(holder.getLayoutPosition())){
                holder.setTextColor(R.id.text,getContext().getResources().getColor(R.color.colorAccent));
            } else {
                holder.setTextColor(R.id.text,getContext().getResources().getColor(R.color.textColorMain));
            }
            holder.setText(R.id.text, item.getName());
        }

        /**
         * Returns the live list, not a copy. The select-all listener clears selections through
         * this.
         */
        public List<Integer> getSetectIndex() {
            return setectIndex;
        }

        /**
         * Stores the caller's list itself. The Builder passes a newly built list each time, so
         * later changes to it are only the Builder's.
         */
        public void setSetectIndex(List<Integer> setectIndex) {
            this.setectIndex = setectIndex;
        }
    }

    /**
     * The four loaders share one pipeline: request getArea with a parent id and a depth value,
     * apply RxUtil's scheduler and result transformers, route errors through HttpResultFunc, and
     * on success replace the target adapter's rows.
     */
    private final static class ProvinceUtils {
        private static void getProvinceList(final AddressAdapter adapter) {
            // For the top step the parent id is 0 and the depth value is 1. The city, area and
            // street loaders use depths 2, 3 and 4.
            RetrofitHelper.getApi().getArea(0,1)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                            // A null result leaves the adapter's rows as they were. Otherwise
                            // setList replaces them completely.
                            if (areas!=null){
                                adapter.setList(areas);
                                // Only the province list is also passed to RealmHelper.
                                RealmHelper.getInstance().add(areas);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // The error handler reads the display message and returns either way.
                            // The adapter keeps its previous rows and no message is shown.
                            ApiException e = (ApiException) throwable;
                            String errorMsg = e.getDisplayMessage();
                            if(TextUtils.isEmpty(errorMsg)){
                                return;
                            }
                        }
                    });
        }

        /**
         * Loads the cities under the given province id into the given adapter, and works the same
         * way as the province loader apart from the Realm step.
         */
        private static void getCityList(final AddressAdapter adapter, int parent) {
            RetrofitHelper.getApi().getArea(parent,2)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                            if (areas!=null){
                                adapter.setList(areas);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ApiException e = (ApiException) throwable;
                            String errorMsg = e.getDisplayMessage();
                            if(TextUtils.isEmpty(errorMsg)){
                                return;
                            }
                        }
                    });
        }

        /**
         * Loads the areas under the given city id into the given adapter.
         */
        private static void getAreaList(final AddressAdapter areaAdapter, int parent) {
            RetrofitHelper.getApi().getArea(parent,3)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                            if (areas!=null){
                                areaAdapter.setList(areas);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ApiException e = (ApiException) throwable;
                            String errorMsg = e.getDisplayMessage();
                            if(TextUtils.isEmpty(errorMsg)){
                                return;
                            }
                        }
                    });
        }

        /**
         * Loads the streets under the given area id. The Builder's street selections are keyed to
         * the positions of the rows this call installs.
         */
        private static void getStreetList(final AddressAdapter streetAdapter,int parent) {
            RetrofitHelper.getApi().getArea(parent,4)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                            if (areas!=null){
                                streetAdapter.setList(areas);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ApiException e = (ApiException) throwable;
                            String errorMsg = e.getDisplayMessage();
                            if(TextUtils.isEmpty(errorMsg)){
                                return;
                            }
                        }
                    });
        }
        private static void getVillage(final AddressAdapter adapter,int parent) {

        }
    }

}
