/*
 * Holds the details of one skill training course as twenty private strings behind plain getters
 * and setters, covering the course, its organiser, tuition, payment type, two levels of city code
 * and name, and the sign-up fields. Every value, including times, tuition and course number, is
 * text, and the class parses, formats and checks none of it. The accessors are declared in a
 * different order from the fields, which has no effect on behaviour.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM derives one from the class shape, so adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class loadSkillTrainDetailBean implements Serializable {

    /**
     * cityCode2/cityName2 and cityCode3/cityName3 are independent pairs; setting a code never
     * updates its name, so callers must keep each pair in step.
     */
    private String cityCode2;
    /**
     * linkTel and signUpLinkTel are separate fields; neither is copied into the other here.
     */
    private String linkTel;
    private String cityName3;
    private String createTime;
    private String trainContent;
    private String trainOrgDesc;
    private String cityName2;
    private String trainOrgName;
    /**
     * payType is stored as given; the class does not limit it to any set of values.
     */
    private String payType;
    private String cityCode3;
    private String courseNumber;
    private String trainType;
    private String courseName;
    private String id;
    /**
     * tuition is a string, so it must be parsed before any arithmetic, and it is null until set.
     */
    private String tuition;

    /**
     * The sign-up fields after the blank line are handled like the others: stored and returned
     * unchanged.
     */
    private String signUpStatus;
    private String signUpTime;
    private String trainLocation;
    private String createSource;
    private String signUpLinkTel;

    public String getTrainLocation() {
        return trainLocation;
    }

    public void setTrainLocation(String trainLocation) {
        this.trainLocation = trainLocation;
    }

    public String getCreateSource() {
        return createSource;
    }

    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }

    public String getSignUpLinkTel() {
        return signUpLinkTel;
    }

    public void setSignUpLinkTel(String signUpLinkTel) {
        this.signUpLinkTel = signUpLinkTel;
    }

    public String getSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(String signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public String getCityName2() {
        return cityName2;
    }

    public void setCityName2(String cityName2) {
        this.cityName2 = cityName2;
    }

    public String getCityCode2() {
        return cityCode2;
    }

    public void setCityCode2(String cityCode2) {
        this.cityCode2 = cityCode2;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getCityCode3() {
        return cityCode3;
    }

    public void setCityCode3(String cityCode3) {
        this.cityCode3 = cityCode3;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public String getTrainOrgDesc() {
        return trainOrgDesc;
    }

    public void setTrainOrgDesc(String trainOrgDesc) {
        this.trainOrgDesc = trainOrgDesc;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getTrainOrgName() {
        return trainOrgName;
    }

    public void setTrainOrgName(String trainOrgName) {
        this.trainOrgName = trainOrgName;
    }

    public String getCityName3() {
        return cityName3;
    }

    public void setCityName3(String cityName3) {
        this.cityName3 = cityName3;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTuition() {
        return tuition;
    }

    public void setTuition(String tuition) {
        this.tuition = tuition;
    }

}
