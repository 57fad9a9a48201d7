package com.welnora.tframework.utils;

public class IDUtils {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK_CODES = "10X98765432";

	/** An 18-character resident ID number: 17 digits and the matching check character (0-9 or X). */
	public static boolean validateIdCard18(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[0-9xX]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
	}
}
