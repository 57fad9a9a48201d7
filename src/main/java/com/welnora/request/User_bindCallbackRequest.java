/*
 * Moves four string fields, img, keyid, nickname and type, between a JSONObject and this object.
 * fromJson reads them, toJson writes back the non-null ones, toString returns that JSON text, and
 * update takes another instance's non-null values. getInstance lazily creates one instance in a
 * public static field shared by all callers.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_bindCallbackRequest {
        public static User_bindCallbackRequest instance = null;

        public static User_bindCallbackRequest getInstance() {
            if(instance == null) {
                instance = new User_bindCallbackRequest();
            }
            return instance;
        }

        public  String img;
public  String keyid;
public  String nickname;
public  String type;
       public User_bindCallbackRequest() {
        }

         /**
          * The value fromJson returns is discarded, so a null obj leaves all four fields null.
          */
         public User_bindCallbackRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_bindCallbackRequest fromJson(JSONObject obj){
            if(obj == null){
                return null;
            }
            // optString supplies "" for a missing key, so after this method none of the fields is
            // null.
            if (obj.optString("img")!= null)
            img = obj.optString("img");
            if (obj.optString("keyid")!= null)
            keyid = obj.optString("keyid");
            if (obj.optString("nickname")!= null)
            nickname = obj.optString("nickname");
            if (obj.optString("type")!= null)
            type = obj.optString("type");
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(img != null)
                    obj.put("img", img);
                if(keyid != null)
                    obj.put("keyid", keyid);
                if(nickname != null)
                    obj.put("nickname", nickname);
                if(type != null)
                    obj.put("type", type);
            }catch (JSONException e) {
                // Printing is the only handling; the object built so far is returned.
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
        public User_bindCallbackRequest update(User_bindCallbackRequest data) {
            // A field changes only when data's value is non-null; a null data throws
            // NullPointerException.
            if (data.img != null) {
                 this.img = data.img;
            }
            if (data.keyid != null) {
                 this.keyid = data.keyid;
            }
            if (data.nickname != null) {
                 this.nickname = data.nickname;
            }
            if (data.type != null) {
                 this.type = data.type;
            }
            return this;
        }


     }
