/*
 * Builds a flat search body: every key of FILTER.toJson is copied into one object, then every key
 * of PAGINATION.toJson.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "searchRequest")
public class searchRequest extends Model {

	@Column(name = "filter")
	public FILTER filter;

	@Column(name = "pagination")
	public PAGINATION pagination;

	/**
	 * The filter keys (keyword, cate_id, order...) and the pagination keys all go to the top level
	 * of the request.
	 */
	public JSONObject toJson() throws JSONException {
		// Unlike the order and collect requests, this method lets a JSONException reach the caller
		// instead of printing it.
		JSONObject json = new JSONObject();
		if (filter != null) {
			JSONObject f = filter.toJson();
			Iterator<String> it = f.keys();
			while (it.hasNext()) {
				String key = it.next();
				json.put(key, f.get(key));
			}
		}
		// Pagination is copied second, so if the filter ever sets "page" or "perPage", the
		// pagination value wins.
		if (pagination != null) {
			JSONObject p = pagination.toJson();
			Iterator<String> it = p.keys();
			while (it.hasNext()) {
				String key = it.next();
				json.put(key, p.get(key));
			}
		}
		return json;
	}
}
