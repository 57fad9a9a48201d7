/*
 * Holds the query fields for a paged, ordered list filtered by type, used_status and used_uid, and
 * moves them to and from a JSONObject. fromJson fills fields from keys of the same names. toJson
 * writes back only the non-null fields. update merges another instance's non-null fields into this
 * one, and getInstance hands out one lazily created shared object.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * QuanListsRequest tmpData = new QuanListsRequest();
 */
public class QuanListsRequest {
  public static QuanListsRequest instance;

  /**
   * Creates the shared object on the first call and returns that same object afterward, as long as
   * nothing reassigns the public instance field.
   */
  public static QuanListsRequest getInstance() {
    if (instance == null) instance = new QuanListsRequest();
    return instance;
  }

  /**
   * Every field, page and perPage included, is kept as a String and written to JSON as a string.
   */
  public String order;
  public String order_by;
  public String page;
  public String perPage;
  public String type;
  public String used_status;
  /** 所属用户 */
  public String used_uid;

  /**
   * For null input this returns null and changes nothing. Otherwise optString yields an empty
   * string rather than null for an absent key, so every field ends up non-null.
   */
  public QuanListsRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    if (JsonData.optString("order") != null) this.order = JsonData.optString("order");
    if (JsonData.optString("order_by") != null) this.order_by = JsonData.optString("order_by");
    if (JsonData.optString("page") != null) this.page = JsonData.optString("page");
    if (JsonData.optString("perPage") != null) this.perPage = JsonData.optString("perPage");
    if (JsonData.optString("type") != null) this.type = JsonData.optString("type");
    if (JsonData.optString("used_status") != null)
      this.used_status = JsonData.optString("used_status");
    if (JsonData.optString("used_uid") != null) this.used_uid = JsonData.optString("used_uid");

    return this;
  }

  /**
   * The value returned by fromJson is dropped, so a null argument gives an object whose fields are
   * all null.
   */
  public QuanListsRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public QuanListsRequest() {}

  /**
   * Skips keys whose field is null. If put throws, the exception is printed and the keys added so
   * far are returned.
   */
  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      if (this.order != null) dataJson.put("order", this.order);
      if (this.order_by != null) dataJson.put("order_by", this.order_by);
      if (this.page != null) dataJson.put("page", this.page);
      if (this.perPage != null) dataJson.put("perPage", this.perPage);
      if (this.type != null) dataJson.put("type", this.type);
      if (this.used_status != null) dataJson.put("used_status", this.used_status);
      if (this.used_uid != null) dataJson.put("used_uid", this.used_uid);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  /**
   * Only non-null fields of data overwrite this object's fields, so an empty string still replaces
   * a value but null never does; data itself must not be null.
   */
  public QuanListsRequest update(QuanListsRequest data) {
    if (data.order != null) this.order = data.order;
    if (data.order_by != null) this.order_by = data.order_by;
    if (data.page != null) this.page = data.page;
    if (data.perPage != null) this.perPage = data.perPage;
    if (data.type != null) this.type = data.type;
    if (data.used_status != null) this.used_status = data.used_status;
    if (data.used_uid != null) this.used_uid = data.used_uid;

    return this;
  }
}
