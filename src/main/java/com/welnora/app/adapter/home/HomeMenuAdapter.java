/*
 * Grid adapter for home menu entries, where each cell shows an Ad_appTable's image, loaded with
 * Glide, and its name. Cells are inflated once and reused through a ViewHolder stored as the
 * view's tag. The list is read directly on every call, so changes to it appear on the next redraw.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Ad_appTable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeMenuAdapter extends BaseAdapter {
    private ArrayList<Ad_appTable> list;
    private Context mContext;

    public HomeMenuAdapter(ArrayList<Ad_appTable> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // No null check here; with a null list the count is 0, so the grid does not request items.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated against the grid so the layout's root size attributes apply, then detached
            // because the grid adds the view itself.
            view = (LayoutInflater.from(mContext)).inflate(R.layout.item_gridview_home_layout, viewGroup, false);
            holder.img_home = (ImageView) view.findViewById(R.id.img_home);
            holder.tv_home = (TextView) view.findViewById(R.id.tv_home);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The image loads on every bind, including reused cells, so the cell switches to the new
        // entry's picture.
        Glide.with(mContext).load(list.get(i).img).into(holder.img_home);
        holder.tv_home.setText(list.get(i).name);
        return view;
    }

    static class ViewHolder {
        ImageView img_home;
        TextView tv_home;
    }
}
