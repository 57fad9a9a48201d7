/*
 * Renders hot-search entries as text tabs in a RecyclerView, with each row registered for item
 * clicks at its layout position through the base adapter. Each bind sets the title text and adds
 * or removes a highlight background according to the entry's check flag. Both the text and the
 * background are written in every case, so a recycled tab never keeps another entry's state.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.response.HotRepBean;

import java.util.List;

public class HomeHotAdapter extends BaseRecycleViewAdapter {
    List<HotRepBean.DataBean> dataList;
    Context mContext;

    public HomeHotAdapter(Context context, List<HotRepBean.DataBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = resIdToView(parent, R.layout.activity_main_hot_tv);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null.
        return dataList.size();
    }


    /**
     * 热门
     */
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tab_text;

        MyHolder(View view) {
            super(view);
            tab_text = (TextView) view.findViewById(R.id.tab_text);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // A null or empty title writes an empty string rather than skipping the call, which
            // clears text left by a recycled view.
            if (!TextUtils.isEmpty(dataList.get(pos).getTitle())) {
                tab_text.setText(dataList.get(pos).getTitle());
            } else {
                tab_text.setText("");
            }

            // Only checked entries get the shape_main_rs background; others have it set to null so
            // a reused tab loses an earlier highlight.
            if (dataList.get(pos).isIscheck()) {
                tab_text.setBackground(mContext.getResources().getDrawable(R.drawable.shape_main_rs));

            } else {
                tab_text.setBackground(null);
            }

        }
    }
}
