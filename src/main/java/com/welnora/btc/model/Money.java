/*
 * Holds one consumption record as six strings (content, price, day, time, type and number), with
 * plain accessors and a toString for logging. No field is parsed or checked, so price and number
 * stay in whatever text form the caller supplied.
 */
package com.welnora.btc.model;

public class Money {
    private String consumeContent;
    private String price;
    private String day;
    private String time;
    private String consumeType;
    private String consumeNum;

    /**
     * Argument order differs from field declaration order: content, number, type, day, price,
     * time. Because every parameter is a String, swapping two of them still compiles.
     */
    public Money(String consumeContent, String consumeNum, String consumeType, String day, String price, String time) {
        this.consumeContent = consumeContent;
        this.consumeNum = consumeNum;
        this.consumeType = consumeType;
        this.day = day;
        this.price = price;
        this.time = time;
    }

    public String getConsumeContent() {
        return consumeContent;
    }

    public void setConsumeContent(String consumeContent) {
        this.consumeContent = consumeContent;
    }

    public String getConsumeNum() {
        return consumeNum;
    }

    public void setConsumeNum(String consumeNum) {
        this.consumeNum = consumeNum;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
    /**
     * Lists fields in declaration order, not constructor order, each value in single quotes, so a
     * null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "Money{" +
                "consumeContent='" + consumeContent + '\'' +
                ", price='" + price + '\'' +
                ", day='" + day + '\'' +
                ", time='" + time + '\'' +
                ", consumeType='" + consumeType + '\'' +
                ", consumeNum='" + consumeNum + '\'' +
                '}';
    }
}
