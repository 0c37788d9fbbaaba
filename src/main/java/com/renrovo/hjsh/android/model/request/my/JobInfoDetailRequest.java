/*
 * Wraps the job info id String that JobDetailsContract takes at both its Presenter and Model for a
 * detail lookup.
 */
package com.renrovo.hjsh.android.model.request.my;

import java.io.Serializable;

public class JobInfoDetailRequest implements Serializable{
    private String jobInfoId;

    public String getJobInfoId() {
        return jobInfoId;
    }

    public void setJobInfoId(String jobInfoId) {
        this.jobInfoId = jobInfoId;
    }
}
