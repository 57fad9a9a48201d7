package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page a list request asks for. It is the request side of PAGINATED and uses its page and
 * count; count goes out as "perPage", the key PAGINATED reads it back from.
 */
@Table(name = "PAGINATION")
public class PAGINATION extends PAGINATED {

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("page", page);
		json.put("perPage", count);
		return json;
	}
}
