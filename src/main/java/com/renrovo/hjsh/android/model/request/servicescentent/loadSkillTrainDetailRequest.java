/*
 * Holds the single id string of a detail lookup; it stays null until setId is called.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

/**
 * 按 id 取培训课程或报名记录详情。
 */
public class loadSkillTrainDetailRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
