/*
 * Maps one vers record between public string fields and org.json objects. fromJson fills all eight
 * fields from a JSON object, toJson writes the non-null fields back, and update merges non-null
 * values from another record. The vers value is kept as a string, so the class does no version
 * comparison; getInstance supplies a lazily created shared object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class VersTable{
    public static VersTable instance;

    public String add_time; // 发生时间
    public String admin_id; // 修改人
    public String admin_name; // 修改人
    public String id;
    public String name; // 版本名称
    public String remark; // 备注
    public String url; // 下载地址
    /**
     * Compared as text if compared directly, where "10" sorts before "9"; parse it before any
     * numeric comparison.
     */
    public String vers; // 版本数值

    public static VersTable getInstance() {
        if (instance == null) {
            instance = new VersTable();
        }
        return instance;
    }

    public VersTable() {

    }

    public VersTable(JSONObject jo) {
        fromJson(jo);
    }

    public VersTable fromJson(JSONObject jo) {
        // Leaves every field untouched when given null, and returns null so callers can detect it.
        if (jo == null) {
            return null;
        }

        if (jo.optString("add_time") != null) {
            this.add_time = jo.optString("add_time");
        }
        if (jo.optString("admin_id") != null) {
            this.admin_id = jo.optString("admin_id");
        }
        if (jo.optString("admin_name") != null) {
            this.admin_name = jo.optString("admin_name");
        }
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        if (jo.optString("name") != null) {
            this.name = jo.optString("name");
        }
        if (jo.optString("remark") != null) {
            this.remark = jo.optString("remark");
        }
        // Read as a plain string with no format check; a missing key stores "".
        if (jo.optString("url") != null) {
            this.url = jo.optString("url");
        }
        if (jo.optString("vers") != null) {
            this.vers = jo.optString("vers");
        }

        return this;
    }

    /**
     * Skips null fields, so after a partial update only the set values are written.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.add_time != null) {
                jo.put("add_time", this.add_time);
            }
            if (this.admin_id != null) {
                jo.put("admin_id", this.admin_id);
            }
            if (this.admin_name != null) {
                jo.put("admin_name", this.admin_name);
            }
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.name != null) {
                jo.put("name", this.name);
            }
            if (this.remark != null) {
                jo.put("remark", this.remark);
            }
            if (this.url != null) {
                jo.put("url", this.url);
            }
            if (this.vers != null) {
                jo.put("vers", this.vers);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Returns this, so a call such as update(other).toJson() serializes the merged record. data
     * must not be null.
     */
    public VersTable update(VersTable data) {
        if (data.add_time != null) {
            this.add_time = data.add_time;
        }
        if (data.admin_id != null) {
            this.admin_id = data.admin_id;
        }
        if (data.admin_name != null) {
            this.admin_name = data.admin_name;
        }
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.name != null) {
            this.name = data.name;
        }
        if (data.remark != null) {
            this.remark = data.remark;
        }
        if (data.url != null) {
            this.url = data.url;
        }
        if (data.vers != null) {
            this.vers = data.vers;
        }
        return this;
    }

    public String getShortName() {
        return "vers";
    }
}
