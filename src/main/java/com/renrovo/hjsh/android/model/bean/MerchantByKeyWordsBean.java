/*
 * Holds one merchant search result as a Serializable bean of six Strings: brand merchant code,
 * distance, id, name, type name and shop address, each with a plain getter and setter.
 */
package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

public class MerchantByKeyWordsBean implements Serializable {

    /**
     * brandMerchantCode and merchantId are independent fields; nothing ties one to the other.
     */
    private String brandMerchantCode;
    /**
     * distance is text with no unit or numeric type, so sorting results by it needs parsing first;
     * as text, "12" sorts before "9".
     */
    private String distance;
    private String merchantId;
    private String merchantName;
    private String merchantTypeName;
    private String shopAddress;

    public String getBrandMerchantCode() {
        return brandMerchantCode;
    }

    public void setBrandMerchantCode(String brandMerchantCode) {
        this.brandMerchantCode = brandMerchantCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }
}
