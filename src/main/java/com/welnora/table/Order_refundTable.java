/*
 * Maps one after-sale record between a JSON object and public string fields. fromJson reads every
 * known key into the fields, toJson writes back the non-null ones, and update merges non-null
 * fields from another instance. All three work on the same fields, so a record can be parsed,
 * patched and re-serialized in that order. getInstance hands every caller one shared instance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后信息
 */
public class Order_refundTable {

    public String add_time; //申请时间
    public String admin_id; //处理人id
    public String admin_name; //处理人
    public String admin_time; //处理时间
    public String id; //序号
    /**
     * If the input carries a nested object under "info", optString turns it into its JSON text,
     * and toJson writes that text back as a string value rather than as an object.
     */
    public String info; //业务数据JSON
    public String order_id; //主订单id
    /**
     * Prices are kept as text, e.g. {"refund_price":12.5} is stored as "12.5"; nothing here
     * compares or sums them.
     */
    public String order_price; //交易价格
    public String orderid; //退单号
    public String refund_price; //退款总额
    public String remark; //备注
    public String status; //状态
    public String type; //售后类型
    public String uid; //客户id
    public String uname; //客户名
    /**
     * Public and mutable, so assigning it elsewhere replaces what getInstance returns to every
     * caller.
     */
    public static Order_refundTable instance;

    /**
     * Creates the instance lazily on the first call, then always returns that same object with its
     * shared field values.
     */
    public static Order_refundTable getInstance() {
        if (instance == null) {
            instance = new Order_refundTable();
        }
        return instance;
    }

    public Order_refundTable() {
        super();

    }

    /**
     * The return value of fromJson is ignored, so a null argument leaves an object whose fields
     * are all null.
     */
    public Order_refundTable(JSONObject jobj) {
        super();
        fromJson(jobj);
    }

    //json --> Bean
    public Order_refundTable fromJson(JSONObject jobj) {
        // Null input returns null and leaves fields unchanged; otherwise this is updated in place
        // and returned.
        if ( jobj == null ) {
            return null;
        }
        // optString gives "" for an absent key, so a missing key replaces any earlier value with
        // the empty string.
        if ( jobj.optString("add_time") != null) {
            this.add_time = jobj.optString("add_time");
        }
        if ( jobj.optString("admin_id") != null) {
            this.admin_id = jobj.optString("admin_id");
        }
        if ( jobj.optString("admin_name") != null) {
            this.admin_name = jobj.optString("admin_name");
        }
        if ( jobj.optString("admin_time") != null) {
            this.admin_time = jobj.optString("admin_time");
        }
        if ( jobj.optString("id") != null) {
            this.id = jobj.optString("id");
        }
        if ( jobj.optString("info") != null) {
            this.info = jobj.optString("info");
        }
        if ( jobj.optString("order_id") != null) {
            this.order_id = jobj.optString("order_id");
        }
        if ( jobj.optString("order_price") != null) {
            this.order_price = jobj.optString("order_price");
        }
        if ( jobj.optString("orderid") != null) {
            this.orderid = jobj.optString("orderid");
        }
        if ( jobj.optString("refund_price") != null) {
            this.refund_price = jobj.optString("refund_price");
        }
        if ( jobj.optString("remark") != null) {
            this.remark = jobj.optString("remark");
        }
        if ( jobj.optString("status") != null) {
            this.status = jobj.optString("status");
        }
        if ( jobj.optString("type") != null) {
            this.type = jobj.optString("type");
        }
        if ( jobj.optString("uid") != null) {
            this.uid = jobj.optString("uid");
        }
        if ( jobj.optString("uname") != null) {
            this.uname = jobj.optString("uname");
        }

        // Example: {"id":9,"status":1} yields id "9", status "1", and "" in the other thirteen
        // fields.
        return this;
    }

    //Bean --> json
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            // Null fields are skipped, but "" fields are written, so a parsed record serializes
            // with all fifteen keys.
            if (add_time != null) {
                jobj.put("add_time", this.add_time);
            }
            if (admin_id != null) {
                jobj.put("admin_id", this.admin_id);
            }
            if (admin_name != null) {
                jobj.put("admin_name", this.admin_name);
            }
            if (admin_time != null) {
                jobj.put("admin_time", this.admin_time);
            }
            if (id != null) {
                jobj.put("id", this.id);
            }
            if (info != null) {
                jobj.put("info", this.info);
            }
            if (order_id != null) {
                jobj.put("order_id", this.order_id);
            }
            if (order_price != null) {
                jobj.put("order_price", this.order_price);
            }
            if (orderid != null) {
                jobj.put("orderid", this.orderid);
            }
            if (refund_price != null) {
                jobj.put("refund_price", this.refund_price);
            }
            if (remark != null) {
                jobj.put("remark", this.remark);
            }
            if (status != null) {
                jobj.put("status", this.status);
            }
            if (type != null) {
                jobj.put("type", this.type);
            }
            if (uid != null) {
                jobj.put("uid", this.uid);
            }
            if (uname != null) {
                jobj.put("uname", this.uname);
            }
        } catch (JSONException e) {
            // A failing put ends the loop of writes early; the keys written so far are still
            // returned.
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Builds a new JSON object on each call, so the text always matches the current fields.
     */
    public String toString() {
        return toJson().toString();
    }
    /**
     * Only non-null source fields overwrite, so null means keep and "" means clear; e.g. a source
     * built by the no-argument constructor with only status set changes just status. A null
     * argument throws NullPointerException.
     */
    public Order_refundTable update(Order_refundTable order_refundtable) {

        if (order_refundtable.add_time != null) {
            this.add_time = order_refundtable.add_time;
        }
        if (order_refundtable.admin_id != null) {
            this.admin_id = order_refundtable.admin_id;
        }
        if (order_refundtable.admin_name != null) {
            this.admin_name = order_refundtable.admin_name;
        }
        if (order_refundtable.admin_time != null) {
            this.admin_time = order_refundtable.admin_time;
        }
        if (order_refundtable.id != null) {
            this.id = order_refundtable.id;
        }
        if (order_refundtable.info != null) {
            this.info = order_refundtable.info;
        }
        if (order_refundtable.order_id != null) {
            this.order_id = order_refundtable.order_id;
        }
        if (order_refundtable.order_price != null) {
            this.order_price = order_refundtable.order_price;
        }
        if (order_refundtable.orderid != null) {
            this.orderid = order_refundtable.orderid;
        }
        if (order_refundtable.refund_price != null) {
            this.refund_price = order_refundtable.refund_price;
        }
        if (order_refundtable.remark != null) {
            this.remark = order_refundtable.remark;
        }
        if (order_refundtable.status != null) {
            this.status = order_refundtable.status;
        }
        if (order_refundtable.type != null) {
            this.type = order_refundtable.type;
        }
        if (order_refundtable.uid != null) {
            this.uid = order_refundtable.uid;
        }
        if (order_refundtable.uname != null) {
            this.uname = order_refundtable.uname;
        }
        return this;
    }
    /**
     * Returns a fixed name that this class does not use itself.
     */
    public String getShortName() {
		return "order_refund";
	}

}
