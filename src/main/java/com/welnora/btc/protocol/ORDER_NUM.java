/*
 * Holds the order count of each order list (shipped, awaiting shipment, awaiting payment,
 * finished), kept as strings and written back under the same keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "ORDER_NUM")
public class ORDER_NUM extends Model
{
	@Column(name = "shipped")
	public String shipped;// 已发货列表

	@Column(name = "await_ship")
	public String await_ship;// 待发货列表

	@Column(name = "await_pay")
	public String await_pay;// 待付款列表

	@Column(name = "finished")
	public String finished;// 已完成列表
	
	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;
		
		// optString turns a number into its text and a missing key into an empty string; for
		// example, 3 becomes "3".
		shipped = json.optString("shipped");
		await_ship = json.optString("await_ship");
		await_pay = json.optString("await_pay");
		finished = json.optString("finished");
	}


	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();
		JSONArray content = new JSONArray();
		
		// Values go out as the strings stored, so a count that arrived as the number 3 is written
		// back as "3".
		result.put("shipped", this.shipped);
		result.put("await_ship", this.await_ship);
		result.put("await_pay", this.await_pay);
		result.put("finished", this.finished);
		
		return result;
	}

}
