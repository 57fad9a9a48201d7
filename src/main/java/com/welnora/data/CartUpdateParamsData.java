/*
 * Carries the six string parameters of a cart update (attr, item_id, nums, price, sku_id, is_type)
 * and converts them to and from org.json. Numbers such as nums and price stay strings throughout,
 * so parsing and serializing never convert or check them.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CartUpdateParamsData
{
    public String attr;
    public String item_id;
    public String nums;
    public String price;
    /**
     * getInstance lazily creates one shared object. The JSONObject constructor leaves every field
     * null when given null.
     */
    public String sku_id;public String is_type;public static CartUpdateParamsData instance;public static CartUpdateParamsData getInstance(){if(instance == null){instance = new CartUpdateParamsData();}return instance;}public CartUpdateParamsData(){}public CartUpdateParamsData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    /**
     * Each optString call supplies a default for an absent key, so all six fields are reassigned
     * on every call. The method returns null only for null input.
     */
    public CartUpdateParamsData fromJson(JSONObject jobj){if(jobj==null)
              return null;if(jobj.optString("attr") != null){attr = jobj.optString("attr");}if(jobj.optString("item_id") != null){item_id = jobj.optString("item_id");}if(jobj.optString("nums") != null){nums = jobj.optString("nums");}if(jobj.optString("price") != null){price = jobj.optString("price");}if(jobj.optString("sku_id") != null){sku_id = jobj.optString("sku_id");}if(jobj.optString("is_type") != null){is_type= jobj.optString("is_type");}return this;}
    /**
     * Keys are emitted only for non-null fields, so an object built with the no-argument
     * constructor serializes to {}.
     */
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {if(attr != null){jobj.put("attr",attr);}if(item_id != null){jobj.put("item_id",item_id);}if(nums != null){jobj.put("nums",nums);}if(price != null){jobj.put("price",price);}if(sku_id != null){jobj.put("sku_id",sku_id);}if(is_type != null){jobj.put("is_type",is_type);}} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * Copies obj's non-null fields one by one. A null in obj keeps the current value, and obj must
     * not be null.
     */
    public CartUpdateParamsData update(CartUpdateParamsData obj){if(obj.attr != null){attr = obj.attr;}if(obj.item_id != null){item_id = obj.item_id;}if(obj.nums != null){nums = obj.nums;}if(obj.price != null){price = obj.price;}if(obj.sku_id != null){sku_id = obj.sku_id;}if(obj.is_type != null){is_type = obj.is_type;}return this;}
 }
