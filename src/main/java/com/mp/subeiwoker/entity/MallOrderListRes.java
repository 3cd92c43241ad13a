/*
 * Holds the list, which is null when the reply omits it.
 */
package com.mp.subeiwoker.entity;

import java.util.List;

public class MallOrderListRes {

    private List<MallOrder> list;

    public List<MallOrder> getList() {
        return list;
    }
}
