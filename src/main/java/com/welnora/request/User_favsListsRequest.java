/*
 * Moves four string fields, order, order_by, page and perPage, between a JSONObject and this
 * object. fromJson reads each key, toJson writes the non-null fields back, toString returns that
 * JSON text, and update overlays another instance's non-null fields. getInstance keeps one lazily
 * created instance in a public static field shared by every caller.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsListsRequest {
        public static User_favsListsRequest instance = null;

        public static User_favsListsRequest getInstance() {
            if(instance == null) {
                instance = new User_favsListsRequest();
            }
            return instance;
        }

        public  String order;
public  String order_by;
public  String page;
/**
 * Stored as text: a JSON value 20 is read as "20" and later written back as a string.
 */
public  String perPage;

       public User_favsListsRequest() {
        }

         public User_favsListsRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_favsListsRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optString gives "" for an absent key, so every field is non-null once this runs.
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
                if(order != null)
                    obj.put("order", order);
                if(order_by != null)
                    obj.put("order_by", order_by);
                if(page != null)
                    obj.put("page", page);
                if(perPage != null)
                    obj.put("perPage", perPage);
            }catch (JSONException e) {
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
        public User_favsListsRequest update(User_favsListsRequest data) {
            // Null values in data keep the current ones; a null data throws NullPointerException.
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
            // Returns this for chaining.
            return this;
        }


     }
