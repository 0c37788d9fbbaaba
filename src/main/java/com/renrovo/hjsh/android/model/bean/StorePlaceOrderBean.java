/*
 * Carries the order a web page submits through the goodPay bridge call, wrapped in a single params
 * object that holds the item, the buyer's identity, the delivery address and the payment choice.
 * Every params field is a String, so Gson stores numbers as their text and leaves absent members
 * null. Nothing here validates or converts a value; code that copies them into the request has to
 * handle nulls and parse the text itself.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * JSON of the goodPay bridge call; its params fill a StorePlaceOrderRequest.
 */
public class StorePlaceOrderBean implements Serializable {

    /**
     * Null when the JSON has no params member, so a caller must check it before reading any field.
     */
    private ParamsBean params;

    /**
     * Returns the held instance, not a copy, so changes made through it show in this bean.
     */
    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * payType "native.h5" pays through WeChat, others through UnionPay; payProvider "ali" picks Alipay.
     */
    public static class ParamsBean implements Serializable {
        /**
         * A quantity sent as the JSON number 2 reaches number as the String "2"; no field here is
         * parsed.
         */
        private String goodsId;
        private String skuId;
        private String number;
        private String receiver;
        /**
         * realName and idCardNo are separate from receiver and phone; nothing here requires them
         * to match or to be present.
         */
        private String realName;
        private String idCardNo;
        private String phone;
        /**
         * Province, city and area each come as a code and a name, copied as sent; nothing keeps a
         * code in step with its name.
         */
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String detailAddress;
        /**
         * payType and payProvider are independent strings; nothing here rejects a combination that
         * the rule on ParamsBean does not name.
         */
        private String payType;
        private String payProvider;
        /**
         * Held as text like the quantity, whether the page sends a string or a number.
         */
        private String balanceOffset;//余额抵扣

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayProvider() {
            return payProvider;
        }

        public void setPayProvider(String payProvider) {
            this.payProvider = payProvider;
        }

        public String getBalanceOffset() {
            return balanceOffset;
        }

        public void setBalanceOffset(String balanceOffset) {
            this.balanceOffset = balanceOffset;
        }
    }
}
