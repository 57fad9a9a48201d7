package com.welnora.btc.protocol;

/**
 * A variant of a product, as chosen when adding it to the cart.
 */
public class ProductVariant {

	public String name;
}
