/*
 * Shows a bottom dialog, half the screen tall, where the user drills down through up to five
 * levels of areas, each level having its own RecyclerView and adapter. A tab row records the path.
 * The constructor loads the top-level list from the API, and each item click stores that Area,
 * renames the current tab and then does one of two things: it opens the next level with a new tab
 * and loads it, or, at the configured level, reports all five choices to the listener and closes
 * 300 ms later. Selecting an earlier tab clears the choices below it, removes later tabs and shows
 * that level's list.
 */
package com.mp.subeiwoker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.calvotix.library.action.AnimAction;
import com.calvotix.library.basic.BaseDialogFragment;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.db.RealmHelper;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 地址选择对话框
 */
@SuppressWarnings("unused")
public final class AddressNormalDialog   {

    /**
     * Callback for the dialog's outcome. In onSelected, levels below the one just chosen are
     * passed as null, because onTabSelected clears them whenever a deeper tab opens.
     */
    public interface OnListener {
        /**
         * 选择完毕
         *
         * @param dialog 对话框
         * @param province 省份
         * @param city     城市
         * @param area     地区
         * @param street   街道
         * @param village  村庄
         */
        void onSelected(Dialog dialog, Area province, Area city, Area area, Area street, Area village);

        /**
         * 点击取消
         *
         * @param dialog  对话框
         */
        void onCancel(Dialog dialog);
    }
    /**
     * Loaders that fill a given adapter with the children of a parent area by calling
     * getArea(parentId, level): 0 with level 1 for provinces, then the chosen id with levels 2 and
     * 3. Each request passes through the RxUtil transformers and HttpResultFunc before delivery.
     */
    private static final class ProvinceUtils{
        private static void getProvinceList(AddressAdapter adapter){
            RetrofitHelper.getApi().getArea(0,1)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                          // A null list leaves the adapter's current rows unchanged; a non-null
                          // list replaces them through setList.
                          if(areas!=null){
                              adapter.setList(areas);
                              // Only the province list is also stored through RealmHelper; the
                              // city and area loaders show their results without storing them.
                              RealmHelper.getInstance().add(areas);
                          }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            final ApiException e = (ApiException) throwable;
                            if (!TextUtils.isEmpty(e.getDisplayMessage())) {

                            }
                        }
                    });
        }
        private static void getCityList(AddressAdapter adapter,int province){
            RetrofitHelper.getApi().getArea(province,2)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                            if(areas!=null){
                                adapter.setList(areas);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            final ApiException e = (ApiException) throwable;
                            if (!TextUtils.isEmpty(e.getDisplayMessage())) {

                            }
                        }
                    });
        }
        private static void getAreaList(AddressAdapter areaAdapter,int city){
            RetrofitHelper.getApi().getArea(city,3)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                    .subscribe(new Consumer<List<Area>>() {
                        @Override
                        public void accept(List<Area> areas) {
                            if(areas!=null){
                                areaAdapter.setList(areas);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            final ApiException e = (ApiException) throwable;
                            if (!TextUtils.isEmpty(e.getDisplayMessage())) {

                            }
                        }
                    });
        }
        private static void getStreetList(AddressAdapter adapter,int area){

        }
        private static void getVillage(AddressAdapter adapter,int street){

        }
    }
    /**
     * Row adapter shared by all five levels; each row shows the area name in the item_address_text
     * layout.
     */
    private static final class AddressAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        private boolean isShowCheckbox = false;
        /**
         * Layout position of the row drawn in the accent colour; the default -1 matches no row,
         * since layout positions start at 0.
         */
        private int setectIndex=-1;
        private AddressAdapter(){
            super(R.layout.item_address_text);
        }
        public void setShowCheckbox(boolean show) {
            isShowCheckbox = show;
        }
        @Override
        protected void convert(@NotNull BaseViewHolder helper, Area item) {
            // The separator view is always hidden, and the checkbox is hidden unless
            // setShowCheckbox(true) was called.
            helper.setGone(R.id.sep_bg_view, true)
                    .setGone(R.id.cb_area, !isShowCheckbox);
            helper.setBackgroundColor(R.id.text,getContext().getResources().getColor(R.color.white));
                // Rows are recycled, so both branches set the text colour; otherwise a reused row
                // could keep the accent colour of an earlier position.
                if(setectIndex==helper.getLayoutPosition()){
                    helper.setTextColor(R.id.text,getContext().getResources().getColor(R.color.colorAccent));
                }else {
                    helper.setTextColor(R.id.text,getContext().getResources().getColor(R.color.textColorMain));
                }
            helper.setText(R.id.text, item.getName());
        }

        public void setSelectIndex(int index){
            this.setectIndex=index;
        }

        public int getSetectIndex(){
            return setectIndex;
        }
    }
    /**
     * Builds and drives the dialog and acts as its own listener for row clicks, the close button
     * and tab changes. Its Runnable side closes the dialog after a selection is reported. List n,
     * adapter n and tab index n-1 all belong to level n, from 1 for province to 5 for village.
     */
    public static final class Builder
            extends
            BaseDialogFragment.Builder<Builder>
            implements
            OnItemClickListener,
            View.OnClickListener,
            TabLayout.BaseOnTabSelectedListener,Runnable {

        private final TextView mTitleView;
        private final ImageView mCloseView;
        private final TabLayout mTabLayout;

        /**
         * Only one of the five lists is meant to be visible at a time; onItemClick and
         * onTabSelected switch between them.
         */
        private final RecyclerView mRecyclerView1;
        private final RecyclerView mRecyclerView2;
        private final RecyclerView mRecyclerView3;
        private final RecyclerView mRecyclerView4;
        private final RecyclerView mRecyclerView5;

        private final ImageView mHintView;

        private final AddressAdapter mAdapter1;
        private final AddressAdapter mAdapter2;
        private final AddressAdapter mAdapter3;
        private final AddressAdapter mAdapter4;
        private final AddressAdapter mAdapter5;

        /** 监听事件 */
        private OnListener mListener;
        /**
         * 记录选择的地址
         */
        private Area mProvince = null;
        private Area mCity = null;
        private Area mArea = null;
        private Area mStreet = null;
        private Area mVillage = null;
        /**
         * Level at which a row click ends the selection. The level 2, 3 and 4 handlers compare
         * against it, and a level 5 click always ends the selection.
         */
        private int selectLevel=5;
        private int minSelectLevel=5;
        /**
         * Views are looked up before the adapters are attached, and the first list is requested
         * last, once its adapter is in place.
         */
        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_address_normal);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);

