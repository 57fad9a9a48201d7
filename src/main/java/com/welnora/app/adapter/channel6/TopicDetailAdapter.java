/*
 * Shows NewsTable rows in a ListView, every row in the item_channel_6_type1 layout with image,
 * title, date, comment count and hits. getView creates a ViewHolderType1 on first inflation and
 * keeps it in the view's tag. When the ListView hands back a recycled view, it recovers that
 * holder, then fills all fields for the current row.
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
import com.welnora.tframework.utils.DateUtils;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends BaseAdapter {

    /**
     * Overwritten by the constructor argument and read without copying; getCount calls size() on
     * it, so it must not be null.
     */
    private List<NewsTable> mData = new ArrayList<NewsTable>();
    private Context context;
    private LayoutInflater mInflater;

    public TopicDetailAdapter(Context context, List<NewsTable> mData) {
        this.context = context;
        this.mData = mData;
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
        return position;
    }

    class ViewHolderType1 {
        TextView news_title_tv, month_tv, msg_tv, looked_tv;
        ImageView main_iv, msg_iv, looked_iv;
    }



    @Override
    public int getViewTypeCount() {
        // getItemViewType is not overridden, so BaseAdapter reports type 0 for every row and only
        // one of these four pools is ever used.
        return 4;
    }

    @SuppressWarnings("null")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolderType1 viewHolderType1 = null;

        NewsTable news = mData.get(position);

        // Because every row has the same type, any recycled convertView carries a ViewHolderType1
        // tag, which the else branch relies on for its cast.
        if (convertView == null) {
                viewHolderType1 = new ViewHolderType1();
                convertView = mInflater.inflate(R.layout.item_channel_6_type1, null);
                viewHolderType1.news_title_tv = (TextView) convertView.findViewById(R.id.news_title_tv);
                viewHolderType1.month_tv = (TextView) convertView.findViewById(R.id.month_tv);
                viewHolderType1.msg_tv = (TextView) convertView.findViewById(R.id.msg_tv);
                viewHolderType1.looked_tv = (TextView) convertView.findViewById(R.id.looked_tv);
                viewHolderType1.main_iv = (ImageView) convertView.findViewById(R.id.main_iv);
                viewHolderType1.msg_iv = (ImageView) convertView.findViewById(R.id.msg_iv);
                viewHolderType1.looked_iv = (ImageView) convertView.findViewById(R.id.looked_iv);
                viewHolderType1.looked_tv = (TextView) convertView.findViewById(R.id.looked_tv);
                convertView.setTag(viewHolderType1);
        } else {
                viewHolderType1 = (ViewHolderType1) convertView.getTag();
        }


        // Runs for new and recycled views alike, so the image and every text are set again for the
        // current row, overwriting whatever the previous row left.
        Utils.getImage(context, viewHolderType1.main_iv, news.img);
        viewHolderType1.news_title_tv.setText(news.title);
        // add_time is shown through DateUtils.getFormatDate with the pattern yyyy-MM-dd.
        viewHolderType1.month_tv.setText(DateUtils.getFormatDate(news.add_time, "yyyy-MM-dd"));
        viewHolderType1.msg_tv.setText(news.comments);
        viewHolderType1.looked_tv.setText(news.hits);
        return convertView;
    }

}
