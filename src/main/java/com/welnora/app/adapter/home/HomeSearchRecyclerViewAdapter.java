/*
 * Product list adapter for search results, with the list supplied after construction through
 * setList. Each bind sizes the product image as a square of half the window width and fills the
 * title and price. It then tags three views with the product id and attaches one shared click
 * listener to them, so the listener reads the tag to learn which product was tapped. Sales are not
 * shown here.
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

import com.welnora.table.ItemTable;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class HomeSearchRecyclerViewAdapter extends RecyclerView.Adapter<HomeSearchRecyclerViewAdapter.ViewHolder> {
    private ArrayList<ItemTable> list;
    private Context mContext;
    /**
     * Shared by all tagged views of all rows.
     */
    View.OnClickListener productClicklistener;

    public HomeSearchRecyclerViewAdapter(Context context, View.OnClickListener ll) {
        this.mContext = context;
        productClicklistener = ll;
    }

    /**
     * Only the reference changes; no notify call is made here.
     */
    public void setList(ArrayList<ItemTable> array) {
        this.list = array;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the root layout attributes of item_home_like are not applied at
        // inflation, and the RecyclerView's default layout params are used for the row instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_like, null, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ItemTable product = list.get(position);

        Utils.getImage(mContext, holder.img, product.img);
        // Reset on every bind: a 1080 window gives a 540 square. The image load is started just
        // before this.
        holder.img.setLayoutParams(Utils.get1to1LayoutParamLinear(mContext, Utils.getWindowWidth(mContext)/2));
        holder.title.setText(product.title);
        holder.home_recomend_money.setText(String.format("%s", product.price));

        // Tags are rewritten on each bind so a recycled holder reports its current product.
        holder.img.setTag(product.id);
        holder.img.setOnClickListener(productClicklistener);
        holder.title.setTag(product.id);
        holder.title.setOnClickListener(productClicklistener);
        holder.home_recomend_money.setTag(product.id);
        holder.home_recomend_money.setOnClickListener(productClicklistener);

    }

    @Override
    public int getItemCount() {
        // Zero rows until setList has been given a list.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title;
        public TextView home_recomend_money;//价格

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(com.m7.imkfsdk.R.id.title);
            home_recomend_money = (TextView) view.findViewById(R.id.home_recomend_money);
        }
    }

}