//            指定1/2的高度
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Height is half the display height in pixels; for example, a display 1920 pixels tall
            // gives a dialog 960 pixels tall.
            setHeight(dm.heightPixels/2);
            mTitleView = findViewById(R.id.tv_dialog_address_title);
            mCloseView = findViewById(R.id.iv_dialog_address_closer);

            mTabLayout = findViewById(R.id.tb_dialog_address_tab);

            mRecyclerView1 = findViewById(R.id.rv_dialog_address_list1);
            mRecyclerView2 = findViewById(R.id.rv_dialog_address_list2);
            mRecyclerView3=findViewById(R.id.rv_dialog_address_list3);
            mRecyclerView4=findViewById(R.id.rv_dialog_address_list4);
            mRecyclerView5=findViewById(R.id.rv_dialog_address_list5);

            mHintView = findViewById(R.id.iv_dialog_address_hint);

            mAdapter1 = new AddressAdapter();
            mAdapter2 = new AddressAdapter();
            mAdapter3 = new AddressAdapter();
            mAdapter4= new AddressAdapter();
            mAdapter5=new AddressAdapter();
            mCloseView.setOnClickListener(this);
            mAdapter1.setOnItemClickListener(this);
            mAdapter2.setOnItemClickListener(this);
            mAdapter3.setOnItemClickListener(this);
            mAdapter4.setOnItemClickListener(this);
            mAdapter5.setOnItemClickListener(this);
