/*
 * Holds the parameters of a ranked top-list query and converts them to and from JSON: nav_id,
 * three sort strings and integer paging. page and perPage are ints, are always written, and
 * perPage travels under the key pageSize. update copies every field outright instead of merging.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * RankTopListRequest tmpData = new RankTopListRequest();
 */
public class RankTopListRequest {
  public static RankTopListRequest instance;

  public static RankTopListRequest getInstance() {
    if (instance == null) instance = new RankTopListRequest();
    return instance;
  }

  /**
   * Both paging ints stay 0 when never set, and fromJson also sets them to 0 when the key is
   * absent, since optInt returns 0 then.
   */
  public int page;
  /** 以 "pageSize" 键读写 */
  public int perPage;
  public String nav_id;
  public String sort_comp;
  public String sort_sales;
  public String sort_price;

  public RankTopListRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    if (JsonData.optString("nav_id") != null) this.nav_id = JsonData.optString("nav_id");
    if (JsonData.optString("sort_comp") != null) this.sort_comp = JsonData.optString("sort_comp");
    if (JsonData.optString("sort_sales") != null) this.sort_sales = JsonData.optString("sort_sales");
    if (JsonData.optString("sort_price") != null) this.sort_price = JsonData.optString("sort_price");
    this.page = JsonData.optInt("page");
    // Reads pageSize rather than perPage so that it matches the key toJson writes.
    this.perPage = JsonData.optInt("pageSize");

    return this;
  }

  public RankTopListRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public RankTopListRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      if (this.nav_id != null) dataJson.put("nav_id", this.nav_id);
      if (this.sort_comp != null) dataJson.put("sort_comp", this.sort_comp);
      if (this.sort_sales != null) dataJson.put("sort_sales", this.sort_sales);
      if (this.sort_price != null) dataJson.put("sort_price", this.sort_price);
      // Written without a check, so a fresh object sends page 0 and pageSize 0.
      dataJson.put("page", this.page);
      dataJson.put("pageSize", this.perPage);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  /**
   * Overwrites every field, nulls included: updating with new RankTopListRequest() clears nav_id
   * and the three sorts and resets both paging values to 0.
   */
  public RankTopListRequest update(RankTopListRequest data) {
    this.page = data.page;
    this.perPage = data.perPage;
    this.nav_id = data.nav_id;
    this.sort_comp = data.sort_comp;
    this.sort_sales = data.sort_sales;
    this.sort_price = data.sort_price;

    return this;
  }
}
