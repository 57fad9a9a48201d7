/*
 * Maps one order line between a JSON object and public string fields, plus a nested ItemTable
 * built from the "item" sub-object. fromJson fills the fields from JSON, toJson writes back the
 * non-null ones, and update merges another instance's non-null fields into this one. Each of these
 * returns this or a new object, so parsing, merging and serializing can be chained. getInstance
 * keeps one shared instance in a public static field that every caller sees.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_itemTable {

    /**
     * Every field is a public String, including numeric ones such as price, nums and score;
     * fromJson stores numbers in their text form, so any caller doing arithmetic must parse them
     * first.
     */
    public String add_time; //加入时间
    public String attr; //属性
    public String express_id; //物流ID
    public String id;
    public String img; //物品图片
    public String is_refund; //是否在申请退款
    /**
     * After fromJson this is always a fresh ItemTable; after update it may be the very instance
     * held by the source object, so changes to it show through both.
     */
    public ItemTable item;
    public String item_id; //物品ID
    public String mid;
    public String nums; //数量
    /**
     * order_id and orderid are separate keys that are read, written and merged independently, so
     * setting one leaves the other untouched.
     */
    public String order_id; //主订单id
    public String orderid; //子单号
    public String price; //价格
    public String remark; //留言
    public String score; //获得的积分
    public String sku_id;
    public String skus; //skus，sku分解。
    public String sn; //物流公司名
    public String status; //状态
    public String title; //标题
    public String uid; //客户id
    public String uname; //客户名
    /**
     * Public and mutable, so code that assigns it directly changes what every later getInstance
     * call returns.
     */
    public static Order_itemTable instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards; its fields
     * are shared, so values written by one caller are seen by the next.
     */
    public static Order_itemTable getInstance() {
        if (instance == null) {
            instance = new Order_itemTable();
        }
        return instance;
    }

    public Order_itemTable() {
        super();

    }

    /**
     * Delegates to fromJson and ignores its return value; with a null argument fromJson returns
     * early, leaving every field null, including item.
     */
    public Order_itemTable(JSONObject jobj) {
        super();
        fromJson(jobj);
    }

    //json --> Bean
    public Order_itemTable fromJson(JSONObject jobj) {
        // A null object returns null without touching any field; otherwise fields are overwritten
        // in place and this is returned.
        if ( jobj == null ) {
            return null;
        }
        // optString returns the empty string for an absent key rather than null, so a missing key
        // sets the field to "" instead of keeping its old value; non-string values come back as
        // text, e.g. {"nums":3} gives nums "3".
        if ( jobj.optString("add_time") != null) {
            this.add_time = jobj.optString("add_time");
        }
        if ( jobj.optString("attr") != null) {
            this.attr = jobj.optString("attr");
        }
        if ( jobj.optString("express_id") != null) {
            this.express_id = jobj.optString("express_id");
        }
        if ( jobj.optString("id") != null) {
            this.id = jobj.optString("id");
        }
        if ( jobj.optString("img") != null) {
            this.img = jobj.optString("img");
        }
        if ( jobj.optString("is_refund") != null) {
            this.is_refund = jobj.optString("is_refund");
        }

        // optJSONObject yields null when "item" is missing or not an object, and that null is
        // passed straight to ItemTable's constructor; because new always produces an object, item
        // is non-null whenever this line runs.
        this.item = new ItemTable(jobj.optJSONObject("item"));

        if ( jobj.optString("item_id") != null) {
            this.item_id = jobj.optString("item_id");
        }
        if ( jobj.optString("mid") != null) {
            this.mid = jobj.optString("mid");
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
        if ( jobj.optString("score") != null) {
            this.score = jobj.optString("score");
        }
        if ( jobj.optString("sku_id") != null) {
            this.sku_id = jobj.optString("sku_id");
        }
        if ( jobj.optString("skus") != null) {
            this.skus = jobj.optString("skus");
        }
        if ( jobj.optString("sn") != null) {
            this.sn = jobj.optString("sn");
        }
        if ( jobj.optString("status") != null) {
            this.status = jobj.optString("status");
        }
        if ( jobj.optString("title") != null) {
            this.title = jobj.optString("title");
        }
        if ( jobj.optString("uid") != null) {
            this.uid = jobj.optString("uid");
        }
        if ( jobj.optString("uname") != null) {
            this.uname = jobj.optString("uname");
        }

        // Example: parsing {"id":5,"title":"Tea"} leaves id "5", title "Tea", every other string
        // field "", and item a new ItemTable.
        return this;
    }

    //Bean --> json
    public JSONObject toJson() {
        // Built fresh on each call, so the returned object does not follow later field changes.
        JSONObject jobj = new JSONObject();
        try {
            // Null fields are omitted while "" fields are written, so an instance parsed from JSON
            // emits every key, whereas one made with the no-argument constructor emits only the
            // keys that were set.
            if (add_time != null) {
                jobj.put("add_time", this.add_time);
            }
            if (attr != null) {
                jobj.put("attr", this.attr);
            }
            if (express_id != null) {
                jobj.put("express_id", this.express_id);
            }
            if (id != null) {
                jobj.put("id", this.id);
            }
            if (img != null) {
                jobj.put("img", this.img);
            }
            if (is_refund != null) {
                jobj.put("is_refund", this.is_refund);
            }
            // Nests whatever item.toJson returns; since fromJson always sets item, a parsed
            // instance always carries this key.
            if (item != null) {
                jobj.put("item", item.toJson());
            }
            if (item_id != null) {
                jobj.put("item_id", this.item_id);
            }
            if (mid != null) {
                jobj.put("mid", this.mid);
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
            if (score != null) {
                jobj.put("score", this.score);
            }
            if (sku_id != null) {
                jobj.put("sku_id", this.sku_id);
            }
            if (skus != null) {
                jobj.put("skus", this.skus);
            }
            if (sn != null) {
                jobj.put("sn", this.sn);
            }
            if (status != null) {
                jobj.put("status", this.status);
            }
            if (title != null) {
                jobj.put("title", this.title);
            }
            if (uid != null) {
                jobj.put("uid", this.uid);
            }
            if (uname != null) {
                jobj.put("uname", this.uname);
            }
        } catch (JSONException e) {
            // If a put throws, the remaining keys are skipped and the partly filled object is
            // still returned.
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Re-serializes on every call, so the text reflects the current field values.
     */
    public String toString() {
        return toJson().toString();
    }
    /**
     * Only non-null source fields overwrite, so null in the source keeps this value while ""
     * clears it; e.g. this.nums "2" stays "2" when the source nums is null, but becomes "" when
     * the source nums is "". A null argument throws NullPointerException at the first field read.
     */
    public Order_itemTable update(Order_itemTable orderitemtable) {

        if (orderitemtable.add_time != null) {
            this.add_time = orderitemtable.add_time;
        }
        if (orderitemtable.attr != null) {
            this.attr = orderitemtable.attr;
        }
        if (orderitemtable.express_id != null) {
            this.express_id = orderitemtable.express_id;
        }
        if (orderitemtable.id != null) {
            this.id = orderitemtable.id;
        }
        if (orderitemtable.img != null) {
            this.img = orderitemtable.img;
        }
        if (orderitemtable.is_refund != null) {
            this.is_refund = orderitemtable.is_refund;
        }
        // Copies the reference, so both objects share one ItemTable afterwards.
        if (orderitemtable.item != null) {
            this.item = orderitemtable.item;
        }
        if (orderitemtable.item_id != null) {
            this.item_id = orderitemtable.item_id;
        }
        if (orderitemtable.mid != null) {
            this.mid = orderitemtable.mid;
        }
        if (orderitemtable.nums != null) {
            this.nums = orderitemtable.nums;
        }
        if (orderitemtable.order_id != null) {
            this.order_id = orderitemtable.order_id;
        }
        if (orderitemtable.orderid != null) {
            this.orderid = orderitemtable.orderid;
        }
        if (orderitemtable.price != null) {
            this.price = orderitemtable.price;
        }
        if (orderitemtable.remark != null) {
            this.remark = orderitemtable.remark;
        }
        if (orderitemtable.score != null) {
            this.score = orderitemtable.score;
        }
        if (orderitemtable.sku_id != null) {
            this.sku_id = orderitemtable.sku_id;
        }
        if (orderitemtable.skus != null) {
            this.skus = orderitemtable.skus;
        }
        if (orderitemtable.sn != null) {
            this.sn = orderitemtable.sn;
        }
        if (orderitemtable.status != null) {
            this.status = orderitemtable.status;
        }
        if (orderitemtable.title != null) {
            this.title = orderitemtable.title;
        }
        if (orderitemtable.uid != null) {
            this.uid = orderitemtable.uid;
        }
        if (orderitemtable.uname != null) {
            this.uname = orderitemtable.uname;
        }
        return this;
    }
    /**
     * Returns a fixed name; nothing in this class reads it.
     */
    public String getShortName() {
		return "order_item";
	}

}
