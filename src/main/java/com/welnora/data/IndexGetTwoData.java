/*
 * Parses an activity block that holds a timing object and three lists, active_xr, active_ph and
 * active_ms, and converts the lists back to org.json. fromJson builds the MSTimeData timing object
 * and then fills each list in its own try block. toJson and update handle only the three lists.
 * The inner MSTimeData class reads its three strings with getString and merges like the outer
 * classes.
 */
package com.welnora.data;

import com.welnora.table.Active_msTable;
import com.welnora.table.Active_xrTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexGetTwoData
{
    /**
     * active_ph uses the same row type, Active_xrTable, as active_xr. The lists start empty, and
     * active_ms_time stays null until fromJson runs.
     */
    public MSTimeData active_ms_time;public ArrayList<Active_xrTable> active_xr = new ArrayList<>();public ArrayList<Active_xrTable> active_ph = new ArrayList<>();public ArrayList<Active_msTable> active_ms = new ArrayList<>();public static IndexGetTwoData instance;public static IndexGetTwoData getInstance(){if(instance == null){instance = new IndexGetTwoData();}return instance;}public IndexGetTwoData(){}public IndexGetTwoData(JSONObject jobj){if(jobj == null){return;}fromJson(jobj);}
    /**
     * Inner, non-static class, so creating it needs an enclosing IndexGetTwoData instance, as
     * fromJson provides.
     */
    public class MSTimeData{
        public String endTime;
        public String startTime;
        public String start;
        public MSTimeData(JSONObject jsonObject){
            getData(jsonObject);
        }
        /**
         * getString throws on a missing key, and the catch ends reading at that key: if only
         * "start" is absent, endTime and startTime are set and start stays null. A null jsonObject
         * throws a NullPointerException at the first getString, which this catch also handles, so
         * all three stay null.
         */
        public void getData(JSONObject jsonObject){
            try {
                endTime=jsonObject.getString("endTime");
                startTime=jsonObject.getString("startTime");
                start=jsonObject.getString("start");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Copies only obj's non-null strings, so a partly parsed object never clears values
         * already held.
         */
        public MSTimeData update(MSTimeData obj){
            if(obj.endTime != null){endTime = obj.endTime;}
            if(obj.startTime != null){startTime = obj.startTime;}
            if(obj.start != null){start = obj.start;}return this;
        }
    }
    public IndexGetTwoData fromJson(JSONObject jobj){if(jobj==null)
              return null;
        try {
           // When the key is absent, optJSONObject passes null, and getData catches the resulting
           // exception itself. active_ms_time is therefore a non-null object with null fields.
           active_ms_time = new MSTimeData(jobj.optJSONObject("active_ms_time"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each list is parsed in a separate try block, so a non-object element stops only its own
        // list. New rows are appended to any existing ones.
        try {JSONArray jsonArray = jobj.optJSONArray("active_xr");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Active_xrTable cd = new Active_xrTable();cd.fromJson(cl);active_xr.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("active_ph");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Active_xrTable cd = new Active_xrTable();cd.fromJson(cl);active_ph.add(cd);}}} catch (JSONException e) {e.printStackTrace();}try {JSONArray jsonArray = jobj.optJSONArray("active_ms");if(jsonArray != null){for (int i = 0; i < jsonArray.length(); i++) {JSONObject cl= jsonArray.getJSONObject(i);Active_msTable cd = new Active_msTable();cd.fromJson(cl);active_ms.add(cd);}}} catch (JSONException e) {e.printStackTrace();}return this;}
    /**
     * The output holds only the three lists, each written even when empty. active_ms_time is not
     * serialized.
     */
    public JSONObject toJson(){JSONObject jobj = new JSONObject();try {JSONArray active_xrJA = new JSONArray();for(int i=0;i<active_xr.size();i++){active_xrJA.put(active_xr.get(i).toJson());}jobj.put("active_xr",active_xrJA);JSONArray active_phJA = new JSONArray();for(int i=0;i<active_ph.size();i++){active_phJA.put(active_ph.get(i).toJson());}jobj.put("active_ph",active_phJA);JSONArray active_msJA = new JSONArray();for(int i=0;i<active_ms.size();i++){active_msJA.put(active_ms.get(i).toJson());}jobj.put("active_ms",active_msJA);} catch (JSONException e) {e.printStackTrace();}return jobj;}
    public String toString(){return toJson().toString();}
    /**
     * The three lists are taken by reference when non-null, and active_ms_time keeps its current
     * value.
     */
    public IndexGetTwoData update(IndexGetTwoData obj){if(obj.active_xr != null){active_xr = obj.active_xr;}if(obj.active_ph != null){active_ph = obj.active_ph;}if(obj.active_ms != null){active_ms = obj.active_ms;}return this;}
 }
