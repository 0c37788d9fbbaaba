/*
 * Holds one course entry as ten String fields, each read and written through its own getter and
 * setter, with no checks, conversion or derived values.
 */
package com.renrovo.hjsh.android.model.bean.sy;

import java.io.Serializable;

public class CourseListbean implements Serializable {

    /**
     * Every field starts as null until its setter runs, and the setters store whatever they get,
     * including null or empty text.
     */
    private String advImg;
    private String trainOrgName;
    private String courseName;
    private String id;
    private String payType;
    private String courseNumber;
    /**
     * cityName3 is kept under that exact name; renaming the field renames its getter and setter
     * and changes the class's serialized form.
     */
    private String cityName3;
    private String trainType;
    private String createTime;
    /**
     * Tuition stays text, so this class never parses, formats or compares it; any numeric use must
     * convert it first and handle a non-numeric value.
     */
    private String tuition;

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getTrainOrgName() {
        return trainOrgName;
    }

    public void setTrainOrgName(String trainOrgName) {
        this.trainOrgName = trainOrgName;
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
