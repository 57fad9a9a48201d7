/*
 * Lists ItemTable products in item_product_like cells, each showing a title, a price prefixed with
 * ￥ and an image. getView inflates a cell only when none is recycled and keeps its child views in
 * a ViewHolder stored as the view's tag. Later calls for reused cells read the views from that tag
 * and only rebind the data. A null list is treated as empty.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.ItemTable;
import com.welnora.tframework.utils.UILUtil;

import java.util.List;

public class ProductLikeAdapter extends BaseAdapter {
    Context mContext;
    List<ItemTable> mAdlist;

    public ProductLikeAdapter(Context context, List<ItemTable> list) {
        mContext = context;
        mAdlist = list;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the AdapterView from calling getView, which reads the
        // list without a check.
        if (mAdlist != null) {
            return mAdlist.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mAdlist != null) {
            return mAdlist.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when the list is reordered.
        return position;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;

        TextView priceView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // The layout is inflated against parent but not attached, so the root keeps parameters
            // suited to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_like, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.titleview);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceview);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemTable itemTable = mAdlist.get(position);
        holder.textView.setText(itemTable.title);
        // The price is shown after ￥ as is, so a price of 59.9 appears as ￥59.9.
        holder.priceView.setText("￥" + itemTable.price);
        // The product image is fetched into the row's view through the shared UILUtil instance.
        UILUtil.getInstance().getImage(mContext, holder.imageView, itemTable.img);

        return convertView;
    }
}
