/*
 * id and orderTotalNum are ints (0 when absent); status and totalPrice stay text, and no setters
 * exist.
 */
package com.mp.subeiwoker.entity;

public class MallOrder {

    private int id;
    private String status;
    private String totalPrice;
    private int orderTotalNum;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getOrderTotalNum() {
        return orderTotalNum;
    }
}
