/*
 * Maps a category record between org.json objects and public string fields, and holds nested child
 * records of the same type in items, so a whole tree can be read or written in one call. fromJson
 * fills the fields and builds the children recursively, toJson walks the tree back out, and update
 * merges non-null fields from another instance into this one. getInstance lazily creates one
 * static shared instance, and getShortName returns a fixed key string. The class is Serializable,
 * so items and each child are serialized along with it.
 */
package com.welnora.table;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item_cateTable implements Serializable {
    public String add_time;
    public String id;
    public String img;
    public String is_hots;
    /**
     * Child categories. Both constructors create this list empty, and fromJson appends to it
     * rather than replacing it.
     */
    public ArrayList<Item_cateTable> items;
    public String name;
    public String ordid;
    public String pid;
    public String remark;
    public String seo_desc;
    public String seo_keys;
    public String seo_title;
    public String spid;
    public String status;
    public String update_time;

    /**
     * Shared instance created on the first getInstance call. It is public and static, so any code
     * can also replace it or set it to null.
     */
    public static Item_cateTable instance;

    public Item_cateTable() {
        items = new ArrayList<>();
    }

    public Item_cateTable(JSONObject json) {
        items = new ArrayList<>();
        fromJson(json);
    }

    /**
     * Creates the instance lazily with no locking: the first call builds an empty instance, and
     * later calls return that same object.
     */
    public static Item_cateTable getInstance() {
        if (instance == null) {
            instance = new Item_cateTable();
        }
        return instance;
    }

    /**
     * Returns null only for a null argument; otherwise it fills this object and returns it.
     * optString gives an empty string for a missing key, so each scalar field is set to empty
     * rather than kept when its key is absent.
     */
    public Item_cateTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        if (json.optString("add_time") != null) {
            add_time = json.optString("add_time");
        }

        if (json.optString("id") != null) {
            id = json.optString("id");
        }

        if (json.optString("img") != null) {
            img = json.optString("img");
        }

        if (json.optString("is_hots") != null) {
            is_hots = json.optString("is_hots");
        }

        try {
            // optJSONArray yields null when items is absent or is not an array, and the children
            // are then left unchanged. Each element is parsed by a fresh instance, so the
            // recursion goes as deep as the JSON nesting.
            JSONArray items = json.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    // getJSONObject throws when an element is not an object. The catch sits
                    // outside the loop, so children already added stay and the rest are skipped;
                    // for example, [obj, 5, obj] keeps only the first.
                    JSONObject item = items.getJSONObject(i);
                    Item_cateTable cateTable = new Item_cateTable();
                    cateTable.fromJson(item);
                    // Appends to the list, so calling fromJson twice on the same object with a
                    // two-element array leaves four children.
                    this.items.add(cateTable);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json.optString("name") != null) {
            name = json.optString("name");
        }

        if (json.optString("ordid") != null) {
            ordid = json.optString("ordid");
        }

        if (json.optString("pid") != null) {
            pid = json.optString("pid");
        }

        if (json.optString("remark") != null) {
            remark = json.optString("remark");
        }

        if (json.optString("seo_desc") != null) {
            seo_desc = json.optString("seo_desc");
        }

        if (json.optString("seo_keys") != null) {
            seo_keys = json.optString("seo_keys");
        }

        if (json.optString("seo_title") != null) {
            seo_title = json.optString("seo_title");
        }

        if (json.optString("spid") != null) {
            spid = json.optString("spid");
        }

        if (json.optString("status") != null) {
            status = json.optString("status");
        }

        if (json.optString("update_time") != null) {
            update_time = json.optString("update_time");
        }

        return this;
    }

    /**
     * Scalar fields are written only when non-null, so a default-constructed instance yields just
     * an empty items array.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null) {
                json.put("add_time", add_time);
            }

            if (id != null) {
                json.put("id", id);
            }

            if (img != null) {
                json.put("img", img);
            }

            if (is_hots != null) {
                json.put("is_hots", is_hots);
            }

            // items is always written, as [] when the list is empty, and each child serializes
            // itself recursively.
            JSONArray jsonItem = new JSONArray();
            for (int i = 0; i < this.items.size(); i++) {
                jsonItem.put(this.items.get(i).toJson());
            }
            json.put("items", jsonItem);

            if (name != null) {
                json.put("name", name);
            }

            if (ordid != null) {
                json.put("ordid", ordid);
            }

            if (pid != null) {
                json.put("pid", pid);
            }

            if (remark != null) {
                json.put("remark", remark);
            }

            if (seo_desc != null) {
                json.put("seo_desc", seo_desc);
            }

            if (seo_keys != null) {
                json.put("seo_keys", seo_keys);
            }

            if (seo_title != null) {
                json.put("seo_title", seo_title);
            }

            if (spid != null) {
                json.put("spid", spid);
            }

            if (status != null) {
                json.put("status", status);
            }

            if (update_time != null) {
                json.put("update_time", update_time);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies each non-null field reference from table onto this and returns this. Null fields in
     * table leave this unchanged.
     */
    public Item_cateTable update(Item_cateTable table) {
        if (table.add_time != null) {
            this.add_time = table.add_time;
        }

        if (table.id != null) {
            this.id = table.id;
        }

        if (table.img != null) {
            this.img = table.img;
        }

        if (table.is_hots != null) {
            this.is_hots = table.is_hots;
        }

        // The list itself is shared, not copied, so later changes to either object's children show
        // in both. Because the constructors set it non-null, this replaces the list unless
        // table.items was set to null directly.
        if (table.items != null) {
            this.items = table.items;
        }

        if (table.name != null) {
            this.name = table.name;
        }

        if (table.ordid != null) {
            this.ordid = table.ordid;
        }

        if (table.pid != null) {
            this.pid = table.pid;
        }

        if (table.remark != null) {
            this.remark = table.remark;
        }

        if (table.seo_desc != null) {
            this.seo_desc = table.seo_desc;
        }

        if (table.seo_keys != null) {
            this.seo_keys = table.seo_keys;
        }

        if (table.seo_title != null) {
            this.seo_title = table.seo_title;
        }

        if (table.spid != null) {
            this.spid = table.spid;
        }

        if (table.status != null) {
            this.status = table.status;
        }

        if (table.update_time != null) {
            this.update_time = table.update_time;
        }

        return this;
    }

    /**
     * Fixed key naming this record type; it does not depend on any field.
     */
    public String getShortName() {
        return "item_cate";
    }
}
