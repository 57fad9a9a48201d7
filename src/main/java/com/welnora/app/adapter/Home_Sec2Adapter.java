/*
 * Feeds a list of Ad_appTable rows to an AdapterView, showing each row's name and image in an
 * item_home_sec2 cell with a circular image. getView inflates a new cell only when no recycled
 * view is passed. It stores a ViewHolder as the view's tag, so later calls read the child views
 * back from the tag instead of searching the layout again. A null list behaves as an empty one.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Ad_appTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.view.CircleImageView;

import java.util.List;

public class Home_Sec2Adapter extends BaseAdapter {

    Context mContext;
    List<Ad_appTable> mAdlist;

    public Home_Sec2Adapter(Context context, List<Ad_appTable> list) {
        mContext = context;
        mAdlist = list;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the AdapterView makes no getView calls and the
        // unchecked list access in getView is not reached.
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
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    static class ViewHolder {
        CircleImageView imageView;
        TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Passing parent with attachToRoot false resolves the root's layout parameters against
            // the parent without adding the view to it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_sec2, parent, false);
            holder = new ViewHolder();
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.imageview);
            holder.textView = (TextView) convertView.findViewById(R.id.titleview);

            convertView.setTag(holder);
        } else {
            // A recycled view that was inflated above already carries its holder, so no
            // findViewById calls are repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        Ad_appTable itemTable = mAdlist.get(position);
        holder.textView.setText(itemTable.name);
        UILUtil.getInstance().getImage(mContext, holder.imageView, itemTable.img);

        return convertView;
    }
}
