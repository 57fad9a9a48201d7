/*
 * Supplies FlowTagLayout with one rounded, bordered TextView per item of the inherited mTList,
 * showing String.valueOf(item). Both bulk setters call notifyDataSetChanged, and that call is how
 * a FlowTagLayout observing this adapter rebuilds its tags.
 */
package com.welnora.tframework.view.flowtag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.app.adapter.MyBaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter for FlowTagLayout: one text tag per item. Each tag carries its item as its tag object
 * and sends clicks to the listener given to setTagClick.
 */
public class TagAdapter<T> extends MyBaseAdapter<T> {

	private final Context mContext;
	/**
	 * Shared by every tag. getView reads it only when a tag is built, so set it before data
	 * arrives, because FlowTagLayout builds its tags on each data change.
	 */
	private View.OnClickListener mTagClick;

	public TagAdapter(Context context) {
		super(new ArrayList<T>());
		this.mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		float density = mContext.getResources().getDisplayMetrics().density;
		TextView tag = new TextView(mContext);
		T item = mTList.get(position);
		// String.valueOf shows "null" for a null item instead of failing.
		tag.setText(String.valueOf(item));
		tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tag.setTextColor(0xFF333333);
		tag.setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
		GradientDrawable border = new GradientDrawable();
		border.setColor(0xFFFFFFFF);
		border.setStroke(1, 0xFFCCCCCC);
		border.setCornerRadius(4 * density);
		tag.setBackground(border);
		// A click listener can read the item back from the clicked view through getTag.
		tag.setTag(item);
		tag.setOnClickListener(mTagClick);
		return tag;
	}

	public void setTagClick(View.OnClickListener tagClick) {
		mTagClick = tagClick;
	}

	/**
	 * Appends to the current items, whereas clearAndAddAll replaces them.
	 */
	public void onlyAddAll(Collection<? extends T> datas) {
		mTList.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearAndAddAll(List<T> datas) {
		mTList.clear();
		mTList.addAll(datas);
		notifyDataSetChanged();
	}
}
