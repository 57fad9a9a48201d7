/*
 * Posted through EventBus. Each constructor fills msg plus one combination of value fields. Every
 * field a constructor does not set stays null, and position stays 0. A receiver must therefore
 * pick its getters by msg, since an unset position reads the same as row 0.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * EventBus event. msg names the event; the other fields carry its values:
 * msg1..msg5 plain values (ids, filter choices), position a list row, and for the refund events
 * msg1 = order id, msg2 = order item id plus the item's img, title, arrt, nums and price.
 */
public class EventMsg {
    private String msg;
    private String msg1;
    private String msg2;
    private String msg3;
    private String msg4;
    private String msg5;
    private int position;
    private String img;
    private String title;
    private String arrt;
    private String nums;
    private String price;
    private List<GetAssessBean> goods;

    /**
     * Only msg is set; every value getter returns null, and getPosition returns 0.
     */
    public EventMsg(String msg) {
        this.msg = msg;
    }

    public EventMsg(String msg, String msg1) {
        this.msg = msg;
        this.msg1 = msg1;
    }

    public EventMsg(String msg, int position) {
        this.msg = msg;
        this.position = position;
    }

    public EventMsg(String msg, String msg1, String msg2) {
        this.msg = msg;
        this.msg1 = msg1;
        this.msg2 = msg2;
    }

    /**
     * Filter events carry up to five plain values; the receiver decides what each one means from
     * msg.
     */
    public EventMsg(String msg, String msg1, String msg2, String msg3, String msg4, String msg5) {
        this.msg = msg;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.msg4 = msg4;
        this.msg5 = msg5;
    }

    /**
     * Refund event: the order id, the order item id and the item's display fields. position stays
     * 0.
     */
    public EventMsg(String msg, String msg1, String msg2, String img, String title, String arrt, String nums, String price) {
        this.msg = msg;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.img = img;
        this.title = title;
        this.arrt = arrt;
        this.nums = nums;
        this.price = price;
    }

    public EventMsg(String msg, int position, String msg1, String msg2, String img, String title, String arrt, String nums, String price) {
        // Delegates first so that all eight shared fields are set in one place, then adds the list
        // row.
        this(msg, msg1, msg2, img, title, arrt, nums, price);
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public String getMsg4() {
        return msg4;
    }

    public String getMsg5() {
        return msg5;
    }

    public int getPosition() {
        return position;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getArrt() {
        return arrt;
    }

    public String getNums() {
        return nums;
    }

    public String getPrice() {
        return price;
    }

    public List<GetAssessBean> getGoods() {
        return goods;
    }
}
