/*
 * Holds article metadata (comment count, favourite flag, and share content, image, title and url)
 * as strings, converting it to and from an org.json JSONObject under the same keys. fromJson fills
 * the fields, toJson and toString render back those that are non-null, and update merges another
 * instance's non-null fields.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsInfoData {
	//点评条数
	public  String    comments;
	//是否被收藏
	public  String    is_favs;
	//分享内容
	public  String    share_content;
	//分享封面
	public  String    share_img;
	//分享标题
	public  String    share_title;
	//分享链接
	public  String    share_url;

	public static NewsInfoData instance;

	/**
	 * Lazily creates one shared instance reachable from any caller through this method or the
	 * public field.
	 */
	public static NewsInfoData getInstance() {
		if (instance == null) {
			instance = new NewsInfoData();
		}
		return instance;
	}

	public NewsInfoData() {}

	public NewsInfoData(JSONObject obj) {
		this.fromJson(obj);
	}

	/**
	 * is_favs and comments stay strings; no parsing to boolean or number happens here, and an
	 * absent key leaves an empty string.
	 */
	public NewsInfoData fromJson(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		if (obj.optString("comments") != null) {
			this.comments = obj.optString("comments");
		}
		if (obj.optString("is_favs") != null) {
			this.is_favs = obj.optString("is_favs");
		}
		if (obj.optString("share_content") != null) {
			this.share_content = obj.optString("share_content");
		}
		if (obj.optString("share_img") != null) {
			this.share_img = obj.optString("share_img");
		}
		if (obj.optString("share_title") != null) {
			this.share_title = obj.optString("share_title");
		}
		if (obj.optString("share_url") != null) {
			this.share_url = obj.optString("share_url");
		}
		return this;
	}

	/**
	 * Keys appear in the output only for non-null fields, so a fresh instance serializes to {}.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (this.comments != null) {
				json.put("comments", this.comments);
			}
			if (this.is_favs != null) {
				json.put("is_favs", this.is_favs);
			}
			if (this.share_content != null) {
				json.put("share_content", this.share_content);
			}
			if (this.share_img != null) {
				json.put("share_img", this.share_img);
			}
			if (this.share_title != null) {
				json.put("share_title", this.share_title);
			}
			if (this.share_url != null) {
				json.put("share_url", this.share_url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	// 对数据进行重赋值
	public NewsInfoData update(NewsInfoData obj) {
		if (obj.comments != null) {
			this.comments = obj.comments;
		}
		if (obj.is_favs != null) {
			this.is_favs = obj.is_favs;
		}
		if (obj.share_content != null) {
			this.share_content = obj.share_content;
		}
		if (obj.share_img != null) {
			this.share_img = obj.share_img;
		}
		if (obj.share_title != null) {
			this.share_title = obj.share_title;
		}
		if (obj.share_url != null) {
			this.share_url = obj.share_url;
		}
		return this;
	}
}
