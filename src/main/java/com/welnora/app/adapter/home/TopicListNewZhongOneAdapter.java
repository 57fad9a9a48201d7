/*
 * Lists topic groups, one row per ItemBeanX. Each row shows the group's end title above a nested
 * 3-column grid of the group's items. On every bind, MyHolder.onBind builds a new
 * TopicListNewZhongAdapter for that group and attaches it. A click in the grid posts an EventMsg
 * tagged "zhongTz" with the clicked item's id to the default EventBus, so a subscriber elsewhere
 * handles navigation.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.TopicBean;
import com.welnora.app.listener.OnListItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicListNewZhongOneAdapter extends BaseRecycleViewAdapter {

    /**
     * The outer list of groups; each group's getItem() list feeds one inner adapter.
     */
    private List<TopicBean.DataBean.ItemBeanX> dataList;
    private Context mContext;

    public TopicListNewZhongOneAdapter(Context context, List<TopicBean.DataBean.ItemBeanX> data) {
        super(context);
        dataList=data;
        mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_list_one, parent, false);
        return new MyHolder(view);
    }
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        RecyclerView topic_one_rv;
        TextView topic_tv_bk;


        public MyHolder(View itemView) {
            super(itemView);
            topic_tv_bk=itemView.findViewById(R.id.topic_tv_bk);
            topic_one_rv=itemView.findViewById(R.id.topic_one_rv);
        }

        void onBind() {
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            topic_tv_bk.setText(dataList.get(pos).getEndtitle());
            // The inner adapter is rebuilt on each bind, so a recycled row always shows the group
            // it is bound to now.
            mTopicListNewZhongAdapter=new TopicListNewZhongAdapter(mContext,dataList.get(pos).getItem());
            // Three columns: for example, seven items fill rows of 3, 3 and 1.
            topic_one_rv.setLayoutManager(new GridLayoutManager(mContext,3));
            topic_one_rv.setAdapter(mTopicListNewZhongAdapter);
            mTopicListNewZhongAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    // Reads pos when the click happens, so the id comes from the group this holder
                    // was last bound to. For example, with pos 2 and a click on cell 4, it posts
                    // the id of dataList.get(2).getItem().get(4).
                    EventBus.getDefault().post(new EventMsg("zhongTz", dataList.get(pos).getItem().get(position).getId()));
                }
            });

        }


    }

    /**
     * Shared by all holders and overwritten on every bind, so it points to the inner adapter of
     * whichever row was bound last.
     */
    private TopicListNewZhongAdapter mTopicListNewZhongAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder)holder).onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
