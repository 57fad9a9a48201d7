/*
 * Maps an order record from JSON onto a table row holding amounts, carrier and tracking data, the
 * recipient address and status dates. The String overload parses the text and hands the result to
 * the JSONObject overload. toJson writes back only a small set of keys.
 */
package com.welnora.btc.protocol;

import com.welnora.external.activeandroid.Model;
import com.welnora.external.activeandroid.annotation.Column;
import com.welnora.external.activeandroid.annotation.Table;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "ORDER_INFO")
public class ORDER_INFO extends Model implements Serializable
{
	@Column(name = "order_amount")
	public String order_amount; // 订单金额

	@Column(name = "desc")
	public String desc; // 描述

	@Column(name = "pay_code")
	public String pay_code; // 支付code

	@Column(name = "product_subtotal")
	public double product_subtotal; // product_subtotal

	@Column(name = "shipping_rates")
	public double shipping_rates; // shipping_rates

	@Column(name = "shipping_carrier")
	public String shipping_carrier; // 配送公司名称

	@Column(name = "shipping_tracking_number")
	public String shipping_tracking_number; // 快递单号

	@Column(name = "subject")
	public String subject; // Title

	@Column(name = "order_sn")
	public String order_sn; // order_sn

	@Column(name = "order_id")
	public int order_id; // order_id

	// 收货人信息
	@Column(name = "shipping_address_details")
	public String address; // 地址详情

	@Column(name = "shipping_address_mobile")
	public String mobile; // 手机号码

	@Column(name = "shipping_address_name")
	public String name; // 收货人姓名

	@Column(name = "shipping_address_province")
	public String province; // 省份

	@Column(name = "shipping_address_city")
	public String city; // 城市

	@Column(name = "shipping_address_county")
	public String county; // 县

	@Column(name = "shipping_address_zipcode")
	public String zipcode; // 邮编

	// 日期相关
	@Column(name = "checkout_date")
	public String checkout_date; // 订单提交日期

	@Column(name = "payment_date")
	public String payment_date; // 付款日期

	@Column(name = "shipping_date")
	public String shipping_date; // 发货日期

	@Column(name = "confirmed_date")
	public String confirmed_date; // 确认订单日期

	@Column(name = "pays_sn")
	public String payment_tid; // 支付交易号

	@Column(name = "shipping_remark")
	public String shipping_remark; // 配送说明

	@Column(name = "total")
	public double total; // 支付总合计

	@Column(name = "shop_titile")
	public String shop_title; // shop_titile

	@Column(name = "status")
	public String status; // status

	/**
	 * Malformed text, or a record without a numeric prices value, is dropped silently. Fields
	 * assigned before the failure keep their new values, and the rest keep their old ones.
	 */
	public void fromJson(String json)
	{
		try
		{
			JSONObject result = new JSONObject(json);
			fromJson(result);
		}
		catch(JSONException e)
		{

		}
	}

	public void fromJson(JSONObject json) throws JSONException
	{
		if (json == null)
			return;

		// The JSON keys differ from the column names: id fills order_id, orderid fills order_sn,
		// and the addr_* keys fill the recipient fields.
		order_id = json.optInt("id");
		order_sn = json.optString("orderid"); // order_sn
		order_amount =json.optString("order_item_count"); // 商品总数
		status= json.optString("status"); //status
		shop_title= json.optString("shop_title"); //shop_titile
		// optDouble returns NaN when express or total is missing, not 0.
		shipping_rates=json.optDouble("express"); // 配送费用
		shipping_carrier = json.optString("express_name"); // 配送公司名称
		shipping_tracking_number = json.optString("express_sn"); // 快递单号
		shipping_remark=json.optString("express_remark"); //配送说明
		// Unlike the other reads, getDouble throws JSONException when prices is absent or not
		// numeric, so total and the address, date and pays_sn fields below are then not read.
		product_subtotal = json.getDouble("prices"); // 商品总额
		total = json.optDouble("total"); // 应付(找零)

		province = json.optString("addr_province");
		city = json.optString("addr_city");
		county = json.optString("addr_area");
		address = json.optString("addr_address");
		name = json.optString("addr_name");
		mobile = json.optString("addr_tele");
		zipcode = json.optString("addr_zipcode");

		checkout_date = json.optString("add_time");
		payment_date = json.optString("pays_time");
		shipping_date = json.optString("express_time");
		confirmed_date = json.optString("check_time");

		// Read from pays_sn, which is also the name of its column.
		payment_tid = json.optString("pays_sn");
	}

	/**
	 * Writes six keys. desc, pay_code and subject are never set by fromJson, so they hold whatever
	 * the caller assigned, and org.json put drops any key whose value is null.
	 */
	public JSONObject toJson() throws JSONException
	{
		JSONObject result = new JSONObject();

		result.put("order_amount", this.order_amount);
		result.put("desc", this.desc);
		result.put("pay_code", this.pay_code);
		result.put("subject", this.subject);
		result.put("order_sn", this.order_sn);
		result.put("order_id", this.order_id);
		return result;
	}
}
