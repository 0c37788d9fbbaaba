/*
 * Holds one skill-training sign-up as nine independent strings: the course, the person signing up,
 * two phone numbers, three levels of city code and the course source. No setter checks or derives
 * anything, so whatever the form fills in is what the request carries, and unset fields stay null.
 */
package com.renrovo.hjsh.android.model.request.servicescentent;

/**
 * 报名技能培训：课程、报名人与联系电话、报名人所在三级城市代码和课程来源。
 */
public class SignUpSkillTrainRequest {

    private String courseName;
    private String courseNumber;
    /**
     * The link phone is a separate field from the applicant's own phone; nothing copies one into
     * the other, so both must be set if both are wanted.
     */
    private String signUpLinkTel;
    private String signUpUserName;
    private String signUpUserTel;
    /**
     * The three city codes are set one by one; nothing here checks that the lower codes belong to
     * the higher one.
     */
    private String cityCode1;
    private String cityCode2;
    private String cityCode3;
    /**
     * Any string is accepted; the class gives no default source.
     */
    private String createSource;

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

    public String getSignUpLinkTel() {
        return signUpLinkTel;
    }

    public void setSignUpLinkTel(String signUpLinkTel) {
        this.signUpLinkTel = signUpLinkTel;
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

    public String getCityCode1() {
        return cityCode1;
    }

    public void setCityCode1(String cityCode1) {
        this.cityCode1 = cityCode1;
    }

    public String getCityCode2() {
        return cityCode2;
    }

    public void setCityCode2(String cityCode2) {
        this.cityCode2 = cityCode2;
    }

    public String getCityCode3() {
        return cityCode3;
    }

    public void setCityCode3(String cityCode3) {
        this.cityCode3 = cityCode3;
    }

    public String getCreateSource() {
        return createSource;
    }

    public void setCreateSource(String createSource) {
        this.createSource = createSource;
    }
}
