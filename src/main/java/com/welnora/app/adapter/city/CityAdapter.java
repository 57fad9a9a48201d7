/*
 * Backs a city picker list with ZoneTable records, showing each record's name in an item_city row.
 * The row's text view is cached in a ViewHolder set as the row's plain tag, so a reused row skips
 * the lookup.
 */
package com.welnora.app.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.ZoneTable;

import java.util.List;

/**
 * 城市选择适配器
 */
public class CityAdapter extends BaseAdapter {
    private List<ZoneTable> mCityModelList;
    private Context mContext;

    public CityAdapter(List<ZoneTable> cityModelList, Context context) {
        super();
        this.mCityModelList = cityModelList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so a list view requests no rows and the unchecked list
        // access in getItem and getView is not reached.
        if (mCityModelList != null) {
            return mCityModelList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mCityModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, null);
            holder = new ViewHolder();
            holder.mCityText = (TextView) convertView.findViewById(R.id.item_tv_current_city_text_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position indexes the same list that getCount measured, so row n shows the name of
        // the nth ZoneTable.
        holder.mCityText.setText(mCityModelList.get(position).name);

        return convertView;
    }

    static class ViewHolder {
        TextView mCityText;
    }
}
