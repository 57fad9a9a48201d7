/*
 * Feeds a RecyclerView with the title entries of a PopCateBean, one row per ListBeanXX. Each row
 * shows the entry's title and a checked or unchecked look taken from its isIscheck flag.
 * onCreateViewHolder inflates item_evaluate_status through the base adapter's resIdToView.
 * onBindViewHolder hands all the work to MyHolder.onBind, which reads the entry at the holder's
 * layout position.
 */
package com.welnora.app.adapter.catenew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.bean.PopCateBean;

import java.util.List;

public class AllCateAdapter extends BaseRecycleViewAdapter {

    /**
     * Row count and row content both come from this list as passed in, so the caller's later
     * changes show only after it notifies the adapter. getItemCount calls size() on it, so it must
     * not be null.
     */
    List<PopCateBean.DataBean.TitleBean.ListBeanXX> dataList;

    Context mContext;

    public AllCateAdapter(Context context, List<PopCateBean.DataBean.TitleBean.ListBeanXX> dataList) {
        super(context);
        this.dataList = dataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_evaluate_status));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder vh = (MyHolder) holder;
        vh.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView ids_tv_item_status;
        ImageView  ids_iv;

        int pos;

        public MyHolder(View itemView) {

            super(itemView);
            ids_tv_item_status = (TextView) itemView.findViewById(R.id.ids_tv_item_status);
            ids_iv = (ImageView) itemView.findViewById(R.id.ids_iv);
        }


        /**
         * Both branches set the text, icon visibility, background and text color, so a recycled
         * holder keeps nothing from its previous row. An empty or null title becomes "".
         */
        void onBind() {
            // Takes getLayoutPosition rather than the position argument of onBindViewHolder, and
            // passes that same index with itemView to the base adapter's
            // registerOnItemClickListener.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            if (!TextUtils.isEmpty(dataList.get(pos).getTitle())) {
                ids_tv_item_status.setText(dataList.get(pos).getTitle());
            }else {
                ids_tv_item_status.setText("");
            }
            if (dataList.get(pos).isIscheck()){
                ids_iv.setVisibility(View.VISIBLE);
                ids_tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cate_ch));
                ids_tv_item_status.setTextColor(mContext.getResources().getColor(R.color.item_bg_yellow_ff));
            }else {
                ids_iv.setVisibility(View.GONE);
                ids_tv_item_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cate_unch));
                ids_tv_item_status.setTextColor(mContext.getResources().getColor(R.color.black_48));
            }

        }

    }

}
