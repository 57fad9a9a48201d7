/*
 * Binds each HOME_CATEGORY entry in the inherited data list to a grid cell inflated from
 * item_home_sec2, showing its name and its small image in a circular view. It fills three
 * TBaseAdapter hooks: one inflates a cell, one caches that cell's title and image views in a
 * holder, and one writes an item's fields into the holder for a position.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.HOME_CATEGORY;
import com.welnora.tframework.adapter.TBaseAdapter;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.CircleImageView;

import java.util.ArrayList;

public class GVUserAdapter extends TBaseAdapter {

    public GVUserAdapter(Context context, ArrayList datas) {
        super(context, datas);
    }

    @Override
    protected TCellHolder createCellHolder(View cellView) {
        GVUser2Holder holder = new GVUser2Holder();
        holder.textView = (TextView) cellView.findViewById(R.id.titleview);
        holder.imageView = (CircleImageView) cellView.findViewById(R.id.imageview);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,
                            TCellHolder cellHolder) {
        GVUser2Holder holder = (GVUser2Holder) cellHolder;
        // The list is untyped, so every entry must be a HOME_CATEGORY or this cast throws
        // ClassCastException.
        HOME_CATEGORY item = (HOME_CATEGORY) dataList.get(position);
        holder.textView.setText(item.name);
        // Only the small variant of the image is loaded, so item.img must be non-null.
        Utils.getImage(mContext, holder.imageView, item.img.small);
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // a container.
        View convertView = mInflater.inflate(R.layout.item_home_sec2, null);
        return convertView;
    }

    public class GVUser2Holder extends TCellHolder {
        TextView textView;
        CircleImageView imageView;

        public GVUser2Holder() {
            super();
        }
    }

}
