/*
 * Holds a limited-time sale block: one remaining-time value for the whole block and the list of
 * goods in it. Each goods item carries its own ids, name, image, price and stock, and there is no
 * time field per item.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Limited-time sale goods and the time left.
 */
public class LimitedTimeSaleBean implements Serializable {
    /**
     * An int, so it reads 0 when unset; this class does not fix its unit.
     */
    private int restTime;
    private List<ModuleGoodsItemListBean> moduleGoodsItemList;

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public List<ModuleGoodsItemListBean> getModuleGoodsItemList() {
        return moduleGoodsItemList;
    }

    public void setModuleGoodsItemList(List<ModuleGoodsItemListBean> moduleGoodsItemList) {
        this.moduleGoodsItemList = moduleGoodsItemList;
    }

    public static class ModuleGoodsItemListBean implements Serializable {
        /**
         * aid, kid and goodsId are three separate String ids, each kept as given.
         */
        private String aid;
        private String kid;
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        /**
         * The price is kept as a String, so it must be parsed before any sum or comparison;
         * comparing as text orders "10" before "9".
         */
        private String salePrice;
        /**
         * An int stock count that reads 0 when unset, so it cannot be told apart from a real count
         * of 0.
         */
        private int actStockCount;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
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

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getActStockCount() {
            return actStockCount;
        }

        public void setActStockCount(int actStockCount) {
            this.actStockCount = actStockCount;
        }
    }
}
