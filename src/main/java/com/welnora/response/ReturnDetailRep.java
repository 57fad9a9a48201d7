/*
 * Gson model of a return or refund detail reply: a status code and one data object with the
 * request's status, type, refund amount, creation time and image list.
 */
package com.welnora.response;

import java.util.List;

/**
 * 退货退款详情 (Gson).
 */
public class ReturnDetailRep {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike the outer int status, this status is text, as are refund_price and created_at;
         * callers convert them themselves.
         */
        private String status;
        private String type;
        private String refund_price;
        private String created_at;
        private List<String> imgs;

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getRefund_price() {
            return refund_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
