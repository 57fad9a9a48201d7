/*
 * Carries fourteen string fields, an id plus the same thirteen keys as User_addressAddRequest,
 * between a JSONObject and this object. fromJson sets every field from the key of the same name,
 * toJson writes back only the non-null ones, toString returns that JSON text, and update overlays
 * another instance's non-null fields. getInstance lazily creates one instance in a public static
 * field that every caller shares.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressUpdateRequest {
        /**
         * Null until getInstance first runs; public, so it can be reassigned or cleared elsewhere.
         */
        public static User_addressUpdateRequest instance = null;

        public static User_addressUpdateRequest getInstance() {
            if(instance == null) {
                instance = new User_addressUpdateRequest();
            }
            return instance;
        }

        public  String address;
public  String area;
public  String area_id;
public  String city;
public  String city_id;
public  String country;
/**
 * The one key absent from User_addressAddRequest; like the rest it is stored as text.
 */
public  String id;
public  String is_default;
public  String name;
public  String province;
public  String province_id;
public  String remark;
public  String tele;
public  String zipcode;
       public User_addressUpdateRequest() {
        }

         /**
          * Ignores the value fromJson returns, so a null obj gives an instance with all fourteen
          * fields null.
          */
         public User_addressUpdateRequest(JSONObject obj) {
            this.fromJson(obj);
        }


        public User_addressUpdateRequest fromJson(JSONObject obj){
            // Returning null here means no field changes, and calls chained on the result would
            // throw NullPointerException.
            if(obj == null){
                return null;
            }
            // A missing key makes optString return "", so each field ends non-null; a numeric id
            // such as 7 is stored as "7".
            if (obj.optString("address")!= null)
            address = obj.optString("address");
            if (obj.optString("area")!= null)
            area = obj.optString("area");
            if (obj.optString("area_id")!= null)
            area_id = obj.optString("area_id");
            if (obj.optString("city")!= null)
            city = obj.optString("city");
            if (obj.optString("city_id")!= null)
            city_id = obj.optString("city_id");
            if (obj.optString("country")!= null)
            country = obj.optString("country");
            if (obj.optString("id")!= null)
            id = obj.optString("id");
            if (obj.optString("is_default")!= null)
            is_default = obj.optString("is_default");
            if (obj.optString("name")!= null)
            name = obj.optString("name");
            if (obj.optString("province")!= null)
            province = obj.optString("province");
            if (obj.optString("province_id")!= null)
            province_id = obj.optString("province_id");
            if (obj.optString("remark")!= null)
            remark = obj.optString("remark");
            if (obj.optString("tele")!= null)
            tele = obj.optString("tele");
            if (obj.optString("zipcode")!= null)
            zipcode = obj.optString("zipcode");
            return this;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                if(address != null)
                    obj.put("address", address);
                if(area != null)
                    obj.put("area", area);
                if(area_id != null)
                    obj.put("area_id", area_id);
                if(city != null)
                    obj.put("city", city);
                if(city_id != null)
                    obj.put("city_id", city_id);
                if(country != null)
                    obj.put("country", country);
                // Fields are emitted only when non-null, so an instance from the no-argument
                // constructor with only id = "7" serializes as {"id":"7"}.
                if(id != null)
                    obj.put("id", id);
                if(is_default != null)
                    obj.put("is_default", is_default);
                if(name != null)
                    obj.put("name", name);
                if(province != null)
                    obj.put("province", province);
                if(province_id != null)
                    obj.put("province_id", province_id);
                if(remark != null)
                    obj.put("remark", remark);
                if(tele != null)
                    obj.put("tele", tele);
                if(zipcode != null)
                    obj.put("zipcode", zipcode);
            }catch (JSONException e) {
                // Any JSONException is printed and dropped; the keys put before it remain in the
                // returned object.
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
        public User_addressUpdateRequest update(User_addressUpdateRequest data) {
            // Copies a field only when data holds a non-null value there: with this.name = "A",
            // data.name = null keeps "A" but data.name = "" changes it to "". A null data throws
            // NullPointerException.
            if (data.address != null) {
                 this.address = data.address;
            }
            if (data.area != null) {
                 this.area = data.area;
            }
            if (data.area_id != null) {
                 this.area_id = data.area_id;
            }
            if (data.city != null) {
                 this.city = data.city;
            }
            if (data.city_id != null) {
                 this.city_id = data.city_id;
            }
            if (data.country != null) {
                 this.country = data.country;
            }
            if (data.id != null) {
                 this.id = data.id;
            }
            if (data.is_default != null) {
                 this.is_default = data.is_default;
            }
            if (data.name != null) {
                 this.name = data.name;
            }
            if (data.province != null) {
                 this.province = data.province;
            }
            if (data.province_id != null) {
                 this.province_id = data.province_id;
            }
            if (data.remark != null) {
                 this.remark = data.remark;
            }
            if (data.tele != null) {
                 this.tele = data.tele;
            }
            if (data.zipcode != null) {
                 this.zipcode = data.zipcode;
            }
            // Returning this lets the merge be chained.
            return this;
        }


     }
