/*
 * RecyclerView adapter for ItemTable products. The list arrives later through setList, and until
 * then there are no rows. Each bind shows the image, title, price and sales count. It then gives
 * four child views the product id as their tag and attaches one shared click listener to all of
 * them. The listener therefore finds out which product was tapped by reading the clicked view's
 * tag.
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

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.ViewHolder> {
    private ArrayList<ItemTable> list;
    private Context mContext;
    /**
     * One instance is shared by every child view of every row, and the tag is what separates the
     * clicks.
     */
    View.OnClickListener productClicklistener;

    public HomeRecyclerViewAdapter(Context context, View.OnClickListener l) {
        this.mContext = context;
        productClicklistener = l;
    }

    /**
     * Only the reference is swapped; no notify call is made here, so the RecyclerView reflects the
     * new list only after a notify call elsewhere.
     */
    public void setList(ArrayList<ItemTable> array) {
        this.list = array;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_like_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ItemTable product = list.get(position);
        Utils.getImage(mContext, holder.img, product.img);
        holder.title.setText(product.title);
        // %s turns any price type into text; a null price shows "null".
        holder.home_recomend_money.setText(String.format("%s", product.price));
        holder.guige_tv.setText("销量  " + product.sales);

        // Tags are rewritten on each bind, so a recycled holder reports the product it now shows.
        holder.img.setTag(product.id);
        holder.img.setOnClickListener(productClicklistener);
        holder.title.setTag(product.id);
        holder.title.setOnClickListener(productClicklistener);
        holder.guige_tv.setTag(product.id);
        holder.guige_tv.setOnClickListener(productClicklistener);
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
        public TextView guige_tv;//销量

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(com.m7.imkfsdk.R.id.title);
            guige_tv = (TextView) view.findViewById(R.id.guige_tv);
            home_recomend_money = (TextView) view.findViewById(R.id.home_recomend_money);
        }
    }

}
