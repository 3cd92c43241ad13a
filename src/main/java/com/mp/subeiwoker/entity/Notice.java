/*
 * Holds one notice text; null when the reply omits noticeContent.
 */
package com.mp.subeiwoker.entity;

public class Notice {

    private String noticeContent;

    public String getNoticeContent() {
        return noticeContent;
    }
}
