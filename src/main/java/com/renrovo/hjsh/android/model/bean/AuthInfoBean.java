/*
 * Models the authInfo reply as one top-level object with three nested parts, each a plain field
 * holder with no logic. Every nested class also implements Serializable, so the whole tree can be
 * serialized together. Primitive fields fall back to false or 0 when never set and the nested
 * references fall back to null, so callers must null-check a part before reading its fields.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * 退役军人服务中心身份（JunAPi.authInfo）。serviceCenterAuth 为已是服务中心用户；userCertification 为实名认证
 * （isExist 已认证，status 0 为审核中）；serviceCenterStatus 为服务中心身份审核（status 1 审核中，0/3 驳回，
 * applyResult 为驳回原因）；serviceCenterWorkerInfo 为工作人员信息，depart 为所属服务站。
 */
public class AuthInfoBean implements Serializable {

    /**
     * Primitive, so it reads false both when the reply says false and when it omits the flag.
     */
    private boolean serviceCenterAuth;
    private String nickName;
    private String phoneNo;
    /**
     * May be null when never set. Check it before calling isIsExist or getStatus on it.
     */
    private UserCertificationBean userCertification;
    private ServiceCenterStatusBean serviceCenterStatus;
    private ServiceCenterWorkerInfoBean serviceCenterWorkerInfo;

    public boolean isServiceCenterAuth() {
        return serviceCenterAuth;
    }

    public void setServiceCenterAuth(boolean serviceCenterAuth) {
        this.serviceCenterAuth = serviceCenterAuth;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public UserCertificationBean getUserCertification() {
        return userCertification;
    }

    public void setUserCertification(UserCertificationBean userCertification) {
        this.userCertification = userCertification;
    }

    public ServiceCenterStatusBean getServiceCenterStatus() {
        return serviceCenterStatus;
    }

    public void setServiceCenterStatus(ServiceCenterStatusBean serviceCenterStatus) {
        this.serviceCenterStatus = serviceCenterStatus;
    }

    public ServiceCenterWorkerInfoBean getServiceCenterWorkerInfo() {
        return serviceCenterWorkerInfo;
    }

    public void setServiceCenterWorkerInfo(ServiceCenterWorkerInfoBean serviceCenterWorkerInfo) {
        this.serviceCenterWorkerInfo = serviceCenterWorkerInfo;
    }

    /**
     * Real-name certification state with a name and an id card string. Nothing here validates the
     * id card format.
     */
    public static class UserCertificationBean implements Serializable {

        private boolean isExist;
        /**
         * An unset status reads 0, the in-review value, so it means something only alongside
         * isExist.
         */
        private int status;
        private String name;
        private String idCard;

        /**
         * The accessor pair for isExist carries an extra Is prefix, so the getter is isIsExist,
         * not isExist.
         */
        public boolean isIsExist() {
            return isExist;
        }

        public void setIsExist(boolean isExist) {
            this.isExist = isExist;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }

    /**
     * Service center review state plus the region it was filed for, with each region level held as
     * a name and a code.
     */
    public static class ServiceCenterStatusBean implements Serializable {

        /**
         * Reads 0 when absent, the same as a rejected state, so an empty reply looks rejected.
         */
        private int status;
        private String applyResult;
        private String authTypeDesc;
        /**
         * Each region level keeps its name and code in separate fields, and setting one does not
         * update the other. Keep the pairs in step when building this by hand.
         */
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private String area;
        private String areaCode;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getApplyResult() {
            return applyResult;
        }

        public void setApplyResult(String applyResult) {
            this.applyResult = applyResult;
        }

        public String getAuthTypeDesc() {
            return authTypeDesc;
        }

        public void setAuthTypeDesc(String authTypeDesc) {
            this.authTypeDesc = authTypeDesc;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }

    /**
     * Holds only the depart string. The whole object may be null when the reply has no worker
     * info.
     */
    public static class ServiceCenterWorkerInfoBean implements Serializable {

        private String depart;

        public String getDepart() {
            return depart;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }
    }
}
