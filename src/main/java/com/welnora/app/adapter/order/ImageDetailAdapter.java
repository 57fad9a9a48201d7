/*
 * Uses the same row scheme as ImageAdapter but inflates item_img_detail: each string in the list
 * becomes one row whose ImageView Glide fills from that string, and each row's position is passed
 * to registerOnItemClickListener.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageDetailAdapter extends BaseRecycleViewAdapter {
    int spanCount=4;
    List<String> imageList;

    public ImageDetailAdapter(Context context,List<String> imageList) {
        super(context);
        // Stores the caller's list without copying, so edits to it appear after the adapter is
        // notified.
        this.imageList=imageList;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_detail, parent, false);


        return new MyHolder(view);



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }




    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        ImageView iv;
        public MyHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.item_img);

        }

        void onBind() {
            // Reads the holder's layout position instead of the bind argument and uses it for both
            // the click registration and the image lookup.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            Glide.with(c).load(imageList.get(pos)).into(iv);
        }
    }
}
