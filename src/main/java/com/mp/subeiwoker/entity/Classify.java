package com.mp.subeiwoker.entity;

import java.util.List;

/**
 * Service category; the first level holds its second-level ones in childClassify.
 */
public class Classify {

    private int id;
    private String title;
    private List<Classify> childClassify;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Classify> getChildClassify() {
        return childClassify;
    }
}
