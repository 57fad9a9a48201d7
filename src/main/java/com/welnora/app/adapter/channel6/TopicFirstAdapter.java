/*
 * Lists News_topicTable entries in a ListView, each row an image and a title from the
 * item_topic_first layout. A ViewHolder is kept in the row view's tag, so recycled rows skip the
 * findViewById lookups and only rebind the image and text.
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

import com.welnora.table.News_topicTable;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

public class TopicFirstAdapter extends BaseAdapter {

    ArrayList<News_topicTable> mList;

    private Context mContext;
    private LayoutInflater mInflater;

    // 构造方法
    public TopicFirstAdapter(Context context, ArrayList<News_topicTable> list) {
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
        // Returns the index itself, boxed as an Integer, not the News_topicTable at that index;
        // callers wanting the entry must index mList themselves.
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
            // Inflating against parent with attachToRoot false applies the parent's layout params
            // to the row without adding it, since ListView adds the row itself.
            convertView = mInflater.inflate(R.layout.item_topic_first, parent, false);
            viewHolder.main_topic_img = (ImageView) convertView.findViewById(R.id.main_topic_img);
            viewHolder.main_topic_txt = (TextView) convertView.findViewById(R.id.main_topic_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Image and title are set on every call, so a recycled row always shows the current topic.
        News_topicTable news = mList.get(position);
        Utils.getImage(this.mContext, viewHolder.main_topic_img, news.img);
        viewHolder.main_topic_txt.setText(news.title);


        return convertView;
    }

    static class ViewHolder {
        ImageView main_topic_img;
        TextView main_topic_txt;
    }
}
