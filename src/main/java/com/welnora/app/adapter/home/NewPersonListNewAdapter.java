/*
 * Binds NewPersonBean.ItemBean entries to item_newperson_list rows and hides rows whose stock is
 * zero. onBindViewHolder first lets MyHolder.onBind fill the image and texts by layout position.
 * It then parses stock_act of index i and calls MyHolder.setVisibility. setVisibility swaps the
 * row's layout params, so hidden rows also collapse to zero size, and shown rows get full width
 * and wrapped height back.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.bean.NewPersonBean;
import com.welnora.tframework.utils.UILUtil;

import java.util.List;

public class NewPersonListNewAdapter extends BaseRecycleViewAdapter {

    private List<NewPersonBean.ItemBean> dataList;
    private Context mContext;

    public NewPersonListNewAdapter(Context context, List<NewPersonBean.ItemBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes of the XML root are not applied;
        // setVisibility later replaces the row's layout params on every bind anyway.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_newperson_list, null, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;

        myHolder.onBind();

        // Integer.valueOf parses stock_act as a whole number, which is unboxed for the comparison.
        // "0" hides the row and "5" shows it.
        if (Integer.valueOf(dataList.get(i).getStock_act()) == 0){
            // One of the two branches runs on every bind, so a recycled holder that was hidden for
            // one row is shown again for the next.
            myHolder.setVisibility(false);
        }else{
            myHolder.setVisibility(true);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView new_person_img;
        TextView new_person_title;
        TextView new_person_kc;
        TextView new_person_xl;
        TextView new_person_price;
        TextView new_person_mprice;
        RecyclerView comment_rv_img;
        TextView comment_tv_content;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            new_person_img = (ImageView) itemView.findViewById(R.id.new_person_img);
            new_person_title = (TextView) itemView.findViewById(R.id.new_person_title);
            new_person_kc = (TextView) itemView.findViewById(R.id.new_person_kc);
            new_person_xl = (TextView) itemView.findViewById(R.id.new_person_xl);
            new_person_price = (TextView) itemView.findViewById(R.id.new_person_price);
            new_person_mprice = (TextView) itemView.findViewById(R.id.new_person_mprice);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            UILUtil.getInstance().getImage(mContext,new_person_img,dataList.get(pos).getImg());

            new_person_title.setText(dataList.get(pos).getTitle());
            new_person_kc.setText("库存："+dataList.get(pos).getStock_act());
            new_person_xl.setText("销量："+dataList.get(pos).getSales());
            new_person_price.setText(dataList.get(pos).getProm_price());
            new_person_mprice.setText("原价:￥" + dataList.get(pos).getPrice());
            // OR-ing adds the strike-through while keeping the other paint flags, and the flag
            // stays on this holder for later binds.
            new_person_mprice.getPaint().setFlags(new_person_mprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 价格中线

        }


        public void setVisibility(boolean isShow) {
            // A fresh RecyclerView.LayoutParams object is built on each call instead of editing
            // the current one. Both branches then set its width and height before it is applied to
            // itemView.
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (isShow) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                // Besides GONE, a width and height of zero keep the row from taking any space in
                // the list.
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

    }

}
