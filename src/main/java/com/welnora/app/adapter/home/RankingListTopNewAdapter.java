/*
 * Shows RankingTopBean.ItemBean entries in item_top_ranking rows with image, title, label, price
 * and an optional struck-through old price. MyHolder.onBind picks its entry by layout position and
 * sets the image size from the window width. It then loads the image through UILUtil and fills the
 * texts.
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
import com.welnora.app.bean.RankingTopBean;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;

import java.util.List;

 public class RankingListTopNewAdapter extends BaseRecycleViewAdapter {

    private List<RankingTopBean.ItemBean> dataList;
    private Context mContext;

    public RankingListTopNewAdapter(Context context, List<RankingTopBean.ItemBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes of the XML root are not applied, and
        // RecyclerView supplies default layout params for the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_ranking, null, false);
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
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // The value passed is half of the window width minus 100, using integer division. A
            // window width of 1080 gives (1080 - 100) / 2 = 490.
            ranking_img.setLayoutParams(Utils.get1to1LayoutParamLinear(mContext, (Utils.getWindowWidth(mContext) - 100) / 2));

            UILUtil.getInstance().getImage(mContext, ranking_img, dataList.get(pos).getImg());

            ranking_title.setText(dataList.get(pos).getTitle());
            ranking_title_two.setText(dataList.get(pos).getLabel());
            ranking_recomend_money.setText(dataList.get(pos).getPrice());
            // An empty mprice or the exact string "0" hides the old price. "0.00" does not match
            // and is shown as "￥0.00".
            if (TextUtils.isEmpty(dataList.get(pos).getMprice()) || dataList.get(pos).getMprice().equals("0")) {
                ranking_mprice.setText("");
            } else {
                ranking_mprice.setText("￥" + dataList.get(pos).getMprice());
                // The strike-through flag is added after the text is set and stays on this holder
                // for later binds. A row blanked by the branch above shows no line because it has
                // no text.
                ranking_mprice.getPaint().setFlags(ranking_mprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 价格中线
            }


        }

    }

}
