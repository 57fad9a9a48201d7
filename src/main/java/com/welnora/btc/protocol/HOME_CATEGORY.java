/*
 * Holds one home-page category with its image and goods as a table row. fromJson fills it from
 * JSON and toJson writes the same keys back.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "HOME_CATEGORY")
public class HOME_CATEGORY extends Model
{
	@Column(name = "HOME_CATEGORY_id")
	public String id;

	@Column(name = "name")
	public String name;

	@Column(name = "img")
	public PHOTO img;

	public ArrayList<SIMPLEGOODS> goods = new ArrayList<SIMPLEGOODS>();

	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;
		id = json.optString("id");
		name = json.optString("name");

		// img is always replaced with a new PHOTO, even when the JSON has no img key.
		PHOTO tmpImg = new PHOTO();
		tmpImg.fromJson(json.optJSONObject("img"));
		this.img = tmpImg;

		// 分类下的商品
		JSONArray group = json.optJSONArray("goods");
		if (group != null)
		{
			for (int i = 0; i < group.length(); i++)
			{
				// A non-object element throws JSONException, which ends the parse and keeps the
				// goods already added.
				JSONObject g = group.getJSONObject(i);
				SIMPLEGOODS simpleGoodsGroup = new SIMPLEGOODS();
				simpleGoodsGroup.fromJson(g);
				goods.add(simpleGoodsGroup);
			}
		}
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		JSONArray goodsArray = new JSONArray();
		int i;

		result.put("id", this.id);
		result.put("name", this.name);
		// img is left out when null, but goods is always written, as an empty array when the list
		// is empty.
		if (this.img != null)
		{
			result.put("img", this.img.toJson());
		}
		for (i = 0; i < this.goods.size(); i++)
		{
			goodsArray.put(this.goods.get(i).toJson());
		}
		result.put("goods", goodsArray);

		return result;
	}
}
