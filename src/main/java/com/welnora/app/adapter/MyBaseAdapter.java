/*
 * Base class for adapters over a typed list that supplies count, item and id lookups, leaving
 * subclasses to build row views.
 */
package com.welnora.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {

	public List<T> mTList;

	public MyBaseAdapter(List<T> list) {
		mTList = list;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		if (mTList != null) {
			return mTList.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mTList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id.
		return position;
	}

	public abstract View getView(int position, View convertView, ViewGroup parent);
}
