/*
 * Moves four string fields between a JSONObject and this object: fromJson reads them, toJson
 * writes back only the non-null ones, and toString returns that JSON as text. update merges
 * another instance into this one field by field. getInstance returns one lazily created object
 * held in a public static field, so all its callers share the same field values.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordRequest {
        /**
         * Null until the first getInstance call; being public, any code can also replace or clear
         * it.
         */
        public static UserResetPasswordRequest instance = null;

        public static UserResetPasswordRequest getInstance() {
            if(instance == null) {
                instance = new UserResetPasswordRequest();
            }
            return instance;
        }

        public  String newpassword;
public  String oldpassword;
public  String tele;
public  String type;
       public UserResetPasswordRequest() {
        }

         /**
          * The result of fromJson is dropped, so a null obj leaves every field null.
          */
         public UserResetPasswordRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public UserResetPasswordRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optString returns an empty string for a missing key, so every field ends up non-null
            // and absent keys become "".
            if (obj.optString("newpassword")!= null)
            newpassword = obj.optString("newpassword");
            if (obj.optString("oldpassword")!= null)
            oldpassword = obj.optString("oldpassword");
            if (obj.optString("tele")!= null)
            tele = obj.optString("tele");
            if (obj.optString("type")!= null)
            type = obj.optString("type");
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(newpassword != null)
                    obj.put("newpassword", newpassword);
                if(oldpassword != null)
                    obj.put("oldpassword", oldpassword);
                if(tele != null)
                    obj.put("tele", tele);
                if(type != null)
                    obj.put("type", type);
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
        public UserResetPasswordRequest update(UserResetPasswordRequest data) {
            // Only non-null fields of data are copied, so an empty string still overwrites; a null
            // data throws NullPointerException.
            if (data.newpassword != null) {
                 this.newpassword = data.newpassword;
            }
            if (data.oldpassword != null) {
                 this.oldpassword = data.oldpassword;
            }
            if (data.tele != null) {
                 this.tele = data.tele;
            }
            if (data.type != null) {
                 this.type = data.type;
            }
            return this;
        }


     }
