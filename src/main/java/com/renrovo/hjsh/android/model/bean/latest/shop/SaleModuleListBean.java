/*
 * Represents one mall-home sale module and exposes it to a multi-type list adapter through
 * MultiItemEntity. getItemType is computed from code on each call rather than stored, so a setCode
 * call also changes the view type. Each module also carries a more link, a rest-time string and
 * its goods rows.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One sale module of the mall home; code "M1".."M6" names its layout, and getItemType is that number (0 for any other code).
 */
public class SaleModuleListBean implements Serializable, MultiItemEntity {
    /**
     * Layout key; only the exact strings M1 to M6 map to a nonzero type.
     */
    private String code;
    private String moreUrl;
    /**
     * Kept as the raw string; no parsing happens here.
     */
    private String restTime;
    private List<ModuleGoodsItemListBean> moduleGoodsItemList;

    @Override
    public int getItemType() {
        // The null check must come first or matches would throw; String.matches needs the whole
        // string to fit, so "M3" passes while "M10", "m3" and " M3" fail and fall through to 0.
        if (code != null && code.matches("M[1-6]")) {
            // A digit character minus '0' is its numeric value: for "M4", '4' - '0' gives 4.
            return code.charAt(1) - '0';
        }
        // Zero is shared by null and every unknown code, so such rows cannot be told apart by
        // their type.
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public List<ModuleGoodsItemListBean> getModuleGoodsItemList() {
        return moduleGoodsItemList;
    }

    public void setModuleGoodsItemList(List<ModuleGoodsItemListBean> moduleGoodsItemList) {
        this.moduleGoodsItemList = moduleGoodsItemList;
    }

    /**
     * One goods row inside a module; stock, counts and prices are all strings, so any numeric
     * check must parse them first and cope with null.
     */
    public static class ModuleGoodsItemListBean implements Serializable {
        private String actStockCount;
        private String aid;
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        private String kid;
        private String mark;
        private String marketPrice;
        private String saleCount;
        private String salePrice;
        /**
         * tags may be null when absent; code that loops over it should check first.
         */
        private List<String> tags;
        private String userReturn;

        public String getActStockCount() {
            return actStockCount;
        }

        public void setActStockCount(String actStockCount) {
            this.actStockCount = actStockCount;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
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

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getUserReturn() {
            return userReturn;
        }

        public void setUserReturn(String userReturn) {
            this.userReturn = userReturn;
        }
    }
}
