/*
 * Binds orders offered to a worker into rows, deriving price text and action buttons from the
 * numeric status and paidanType fields. Rows waiting for a price, or with paidanType 2 or 3, get a
 * quote button. paidanType 4 gets reject and reservation buttons, and any other row gets a grab
 * button. The three operation views are registered for child clicks, so the host chooses the
 * action by view id and the row's order.
 */
package com.mp.subeiwoker.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.ui.OrderStatusEnum;

public class OrderListDataAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public OrderListDataAdapter() {
        super(R.layout.item_order);
        addChildClickViewIds(R.id.tv_op_left, R.id.tv_op_middle, R.id.tv_op_right);
    }


    @Override
    protected void convert(BaseViewHolder holder, Order item) {

        // Both fields must be integer strings, or parseInt throws while the row binds.
        int status = Integer.parseInt(item.getStatus());
        int paidanType = Integer.parseInt(item.getPaidanType());

        // The price line shows worker income unless the row is in the quoting case tested below; a
        // paidanType of 3 shows the quoting text instead. commentsPrice must parse as a double,
        // and a value of 0 hides the promotion line.
        holder.setText(R.id.tv_product_name,item.getCategory1()+"  "+item.getCategory2())
                .setText(R.id.tv_address,item.getProvince()+item.getCity()+item.getCountry()+item.getAddress())
                .setText(R.id.tv_price,paidanType !=2&&paidanType!=3&&status!= OrderStatusEnum.ORDER_STATUS_WAIT_OFFER_PRICE.code?"订单收益："+item.getWorkerSettlePrice():"报价中")
                .setGone(R.id.tv_comment_promote_price,Double.parseDouble(item.getCommentsPrice()) == 0).setText(R.id.tv_comment_promote_price,"促好评收益："+item.getCommentsPrice())
                .setText(R.id.tv_time,"下单时间："+item.getCreateTime())
                .setText(R.id.tv_nums,item.getQuantity()+"")
                .setText(R.id.tv_status,OrderStatusEnum.getByValue(status)!=null?OrderStatusEnum.getByValue(status).getDescription():"")
                .setVisible(R.id.tv_status,false);
        // The image_loading drawable is shown if the picture fails to load.
        ImageLoader.with(getContext())
                .load(item.getPic())
                .circle(10)
                .error(getContext().getResources().getDrawable(R.drawable.image_loading))
                .into((ImageView) holder.getView(R.id.img_good));
        // This test comes first, so a wait-for-price order with paidanType 4 still gets the quote
        // button. The quote button is enabled only while getQuote() is 0.
        if(status == OrderStatusEnum.ORDER_STATUS_WAIT_OFFER_PRICE.code||paidanType==2||paidanType==3){
           holder.setVisible(R.id.ll_order_bottom,true)
                    .setVisible(R.id.tv_op_left,false).setVisible(R.id.tv_op_middle,false)
                    .setVisible(R.id.tv_op_right,true).setEnabled(R.id.tv_op_right,item.getQuote() == 0)
                    .setText(R.id.tv_op_right,"立即报价");
        }else if(paidanType==4){
            // The left button gets text but stays hidden. An abnormal value of "0" labels the
            // right button as reserve now; any other value labels it as reserve again.
            holder.setVisible(R.id.ll_order_bottom,true).setVisible(R.id.tv_op_left,false).setVisible(R.id.tv_op_middle,true).setVisible(R.id.tv_op_right,true)
                    .setText(R.id.tv_op_left,"异常订单").setText(R.id.tv_op_middle,"拒   单")
                    .setText(R.id.tv_op_right,item.getAbnormal().equals("0")?"立即预约":"重新预约");
        }else{
            // Every remaining combination shows only the grab button.
            holder.setVisible(R.id.ll_order_bottom,true).setVisible(R.id.tv_op_left,false).setVisible(R.id.tv_op_middle,false).setVisible(R.id.tv_op_right,true)
                    .setText(R.id.tv_op_right,"立即抢单");
        }

    }

}
