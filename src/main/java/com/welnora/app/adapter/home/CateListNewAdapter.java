/*
 * Shows category item beans in a RecyclerView using one of two row layouts, chosen once by the
 * constructor's flag. A flag of 1 uses item_cate; any other value uses item_cate_h. Binding goes
 * through MyHolder.onBind, which reads the holder's layout position and registers an item click
 * for it with the base adapter. It then sizes the image square on the vertical layout only and
 * fills in the picture, title, label, price and sales text.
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
import com.welnora.app.bean.CateListNewBean;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;

import java.util.List;

public class CateListNewAdapter extends BaseRecycleViewAdapter {

    private Context mContext;

    private List<CateListNewBean.DataBean.ItemBean> dataList;


    /**
     * Applies to every row, and the view type argument in onCreateViewHolder is ignored, so all
     * holders share one layout.
     */
    private int flag = 1; //判断item布局 1：竖向  2：横向

    public CateListNewAdapter(Context context, List<CateListNewBean.DataBean.ItemBean> dataList, int flag) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        if (flag == 1) { //竖向
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate, parent, false);
        } else { //横向
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_h, parent, false);
        }

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null; unlike other adapters here there is no null guard.
        return dataList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        ImageView ranking_img;//产品图片
        TextView ranking_title;//产品名字
        TextView ranking_recomend_money;//价格
        TextView ranking_mprice;//已付款人数
        TextView ranking_title_two;//产品适用场所

        public MyHolder(View view) {
            super(view);
            ranking_img = (ImageView) view.findViewById(R.id.ranking_img);
            ranking_title = (TextView) view.findViewById(R.id.ranking_title);
            ranking_recomend_money = (TextView) view.findViewById(R.id.ranking_recomend_money);
            ranking_mprice = (TextView) view.findViewById(R.id.ranking_mprice);
            ranking_title_two = (TextView) view.findViewById(R.id.ranking_title_two);

        }

        void onBind() {
            // The index comes from getLayoutPosition rather than the position argument of
            // onBindViewHolder, and that index selects the data and the click position.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            if (flag == 1) {//设置高度
                // Side length is (window width − 60) / 2, so a 1080 window gives a 510 square.
                // Horizontal rows keep their XML size.
                ranking_img.setLayoutParams(Utils.get1to1LayoutParamLinear(mContext, (Utils.getWindowWidth(mContext) - 60) / 2));
            }

            UILUtil.getInstance().getImage(mContext, ranking_img, dataList.get(pos).getImg());
            ranking_title.setText(dataList.get(pos).getTitle());
            ranking_title_two.setText(dataList.get(pos).getLabel());

            ranking_recomend_money.setText(dataList.get(pos).getPrice());
            // Sales are wrapped in a sentence: 12 sales shows "已有12人付款".
            ranking_mprice.setText("已有" + dataList.get(pos).getSales() + "人付款");

        }

    }
}
