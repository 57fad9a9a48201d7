package com.welnora.btc.model;

/**
 * Request paths that MockServer answers besides the ones it names itself.
 */
public class ProtocolConst {
    public static final String SHOPHELP = "/shophelp";
    public static final String GOODSDETAIL = "/goods";
}
