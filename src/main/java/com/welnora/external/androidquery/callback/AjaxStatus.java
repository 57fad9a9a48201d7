package com.welnora.external.androidquery.callback;

/**
 * Android-Query's request status under this package. It carries the code and message of the
 * status that com.androidquery reported for the request.
 */
public class AjaxStatus extends com.androidquery.callback.AjaxStatus {

	public AjaxStatus(int code, String message) {
		super(code, message);
	}
}
