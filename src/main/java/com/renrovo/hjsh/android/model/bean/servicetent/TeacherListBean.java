/*
 * Holds a list of mentor rows. Each row has an id, a name, two image strings, a description, an
 * areas string and an int type.
 */
package com.renrovo.hjsh.android.model.bean.servicetent;

import java.io.Serializable;
import java.util.List;

/**
 * 创业导师列表（teacherList，分页）。一项作为 Intent 的 "data" 传给咨询页，所以可序列化。
 */
public class TeacherListBean implements Serializable {

    /**
     * This is null until set. An empty page shows up as an empty list only if one was set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field of a row must stay Serializable. Otherwise writing the row into an Intent fails
     * with NotSerializableException, unless that field is made transient.
     */
    public static class ListBean implements Serializable {

        private String teacherId;
        private String teacherName;
        private String avatar;
        private String cover;
        private String description;
        /**
         * areas is one string. If it lists several areas, splitting them is left to the caller.
         */
        private String areas;
        /**
         * type is an int, so an unset type reads 0.
         */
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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
}
