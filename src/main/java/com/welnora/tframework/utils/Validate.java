package com.welnora.tframework.utils;

import com.welnora.app.utils.DateUtil;

public class Validate {

	/** Six digits. */
	public static boolean IsPostalcode(String str) {
		return str != null && str.matches("\\d{6}");
	}

	/** A mobile number, or a fixed-line number with an optional area code ("010-12345678"). */
	public static boolean IsTelephone(String str) {
		return DateUtil.isMobileNO(str) || (str != null && str.matches("(0\\d{2,3}-?)?\\d{7,8}"));
	}
}
