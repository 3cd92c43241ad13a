/*
 * Lists the user's delivery addresses through AddresListPresenter and reloads them whenever they
 * may have changed. initView builds the list and loads all addresses. The edit icon on a row opens
 * EditAddressActivity in "edit" mode with that Receiver, and the add button opens it in "new"
 * mode. The list reloads after delDataSuccess and on an "update_addr" EventBus event, which
 * arrives only while the screen is attached to a window.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotix.library.utils.EventUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.AddresListPresenter;
import com.mp.subeiwoker.presenter.contract.AddressManageContract;
import com.mp.subeiwoker.ui.adapter.AddressListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 收货地址：列表、新增/编辑（EditAddressActivity）（删除在编辑页）。
 */
public class AddressManageActivity extends BaseMvpActivity<AddresListPresenter> implements AddressManageContract.View {

    private RecyclerView mRecycleview;
    private AddressListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which initView, delDataSuccess and the event handler all call.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("收货地址");
        findViewById(R.id.btn_add_address).setOnClickListener(this);
        mRecycleview = findViewById(R.id.recycleview);
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressListAdapter();
        // Only taps on img_edit inside a row are handled. Taps on other child views of the row do
        // nothing.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.img_edit) {
                    goEdit("edit", mAdapter.getItem(position));
                }
            }
        });
        mRecycleview.setAdapter(mAdapter);
        // "0": all addresses (GoodsBuyActivity asks "1" for the default one).
        mPresenter.getData("0");
    }

    /**
     * type tells EditAddressActivity which mode to open in. The "address" extra is added only when
     * a receiver is given, so "new" carries no address.
     */
    private void goEdit(String type, Receiver receiver) {
        Intent intent = new Intent(mContext, EditAddressActivity.class);
        intent.putExtra("type", type);
        if (receiver != null) {
            intent.putExtra("address", receiver);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_address) {
            goEdit("new", null);
        }
    }

    @Override
    public void getDataSuccess(List<Receiver> result) {
        // setList replaces the whole list with the answer, so a reload never duplicates rows.
        mAdapter.setList(result);
    }

    @Override
    public void delDataSuccess() {
        EventUtil.showToast(mContext, "删除成功！");
        mPresenter.getData("0");
    }

    /**
     * Runs on the main thread and reloads all addresses for "update_addr". Other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        if ("update_addr".equals(event.getType())) {
            mPresenter.getData("0");
        }
    }

    /**
     * Registering on attach and unregistering on detach keeps exactly one registration while the
     * window exists, so events stop once the screen is gone.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
