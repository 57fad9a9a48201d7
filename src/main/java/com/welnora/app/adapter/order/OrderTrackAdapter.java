/*
 * Shows a shipment's tracking entries as a list, one row per entry, with each row's text and time.
 * The first entry gets a red marker and black text, the others are shown in gray. The view
 * item_return_goods_list_status_tv is hidden on the last row only.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.response.OrderTrackResponse;
import com.welnora.tframework.utils.Utils;

import java.util.List;

/**
 * 物流信息
 */
public class OrderTrackAdapter extends RecyclerView.Adapter<OrderTrackAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderTrackResponse.ListBean> mListBeans;
    private LayoutInflater mInflater;

    /**
     * The list is kept by reference, so changes to it show only after the caller notifies the
     * adapter.
     */
    public OrderTrackAdapter(Context context, List<OrderTrackResponse.ListBean> listBeans) {
        mContext = context;
        mListBeans = listBeans;
    }

    @Override
    public OrderTrackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_goods_list_status, parent, false);
        OrderTrackAdapter.ViewHolder vh = new OrderTrackAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(OrderTrackAdapter.ViewHolder holder, final int position) {
        // Both branches set the marker and both text colours, so a recycled row never keeps the
        // other row's style.
        if (position == 0) {
            holder.item_return_goods_list_status_tv_quan.setImageResource(R.mipmap.wuliu_red);
            holder.item_return_goods_list_status.setTextColor(Color.BLACK);
            holder.item_return_goods_list_status_tv_time.setTextColor(Color.BLACK);
        } else {
            holder.item_return_goods_list_status_tv_quan.setImageResource(R.mipmap.wuliu_gray);
            holder.item_return_goods_list_status.setTextColor(mContext.getResources().getColor(R.color.spec_text_color));
            holder.item_return_goods_list_status_tv_time.setTextColor(mContext.getResources().getColor(R.color.spec_text_color));
        }

        // Only the last row hides this view; other rows set it back to visible because views are
        // reused. With three entries, row 2 hides it.
        if (position == mListBeans.size()-1){
            holder.item_return_goods_list_status_tv.setVisibility(View.GONE);
        }else {
            holder.item_return_goods_list_status_tv.setVisibility(View.VISIBLE);
        }

        // Null or empty text shows as an empty string; otherwise the text goes through
        // Utils.setNumColor before display.
        holder.item_return_goods_list_status.setText(TextUtils.isEmpty(mListBeans.get(position).getContext()) ? ""
                : Utils.setNumColor(mListBeans.get(position).getContext()));
        holder.item_return_goods_list_status_tv_time.setText(TextUtils.isEmpty(mListBeans.get(position).getTime()) ? ""
                : mListBeans.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return null == mListBeans ? 0 : mListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_return_goods_list_status_tv_quan;
        private TextView item_return_goods_list_status_tv;
        private TextView item_return_goods_list_status;
        private TextView item_return_goods_list_status_tv_time;

        public ViewHolder(View view) {
            super(view);
            item_return_goods_list_status_tv_quan = (ImageView) view.findViewById(R.id.item_return_goods_list_status_tv_quan);
            item_return_goods_list_status_tv = (TextView) view.findViewById(R.id.item_return_goods_list_status_tv);
            item_return_goods_list_status = (TextView) view.findViewById(R.id.item_return_goods_list_status);
            item_return_goods_list_status_tv_time = (TextView) view.findViewById(R.id.item_return_goods_list_status_tv_time);
        }
    }
}
