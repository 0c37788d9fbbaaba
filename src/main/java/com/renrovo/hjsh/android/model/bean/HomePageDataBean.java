package com.renrovo.hjsh.android.model.bean;

import java.io.Serializable;

/**
 * Home page data of an older version; only its nested YouListBean (recommended goods) is read.
 */
public class HomePageDataBean implements Serializable {

    public static class YouListBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String coverImgUrl;
        private String price;
        private String grants;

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

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGrants() {
            return grants;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }
    }
}
