package com.mp.subeiwoker.entity;

/**
 * images is a comma list of urls, content is html.
 */
public class Course {

    private int id;
    private String title;
    private String images;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getContent() {
        return content;
    }
}
