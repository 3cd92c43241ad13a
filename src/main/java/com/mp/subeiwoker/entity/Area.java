/*
 * Realm-persisted area row; selected and selectedLevel are not marked @Ignore, so Realm stores
 * them as columns beside the server fields.
 */
package com.mp.subeiwoker.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Province/city/district/street row of api/area. selected and selectedLevel are screen state
 * (selectedLevel 0 none, 1 important, 2 normal) and never come from the server.
 */
public class Area extends RealmObject {

    /**
     * Primary key: Realm keeps one row per id, so inserting an id that is already stored fails
     * unless an update-style insert is used.
     */
    @PrimaryKey
    private int id;
    private int pid;
    private String name;
    private boolean selected;
    private int selectedLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * On a Realm-managed object each setter writes to the database and needs an open write
     * transaction; on an unmanaged object it changes memory only.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }

    public void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }
}
