/*
 * Models one member's cart group: amount, mid and mname strings plus a list of CartTable rows,
 * converted to and from org.json. fromJson builds each row through CartTable.fromJson, and toJson
 * rebuilds the array from each row's toJson. update merges the non-null fields of another
 * instance.
 */
package com.welnora.data;

import com.welnora.table.CartTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartListByMemberData
{
    /**
     * item_list starts empty, and update replaces it only with a non-null list, so toJson can
     * iterate it without a null check.
     */
    public String amount;public ArrayList<CartTable> item_list = new ArrayList<>();public String mid;public String mname;public static CartListByMemberData instance;public static CartListByMemberData getInstance(){if(instance == null){instance = new CartListByMemberData();}return instance;}public CartListByMemberData(){}public CartListByMemberData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    /**
     * Rows are appended to the existing item_list, so parsing twice into one object keeps the
     * earlier rows. If an element is not a JSON object, getJSONObject throws and the catch ends
     * the loop with earlier rows kept: [row, 5, row] yields one row. mid and mname are still read
     * afterwards.
     */
    public CartListByMemberData fromJson(JSONObject jobj){if(jobj==null)
              return null;if(jobj.optString("amount") != null){amount = jobj.optString("amount");}try {JSONArray jsonArray = jobj.optJSONArray("item_list");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);CartTable cd = new CartTable();cd.fromJson(cl);item_list.add(cd);}}} catch (JSONException e) {e.printStackTrace();}if(jobj.optString("mid") != null){mid = jobj.optString("mid");}if(jobj.optString("mname") != null){mname = jobj.optString("mname");}return this;}
    /**
     * item_list is always written, as [] when empty, while each string key appears only when its
     * field is non-null.
     */
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {if(amount != null){jobj.put("amount",amount);}JSONArray item_listJA = new JSONArray();for(int i=0;i<item_list.size();i++){item_listJA.put(item_list.get(i).toJson());}jobj.put("item_list",item_listJA);if(mid != null){jobj.put("mid",mid);}if(mname != null){jobj.put("mname",mname);}} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * The list is taken by reference, not copied, so later changes to obj.item_list also show
     * here.
     */
    public CartListByMemberData update(CartListByMemberData obj){if(obj.amount != null){amount = obj.amount;}if(obj.item_list != null){item_list = obj.item_list;}if(obj.mid != null){mid = obj.mid;}if(obj.mname != null){mname = obj.mname;}return this;}
 }
