/*
 * Models a shopping-cart reply: three counts, a String of invalid item ids, the selected amount
 * and return as text, and one row per cart line. Totals are not recomputed from the rows; count,
 * selectedCount and the amounts are held as given, so a caller that changes a row's selected flag
 * must refresh these values elsewhere to keep them in step. Each row carries its own price, amount
 * and return as Strings, and this class never sums money.
 */
package com.renrovo.hjsh.android.model.bean.latest.goodshop;

import java.io.Serializable;
import java.util.List;

public class GetUserShoppingCartDataBean implements Serializable {
    private int count;
    /**
     * invalidCount is an int kept apart from invalidItemIds, and nothing here checks that the two
     * agree.
     */
    private int invalidCount;
    private int selectedCount;
    /**
     * A single String, not a list; splitting it into separate ids is left to whoever reads this
     * field.
     */
    private String invalidItemIds;
    /**
     * Amounts are Strings, so they must be parsed before arithmetic; comparing them as text orders
     * "10.00" before "9.00".
     */
    private String selectedAmount;
    private String selectedUserReturn;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getInvalidCount() {
        return invalidCount;
    }

    public void setInvalidCount(int invalidCount) {
        this.invalidCount = invalidCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getInvalidItemIds() {
        return invalidItemIds;
    }

    public void setInvalidItemIds(String invalidItemIds) {
        this.invalidItemIds = invalidItemIds;
    }

    public String getSelectedAmount() {
        return selectedAmount;
    }

    public void setSelectedAmount(String selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public String getSelectedUserReturn() {
        return selectedUserReturn;
    }

    public void setSelectedUserReturn(String selectedUserReturn) {
        this.selectedUserReturn = selectedUserReturn;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One cart line. Ids, names, prices, quantity and texts are all Strings, and only selected is
     * an int.
     */
    public static class ListBean implements Serializable {
        private String actId;
        private String actName;
        private String amount;
        /**
         * comb and combStr are two separate Strings stored as given; neither is derived from the
         * other here.
         */
        private String comb;
        private String combStr;
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        /**
         * Plain text per row; nothing here links it to invalidItemIds or invalidCount.
         */
        private String invalidText;
        private String itemId;
        /**
         * The quantity is a String, so adding one needs a parse first: "2" becomes 3 only after
         * Integer.parseInt and an increment.
         */
        private String itemNum;
        private String price;
        /**
         * An int rather than a boolean, so any value can be stored, not just 0 or 1; it reads 0
         * when unset.
         */
        private int selected;
        private String skuId;
        private String userReturn;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getComb() {
            return comb;
        }

        public void setComb(String comb) {
            this.comb = comb;
        }

        public String getCombStr() {
            return combStr;
        }

        public void setCombStr(String combStr) {
            this.combStr = combStr;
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

        public String getInvalidText() {
            return invalidText;
        }

        public void setInvalidText(String invalidText) {
            this.invalidText = invalidText;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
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

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getUserReturn() {
            return userReturn;
        }

        public void setUserReturn(String userReturn) {
            this.userReturn = userReturn;
        }
    }
}
