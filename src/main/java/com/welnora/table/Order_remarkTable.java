/*
 * Maps one order note between a JSON object and seven public string fields. fromJson fills them,
 * toJson writes back the non-null ones, and update merges non-null values from another instance.
 * getInstance returns one shared instance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言信息
 */
public class Order_remarkTable {

    public String add_time; //加入时间
    public String admin_id; //留言管理员
    public String admin_name; //留言管理员
    public String flag; //标志,
    public String id; //ID,
    public String order_id; //主订单id,
    public String remark; //备注
    /**
     * Public, so direct assignment changes what getInstance hands out.
     */
    public static Order_remarkTable instance;

    /**
     * Lazily creates one instance and reuses it on every later call.
     */
    public static Order_remarkTable getInstance() {
        if (instance == null) {
            instance = new Order_remarkTable();
        }
        return instance;
    }

    public Order_remarkTable() {
        super();

    }

    /**
     * Ignores fromJson's result; null input leaves all fields null.
     */
    public Order_remarkTable(JSONObject jobj) {
        super();
        fromJson(jobj);
    }

    //json --> Bean
    public Order_remarkTable fromJson(JSONObject jobj) {
        // Null returns null with fields untouched; otherwise this is filled and returned.
        if ( jobj == null ) {
            return null;
        }
        // A missing key yields "" from optString, overwriting the field; a numeric value like
        // {"flag":1} becomes "1".
        if ( jobj.optString("add_time") != null) {
            this.add_time = jobj.optString("add_time");
        }
        if ( jobj.optString("admin_id") != null) {
            this.admin_id = jobj.optString("admin_id");
        }
        if ( jobj.optString("admin_name") != null) {
            this.admin_name = jobj.optString("admin_name");
        }
        if ( jobj.optString("flag") != null) {
            this.flag = jobj.optString("flag");
        }
        if ( jobj.optString("id") != null) {
            this.id = jobj.optString("id");
        }
        if ( jobj.optString("order_id") != null) {
            this.order_id = jobj.optString("order_id");
        }
        if ( jobj.optString("remark") != null) {
            this.remark = jobj.optString("remark");
        }

        return this;
    }

    //Bean --> json
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            // Null fields are omitted; "" fields are written, so a parsed note emits all seven
            // keys.
            if (add_time != null) {
                jobj.put("add_time", this.add_time);
            }
            if (admin_id != null) {
                jobj.put("admin_id", this.admin_id);
            }
            if (admin_name != null) {
                jobj.put("admin_name", this.admin_name);
            }
            if (flag != null) {
                jobj.put("flag", this.flag);
            }
            if (id != null) {
                jobj.put("id", this.id);
            }
            if (order_id != null) {
                jobj.put("order_id", this.order_id);
            }
            if (remark != null) {
                jobj.put("remark", this.remark);
            }
        } catch (JSONException e) {
            // On a put failure the remaining keys are skipped and the partial object is returned.
            e.printStackTrace();
        }
        return jobj;
    }

    public String toString() {
        return toJson().toString();
    }
    /**
     * Copies only non-null source fields, so null keeps this value and "" clears it; a null
     * argument throws NullPointerException.
     */
    public Order_remarkTable update(Order_remarkTable order_remarktable) {

        if (order_remarktable.add_time != null) {
            this.add_time = order_remarktable.add_time;
        }
        if (order_remarktable.admin_id != null) {
            this.admin_id = order_remarktable.admin_id;
        }
        if (order_remarktable.admin_name != null) {
            this.admin_name = order_remarktable.admin_name;
        }
        if (order_remarktable.flag != null) {
            this.flag = order_remarktable.flag;
        }
        if (order_remarktable.id != null) {
            this.id = order_remarktable.id;
        }
        if (order_remarktable.order_id != null) {
            this.order_id = order_remarktable.order_id;
        }
        if (order_remarktable.remark != null) {
            this.remark = order_remarktable.remark;
        }
        return this;
    }
    /**
     * Returns a fixed name not read within this class.
     */
    public String getShortName() {
		return "order_remark";
	}

}
