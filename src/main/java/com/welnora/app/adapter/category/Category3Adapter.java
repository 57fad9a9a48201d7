/*
 * Supplies the third-level category cells shown inside each second-level row's grid, each cell
 * holding a category image and name. The list is held by reference and read at draw time, so
 * updateAdapter swaps it and triggers a redraw.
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

import com.welnora.table.Item_cateTable;
import com.welnora.tframework.utils.UILUtil;

import java.util.List;

/**
 * 分类三级的Adapter
 */
public class Category3Adapter extends BaseAdapter {
	private Context mContext;
	public List<Item_cateTable> mSubcategories;
	private LayoutInflater mInflater;

	public void updateAdapter(List<Item_cateTable> subcategories) {
		mSubcategories = subcategories;
		notifyDataSetChanged();
	}

	public Category3Adapter(Context context, List<Item_cateTable> mSubcategories) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mSubcategories = mSubcategories;
	}

	public int getCount() {
		return mSubcategories.size();
	}

	public Object getItem(int position) {
		return mSubcategories.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		// The image and text views are found once per inflated cell and cached in its tag for
		// reuse when the cell is recycled.
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_category3, null);
			vHolder.icon = (ImageView) convertView.findViewById(R.id.category2_item_image);
			vHolder.text = (TextView) convertView.findViewById(R.id.category2_item_text);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		// Image and text are rebound on every call because a recycled cell still holds the
		// previous category's content. The image load goes through the shared UILUtil instance.
		UILUtil.getInstance().getImage(mContext, vHolder.icon, mSubcategories.get(position).img);
		vHolder.text.setText(mSubcategories.get(position).name);
		return convertView;
	}

	static class ViewHolder {
		ImageView icon;
		TextView text;

	}
}
