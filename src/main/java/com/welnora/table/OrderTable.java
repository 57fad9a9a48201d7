/*
 * Holds one order record as public string fields plus a nested invoice, a list of order items and
 * a user, and converts it to and from org.json objects. fromJson reads each field by its own key,
 * builds the invoice and user through their JSON constructors and appends one Order_itemTable per
 * element of the "items" array. toJson writes the same keys back and leaves out fields that are
 * null. update merges another record into this one field by field, taking only non-null values,
 * and toString is the text of toJson. A lazily created shared instance is also kept in a static
 * field.
 */
package com.welnora.table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* order
* 
*/
public class OrderTable {
    public String add_time;//下单时间
    public String addr_address;//门牌号
    public String addr_area;//区
    public String addr_city;//市
    public String addr_name;//收货姓名
    public String addr_province;//省
    public String addr_tele;//收货电话
    public String addr_zipcode;//邮编号
    public String close_time;//订单关闭时间
    public String confirm_time;//订单确认完成时间
    public String dev;//用户终端
    public String express;//快递
    public String express_code;//快递地址编号
    public String express_info;//快递物流信息
    public String express_name;//快递收货人姓名
    public String express_remark;//快递备注
    public String express_sn;//快递单号
    public String express_time;//发货时间
    public String express_type;//物流类型 
    public String id;//主键编号
    /**
     * After fromJson this is never null: a missing "invoice" key still yields an
     * Order_invoiceTable whose fields are all null.
     */
    public Order_invoiceTable invoice;//发票信息表
    public String invoice_status;//发票状态
    public String is_apply;//是否申请退货
    public String is_del;//删除状态
    /**
     * Starts empty and only fromJson adds to it; update may swap in another record's list, after
     * which both records share that one list object.
     */
    public ArrayList<Order_itemTable> items = new ArrayList<>();//订单项列表
    public String mid;//商家ID
    /**
     * Kept as the text read from JSON, not derived from items.size(); nothing in this class keeps
     * the two in step.
     */
    public String order_item_count;//订单项数量
    public String orderid;//订单编号
    public String pays;//支付方式
    public String pays_data;//支付信息
    public String pays_price;//支付价格
    public String pays_sn;//支付订单号
    public String pays_status;//支付状态
    public String pays_time;//支付时间
    public String prices;//订单价格
    public String quan_id;//优惠券ID
    public String quan_price;//优惠券抵扣金额
    public String remark;//买家留言
    public String remark_flag;//卖家备注等级
    public String remark_info;//卖家备注信息
    public String remark_time;//卖家备注时间
    public String remark_uname;//卖家备注人
    public String score;//获得积分 
    public String status;//订单状态
    public String total;//总价格
    public String trade_no;//第三方支付交易号
    public String uid;//用户ID
    public String uname;//用户名
    public UserTable user;//用户信息表

    /**
     * Leaves every field null and items empty, so toJson on a fresh object yields only an empty
     * "items" array.
     */
    public OrderTable(){
    }

    /**
     * Fills fields from the given object; with a null argument fromJson returns at once and the
     * result matches the no-argument constructor.
     */
    public OrderTable(JSONObject jobj){
        fromJson(jobj);
    }
    
    /**
     * Public and mutable, so any code can replace or clear the object that getInstance hands out.
     */
    public static OrderTable instance;
    
    /**
     * Creates the shared instance on the first call, while the field is still null, and returns
     * that same object on every later call until the field is reassigned.
     */
    public static OrderTable getInstance(){
        if(instance == null){
            instance = new OrderTable();
        }
        return instance;
    }

