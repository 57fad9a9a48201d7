/*
 * Holds a user profile as a persisted Model whose fields map to table columns. fromJson fills it
 * from a server reply and renames several keys: username to name, img to avatar, quans to coupon,
 * favs to fav and area to county. toJson writes a subset of the fields back under those same
 * server keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "USER")
public class USER extends Model {
	
	@Column(name = "USER_id", unique = true)
	public int id;
	
	@Column(name = "name")
	public String name;
	
	@Column(name = "tele")
	public String tele;
	
	@Column(name = "email")
	public String email;
	
	@Column(name = "sign")
	public String sign;//签名
	
	@Column(name = "avatar")
	public String avatar;
	
	@Column(name = "sex")
	public int sex;
	
	@Column(name = "score")
	public int score;
	
	@Column(name = "favourite")
	public int fav;
	
	@Column(name = "level")
	public int level;
	
	@Column(name = "status")
	public int status;
	
	@Column(name = "token")
	public String token;
	
	@Column(name = "coupon")
	public int coupon;
	
	@Column(name = "province")
	public String province;
	
	@Column(name = "city")
	public String city;
	
	@Column(name = "county")
	public String county;
	
	@Column(name = "address")
	public String address;
	
	@Column(name = "jobs")
	public String jobs;
	
    @Column(name = "order_fahuo")
    public int order_fahuo;
    @Column(name = "order_fukuan")
    public int order_fukuan;
    @Column(name = "order_shouhuo")
	public int order_shouhuo;
	@Column(name = "msg_express")
	public boolean msg_express;
	@Column(name = "msg_sales")
	public boolean msg_sales;
	@Column(name = "msg_sys")
	public boolean msg_sys;
	
	
	//binding
	@Column (name = "weibo")
	public boolean weibo;
	@Column (name = "weixin")
	public boolean weixin;
	@Column (name = "qq")
	public boolean qq;
	
	
	public void fromJson(JSONObject json) throws JSONException{
		if(json == null){
			return;
		}
		// Stores -1 when "id" is absent or not a number, so a missing id differs from id 0.
		id = json.optInt("id", -1);
		name = json.optString("username");
		tele = json.optString("tele");
		email = json.optString("email");
		sign = json.optString("sign");
		avatar = json.optString("img");
		sex =  json.optInt("sex");
		score = json.optInt("score");
		status = json.optInt("status");
		token = json.optString("token");
		coupon = json.optInt("quans");
		// Unlike the other reads, getInt throws JSONException when "favs" is missing or not
		// numeric, and every field after this line then keeps its previous value.
		fav = json.getInt("favs");
		province = json.optString("province");
		city = json.optString("city");
		county = json.optString("area");
		address = json.optString("address");
		jobs = json.optString("jobs");
		level = json.optInt("level");
		
		// A flag is true only for the value 1, so 0, 2 or a missing key all give false.
		msg_express = json.optInt("msg_express", 0) == 1;
		msg_sales = json.optInt("msg_sales", 0) == 1;
		msg_sys = json.optInt("msg_sys", 0) == 1;
		
		order_fahuo = json.optInt("order_fahuo");
		order_fukuan = json.optInt("order_fukuan");
		order_shouhuo = json.optInt("order_shouhuo");
		
		weibo = json.optInt("weibo", 0) == 1;
		weixin = json.optInt("weixin", 0) == 1;
		qq = json.optInt("qq", 0) == 1;
	}
	
	
	/**
	 * Defaults to the public view, so id, tele and address are left out.
	 */
	public JSONObject toJson() throws JSONException{
		return toJson(true);
	}

	// publicOnly leaves out id, tele and address
	public JSONObject toJson(boolean publicOnly) throws JSONException {

		// score, level, token, fav, the order counts and the flags are never written, and org.json
		// drops a key whose value is null.
		JSONObject json = new JSONObject();
		
		json.put("username", name);
		json.put("email", email);
		json.put("sign", sign);
		json.put("sex", sex);
		json.put("province", province);
		json.put("city", city);
		json.put("area", county);
		// With publicOnly false the output also carries id, tele and address; for example, id is
		// -1 when fromJson found no id.
		if(!publicOnly){
		json.put("id", id);
		json.put("tele", tele);
		json.put("address", address);
		}
		return json;
	}
	

}
