/*
 * Message with id, title and content; it has no setters, so only deserialization fills it.
 */
package com.mp.subeiwoker.entity;

public class Msg {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
