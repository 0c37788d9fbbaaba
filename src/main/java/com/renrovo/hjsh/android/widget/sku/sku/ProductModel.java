/*
 * Serializable goods-specification data: a list of named attributes, each with the members a buyer
 * can choose.
 */
package com.renrovo.hjsh.android.widget.sku.sku;

import java.io.Serializable;
import java.util.List;

/**
 * Specification model of a goods item: its attributes (e.g. colour, size), each with the members
 * that can be chosen (e.g. red, blue). The chosen members are handed to
 * {@link com.renrovo.hjsh.android.widget.sku.listener.SubmitSpecCombListener#onSubmit}.
 */
public class ProductModel implements Serializable {
    /**
     * Can be null until set; nothing here starts it as an empty list.
     */
    private List<AttributesEntity> attributes;

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    /**
     * One attribute and the members that can be chosen for it.
     */
    public static class AttributesEntity implements Serializable {
        private String name;
        /**
         * Each member also carries the id of its group and its own id, so a chosen member can be
         * identified without its parent attribute.
         */
        private List<AttributeMembersEntity> attributeMembers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        public void setAttributeMembers(List<AttributeMembersEntity> attributeMembers) {
            this.attributeMembers = attributeMembers;
        }

        /**
         * Serializable like its parents, so the whole model can be serialized as long as the List
         * implementations used are serializable too.
         */
        public static class AttributeMembersEntity implements Serializable {
            private String attributeGroupId;
            /**
             * Together with attributeGroupId, this names one option; name is only the text shown
             * for it.
             */
            private String attributeMemberId;
            private String name;

            public String getAttributeGroupId() {
                return attributeGroupId;
            }

            public void setAttributeGroupId(String attributeGroupId) {
                this.attributeGroupId = attributeGroupId;
            }

            public String getAttributeMemberId() {
                return attributeMemberId;
            }

            public void setAttributeMemberId(String attributeMemberId) {
                this.attributeMemberId = attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
