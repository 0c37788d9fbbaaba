/*
 * Carries the detail of a single job listing, with company and contact data and a list of
 * recommended listings. Every field is private and reached only through a getter that returns it
 * and a setter that overwrites it, with no validation, so any value, including null, is stored as
 * given. Apart from jobNumber, every scalar field is a String. Salary bounds, sizes and times
 * therefore arrive as text, and callers must parse them before any numeric use or comparison.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

public class JobInfoDetailBean implements Serializable {
    /**
     * Primitive int, so a new instance holds 0 and a value that was never set reads the same as an
     * explicit zero.
     */
    private int jobNumber;
    private String relationPersion;
    private String workLocation;
    private String id;
    private String jobName;
    private String companyName;
    private String companyType;
    /**
     * salaryMax and salaryMin are separate Strings. Nothing here checks that either is numeric or
     * that the minimum is not above the maximum. Compare them only after parsing, because text
     * order puts "9000" after "10000".
     */
    private String salaryMax;
    private String salaryMin;
    private String experience;//工作经验
    private String qualifications;//学历
    private String sex;//性别要求
    private String tel;
    private String describe;//描述
    private String jobType;
    private String linkTel;//联系电话
    private String linkPersion;//联系人
    private String useType;//雇佣类型
    private String welfare;//福利
    private String personnelSize;//规模
    private String industryType;//行业
    private String name3;
    private String name2;
    private String name1;
    /**
     * Held as text, so its format is whatever the source supplied; nothing in this class parses
     * it.
     */
    private String createTime;

    /**
     * Elements are JobListBean.ListBean, the item type of JobListBean in this same package, so
     * recommended jobs use that list-row shape rather than this detail shape.
     */
    private List<JobListBean.ListBean> recommendList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; the result is null until set.
     */
    public List<JobListBean.ListBean> getRecommendList() {
        return recommendList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * getRecommendList.
     */
    public void setRecommendList(List<JobListBean.ListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPersonnelSize() {
        return personnelSize;
    }

    public void setPersonnelSize(String personnelSize) {
        this.personnelSize = personnelSize;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getLinkPersion() {
        return linkPersion;
    }

    public void setLinkPersion(String linkPersion) {
        this.linkPersion = linkPersion;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    public void setWorkLocation(String workLocation) {
        this.workLocation = workLocation;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSalaryMax() {
        return salaryMax;
    }

    public void setSalaryMax(String salaryMax) {
        this.salaryMax = salaryMax;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getRelationPersion() {
        return relationPersion;
    }

    public void setRelationPersion(String relationPersion) {
        this.relationPersion = relationPersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getSalaryMin() {
        return salaryMin;
    }

    public void setSalaryMin(String salaryMin) {
        this.salaryMin = salaryMin;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public int getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(int jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }
}
