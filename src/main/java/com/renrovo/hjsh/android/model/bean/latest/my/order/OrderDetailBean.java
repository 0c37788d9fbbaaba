/*
 * Holds the full detail of one order as a tree of Serializable beans: top-level order fields plus
 * three nested parts, a CouponBean, a HuazhuOrderBean with check-in, check-out and room fields,
 * and a StoreOrderBean whose ExpressResultVoBean holds a list of tracking steps. Each part is
 * reached only through the getter on the level above and stays null until set, so callers must
 * check every level before reading into it. Amounts such as pay, pension and voucherDiscount are
 * Strings, while orderStatus and vItemCategory are ints. No method computes or validates anything;
 * each accessor reads or writes one field.
 */
package com.renrovo.hjsh.android.model.bean.latest.my.order;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable because Java serialization walks the whole tree:
 * a non-transient field holding an object that is not serializable makes writeObject throw
 * NotSerializableException, so any nested type added here must implement it too.
 */
public class OrderDetailBean implements Serializable {
    private String commissionOrderId;
    private String commissionOrderRemark;
    private String goodsId;
    /**
     * Text kept apart from the huazhuOrder object; the two are set independently, so either may be
     * present without the other.
     */
    private String huazhuOrderDes;
    private String itemId;
    private String itemName;
    private String itemThumb;
    private String junIntegral;
    private String merchantId;
    /**
     * The channel is held three ways, as code, icon reference and display name; nothing here
     * derives one from another, so each must be set on its own.
     */
    private String orderChannel;
    private String orderChannelIcon32;
    private String orderChannelName;
    /**
     * Numeric status with a separate text form in orderStatusDesc; unset it reads 0, which cannot
     * be told apart from a real code 0. subStatus further down is a String, so compare it with
     * equals.
     */
    private int orderStatus;
    private String orderStatusDesc;
    private String orderTime;
    /**
     * pay and the other amount fields below (pension, redBagMoney, voucherDiscount and the
     * will-prefixed ones) are text, not numbers; parse before arithmetic and expect null for any
     * never set.
     */
    private String pay;
    private String pension;
    private String redBagMoney;
    /**
     * Kept separately from redBagMoney; setting one does not update the other, so the two can
     * disagree.
     */
    private String redBagMoneyDesc;
    private String remark;
    private String subOrderChannel;
    private String subStatus;
    private String voucherDiscount;
    /**
     * The will-prefixed fields are separate from junIntegral and pension above; each pair is set
     * independently and nothing here relates their values.
     */
    private String willJunIntegral;
    private String willPension;
    private String willTotalGrants;
    /**
     * Primitive flags, each false until set, so a flag that was never filled in looks the same as
     * an explicit false.
     */
    private boolean cancelBtn;
    private boolean matchRedBag;
    private boolean showPayFlag;
    /**
     * Unlike the other fields, these five are public, so code can read or write them directly as
     * well as through the accessors below. Both routes touch the same field, but any logic later
     * added to a setter would be skipped by a direct write.
     */
    public String contractAmount;
    public String contractNo;
    public String partyA;
    public String projectName;
    public String signDate;
    /**
     * Nested parts; each stays null unless set, so test for null before calling into it.
     */
    private CouponBean coupon;
    private HuazhuOrderBean huazhuOrder;
    private StoreOrderBean storeOrder;

    public String getCommissionOrderId() {
        return commissionOrderId;
    }

    public void setCommissionOrderId(String commissionOrderId) {
        this.commissionOrderId = commissionOrderId;
    }

    public String getCommissionOrderRemark() {
        return commissionOrderRemark;
    }

