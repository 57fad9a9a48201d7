/*
 * Builds the rows of an order detail ListView from a flat list of OrderListViewItem entries, each
 * typed as a header, a goods line or a footer. getView switches on that type, inflates one of
 * three layouts and caches its views in a shared ViewHolder stored under tag_first. It then fills
 * them from the item's order and, for goods lines, from the Order_itemTable in mTag. Goods lines
 * show price, spec and quantity, plus a refund button and a refund status whose taps are reported
 * as EventBus messages. The other goods views share one listener supplied by setClickListener.
 */
package com.welnora.app.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.OrderController;
import com.welnora.btc.protocol.OrderSwitcher;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单适配器
 */
public class OrderDetailsAdapter extends BaseAdapter {

    /**
     * 声明变量
     */
    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater mInflater;
    /**
     * Held by reference from the constructor; getCount, getItem and getView all index it directly.
     */
    private List<OrderSwitcher.OrderListViewItem> mOrderListViewItems;
    /**
     * Applied to six views of each goods row on bind, so a listener set later reaches only rows
     * bound after that; while unset, null is applied.
     */
    private View.OnClickListener clickListener;

    /**
     * 构造函数
     */
    public OrderDetailsAdapter(Context context,
                               List<OrderSwitcher.OrderListViewItem> orderListViewItems) {
        this.mContext = context;
        this.mOrderListViewItems = orderListViewItems;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 获得条目数
     */
    @Override
    public int getCount() {
        return this.mOrderListViewItems.size();
    }

    /**
     * 获得条目
     */
    @Override
    public Object getItem(int position) {
        return this.mOrderListViewItems.get(position);
    }

    /**
     * 获得ID
     */
    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change when items are inserted or removed.
        return position;
    }

    /**
     * 获得类型
     */
    @Override
    public int getItemViewType(int position) {
        // ListView recycles a row only into a row of the same type, which keeps the tag_first
        // holder cast in getView pointing at the views that type needs; values must lie from zero
        // to getViewTypeCount minus one.
        return this.mOrderListViewItems.get(position).mItemType.getValue();
    }

    /**
     * 获得类型计数
     */
    @Override
    public int getViewTypeCount() {
        // Counts one view type per ItemType constant.
        return OrderController.ItemType.values().length;
    }

