/*
 * Adapts a list of strings for a list view, inflating item_store_list rows and caching their name,
 * phone and address text views in a ViewHolder. A null list is treated as empty: getCount returns
 * 0 and getItem returns null.
 */
package com.welnora.app.adapter.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<String> mList;

	public StoreListAdapter(Context context, List<String> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mList != null) {
			return mList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_store_list, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			// The holder is stored with the tv_name id as its tag key, and the else branch must
			// read it with that same key to get the cached views back from a reused row.
			convertView.setTag(R.id.tv_name, holder); // 将holder存储到tag
		} else {
			holder = (ViewHolder) convertView.getTag(R.id.tv_name);
		}

		return convertView;
	}


	class ViewHolder {
		private TextView name;
		private TextView phone;
		private TextView address;
	}
}
