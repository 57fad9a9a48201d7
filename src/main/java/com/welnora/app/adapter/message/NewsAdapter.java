/*
 * Lists NewsTable records in rows from item_channel_6_type1, each showing an image, the title and
 * the add_time as a day. getView inflates a row only when no recycled view is given, caches the
 * three views in a holder set as the row's tag, and on every call rebinds all three from the
 * record at that position.
 */
package com.welnora.app.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.NewsTable;
import com.welnora.tframework.utils.DateUtils;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The empty list is replaced by the constructor argument, so the adapter always reads the
     * caller's list.
     */
    private List<NewsTable> mData = new ArrayList<NewsTable>();
    private Context context;


    public NewsAdapter(Context context, List<NewsTable> dataList) {

        this.context = context;
        this.mData = dataList;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not record identities.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderType1 holder1 = null;

        // The record is read before the row is prepared, so a bad position fails before any
        // inflation.
        NewsTable info = mData.get(position);

        if (convertView == null) {
            holder1 = new ViewHolderType1();
            convertView = mInflater.inflate(R.layout.item_channel_6_type1, null);
            holder1.news_title_tv = (TextView) convertView.findViewById(R.id.news_title_tv);
            holder1.main_iv = (ImageView) convertView.findViewById(R.id.main_iv);
            holder1.month_tv = (TextView) convertView.findViewById(R.id.month_tv);

            convertView.setTag(holder1);

        } else {
            // The holder tagged at inflation avoids repeated view lookups on scroll.
            holder1 = (ViewHolderType1) convertView.getTag();
        }

        // The image is reloaded on every bind so a recycled row never keeps the previous record's
        // picture.
        Utils.getImage(context, holder1.main_iv, info.img);

        holder1.news_title_tv.setText(info.title);
        // The date shows only to the day, as yyyy-MM-dd, unlike the minute-level times in the
        // message rows.
        holder1.month_tv.setText(DateUtils.getFormatDate(info.add_time, "yyyy-MM-dd"));



        return convertView;
    }

    /**
     * Holds the image, title and date views of one news row.
     */
    class ViewHolderType1 {
        ImageView main_iv;
        TextView news_title_tv;
        TextView month_tv;
    }

}
