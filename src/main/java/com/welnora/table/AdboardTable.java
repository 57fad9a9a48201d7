/*
 * Moves one row of description, height, id, name, status, tpl, type and width between a JSONObject
 * and public string fields. fromJson sets all eight fields from the object, and toJson writes back
 * only those that are not null. update copies another instance's non-null fields over these.
 * toString gives toJson's text, and getShortName a fixed name.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class AdboardTable {
    /**
     * Lazily created shared instance returned by getInstance.
     */
    public static AdboardTable instance;

    /**
     * height and width are kept as strings, so any arithmetic on them needs the caller to parse
     * them first.
     */
    public String description,height,id,name,status,tpl,type,width;

    public static AdboardTable getInstance() {
        if (instance == null) {
            instance = new AdboardTable();
        }
        return instance;
    }

    public AdboardTable() {
    }

    public AdboardTable(JSONObject response) {
        fromJson(response);
    }

    public AdboardTable fromJson(JSONObject response) {

        // A null input returns null and leaves the fields as they were; the constructor discards
        // this return value.
        if (response == null) {
            return null;
        }

        // Absent keys come back from optString as empty strings, so all eight fields are assigned
        // on every call, even those missing from the input.
        if (response.optString("description") != null) {
            description = response.optString("description");
        }
        if (response.optString("height") != null) {
            height = response.optString("height");
        }
        if (response.optString("id") != null) {
            id = response.optString("id");
        }
        if (response.optString("name") != null) {
            name = response.optString("name");
        }
        if (response.optString("status") != null) {
            status = response.optString("status");
        }
        if (response.optString("tpl") != null) {
            tpl = response.optString("tpl");
        }
        if (response.optString("type") != null) {
            type = response.optString("type");
        }
        if (response.optString("width") != null) {
            width = response.optString("width");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        // Only String values are put; a JSONException is printed and the partly filled object is
        // still returned.
        try {

            if (description != null) {
                json.put("description", description);
            }
            if (height != null) {
                json.put("height", height);
            }
            if (id != null) {
                json.put("id", id);
            }
            if (name != null) {
                json.put("name", name);
            }
            if (status != null) {
                json.put("status", status);
            }
            if (tpl != null) {
                json.put("tpl", tpl);
            }
            if (type != null) {
                json.put("type", type);
            }
            if (width != null) {
                json.put("width", width);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {

        return toJson().toString();
    }

    public AdboardTable update(AdboardTable response) {

        // response must not be null. Fields that are null in response do not change this object,
        // so update can never clear a field.
        if (response.description != null) {
            description = response.description;
        }
        if (response.height != null) {
            height = response.height;
        }
        if (response.id != null) {
            id = response.id;
        }
        if (response.name != null) {
            name = response.name;
        }
        if (response.status != null) {
            status = response.status;
        }
        if (response.tpl != null) {
            tpl = response.tpl;
        }
        if (response.type != null) {
            type = response.type;
        }
        if (response.width != null) {
            width = response.width;
        }

        return this;
    }

    public String getShortName() {
        // Constant name matching the class prefix.
        return "adboard";
    }

}
