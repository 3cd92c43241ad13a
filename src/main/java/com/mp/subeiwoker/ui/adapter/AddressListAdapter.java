/*
 * Binds each Receiver to an address row showing name, mobile, and province, city, area and detail
 * address joined with no separator. It also registers the edit icon so taps on it reach
 * child-click listeners.
 */
package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Receiver;

public class AddressListAdapter extends BaseQuickAdapter<Receiver, BaseViewHolder> {
    public AddressListAdapter() {
        super(R.layout.item_address_manage);
        addChildClickViewIds(R.id.img_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, Receiver item) {
        holder.setText(R.id.item_consigneeName, item.getName())
                .setText(R.id.item_phoneNum, item.getMobile())
                .setText(R.id.item_addressDetails, item.getProvince() + item.getCity() + item.getArea() + item.getDetailAddress())
                .setGone(R.id.tv_default, true);
    }
}
