package com.mp.subeiwoker.entity;

/**
 * A category the worker serves; level "1" important, "2" normal.
 */
public class WorkerClassify {

    private int id;
    private String level;
    private String categorySecondName;

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getCategorySecondName() {
        return categorySecondName;
    }
}
