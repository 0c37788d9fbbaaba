/*
 * Models a three-level goods category tree. The top level has a name and a list of ChildrenBeanX
 * children, and each of those has a name and a list of leaf ChildrenBean entries that carry an id
 * and a logo. Only the leaves hold a goodsCategoryId, so anything opened by category id comes from
 * the third level.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;
import java.util.List;

public class GoodsCategoryBean implements Serializable {
    private String goodsCategoryName;
    /**
     * Null rather than empty when the children are absent or never set, so check it before walking
     * the tree.
     */
    private List<ChildrenBeanX> children;

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Middle level of the tree: a name plus the leaf list, with no id of its own.
     */
    public static class ChildrenBeanX implements Serializable {
        private List<ChildrenBean> children;
        private String goodsCategoryName;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        /**
         * Leaf level, and the only one of the three types that has an id and a logo.
         */
        public static class ChildrenBean implements Serializable {
            private String categoryLogo;
            private String goodsCategoryId;
            private String goodsCategoryName;

            public String getCategoryLogo() {
                return categoryLogo;
            }

            public void setCategoryLogo(String categoryLogo) {
                this.categoryLogo = categoryLogo;
            }

            public String getGoodsCategoryId() {
                return goodsCategoryId;
            }

            public void setGoodsCategoryId(String goodsCategoryId) {
                this.goodsCategoryId = goodsCategoryId;
            }

            public String getGoodsCategoryName() {
                return goodsCategoryName;
            }

            public void setGoodsCategoryName(String goodsCategoryName) {
                this.goodsCategoryName = goodsCategoryName;
            }
        }
    }
}