    /**
     * Returns this after filling it, or null without touching any field when jobj is null. Scalar
     * fields are overwritten, not merged. Items read here are added after any already in the list,
     * so calling it twice with a JSON holding three items leaves six.
     */
    public OrderTable fromJson(JSONObject jobj){
        if(jobj == null){
            return null;
        }
        // optString returns an empty string, not null, for a missing key, so each of these guards
        // passes and an absent key sets the field to empty text. Non-string values are turned into
        // text: a number 12 is stored as "12".
        if(jobj.optString("add_time") != null){
            this.add_time = jobj.optString("add_time");
        }

        if(jobj.optString("addr_address") != null){
            this.addr_address = jobj.optString("addr_address");
        }

        if(jobj.optString("addr_area") != null){
            this.addr_area = jobj.optString("addr_area");
        }

        if(jobj.optString("addr_city") != null){
            this.addr_city = jobj.optString("addr_city");
        }

        if(jobj.optString("addr_name") != null){
            this.addr_name = jobj.optString("addr_name");
        }

        if(jobj.optString("addr_province") != null){
            this.addr_province = jobj.optString("addr_province");
        }

        if(jobj.optString("addr_tele") != null){
            this.addr_tele = jobj.optString("addr_tele");
        }

        if(jobj.optString("addr_zipcode") != null){
            this.addr_zipcode = jobj.optString("addr_zipcode");
        }

        if(jobj.optString("close_time") != null){
            this.close_time = jobj.optString("close_time");
        }

        if(jobj.optString("confirm_time") != null){
            this.confirm_time = jobj.optString("confirm_time");
        }

        if(jobj.optString("dev") != null){
            this.dev = jobj.optString("dev");
        }

        if(jobj.optString("express") != null){
            this.express = jobj.optString("express");
        }

        if(jobj.optString("express_code") != null){
            this.express_code = jobj.optString("express_code");
        }

        if(jobj.optString("express_info") != null){
            this.express_info = jobj.optString("express_info");
        }

        if(jobj.optString("express_name") != null){
            this.express_name = jobj.optString("express_name");
        }

        if(jobj.optString("express_remark") != null){
            this.express_remark = jobj.optString("express_remark");
        }

        if(jobj.optString("express_sn") != null){
            this.express_sn = jobj.optString("express_sn");
        }

        if(jobj.optString("express_time") != null){
            this.express_time = jobj.optString("express_time");
        }

        if(jobj.optString("express_type") != null){
            this.express_type = jobj.optString("express_type");
        }

        if(jobj.optString("id") != null){
            this.id = jobj.optString("id");
        }

        // optJSONObject gives null when "invoice" is absent or not an object; the constructor
        // ignores fromJson's null result, so invoice becomes an Order_invoiceTable with every
        // field null, which toJson later writes as an empty object.
        this.invoice = new Order_invoiceTable(jobj.optJSONObject("invoice"));
        if(jobj.optString("invoice_status") != null){
            this.invoice_status = jobj.optString("invoice_status");
        }

        if(jobj.optString("is_apply") != null){
            this.is_apply = jobj.optString("is_apply");
        }

        if(jobj.optString("is_del") != null){
            this.is_del = jobj.optString("is_del");
        }

        // getJSONObject throws when an element is not an object; the catch ends the loop there,
        // keeping items already added and skipping the rest, and parsing goes on with "mid".
        try{
            // A missing or non-array "items" value gives null here, which leaves the list as it
            // was.
            JSONArray jarr = jobj.optJSONArray("items");
            if(jarr != null){
                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject jo = jarr.getJSONObject(i);
                    // Each element gets a fresh Order_itemTable filled by its own fromJson before
                    // it is appended, so list order follows array order.
                    Order_itemTable obj = new Order_itemTable();
                    obj.fromJson(jo);
                    this.items.add(obj);
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        }

        if(jobj.optString("mid") != null){
            this.mid = jobj.optString("mid");
        }

        if(jobj.optString("order_item_count") != null){
            this.order_item_count = jobj.optString("order_item_count");
        }

        if(jobj.optString("orderid") != null){
            this.orderid = jobj.optString("orderid");
        }

        if(jobj.optString("pays") != null){
            this.pays = jobj.optString("pays");
        }

        if(jobj.optString("pays_data") != null){
            this.pays_data = jobj.optString("pays_data");
        }

        if(jobj.optString("pays_price") != null){
            this.pays_price = jobj.optString("pays_price");
        }

        if(jobj.optString("pays_sn") != null){
            this.pays_sn = jobj.optString("pays_sn");
        }

        if(jobj.optString("pays_status") != null){
            this.pays_status = jobj.optString("pays_status");
        }

        if(jobj.optString("pays_time") != null){
            this.pays_time = jobj.optString("pays_time");
        }

        if(jobj.optString("prices") != null){
            this.prices = jobj.optString("prices");
        }

        if(jobj.optString("quan_id") != null){
            this.quan_id = jobj.optString("quan_id");
        }

        if(jobj.optString("quan_price") != null){
            this.quan_price = jobj.optString("quan_price");
        }

        if(jobj.optString("remark") != null){
            this.remark = jobj.optString("remark");
        }

        if(jobj.optString("remark_flag") != null){
            this.remark_flag = jobj.optString("remark_flag");
        }

        if(jobj.optString("remark_info") != null){
            this.remark_info = jobj.optString("remark_info");
        }

        if(jobj.optString("remark_time") != null){
            this.remark_time = jobj.optString("remark_time");
        }

        if(jobj.optString("remark_uname") != null){
            this.remark_uname = jobj.optString("remark_uname");
        }

        if(jobj.optString("score") != null){
            this.score = jobj.optString("score");
        }

        if(jobj.optString("status") != null){
            this.status = jobj.optString("status");
        }

        if(jobj.optString("total") != null){
            this.total = jobj.optString("total");
        }

        if(jobj.optString("trade_no") != null){
            this.trade_no = jobj.optString("trade_no");
        }

        if(jobj.optString("uid") != null){
            this.uid = jobj.optString("uid");
        }

        if(jobj.optString("uname") != null){
            this.uname = jobj.optString("uname");
        }

        // As with invoice, user is always replaced by a new UserTable built from the nested "user"
        // object, which optJSONObject returns as null when that key is absent.
        this.user = new UserTable(jobj.optJSONObject("user"));
        return this;
    }

    /**
     * Builds a new object on each call. A null field is left out rather than written as JSON null,
     * while an empty string is written as an empty string. On a JSONException the trace is printed
     * and whatever was put before the failure is returned.
     */
    public JSONObject toJson(){
        JSONObject jobj = new JSONObject();
        try{
            if(this.add_time != null){
                jobj.put("add_time", this.add_time);
            }

            if(this.addr_address != null){
                jobj.put("addr_address", this.addr_address);
            }

            if(this.addr_area != null){
                jobj.put("addr_area", this.addr_area);
            }

            if(this.addr_city != null){
                jobj.put("addr_city", this.addr_city);
            }

            if(this.addr_name != null){
                jobj.put("addr_name", this.addr_name);
            }

            if(this.addr_province != null){
                jobj.put("addr_province", this.addr_province);
            }

            if(this.addr_tele != null){
                jobj.put("addr_tele", this.addr_tele);
            }

            if(this.addr_zipcode != null){
                jobj.put("addr_zipcode", this.addr_zipcode);
            }

            if(this.close_time != null){
                jobj.put("close_time", this.close_time);
            }

            if(this.confirm_time != null){
                jobj.put("confirm_time", this.confirm_time);
            }

            if(this.dev != null){
                jobj.put("dev", this.dev);
            }

            if(this.express != null){
                jobj.put("express", this.express);
            }

            if(this.express_code != null){
                jobj.put("express_code", this.express_code);
            }

            if(this.express_info != null){
                jobj.put("express_info", this.express_info);
            }

            if(this.express_name != null){
                jobj.put("express_name", this.express_name);
            }

            if(this.express_remark != null){
                jobj.put("express_remark", this.express_remark);
            }

            if(this.express_sn != null){
                jobj.put("express_sn", this.express_sn);
            }

            if(this.express_time != null){
                jobj.put("express_time", this.express_time);
            }

            if(this.express_type != null){
                jobj.put("express_type", this.express_type);
            }

            if(this.id != null){
                jobj.put("id", this.id);
            }

            // invoice and user are written as nested objects from their own toJson, so the output
            // reflects their current fields.
            if(this.invoice != null){
                jobj.put("invoice", this.invoice.toJson());
            }

            if(this.invoice_status != null){
                jobj.put("invoice_status", this.invoice_status);
            }

            if(this.is_apply != null){
                jobj.put("is_apply", this.is_apply);
            }

            if(this.is_del != null){
                jobj.put("is_del", this.is_del);
            }

            // items must be non-null here: the loop calls size() on it, and a NullPointerException
            // is not caught by the JSONException handler. The array is written on every call, as
            // [] when the list is empty.
            JSONArray jarr_items = new JSONArray();
            for(int i = 0; i < this.items.size(); i++){
                jarr_items.put(this.items.get(i).toJson());
            }
            jobj.put("items", jarr_items);

            if(this.mid != null){
                jobj.put("mid", this.mid);
            }

            if(this.order_item_count != null){
                jobj.put("order_item_count", this.order_item_count);
            }

            if(this.orderid != null){
                jobj.put("orderid", this.orderid);
            }

            if(this.pays != null){
                jobj.put("pays", this.pays);
            }

            if(this.pays_data != null){
                jobj.put("pays_data", this.pays_data);
            }

            if(this.pays_price != null){
                jobj.put("pays_price", this.pays_price);
            }

            if(this.pays_sn != null){
                jobj.put("pays_sn", this.pays_sn);
            }

            if(this.pays_status != null){
                jobj.put("pays_status", this.pays_status);
            }

            if(this.pays_time != null){
                jobj.put("pays_time", this.pays_time);
            }

            if(this.prices != null){
                jobj.put("prices", this.prices);
            }

            if(this.quan_id != null){
                jobj.put("quan_id", this.quan_id);
            }

            if(this.quan_price != null){
                jobj.put("quan_price", this.quan_price);
            }

            if(this.remark != null){
                jobj.put("remark", this.remark);
            }

            if(this.remark_flag != null){
                jobj.put("remark_flag", this.remark_flag);
            }

            if(this.remark_info != null){
                jobj.put("remark_info", this.remark_info);
            }

            if(this.remark_time != null){
                jobj.put("remark_time", this.remark_time);
            }

            if(this.remark_uname != null){
                jobj.put("remark_uname", this.remark_uname);
            }

            if(this.score != null){
                jobj.put("score", this.score);
            }

            if(this.status != null){
                jobj.put("status", this.status);
            }

            if(this.total != null){
                jobj.put("total", this.total);
            }

            if(this.trade_no != null){
                jobj.put("trade_no", this.trade_no);
            }

            if(this.uid != null){
                jobj.put("uid", this.uid);
            }

            if(this.uname != null){
                jobj.put("uname", this.uname);
            }

            if(this.user != null){
                jobj.put("user", this.user.toJson());
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return jobj;
    }
    
    /**
     * Builds a new JSON object each time, so the text always reflects the current fields and
     * nested objects.
     */
    @Override
    public String toString(){
        return toJson().toString();
    }

    /**
     * Fixed name string for this record type; it does not depend on any field.
     */
    public String getShortName(){
        return "order";
    }
    
    /**
     * Copies each non-null field of obj onto this and returns this, so a null in obj means keep
     * the current value and no field can be cleared this way. obj must not be null, since its
     * fields are read directly. For example, if obj has only status set to "2", only status
     * changes here.
     */
    public OrderTable update(OrderTable obj){

        if(obj.add_time != null){
            this.add_time = obj.add_time;
        }

        if(obj.addr_address != null){
            this.addr_address = obj.addr_address;
        }

        if(obj.addr_area != null){
            this.addr_area = obj.addr_area;
        }

        if(obj.addr_city != null){
            this.addr_city = obj.addr_city;
        }

        if(obj.addr_name != null){
            this.addr_name = obj.addr_name;
        }

        if(obj.addr_province != null){
            this.addr_province = obj.addr_province;
        }

        if(obj.addr_tele != null){
            this.addr_tele = obj.addr_tele;
        }

        if(obj.addr_zipcode != null){
            this.addr_zipcode = obj.addr_zipcode;
        }

        if(obj.close_time != null){
            this.close_time = obj.close_time;
        }

        if(obj.confirm_time != null){
            this.confirm_time = obj.confirm_time;
        }

        if(obj.dev != null){
            this.dev = obj.dev;
        }

        if(obj.express != null){
            this.express = obj.express;
        }

        if(obj.express_code != null){
            this.express_code = obj.express_code;
        }

        if(obj.express_info != null){
            this.express_info = obj.express_info;
        }

        if(obj.express_name != null){
            this.express_name = obj.express_name;
        }

        if(obj.express_remark != null){
            this.express_remark = obj.express_remark;
        }

        if(obj.express_sn != null){
            this.express_sn = obj.express_sn;
        }

        if(obj.express_time != null){
            this.express_time = obj.express_time;
        }

        if(obj.express_type != null){
            this.express_type = obj.express_type;
        }

        if(obj.id != null){
            this.id = obj.id;
        }

        // invoice, items and user are taken by reference, not copied: after the call this record
        // and obj hold the same objects, so a later change through either is seen by both.
        if(obj.invoice != null){
            this.invoice = obj.invoice;
        }

        if(obj.invoice_status != null){
            this.invoice_status = obj.invoice_status;
        }

        if(obj.is_apply != null){
            this.is_apply = obj.is_apply;
        }

        if(obj.is_del != null){
            this.is_del = obj.is_del;
        }

        // obj.items is non-null for any record built by these constructors, so this normally
        // replaces the list outright, even with an empty one, and drops the items this record
        // held.
        if(obj.items != null){
            this.items = obj.items;
        }

        if(obj.mid != null){
            this.mid = obj.mid;
        }

        if(obj.order_item_count != null){
            this.order_item_count = obj.order_item_count;
        }

        if(obj.orderid != null){
            this.orderid = obj.orderid;
        }

        if(obj.pays != null){
            this.pays = obj.pays;
        }

        if(obj.pays_data != null){
            this.pays_data = obj.pays_data;
        }

        if(obj.pays_price != null){
            this.pays_price = obj.pays_price;
        }

        if(obj.pays_sn != null){
            this.pays_sn = obj.pays_sn;
        }

        if(obj.pays_status != null){
            this.pays_status = obj.pays_status;
        }

        if(obj.pays_time != null){
            this.pays_time = obj.pays_time;
        }

        if(obj.prices != null){
            this.prices = obj.prices;
        }

        if(obj.quan_id != null){
            this.quan_id = obj.quan_id;
        }

        if(obj.quan_price != null){
            this.quan_price = obj.quan_price;
        }

        if(obj.remark != null){
            this.remark = obj.remark;
        }

        if(obj.remark_flag != null){
            this.remark_flag = obj.remark_flag;
        }

        if(obj.remark_info != null){
            this.remark_info = obj.remark_info;
        }

        if(obj.remark_time != null){
            this.remark_time = obj.remark_time;
        }

        if(obj.remark_uname != null){
            this.remark_uname = obj.remark_uname;
        }

        if(obj.score != null){
            this.score = obj.score;
        }

        if(obj.status != null){
            this.status = obj.status;
        }

        if(obj.total != null){
            this.total = obj.total;
        }

        if(obj.trade_no != null){
            this.trade_no = obj.trade_no;
        }

        if(obj.uid != null){
            this.uid = obj.uid;
        }

        if(obj.uname != null){
            this.uname = obj.uname;
        }

        if(obj.user != null){
            this.user = obj.user;
        }

        return this;
    }

}
