/*
 * Holds five string fields, including page and perPage, that move between a JSONObject and this
 * object. fromJson reads each key, toJson writes only non-null fields, toString returns the JSON
 * text, and update copies the non-null fields of another instance. getInstance keeps one shared,
 * lazily created instance in a public static field.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressListsRequest {
        public static User_addressListsRequest instance = null;

        public static User_addressListsRequest getInstance() {
            if(instance == null) {
                instance = new User_addressListsRequest();
            }
            return instance;
        }

        public  String country;
public  String order;
public  String order_by;
/**
 * Kept as a string; a JSON number 2 is read by optString as "2" and written back as the string
 * "2", not a number.
 */
public  String page;
public  String perPage;

       public User_addressListsRequest() {
        }

         public User_addressListsRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_addressListsRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optString yields an empty string for a missing key, so each field becomes non-null
            // and toJson later emits such keys with "".
            if (obj.optString("country")!= null)
            country = obj.optString("country");
            if (obj.optString("order")!= null)
            order = obj.optString("order");
            if (obj.optString("order_by")!= null)
            order_by = obj.optString("order_by");
            if (obj.optString("page")!= null)
            page = obj.optString("page");
            if (obj.optString("perPage")!= null)
            perPage = obj.optString("perPage");
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(country != null)
                    obj.put("country", country);
                if(order != null)
                    obj.put("order", order);
                if(order_by != null)
                    obj.put("order_by", order_by);
                if(page != null)
                    obj.put("page", page);
                if(perPage != null)
                    obj.put("perPage", perPage);
            }catch (JSONException e) {
                // The exception is only printed; the partly filled object is still returned.
                e.printStackTrace();
            }
            return obj;
        }


        @Override
        public String toString() {
            return this.toJson().toString();
        }



        /**
         * 更新对象
         */
        public User_addressListsRequest update(User_addressListsRequest data) {
            // Null fields in data leave this object's values in place; a null data throws
            // NullPointerException.
            if (data.country != null) {
                 this.country = data.country;
            }
            if (data.order != null) {
                 this.order = data.order;
            }
            if (data.order_by != null) {
                 this.order_by = data.order_by;
            }
            if (data.page != null) {
                 this.page = data.page;
            }
            if (data.perPage != null) {
                 this.perPage = data.perPage;
            }
            return this;
        }


     }
