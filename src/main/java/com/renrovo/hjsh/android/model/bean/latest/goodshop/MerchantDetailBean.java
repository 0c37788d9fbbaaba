/*
 * Describes one merchant as a single mutable Serializable bean. It holds shop contact details and
 * working hours, a position as lat/lng text, images, scores, rates and switch settings. It also
 * holds lists of offers in static nested bean types (coupons, images, cash coupons, group coupons,
 * full-reduction entries), next to lists of EvaluateItemsBean and VoucherRecommendBean. Each
 * accessor reads or writes one field directly with no validation, so the object carries only what
 * was put into it. Fields and accessors are interleaved in no fixed order; Java lets a method use
 * a field declared further down, so that order has no effect on behaviour.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import com.renrovo.hjsh.android.model.bean.sy.EvaluateItemsBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and data serialized with the earlier structure
 * then fails to deserialize.
 */
public class MerchantDetailBean implements Serializable {

    /**
     * Shop address, description, phone and working interval are free text, stored exactly as given
     * and never parsed or checked.
     */
    private String shopAddress;
    private String shopDes;
    private String shopTel;
    private String workingInterval;

    /**
     * merchantScore is a String rather than a number, so sorting or comparing scores requires
     * parsing; it stays null when never set.
     */
    private String merchantScore;
    /**
     * Like every list field here, the setter stores the caller's list reference as is. Later
     * changes to that list show through the getter, and null is kept as null rather than turned
     * into an empty list.
     */
    private List<EvaluateItemsBean> evaluateItems;

    public String getDiscountPromiseImg() {
        return discountPromiseImg;
    }

    public void setDiscountPromiseImg(String discountPromiseImg) {
        this.discountPromiseImg = discountPromiseImg;
    }

    public String getSincerityPromiseImg() {
        return sincerityPromiseImg;
    }

    public void setSincerityPromiseImg(String sincerityPromiseImg) {
        this.sincerityPromiseImg = sincerityPromiseImg;
    }

    public List<EvaluateItemsBean> getEvaluateItems() {
        return evaluateItems;
    }

    public void setEvaluateItems(List<EvaluateItemsBean> evaluateItems) {
        this.evaluateItems = evaluateItems;
    }

    public String getMerchantScore() {
        return merchantScore;
    }

    public void setMerchantScore(String merchantScore) {
        this.merchantScore = merchantScore;
    }

