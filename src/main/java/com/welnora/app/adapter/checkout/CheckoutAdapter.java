/*
 * Turns a list of cart rows into checkout list rows and, once at construction, totals the order.
 * The constructor walks the rows, collecting the product id and adding price times quantity for
 * every row of ITEM type. getCartIds and getTotalPrice then return those stored results without
 * recomputing them. getView inflates item_checkout rows, caches their views in a ViewHolder stored
 * under the tag_first key, and fills image, title, spec, price and quantity from each row's
 * product.
 */
package com.welnora.app.adapter.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.fragment.CartFragment;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CheckoutAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CartFragment.ShoppingCartListViewItem> mData = new ArrayList(); //商品数据
    private double totalPrice = 0; //价格总计
    private ArrayList<Integer> cartIds = new ArrayList(); //记录商品的id

    public CheckoutAdapter(Context context, List<CartFragment.ShoppingCartListViewItem> mData) {
        this.context = context;
        // The caller's list is kept by reference and replaces the empty list above, so rows are
        // read from it at bind time while the id list and the total stay as they were computed
        // here.
        this.mData = mData;
        inflater = LayoutInflater.from(context);
        // 统计商品id与价格总计
        for (CartFragment.ShoppingCartListViewItem item : mData) {
            // Only ITEM rows feed the ids and the total, but getCount still counts every row.
            // Example: price 12.5 with nums 2 adds 25.0, and a second item priced 3 with nums 1
            // brings the total to 28.0.
            if (item.mItemType == CartFragment.ItemType.ITEM) {
                cartIds.add(Integer.valueOf(item.mProduct.id));
                double price = Double.valueOf(item.mProduct.price);
                int amount = Integer.valueOf(item.mProduct.nums);
                totalPrice += price * amount;
            }
        }
    }

    /**
     * 获取商品id列表
     */
    public ArrayList<Integer> getCartIds() {
        return cartIds;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        CartFragment.ShoppingCartListViewItem dataSource = mData.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_checkout, null);
            holder.image = (ImageView) convertView.findViewById(R.id.shop_car_item_image);
            holder.text = (TextView) convertView.findViewById(R.id.shop_car_item_text);
            holder.property = (TextView) convertView.findViewById(R.id.shop_car_item_guige);
            holder.price = (TextView) convertView.findViewById(R.id.item_price);
            holder.amount = (TextView) convertView.findViewById(R.id.shop_car_item_amount);
            // The holder is stored under a keyed tag, so the else branch must read it back with
            // the same tag_first key.
            convertView.setTag(R.id.tag_first, holder); // 将holder存储到tag
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        // When img is null no image load is started, and the view is cleared.
        if (dataSource.mProduct.item.img != null) {
            Utils.getImage(context, holder.image, dataSource.mProduct.item.img);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.text.setText(dataSource.mProduct.item.title);
        holder.property.setText("规格：" + dataSource.mProduct.attr);
        // The price is shown with two decimals, so 12.5 becomes ￥12.50, and quantity 2 is shown as
        // x2.
        holder.price.setText(String.format("￥%.2f",
                Float.valueOf(dataSource.mProduct.price)));
        holder.amount.setText(String.format("x%d",
                Integer.valueOf(dataSource.mProduct.nums)));
        return convertView;
    }


    class ViewHolder {
        private ImageView image;
        private TextView text;
        private TextView property;
        private TextView price;
        private TextView amount;
    }

    /**
     * 返回商品价格总计
     */
    public double getTotalPrice() {
        return totalPrice;
    }
}