    public void setCommissionOrderRemark(String commissionOrderRemark) {
        this.commissionOrderRemark = commissionOrderRemark;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getHuazhuOrderDes() {
        return huazhuOrderDes;
    }

    public void setHuazhuOrderDes(String huazhuOrderDes) {
        this.huazhuOrderDes = huazhuOrderDes;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemThumb() {
        return itemThumb;
    }

    public void setItemThumb(String itemThumb) {
        this.itemThumb = itemThumb;
    }

    public String getJunIntegral() {
        return junIntegral;
    }

    public void setJunIntegral(String junIntegral) {
        this.junIntegral = junIntegral;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getOrderChannelIcon32() {
        return orderChannelIcon32;
    }

    public void setOrderChannelIcon32(String orderChannelIcon32) {
        this.orderChannelIcon32 = orderChannelIcon32;
    }

    public String getOrderChannelName() {
        return orderChannelName;
    }

    public void setOrderChannelName(String orderChannelName) {
        this.orderChannelName = orderChannelName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPension() {
        return pension;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public String getRedBagMoney() {
        return redBagMoney;
    }

    public void setRedBagMoney(String redBagMoney) {
        this.redBagMoney = redBagMoney;
    }

    public String getRedBagMoneyDesc() {
        return redBagMoneyDesc;
    }

    public void setRedBagMoneyDesc(String redBagMoneyDesc) {
        this.redBagMoneyDesc = redBagMoneyDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubOrderChannel() {
        return subOrderChannel;
    }

    public void setSubOrderChannel(String subOrderChannel) {
        this.subOrderChannel = subOrderChannel;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public String getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(String voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public String getWillJunIntegral() {
        return willJunIntegral;
    }

    public void setWillJunIntegral(String willJunIntegral) {
        this.willJunIntegral = willJunIntegral;
    }

    public String getWillPension() {
        return willPension;
    }

    public void setWillPension(String willPension) {
        this.willPension = willPension;
    }

    public String getWillTotalGrants() {
        return willTotalGrants;
    }

    public void setWillTotalGrants(String willTotalGrants) {
        this.willTotalGrants = willTotalGrants;
    }

    public boolean isCancelBtn() {
        return cancelBtn;
    }

    public void setCancelBtn(boolean cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public boolean isMatchRedBag() {
        return matchRedBag;
    }

    public void setMatchRedBag(boolean matchRedBag) {
        this.matchRedBag = matchRedBag;
    }

    public boolean isShowPayFlag() {
        return showPayFlag;
    }

    public void setShowPayFlag(boolean showPayFlag) {
        this.showPayFlag = showPayFlag;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getPartyA() {
        return partyA;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made to the returned CouponBean
     * show up in this bean.
     */
    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public HuazhuOrderBean getHuazhuOrder() {
        return huazhuOrder;
    }

    public void setHuazhuOrder(HuazhuOrderBean huazhuOrder) {
        this.huazhuOrder = huazhuOrder;
    }

    public StoreOrderBean getStoreOrder() {
        return storeOrder;
    }

    public void setStoreOrder(StoreOrderBean storeOrder) {
        this.storeOrder = storeOrder;
    }

    /**
     * Coupon part: money, statusDes and title as text plus redBagLimit. Static, so it holds no
     * reference to an OrderDetailBean and can be created on its own.
     */
    public static class CouponBean implements Serializable {
        private String money;
        /**
         * Null until set; the getter hands back the same list object, so adding to or clearing it
         * changes this bean's content.
         */
        private List<String> redBagLimit;
        private String statusDes;
        private String title;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<String> getRedBagLimit() {
            return redBagLimit;
        }

        public void setRedBagLimit(List<String> redBagLimit) {
            this.redBagLimit = redBagLimit;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Booking part with check-in and check-out dates, guest, room and amounts, all kept as
     * Strings. Dates stay text, so comparing them or counting nights means parsing them first;
     * string order matches date order only when both share one zero-padded, year-first layout.
     */
    public static class HuazhuOrderBean implements Serializable {
        private String address;
        private String checkinDate;
        private String checkoutDate;
        /**
         * Both deductionAmount and orderAmount are text; any net figure from them has to be
         * computed by the caller after parsing.
         */
        private String deductionAmount;
        private String guestName;
        private String hzBookId;
        private String merchantName;
        private String orderAmount;
        /**
         * roomNum is a String too, so a room count must be parsed before use.
         */
        private String roomNum;
        private String roomTypeName;
        private String userPhone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public String getDeductionAmount() {
            return deductionAmount;
        }

        public void setDeductionAmount(String deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public String getGuestName() {
            return guestName;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public String getHzBookId() {
            return hzBookId;
        }

        public void setHzBookId(String hzBookId) {
            this.hzBookId = hzBookId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    /**
     * Shop order part: goods, SKU, quantity, receiver, refund state and shipment tracking in
     * expressResultVo. It is a different class from OrderListBean.ListBean.StoreOrderBean, though
     * both hold refundStatus and afterSaleValidTime, so values move between them only by copying
     * field by field.
     */
    public static class StoreOrderBean implements Serializable {
        /**
         * Null until set; the individual tracking steps sit one level further down, in its list.
         */
        private ExpressResultVoBean expressResultVo;
        private String actName;
        /**
         * cancelOrderStatus and refundStatus are Strings rather than ints, so compare them with
         * equals, not ==.
         */
        private String cancelOrderStatus;
        private String goodsType;
        /**
         * Quantity as text here, unlike the int itemNum of AfterSaleDetailBean; Integer.parseInt
         * throws NumberFormatException on null or non-numeric text, so guard the parse.
         */
        private String itemNum;
        private String logisticsNum;
        /**
         * Address held in two text parts; nothing here joins orderArea and orderAddress.
         */
        private String orderAddress;
        private String orderArea;
        private String receiver;
        private String receiverPhone;
        private String refundStatus;
        private String skuValue;
        private String vContent;
        private String vDescription;
        /**
         * vItemCategory is the only int among the v-prefixed fields and reads 0 until set; the
         * others are Strings and read null.
         */
        private int vItemCategory;
        private String vName;
        /**
         * Primitive boolean, false until set, like the flags on the outer bean.
         */
        private boolean afterSaleValidTime;

        public ExpressResultVoBean getExpressResultVo() {
            return expressResultVo;
        }

        public void setExpressResultVo(ExpressResultVoBean expressResultVo) {
            this.expressResultVo = expressResultVo;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getCancelOrderStatus() {
            return cancelOrderStatus;
        }

        public void setCancelOrderStatus(String cancelOrderStatus) {
            this.cancelOrderStatus = cancelOrderStatus;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public void setLogisticsNum(String logisticsNum) {
            this.logisticsNum = logisticsNum;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.orderAddress = orderAddress;
        }

        public String getOrderArea() {
            return orderArea;
        }

        public void setOrderArea(String orderArea) {
            this.orderArea = orderArea;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getSkuValue() {
            return skuValue;
        }

        public void setSkuValue(String skuValue) {
            this.skuValue = skuValue;
        }

        /**
         * Accessor names keep the lowercase v right after get and set, matching the field names as
         * written.
         */
        public String getvContent() {
            return vContent;
        }

        public void setvContent(String vContent) {
            this.vContent = vContent;
        }

        public String getvDescription() {
            return vDescription;
        }

        public void setvDescription(String vDescription) {
            this.vDescription = vDescription;
        }

        public int getvItemCategory() {
            return vItemCategory;
        }

        public void setvItemCategory(int vItemCategory) {
            this.vItemCategory = vItemCategory;
        }

        public String getvName() {
            return vName;
        }

        public void setvName(String vName) {
            this.vName = vName;
        }

        public boolean isAfterSaleValidTime() {
            return afterSaleValidTime;
        }

        public void setAfterSaleValidTime(boolean afterSaleValidTime) {
            this.afterSaleValidTime = afterSaleValidTime;
        }

        /**
         * Tracking result: a deliverystatus string and a list of steps, each a ListBean with
         * status and time text. Nothing here sorts the steps, so they keep the order of the list
         * that was set.
         */
        public static class ExpressResultVoBean implements Serializable {
            private String deliverystatus;
            private List<ListBean> list;

            public String getDeliverystatus() {
                return deliverystatus;
            }

            public void setDeliverystatus(String deliverystatus) {
                this.deliverystatus = deliverystatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A separate type that shares its simple name with AfterSaleListBean.ListBean and
             * OrderListBean.ListBean; refer to it as StoreOrderBean.ExpressResultVoBean.ListBean
             * where names clash.
             */
            public static class ListBean implements Serializable {
                private String status;
                private String time;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
