/*
 * Shows purchased order items as a list, one row per Order_itemTable with the item's image, title,
 * current price and original price. The list is kept by reference from the constructor. Each
 * getView call binds one position's item fields into a recycled ViewHolder. Prices arrive as text;
 * they are reformatted to two decimals behind a currency sign, or left blank when empty.
 */
package com.welnora.app.adapter.buyed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Order_itemTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;

import java.util.List;

public class BuyedAdapter extends BaseAdapter {

	private List<Order_itemTable> orderTables;
	private Context mContext;

	public BuyedAdapter(Context mContext, List<Order_itemTable> orders) {
		this.mContext=mContext;
		orderTables=orders;
		
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view can be shown before any orders are
		// supplied.
		return null == orderTables ? 0 : orderTables.size();
	}

	@Override
	public Object getItem(int position) {
		return orderTables.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// Child views are looked up once when a row is inflated and kept in its tag, so recycled
		// rows skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buyed, null);
			vHolder = new ViewHolder();
			vHolder.shop_car_item_image = (ImageView) convertView.findViewById(R.id.shop_car_item_image);
			vHolder.shop_car_item_text = (TextView) convertView.findViewById(R.id.shop_car_item_text);
			vHolder.now_price = (TextView) convertView.findViewById(R.id.now_price);
			vHolder.old_price = (TextView) convertView.findViewById(R.id.old_price);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		UILUtil.getInstance().getImage(mContext, vHolder.shop_car_item_image, orderTables.get(position).item.img);
		vHolder.shop_car_item_text.setText(orderTables.get(position).item.title);
		// Both price fields are set on every call, including to empty text, because a recycled row
		// still shows the previous item's prices. A price of "12.5" is shown as ￥12.50;
		// String.format uses the device's default locale for the decimal mark.
		if (!TextUtils.isEmpty(orderTables.get(position).item.price))
			vHolder.now_price.setText("￥" + String.format("%.2f", Utils.tryParseDouble(orderTables.get(position).item.price, 0d)));
		else
			vHolder.now_price.setText("");
		if (!TextUtils.isEmpty(orderTables.get(position).item.mprice))
			vHolder.old_price.setText("￥" + String.format("%.2f", Utils.tryParseDouble(orderTables.get(position).item.mprice, 0d)));
		else
			vHolder.old_price.setText("");
		return convertView;
	}

	static class ViewHolder {
		ImageView shop_car_item_image;
		TextView shop_car_item_text;
		TextView now_price;
		TextView old_price;
	}

}
