/*
 * Lists return reasons, each row showing the reason's title and a checked or unchecked box taken
 * from its isIscheck flag. Clicks are wired through the base adapter's registerOnItemClickListener
 * with the row's position. The box only changes when the row is bound again.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.response.ApplyReturnResonRep;

import java.util.List;

/**
 * 退货原因
 */

public class ReturnResonAdapter extends BaseRecycleViewAdapter {

    List<ApplyReturnResonRep.DataBean.TitleBean> data;

    public ReturnResonAdapter(Context context, List<ApplyReturnResonRep.DataBean.TitleBean> data) {
        super(context);
        this.data = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_take_pop_xj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // data must not be null; an empty list shows no rows.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tv;
        ImageView iv_check;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_his_car_vin);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
        }

        void onBind() {
            // The layout position is passed to the base click registration, so a click reports
            // this row's index into data.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(data.get(pos).getTitle());
            iv_check.setImageResource(data.get(pos).isIscheck() ? R.drawable.ic_checkbox_checked : R.drawable.check_un);
        }
    }
}
