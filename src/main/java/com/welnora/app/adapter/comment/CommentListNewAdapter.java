/*
 * Shows a RecyclerView of comments, each row carrying an avatar, user name, time, text and an
 * optional grid of attached pictures. onCreateViewHolder inflates item_comment_list into a
 * MyHolder, and onBindViewHolder hands over to MyHolder.onBind. onBind reads its row from the
 * shared list by layout position, not by the bind argument. When a comment has pictures, a nested
 * ImageAdapter shows them four per row. Tapping one opens PicturePreviewActivity at that picture
 * with the whole set passed along.
 */
package com.welnora.app.adapter.comment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.adapter.order.ImageAdapter;
import com.welnora.app.bean.CommentListBean;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.tframework.utils.UILUtil;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentListNewAdapter extends BaseRecycleViewAdapter {
    private Context mContext;
    private List<CommentListBean.DataBean.DateActBean> list;

    public CommentListNewAdapter(Context mContext, List<CommentListBean.DataBean.DateActBean> list) {
        super(mContext);
        this.list=list;
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false returns the row unattached, so the RecyclerView can
        // add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, null, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read here without
        // a check.
        return list.size();

    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        private ImageView comment_tv_img;
        private TextView comment_tv_name;
        private TextView comment_tv_time;
        private TextView comment_tv_content;
        private RecyclerView comment_rv_img;

        public MyHolder(View itemView) {
            super(itemView);
            comment_tv_img=itemView.findViewById(R.id.comment_tv_img);
            comment_tv_name=itemView.findViewById(R.id.comment_tv_name);
            comment_tv_time=itemView.findViewById(R.id.comment_tv_time);
            comment_tv_content=itemView.findViewById(R.id.comment_tv_content);
            comment_rv_img=itemView.findViewById(R.id.comment_rv_img);
        }

        void onBind() {
            // The position comes from getLayoutPosition and is kept in pos. Every list lookup
            // below and the click registration with the base adapter use it.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            UILUtil.getInstance().getImage(mContext,comment_tv_img,list.get(pos).getHeadimg());
            comment_tv_name.setText(list.get(pos).getUsername());
            comment_tv_time.setText(list.get(pos).getCreated_at());
            comment_tv_content.setText(list.get(pos).getComment());


            //图片列表不为null时显示图片
            if (list.get(pos).getImg() != null) {
                comment_rv_img.setVisibility(View.VISIBLE);
                List<String> pathList= list.get(pos).getImg();
                ImageAdapter mAdapter=new ImageAdapter(mContext,pathList);
                comment_rv_img.setLayoutManager(new GridLayoutManager(mContext,4));
                comment_rv_img.setAdapter(mAdapter);
                // An empty picture list still shows the grid but attaches no click listener. Each
                // path becomes a LocalMedia in the same order, so a tap on grid position 2
                // previews the third path.
                if (list.get(pos).getImg() != null && list.get(pos).getImg().size() != 0) {
                    final FunctionConfig config = new FunctionConfig();
                    final List<LocalMedia> localMediaList = new ArrayList<>();
                    localMediaList.clear();

                    for (int i=0;i<list.get(pos).getImg().size();i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(pathList.get(i));
                        localMediaList.add(localMedia);
                    }
                    mAdapter.setOnListItemClickListener(new OnListItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, View view) {
                            Intent intent = new Intent();
                            // The same LocalMedia list goes in as both the preview list and the
                            // selected list. It is final because the anonymous listener captures
                            // it.
                            intent.putExtra("previewList", (Serializable) localMediaList);
                            intent.putExtra("previewSelectList", (Serializable) localMediaList);
                            intent.putExtra("position", position);
                            intent.putExtra("bottom_preview", true);
                            intent.putExtra("function_config", config);
                            intent.putExtra("hide_bottom", true);
                            intent.putExtra("save_image", true);
                            intent.setClass(mContext, PicturePreviewActivity.class);
                            mContext.startActivity(intent);
                        }
                    });

                }



            } else {
                comment_rv_img.setVisibility(View.GONE);
            }
        }
    }
}
