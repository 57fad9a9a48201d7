package com.welnora.tframework.model;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.welnora.btc.protocol.SESSION;

/**
 * The query object of a BaseModel. Android-Query does the request; before it goes out, a path is
 * put after the server's base URL, and the form fields every request carries are added: token,
 * platform and bundle. progress(Dialog) shows the dialog while the request runs.
 */
public class BeeQuery extends AQuery {

	public static final String SERVER_URL = "https://api.shop.example/api";

	public BeeQuery(Context context) {
		super(context);
	}

	@Override
	public <K> AQuery ajax(AjaxCallback<K> callback) {
		String url = callback.getUrl();
		if (!url.startsWith("http")) {
			callback.url(SERVER_URL + url);
		}
		// A null token is left out of the form.
		callback.param("token", SESSION.getInstance().token);
		callback.param("platform", "android");
		callback.param("bundle", getContext().getPackageName());
		return super.ajax(callback);
	}
}
