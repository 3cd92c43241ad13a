/*
 * list is null, not empty, when the reply lacks it.
 */
package com.mp.subeiwoker.entity;

import java.util.List;

public class GoodsListRes {

    private List<Good> list;

    public List<Good> getList() {
        return list;
    }
}
