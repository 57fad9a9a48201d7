/*
 * Persisted Model with the same two keys, "bouns" and "bonus_formated", as the bonus data type;
 * fromJson reads them and toJson writes them back unchanged.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "VALIDATE_INTEGRAL_DATA")
public class VALIDATE_INTEGRAL_DATA extends Model {
	@Column(name = "bouns")
	public String bouns;
	
	@Column(name = "bonus_formated")
	public String bonus_formated;
	

	
	public void fromJson(JSONObject json) throws JSONException {
		if(json == null){
			return;
		}
		 // A missing key becomes an empty string, so after a non-null json both fields are
		 // non-null.
		 bouns  = json.optString("bouns" );
		 bonus_formated  = json.optString("bonus_formated" );
	}

	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		 json.put("bouns" , bouns);
		 json.put("bonus_formated" , bonus_formated);
		return json;
	}
	
	
	
}
