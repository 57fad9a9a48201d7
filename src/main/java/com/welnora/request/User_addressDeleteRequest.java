/*
 * Carries a single id string between a JSONObject and this object: fromJson reads it, toJson
 * writes it back only when non-null, and update copies a non-null id from another instance.
 * getInstance lazily stores one shared instance in a public static field.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressDeleteRequest {
        public static User_addressDeleteRequest instance = null;

        public static User_addressDeleteRequest getInstance() {
            if(instance == null) {
                instance = new User_addressDeleteRequest();
            }
            return instance;
        }

        public  String id;

       public User_addressDeleteRequest() {
        }

         public User_addressDeleteRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_addressDeleteRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // A missing "id" gives an empty string from optString, so id becomes "" rather than
            // null.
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
        public User_addressDeleteRequest update(User_addressDeleteRequest data) {
            // A null data throws NullPointerException; an empty-string id still overwrites.
            if (data.id != null) {
                 this.id = data.id;
            }
            return this;
        }


     }
