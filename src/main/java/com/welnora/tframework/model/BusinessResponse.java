package com.welnora.tframework.model;

import com.welnora.external.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * Receives the replies of a BaseModel it was added to as a listener.
 */
public interface BusinessResponse {
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status);
}
