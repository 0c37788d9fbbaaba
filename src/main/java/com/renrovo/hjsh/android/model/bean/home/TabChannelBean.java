/*
 * Models a response envelope: an int code, a message and a list of Group entries, where each Group
 * names a group and holds its Recommend entries. The envelope itself is not Serializable. Group
 * and Recommend are static nested classes that are, so they can be created without an outer
 * instance and serialized on their own once taken out of data. The accessors only read and assign
 * fields.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

public class TabChannelBean {
    /**
     * Primitive int, so it reads 0 until set; nothing here interprets the value.
     */
    private int code;
    private List<Group> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Group> getData() {
        return data;
    }

    /**
     * Stores the list by reference. data is null until set, so callers of getData should expect
     * null as well as an empty list.
     */
    public void setData(List<Group> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Group  implements Serializable{
        private String groupName;
        private List<Recommend> recommends;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<Recommend> getRecommends() {
            return recommends;
        }

        public void setRecommends(List<Recommend> recommends) {
            this.recommends = recommends;
        }
    }

    /**
     * Describes one entrance. entranceType and entranceZone are ints that start at 0, while the
     * other fields except sort are Strings that start as null.
     */
    public static class Recommend implements Serializable{
        private String appDef;
        private int entranceType;
        private String appVersion;
        private String entranceIcon;
        private String showHome;
        private String entranceGoto;
        /**
         * Kept as a single opaque String; no method here splits or parses it.
         */
        private String param;
        private int entranceZone;
        private String provinceCode;
        private String cityCode;
        private String entranceName;

        public String getAppDef() {
            return appDef;
        }

        public void setAppDef(String appDef) {
            this.appDef = appDef;
        }

        public int getEntranceType() {
            return entranceType;
        }

        public void setEntranceType(int entranceType) {
            this.entranceType = entranceType;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getEntranceIcon() {
            return entranceIcon;
        }

        public void setEntranceIcon(String entranceIcon) {
            this.entranceIcon = entranceIcon;
        }

        public String getShowHome() {
            return showHome;
        }

        public void setShowHome(String showHome) {
            this.showHome = showHome;
        }

        public String getEntranceGoto() {
            return entranceGoto;
        }

        public void setEntranceGoto(String entranceGoto) {
            this.entranceGoto = entranceGoto;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public int getEntranceZone() {
            return entranceZone;
        }

        public void setEntranceZone(int entranceZone) {
            this.entranceZone = entranceZone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public double getSort() {
            return sort;
        }

        public void setSort(double sort) {
            this.sort = sort;
        }

        public String getEntranceName() {
            return entranceName;
        }

        public void setEntranceName(String entranceName) {
            this.entranceName = entranceName;
        }

        /**
         * Declared last but an ordinary field of Recommend. As a double it keeps values like 1.5,
         * and any ordering of entries by it is left to callers, for example using Double.compare.
         */
        private double sort;
    }
}
