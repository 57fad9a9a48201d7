/*
 * Fills item_main_ms rows of a RecyclerView from a list of Active_msTable records, reading their
 * img, title, price and mprice fields directly. MyHolder.onBind looks up its row by layout
 * position and loads the image through Glide. It shows the old price with a strike-through only
 * when mprice is non-empty.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.table.Active_msTable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MsListAdapter extends BaseRecycleViewAdapter {

    private ArrayList<Active_msTable> dataList;
    private Context mContext;

    public MsListAdapter(Context context, ArrayList<Active_msTable> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the layout_ attributes from the XML
        // root of item_main_ms, while leaving the actual attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_ms, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {


        ImageView imageview;
        TextView titleview;
        TextView priceview;
        TextView priceview_old;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);
            titleview = (TextView) itemView.findViewById(R.id.titleview);
            priceview = (TextView) itemView.findViewById(R.id.priceview);
            priceview_old = (TextView) itemView.findViewById(R.id.priceview_old);

        }

        void onBind() {
            pos = getLayoutPosition();
            // The row index comes from getLayoutPosition, not the i given to onBindViewHolder. It
            // is handed, together with itemView, to the base class's registerOnItemClickListener.
            registerOnItemClickListener(pos, itemView);

            // Glide ties the load to mContext, and a new into call on the same ImageView replaces
            // any load still pending for a previous row.
            Glide.with(mContext).load(dataList.get(pos).img).into(imageview);

            titleview.setText(dataList.get(pos).title);
            priceview.setText("¥" + dataList.get(pos).price);
            // An empty or null mprice clears the text so that a reused row shows no old price. A
            // strike-through flag left from an earlier bind stays on the paint but has no text to
            // draw through.
            if (TextUtils.isEmpty(dataList.get(pos).mprice)) {
                priceview_old.setText("");
            } else {
                priceview_old.getPaint().setFlags(priceview_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 价格中线
                priceview_old.setText("¥" + dataList.get(pos).mprice);
            }


        }

    }

}
