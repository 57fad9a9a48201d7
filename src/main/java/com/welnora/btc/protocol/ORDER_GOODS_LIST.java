package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.annotation.Table;

/**
 * A goods row of an order; it has the same members as a cart goods row.
 */
@Table(name = "ORDER_GOODS_LIST")
public class ORDER_GOODS_LIST extends GOODS_LIST {
}
