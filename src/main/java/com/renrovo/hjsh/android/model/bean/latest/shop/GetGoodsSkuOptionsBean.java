/*
 * Holds a goods SKU option selection as a tree of plain, mutable, Serializable beans with no logic
 * of their own. The top object carries a selectedAll flag, a combination item with names, prices,
 * counts and times, and an options block. The options block keeps a select text, separate lists of
 * selectable and non-selectable values, an untyped selected list, and a list of option kinds, each
 * with its own list of values. Data moves only through setters and getters, which store and hand
 * back the same references, so no call order is required and unset fields stay null, zero or
 * false.
 */
package com.renrovo.hjsh.android.model.bean.latest.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Every field keeps its Java default until a setter runs: options and combItem are null and
 * selectedAll is false, so readers must null-check before going down the tree. No serialVersionUID
 * is declared, so the runtime derives one from the class shape, and adding or removing a field
 * changes it.
 */
public class GetGoodsSkuOptionsBean implements Serializable {

    /**
     * Entry point to the option tree. The two levels share a getter name, so
     * getOptions().getOptions() yields the list of option kinds.
     */
    private OptionsBeanX options;

    /**
     * Stored exactly as set. No code here derives it from the option lists, so keeping it
     * consistent with them is up to whoever fills the bean.
     */
    private boolean selectedAll;

    /**
     * Independent of the options block. No code here links the two, so changing one does not
     * update the other.
     */
    private CombItemBean combItem;

    /**
     * Returns the stored reference, not a copy, so changes made through the returned object show
     * in this bean and in any other holder of the same instance.
     */
    public OptionsBeanX getOptions() {
        return options;
    }

    public void setOptions(OptionsBeanX options) {
        this.options = options;
    }

    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    public CombItemBean getCombItem() {
        return combItem;
    }

    public void setCombItem(CombItemBean combItem) {
        this.combItem = combItem;
    }

    /**
     * Static nested, so it can be built without an outer instance and carries no hidden link back
     * to one; serializing it alone does not pull in the enclosing bean. Default Java serialization
     * walks every referenced object, which is why each nested type here implements Serializable.
     */
    public static class OptionsBeanX implements Serializable {
        private String selectText;
        /**
         * canSelected and cannotSelected use two distinct element classes with the same fields. An
         * entry cannot be moved from one list to the other without copying it field by field into
         * the other type.
         */
        private List<CanSelectedBean> canSelected;
        private List<CannotSelectedBean> cannotSelected;
        private List<OptionsBean> options;
        /**
         * Declared with a wildcard, so the element type is unknown at compile time and callers
         * must cast what they read. setSelected accepts any list, and serializing the bean
         * succeeds only if that list and its elements are themselves serializable.
         */
        private List<?> selected;

        public String getSelectText() {
            return selectText;
        }

        public void setSelectText(String selectText) {
            this.selectText = selectText;
        }

        public List<CanSelectedBean> getCanSelected() {
            return canSelected;
        }

        /**
         * Stores the caller's list itself, so later edits the caller makes to that list show
         * through the getter. Null is accepted and kept.
         */
        public void setCanSelected(List<CanSelectedBean> canSelected) {
            this.canSelected = canSelected;
        }

        public List<CannotSelectedBean> getCannotSelected() {
            return cannotSelected;
        }

        public void setCannotSelected(List<CannotSelectedBean> cannotSelected) {
            this.cannotSelected = cannotSelected;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public List<?> getSelected() {
            return selected;
        }

        public void setSelected(List<?> selected) {
            this.selected = selected;
        }

        /**
         * One option kind of a goods item, named by skuKindCode and skuKindName, owning the values
         * that can be chosen for it. Its goodsId and skuKindCode are repeated in each value bean,
         * and nothing here checks that the copies match.
         */
        public static class OptionsBean implements Serializable {
            private String goodsId;
            private String skuKindCode;
            private String skuKindName;
            /**
             * Null until set. An empty list and a null list are distinct states, and code that
             * iterates it must handle both.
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
             * Holds the same eight fields as CanSelectedBean and CannotSelectedBean, but as a
             * separate class it is not assignable to either. Code that builds the flat lists from
             * these values has to copy each field.
             */
            public static class SkuKindValuesBean implements Serializable {
                private String goodsId;
                private String skuKindCode;
                private String skuName;
                private String skuValue;
                /**
                 * defaultValue (a boolean) and defaultSkuValue (an int) are separate fields with
                 * separate accessors, and setting one never changes the other.
                 */
                private boolean defaultValue;
                private String defaultKindImg;
                private int defaultSkuValue;
                /**
                 * An int kept as given with no range check; whatever its values mean is decided by
                 * the code that reads it.
                 */
                private int selectState;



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

                public int getSelectState() {
                    return selectState;
                }

                public void setSelectState(int selectState) {
                    this.selectState = selectState;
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

        /**
         * Field-for-field twin of CanSelectedBean. Which list an entry sits in is what separates
         * the two groups, and nothing ties selectState to that list.
         */
        public static class CannotSelectedBean implements Serializable {
            private String goodsId;
            private String skuKindCode;
            private String skuValue;
            private String skuName;
            private boolean defaultValue;
            private String defaultKindImg;
            private int defaultSkuValue;
            private int selectState;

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

            public String getSkuValue() {
                return skuValue;
            }

            public void setSkuValue(String skuValue) {
                this.skuValue = skuValue;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public boolean isDefaultValue() {
                return defaultValue;
            }

            public void setDefaultValue(boolean defaultValue) {
                this.defaultValue = defaultValue;
            }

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

            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }
        }

        /**
         * Same shape as CannotSelectedBean and SkuKindValuesBean. The three are declared
         * separately, so a field added to one does not appear in the others.
         */
        public static class CanSelectedBean implements Serializable {

            private String goodsId;
            private String skuKindCode;
            private String skuValue;
            private String skuName;
            private boolean defaultValue;
            private String defaultKindImg;
            private int defaultSkuValue;
            private int selectState;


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

            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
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

    /**
     * A flat record of one combination whose fields are all set independently, with no
     * cross-checks. For example, setting stockCount to 0 leaves valid and available unchanged.
     */
    public static class CombItemBean implements Serializable {

        private String actId;
        private String activityName;
        private int available;
        private String brandCode;
        private String comb;
        private String combName;
        private String goodsId;
        private String goodsName;
        private String goodsThumbnailUrl;
        /**
         * invalidTime and validTime are ints with no stated unit. They cap at 2147483647, and
         * nothing here converts or compares them.
         */
        private int invalidTime;
        /**
         * Prices are kept as strings exactly as given, so arithmetic needs parsing first.
         * Comparing them as strings orders by character, so "10.00" sorts before "9.00".
         */
        private String junPrice;
        private String marketPrice;
        private String normalPrice;
        private int onlyForJun;
        private String remark;
        private int saleCount;
        private String skuDesc;
        private String skuId;
        /**
         * saleCount and stockCount are independent ints. No code here lowers stock on a sale or
         * keeps either from going negative.
         */
        private int stockCount;
        private String userReturn;
        private boolean valid;
        private int validTime;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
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

        public String getCombName() {
            return combName;
        }

        public void setCombName(String combName) {
            this.combName = combName;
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

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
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

        public int getValidTime() {
            return validTime;
        }

        public void setValidTime(int validTime) {
            this.validTime = validTime;
        }
    }
}
