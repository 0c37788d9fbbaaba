package com.renrovo.hjsh.android.mvp.view.fragment.home;

import java.io.Serializable;
import java.util.List;

/**
 * Jobs list of the recommend page.
 */
public class JobHomeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int total;
        private List<Job> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Job> getList() {
            return list;
        }

        public void setList(List<Job> list) {
            this.list = list;
        }
    }

    public static class Job implements Serializable {
        private String jobId;
        private String title;
        private String companyName;
        private String financeText;
        private String size;
        private String cityName;
        private String areaName;
        private String educationText;
        private String hrNickname;
        private String hrPosition;
        private long startTime;
        private int salaryMin;
        private int salaryMax;

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFinanceText() {
            return financeText;
        }

        public void setFinanceText(String financeText) {
            this.financeText = financeText;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getEducationText() {
            return educationText;
        }

        public void setEducationText(String educationText) {
            this.educationText = educationText;
        }

        public String getHrNickname() {
            return hrNickname;
        }

        public void setHrNickname(String hrNickname) {
            this.hrNickname = hrNickname;
        }

        public String getHrPosition() {
            return hrPosition;
        }

        public void setHrPosition(String hrPosition) {
            this.hrPosition = hrPosition;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getSalaryMin() {
            return salaryMin;
        }

        public void setSalaryMin(int salaryMin) {
            this.salaryMin = salaryMin;
        }

        public int getSalaryMax() {
            return salaryMax;
        }

        public void setSalaryMax(int salaryMax) {
            this.salaryMax = salaryMax;
        }
    }
}
