/*
 * Holds a single item_id that fromJson reads from a JSONObject and toJson writes back when
 * non-null; toString prints that JSON, and update adopts another instance's item_id unless it is
 * null. getInstance returns one lazily created instance stored in a public static field, so its
 * callers share one item_id.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsDeleteRequest {
        public static User_favsDeleteRequest instance = null;

        public static User_favsDeleteRequest getInstance() {
            if(instance == null) {
                instance = new User_favsDeleteRequest();
            }
            return instance;
        }

        public  String item_id;

       public User_favsDeleteRequest() {
        }

         public User_favsDeleteRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        /**
         * A null obj returns null and changes nothing; otherwise a missing key sets item_id to "".
         */
        public User_favsDeleteRequest fromJson(JSONObject obj){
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
                // Only printed; the returned object may then lack the key.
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
        public User_favsDeleteRequest update(User_favsDeleteRequest data) {
            if (data.item_id != null) {
                 this.item_id = data.item_id;
            }
            return this;
        }


     }
