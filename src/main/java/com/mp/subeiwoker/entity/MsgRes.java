/*
 * Wraps the message list; null when the key is missing.
 */
package com.mp.subeiwoker.entity;

import java.util.List;

public class MsgRes {

    private List<Msg> list;

    public List<Msg> getList() {
        return list;
    }
}
