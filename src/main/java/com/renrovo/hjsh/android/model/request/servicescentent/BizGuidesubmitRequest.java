package com.renrovo.hjsh.android.model.request.servicescentent;

import com.google.gson.annotations.SerializedName;

/**
 * 创业指导：向导师提问（teacherId）、取一次咨询的详情或追问（guideBizId）。
 * The public flag goes out as the JSON key "public" ("1" public, "0" not), which is a Java
 * keyword, so the field has another name and carries @SerializedName.
 */
public class BizGuidesubmitRequest {

    private String teacherId;

    private String guideBizId;

    private String content;

    @SerializedName("public")
    private String isPublic;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getGuideBizId() {
        return guideBizId;
    }

    public void setGuideBizId(String guideBizId) {
        this.guideBizId = guideBizId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublic() {
        return isPublic;
    }

    public void setPublic(String isPublic) {
        this.isPublic = isPublic;
    }
}
