/*
 * Fills grid cells for one group's ItemBean entries: image, title, price and an optional
 * struck-through market price. TopicListNewZhongOneAdapter builds one of these for each group row
 * and lays it out in a 3-column grid. onCreateViewHolder inflates item_topic_new_list into a
 * MyHolder. onBindViewHolder passes each bind to MyHolder.onBind, which looks up the bean by the
 * holder's layout position. Click registration goes through the base class with that position, and
 * the parent adapter turns clicks into EventBus posts.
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
import com.welnora.app.bean.TopicBean;
import com.welnora.tframework.utils.UILUtil;

import java.util.List;

public class TopicListNewZhongAdapter extends BaseRecycleViewAdapter {

    /**
     * One group's items, shared by reference with the bean they came from.
     */
    private List<TopicBean.DataBean.ItemBeanX.ItemBean> dataList;
    private Context mContext;

    public TopicListNewZhongAdapter(Context context, List<TopicBean.DataBean.ItemBeanX.ItemBean> data) {
        super(context);
        dataList=data;
        mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_list, null, false);
        return new MyHolder(view);
    }
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        ImageView new_person_img;
        TextView new_person_title;
        /**
         * Both this view and new_person_xl are looked up but never written in onBind.
         */
        TextView new_person_kc;
        TextView new_person_xl;
        TextView new_person_price;
        TextView new_person_mprice;


        public MyHolder(View itemView) {
            super(itemView);
            new_person_img=itemView.findViewById(R.id.new_person_img);
            new_person_title=itemView.findViewById(R.id.new_person_title);
            new_person_kc=itemView.findViewById(R.id.new_person_kc);
            new_person_xl=itemView.findViewById(R.id.new_person_xl);
            new_person_price=itemView.findViewById(R.id.new_person_price);
            new_person_mprice=itemView.findViewById(R.id.new_person_mprice);

        }

        void onBind() {
            // The layout position, not the position passed to onBindViewHolder, chooses the bean
            // and the click position.
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            UILUtil.getInstance().getImage(mContext,new_person_img,dataList.get(pos).getImg());
            new_person_title.setText(dataList.get(pos).getTitle());
            new_person_price.setText(dataList.get(pos).getPrice());
            // Same rule as the hot-item rows. A non-zero numeric mprice such as "120" is shown
            // struck through. An empty value or one like "0" clears the text. Text that is not a
            // number throws NumberFormatException from parseDouble.
            if(!TextUtils.isEmpty(dataList.get(pos).getMprice()) && Double.parseDouble(dataList.get(pos).getMprice())!=0){
                new_person_mprice.setText(dataList.get(pos).getMprice());
                // Keeps the paint's existing flags and adds strike-through.
                new_person_mprice.getPaint().setFlags(new_person_mprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                new_person_mprice.setText("");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder)holder).onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
