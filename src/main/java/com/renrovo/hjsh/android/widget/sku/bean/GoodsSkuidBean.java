/*
 * Holds a product's SKU data in two lists with no logic of its own: combs, where each entry
 * carries one combination's ids, names, prices, stock, sales and validity values, and skuOptions,
 * where each entry is an attribute kind with its list of selectable values. Every member is a
 * field with a plain getter and setter, so nothing here checks, copies or links the two lists. Any
 * matching between a comb and the option values it stands for must be done by the code that reads
 * this bean. Unset fields keep Java defaults: null for Strings and lists, 0 for ints, false for
 * booleans.
 */
package com.renrovo.hjsh.android.widget.sku.bean;

import java.util.List;

public class GoodsSkuidBean {


    /**
     * Null until setCombs is called; the getter hands back this same list, so changes made through
     * it change the bean.
     */
    private List<CombsBean> combs;
    /**
     * Shared the same way as combs; nothing ties the order or size of this list to combs.
     */
    private List<SkuOptionsBean> skuOptions;

    public List<CombsBean> getCombs() {
        return combs;
    }

    public void setCombs(List<CombsBean> combs) {
        this.combs = combs;
    }

    public List<SkuOptionsBean> getSkuOptions() {
        return skuOptions;
    }

    public void setSkuOptions(List<SkuOptionsBean> skuOptions) {
        this.skuOptions = skuOptions;
    }

    /**
     * One entry of combs; its fields are independent values and none is derived from another in
     * this class.
     */
    public static class CombsBean {
        private String actId;
        private int available;
        private String brandCode;
        /**
         * Kept as a single String; this class does not split it or check it against the option
         * values in skuOptions.
         */
        private String comb;
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        /**
         * invalidTime and validTime are plain ints with no unit or ordering enforced here; both
         * default to 0.
         */
        private int invalidTime;
        /**
         * All three prices are Strings, so any comparison or arithmetic needs parsing first, and
         * an unset price is null rather than zero.
         */
        private String junPrice;
        private String marketPrice;
        private String normalPrice;
        /**
         * An int rather than a boolean, so readers compare it to numbers; unset it is 0.
         */
        private int onlyForJun;
        private String remark;
        private int saleCount;
        private String skuDesc;
        /**
         * Numeric id, unlike goodsId and actId which are Strings; an unset id reads as 0, which
         * cannot be told apart here from a real 0.
         */
        private int skuId;
        /**
         * No check keeps stockCount, saleCount or available non-negative or consistent with each
         * other.
         */
        private int stockCount;
        private String supplyChannel;
        /**
         * Set independently of the time fields and stock; nothing here recomputes it when they
         * change.
         */
        private boolean valid;
        private int validTime;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getComb() {
            return comb;
        }

        public void setComb(String comb) {
            this.comb = comb;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
            this.goodsThumbnailUrl = goodsThumbnailUrl;
        }

        public int getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(int invalidTime) {
            this.invalidTime = invalidTime;
        }

        public String getJunPrice() {
            return junPrice;
        }

        public void setJunPrice(String junPrice) {
            this.junPrice = junPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getNormalPrice() {
            return normalPrice;
        }

        public void setNormalPrice(String normalPrice) {
            this.normalPrice = normalPrice;
        }

        public int getOnlyForJun() {
            return onlyForJun;
        }

        public void setOnlyForJun(int onlyForJun) {
            this.onlyForJun = onlyForJun;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public String getSkuDesc() {
            return skuDesc;
        }

        public void setSkuDesc(String skuDesc) {
            this.skuDesc = skuDesc;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public String getSupplyChannel() {
            return supplyChannel;
        }

        public void setSupplyChannel(String supplyChannel) {
            this.supplyChannel = supplyChannel;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public int getValidTime() {
            return validTime;
        }

        public void setValidTime(int validTime) {
            this.validTime = validTime;
        }
    }

    /**
     * One attribute kind for the goods, identified by skuKindCode and labelled by skuKindName,
     * with its allowed values in skuKindValues.
     */
    public static class SkuOptionsBean {
        private String goodsId;
        private String skuKindCode;
        private String skuKindName;
        /**
         * Null until set; each value repeats goodsId and skuKindCode, and nothing keeps those
         * copies equal to this kind's own fields.
         */
        private List<SkuKindValuesBean> skuKindValues;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuKindCode() {
            return skuKindCode;
        }

        public void setSkuKindCode(String skuKindCode) {
            this.skuKindCode = skuKindCode;
        }

        public String getSkuKindName() {
            return skuKindName;
        }

        public void setSkuKindName(String skuKindName) {
            this.skuKindName = skuKindName;
        }

        public List<SkuKindValuesBean> getSkuKindValues() {
            return skuKindValues;
        }

        public void setSkuKindValues(List<SkuKindValuesBean> skuKindValues) {
            this.skuKindValues = skuKindValues;
        }

        /**
         * One selectable value of a kind: skuValue and skuName plus an optional image in
         * defaultKindImg.
         */
        public static class SkuKindValuesBean {
            private String defaultKindImg;
            /**
             * defaultSkuValue (int) and defaultValue (boolean) are separate fields; no code here
             * keeps them in agreement, so a reader must pick which one to trust.
             */
            private int defaultSkuValue;
            private boolean defaultValue;
            private String goodsId;
            private String skuKindCode;
            private String skuName;
            private String skuValue;

            public String getDefaultKindImg() {
                return defaultKindImg;
            }

            public void setDefaultKindImg(String defaultKindImg) {
                this.defaultKindImg = defaultKindImg;
            }

            public int getDefaultSkuValue() {
                return defaultSkuValue;
            }

            public void setDefaultSkuValue(int defaultSkuValue) {
                this.defaultSkuValue = defaultSkuValue;
            }

            public boolean isDefaultValue() {
                return defaultValue;
            }

            public void setDefaultValue(boolean defaultValue) {
                this.defaultValue = defaultValue;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getSkuKindCode() {
                return skuKindCode;
            }

            public void setSkuKindCode(String skuKindCode) {
                this.skuKindCode = skuKindCode;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuValue() {
                return skuValue;
            }

            public void setSkuValue(String skuValue) {
                this.skuValue = skuValue;
            }
        }
    }
}
