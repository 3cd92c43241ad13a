package com.mp.subeiwoker.entity;

import java.util.List;

/**
 * A course group of api/worker/school: type is the group name.
 */
public class Collage {

    private String type;
    private List<Course> courseList;

    public String getType() {
        return type;
    }

    public List<Course> getCourseList() {
        return courseList;
    }
}
