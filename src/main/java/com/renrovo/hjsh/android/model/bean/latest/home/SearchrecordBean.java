package com.renrovo.hjsh.android.model.bean.latest.home;

import java.io.Serializable;
import java.util.List;

/**
 * Search history (record) and suggested words (like).
 */
public class SearchrecordBean implements Serializable {
    private List<String> record;
    private List<String> like;

    public List<String> getRecord() {
        return record;
    }

    public void setRecord(List<String> record) {
        this.record = record;
    }

    public List<String> getLike() {
        return like;
    }

    public void setLike(List<String> like) {
        this.like = like;
    }
}
