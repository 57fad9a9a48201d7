/*
 * Maps one SKU line of an order between a JSON object and public string fields. fromJson reads
 * every key into the fields, toJson writes back the non-null ones, and update merges non-null
 * fields from another instance into this one, returning this so the steps chain. getInstance keeps
 * a single shared instance in a public static field.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sku
 */
public class Order_skuTable {

    public String add_time; //加入时间
    public String attr; //属性
    /**
     * Kept as one string; whatever text the input holds is stored unchanged, with no splitting
     * here.
     */
    public String codes; //物流单号
    public String date; //交易时间
    public String express_id; //物流ID
    public String id; //序号
    public String is_refund; //是否在申请退款
    public String item_id; //物品ID
    public String lot; //批号
    public String name; //分类名
    public String nums; //数量
    public String order_id; //主订单id
    public String orderid;
    public String price; //价格
    public String remark; //留言
    public String sku_id; //sku_id
    public String sn; //物流公司名
    /**
     * If "spec" arrives as a nested object, optString stores its JSON text, and toJson writes it
     * back as a string value rather than an object.
     */
    public String spec; //交易信息JSON
    public String status; //状态
    public String title; //标题
    public String tuan_id;
    public String uid; //客户id
    /**
     * Public and mutable, so assigning it directly changes what every later getInstance call
     * returns.
     */
    public static Order_skuTable instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so field
     * values written by one caller are visible to all.
     */
    public static Order_skuTable getInstance() {
        if (instance == null) {
            instance = new Order_skuTable();
        }
        return instance;
    }

    public Order_skuTable() {
        super();

    }

    /**
     * fromJson's return value is ignored; with a null argument every field stays null.
     */
    public Order_skuTable(JSONObject jobj) {
        super();
        fromJson(jobj);
    }

    //json --> Bean
    public Order_skuTable fromJson(JSONObject jobj) {
        // Null input returns null without touching fields; otherwise fields are overwritten in
        // place and this is returned.
        if ( jobj == null ) {
            return null;
        }
        // optString returns "" for an absent key, so each missing key resets its field to the
        // empty string rather than keeping the previous value.
        if ( jobj.optString("add_time") != null) {
            this.add_time = jobj.optString("add_time");
        }
        if ( jobj.optString("attr") != null) {
            this.attr = jobj.optString("attr");
        }
        if ( jobj.optString("codes") != null) {
            this.codes = jobj.optString("codes");
        }
        if ( jobj.optString("date") != null) {
            this.date = jobj.optString("date");
        }
        if ( jobj.optString("express_id") != null) {
            this.express_id = jobj.optString("express_id");
        }
        if ( jobj.optString("id") != null) {
            this.id = jobj.optString("id");
        }
        if ( jobj.optString("is_refund") != null) {
            this.is_refund = jobj.optString("is_refund");
        }
        if ( jobj.optString("item_id") != null) {
            this.item_id = jobj.optString("item_id");
        }
        if ( jobj.optString("lot") != null) {
            this.lot = jobj.optString("lot");
        }
        if ( jobj.optString("name") != null) {
            this.name = jobj.optString("name");
        }
        if ( jobj.optString("nums") != null) {
            this.nums = jobj.optString("nums");
        }
        if ( jobj.optString("order_id") != null) {
            this.order_id = jobj.optString("order_id");
        }
        if ( jobj.optString("orderid") != null) {
            this.orderid = jobj.optString("orderid");
        }
        if ( jobj.optString("price") != null) {
            this.price = jobj.optString("price");
        }
        if ( jobj.optString("remark") != null) {
            this.remark = jobj.optString("remark");
        }
        if ( jobj.optString("sku_id") != null) {
            this.sku_id = jobj.optString("sku_id");
        }
        if ( jobj.optString("sn") != null) {
            this.sn = jobj.optString("sn");
        }
        if ( jobj.optString("spec") != null) {
            this.spec = jobj.optString("spec");
        }
        if ( jobj.optString("status") != null) {
            this.status = jobj.optString("status");
        }
        if ( jobj.optString("title") != null) {
            this.title = jobj.optString("title");
        }
        if ( jobj.optString("tuan_id") != null) {
            this.tuan_id = jobj.optString("tuan_id");
        }
        if ( jobj.optString("uid") != null) {
            this.uid = jobj.optString("uid");
        }

        // Example: {"sku_id":12,"nums":2,"price":"9.90"} gives sku_id "12", nums "2", price
        // "9.90", and "" in the other nineteen fields.
        return this;
    }