    /**
     * This accessor pair follows the JavaBeans boolean form, so bean introspection sees a property
     * named cut while the field keeps the name isCut. A tool that maps fields by their names sees
     * isCut instead.
     */
    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    /**
     * The vouchers list is declared further down, after these accessors; the getter and setter
     * touch the same field as any other access to vouchers.
     */
    public List<VoucherRecommendBean> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VoucherRecommendBean> vouchers) {
        this.vouchers = vouchers;
    }

    private boolean isCut;
    private String subUrl;
    private List<CouponsBean> coupons;
    private List<ImgsBean> imgs;
    private List<VoucherRecommendBean> vouchers;

    /**
     * Same naming split as isCut: bean introspection sees a property named onlinePay, backed by
     * the field isOnlinePay.
     */
    public boolean isOnlinePay() {
        return isOnlinePay;
    }

    public void setOnlinePay(boolean onlinePay) {
        isOnlinePay = onlinePay;
    }

    private boolean isOnlinePay;
    /**
     * cutRate is text, while cutSwitch, huijunDiscount and huiminDiscount are primitive ints that
     * read 0 when unset. An unset switch therefore cannot be told apart from a switch set to 0.
     */
    private String cutRate;
    private int cutSwitch;
    private int huijunDiscount;

    public String getCutRate() {
        return cutRate;
    }

    public void setCutRate(String cutRate) {
        this.cutRate = cutRate;
    }

    public int getCutSwitch() {
        return cutSwitch;
    }

    public int getHuijunDiscount() {
        return huijunDiscount;
    }

    public void setHuijunDiscount(int huijunDiscount) {
        this.huijunDiscount = huijunDiscount;
    }

    public int getHuiminDiscount() {
        return huiminDiscount;
    }

    public void setHuiminDiscount(int huiminDiscount) {
        this.huiminDiscount = huiminDiscount;
    }

    private int huiminDiscount;

    /**
     * Setter for cutSwitch, placed apart from its getter higher up; both read and write the same
     * field.
     */
    public void setCutSwitch(int cutSwitch) {
        this.cutSwitch = cutSwitch;
    }

    public List<String> getCutList() {
        return cutList;
    }

    public void setCutList(List<String> cutList) {
        this.cutList = cutList;
    }

    /**
     * cutList holds plain strings with no further structure; the bean neither sorts nor
     * deduplicates them.
     */
    private List<String> cutList;
    private String merOrderNum;

    public String getMerOrderNum() {
        return merOrderNum;
    }

    public void setMerOrderNum(String merOrderNum) {
        this.merOrderNum = merOrderNum;
    }

    public List<CashCouponBean> getCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(List<CashCouponBean> cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public List<GroupCouponBean> getGroupCoupon() {
        return groupCoupon;
    }

    public void setGroupCoupon(List<GroupCouponBean> groupCoupon) {
        this.groupCoupon = groupCoupon;
    }

    public List<FullReductionBean> getFullReduction() {
        return fullReduction;
    }

    public void setFullReduction(List<FullReductionBean> fullReduction) {
        this.fullReduction = fullReduction;
    }

    /**
     * cashCoupon and groupCoupon use two distinct nested types with identical fields. Their lists
     * cannot be assigned to each other, so code that treats both alike has to handle each type
     * separately.
     */
    private List<CashCouponBean> cashCoupon;
    private List<GroupCouponBean> groupCoupon;
    private List<FullReductionBean> fullReduction;
    /**
     * discountRate, both payee switches, the privilege switch and privilegeType are all Strings. A
     * switch holds whatever text was set, not a boolean, and any on/off reading depends on
     * comparing that text.
     */
    private String discountRate;
    private String onlinePayeeSwitch;
    private String privilegeType;
    private String discountPromiseImg; // 优惠承诺书图片链接
    private String sincerityPromiseImg; // 诚信承诺书图片链接

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Offline payee switch accessors sit before their field; like the online switch, they pass the
     * text through unchanged.
     */
    public String getOfflinePayeeSwitch() {
        return offlinePayeeSwitch;
    }

    public void setOfflinePayeeSwitch(String offlinePayeeSwitch) {
        this.offlinePayeeSwitch = offlinePayeeSwitch;
    }


    public String getOfflinePrivilegeSwitch() {
        return offlinePrivilegeSwitch;
    }

    public void setOfflinePrivilegeSwitch(String offlinePrivilegeSwitch) {
        this.offlinePrivilegeSwitch = offlinePrivilegeSwitch;
    }

    private String offlinePayeeSwitch;
    private String offlinePrivilegeSwitch;
    /**
     * Coordinates are kept as text in lat and lng, so any distance calculation must parse both
     * first; each is null if never set.
     */
    private String lat;

    public String getOnlinePayeeSwitch() {
        return onlinePayeeSwitch;
    }

    public void setOnlinePayeeSwitch(String onlinePayeeSwitch) {
        this.onlinePayeeSwitch = onlinePayeeSwitch;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    private String lng;

    /**
     * coverImgUrl and listImgUrl are separate image links, each set and read independently;
     * neither is filled from the imgs list.
     */
    private String coverImgUrl;
    /**
     * feedbackRate is a primitive double that reads 0.0 when unset. The online and offline
     * feedback rates further down are Strings, stored separately, and nothing here keeps them in
     * step with this value.
     */
    private double feedbackRate;
    private boolean haveUnionPay;

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    private String listImgUrl;
    /**
     * distance is text held as given; this class never computes it from lat and lng.
     */
    private String distance;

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

    /**
     * The feedback and platform service rates come in online and offline pairs of Strings. For
     * example, setting feedbackRateOnline leaves feedbackRateOffline and feedbackRate unchanged.
     */
    private String feedbackRateOffline;
    private String feedbackRateOnline;
    private String platServiceRateOffline;
    private String platServiceRateOnline;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(double feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public boolean isHaveUnionPay() {
        return haveUnionPay;
    }

    public void setHaveUnionPay(boolean haveUnionPay) {
        this.haveUnionPay = haveUnionPay;
    }

    public String getHotNumber() {
        return hotNumber;
    }

    public void setHotNumber(String hotNumber) {
        this.hotNumber = hotNumber;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }

    public void setMerchantTypeCode(String merchantTypeCode) {
        this.merchantTypeCode = merchantTypeCode;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    /**
     * merchantTypeCode and merchantTypeName are independent fields, so the bean does not check
     * that a name matches its code; hotNumber is plain text.
     */
    private String hotNumber;
    private String merchantId;
    private String merchantName;
    private String merchantTypeCode;
    private String merchantTypeName;

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopDes() {
        return shopDes;
    }

    public void setShopDes(String shopDes) {
        this.shopDes = shopDes;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public String getWorkingInterval() {
        return workingInterval;
    }

    public void setWorkingInterval(String workingInterval) {
        this.workingInterval = workingInterval;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Static nested, so a CouponsBean can be created and serialized without a MerchantDetailBean
     * instance and holds no reference to one.
     */
    public static class CouponsBean implements Serializable {

        private String code;
        private String content;
        /**
         * expireDays, expireEnd, expireStart, expireType and kind are primitive ints, so a missing
         * value reads as 0. kindDes and timeDes are separate text fields that the bean does not
         * derive from those numbers.
         */
        private int expireDays;
        private int expireEnd;
        private int expireStart;
        private int expireType;
        private String imgUrl;
        private int kind;
        private String kindDes;
        private String timeDes;
        private String title;

        public String getForJun() {
            return forJun;
        }

        public void setForJun(String forJun) {
            this.forJun = forJun;
        }

        /**
         * forJun is a String, not a boolean, so any yes/no reading of it depends on the exact text
         * set.
         */
        private String forJun;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getExpireDays() {
            return expireDays;
        }

        public void setExpireDays(int expireDays) {
            this.expireDays = expireDays;
        }

        public int getExpireEnd() {
            return expireEnd;
        }

        public void setExpireEnd(int expireEnd) {
            this.expireEnd = expireEnd;
        }

        public int getExpireStart() {
            return expireStart;
        }

        public void setExpireStart(int expireStart) {
            this.expireStart = expireStart;
        }

        public int getExpireType() {
            return expireType;
        }

        public void setExpireType(int expireType) {
            this.expireType = expireType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public String getKindDes() {
            return kindDes;
        }

        public void setKindDes(String kindDes) {
            this.kindDes = kindDes;
        }

        public String getTimeDes() {
            return timeDes;
        }

        public void setTimeDes(String timeDes) {
            this.timeDes = timeDes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested image record. Its merchantId is stored apart from the enclosing merchant's id,
     * and nothing here checks that the two match.
     */
    public static class ImgsBean implements Serializable {

        /**
         * createTime and updateTime are primitive ints and read 0 when unset.
         */
        private int createTime;
        private String imgDes;
        /**
         * imgSort is a double, but the bean never sorts the imgs list by it, so the list stays in
         * whatever order it was set in.
         */
        private double imgSort;
        private String imgTitle;
        private String imgUrl;
        private String merchantId;
        private int updateTime;

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getImgDes() {
            return imgDes;
        }

        public void setImgDes(String imgDes) {
            this.imgDes = imgDes;
        }

        public double getImgSort() {
            return imgSort;
        }

        public void setImgSort(double imgSort) {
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

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Static nested voucher record with the same shape as GroupCouponBean; its counts are
     * primitive ints that default to 0.
     */
    public static class CashCouponBean implements Serializable{

        private String forJun;
        /**
         * The four counts are set independently, and the bean keeps no relation between them. For
         * example, soldNum 10 with checkedNum 3, notCheckedNum 2 and refundNum 1 is stored exactly
         * as given, even though 3 + 2 + 1 is not 10.
         */
        private int checkedNum;
        private String grouponImg;
        private String merchantId;
        private int notCheckedNum;
        /**
         * Prices are Strings, so comparing originalPrice with payPrice, for example to show a
         * saving, needs both parsed first; each is null until set.
         */
        private String originalPrice;
        private String payPrice;
        private int refundNum;
        private int soldNum;
        private String voucherCode;
        private String voucherName;
        /**
         * voucherStatus and voucherType are primitive ints, so an unset status reads as 0.
         */
        private int voucherStatus;
        private int voucherType;

        public String getForJun() {
            return forJun;
        }

        public void setForJun(String forJun) {
            this.forJun = forJun;
        }

        public int getCheckedNum() {
            return checkedNum;
        }

        public void setCheckedNum(int checkedNum) {
            this.checkedNum = checkedNum;
        }

        public String getGrouponImg() {
            return grouponImg;
        }

        public void setGrouponImg(String grouponImg) {
            this.grouponImg = grouponImg;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public int getNotCheckedNum() {
            return notCheckedNum;
        }

        public void setNotCheckedNum(int notCheckedNum) {
            this.notCheckedNum = notCheckedNum;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public int getVoucherStatus() {
            return voucherStatus;
        }

        public void setVoucherStatus(int voucherStatus) {
            this.voucherStatus = voucherStatus;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }
    }

    /**
     * Same fields and accessors as CashCouponBean but a separate type, so changing one class
     * leaves the other as it was.
     */
    public static class GroupCouponBean implements Serializable{

        private String forJun;
        private int checkedNum;
        private String grouponImg;
        private String merchantId;
        private int notCheckedNum;
        private String originalPrice;
        private String payPrice;
        /**
         * The counts behave as in CashCouponBean: independent primitive ints with no relation kept
         * between them.
         */
        private int refundNum;
        private int soldNum;
        private String voucherCode;
        private String voucherName;
        private int voucherStatus;
        private int voucherType;

        public String getForJun() {
            return forJun;
        }

        public void setForJun(String forJun) {
            this.forJun = forJun;
        }

        public int getCheckedNum() {
            return checkedNum;
        }

        public void setCheckedNum(int checkedNum) {
            this.checkedNum = checkedNum;
        }

        public String getGrouponImg() {
            return grouponImg;
        }

        public void setGrouponImg(String grouponImg) {
            this.grouponImg = grouponImg;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public int getNotCheckedNum() {
            return notCheckedNum;
        }

        public void setNotCheckedNum(int notCheckedNum) {
            this.notCheckedNum = notCheckedNum;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public int getVoucherStatus() {
            return voucherStatus;
        }

        public void setVoucherStatus(int voucherStatus) {
            this.voucherStatus = voucherStatus;
        }

        public int getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(int voucherType) {
            this.voucherType = voucherType;
        }
    }

    /**
     * Static nested record whose fillValue and reduceValue are Strings stored as set.
     * fullReductionDes is separate text that the bean does not build from those two values.
     */
    public static class FullReductionBean implements Serializable{

        private String fillValue;
        private String fullReductionDes;
        private String merchantId;
        /**
         * recordTime is a primitive int here, while FamilyNoListBean keeps its recordTime as a
         * String.
         */
        private int recordTime;
        private String reduceValue;

        public String getFillValue() {
            return fillValue;
        }

        public void setFillValue(String fillValue) {
            this.fillValue = fillValue;
        }

        public String getFullReductionDes() {
            return fullReductionDes;
        }

        public void setFullReductionDes(String fullReductionDes) {
            this.fullReductionDes = fullReductionDes;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public int getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(int recordTime) {
            this.recordTime = recordTime;
        }

        public String getReduceValue() {
            return reduceValue;
        }

        public void setReduceValue(String reduceValue) {
            this.reduceValue = reduceValue;
        }
    }
}
