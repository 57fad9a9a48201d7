package com.welnora.tframework.model;

import com.welnora.external.androidquery.callback.AjaxCallback;

/**
 * The callback a BaseModel request is sent with; its owner overrides
 * callback(String, JSONObject, AjaxStatus). A path given to url is resolved by BeeQuery.
 */
public class BeeCallback<T> extends AjaxCallback<T> {
}
