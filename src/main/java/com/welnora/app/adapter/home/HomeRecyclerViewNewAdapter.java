/*
 * Shows ItemTable products with the same item_home_like_new row layout and data fields as the
 * listener-based product adapter. Here the list is fixed by the constructor and each row is
 * registered for clicks through the base adapter by position, instead of tagging child views. Each
 * bind loads the image with Glide and fills the title, price and sales text.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.table.ItemTable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeRecyclerViewNewAdapter extends BaseRecycleViewAdapter {
    private ArrayList<ItemTable> list;
    private Context mContext;

    public HomeRecyclerViewNewAdapter(Context mContext, ArrayList<ItemTable> list) {
        // The base class also receives the context.
        super(mContext);
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The row view comes from the base adapter's resIdToView helper rather than direct
        // inflation.
        View view = resIdToView(parent,R.layout.item_home_like_new);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor gives zero rows.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        int pos;
        public ImageView img;
        public TextView title;
        public TextView home_recomend_money;//价格
        public TextView guige_tv;//销量

        public MyHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(com.m7.imkfsdk.R.id.title);
            guige_tv = (TextView) view.findViewById(R.id.guige_tv);
            home_recomend_money = (TextView) view.findViewById(R.id.home_recomend_money);
        }

        void onBind() {
            // The layout position is used both for data lookup and for the click registration that
            // reports which row was tapped.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // Only a non-null list can have rows, so this check holds whenever onBind runs.
            if (list != null) {
                Glide.with(mContext).load(list.get(pos).img).into(img);
                title.setText(list.get(pos).title);
                // %s turns any price type into text; a null price shows "null".
                home_recomend_money.setText(String.format("%s", list.get(pos).price));
                guige_tv.setText("销量  " + list.get(pos).sales);
            }
        }
    }
}
