/*
 * Binds a list of order items to RecyclerView rows inflated from item_return, showing each
 * product's image, title, spec and count. Each holder reads its own layout position when bound,
 * then uses it to fetch the product and to register an item click through the base adapter.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.utils.UILUtil;

import java.util.List;

public class OrderReturnAdapter extends BaseRecycleViewAdapter {
    boolean isFirst;
    /**
     * Shared by all holders and overwritten on each bind with the position just bound.
     */
    int pos;
    private List<Order_itemTable> goods;
    private LayoutInflater mInflater;
    private Context mContext;

    public OrderReturnAdapter(Context context, List<Order_itemTable> goods) {
        super(context);
        this.goods = goods;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_return));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView shop_car_item_image;
        TextView shop_car_item_text;
        TextView shop_car_item_guige;
        TextView shop_car_item_amount;
        EditText etComment;

        public MyHolder(View v) {
            super(v);
            shop_car_item_image = (ImageView) v.findViewById(R.id.shop_car_item_image);
            shop_car_item_text = (TextView) v.findViewById(R.id.shop_car_item_text);
            shop_car_item_guige = (TextView) v.findViewById(R.id.shop_car_item_guige);
            shop_car_item_amount = (TextView) v.findViewById(R.id.shop_car_item_amount);
        }

        /**
         * Takes the index from getLayoutPosition rather than the position argument of
         * onBindViewHolder. registerOnItemClickListener from BaseRecycleViewAdapter ties the row
         * view to that index. The count is shown as "x" followed by the raw nums text.
         */
        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            shop_car_item_text.setText(goods.get(pos).title);
            shop_car_item_guige.setText(String.format("规格:%s",goods.get(pos).attr));
            UILUtil.getInstance().getImage(mContext, shop_car_item_image, goods.get(pos).img);
            shop_car_item_amount.setText("x"+goods.get(pos).nums);

        }
    }
}
