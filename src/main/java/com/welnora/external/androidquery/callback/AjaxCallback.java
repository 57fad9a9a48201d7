package com.welnora.external.androidquery.callback;

/**
 * Android-Query's AjaxCallback under this package. url, type, params, getUrl and getStatus, and
 * the request itself, are com.androidquery's; its reply is handed on to
 * callback(String, T, AjaxStatus) with this package's AjaxStatus, which subclasses override.
 */
public class AjaxCallback<T> extends com.androidquery.callback.AjaxCallback<T> {

	@Override
	public void callback(String url, T object, com.androidquery.callback.AjaxStatus status) {
		// A callback that never went out (MockServer answers it locally) has no status yet.
		callback(url, object, status == null ? null : new AjaxStatus(status.getCode(), status.getMessage()));
	}

	public void callback(String url, T object, AjaxStatus status) {
	}
}
