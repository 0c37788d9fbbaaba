/*
 * Holds one merchant record as plain fields, each with a setter and a getter and no logic. Text
 * values, identifiers, times and coordinates are Strings; codes, switches, rates and scores are
 * ints; and three lists hold photo URLs, facility groups and rooms. Nothing is parsed, validated
 * or derived, so each value comes out exactly as stored, and unset fields read null, 0 or false.
 * Unlike the other beans here, it does not implement Serializable, so it cannot go through Java
 * serialization or be stored where a Serializable is required.
 */
package com.renrovo.hjsh.android.model.bean;

import java.util.List;

/**
 * Making this class Serializable would also require HotelFacilityListBean and HotelRoomBean to be
 * Serializable, since Java serialization writes the list elements too.
 */
public class HotelDetaisBean {


    /**
     * Codes and ids in this class are Strings and compare as text, so "007" and "7" are different
     * values here.
     */
    private String belongToServiceGroupCode;

    /**
     * The code and its name are stored separately, and the name is never looked up from the code.
     */
    private String bjMerchantTypeCode;

    private String bjMerchantTypeCodeName;

    private String branchFlag;

    private String brandMerchantCode;

    /**
     * city, cityName, cityOne and cityTwo are four independent Strings; setting one leaves the
     * others unchanged.
     */
    private String city;

    private String cityName;

    private String cityOne;

    private String cityTwo;

    /**
     * Opening and closing times are plain Strings with no format fixed here. Deciding whether the
     * place is open means the caller must parse them first.
     */
    private String closeTime;

    private String contactIdNo;

    private String contactName;

    private String contactTel;

    private String coverImgUrl;

    /**
     * Create and update times are Strings too, stored as set, with no ordering enforced between
     * them.
     */
    private String createTime;

    /**
     * An int flag that defaults to 0. The setter accepts any value, so what each number means is
     * set by whoever fills the bean, not here.
     */
    private int delFlag;

    /**
     * Rates are ints and cannot hold fractions: 8.5 cannot be stored but 85 can. Any scale must
     * already be expressed in whole numbers.
     */
    private int discountRate;

    /**
     * Null until set. The setter keeps the given list object and the getter hands back that same
     * object, so changes made through either holder show in the bean.
     */
    private List<HotelFacilityListBean> facilityList;

    /**
     * The four feedback rates are independent ints, and nothing checks that they agree or lie in
     * any range.
     */
    private int feedbackRateForJun;

    private int feedbackRateForNormal;

    private int feedbackRateOffline;

    private int feedbackRateOnline;

    private int hotNumber;

    /**
     * The bean applies no masking to these identity values, so whatever is set is returned
     * verbatim.
     */
    private String idCardBack;

    private String idCardFront;

    private String izBjShuangyong;

    private String keyword;

    /**
     * Coordinates are Strings, unlike HJLatLng's doubles. Building one needs Double.parseDouble,
     * which throws NullPointerException on null and NumberFormatException on empty or non-numeric
     * text.
     */
    private String lat;

    private String listImgUrl;

    /**
     * Parsed the same way as lat. The two are set separately, so one can be present while the
     * other is null.
     */
    private String lng;

    /**
     * Its getter is named getLogged rather than isLogged, which bean-style tools still read as a
     * boolean property logged. It reads false until set.
     */
    private boolean logged;

    private String loginPhone;

    private String managerId;

    private String merchantDesc;

    /**
     * merchantId and merchantSubId are separate Strings, and nothing links or checks them against
     * each other.
     */
    private String merchantId;

    private String merchantLicenseUrl;

    /**
     * The numeric code and its name are stored separately, and setting one does not update the
     * other, so they can disagree.
     */
    private int merchantMarket;

    private String merchantMarketName;

    private int merchantMarketType;

    private String merchantName;

    private int merchantScore;

    private String merchantSubId;

    /**
     * Same split as the market fields: the type code and the type name are independent.
     */
    private String merchantTypeCode;

    private String merchantTypeName;

    /**
     * The payee and privilege switches, like openUnionPay and samePaymentCode, are ints taken as
     * stored. No 0/1 range is enforced, so a value of 2 is kept.
     */
    private int offlinePayeeSwitch;

    private int offlinePrivilegeSwitch;

    private int onlinePayeeSwitch;

    private String openTime;

    private int openUnionPay;

    private String parentId;

    private String parentName;

    private String phoneNo;

