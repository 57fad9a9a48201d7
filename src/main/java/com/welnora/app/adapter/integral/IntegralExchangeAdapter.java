/*
 * Shows INTEGRAL records in rows inflated from item_integral_exchange, each with a left container,
 * a right container and an image. getView inflates a row only when the list view hands it no
 * recycled view, caches the looked-up views in a holder kept as the row's tag, and then, on every
 * call, resizes both containers and loads the record's small image. getCount, getItem and getView
 * all read the list passed to the constructor by reference, so changes the caller makes to it show
 * once the list view redraws.
 */
package com.welnora.app.adapter.integral;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.INTEGRAL;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.abview.AbOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeAdapter extends BaseAdapter {
    public Handler parentHandler;
    private Context context;
    public List<INTEGRAL> list;
    private LayoutInflater inflater;
    private SharedPreferences shared;
    private SharedPreferences.Editor editor;
    /**
     * Pixel width applied to rl_right on each bind; it is fixed once in the constructor.
     */
    private int mRightWidth = 0;
    public int flag;
    private ArrayList<String> items = new ArrayList<String>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private AbOnItemClickListener abOnItemClickListener;
    public IntegralExchangeAdapter(Context context, List<INTEGRAL> list, int rightWidth, AbOnItemClickListener abOnItemClickListener) {
        super();

        this.context = context;
        this.list = list;
        this.flag = flag;

        this.inflater = LayoutInflater.from(context);
        this.mRightWidth = rightWidth;
        this.abOnItemClickListener = abOnItemClickListener;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot, not a record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with no parent, so the row root gets its layout params from the list view
            // rather than from the XML.
            convertView = inflater.inflate(R.layout.item_integral_exchange,null);


            holder.rl_left = (RelativeLayout) convertView.findViewById(R.id.rl_left);
            holder.rl_right = (RelativeLayout)convertView.findViewById(R.id.rl_right);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageview);

            convertView.setTag(holder);

        } else {
            // Reuses the holder tagged at inflation; this only works because every row view this
            // adapter inflates carries such a tag.
            holder = (ViewHolder) convertView.getTag();
        }

        // 左侧占满，右侧按给定宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Applied on every bind, not only at inflation, so a recycled row always ends with rl_left
        // filling the row and rl_right exactly mRightWidth wide, e.g. 150 px for a width of 150.
        holder.rl_left.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mRightWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        holder.rl_right.setLayoutParams(params2);

        final INTEGRAL info = list.get(position);
        // info.img must be non-null, since its small field is read without a check.
        Utils.getImage(context, holder.icon, info.img.small);


        return convertView;
    }
    /**
     * Holder for one row's views; getView sets only rl_left, rl_right and icon.
     */
    class ViewHolder {
        RelativeLayout rl_left;
        RelativeLayout rl_right;
        TextView mcl;
        TextView delbtn;
        TextView yjhl;
        TextView shopname;
        TextView username;
        ImageView icon; // 图标

    }
}
