/*
 * Shows a list of ItemTable products in item_home_sec6 cells, each with a title, an image and a
 * struck-through market price. Cells are recycled through a ViewHolder kept in the view's tag. The
 * strike-through is applied only once, when a cell is first inflated, and reused cells keep it. A
 * null list reports zero rows.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class Home_Sec6Adapter extends BaseAdapter {
    Context mContext;
    List<ItemTable> mAdlist;

    public Home_Sec6Adapter(Context context, List<ItemTable> list) {
        mContext = context;
        mAdlist = list;
    }

    @Override
    public int getCount() {
        // With a null list this returns 0, so getView, which reads the list without a check, is
        // never asked for a row.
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
        // Row ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;

        TextView priceView;
        TextView priceView2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_sec6, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.titleview);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceview);
            holder.priceView2 = (TextView) convertView.findViewById(R.id.priceview2);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            // This is set only on a fresh cell because the paint belongs to the view, so a
            // recycled cell still draws its text struck through.
            holder.priceView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemTable itemTable = mAdlist.get(position);
        holder.textView.setText(itemTable.title);
        // The label reads "market price: ￥" followed by mprice, so an mprice of 199 shows as
        // 市场价：￥199.
        holder.priceView2.setText("市场价：￥" + itemTable.mprice);
        // The image is loaded into the holder's view through the shared UILUtil instance.
        UILUtil.getInstance().getImage(mContext, holder.imageView, itemTable.img);

        return convertView;
    }
}
