/*
 * Carries one item_id string between a JSONObject and this object: fromJson reads it, toJson
 * writes it only when non-null, toString returns the JSON text, and update copies a non-null
 * item_id from another instance. getInstance lazily keeps one shared instance in a public static
 * field.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsAddRequest {
        public static User_favsAddRequest instance = null;

        public static User_favsAddRequest getInstance() {
            if(instance == null) {
                instance = new User_favsAddRequest();
            }
            return instance;
        }

        public  String item_id;

       public User_favsAddRequest() {
        }

         public User_favsAddRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_favsAddRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optString returns "" when "item_id" is absent, so item_id is never left null by this
            // call.
            if (obj.optString("item_id")!= null)
            item_id = obj.optString("item_id");
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(item_id != null)
                    obj.put("item_id", item_id);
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
        public User_favsAddRequest update(User_favsAddRequest data) {
            // A null data throws NullPointerException; an empty item_id still overwrites.
            if (data.item_id != null) {
                 this.item_id = data.item_id;
            }
            return this;
        }


     }
