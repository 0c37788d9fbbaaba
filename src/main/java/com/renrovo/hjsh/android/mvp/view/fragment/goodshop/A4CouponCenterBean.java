/*
 * Holds one coupon-center entry as strings plus one boolean flag. The three-argument constructor
 * fills only amount, discount and description, which are the fields A4CouponCenterAdapter reads.
 * The long constructor fills all eleven fields. Those three fields have getters but no setters, so
 * they are fixed once built, while the other eight can be changed later through their setters.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

//优惠券中心
public class A4CouponCenterBean
{
    private String amount;

    private String discount;

    private String description;

    private String fullValue;

    private String cutValue;

    private String kindDesc;

    private String replaceValue;

    private String discountValue;

    private boolean isAssign;

    private String kind;

    private String merchantName;


    /**
     * Argument order matters: every parameter is a String except the ninth, isAssign, so swapped
     * string arguments still compile.
     */
    public A4CouponCenterBean(String amount, String discount, String description, String fullValue, String cutValue, String kindDesc, String replaceValue, String discountValue, boolean isAssign, String kind, String merchantName) {
        this.amount = amount;
        this.discount = discount;
        this.description = description;
        this.fullValue = fullValue;
        this.cutValue = cutValue;
        this.kindDesc = kindDesc;
        this.replaceValue = replaceValue;
        this.discountValue = discountValue;
        this.isAssign = isAssign;
        this.kind = kind;
        this.merchantName = merchantName;
    }

    /**
     * The eight other fields keep Java defaults: null for the strings and false for isAssign.
     */
    public A4CouponCenterBean(String amount, String discount, String description) {
        this.amount = amount;
        this.discount = discount;
        this.description = description;
    }

    public String getAmount(){
        return amount;
    }

    public String getDiscount(){
        return discount;
    }

    public String getDescription(){
        return description;
    }

    public String getFullValue() {
        return fullValue;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public String getCutValue() {
        return cutValue;
    }

    public void setCutValue(String cutValue) {
        this.cutValue = cutValue;
    }

    public String getKindDesc() {
        return kindDesc;
    }

    public void setKindDesc(String kindDesc) {
        this.kindDesc = kindDesc;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * The flag is read through getIsAssign and written through setAssign.
     */
    public boolean getIsAssign() {
        return isAssign;
    }

    public void setAssign(boolean assign) {
        isAssign = assign;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
