package com.welnora.btc;

public class ConstantData {

	/** The city last reported by the location service. */
	public static String SEARCH_CITY;
}
