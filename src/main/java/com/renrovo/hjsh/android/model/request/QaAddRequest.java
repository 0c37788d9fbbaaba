/*
 * Holds the four text values of a new question with plain getters and setters.
 */
package com.renrovo.hjsh.android.model.request;

import java.io.Serializable;

/**
 * A new question: title, description, type and the photo URLs.
 */
public class QaAddRequest implements Serializable {
    private String title;
    private String questionDesc;
    private String type;
    /**
     * img is a single string, so several photo URLs must be joined into it by the caller; nothing
     * here splits or checks them.
     */
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
