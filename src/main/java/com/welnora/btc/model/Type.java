package com.welnora.btc.model;

/**
 * One product type cell: its position as id, its name and its icon URL.
 */
public class Type {
    private int id;
    private String typename;
    private String typeiconurl;

    public Type(int id, String typename, String typeiconurl) {
        this.id = id;
        this.typename = typename;
        this.typeiconurl = typeiconurl;
    }

    public String getTypename() {
        return typename;
    }

    public String getTypeiconurl() {
        return typeiconurl;
    }
}
