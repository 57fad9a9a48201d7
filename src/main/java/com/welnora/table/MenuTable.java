/*
 * Carries one menu entry as string fields (action and module names, display, often, ordid, pid,
 * name, remark, data) and moves it between org.json objects and Java fields. fromJson fills the
 * fields, update overlays the non-null fields of another entry, and toJson writes the non-null
 * fields back out, which toString reuses. pid holds another entry's id as plain text, with no link
 * between objects.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuTable {
    /**
     * Filled lazily by getInstance. Because it is public, any code can replace it.
     */
    public static MenuTable instance = null;

    //控制器方法
    public String action_name;
    public String data;
    //是否显示在菜单中
    public String display;
    public String module_name;
    //菜单名称
    public String name;
    //是否常用
    public String often;
    //排序
    public String ordid;
    //父id
    public String pid;

    public MenuTable() {

    }

    /**
     * Passing null leaves every field null, because fromJson returns early and its result is
     * ignored here.
     */
    public MenuTable(JSONObject json) {
        fromJson(json);
    }

    public static MenuTable getInstance() {
        if (instance == null) {
            instance = new MenuTable();
        }
        return instance;
    }

    /**
     * Reads ten keys, and each becomes a string: a missing key gives "" and a number such as 3
     * gives "3". For example, {"pid":0,"name":"Home"} yields pid "0", name "Home" and "" for every
     * other field. Null input returns null.
     */
    public MenuTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("action_name") != null) {
            this.action_name = json.optString("action_name");
        }
        if (json.optString("data") != null) {
            this.data = json.optString("data");
        }
        if (json.optString("display") != null) {
            this.display = json.optString("display");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("module_name") != null) {
            this.module_name = json.optString("module_name");
        }
        if (json.optString("name") != null) {
            this.name = json.optString("name");
        }
        if (json.optString("often") != null) {
            this.often = json.optString("often");
        }
        if (json.optString("ordid") != null) {
            this.ordid = json.optString("ordid");
        }
        if (json.optString("pid") != null) {
            this.pid = json.optString("pid");
        }
        if (json.optString("remark") != null) {
            this.remark = json.optString("remark");
        }
        return this;
    }

    /**
     * Writes only the fields that are not null. After fromJson every field holds at least "", so
     * all ten keys appear. A JSONException is printed and the partial object is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.action_name != null) {
                json.put("action_name", this.action_name);
            }
            if (this.data != null) {
                json.put("data", this.data);
            }
            if (this.display != null) {
                json.put("display", this.display);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.module_name != null) {
                json.put("module_name", this.module_name);
            }
            if (this.name != null) {
                json.put("name", this.name);
            }
            if (this.often != null) {
                json.put("often", this.often);
            }
            if (this.ordid != null) {
                json.put("ordid", this.ordid);
            }
            if (this.pid != null) {
                json.put("pid", this.pid);
            }
            if (this.remark != null) {
                json.put("remark", this.remark);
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

    /**
     * Non-null fields of item win, and null ones leave this entry's value. For example, an item
     * with only name "Users" renames this entry and keeps its pid. A null item throws
     * NullPointerException.
     */
    public MenuTable update(MenuTable item) {
        if (item.action_name != null) {
            this.action_name = item.action_name;
        }
        if (item.data != null) {
            this.data = item.data;
        }
        if (item.display != null) {
            this.display = item.display;
        }
        if (item.id != null) {
            this.id = item.id;
        }
        if (item.module_name != null) {
            this.module_name = item.module_name;
        }
        if (item.name != null) {
            this.name = item.name;
        }
        if (item.often != null) {
            this.often = item.often;
        }
        if (item.ordid != null) {
            this.ordid = item.ordid;
        }
        if (item.pid != null) {
            this.pid = item.pid;
        }
        if (item.remark != null) {
            this.remark = item.remark;
        }
        return this;
    }

    /**
     * Declared after the methods, but every method uses it just like the fields above.
     */
    public String id;
    public String remark;

    public String getShortName() {
        return "menu";
    }
}
