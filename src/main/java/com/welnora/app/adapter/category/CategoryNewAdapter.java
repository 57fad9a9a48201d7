/*
 * Supplies a category list where each row shows a banner image and a flowing set of tags naming
 * the category's child items. One View.OnClickListener, set through setTagClickListener, serves
 * both the banner and every tag. The banner carries its category id in its view tag, so the
 * listener can tell which row was clicked. getView reads the listener field at bind time, so the
 * listener should be set before rows are drawn.
 */
package com.welnora.app.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.welnora.table.Item_cateTable;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.flowtag.FlowTagLayout;
import com.welnora.tframework.view.flowtag.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的Adapter
 */
public class CategoryNewAdapter extends BaseAdapter {
	private Context mContext;
	private List<Item_cateTable> mCategories;
	private int mCurrentPosition = 0;
	private boolean layout2 = false;
	private LayoutInflater mInflater;
	private View.OnClickListener mTagClickListener;

	public CategoryNewAdapter(Context context, List<Item_cateTable> categories) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mCategories = categories;

	}

	public CategoryNewAdapter(Context context, List<Item_cateTable> categories, boolean layout2) {
		this.layout2 = true;
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mCategories = categories;

	}

	public void setTagClickListener(View.OnClickListener clickListener) {
		mTagClickListener = clickListener;
	}

	public void setSelection(int position) {
		this.mCurrentPosition = position;
		notifyDataSetChanged();
	}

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
			convertView = mInflater.inflate(R.layout.item_category_new, null);
			vHlder.sub_img = (ImageView) convertView.findViewById(R.id.sub_img);
			// The banner size is computed from the window width once per inflated row, since that
			// width is the same for every row.
			vHlder.sub_img.setLayoutParams(Utils.get2to1LayoutParamRela(mContext, Utils.getWindowWidth(mContext)));
			vHlder.sub_tags = (FlowTagLayout) convertView.findViewById(R.id.sub_tags);
			convertView.setTag(vHlder);
		} else {
			vHlder = (ViewHolder) convertView.getTag();
		}
		Item_cateTable item_cateTable = mCategories.get(position);
		Utils.getImage(mContext, vHlder.sub_img, item_cateTable.img);
		// The shared click listener gets the category id back from the clicked view's tag.
		vHlder.sub_img.setTag(item_cateTable.id);
		// Passing a null listener here clears the banner's click handling for this row.
		vHlder.sub_img.setOnClickListener(mTagClickListener);
		// A new TagAdapter is made on every bind so that a recycled row never shows the previous
		// category's tags.
		TagAdapter<String> tagAdapter = new TagAdapter<String>(mContext);
		tagAdapter.clearAndAddAll(getArrTags(item_cateTable.items));
		vHlder.sub_tags.setAdapter(tagAdapter);
		tagAdapter.setTagClick(mTagClickListener);
		tagAdapter.notifyDataSetChanged();
		return convertView;
	}

	/**
	 * Copies child names in their original order; an empty list yields no tags. The list itself
	 * must not be null, because the loop dereferences it.
	 */
	private static ArrayList<String> getArrTags(List<Item_cateTable> items) {
		ArrayList<String> list = new ArrayList<String>();
		for (Item_cateTable i : items) {
			list.add(i.name);
		}
		return list;
	}

	static class ViewHolder {
		ImageView sub_img;
		FlowTagLayout sub_tags;
	}
}
