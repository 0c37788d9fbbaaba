/*
 * Carries a merchant's full profile as one Serializable object: the outer class holds flat string
 * fields, one boolean, one MerQualifyBean, a list of MerImagesBean and a list of RefuseRecordBean.
 * Each nested type is a static nested class that also implements Serializable, so the whole graph
 * can be written out together. Every accessor only reads or replaces one field, with no checks,
 * conversion or cross-field logic. Nothing keeps related fields in step, so a code and its
 * matching name, or the outer merchantId and the nested ones, agree only if whoever fills the
 * object makes them agree.
 */
package com.renrovo.hjsh.android.model.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization of this object succeeds only if everything it references can be serialized: the
 * nested beans implement Serializable for that reason, and the List objects actually assigned must
 * themselves be serializable at write time.
 */
public class MerAllInfoBean implements Serializable {

    private String belongToServiceGroupCode;
    private String city;
    private String contactTel;
    private String coverImgUrl;
    private String createTime;
    /**
     * Rates like this one, the service rates, hotNumber and the times are all kept as text, so any
     * arithmetic or comparison needs the caller to parse them, and a null or non-numeric value
     * fails that parse.
     */
    private String feedbackRate;
    private String feedbackRateForJun;
    private String feedbackRateForNormal;
    private String feedbackRateOffline;
    private String feedbackRateOnline;
    private String hotNumber;
    /**
     * Latitude and longitude are separate strings with no pairing check; a map position needs both
     * parsed, and one may be set while the other is still null.
     */
    private String lat;
    private String lng;
    private String merchantId;
    private String merchantName;
    private String merchantTypeCode;
    /**
     * Single nested qualification record; it stays null until set, so readers must null-check
     * before reaching its fields.
     */
    private MerQualifyBean merQualify;
    private String openUnionPay;
    private String perfectInfo;
    private String receiveMoneyQrImgUrl;
    private String role;
    private String shopAddress;
    private String shopDes;
    private String shopTel;
    private String state;
    private String updateTime;
    private String userId;
    private String workingInterval;
    /**
     * Image entries in whatever order the list was given; the imgSort text inside each entry is
     * not used anywhere in this class to order the list.
     */
    private List<MerImagesBean> merImages;
    /**
     * Remark and time pairs; null until set, and an empty list and null are distinct states that
     * nothing here merges.
     */
    private List<RefuseRecordBean> refuseRecord;
    /**
     * Held apart from city, as merchantTypeName is held apart from merchantTypeCode; no setter
     * updates its partner, so changing a code leaves the old name in place.
     */
    private String cityName;
    private String merchantTypeName;
    private String listImgUrl;
    private String platServiceRateOffline;
    private String platServiceRateOnline;
    /**
     * Primitive boolean, so it reads false until set and cannot express an absent value, unlike
     * the String fields, which start null.
     */
    private boolean merchantSwitch;

    public String getFeedbackRateForNormal() {
        return feedbackRateForNormal;
    }

    public void setFeedbackRateForNormal(String feedbackRateForNormal) {
        this.feedbackRateForNormal = feedbackRateForNormal;
    }

    public String getFeedbackRateForJun() {
        return feedbackRateForJun;
    }

    public void setFeedbackRateForJun(String feedbackRateForJun) {
        this.feedbackRateForJun = feedbackRateForJun;
    }

    /**
     * Uses the is prefix that JavaBeans expects for a boolean getter, so tools that find
     * properties by accessor name see a property called merchantSwitch.
     */
    public boolean isMerchantSwitch() {
        return merchantSwitch;
    }

