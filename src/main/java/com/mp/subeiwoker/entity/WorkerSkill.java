package com.mp.subeiwoker.entity;

/**
 * An uploaded skill certificate: type "0".."3" as SkillEnum, images a comma list of urls.
 */
public class WorkerSkill {

    private String type;
    private String images;

    public String getType() {
        return type;
    }

    public String getImages() {
        return images;
    }
}
