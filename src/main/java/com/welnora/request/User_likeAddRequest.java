/*
 * Carries one item_id string: fromJson reads it from a JSONObject, toJson emits it only when
 * non-null, toString returns the JSON text, and update takes another instance's item_id when that
 * is non-null. getInstance creates one instance on its first call and keeps it in a public static
 * field for all callers.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_likeAddRequest {
        public static User_likeAddRequest instance = null;

        public static User_likeAddRequest getInstance() {
            if(instance == null) {
                instance = new User_likeAddRequest();
            }
            return instance;
        }

        public  String item_id;

       public User_likeAddRequest() {
        }

         /**
          * fromJson's result is dropped, so a null obj yields an instance whose item_id is null.
          */
         public User_likeAddRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_likeAddRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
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
        public User_likeAddRequest update(User_likeAddRequest data) {
            // A null data throws NullPointerException.
            if (data.item_id != null) {
                 this.item_id = data.item_id;
            }
            return this;
        }


     }
