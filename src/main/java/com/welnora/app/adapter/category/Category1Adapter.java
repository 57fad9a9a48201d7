/*
 * Supplies the first-level category list and highlights one row as selected. setSelection stores
 * the chosen position and redraws. getView then colors the matching row and resets every other
 * row. The layout2 flag is fixed at construction and picks the highlight style: a colored
 * indicator view, or a white row background.
 */
package com.welnora.app.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Item_cateTable;

import java.util.List;

/**
 * 分类一级的Adapter
 */
public class Category1Adapter extends BaseAdapter {
	private Context mContext;
	private List<Item_cateTable> mCategories;
	/**
	 * Index of the highlighted row; starting at 0 means the first row is selected before
	 * setSelection is ever called.
	 */
	private int mCurrentPosition = 0;
	private boolean layout2 = false;
	private LayoutInflater mInflater;

	public Category1Adapter(Context context, List<Item_cateTable> categories) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mCategories = categories;

	}

	public Category1Adapter(Context context, List<Item_cateTable> categories, boolean layout2) {
		this.layout2 = layout2;
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mCategories = categories;

	}

	/**
	 * A position outside the list is accepted and simply leaves no row highlighted.
	 */
	public void setSelection(int position) {
		this.mCurrentPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Swaps in the new list by reference, without copying it, then redraws.
	 */
	public void updateAdapter(List<Item_cateTable> categories) {
		mCategories = categories;
		notifyDataSetChanged();
	}

	public int getCount() {
		return mCategories.size();
	}

	public Object getItem(int position) {
		return mCategories.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHlder = null;
		if (convertView == null) {
			vHlder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_category, null);
			vHlder.text = (TextView) convertView.findViewById(R.id.category1_item_text);
			vHlder.vindetor = convertView.findViewById(R.id.category1_item_indicator);
			convertView.setTag(vHlder);
		} else {
			vHlder = (ViewHolder) convertView.getTag();
		}

		vHlder.text.setText(mCategories.get(position).name);

		// Each branch sets every color it touches because recycled rows keep the colors of the row
		// they last showed. In layout2 mode only the indicator and text change. Otherwise the row
		// background and text change, and the indicator is left alone.
		if (mCurrentPosition == position) {
			if (layout2) {
				vHlder.vindetor.setBackgroundResource(R.color.bg_Main);
				vHlder.text.setTextColor(mContext.getResources().getColor(R.color.bg_Main));
			} else {
				convertView.setBackgroundResource(R.color.white);
				vHlder.text.setTextColor(mContext.getResources().getColor(R.color.bg_Main));
			}
		} else {
			if (layout2) {
				vHlder.vindetor.setBackgroundResource(R.color.white);
				vHlder.text.setTextColor(mContext.getResources().getColor(R.color.text_color));
			} else {
				convertView.setBackgroundResource(R.color.bg_Main4);
				vHlder.text.setTextColor(mContext.getResources().getColor(R.color.text_color));
			}
		}

		return convertView;
	}

	static class ViewHolder {
		TextView text;
		View vindetor;
	}
}
