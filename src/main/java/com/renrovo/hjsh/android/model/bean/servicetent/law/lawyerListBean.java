/*
 * Holds a list of lawyer rows. Each row has an id, a name, an avatar, areas, a company, a
 * description, an int jobYear and a lawType string.
 */
package com.renrovo.hjsh.android.model.bean.servicetent.law;

import java.io.Serializable;
import java.util.List;

/**
 * 律师列表（lawyerList，分页）。一项作为 Intent 的 "data" 传给咨询页，所以可序列化。
 */
public class lawyerListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field here must stay Serializable, or writing a row into an Intent fails with
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String lawyerId;
        private String lawyerName;
        private String avatar;
        private String areas;
        private String company;
        private String description;
        /**
         * This is an int, so a missing value reads 0 and shows as 0 years. To show 12 as "12",
         * convert it with String.valueOf first, because Android's TextView.setText(int) treats an
         * int as a resource id.
         */
        private int jobYear;
        /**
         * lawType is a string, and nothing here checks it against the codes held in
         * lawHelpTypeListBean.
         */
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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
}
