/*
 * Carries one row of twenty string fields, among them click type, times, category, content, HTML,
 * image, price and status, between a JSONObject and public fields. fromJson overwrites every field
 * from the object, toJson emits only the non-null fields, and update merges in the non-null fields
 * of another instance. toString returns toJson's text, and getShortName returns a fixed name
 * matching the class prefix.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Ad_appTable {
    /**
     * Shared instance made on the first getInstance call; it is not linked to instances parsed
     * with the constructor.
     */
    public static Ad_appTable instance;

    /**
     * All twenty values, including add_time, start_time, end_time, price and nums, are stored as
     * raw strings with no date or number parsing.
     */
    public String adclicktype,add_time,app_type,board_id,cateid,content,desc,end_time,html,id,img,keywords,name,nums,ordid,price,productid,start_time,status,type;

    public static Ad_appTable getInstance() {
        if (instance == null) {
            instance = new Ad_appTable();
        }
        return instance;
    }

    public Ad_appTable() {
    }

    public Ad_appTable(JSONObject response) {
        fromJson(response);
    }

    public Ad_appTable fromJson(JSONObject response) {

        // Returning null here leaves all fields unchanged; through the JSONObject constructor this
        // gives an object whose fields are all null.
        if (response == null) {
            return null;
        }

        // optString yields an empty string when a key is absent. Each call therefore assigns all
        // twenty fields, unlike update, which keeps fields the source leaves null. For example,
        // parsing {"id":"3"} sets id to "3" and the other nineteen fields to empty strings.
        if (response.optString("adclicktype") != null) {
            adclicktype = response.optString("adclicktype");
        }
        if (response.optString("add_time") != null) {
            add_time = response.optString("add_time");
        }
        if (response.optString("app_type") != null) {
            app_type = response.optString("app_type");
        }
        if (response.optString("board_id") != null) {
            board_id = response.optString("board_id");
        }
        if (response.optString("cateid") != null) {
            cateid = response.optString("cateid");
        }
        if (response.optString("content") != null) {
            content = response.optString("content");
        }
        if (response.optString("desc") != null) {
            desc = response.optString("desc");
        }
        if (response.optString("end_time") != null) {
            end_time = response.optString("end_time");
        }
        // html is copied as-is; no escaping or trimming happens at this layer.
        if (response.optString("html") != null) {
            html = response.optString("html");
        }
        if (response.optString("id") != null) {
            id = response.optString("id");
        }
        if (response.optString("img") != null) {
            img = response.optString("img");
        }
        if (response.optString("keywords") != null) {
            keywords = response.optString("keywords");
        }
        if (response.optString("name") != null) {
            name = response.optString("name");
        }
        if (response.optString("nums") != null) {
            nums = response.optString("nums");
        }
        if (response.optString("ordid") != null) {
            ordid = response.optString("ordid");
        }
        if (response.optString("price") != null) {
            price = response.optString("price");
        }
        if (response.optString("productid") != null) {
            productid = response.optString("productid");
        }
        if (response.optString("start_time") != null) {
            start_time = response.optString("start_time");
        }
        if (response.optString("status") != null) {
            status = response.optString("status");
        }
        if (response.optString("type") != null) {
            type = response.optString("type");
        }

        return this;
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        // put is given only String values here. If a JSONException is raised anyway, it is printed
        // and the object built so far is returned.
        try {

            // The null checks keep unset fields out of the output, so an object made with the
            // no-argument constructor serializes to an empty JSON object.
            if (adclicktype != null) {
                json.put("adclicktype", adclicktype);
            }
            if (add_time != null) {
                json.put("add_time", add_time);
            }
            if (app_type != null) {
                json.put("app_type", app_type);
            }
            if (board_id != null) {
                json.put("board_id", board_id);
            }
            if (cateid != null) {
                json.put("cateid", cateid);
            }
            if (content != null) {
                json.put("content", content);
            }
            if (desc != null) {
                json.put("desc", desc);
            }
            if (end_time != null) {
                json.put("end_time", end_time);
            }
            if (html != null) {
                json.put("html", html);
            }
            if (id != null) {
                json.put("id", id);
            }
            if (img != null) {
                json.put("img", img);
            }
            if (keywords != null) {
                json.put("keywords", keywords);
            }
            if (name != null) {
                json.put("name", name);
            }
            if (nums != null) {
                json.put("nums", nums);
            }
            if (ordid != null) {
                json.put("ordid", ordid);
            }
            if (price != null) {
                json.put("price", price);
            }
            if (productid != null) {
                json.put("productid", productid);
            }
            if (start_time != null) {
                json.put("start_time", start_time);
            }
            if (status != null) {
                json.put("status", status);
            }
            if (type != null) {
                json.put("type", type);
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

    public Ad_appTable update(Ad_appTable response) {

        // response must not be null. Each field is copied only when the source has it non-null, so
        // an empty string from a parsed source does overwrite, while a null does not.
        if (response.adclicktype != null) {
            adclicktype = response.adclicktype;
        }
        if (response.add_time != null) {
            add_time = response.add_time;
        }
        if (response.app_type != null) {
            app_type = response.app_type;
        }
        if (response.board_id != null) {
            board_id = response.board_id;
        }
        if (response.cateid != null) {
            cateid = response.cateid;
        }
        if (response.content != null) {
            content = response.content;
        }
        if (response.desc != null) {
            desc = response.desc;
        }
        if (response.end_time != null) {
            end_time = response.end_time;
        }
        if (response.html != null) {
            html = response.html;
        }
        if (response.id != null) {
            id = response.id;
        }
        if (response.img != null) {
            img = response.img;
        }
        if (response.keywords != null) {
            keywords = response.keywords;
        }
        if (response.name != null) {
            name = response.name;
        }
        if (response.nums != null) {
            nums = response.nums;
        }
        if (response.ordid != null) {
            ordid = response.ordid;
        }
        if (response.price != null) {
            price = response.price;
        }
        if (response.productid != null) {
            productid = response.productid;
        }
        if (response.start_time != null) {
            start_time = response.start_time;
        }
        if (response.status != null) {
            status = response.status;
        }
        if (response.type != null) {
            type = response.type;
        }

        return this;
    }

    public String getShortName() {
        // Fixed lowercase name matching the class prefix; it does not depend on any field.
        return "ad_app";
    }

}