    public void setMerchantSwitch(boolean merchantSwitch) {
        this.merchantSwitch = merchantSwitch;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getReceiveMoneyQrImgUrl() {
        return receiveMoneyQrImgUrl;
    }

    public void setReceiveMoneyQrImgUrl(String receiveMoneyQrImgUrl) {
        this.receiveMoneyQrImgUrl = receiveMoneyQrImgUrl;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public String getFeedbackRateOffline() {
        return feedbackRateOffline;
    }

    public void setFeedbackRateOffline(String feedbackRateOffline) {
        this.feedbackRateOffline = feedbackRateOffline;
    }

    public String getFeedbackRateOnline() {
        return feedbackRateOnline;
    }

    public void setFeedbackRateOnline(String feedbackRateOnline) {
        this.feedbackRateOnline = feedbackRateOnline;
    }

    public String getPlatServiceRateOffline() {
        return platServiceRateOffline;
    }

    public void setPlatServiceRateOffline(String platServiceRateOffline) {
        this.platServiceRateOffline = platServiceRateOffline;
    }

    public String getPlatServiceRateOnline() {
        return platServiceRateOnline;
    }

    public void setPlatServiceRateOnline(String platServiceRateOnline) {
        this.platServiceRateOnline = platServiceRateOnline;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing entries changes
     * this bean's contents.
     */
    public List<RefuseRecordBean> getRefuseRecord() {
        return refuseRecord;
    }

    /**
     * Keeps the caller's list reference rather than copying it; later changes the caller makes to
     * that list show up here.
     */
    public void setRefuseRecord(List<RefuseRecordBean> refuseRecord) {
        this.refuseRecord = refuseRecord;
    }

    public String getPerfectInfo() {
        return perfectInfo;
    }

    public void setPerfectInfo(String perfectInfo) {
        this.perfectInfo = perfectInfo;
    }

    public String getOpenUnionPay() {
        return openUnionPay;
    }

    public void setOpenUnionPay(String openUnionPay) {
        this.openUnionPay = openUnionPay;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(String feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBelongToServiceGroupCode() {
        return belongToServiceGroupCode;
    }

    public void setBelongToServiceGroupCode(String belongToServiceGroupCode) {
        this.belongToServiceGroupCode = belongToServiceGroupCode;
    }

    /**
     * Returns the stored nested object itself, so setting fields on the result changes this bean's
     * qualification data.
     */
    public MerQualifyBean getMerQualify() {
        return merQualify;
    }

    public void setMerQualify(MerQualifyBean merQualify) {
        this.merQualify = merQualify;
    }

    public String getShopDes() {
        return shopDes;
    }

    public void setShopDes(String shopDes) {
        this.shopDes = shopDes;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }

    public void setMerchantTypeCode(String merchantTypeCode) {
        this.merchantTypeCode = merchantTypeCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWorkingInterval() {
        return workingInterval;
    }

    public void setWorkingInterval(String workingInterval) {
        this.workingInterval = workingInterval;
    }

    public String getHotNumber() {
        return hotNumber;
    }

    public void setHotNumber(String hotNumber) {
        this.hotNumber = hotNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returns the stored list itself, not a copy; reordering it, for example by sort key, reorders
     * this bean's images.
     */
    public List<MerImagesBean> getMerImages() {
        return merImages;
    }

    /**
     * Keeps the caller's list reference, so the caller and this bean share one list afterwards.
     */
    public void setMerImages(List<MerImagesBean> merImages) {
        this.merImages = merImages;
    }

    /**
     * Qualification details for the merchant. Being static, it holds no hidden reference to an
     * outer MerAllInfoBean, so it can be built and serialized on its own. Its merchantId is a
     * separate field from the outer one and is not filled from it.
     */
    public static class MerQualifyBean implements Serializable {

        /**
         * Kept as text; nothing in this class gives any particular value a meaning, so callers
         * decide what each state string stands for.
         */
        private String examineState;
        private String idCardBackUrl;
        private String idCardPositiveUrl;
        private String merchantId;
        private String merchantLicenseUrl;
        private String merchantOwner;
        private String merchantOwnerType;
        private String ownerIdCardNo;
        private String taxNum;

        public String getExamineState() {
            return examineState;
        }

        public void setExamineState(String examineState) {
            this.examineState = examineState;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public String getIdCardPositiveUrl() {
            return idCardPositiveUrl;
        }

        public void setIdCardPositiveUrl(String idCardPositiveUrl) {
            this.idCardPositiveUrl = idCardPositiveUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantLicenseUrl() {
            return merchantLicenseUrl;
        }

        public void setMerchantLicenseUrl(String merchantLicenseUrl) {
            this.merchantLicenseUrl = merchantLicenseUrl;
        }

        public String getMerchantOwner() {
            return merchantOwner;
        }

        public void setMerchantOwner(String merchantOwner) {
            this.merchantOwner = merchantOwner;
        }

        public String getMerchantOwnerType() {
            return merchantOwnerType;
        }

        public void setMerchantOwnerType(String merchantOwnerType) {
            this.merchantOwnerType = merchantOwnerType;
        }

        public String getOwnerIdCardNo() {
            return ownerIdCardNo;
        }

        public void setOwnerIdCardNo(String ownerIdCardNo) {
            this.ownerIdCardNo = ownerIdCardNo;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }
    }

    /**
     * One image entry with its own merchantId, createTime and updateTime, independent of the outer
     * bean's fields of the same names.
     */
    public static class MerImagesBean implements Serializable {

        private String createTime;
        private String imgDes;
        /**
         * Sort key stored as text, so comparing two values as strings puts "10" before "9"; parse
         * them to numbers before sorting.
         */
        private String imgSort;
        private String imgTitle;
        private String imgUrl;
        private String merchantId;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImgDes() {
            return imgDes;
        }

        public void setImgDes(String imgDes) {
            this.imgDes = imgDes;
        }

        public String getImgSort() {
            return imgSort;
        }

        public void setImgSort(String imgSort) {
            this.imgSort = imgSort;
        }

        public String getImgTitle() {
            return imgTitle;
        }

        public void setImgTitle(String imgTitle) {
            this.imgTitle = imgTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }


    /**
     * One remark with its time, both strings; the outer list keeps these in the order it was set,
     * and nothing here sorts them by time.
     */
    public static class RefuseRecordBean implements Serializable {
        private String remark;
        private String time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
