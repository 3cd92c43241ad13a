/*
 * Binds a worker's orders into item_order rows, with urgent and comment-bonus tags, and picks the
 * time line and action buttons by status. Rows waiting for an appointment offer reserve, plus
 * reject when paidanType is 4. Rows waiting for the visit offer check-in, and in-service rows
 * offer subsidy, empty-run and acceptance requests. Finished and other statuses hide the button
 * bar. Button enabled states come from the order's reject, supplement and emptyRun flags, each
 * enabled only at "0".
 */
package com.mp.subeiwoker.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.ui.OrderStatusEnum;

public class OrderServiceListDataAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public OrderServiceListDataAdapter() {
        super(R.layout.item_order);
        addChildClickViewIds(R.id.tv_op_left, R.id.tv_op_middle, R.id.tv_op_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, Order item) {
        // Both fields must be integer strings, or parseInt throws while the row binds.
        int status = Integer.parseInt(item.getStatus());
        int paidanType = Integer.parseInt(item.getPaidanType());
        // An urgent value of "0" hides the urgent tag. A commentsPrice of 0 hides both the comment
        // tag and the promotion line. tv_status shows the first category and is made visible.
        holder.setText(R.id.tv_product_name,item.getCategory2())
                .setText(R.id.tv_address,item.getProvince()+item.getCity()+item.getCountry()+item.getAddress())

                .setText(R.id.tv_price,"订单收益："+item.getWorkerSettlePrice())
                .setGone(R.id.tv_tag_urgent,item.getUrgent().equals("0"))
                .setGone(R.id.tv_tag_comment,Double.parseDouble(item.getCommentsPrice()) == 0)
                .setGone(R.id.tv_comment_promote_price,Double.parseDouble(item.getCommentsPrice()) == 0).setText(R.id.tv_comment_promote_price,"促好评收益："+item.getCommentsPrice())

                .setText(R.id.tv_nums,item.getQuantity()+"")
                .setText(R.id.tv_status,item.getCategoryFirst())
                .setVisible(R.id.tv_status,true);

        ImageLoader.with(getContext())
                .load(item.getPic())
                .circle(10)
                .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                .into((ImageView) holder.getView(R.id.img_good));

        // Every branch sets tv_time, so a recycled row never keeps the previous order's time
        // label.
        if(status == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code){
            // The reject button is visible only for paidanType 4 and enabled only while reject is
            // "0". abnormal "0" chooses reserve now over reserve again.
            holder.setVisible(R.id.ll_order_bottom,true).setVisible(R.id.tv_op_left,false).setVisible(R.id.tv_op_middle,paidanType==4).setText(R.id.tv_op_middle,"拒   单").setEnabled(R.id.tv_op_middle,item.getReject().equals("0"))
                    .setVisible(R.id.tv_op_right,true).setText(R.id.tv_time,"下单时间："+item.getCreateTime())
                    .setText(R.id.tv_op_right,item.getAbnormal().equals("0")?"立即预约":"重新预约");
        }else if(status == OrderStatusEnum.ORDER_STATUS_WAIT_DOOR.code){
            // Only the check-in button is shown, with the creation time.
            holder.setVisible(R.id.ll_order_bottom,true).setVisible(R.id.tv_op_left,false).setVisible(R.id.tv_op_middle,false).setVisible(R.id.tv_op_right,true).setText(R.id.tv_time,"下单时间："+item.getCreateTime())
                    .setText(R.id.tv_op_right,"上门签到");
        }else if(status == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code){
            // The time line switches to service time. The subsidy and empty-run buttons are
            // enabled only while supplement and emptyRun are "0", and the acceptance button is
            // always enabled.
            holder.setVisible(R.id.ll_order_bottom,true).setVisible(R.id.tv_op_left,true).setVisible(R.id.tv_op_middle,true).setVisible(R.id.tv_op_right,true).setText(R.id.tv_time,"服务时间："+item.getServiceTime())
                    .setText(R.id.tv_op_left,"申请补助").setEnabled(R.id.tv_op_left,item.getSupplement().equals("0"))
                    .setText(R.id.tv_op_middle,"申请空跑").setEnabled(R.id.tv_op_middle,item.getEmptyRun().equals("0"))
                    .setText(R.id.tv_op_right,"提交验收");
        }else if(status == OrderStatusEnum.ORDER_STATUS_FINISH.code){
            // Finished orders have no actions and show the time the order was due for acceptance.
            holder.setGone(R.id.ll_order_bottom,true).setText(R.id.tv_time,"验收时间："+item.getTobeAcceptedTime());
        }else{
            // Any status not matched above hides the bar and falls back to the creation time.
            holder.setGone(R.id.ll_order_bottom,true).setText(R.id.tv_time,"下单时间："+item.getCreateTime());
        }

    }

}