//            设置LinearLayout的Recyclerview
            mRecyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView1.setAdapter(mAdapter1);
            mRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView2.setAdapter(mAdapter2);
            mRecyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView3.setAdapter(mAdapter3);
            mRecyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView4.setAdapter(mAdapter4);
            mRecyclerView5.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView5.setAdapter(mAdapter5);

            // The first tab is added and selected before this builder registers as tab listener,
            // so that initial selection does not run the reset logic in onTabSelected.
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
            mTabLayout.addOnTabSelectedListener(this);

            // The province list stays empty until this request delivers a non-null result.
            ProvinceUtils.getProvinceList(mAdapter1);
        }
        public Builder setTitle(int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }
        public Builder setLevel(int selectLevel){
            this.selectLevel=selectLevel;
            return this;
        }
        public Builder setMinSelectLevel(int minSelectLevel){
            this.minSelectLevel=minSelectLevel;
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
        /**
         * Handles a row click in whichever level's list was tapped. The adapter is matched by
         * identity to decide the level.
         */
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if(adapter==mAdapter1){
                mProvince =mAdapter1.getItem(position);
                // The current tab is renamed before the new tab is added, because addTab(tab,
                // true) moves the selection to the new tab. That selection also fires
                // onTabSelected, which resets the new tab's text, clears the deeper choices and
                // shows the list for the new position.
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mProvince.getName());
                mTabLayout.addTab(mTabLayout.newTab().setText(getContext().getResources().getString(R.string.dialog_select_hint)), true);
                // This requests the children of the chosen province, with the same id as
                // mProvince, into the level 2 adapter.
                ProvinceUtils.getCityList(mAdapter2,mAdapter1.getItem(position).getId());

                mRecyclerView1.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
            }else if(adapter==mAdapter2){
                mCity=mAdapter2.getItem(position);
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mCity.getName());
                // When the configured level is 2, the choice is final. The listener gets all five
                // fields, and run() is scheduled 300 ms later to close the dialog. No tab is added
                // in this case.
                if(selectLevel==2) {
                    if (mListener != null) {
                        mListener.onSelected(getDialog(), mProvince, mCity, mArea, mStreet, mVillage);
                    }
                    postDelayed(this,300);
                }else {
                    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
                    ProvinceUtils.getAreaList(mAdapter3, mAdapter2.getItem(position).getId());
                }
                // The lists are switched in both branches, so after a final choice the next,
                // still-empty list is shown until the delayed close runs.
                mRecyclerView2.setVisibility(View.GONE);
                mRecyclerView3.setVisibility(View.VISIBLE);
            }else if(adapter==mAdapter3){
                mArea = mAdapter3.getItem(position);
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mArea.getName());
                // Same rule one level down: a selectLevel of 3 ends the selection here; otherwise
                // a new tab opens level 4.
                if(selectLevel==3) {
                    if (mListener != null) {
                        mListener.onSelected(getDialog(), mProvince, mCity, mArea, mStreet, mVillage);
                    }
                    postDelayed(this,300);

                }else {
                    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
                    ProvinceUtils.getStreetList(mAdapter4, mAdapter3.getItem(position).getId());
                }
                mRecyclerView3.setVisibility(View.INVISIBLE);
                mRecyclerView4.setVisibility(View.VISIBLE);
            }else if(adapter==mAdapter4){
                mStreet= mAdapter4.getItem(position);
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mStreet.getName());
                // A selectLevel of 4 ends the selection here; otherwise a new tab opens level 5.
                if(selectLevel==4) {
                    if (mListener != null) {
                        mListener.onSelected(getDialog(), mProvince, mCity, mArea, mStreet, mVillage);
                    }
                    postDelayed(this,300);

                }else {
                    mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.dialog_select_hint)), true);
                    ProvinceUtils.getVillage(mAdapter5, mAdapter4.getItem(position).getId());
                }
                mRecyclerView4.setVisibility(View.INVISIBLE);
                mRecyclerView5.setVisibility(View.VISIBLE);
            }else if(adapter==mAdapter5){
                // The fifth level has no deeper list, so a click here always reports the selection
                // and schedules the close.
                mVillage=mAdapter5.getItem(position);
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).setText(mVillage.getName());
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mProvince, mCity, mArea, mStreet, mVillage);
                }
                postDelayed(this,300);
            }
        }

        /**
         * Runs 300 ms after a final selection. The dialog is dismissed only if its fragment is
         * still added and the dialog is still showing, so the delayed call does nothing if it was
         * closed in the meantime.
         */
        @Override
        public void run() {
            if(getDialogFragment()!=null&&getDialogFragment().isAdded()&&getDialog()!=null&&getDialog().isShowing()){
                dismiss();
            }

        }

        @Override
        public void onClick(View v) {
            // The close button dismisses first and then reports onCancel with whatever getDialog
            // returns at that point.
            if (v == mCloseView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        /**
         * Runs whenever a tab becomes selected, whether the user tapped it or onItemClick added it
         * selected. The tab's text goes back to the hint, because that level is being chosen
         * again. Every choice at this tab's level and below is cleared, later tabs are removed,
         * and only this level's list is shown.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setText(getString(R.string.dialog_select_hint));
            switch (tab.getPosition()){
                case 0:
                    mProvince= null;
                    mCity=null;
                    mArea=null;
                    mStreet=null;
                    mVillage=null;
                    // Tabs are removed from the highest index down, so each removal leaves the
                    // lower indices unchanged. For example, with tabs at 0, 1 and 2, selecting 0
                    // removes 2 and then 1, leaving a single tab.
                    if(mTabLayout.getTabAt(4)!=null){
                        mTabLayout.removeTabAt(4);
                    }
                    if(mTabLayout.getTabAt(3)!=null){
                        mTabLayout.removeTabAt(3);
                    }
                    if(mTabLayout.getTabAt(2)!=null){
                        mTabLayout.removeTabAt(2);
                    }
                    if(mTabLayout.getTabAt(1)!=null){
                        mTabLayout.removeTabAt(1);
                    }

                    mRecyclerView1.setVisibility(View.VISIBLE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mRecyclerView4.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                case 1:
                    mCity=null;
                    mArea=null;
                    mStreet=null;
                    mVillage=null;
                    if(mTabLayout.getTabAt(4)!=null){
                        mTabLayout.removeTabAt(4);
                    }
                    if(mTabLayout.getTabAt(3)!=null){
                        mTabLayout.removeTabAt(3);
                    }
                    if(mTabLayout.getTabAt(2)!=null){
                        mTabLayout.removeTabAt(2);
                    }
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mRecyclerView4.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                case 2:
                    mArea=null;
                    mStreet=null;
                    mVillage=null;
                    if(mTabLayout.getTabAt(4)!=null){
                        mTabLayout.removeTabAt(4);
                    }
                    if(mTabLayout.getTabAt(3)!=null){
                        mTabLayout.removeTabAt(3);
                    }
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.VISIBLE);
                    mRecyclerView4.setVisibility(View.GONE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                case 3:
                    mStreet=null;
                    mVillage=null;
                    if(mTabLayout.getTabAt(4)!=null){
                        mTabLayout.removeTabAt(4);
                    }
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mRecyclerView4.setVisibility(View.VISIBLE);
                    mRecyclerView5.setVisibility(View.GONE);
                    break;
                // The fifth tab is the last one possible, so no tabs follow it to remove.
                case 4:
                    mVillage=null;
                    mRecyclerView1.setVisibility(View.GONE);
                    mRecyclerView2.setVisibility(View.GONE);
                    mRecyclerView3.setVisibility(View.GONE);
                    mRecyclerView4.setVisibility(View.GONE);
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


}
