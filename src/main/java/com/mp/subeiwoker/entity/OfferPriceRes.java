package com.mp.subeiwoker.entity;

import java.util.List;

/**
 * Quote records: the orders the worker has quoted on.
 */
public class OfferPriceRes {

    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
