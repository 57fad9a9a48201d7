/*
 * Moves a single item_id between a JSONObject and this object; toJson writes "item_id" only if it
 * is non-null, and update replaces it with another instance's non-null value. getInstance lazily
 * fills a public static field with one instance that every caller shares.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_likeDeleteRequest {
        public static User_likeDeleteRequest instance = null;

        public static User_likeDeleteRequest getInstance() {
            if(instance == null) {
                instance = new User_likeDeleteRequest();
            }
            return instance;
        }

        public  String item_id;

       public User_likeDeleteRequest() {
        }

         public User_likeDeleteRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_likeDeleteRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optString returns "" for a missing key, so the field ends non-null and toJson then
            // writes "item_id":"".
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
        public User_likeDeleteRequest update(User_likeDeleteRequest data) {
            // An empty string still overwrites; a null data throws NullPointerException.
            if (data.item_id != null) {
                 this.item_id = data.item_id;
            }
            return this;
        }


     }