    /**
     * May be null or empty. A caller showing the first photo must check both before get(0), which
     * throws IndexOutOfBoundsException on an empty list.
     */
    private List<String> photoURL;
    // 酒店 房间列表对象
    private List<HotelRoomBean> roomList;

    /**
     * Offline and online service rates are kept apart, as the feedback rates are, and each is set
     * on its own.
     */
    private int platServiceRateOffline;

    private int platServiceRateOnline;

    private int privilegeType;

    private String realName;

    /**
     * URL fields such as this one, coverImgUrl and listImgUrl are plain text, and nothing checks
     * that they are well-formed.
     */
    private String receiveMoneyQrImgUrl;

    private String reservePhoneNo;

    private int samePaymentCode;

    private String shopAddress;

    private String shopDes;

    private String shopTel;

    /**
     * An int status with no values defined in this class. The default of 0 equals a stored 0, so
     * an unset state cannot be told apart from one sent as 0.
     */
    private int state;

    private String subUrl;

    private String taxNum;

    private String updateTime;

    private String userId;

    private int weight;

    /**
     * Kept apart from openTime and closeTime, and nothing keeps the three consistent.
     */
    private String workingInterval;

    /**
     * Setters in this class store their argument with no check, so null or empty text replaces any
     * earlier value.
     */
    public void setBelongToServiceGroupCode(String belongToServiceGroupCode) {
        this.belongToServiceGroupCode = belongToServiceGroupCode;
    }

    /**
     * Getters return the stored value unchanged; for the String fields that is null until the
     * setter has been called.
     */
    public String getBelongToServiceGroupCode() {
        return belongToServiceGroupCode;
    }

    public void setBjMerchantTypeCode(String bjMerchantTypeCode) {
        this.bjMerchantTypeCode = bjMerchantTypeCode;
    }

    public String getBjMerchantTypeCode() {
        return bjMerchantTypeCode;
    }

    public void setBjMerchantTypeCodeName(String bjMerchantTypeCodeName) {
        this.bjMerchantTypeCodeName = bjMerchantTypeCodeName;
    }

    public String getBjMerchantTypeCodeName() {
        return bjMerchantTypeCodeName;
    }

    public void setBranchFlag(String branchFlag) {
        this.branchFlag = branchFlag;
    }

    public String getBranchFlag() {
        return branchFlag;
    }

    public void setBrandMerchantCode(String brandMerchantCode) {
        this.brandMerchantCode = brandMerchantCode;
    }

