/*
 * Carries one "score_log" record as 14 public string fields and converts it to and from an
 * org.json object. fromJson fills the fields, toJson emits only the ones that are not null, and
 * toString is that JSON as text. The update method copies the other instance's non-null fields
 * over this one's. Nothing is parsed or checked: score, uid and the time fields all stay as text.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_logTable {

    public String action;
    public String add_time;
    public String add_time_day;
    public String add_time_time;
    public String admin_uname;
    public String id;
    public String key_id;
    public String remark;
    public String score;
    public String title;
    public String type;
    public String type_title;
    public String uid;
    public String uname;
    /**
     * Shared object behind getInstance, which callers can also reach or replace directly because
     * it is public.
     */
    public static Score_logTable instance;

    /**
     * Builds the shared object only when it is still null and returns that same object on every
     * call after.
     */
    public static Score_logTable getInstance() {
        if (instance == null){
            instance = new Score_logTable();
        }
        return instance;
    }

    public Score_logTable() {
    }

    /**
     * Runs fromJson on the new object. With a null argument, all 14 fields stay null.
     */
    public Score_logTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Fills each field from the key of the same name and returns this. add_time, add_time_day and
     * add_time_time are each read on their own, and none is derived from another here.
     */
    public Score_logTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // optString returns "" for an absent key, so this check passes even then and the field
        // ends up "" rather than null. A score sent as the number -20 is stored as "-20".
        if (jsonObject.optString("action") != null) {
            this.action = jsonObject.optString("action");
        }
        if (jsonObject.optString("add_time") != null) {
            this.add_time = jsonObject.optString("add_time");
        }
        if (jsonObject.optString("add_time_day") != null) {
            this.add_time_day = jsonObject.optString("add_time_day");
        }
        if (jsonObject.optString("add_time_time") != null) {
            this.add_time_time = jsonObject.optString("add_time_time");
        }
        if (jsonObject.optString("admin_uname") != null) {
            this.admin_uname = jsonObject.optString("admin_uname");
        }
        if (jsonObject.optString("id") != null) {
            this.id = jsonObject.optString("id");
        }
        if (jsonObject.optString("key_id") != null) {
            this.key_id = jsonObject.optString("key_id");
        }
        if (jsonObject.optString("remark") != null) {
            this.remark = jsonObject.optString("remark");
        }
        if (jsonObject.optString("score") != null) {
            this.score = jsonObject.optString("score");
        }
        if (jsonObject.optString("title") != null) {
            this.title = jsonObject.optString("title");
        }
        if (jsonObject.optString("type") != null) {
            this.type = jsonObject.optString("type");
        }
        if (jsonObject.optString("type_title") != null) {
            this.type_title = jsonObject.optString("type_title");
        }
        if (jsonObject.optString("uid") != null) {
            this.uid = jsonObject.optString("uid");
        }
        if (jsonObject.optString("uname") != null) {
            this.uname = jsonObject.optString("uname");
        }
        // Returns this object, whose fields a later fromJson call overwrites in place.
        return this;
    }

    /**
     * Emits a key only for a field that is not null. An object with just uid = "7" and score =
     * "15" becomes {"uid":"7","score":"15"}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.action != null) {
                json.put("action", this.action);
            }
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }
            if (this.add_time_day != null) {
                json.put("add_time_day", this.add_time_day);
            }
            if (this.add_time_time != null) {
                json.put("add_time_time", this.add_time_time);
            }
            if (this.admin_uname != null) {
                json.put("admin_uname", this.admin_uname);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.key_id != null) {
                json.put("key_id", this.key_id);
            }
            if (this.remark != null) {
                json.put("remark", this.remark);
            }
            if (this.score != null) {
                json.put("score", this.score);
            }
            if (this.title != null) {
                json.put("title", this.title);
            }
            if (this.type != null) {
                json.put("type", this.type);
            }
            if (this.type_title != null) {
                json.put("type_title", this.type_title);
            }
            if (this.uid != null) {
                json.put("uid", this.uid);
            }
            if (this.uname != null) {
                json.put("uname", this.uname);
            }
        } catch (JSONException e) {
            // A JSONException is printed and then ignored, and the partly built object is
            // returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Turns the record into its JSON text through toJson.
     */
    public String toString() {
        return toJson().toString();
    }

    /**
     * A non-null field in the argument replaces the matching field here, while a null one keeps
     * the current value. With this.score = "10" and an argument whose score is "" and remark is
     * null, score becomes "" and remark is unchanged, since an empty string is not null. The
     * argument is read without a null check.
     */
    public Score_logTable update(Score_logTable jiecaoTable) {
        if (jiecaoTable.action != null) {
            this.action = jiecaoTable.action;
        }
        if (jiecaoTable.add_time != null) {
            this.add_time = jiecaoTable.add_time;
        }
        if (jiecaoTable.add_time_day != null) {
            this.add_time_day = jiecaoTable.add_time_day;
        }
        if (jiecaoTable.add_time_time != null) {
            this.add_time_time = jiecaoTable.add_time_time;
        }
        if (jiecaoTable.admin_uname != null) {
            this.admin_uname = jiecaoTable.admin_uname;
        }
        if (jiecaoTable.id != null) {
            this.id = jiecaoTable.id;
        }
        if (jiecaoTable.key_id != null) {
            this.key_id = jiecaoTable.key_id;
        }
        if (jiecaoTable.remark != null) {
            this.remark = jiecaoTable.remark;
        }
        if (jiecaoTable.score != null) {
            this.score = jiecaoTable.score;
        }
        if (jiecaoTable.title != null) {
            this.title = jiecaoTable.title;
        }
        if (jiecaoTable.type != null) {
            this.type = jiecaoTable.type;
        }
        if (jiecaoTable.type_title != null) {
            this.type_title = jiecaoTable.type_title;
        }
        if (jiecaoTable.uid != null) {
            this.uid = jiecaoTable.uid;
        }
        if (jiecaoTable.uname != null) {
            this.uname = jiecaoTable.uname;
        }
        // Returns this instance after the merge.
        return this;
    }

    /**
     * Fixed short name for this record type.
     */
    public String getShortName() {
        return "score_log";
    }

}
