/*
 * Groups the content of one home sub-page: a banner, a type name, and three separate lists of
 * courses, goods and merchant vouchers, each set and returned as a whole. The lists are stored and
 * handed back by reference, so a caller that edits a returned list changes the bean's content too.
 * GoodsBean, nested here, describes one goods entry with text prices, int counters and boolean
 * flags. Nothing ties the lists together or checks them, and any of them is null when never set.
 */
package com.renrovo.hjsh.android.model.bean.sy;

import com.renrovo.hjsh.android.model.bean.home.TopImgBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;

import java.io.Serializable;
import java.util.List;

public class HomeSubPageDataBean implements Serializable {

    /**
     * Serializing this bean succeeds only if the object held here is itself serializable, since
     * Java serialization walks every non-transient field.
     */
    private TopImgBean banner;
    private String typeName;
    /**
     * Null until set; setCourseList keeps the caller's list itself rather than a copy, so later
     * changes to that list show through getCourseList.
     */
    private List<CourseListbean> courseList;
    private List<GoodsBean> goods;
    /**
     * The same rule as for banner applies: serialization needs the list implementation and each
     * VoucherRecommendBean in it to be serializable.
     */
    private List<VoucherRecommendBean> merVouchers;

    public TopImgBean getBanner() {
        return banner;
    }

    public void setBanner(TopImgBean banner) {
        this.banner = banner;
    }

    public List<CourseListbean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListbean> courseList) {
        this.courseList = courseList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<VoucherRecommendBean> getMerVouchers() {
        return merVouchers;
    }

    public void setMerVouchers(List<VoucherRecommendBean> merVouchers) {
        this.merVouchers = merVouchers;
    }

    /**
     * Declared static, so a GoodsBean holds no reference to an enclosing HomeSubPageDataBean and
     * can be created, kept and serialized on its own.
     */
    public static class GoodsBean implements Serializable {

        private String aid;
        private String goodsId;
        private String goodsName;
        /**
         * All four prices are separate Strings and none is computed from another, so setting
         * salePrice to "9.9" leaves junPrice, marketPrice and normalPrice as they were.
         */
        private String junPrice;
        private String marketPrice;
        private String normalPrice;
        private String remark;
        private String salePrice;
        private String goodsThumbnailUrl;
        /**
         * int fields start at 0 and boolean fields at false, so an entry that never had these set
         * cannot be told apart from one explicitly set to 0 or false.
         */
        private int available;
        private int goodsType;
        private int onlyForJun;
        /**
         * Flags are kept as given, with no copy; the getter returns null, not an empty list, when
         * nothing was set.
         */
        private List<String> flags;
        /**
         * Typed Object, so any value fits here; serializing a GoodsBean fails with
         * NotSerializableException if the stored object is not serializable.
         */
        private Object banner;
        private boolean adFlag;
        private String brandCode;
        private String kid;
        private int saleCount;
        private String userReturn;
        private boolean valid;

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

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
            this.goodsThumbnailUrl = goodsThumbnailUrl;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getOnlyForJun() {
            return onlyForJun;
        }

        public void setOnlyForJun(int onlyForJun) {
            this.onlyForJun = onlyForJun;
        }

        public List<String> getFlags() {
            return flags;
        }

        public void setFlags(List<String> flags) {
            this.flags = flags;
        }

        public Object getBanner() {
            return banner;
        }

        public void setBanner(Object banner) {
            this.banner = banner;
        }

        public boolean isAdFlag() {
            return adFlag;
        }

        public void setAdFlag(boolean adFlag) {
            this.adFlag = adFlag;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public String getUserReturn() {
            return userReturn;
        }

        public void setUserReturn(String userReturn) {
            this.userReturn = userReturn;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