    public String getBrandMerchantCode() {
        return brandMerchantCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityOne(String cityOne) {
        this.cityOne = cityOne;
    }

    public String getCityOne() {
        return cityOne;
    }

    public void setCityTwo(String cityTwo) {
        this.cityTwo = cityTwo;
    }

    public String getCityTwo() {
        return cityTwo;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setContactIdNo(String contactIdNo) {
        this.contactIdNo = contactIdNo;
    }

    public String getContactIdNo() {
        return contactIdNo;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setFacilityList(List<HotelFacilityListBean> facilityList) {
        this.facilityList = facilityList;
    }

    public List<HotelFacilityListBean> getFacilityList() {
        return facilityList;
    }

    public void setFeedbackRateForJun(int feedbackRateForJun) {
        this.feedbackRateForJun = feedbackRateForJun;
    }

    public int getFeedbackRateForJun() {
        return feedbackRateForJun;
    }

    public void setFeedbackRateForNormal(int feedbackRateForNormal) {
        this.feedbackRateForNormal = feedbackRateForNormal;
    }

    public int getFeedbackRateForNormal() {
        return feedbackRateForNormal;
    }

    public void setFeedbackRateOffline(int feedbackRateOffline) {
        this.feedbackRateOffline = feedbackRateOffline;
    }

    public int getFeedbackRateOffline() {
        return feedbackRateOffline;
    }

    public void setFeedbackRateOnline(int feedbackRateOnline) {
        this.feedbackRateOnline = feedbackRateOnline;
    }

    public int getFeedbackRateOnline() {
        return feedbackRateOnline;
    }

    public void setHotNumber(int hotNumber) {
        this.hotNumber = hotNumber;
    }

    public int getHotNumber() {
        return hotNumber;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIzBjShuangyong(String izBjShuangyong) {
        this.izBjShuangyong = izBjShuangyong;
    }

    public String getIzBjShuangyong() {
        return izBjShuangyong;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public boolean getLogged() {
        return logged;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantLicenseUrl(String merchantLicenseUrl) {
        this.merchantLicenseUrl = merchantLicenseUrl;
    }

    public String getMerchantLicenseUrl() {
        return merchantLicenseUrl;
    }

    public void setMerchantMarket(int merchantMarket) {
        this.merchantMarket = merchantMarket;
    }

    public int getMerchantMarket() {
        return merchantMarket;
    }

    public void setMerchantMarketName(String merchantMarketName) {
        this.merchantMarketName = merchantMarketName;
    }

    public String getMerchantMarketName() {
        return merchantMarketName;
    }

    public void setMerchantMarketType(int merchantMarketType) {
        this.merchantMarketType = merchantMarketType;
    }

    public int getMerchantMarketType() {
        return merchantMarketType;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantScore(int merchantScore) {
        this.merchantScore = merchantScore;
    }

    public int getMerchantScore() {
        return merchantScore;
    }

    public void setMerchantSubId(String merchantSubId) {
        this.merchantSubId = merchantSubId;
    }

    public String getMerchantSubId() {
        return merchantSubId;
    }

    public void setMerchantTypeCode(String merchantTypeCode) {
        this.merchantTypeCode = merchantTypeCode;
    }

    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setOfflinePayeeSwitch(int offlinePayeeSwitch) {
        this.offlinePayeeSwitch = offlinePayeeSwitch;
    }

    public int getOfflinePayeeSwitch() {
        return offlinePayeeSwitch;
    }

    public void setOfflinePrivilegeSwitch(int offlinePrivilegeSwitch) {
        this.offlinePrivilegeSwitch = offlinePrivilegeSwitch;
    }

    public int getOfflinePrivilegeSwitch() {
        return offlinePrivilegeSwitch;
    }

    public void setOnlinePayeeSwitch(int onlinePayeeSwitch) {
        this.onlinePayeeSwitch = onlinePayeeSwitch;
    }

    public int getOnlinePayeeSwitch() {
        return onlinePayeeSwitch;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenUnionPay(int openUnionPay) {
        this.openUnionPay = openUnionPay;
    }

    public int getOpenUnionPay() {
        return openUnionPay;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * Stores the reference as given, null included, so later changes to the passed list are
     * visible through getPhotoURL.
     */
    public void setPhotoURL(List<String> photoURL) {
        this.photoURL = photoURL;
    }

    public List<String> getPhotoURL() {
        return photoURL;
    }

    public void setPlatServiceRateOffline(int platServiceRateOffline) {
        this.platServiceRateOffline = platServiceRateOffline;
    }

    public int getPlatServiceRateOffline() {
        return platServiceRateOffline;
    }

    public void setPlatServiceRateOnline(int platServiceRateOnline) {
        this.platServiceRateOnline = platServiceRateOnline;
    }

    public int getPlatServiceRateOnline() {
        return platServiceRateOnline;
    }

    public void setPrivilegeType(int privilegeType) {
        this.privilegeType = privilegeType;
    }

    public int getPrivilegeType() {
        return privilegeType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setReceiveMoneyQrImgUrl(String receiveMoneyQrImgUrl) {
        this.receiveMoneyQrImgUrl = receiveMoneyQrImgUrl;
    }

    public String getReceiveMoneyQrImgUrl() {
        return receiveMoneyQrImgUrl;
    }

    public void setReservePhoneNo(String reservePhoneNo) {
        this.reservePhoneNo = reservePhoneNo;
    }

    public String getReservePhoneNo() {
        return reservePhoneNo;
    }

    // 酒店 房间列表对象
    public void setRoomList(List<HotelRoomBean> roomList) {
        // Keeps the caller's list object itself; an empty list and null are both accepted and stay
        // distinct.
        this.roomList = roomList;
    }
    // 酒店 房间列表对象
    public List<HotelRoomBean> getRoomList() {
        // Returns the stored list itself, possibly null, so iterating it without a null check
        // throws NullPointerException when no rooms were set.
        return roomList;
    }

    public void setSamePaymentCode(int samePaymentCode) {
        this.samePaymentCode = samePaymentCode;
    }

    public int getSamePaymentCode() {
        return samePaymentCode;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopDes(String shopDes) {
        this.shopDes = shopDes;
    }

    public String getShopDes() {
        return shopDes;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setWorkingInterval(String workingInterval) {
        this.workingInterval = workingInterval;
    }

    public String getWorkingInterval() {
        return workingInterval;
    }

}
