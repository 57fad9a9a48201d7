/*
 * Shows a list of image address strings in a RecyclerView, one item_img row per string, with Glide
 * loading each string into the row's ImageView and registerOnItemClickListener receiving the row's
 * position.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends BaseRecycleViewAdapter {
    int spanCount=4;
    List<String> imageList;

    /**
     * Keeps the caller's list itself, so later edits to it show only after the adapter is
     * notified.
     */
    public ImageAdapter(Context context,List<String> imageList) {
        super(context);
        this.imageList=imageList;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);


        return new MyHolder(view);





    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        // Row count follows the list; a null list throws here.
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
            // Position comes from the holder's layout position, not the bind argument, and indexes
            // both the click registration and the image lookup.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            Log.e("qqqqqssss",imageList.get(pos));
            Glide.with(c).load(imageList.get(pos)).into(iv);
        }
    }
}
