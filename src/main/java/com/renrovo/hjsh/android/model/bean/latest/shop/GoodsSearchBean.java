/*
 * Models a goods search reply: three filter lists for brands, categories and sort options, plus
 * one page of result items under data. Each filter entry pairs an identifying string with a label
 * and carries a boolean click flag, which is false unless the JSON or setClick sets it. The
 * getters return the stored lists themselves, so a screen that flips click on an element changes
 * this bean in place. The result page holds a hasMore flag and the items, each with goods fields,
 * an optional banner and an adFlag.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;
import java.util.List;

public class GoodsSearchBean implements Serializable {
    /**
     * Any of these lists, and data, stays null when the reply omits it, so iterate only after a
     * null check.
     */
    private List<BrandsBean> brands;
    private List<CategoriesBean> categories;
    private List<SortsBean> sorts;
    /**
     * Wraps the page of hits; the filter lists above sit beside it, not inside it.
     */
    private DataBean data;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortsBean> sorts) {
        this.sorts = sorts;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Brand filter option: brandCode is the key and brandName the text, both raw strings.
     */
    public static class BrandsBean implements Serializable {
        private String brandCode;
        private String brandName;
        /**
         * Selection mark kept on the entry itself; several entries can be true at once, since
         * nothing here clears the others.
         */
        private boolean click;

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * Category filter option with the same shape as BrandsBean: categoryId, categoryName and its
     * own click mark.
     */
    public static class CategoriesBean implements Serializable {
        private String categoryId;
        private String categoryName;
        private boolean click;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * Sort option: name and value are separate strings, and click works the same way as in the
     * filter entries.
     */
    public static class SortsBean implements Serializable {
        private String name;
        private String value;
        private boolean click;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * One page of hits. hasMore is primitive, so a reply without it reads as false, the same as an
     * explicit last page.
     */
    public static class DataBean implements Serializable {
        private boolean hasMore;
        /**
         * Holds only this page's items; the bean keeps no earlier pages.
         */
        private List<ListBean> list;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One hit. marketPrice and salePrice are both strings, so comparing or formatting them
         * needs parsing first, and either may be null.
         */
        public static class ListBean implements Serializable {
            private String aid;
            private BannerBean banner;
            /**
             * List of plain strings; null when absent, so check it before reading its size.
             */
            private List<String> flags;
            private String goodsId;
            private String goodsName;
            private String goodsThumbnailUrl;
            private String kid;
            private String marketPrice;
            private String remark;
            private String salePrice;
            /**
             * Defaults to false, so an item without the field reads as unflagged; banner is a
             * separate field and may be null either way.
             */
            private boolean adFlag;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public BannerBean getBanner() {
                return banner;
            }

            public void setBanner(BannerBean banner) {
                this.banner = banner;
            }

            public List<String> getFlags() {
                return flags;
            }

            public void setFlags(List<String> flags) {
                this.flags = flags;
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

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public boolean isAdFlag() {
                return adFlag;
            }

            public void setAdFlag(boolean adFlag) {
                this.adFlag = adFlag;
            }

            /**
             * Banner of a hit: imgLinkType, scImg and scLink are raw strings, and the bean neither
             * validates a link nor checks imgLinkType against any set of values.
             */
            public static class BannerBean implements Serializable {
                private String imgLinkType;
                private String scImg;
                private String scLink;

                public String getImgLinkType() {
                    return imgLinkType;
                }

                public void setImgLinkType(String imgLinkType) {
                    this.imgLinkType = imgLinkType;
                }

                public String getScImg() {
                    return scImg;
                }

                public void setScImg(String scImg) {
                    this.scImg = scImg;
                }

                public String getScLink() {
                    return scLink;
                }

                public void setScLink(String scLink) {
                    this.scLink = scLink;
                }
            }
        }
    }
}
