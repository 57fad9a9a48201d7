/*
 * Shows RankingBean.ItemBean entries in item_ranking rows with image, title, label and price.
 * MyHolder.onBind picks its entry by layout position and sizes the image from the window width
 * before loading it through UILUtil. It always clears ranking_mprice.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.bean.RankingBean;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;

import java.util.List;

public class RankingListNewAdapter extends BaseRecycleViewAdapter {

    private List<RankingBean.ItemBean> dataList;
    private Context mContext;

    public RankingListNewAdapter(Context context, List<RankingBean.ItemBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking, null, false);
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
        TextView ranking_title;
        TextView ranking_title_two;
        TextView ranking_recomend_money;
        TextView ranking_mprice;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            ranking_img = (ImageView) itemView.findViewById(R.id.ranking_img);
            ranking_title = (TextView) itemView.findViewById(R.id.ranking_title);
            ranking_recomend_money = (TextView) itemView.findViewById(R.id.ranking_recomend_money);
            ranking_mprice = (TextView) itemView.findViewById(R.id.ranking_mprice);
            ranking_title_two = (TextView) itemView.findViewById(R.id.ranking_title_two);

        }

        void onBind() {
            // The row index comes from getLayoutPosition, not the i passed to onBindViewHolder. It
            // is handed, together with itemView, to the base class's registerOnItemClickListener.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // The value passed is half of the window width minus 60, using integer division. For a
            // window width of 1080 this is (1080 - 60) / 2 = 510, and an odd result drops its
            // remainder.
            ranking_img.setLayoutParams(Utils.get1to1LayoutParamLinear(mContext, (Utils.getWindowWidth(mContext) - 60) / 2));

            UILUtil.getInstance().getImage(mContext, ranking_img, dataList.get(pos).getImg());
            ranking_title.setText(dataList.get(pos).getTitle());
            ranking_title_two.setText(dataList.get(pos).getLabel());
            ranking_recomend_money.setText(dataList.get(pos).getPrice());
            // ranking_mprice is cleared on every bind, so no row ever shows an old price and a
            // recycled holder drops any earlier text.
            ranking_mprice.setText("");

        }

    }

}
