/*
 * Order list wrapper; list stays null when the reply has no list key.
 */
package com.mp.subeiwoker.entity;

import java.util.List;

public class OrderListRes {

    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
