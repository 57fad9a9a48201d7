/*
 * Gson model of a shipment tracking reply: a status code, the order's courier name and waybill
 * number, and a list of tracking steps.
 */
package com.welnora.response;

import java.util.List;

/**
 * 物流信息 (Gson).
 */
public class OrderTrackResponse {
    private int status;
    private OrderBean order;
    /**
     * One element per tracking step, each a context text and its time string, kept in the order
     * the reply's array gives them.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public OrderBean getOrder() {
        return order;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class OrderBean {
        private String express_name;
        private String express_sn;

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_sn() {
            return express_sn;
        }
    }

    public static class ListBean {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
