package com.mp.subeiwoker.ui;

/**
 * Order states (Order.status, in service order: every state before ORDER_STATUS_WAIT_ORDER_TIME
 * is before the worker has the order) and the type filters of the my-orders list (sent as
 * "type"). The description is the status text and the list title.
 */
public enum OrderStatusEnum {
    ORDER_STATUS_WAIT_OFFER_PRICE(0, "待报价"),
    ORDER_STATUS_DISPATCHED(1, "已派单"),
    ORDER_STATUS_WAIT_ORDER_TIME(2, "待预约"),
    ORDER_STATUS_WAIT_DOOR(3, "待上门"),
    ORDER_STATUS_ON_SERVICE(4, "施工验收"),
    ORDER_STATUS_WAIT_MONEY(5, "待结算"),
    ORDER_STATUS_FINISH(6, "已完成"),
    ORDER_STATUS_CLOSE(7, "已关闭"),

    ORDER_TYPE_URGE(1, "加急"),
    ORDER_TYPE_SERVERS_AFTER(2, "售后"),
    ORDER_TYPE_TODAY_ON(3, "今日上门"),
    ORDER_TYPE_TOMORROW_ON(4, "明日上门"),
    ORDER_TYPE_TIME_OFF(5, "超时");

    public final int code;
    public final String description;

    OrderStatusEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Looks up an order status; the type filters share codes with statuses and are never found.
     * Returns null for an unknown code.
     */
    public static OrderStatusEnum getByValue(int code) {
        for (OrderStatusEnum item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
