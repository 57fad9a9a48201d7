/*
 * Lists product types, each row showing the type's name and an icon loaded from the type's icon
 * URL. The list is held by reference and read at draw time. Rows reuse their cached views through
 * the MyView tag.
 */
package com.welnora.app.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.btc.model.Type;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

public class Pro_type_adapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Type> list;
	private Context context;
	/**
	 * Holds the last type bound by getView; it is shared across calls and overwritten on each one.
	 */
	private Type type;

	public Pro_type_adapter(Context context, ArrayList<Type> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		if (list != null && list.size() > 0) {
			return list.size();
		} else
			return 0;
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	private class MyView {
		private TextView name;
		private ImageView icon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView v = null;
		if (convertView == null) {
			v = new MyView();
			convertView = mInflater.inflate(R.layout.list_pro_type_item, null);
			v.icon = (ImageView) convertView.findViewById(R.id.typeicon);
			v.name = (TextView) convertView.findViewById(R.id.typename);
			convertView.setTag(v);
		} else {
			v = (MyView) convertView.getTag();
		}
		// Rows are only filled when the list has entries; with a null or empty list the inflated
		// row is returned with its views untouched.
		if (list != null && list.size() > 0) {
			type = list.get(position);
			v.name.setText(type.getTypename());
			Utils.getImage(context, v.icon, type.getTypeiconurl());
		}

		return convertView;
	}

}
