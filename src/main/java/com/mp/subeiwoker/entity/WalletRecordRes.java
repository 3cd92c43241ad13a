package com.mp.subeiwoker.entity;

import java.util.List;

public class WalletRecordRes {

    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    /**
     * One balance change: money is signed text ("-50.00" for a withdrawal), remark says what it was.
     */
    public static class Record {
        private String money;
        private String remark;
        private String createTime;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
