/*
 * Static screen, layout, text and parsing helpers for views. Image loading goes to UILUtil and
 * date formatting to DateUtils.
 */
package com.welnora.tframework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	private static final int NUM_COLOR = 0xFF54AB38;

	public static int getWindowWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int pxFromDip(Context context, int dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
		// plus 0.5 is 5.0, so the result is 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Square of the given width. */
	public static LinearLayout.LayoutParams get1to1LayoutParamLinear(Context context, int width) {
		return new LinearLayout.LayoutParams(width, width);
	}

	public static RelativeLayout.LayoutParams get1to1LayoutParamRela(Context context, int width) {
		return new RelativeLayout.LayoutParams(width, width);
	}

	/** The given width and half of it as height. */
	public static LinearLayout.LayoutParams get2to1LayoutParamLinear(Context context, int width) {
		// Integer division drops the half pixel: a width of 375 gives a height of 187.
		return new LinearLayout.LayoutParams(width, width / 2);
	}

	public static RelativeLayout.LayoutParams get2to1LayoutParamRela(Context context, int width) {
		return new RelativeLayout.LayoutParams(width, width / 2);
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Callers get an empty string, not null, when the package info can't be read.
			return "";
		}
	}

	public static void getImage(Context context, ImageView imageView, String url) {
		UILUtil.getInstance().getImage(context, imageView, url);
	}

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** The text with every run of digits (phone numbers, waybill numbers) coloured. */
	public static CharSequence setNumColor(String text) {
		SpannableString span = new SpannableString(text);
		// Each run of digits gets its own span: in "A12B345", "12" and "345" are coloured and the
		// letters are not.
		Matcher m = Pattern.compile("\\d+").matcher(text);
		while (m.find()) {
			span.setSpan(new ForegroundColorSpan(NUM_COLOR), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/** See DateUtils.getFormatDate. */
	public static String transDate(String time, String format) {
		return DateUtils.getFormatDate(time, format);
	}

	/** null when the text is missing or does not match the pattern. */
	public static Date tryParseDate(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			// parse(String) reads from the start of the text and ignores anything after a match,
			// so text with extra characters after a valid date still parses.
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static double tryParseDouble(String text, double defaultValue) {
		try {
			// Catching Exception also covers null text, since trim then throws; " 12 " gives 12.0.
			return Double.parseDouble(text.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static int tryParseInteger(String text, int defaultValue) {
		try {
			// "12.5", an empty string and any value outside the int range all return defaultValue.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
