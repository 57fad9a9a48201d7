/*
 * Lists RankingBean.NavListBean entries in item_ranking_top rows, each showing a title and an
 * image loaded with Glide. onBindViewHolder defers to MyHolder.onBind, which finds its entry by
 * layout position. onBind also registers the row with the base class's
 * registerOnItemClickListener.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.bean.RankingBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class RankingListTapNewAdapter extends BaseRecycleViewAdapter {

    private List<RankingBean.NavListBean> dataList;
    private Context mContext;

    public RankingListTapNewAdapter(Context context, List<RankingBean.NavListBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking_top, null, false);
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

        ImageView ranking_img;
        TextView rank_top_title;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            ranking_img = (ImageView) itemView.findViewById(R.id.ranking_img);
            rank_top_title = (TextView) itemView.findViewById(R.id.rank_top_title);

        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            rank_top_title.setText(dataList.get(pos).getTitle());
            // String concatenation turns a null image value into the text "null" before "www" is
            // appended, so this line prints even when no image is set.
            Log.e("wwwwww",dataList.get(pos).getImg()+"www");
            // Glide cancels any load still pending on ranking_img when the reused holder gets a
            // new into call.
            Glide.with(mContext).load(dataList.get(pos).getImg()).into(ranking_img);

        }

    }

}
