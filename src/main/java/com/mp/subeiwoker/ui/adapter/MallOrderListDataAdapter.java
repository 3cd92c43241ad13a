/*
 * Binds mall orders into list rows showing total price and item count. Only orders waiting for
 * payment get cancel and pay buttons. The three operation views are registered for child clicks,
 * so the host picks the action by view id and the clicked row's order.
 */
package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.MallOrder;
import com.mp.subeiwoker.ui.MallOrderStatusEnum;

public class MallOrderListDataAdapter extends BaseQuickAdapter<MallOrder, BaseViewHolder> {

    public MallOrderListDataAdapter() {
        super(R.layout.item_mall_order);
        addChildClickViewIds(R.id.tv_op_left, R.id.tv_op_middle, R.id.tv_op_right);
    }


    @Override
    protected void convert(BaseViewHolder holder, MallOrder item) {

        // The status must be an integer string; anything else makes parseInt throw
        // NumberFormatException during binding.
        int status = Integer.parseInt(item.getStatus());

        // The product name is cleared on every bind, so no name from a recycled row remains.
        holder.setText(R.id.tv_product_name, "")
                .setText(R.id.tv_price, "￥ " + item.getTotalPrice())
                .setText(R.id.tv_nums, item.getOrderTotalNum() + "");

        // Only the wait-pay status shows the bottom bar and its buttons; any other status hides the
        // bar, which a recycled row may still show.
        if(status == MallOrderStatusEnum.ORDER_STATUS_WAIT_PAY.code){
            // The left button is hidden, the middle one reads as cancel order, and the right one
            // as pay now.
            holder.setVisible(R.id.ll_order_bottom,true).setVisible(R.id.tv_op_left,false).setVisible(R.id.tv_op_middle,true).setText(R.id.tv_op_middle,"取消订单")
                    .setVisible(R.id.tv_op_right,true).setText(R.id.tv_op_right,"立即付款");
        } else {
            holder.setGone(R.id.ll_order_bottom, true);
        }
    }

}