    /**
     * 获得视图
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Starts as the recycled view; each branch replaces it only when a new layout has to be
        // inflated, and for a type matching no case convertView is returned as given.
        View rowView = convertView;
        final OrderSwitcher.OrderListViewItem item = this.mOrderListViewItems.get(position);


        switch (item.mItemType) {
            case HEADER:
                OrderDetailsAdapter.ViewHolder holderHeader = null;
                if (convertView == null) {
                    holderHeader = new OrderDetailsAdapter.ViewHolder();
                    rowView = this.mInflater.inflate(R.layout.item_orderlist_header, parent, false);
                    // inflate资源
                    holderHeader.mShopTitle = (TextView) rowView.findViewById(R.id.shop_car_item_name);
                    holderHeader.mOrderStatus = (TextView) rowView.findViewById(R.id.shop_car_item_change);
                    // The holder rides on the row under tag_first, so a recycled header skips the
                    // findViewById lookups.
                    rowView.setTag(R.id.tag_first, holderHeader);
                } else {
                    holderHeader = (OrderDetailsAdapter.ViewHolder) convertView
                            .getTag(R.id.tag_first);
                }
                holderHeader.mShopTitle.setText(String.format("订单号:%s", item.mOrder.orderid));
                // The raw status string is mapped to an OrderStatus constant, and that constant's
                // description is shown.
                holderHeader.mOrderStatus.setText(OrderController.OrderStatus.mapStringToValue(item.mOrder.status).getDescription());
                break;

            case ITEM:
                OrderDetailsAdapter.ViewHolder holderItem = null;
                if (convertView == null) {
                    holderItem = new OrderDetailsAdapter.ViewHolder();
                    // inflate资源
                    rowView = this.mInflater.inflate(R.layout.item_checkout, parent, false);

                    holderItem.mProductImage = (ImageView) rowView.findViewById(R.id.shop_car_item_image);
                    holderItem.mProductTitle = (TextView) rowView.findViewById(R.id.shop_car_item_text);
                    holderItem.mProductPromotion = (TextView) rowView.findViewById(R.id.shop_car_item_property);
                    holderItem.mProductPrice = (TextView) rowView.findViewById(R.id.shop_car_item_price);
                    holderItem.mProductQuantity = (TextView) rowView.findViewById(R.id.shop_car_item_amount);
                    holderItem.shop_car_item_guige = (TextView) rowView.findViewById(R.id.shop_car_item_guige);
                    holderItem.item_price = (TextView) rowView.findViewById(R.id.item_price);

                    holderItem.shop_car_item_tuikuan = (TextView) rowView.findViewById(R.id.shop_car_item_tuikuan);
                    holderItem.shop_car_item_tuikuan_status = (TextView) rowView.findViewById(R.id.shop_car_item_tuikuan_status);
                    rowView.setTag(R.id.tag_first, holderItem);
                } else {
                    holderItem = (OrderDetailsAdapter.ViewHolder) convertView
                            .getTag(R.id.tag_first);
                }
                // For goods rows, mTag carries the ordered line as an Order_itemTable.
                final Order_itemTable goods = (Order_itemTable) item.mTag;

                UILUtil.getInstance().getImage(mContext,holderItem.mProductImage, goods.img);

                holderItem.mProductTitle.setText(goods.title);
                // Price is parsed with 0.00 as the fallback and printed to two decimals, so "12.5"
                // shows as ￥12.50; the same text goes to mProductPrice below.
                holderItem.item_price.setText(String.format("￥%.2f", Utils.tryParseDouble(goods.price, 0.00)));
                holderItem.shop_car_item_guige.setText(String.format("规格:%s", goods.attr));
                holderItem.mProductPrice.setText(String.format("￥%.2f", Utils.tryParseDouble(goods.price, 0.00)));
                // Quantity text, e.g. nums "3" gives ×3, with 0 as the parse fallback.
                holderItem.mProductQuantity.setText(String.format("×%d", Utils.tryParseInteger(goods.nums, 0)));
                holderItem.mProductImage.setOnClickListener(clickListener);
                holderItem.mProductTitle.setOnClickListener(clickListener);
                holderItem.item_price.setOnClickListener(clickListener);
                holderItem.shop_car_item_guige.setOnClickListener(clickListener);
                holderItem.mProductPrice.setOnClickListener(clickListener);
                holderItem.mProductQuantity.setOnClickListener(clickListener);
                OrderController.OrderStatus o = OrderController.OrderStatus.mapStringToValue(item.mOrder.status);
                // Refund button visibility depends on the order's status, not on this goods line.
                setupOrderActionsApply(holderItem, o);

                // An empty is_refund or "0" hides the status; "1" shows waiting for review, "2"
                // shows approved, and any other value, such as "3", shows not approved.
                if (!TextUtils.isEmpty(goods.is_refund) && !goods.is_refund.equals("0")) {
                    holderItem.shop_car_item_tuikuan_status.setVisibility(View.VISIBLE);
                    if (goods.is_refund.equals("1"))
                        holderItem.shop_car_item_tuikuan_status.setText("退款等待审核");
                    else if (goods.is_refund.equals("2")) {
                        holderItem.shop_car_item_tuikuan_status.setText("退款审核通过");

                    } else {
                        holderItem.shop_car_item_tuikuan_status.setText("退款审核未通过");

                    }
                } else {
                    holderItem.shop_car_item_tuikuan_status.setVisibility(View.GONE);
                }
                // Listeners are rebuilt on every bind, so a recycled row posts the current row's
                // position, order id and goods fields, never those of the row it last showed.
                holderItem.shop_car_item_tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posted on the default EventBus under the apply_return_detail key with
                        // the row position, order id and the goods fields.
                        EventBus.getDefault().post(
                                new EventMsg("apply_return_detail", position, item.mOrder.id,goods.id,goods.img,goods.title,goods.attr, goods.nums, goods.price));

                    }
                });

                holderItem.shop_car_item_tuikuan_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Carries the same payload as the refund button but is keyed
                        // apply_return_status_detail, so subscribers can tell the two taps apart.
                        EventBus.getDefault().post(
                                new EventMsg("apply_return_status_detail", position, item.mOrder.id,goods.id,goods.img,goods.title,goods.attr, goods.nums, goods.price));
                    }
                });
                break;

            case FOOTER:

                OrderDetailsAdapter.ViewHolder holderFooter = null;
                if (convertView == null) {
                    holderFooter = new OrderDetailsAdapter.ViewHolder();
                    // inflate资源
                    rowView = this.mInflater.inflate(R.layout.item_checkout_footer, parent, false);
                    // 布局控件
                    holderFooter.mShippingRates = (TextView) rowView
                            .findViewById(R.id.tv_total_yf);
                    holderFooter.mOrderTotal = (TextView) rowView
                            .findViewById(R.id.tv_real_pay);
                    holderFooter.mOrderAmount = (TextView) rowView
                            .findViewById(R.id.tv_total_count);
                    rowView.setTag(R.id.tag_first, holderFooter);
                } else {
                    holderFooter = (OrderDetailsAdapter.ViewHolder) convertView
                            .getTag(R.id.tag_first);
                }
                // Counts units, not lines: nums "2" and "3" give 共5件商品, and unparseable nums count
                // as 0.
                int amount = 0;
                // 设置数据
                for (Order_itemTable oItem : item.mOrder.items) {
                    amount += Utils.tryParseInteger(oItem.nums, 0);
                }
                holderFooter.mOrderAmount.setText(String.format("共%d件商品", amount));
                // The shipping and paid total views exist in the layout but stay hidden here.
                holderFooter.mShippingRates.setVisibility(View.GONE);
                holderFooter.mOrderTotal.setVisibility(View.GONE);

                break;
        }

        return rowView;
    }


    /**
     * 根据订单状态显示退款按钮
     */
    private void setupOrderActionsApply(OrderDetailsAdapter.ViewHolder holder, OrderController.OrderStatus status) {
        // Hidden first because a recycled row may still show the button from an earlier order;
        // only PAID and SURED turn it back on.
        holder.shop_car_item_tuikuan.setVisibility(View.GONE);
        switch (status) {
            case PAID:
                holder.shop_car_item_tuikuan.setVisibility(View.VISIBLE);
                break;
            case SURED: // 订单签收
                holder.shop_car_item_tuikuan.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Should be set before rows are bound; see clickListener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        // For Header
        private TextView mShopTitle, mOrderStatus;

        // For Item
        private ImageView mProductImage;
        private TextView mProductTitle, mProductPromotion, mProductPrice,
                mProductQuantity,shop_car_item_guige,item_price;
        /**
         * A holder only fills the fields for the row type that created it; the others stay null,
         * which is why recycling must keep types apart.
         */
        TextView shop_car_item_tuikuan, shop_car_item_tuikuan_status;

        // For Footer
        private TextView mShippingRates, mOrderTotal, mOrderAmount;
    }


}
