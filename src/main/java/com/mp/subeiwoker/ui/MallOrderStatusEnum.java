package com.mp.subeiwoker.ui;

/**
 * Mall order states (MallOrder.status); the mall tabs list the states 0 to 3 in order.
 */
public enum MallOrderStatusEnum {
    ORDER_STATUS_WAIT_PAY(0);

    public final int code;

    MallOrderStatusEnum(int code) {
        this.code = code;
    }
}
