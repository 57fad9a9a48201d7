/*
 * ListView adapter for topic entries. Each row shows an image whose size is derived from the
 * window width, a title, a price text and a trailing text. A spacer view is shown or hidden for
 * all rows at once by the constructor flag. Rows are inflated once, sized at inflation, and then
 * reused through a ViewHolder tag.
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

import com.welnora.table.TopicTable;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

public class HomeRecomendAdapter extends BaseAdapter {

    ArrayList<TopicTable> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Fixed at construction; every row follows the same choice.
     */
    boolean mshowSpace;

    public HomeRecomendAdapter(Context context, ArrayList<TopicTable> list, boolean showSpace) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        mshowSpace = showSpace;
    }

    @Override
    public int getCount() {
        // mList must be non-null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the TopicTable; callers that need the
        // entry must index mList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_home_recomend, parent, false);

            holder.img = (ImageView) convertView.findViewById(R.id.img);
            // Image size is worked out from the window width once per inflated row; recycled rows
            // keep that size without recomputing it.
            holder.img.setLayoutParams(Utils.get2to1LayoutParamLinear(mContext, Utils.getWindowWidth(mContext)));
            holder.offer_title = (TextView) convertView.findViewById(R.id.offer_title);
            // Looked up with an id from the com.m7.imkfsdk R class rather than the app's R, so
            // item_home_recomend must contain a view with that id.
            holder.title = (TextView) convertView.findViewById(com.m7.imkfsdk.R.id.title);
            holder.end_title = (TextView) convertView.findViewById(R.id.end_title);
            holder.space_v = convertView.findViewById(R.id.space_v);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TopicTable product = mList.get(position);

        Utils.getImage(mContext, holder.img, product.img);
        holder.title.setText(product.title);
        holder.offer_title.setText(product.prices);
        holder.end_title.setText(product.adv);
        // Visibility is set in both branches, though the flag is the same for every row.
        if (mshowSpace) {
            holder.space_v.setVisibility(View.VISIBLE);
        } else {
            holder.space_v.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        View space_v;

        TextView title;
        TextView offer_title;
        TextView end_title;
    }
}
