/*
 * Wraps one UserTable under the key "user": fromJson builds it from the nested object, toJson
 * writes it back through UserTable.toJson, and update takes the other request's UserTable when it
 * is non-null. getInstance lazily fills a public static field with one shared instance.
 */
package com.welnora.request;

import com.welnora.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateRequest {
        public static UserUpdateRequest instance = null;

        public static UserUpdateRequest getInstance() {
            if(instance == null) {
                instance = new UserUpdateRequest();
            }
            return instance;
        }

        public  UserTable user;

       public UserUpdateRequest() {
        }

         public UserUpdateRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public UserUpdateRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optJSONObject yields null when "user" is absent or not an object, and that null is
            // still passed to a new UserTable.
            user = new UserTable(obj.optJSONObject("user"));
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(user != null)
                    obj.put("user", user.toJson());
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
        public UserUpdateRequest update(UserUpdateRequest data) {
            if (data.user != null) {
                 // Assigns the same reference, so both requests then hold one UserTable.
                 this.user = data.user;
            }
            return this;
        }


     }
