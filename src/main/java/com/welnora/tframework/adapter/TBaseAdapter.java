package com.welnora.tframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnora.app.adapter.MyBaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over dataList (the list MyBaseAdapter counts). A subclass makes the cell view and
 * its holder once per cell and fills them in bindData; recycled cells keep their holder as the
 * view's tag.
 */
public abstract class TBaseAdapter extends MyBaseAdapter<Object> {

	protected Context mContext;
	protected LayoutInflater mInflater;
	public ArrayList dataList;

	public TBaseAdapter(Context context, ArrayList dataList) {
		super(dataList);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	public static class TCellHolder {
	}

	protected abstract TCellHolder createCellHolder(View cellView);

	protected abstract View bindData(int position, View convertView, ViewGroup parent, TCellHolder cellHolder);

	public abstract View createCellView();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TCellHolder holder;
		if (convertView == null) {
			convertView = createCellView();
			holder = createCellHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TCellHolder) convertView.getTag();
		}
		return bindData(position, convertView, parent, holder);
	}
}
