/*
 * Holds two lists of nested records, read from the SkuList and SkuName arrays of a JSON object,
 * and writes them back under the same keys. fromJson fills each list in its own try block, so a
 * failure in one array does not stop the other from loading. toJson always emits both arrays, and
 * update swaps in the other instance's lists. The element types map their own fields through their
 * fromJson and toJson, and getInstance keeps one lazily created static instance.
 */
package com.welnora.table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_skuTableNew {
    public static Item_skuTableNew instance;
    public ArrayList<SkuListTable> item_skuList;
    public ArrayList<SkuNameTable> item_skuName;

    public Item_skuTableNew() {
        this.item_skuList = new ArrayList<>();
        this.item_skuName = new ArrayList<>();
    }

    /**
     * Creates the instance lazily with no locking; later calls return the same object, whose lists
     * both start empty.
     */
    public static Item_skuTableNew getInstance() {
        if (instance == null) {
            instance = new Item_skuTableNew();
        }
        return instance;
    }

    public Item_skuTableNew(JSONObject json) {
        this.item_skuList = new ArrayList<>();
        this.item_skuName = new ArrayList<>();
        fromJson(json);
    }

    /**
     * Returns null for null input. The lists are appended to, not cleared, so parsing twice into
     * the same object accumulates entries.
     */
    public Item_skuTableNew fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray skuList_jsonList = json.optJSONArray("SkuList");
            if (skuList_jsonList != null) {
                for (int i = 0; i < skuList_jsonList.length(); i++) {
                    // A non-object element throws JSONException. The catch is outside the loop, so
                    // entries before it stay and the rest of SkuList is skipped, while SkuName is
                    // still read by the second block.
                    JSONObject Sublist_jsonObject = skuList_jsonList.getJSONObject(i);
                    SkuListTable list_Table = new SkuListTable();
                    list_Table.fromJson(Sublist_jsonObject);
                    this.item_skuList.add(list_Table);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray skuName_jsonList = json.optJSONArray("SkuName");
            if (skuName_jsonList != null) {
                for (int i2 = 0; i2 < skuName_jsonList.length(); i2++) {
                    JSONObject SkuNamelist_jsonObject = skuName_jsonList.getJSONObject(i2);
                    SkuNameTable skuName_Table = new SkuNameTable();
                    skuName_Table.fromJson(SkuNamelist_jsonObject);
                    this.item_skuName.add(skuName_Table);
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return this;
    }

    /**
     * Both keys are written even when the lists are empty; for example, a fresh instance yields
     * {"SkuList":[],"SkuName":[]}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array_skuList = new JSONArray();
            for (int i = 0; i < this.item_skuList.size(); i++) {
                JSONObject sub_jsonObject = this.item_skuList.get(i).toJson();
                array_skuList.put(sub_jsonObject);
            }
            json.put("SkuList", array_skuList);
            JSONArray array_skuName = new JSONArray();
            for (int i2 = 0; i2 < this.item_skuName.size(); i2++) {
                JSONObject sub_SkuName_jsonObject = this.item_skuName.get(i2).toJson();
                array_skuName.put(sub_SkuName_jsonObject);
            }
            json.put("SkuName", array_skuName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * Replaces each list by reference when the other's list is non-null, so the two instances then
     * share the same lists. Both branches return this.
     */
    public Item_skuTableNew update(Item_skuTableNew other) {
        if (other.item_skuList != null) {
            this.item_skuList = other.item_skuList;
        }
        ArrayList<SkuNameTable> arrayList = other.item_skuName;
        if (arrayList != null) {
            this.item_skuName = arrayList;
            return this;
        }
        return this;
    }
}
