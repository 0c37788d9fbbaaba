/*
 * Mutable pair of a jobType string and a jobTypeID string; each is set separately, both start
 * null, and nothing links one value to the other.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusJobChoniceEntity {
    private String jobType;
    private String jobTypeID;

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobTypeID() {
        return jobTypeID;
    }

    public void setJobTypeID(String jobTypeID) {
        this.jobTypeID = jobTypeID;
    }
}
