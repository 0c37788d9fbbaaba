package com.renrovo.hjsh.android.model.bean;

import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * 退役军人服务中心首页（JunAPi.homeData）：服务入口、顶部轮播、岗位、创业导师、律师、技能培训、走访资讯和最新法律咨询。
 */
public class ServiceCenterHomeDataBean implements Serializable {

    private List<ServicesBean> services;
    private List<TopImgBean> topImg;
    private List<JobListBean> jobList;
    private List<TeacherBean> teacher;
    private List<LawyerBean> lawyer;
    private List<TrainListBean> trainList;
    private List<SympathyListBean> sympathyList;
    private List<LatestLawBean> latestLaw;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public List<TopImgBean> getTopImg() {
        return topImg;
    }

    public void setTopImg(List<TopImgBean> topImg) {
        this.topImg = topImg;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    public List<LawyerBean> getLawyer() {
        return lawyer;
    }

    public void setLawyer(List<LawyerBean> lawyer) {
        this.lawyer = lawyer;
    }

    public List<TrainListBean> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<TrainListBean> trainList) {
        this.trainList = trainList;
    }

    public List<SympathyListBean> getSympathyList() {
        return sympathyList;
    }

    public void setSympathyList(List<SympathyListBean> sympathyList) {
        this.sympathyList = sympathyList;
    }

    public List<LatestLawBean> getLatestLaw() {
        return latestLaw;
    }

    public void setLatestLaw(List<LatestLawBean> latestLaw) {
        this.latestLaw = latestLaw;
    }

    public static class TopImgBean implements Serializable {

        private String scImg;
        private String scLink;
        private String imgLinkType;

        public String getScImg() {
            return scImg;
        }

        public void setScImg(String scImg) {
            this.scImg = scImg;
        }

        public String getScLink() {
            return scLink;
        }

        public void setScLink(String scLink) {
            this.scLink = scLink;
        }

        public String getImgLinkType() {
            return imgLinkType;
        }

        public void setImgLinkType(String imgLinkType) {
            this.imgLinkType = imgLinkType;
        }
    }

    public static class JobListBean implements Serializable {

        private String id;
        private String jobtitle;
        private String jobpay;
        private String jobemployer;
        private String jobtype;
        private String crawlcityname;
        private String crawltarget;
        private String departName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJobtitle() {
            return jobtitle;
        }

        public void setJobtitle(String jobtitle) {
            this.jobtitle = jobtitle;
        }

        public String getJobpay() {
            return jobpay;
        }

        public void setJobpay(String jobpay) {
            this.jobpay = jobpay;
        }

        public String getJobemployer() {
            return jobemployer;
        }

        public void setJobemployer(String jobemployer) {
            this.jobemployer = jobemployer;
        }

        public String getJobtype() {
            return jobtype;
        }

        public void setJobtype(String jobtype) {
            this.jobtype = jobtype;
        }

        public String getCrawlcityname() {
            return crawlcityname;
        }

        public void setCrawlcityname(String crawlcityname) {
            this.crawlcityname = crawlcityname;
        }

        public String getCrawltarget() {
            return crawltarget;
        }

        public void setCrawltarget(String crawltarget) {
            this.crawltarget = crawltarget;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }

    public static class TeacherBean implements Serializable {

        private String teacherId;
        private String teacherName;
        private String avatar;
        private String areas;
        private int type;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAreas() {
            return areas;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class LawyerBean implements Serializable {

        private String lawyerId;
        private String lawyerName;
        private String avatar;
        private String areas;
        private String company;
        private int jobYear;
        private String lawType;

        public String getLawyerId() {
            return lawyerId;
        }

        public void setLawyerId(String lawyerId) {
            this.lawyerId = lawyerId;
        }

        public String getLawyerName() {
            return lawyerName;
        }

        public void setLawyerName(String lawyerName) {
            this.lawyerName = lawyerName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAreas() {
            return areas;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getJobYear() {
            return jobYear;
        }

        public void setJobYear(int jobYear) {
            this.jobYear = jobYear;
        }

        public String getLawType() {
            return lawType;
        }

        public void setLawType(String lawType) {
            this.lawType = lawType;
        }
    }

    public static class TrainListBean implements Serializable {

        private String id;
        private String courseName;
        private String trainOrgName;
        private String trainType;
        private String payType;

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

        public String getTrainOrgName() {
            return trainOrgName;
        }

        public void setTrainOrgName(String trainOrgName) {
            this.trainOrgName = trainOrgName;
        }

        public String getTrainType() {
            return trainType;
        }

        public void setTrainType(String trainType) {
            this.trainType = trainType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }

    public static class SympathyListBean implements Serializable, MultiItemEntity {

        private String id;
        private String channels;
        private String articleTitle;
        private String articleSource;
        private int articleStyle;
        private String createTime;
        private String readNum;
        private String articleImg1;
        private String articleImg2;
        private String articleImg3;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChannels() {
            return channels;
        }

        public void setChannels(String channels) {
            this.channels = channels;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleSource() {
            return articleSource;
        }

        public void setArticleSource(String articleSource) {
            this.articleSource = articleSource;
        }

        public int getArticleStyle() {
            return articleStyle;
        }

        public void setArticleStyle(int articleStyle) {
            this.articleStyle = articleStyle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getArticleImg1() {
            return articleImg1;
        }

        public void setArticleImg1(String articleImg1) {
            this.articleImg1 = articleImg1;
        }

        public String getArticleImg2() {
            return articleImg2;
        }

        public void setArticleImg2(String articleImg2) {
            this.articleImg2 = articleImg2;
        }

        public String getArticleImg3() {
            return articleImg3;
        }

        public void setArticleImg3(String articleImg3) {
            this.articleImg3 = articleImg3;
        }

        /**
         * The row layout follows articleStyle (1, 2 or 3).
         */
        @Override
        public int getItemType() {
            return articleStyle;
        }
    }

    public static class LatestLawBean implements Serializable {

        private String bizId;
        private String typeText;
        private String lastReply;

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public String getLastReply() {
            return lastReply;
        }

        public void setLastReply(String lastReply) {
            this.lastReply = lastReply;
        }
    }
}
