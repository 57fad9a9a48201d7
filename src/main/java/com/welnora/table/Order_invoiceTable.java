/*
 * Holds invoice details for an order as public string fields and converts them to and from
 * org.json objects. fromJson copies each key into its matching field, toJson writes back only the
 * fields that are non-null, and update merges another invoice by taking its non-null fields.
 * OrderTable builds one of these from its nested "invoice" object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
* order_invoice
* 
*/
public class Order_invoiceTable {
    public String account;//银行账号
    public String add_time;//添加时间
    public String address;//公司地址
    public String bank;//开户银行
    public String id;//编号
    public String info;//发票内容
    public String order_id;//订单编号
    public String tax;//税号
    public String tele;//用户电话
    public String title;//发票抬头
    public String type;//发票类型
    public String uid;//用户ID
    public String uname;//用户姓名

    /**
     * Leaves every field null, so toJson on a fresh object yields an empty JSON object.
     */
    public Order_invoiceTable(){
    }

    /**
     * With a null argument no field is set, giving the same state as the no-argument constructor;
     * the order record gets this when its JSON has no invoice.
     */
    public Order_invoiceTable(JSONObject jobj){
        fromJson(jobj);
    }
    
    public static Order_invoiceTable instance;
    
    /**
     * Lazily creates one shared instance on the first call and returns it afterwards; the public
     * static field can be reassigned by any caller.
     */
    public static Order_invoiceTable getInstance(){
        if(instance == null){
            instance = new Order_invoiceTable();
        }
        return instance;
    }

    /**
     * Returns null for a null jobj, otherwise this. Because optString yields an empty string for a
     * missing key, each guard passes and every field is overwritten, absent keys as empty text. A
     * numeric value such as 123 is stored as "123".
     */
    public Order_invoiceTable fromJson(JSONObject jobj){
        if(jobj == null){
            return null;
        }
        if(jobj.optString("account") != null){
            this.account = jobj.optString("account");
        }

        if(jobj.optString("add_time") != null){
            this.add_time = jobj.optString("add_time");
        }

        if(jobj.optString("address") != null){
            this.address = jobj.optString("address");
        }

        if(jobj.optString("bank") != null){
            this.bank = jobj.optString("bank");
        }

        if(jobj.optString("id") != null){
            this.id = jobj.optString("id");
        }

        if(jobj.optString("info") != null){
            this.info = jobj.optString("info");
        }

        if(jobj.optString("order_id") != null){
            this.order_id = jobj.optString("order_id");
        }

        if(jobj.optString("tax") != null){
            this.tax = jobj.optString("tax");
        }

        if(jobj.optString("tele") != null){
            this.tele = jobj.optString("tele");
        }

        if(jobj.optString("title") != null){
            this.title = jobj.optString("title");
        }

        if(jobj.optString("type") != null){
            this.type = jobj.optString("type");
        }

        if(jobj.optString("uid") != null){
            this.uid = jobj.optString("uid");
        }

        if(jobj.optString("uname") != null){
            this.uname = jobj.optString("uname");
        }

        return this;
    }

    /**
     * Null fields are skipped, so only set fields appear. If a put fails, the trace is printed and
     * the partly filled object is returned.
     */
    public JSONObject toJson(){
        JSONObject jobj = new JSONObject();
        try{
            if(this.account != null){
                jobj.put("account", this.account);
            }

            if(this.add_time != null){
                jobj.put("add_time", this.add_time);
            }

            if(this.address != null){
                jobj.put("address", this.address);
            }

            if(this.bank != null){
                jobj.put("bank", this.bank);
            }

            if(this.id != null){
                jobj.put("id", this.id);
            }

            if(this.info != null){
                jobj.put("info", this.info);
            }

            if(this.order_id != null){
                jobj.put("order_id", this.order_id);
            }

            if(this.tax != null){
                jobj.put("tax", this.tax);
            }

            if(this.tele != null){
                jobj.put("tele", this.tele);
            }

            if(this.title != null){
                jobj.put("title", this.title);
            }

            if(this.type != null){
                jobj.put("type", this.type);
            }

            if(this.uid != null){
                jobj.put("uid", this.uid);
            }

            if(this.uname != null){
                jobj.put("uname", this.uname);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return jobj;
    }
    
    @Override
    public String toString(){
        return toJson().toString();
    }

    public String getShortName(){
        return "order_invoice";
    }
    
    /**
     * Copies only non-null fields from obj and returns this: an empty string in obj does
     * overwrite, a null does not. obj itself must not be null, because its fields are read
     * directly.
     */
    public Order_invoiceTable update(Order_invoiceTable obj){

        if(obj.account != null){
            this.account = obj.account;
        }

        if(obj.add_time != null){
            this.add_time = obj.add_time;
        }

        if(obj.address != null){
            this.address = obj.address;
        }

        if(obj.bank != null){
            this.bank = obj.bank;
        }

        if(obj.id != null){
            this.id = obj.id;
        }

        if(obj.info != null){
            this.info = obj.info;
        }

        if(obj.order_id != null){
            this.order_id = obj.order_id;
        }

        if(obj.tax != null){
            this.tax = obj.tax;
        }

        if(obj.tele != null){
            this.tele = obj.tele;
        }

        if(obj.title != null){
            this.title = obj.title;
        }

        if(obj.type != null){
            this.type = obj.type;
        }

        if(obj.uid != null){
            this.uid = obj.uid;
        }

        if(obj.uname != null){
            this.uname = obj.uname;
        }

        return this;
    }

}
