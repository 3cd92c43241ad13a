/*
 * Maps skill certificate codes to their display names. getByValue walks values() in declaration
 * order and returns the first entry with that code, or null: 2 gives SKILL_HIGH and 4 gives null.
 */
package com.mp.subeiwoker.ui;

/**
 * Skill certificates; code is the "type" sent to the server and WorkerSkill.type ("0".."3").
 */
public enum SkillEnum {
    SKILL_HOME(0, "家居安装证书"),
    SKILL_ELECTRIC(1, "电工证书"),
    SKILL_HIGH(2, "高空作业证书"),
    SKILL_LOCK(3, "开锁证书");

    public final int code;
    public final String description;

    SkillEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public static SkillEnum getByValue(int code) {
        for (SkillEnum item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