    //Bean --> json
    public JSONObject toJson() {
        // A new JSON object per call; it does not track later changes to the fields.
        JSONObject jobj = new JSONObject();
        try {
            // Null fields are omitted while "" fields are written, so a parsed instance emits all
            // twenty-two keys but one built with the no-argument constructor emits only those set.
            if (add_time != null) {
                jobj.put("add_time", this.add_time);
            }
            if (attr != null) {
                jobj.put("attr", this.attr);
            }
            if (codes != null) {
                jobj.put("codes", this.codes);
            }
            if (date != null) {
                jobj.put("date", this.date);
            }
            if (express_id != null) {
                jobj.put("express_id", this.express_id);
            }
            if (id != null) {
                jobj.put("id", this.id);
            }
            if (is_refund != null) {
                jobj.put("is_refund", this.is_refund);
            }
            if (item_id != null) {
                jobj.put("item_id", this.item_id);
            }
            if (lot != null) {
                jobj.put("lot", this.lot);
            }
            if (name != null) {
                jobj.put("name", this.name);
            }
            if (nums != null) {
                jobj.put("nums", this.nums);
            }
            if (order_id != null) {
                jobj.put("order_id", this.order_id);
            }
            if (orderid != null) {
                jobj.put("orderid", this.orderid);
            }
            if (price != null) {
                jobj.put("price", this.price);
            }
            if (remark != null) {
                jobj.put("remark", this.remark);
            }
            if (sku_id != null) {
                jobj.put("sku_id", this.sku_id);
            }
            if (sn != null) {
                jobj.put("sn", this.sn);
            }
            if (spec != null) {
                jobj.put("spec", this.spec);
            }
            if (status != null) {
                jobj.put("status", this.status);
            }
            if (title != null) {
                jobj.put("title", this.title);
            }
            if (tuan_id != null) {
                jobj.put("tuan_id", this.tuan_id);
            }
            if (uid != null) {
                jobj.put("uid", this.uid);
            }
        } catch (JSONException e) {
            // If a put throws, the rest of the keys are skipped and the partial object is
            // returned.
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Re-serializes each time, so the text reflects current values.
     */
    public String toString() {
        return toJson().toString();
    }
    /**
     * Only non-null source fields overwrite; null means keep and "" means clear. A null argument
     * throws NullPointerException at the first field read.
     */
    public Order_skuTable update(Order_skuTable order_skutable) {

        // Example: this.status "1" with source status null stays "1"; with source status "" it
        // becomes "".
        if (order_skutable.add_time != null) {
            this.add_time = order_skutable.add_time;
        }
        if (order_skutable.attr != null) {
            this.attr = order_skutable.attr;
        }
        if (order_skutable.codes != null) {
            this.codes = order_skutable.codes;
        }
        if (order_skutable.date != null) {
            this.date = order_skutable.date;
        }
        if (order_skutable.express_id != null) {
            this.express_id = order_skutable.express_id;
        }
        if (order_skutable.id != null) {
            this.id = order_skutable.id;
        }
        if (order_skutable.is_refund != null) {
            this.is_refund = order_skutable.is_refund;
        }
        if (order_skutable.item_id != null) {
            this.item_id = order_skutable.item_id;
        }
        if (order_skutable.lot != null) {
            this.lot = order_skutable.lot;
        }
        if (order_skutable.name != null) {
            this.name = order_skutable.name;
        }
        if (order_skutable.nums != null) {
            this.nums = order_skutable.nums;
        }
        if (order_skutable.order_id != null) {
            this.order_id = order_skutable.order_id;
        }
        if (order_skutable.orderid != null) {
            this.orderid = order_skutable.orderid;
        }
        if (order_skutable.price != null) {
            this.price = order_skutable.price;
        }
        if (order_skutable.remark != null) {
            this.remark = order_skutable.remark;
        }
        if (order_skutable.sku_id != null) {
            this.sku_id = order_skutable.sku_id;
        }
        if (order_skutable.sn != null) {
            this.sn = order_skutable.sn;
        }
        if (order_skutable.spec != null) {
            this.spec = order_skutable.spec;
        }
        if (order_skutable.status != null) {
            this.status = order_skutable.status;
        }
        if (order_skutable.title != null) {
            this.title = order_skutable.title;
        }
        if (order_skutable.tuan_id != null) {
            this.tuan_id = order_skutable.tuan_id;
        }
        if (order_skutable.uid != null) {
            this.uid = order_skutable.uid;
        }
        return this;
    }
    /**
     * Returns a fixed name that nothing in this class reads.
     */
    public String getShortName() {
		return "order_sku";
	}

}
