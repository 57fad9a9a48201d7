/*
 * Moves a delivery address three ways: in from server JSON with fromJson, out to JSON with toJson,
 * and between Android components as a Parcelable. The ActiveAndroid annotations map it to the
 * ADDRESS table. fromJson and toJson read and write tel as "tele" and district as "area", and send
 * is_default as the strings "1" and "0". The parcel constructor and writeToParcel must keep the
 * same field order, or every later field is read into the wrong place.
 */
package com.welnora.btc.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A delivery address. The JSON keys are the server's user_address keys (tele, area, is_default
 * "1"/"0"); consignee, mobile and country keep their own names.
 */
@Table(name = "ADDRESS")
public class ADDRESS extends Model implements Parcelable {

	@Column(name = "ADDRESS_id")
	public int id;

	@Column(name = "name")
	public String name;

	@Column(name = "consignee")
	public String consignee;

	@Column(name = "tel")
	public String tel;

	@Column(name = "mobile")
	public String mobile;

	@Column(name = "zipcode")
	public String zipcode;

	@Column(name = "country")
	public String country;

	@Column(name = "province")
	public String province;

	@Column(name = "city")
	public String city;

	@Column(name = "district")
	public String district;

	@Column(name = "address")
	public String address;

	@Column(name = "is_default")
	public boolean is_default;

	public ADDRESS() {
	}

	public void fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return;
		}
		// optInt and optString do not throw on a missing key: an absent id becomes 0 and an absent
		// string field becomes the empty string, not null.
		id = json.optInt("id");
		name = json.optString("name");
		consignee = json.optString("consignee");
		tel = json.optString("tele");
		mobile = json.optString("mobile");
		zipcode = json.optString("zipcode");
		country = json.optString("country");
		province = json.optString("province");
		city = json.optString("city");
		district = json.optString("area");
		address = json.optString("address");
		// Only the text "1" sets the flag. A JSON number 1 also reads as "1" through optString and
		// counts, while "true" or a missing key gives false.
		is_default = "1".equals(json.optString("is_default"));
	}

	/**
	 * Null fields are left out. A JSONException is printed, and the object built so far is still
	 * returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("consignee", consignee);
			json.put("tele", tel);
			json.put("mobile", mobile);
			json.put("zipcode", zipcode);
			json.put("country", country);
			json.put("province", province);
			json.put("city", city);
			json.put("area", district);
			json.put("address", address);
			// Written as a string so a value read by fromJson survives the round trip: true gives
			// "1" and false gives "0".
			json.put("is_default", is_default ? "1" : "0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Lets Parcel and Intent extras rebuild an ADDRESS through the package-private parcel
	 * constructor.
	 */
	public static final Creator<ADDRESS> CREATOR = new Creator<ADDRESS>() {
		@Override
		public ADDRESS createFromParcel(Parcel in) {
			return new ADDRESS(in);
		}

		@Override
		public ADDRESS[] newArray(int size) {
			return new ADDRESS[size];
		}
	};

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	ADDRESS(Parcel in) {
		id = in.readInt();
		name = in.readString();
		consignee = in.readString();
		tel = in.readString();
		mobile = in.readString();
		zipcode = in.readString();
		country = in.readString();
		province = in.readString();
		city = in.readString();
		district = in.readString();
		address = in.readString();
		// Reads the byte that writeToParcel writes last; 1 means true and any other byte means
		// false.
		is_default = in.readByte() == 1;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(consignee);
		dest.writeString(tel);
		dest.writeString(mobile);
		dest.writeString(zipcode);
		dest.writeString(country);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(district);
		dest.writeString(address);
		dest.writeByte((byte) (is_default ? 1 : 0));
	}
}
