/*
 * Moves one id string between a JSONObject and this object; toJson includes "id" only when it is
 * non-null, and update takes another instance's id unless that id is null. getInstance returns one
 * lazily created instance kept in a public static field, shared by all its callers.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressGetRequest {
        public static User_addressGetRequest instance = null;

        public static User_addressGetRequest getInstance() {
            if(instance == null) {
                instance = new User_addressGetRequest();
            }
            return instance;
        }

        public  String id;

       public User_addressGetRequest() {
        }

         public User_addressGetRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        /**
         * Returns null for a null obj and leaves id as it was; otherwise id is set, to "" if the
         * key is missing.
         */
        public User_addressGetRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            if (obj.optString("id")!= null)
            id = obj.optString("id");
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(id != null)
                    obj.put("id", id);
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
        public User_addressGetRequest update(User_addressGetRequest data) {
            if (data.id != null) {
                 this.id = data.id;
            }
            return this;
        }


     }
