/*
 * Holds an order id and one DataBean per reviewed item. Only setters exist, so the serializer
 * reads the nested fields by their names: item_id, branch, comment and img.
 */
package com.welnora.request;

import java.util.List;

/**
 * 评价提交参数, sent as Gson JSON.
 */
public class CommitSendAssessReq {
    private String order_id;
    private List<DataBean> data;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String item_id;
        /**
         * A primitive int, so an unset branch is sent as 0, while null object fields are left out
         * by Gson's default.
         */
        private int branch;
        private String comment;
        private List<String> img;

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setBranch(int branch) {
            this.branch = branch;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
