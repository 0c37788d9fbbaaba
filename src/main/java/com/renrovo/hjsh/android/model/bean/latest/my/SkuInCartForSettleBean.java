package com.renrovo.hjsh.android.model.bean.latest.my;

import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import java.io.Serializable;
import java.util.List;

public class SkuInCartForSettleBean implements Serializable {
    private String discountPrice;
    private String discountTotalPrice;
    private String expressFee;
    private String goodsTotalPrice;
    private String payPrice;
    private String selectedVoucherId;
    private String skuCount;
    private String totalGrants;
    private String voucherCount;
    private List<GoodsBean> goods;
    private List<IntegralsBean> integrals;
    private List<VoucherPageBean.ListBean> voucherList;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public void setDiscountTotalPrice(String discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getSelectedVoucherId() {
        return selectedVoucherId;
    }

    public void setSelectedVoucherId(String selectedVoucherId) {
        this.selectedVoucherId = selectedVoucherId;
    }

    public String getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(String skuCount) {
        this.skuCount = skuCount;
    }

    public String getTotalGrants() {
        return totalGrants;
    }

    public void setTotalGrants(String totalGrants) {
        this.totalGrants = totalGrants;
    }

    public String getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(String voucherCount) {
        this.voucherCount = voucherCount;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<IntegralsBean> getIntegrals() {
        return integrals;
    }

    public void setIntegrals(List<IntegralsBean> integrals) {
        this.integrals = integrals;
    }

    public List<VoucherPageBean.ListBean> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherPageBean.ListBean> voucherList) {
        this.voucherList = voucherList;
    }

    public static class GoodsBean implements Serializable {
        private String coverImgUrl;
        private String goodsName;
        private String grants;
        private String itemNum;
        private String price;
        private String remark;
        private String skuId;
        private String skuValue;
        private String totalPrice;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGrants() {
            return grants;
        }

        public void setGrants(String grants) {
            this.grants = grants;
        }

        public String getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuValue() {
            return skuValue;
        }

        public void setSkuValue(String skuValue) {
            this.skuValue = skuValue;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    public static class IntegralsBean implements Serializable {
        private String integral;
        private String name;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
