/*
 * Reads paging state from a list response and works out how many pages remain.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "PAGINATED")
public class PAGINATED extends Model
{
	@Column(name = "total")
	public int total;

	@Column(name = "more")
	public int more;

	@Column(name = "count")
	public int count;

	@Column(name = "page")
	public int page;

	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;
		page = json.optInt("page");
		// total and count are read from the keys totalPage and perPage.
		total=json.optInt("totalPage");//总页数
		count=json.optInt("perPage");
		// more counts the pages still to come: totalPage 5 on page 2 gives 3, and the last page
		// gives 0.
		more=total-page;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		// Keys differ from those read: total is written under total rather than totalPage, and
		// page is not written at all.
		result.put("total", this.total);
		result.put("more", this.more);
		result.put("count", this.count);

		return result;
	}
}
