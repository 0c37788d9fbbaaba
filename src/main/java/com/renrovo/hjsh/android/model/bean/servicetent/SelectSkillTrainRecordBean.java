/*
 * Describes one sign-up record: the course name and number, the person signed up and their phone,
 * an int status and a creation time.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * 我的培训报名记录（selectSkillTrainRecord）。signUpStatus 1、2、4 各有显示文字。
 */
public class SelectSkillTrainRecordBean implements Serializable {

    private String id;
    private String courseName;
    /**
     * courseNumber is a String, so leading zeros, as in "007", are kept.
     */
    private String courseNumber;
    private String signUpUserName;
    private String signUpUserTel;
    /**
     * This is an int, so an unset status reads 0. Any value other than 1, 2 or 4 has no text of
     * its own and needs a fallback wherever the text is chosen.
     */
    private int signUpStatus;
    /**
     * createTime is kept as given text and is not parsed here.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getSignUpUserName() {
        return signUpUserName;
    }

    public void setSignUpUserName(String signUpUserName) {
        this.signUpUserName = signUpUserName;
    }

    public String getSignUpUserTel() {
        return signUpUserTel;
    }

    public void setSignUpUserTel(String signUpUserTel) {
        this.signUpUserTel = signUpUserTel;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(int signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
