/*
 * Shows NewsTable rows in a ListView, choosing among three layouts by each row's numeric type
 * field. Types 0 and 1 use item_channel_6_type1, type 2 uses item_channel_6_type2 with a grid of
 * images, and type 3 uses item_channel_6_type3. getView first creates or recovers the holder
 * matching the row's type, then fills title, date, comment count and hits from the NewsTable.
 * getimgsArr turns a row's image records into the string list that the grid's SquareImage2Adapter
 * takes.
 */
package com.welnora.app.adapter.channel6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.image.SquareImage2Adapter;
import com.welnora.table.NewsTable;
import com.welnora.table.News_imgTable;
import com.welnora.tframework.utils.DateUtils;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Channel6Adapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list, which the adapter reads directly. getCount calls size()
     * on it, so it must not be null.
     */
    private List<NewsTable> mData = new ArrayList<NewsTable>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Values of NewsTable.type as returned by getItemViewType; getView compares against the
     * literals 0 to 3 rather than these names.
     */
    public static final int NEWS_TYPE_0 = 0;
    public static final int NEWS_TYPE_1 = 1;
    public static final int NEWS_TYPE_2 = 2;
    public static final int NEWS_TYPE_3 = 3;

    public Channel6Adapter(Context context, List<NewsTable> mData) {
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

    class ViewHolderType2 {
        TextView news_title_tv, month_tv, msg_tv, looked_tv;
        ImageView msg_iv, looked_iv;
        GridView main_gridview;
    }

    class ViewHolderType3 {
        TextView news_title_tv, month_tv, msg_tv, looked_tv;
        ImageView main_iv, msg_iv, looked_iv;
    }


    @Override
    public int getItemViewType(int position) {
        // Parses the type string on every call, so a non-numeric value throws
        // NumberFormatException. ListView expects the result to lie between 0 and
        // getViewTypeCount() minus one, which here means 0, 1, 2 or 3.
        return Integer.parseInt(mData.get(position).type);
    }

    @Override
    public int getViewTypeCount() {
        // One recycle pool per type value 0 to 3. Types 0 and 1 get separate pools even though
        // they inflate the same layout and holder.
        return 4;
    }

    @SuppressWarnings("null")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolderType1 viewHolderType1 = null;
        ViewHolderType2 viewHolderType2 = null;
        ViewHolderType3 viewHolderType3 = null;

        // The type decides both which holder is built or recovered and which fill branch runs.
        // ListView hands back only a convertView from the same type's pool, so the getTag casts
        // below match the holder stored when that view was inflated.
        int type = getItemViewType(position);
        NewsTable news = mData.get(position);

        if (convertView == null) {
            // Types 0 and 1 share the single-image layout and ViewHolderType1.
            if (type == 0 || type == 1) {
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
            } else if (type == 2) {
                // Type 2 has no main image view; main_gridview takes its place.
                viewHolderType2 = new ViewHolderType2();
                convertView = mInflater.inflate(R.layout.item_channel_6_type2, null);

                viewHolderType2.news_title_tv = (TextView) convertView.findViewById(R.id.news_title_tv);
                viewHolderType2.month_tv = (TextView) convertView.findViewById(R.id.month_tv);
                viewHolderType2.msg_tv = (TextView) convertView.findViewById(R.id.msg_tv);
                viewHolderType2.looked_tv = (TextView) convertView.findViewById(R.id.looked_tv);
                viewHolderType2.msg_iv = (ImageView) convertView.findViewById(R.id.msg_iv);
                viewHolderType2.looked_iv = (ImageView) convertView.findViewById(R.id.looked_iv);
                viewHolderType2.main_gridview = (GridView) convertView.findViewById(R.id.main_gridview);

                convertView.setTag(viewHolderType2);
            } else if (type == 3) {
                viewHolderType3 = new ViewHolderType3();
                convertView = mInflater.inflate(R.layout.item_channel_6_type3, null);


                viewHolderType3.news_title_tv = (TextView) convertView.findViewById(R.id.news_title_tv);
                viewHolderType3.month_tv = (TextView) convertView.findViewById(R.id.month_tv);
                viewHolderType3.msg_tv = (TextView) convertView.findViewById(R.id.msg_tv);
                viewHolderType3.looked_tv = (TextView) convertView.findViewById(R.id.looked_tv);
                viewHolderType3.main_iv = (ImageView) convertView.findViewById(R.id.main_iv);
                viewHolderType3.msg_iv = (ImageView) convertView.findViewById(R.id.msg_iv);
                viewHolderType3.looked_iv = (ImageView) convertView.findViewById(R.id.looked_iv);

                convertView.setTag(viewHolderType3);
            }
        } else {
            if (type == 0 || type == 1) {
                viewHolderType1 = (ViewHolderType1) convertView.getTag();
            } else if (type == 2) {
                viewHolderType2 = (ViewHolderType2) convertView.getTag();
            } else if (type == 3) {
                viewHolderType3 = (ViewHolderType3) convertView.getTag();
            }
        }


        // This fill step runs for new and recycled views alike, so every field is reset for the
        // current row.
        if (type == 0 || type == 1) {
            Utils.getImage(context, viewHolderType1.main_iv, news.img);
            viewHolderType1.news_title_tv.setText(news.title);
            // add_time is formatted through DateUtils.getFormatDate with the pattern yyyy-MM-dd;
            // the other two branches use the same pattern.
            viewHolderType1.month_tv.setText(DateUtils.getFormatDate(news.add_time, "yyyy-MM-dd"));
            viewHolderType1.msg_tv.setText(news.comments);
            viewHolderType1.looked_tv.setText(news.hits);
        } else if (type == 2) {
            viewHolderType2.news_title_tv.setText(news.title);
            // A new SquareImage2Adapter is built on every bind, so a recycled grid always shows
            // the current row's images rather than the previous row's.
            viewHolderType2.main_gridview.setAdapter(new SquareImage2Adapter(context, getimgsArr(news.img_list)));
            viewHolderType2.month_tv.setText(DateUtils.getFormatDate(news.add_time, "yyyy-MM-dd"));
            viewHolderType2.msg_tv.setText(news.comments);
            viewHolderType2.looked_tv.setText(news.hits);

        } else if (type == 3) {


            viewHolderType3.news_title_tv.setText(news.title);
            Utils.getImage(context, viewHolderType3.main_iv, news.img);
            viewHolderType3.month_tv.setText(DateUtils.getFormatDate(news.add_time, "yyyy-MM-dd"));
            viewHolderType3.msg_tv.setText(news.comments);
            viewHolderType3.looked_tv.setText(news.hits);
        }
        return convertView;
    }

    /**
     * Copies the img field of each News_imgTable, in list order, into a new list. An empty input
     * gives an empty list, and a null input throws when the loop starts.
     */
    public ArrayList<String> getimgsArr(ArrayList<News_imgTable> list) {

        ArrayList<String> list1 = new ArrayList<String>();

        for (News_imgTable temp : list) {

            list1.add(temp.img);
        }
        return list1;

    }
}
