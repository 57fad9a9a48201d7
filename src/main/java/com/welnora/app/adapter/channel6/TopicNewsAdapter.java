/*
 * Lists NewsTable entries in a ListView using the same item_topic_first row as the topic list,
 * showing only each entry's image and title. The row's ViewHolder lives in the view's tag and is
 * recovered when ListView recycles the view, after which both fields are rebound for the current
 * position.
 */
package com.welnora.app.adapter.channel6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.NewsTable;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

public class TopicNewsAdapter extends BaseAdapter {

    ArrayList<NewsTable> mList;

    private Context mContext;
    private LayoutInflater mInflater;

    // 构造方法
    public TopicNewsAdapter(Context context, ArrayList<NewsTable> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position as an Integer rather than the NewsTable; the entry itself is
        // only reachable through mList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false keeps the row's layout params from the parent
            // while leaving the actual attaching to ListView.
            convertView = mInflater.inflate(R.layout.item_topic_first, parent, false);
            viewHolder.main_topic_img = (ImageView) convertView.findViewById(R.id.main_topic_img);
            viewHolder.main_topic_txt = (TextView) convertView.findViewById(R.id.main_topic_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding happens after the holder branch, so new and reused rows both get the current
        // entry's image and title.
        NewsTable news = mList.get(position);
        Utils.getImage(this.mContext, viewHolder.main_topic_img, news.img);
        viewHolder.main_topic_txt.setText(news.title);


        return convertView;
    }

    static class ViewHolder {
        ImageView main_topic_img;
        TextView main_topic_txt;
    }
}
