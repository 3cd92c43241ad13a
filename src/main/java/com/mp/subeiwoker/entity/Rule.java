package com.mp.subeiwoker.entity;

/**
 * Rule or help item; content is html.
 */
public class Rule {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
