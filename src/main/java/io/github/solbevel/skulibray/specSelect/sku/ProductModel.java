/*
 * Holds a product's spec attributes in order, each with its ordered members. The lists are created
 * empty and returned as they are, so callers fill them through the getters.
 */
package io.github.solbevel.skulibray.specSelect.sku;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's attributes (one per spec group, e.g. 颜色) and their members (e.g. 红色).
 */
public class ProductModel {
    private List<AttributesEntity> attributes = new ArrayList<>();

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public AttributesEntity(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        public static class AttributeMembersEntity {
            /**
             * The member's dataid, which is matched against the ids in a combination's name; name
             * is matched against its sku_name.
             */
            private String attributeMemberId;
            private String name;

            public AttributeMembersEntity(String attributeMemberId, String name) {
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public String getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
