/*
 * Supplies the second-level category list, where each row shows a name and an embedded grid of
 * that category's third-level items. getView builds a fresh Category3Adapter from the row's items
 * on every call. It also forwards one shared click listener to each nested grid.
 */
package com.welnora.app.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Item_cateTable;
import com.welnora.tframework.view.MyGridView;

import java.util.List;

/**
 * 分类二级的Adapter
 */
public class Category2Adapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Public and replaced by updateAdapter; rows read whichever list is current when they are
	 * drawn.
	 */
	public List<Item_cateTable> mSubcategories;
	private LayoutInflater mInflater;
	private AdapterView.OnItemClickListener onChildItemClickListener;

	public void updateAdapter(List<Item_cateTable> subcategories) {
		mSubcategories = subcategories;
		notifyDataSetChanged();
	}

	public Category2Adapter(Context context, List<Item_cateTable> subcategories) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mSubcategories = subcategories;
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
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_category2, null);
			vHolder.text = (TextView) convertView.findViewById(R.id.category2_item_text);
			vHolder.grid = (MyGridView) convertView.findViewById(R.id.gvCategory3);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.text.setText(mSubcategories.get(position).name);
		// A new adapter is made on every bind, since a recycled grid would otherwise keep the
		// previous row's children.
		Category3Adapter adapter = new Category3Adapter(mContext, mSubcategories.get(position).items);
		vHolder.grid.setAdapter(adapter);
		// The listener is only attached when one has been set, so setOnChildItemClickListener
		// should be called before rows are drawn. Grids that are already bound keep their old
		// listener until the list redraws.
		if (onChildItemClickListener != null)
			vHolder.grid.setOnItemClickListener(onChildItemClickListener);
		return convertView;
	}

	public void setOnChildItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		onChildItemClickListener = onItemClickListener;

	}

	static class ViewHolder {
		TextView text;
		MyGridView grid;

	}
}
