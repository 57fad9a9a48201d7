/*
 * Flattens orders into rows of three kinds defined by OrderSwitcher: a header per order with its
 * id and status, one ITEM row per product, and a footer with totals and action buttons. getView
 * picks the layout from each row's mItemType and caches a ViewHolder under a different tag id per
 * kind, so a recycled view is read back with the holder that matches it. Each footer view keeps
 * one reusable listener that is rebound to the current position and order, and it forwards taps to
 * the OnOrderActionListener set by the caller. Product taps go to the separate clickListener, and
 * refund taps are posted to EventBus as EventMsg objects.
 */
package com.welnora.app.adapter.order;

import android.app.Activity;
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
import com.welnora.table.OrderTable;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListAdapter extends BaseAdapter {

	/**
	 * Held by reference from the constructor, so the row removals in updateOrderStatus also shrink
	 * the caller's list.
	 */
	private List<OrderSwitcher.OrderListViewItem> mOrderListItems;
	private Activity mContext;
	private LayoutInflater mInflater;
	/**
	 * Receives footer action taps; while it is null, footer taps do nothing.
	 */
	private OnOrderActionListener mListener;
	/**
	 * Set through setClickListener and attached to the image, title, price, spec and quantity
	 * views of every ITEM row, each tagged with the product's item_id.
	 */
	private View.OnClickListener clickListener;

	public OrderListAdapter(Activity context, List<OrderSwitcher.OrderListViewItem> items) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mOrderListItems = items;
	}
	
	/**
	 * Builds a new list of count consecutive rows starting at off; for example, off 3 and count 4
	 * copy rows 3 to 6. get throws IndexOutOfBoundsException if off + count exceeds the row count.
	 */
	public List<OrderSwitcher.OrderListViewItem> getOrderItems(int off, int count) {
		List<OrderSwitcher.OrderListViewItem> data = new ArrayList<OrderSwitcher.OrderListViewItem>(count);
		for(int i=0;i<count;i++) {
			data.add(mOrderListItems.get(off + i));
		}
		return data;
	}
	
	// Removes the header, the item rows and the footer of the order at orderPos
	public void updateOrderStatus(int orderPos) {
		// orderPos must be the order's header row. Each order spans its items plus one header and
		// one footer, so an order with 3 items removes 5 rows. Removing at the same index works
		// because each remove shifts the following rows down.
		int delCount = mOrderListItems.get(orderPos).mOrder.items.size() + 2;
		for(int i=0;i<delCount;i++) {
			mOrderListItems.remove(orderPos);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mOrderListItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrderListItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ListView requires the returned value to lie between 0 and getViewTypeCount() - 1.
	 */
	@Override
	public int getItemViewType(int position) {
		OrderSwitcher.OrderListViewItem item = mOrderListItems.get(position);
		return item.mItemType.getValue();
	}

	/**
	 * One view type per ItemType constant, so ListView only hands back a convertView taken from a
	 * row of the same kind.
	 */
	@Override
	public int getViewTypeCount() {
		return OrderSwitcher.ItemType.values().length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final OrderSwitcher.OrderListViewItem item = mOrderListItems.get(position);
		ViewHolder holder;
		View view;
		switch (item.mItemType) {
			case HEADER:
				// A null convertView means a fresh inflate; a recycled header view already carries
				// its holder under tag_second.
				if (convertView == null) {
					holder = new ViewHolder();
					view = mInflater.inflate(R.layout.item_orderlist_header,parent,false);
					holder.mShopTitle = (TextView)view.findViewById(R.id.shop_car_item_name);
					holder.mOrderStatus = (TextView)view.findViewById(R.id.shop_car_item_change);
					// Each row kind stores its holder under its own tag id: tag_first for items,
					// tag_second for headers, tag_third for footers.
					view.setTag(R.id.tag_second, holder);
				} else {
					view = convertView;
					holder = (ViewHolder) view.getTag(R.id.tag_second);
				}
				holder.mShopTitle.setText(String.format("订单号：%s",item.mOrder.orderid));
				// The raw status string is mapped to an OrderStatus, and that status's description
				// is shown.
				holder.mOrderStatus.setText(OrderController.OrderStatus.mapStringToValue(item.mOrder.status).getDescription());
				break;
			case ITEM:
				if (convertView == null) {
					holder = new ViewHolder();
					view = mInflater.inflate(R.layout.item_checkout,parent,false);
					holder.mProductImage = (ImageView)view.findViewById(R.id.shop_car_item_image);
					holder.mProductTitle = (TextView)view.findViewById(R.id.shop_car_item_text);
					holder.mProductPromotion = (TextView)view.findViewById(R.id.shop_car_item_property);
					holder.mProductPrice = (TextView)view.findViewById(R.id.shop_car_item_guige);
					holder.mProductQuantity = (TextView)view.findViewById(R.id.shop_car_item_amount);
					holder.itemPrice = (TextView)view.findViewById(R.id.item_price);
					holder.shop_car_item_tuikuan=(TextView)view.findViewById(R.id.shop_car_item_tuikuan);
					holder.shop_car_item_tuikuan_status=(TextView)view.findViewById(R.id.shop_car_item_tuikuan_status);
					view.setTag(R.id.tag_first, holder);
				} else {
					view = convertView;
					holder = (ViewHolder) view.getTag(R.id.tag_first);
				}
				// mTag carries the product record for this row; if it is null, the rest of the
				// binding is skipped.
				Order_itemTable orderContentItem = (Order_itemTable) item.mTag;
				if(orderContentItem==null)
					break;
				UILUtil.getInstance().getImage(mContext, holder.mProductImage, orderContentItem.img);
				// Shows the refund button only for PAID and SURED orders; the refund-state check
				// below can hide it again.
				setupOrderActionsApply(holder, OrderController.OrderStatus.mapStringToValue(item.mOrder.status));
				// An empty is_refund or "0" means no refund is in progress, so only the status
				// label is hidden. "1", "2" and any other value each pick one of three status
				// texts, and the refund button is hidden.
				if(TextUtils.isEmpty(orderContentItem.is_refund)||orderContentItem.is_refund.equals("0")) {
					holder.shop_car_item_tuikuan_status.setVisibility(View.GONE);
				}else{
					holder.shop_car_item_tuikuan.setVisibility(View.GONE);
					holder.shop_car_item_tuikuan_status.setVisibility(View.VISIBLE);
					if(orderContentItem.is_refund.equals("1")){
						holder.shop_car_item_tuikuan_status.setText("退款等待审核");
					}else if(orderContentItem.is_refund.equals("2")){
						holder.shop_car_item_tuikuan_status.setText("退款审核通过");
					}else {
						holder.shop_car_item_tuikuan_status.setText("退款审核未通过");
					}

				}

				holder.mProductTitle.setText(orderContentItem.title);
				// The price is parsed with a fallback of 0, so unparsable text shows as 0.00,
				// while an empty price shows blank.
				if(!TextUtils.isEmpty(orderContentItem.price))
					holder.itemPrice.setText(String.format("￥%.2f", Utils.tryParseDouble(orderContentItem.price, 0)));
				else
					holder.itemPrice.setText("");
				holder.mProductPrice.setText(String.format("规格:%s",orderContentItem.attr));
				// nums is parsed as an integer with a fallback of 0.
				holder.mProductQuantity.setText(String.format("×%d",Utils.tryParseInteger(orderContentItem.nums, 0)));
				// Tagging each product view with item_id lets the single shared clickListener tell
				// which product was tapped.
				holder.mProductImage.setTag(orderContentItem.item_id);
				holder.mProductImage.setOnClickListener(clickListener);
				holder.mProductTitle.setTag(orderContentItem.item_id);
				holder.mProductTitle.setOnClickListener(clickListener);
				holder.itemPrice.setTag(orderContentItem.item_id);
				holder.itemPrice.setOnClickListener(clickListener);
				holder.mProductPrice.setTag(orderContentItem.item_id);
				holder.mProductPrice.setOnClickListener(clickListener);
				holder.mProductQuantity.setTag(orderContentItem.item_id);
				holder.mProductQuantity.setOnClickListener(clickListener);
				//申请退款
				holder.shop_car_item_tuikuan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						EventBus.getDefault().post(new EventMsg("apply_return",
								item.mOrder.id,orderContentItem.id,orderContentItem.img,orderContentItem.title,
								orderContentItem.attr,orderContentItem.nums,orderContentItem.price));
					}
				});
				//状态
				holder.shop_car_item_tuikuan_status.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						EventBus.getDefault().post(new EventMsg("apply_return_status",
								item.mOrder.id,orderContentItem.id,orderContentItem.img,orderContentItem.title,
								orderContentItem.attr,orderContentItem.nums,orderContentItem.price));
					}
				});
				break;
			case FOOTER:
				// One listener per footer view. It is created with the view and stored as a tag
				// keyed by the action_to_view id, so a recycled footer reuses it.
				OnClickListener listener;
				if (convertView == null) {
					holder = new ViewHolder();
					listener = new OnClickListener();
					view = mInflater.inflate(R.layout.item_orderlist_footer,parent,false);
					holder.mShippingRates = (TextView)view.findViewById(R.id.tv_total_yf);
					holder.mOrderTotal = (TextView)view.findViewById(R.id.tv_real_pay);
					holder.mOrderAmount = (TextView)view.findViewById(R.id.tv_total_count);
					holder.mActionToView = (TextView)view.findViewById(R.id.action_to_view);
					holder.mActionToClose = (TextView)view.findViewById(R.id.action_to_close);
					holder.mActionToPay = (TextView)view.findViewById(R.id.action_to_pay);
					holder.mActionToRemind = (TextView)view.findViewById(R.id.action_to_remind);
					holder.mActionToTrack = (TextView)view.findViewById(R.id.action_to_track);
					holder.mActionToConfirm = (TextView)view.findViewById(R.id.action_to_confirm);
					holder.mActionToArchive = (TextView)view.findViewById(R.id.action_to_archive);
					holder.action_to_refund=(TextView)view.findViewById(R.id.action_to_refund);
					holder.mActionToComment = (TextView)view.findViewById(R.id.action_to_comment);
					holder.mActionToView.setOnClickListener(listener);
					holder.mActionToClose.setOnClickListener(listener);
					holder.mActionToPay.setOnClickListener(listener);
					holder.mActionToRemind.setOnClickListener(listener);
					holder.mActionToTrack.setOnClickListener(listener);
					holder.mActionToConfirm.setOnClickListener(listener);
					holder.mActionToArchive.setOnClickListener(listener);
					holder.mActionToComment.setOnClickListener(listener);
					holder.action_to_refund.setOnClickListener(listener);
					view.setTag(R.id.tag_third, holder);
					view.setTag(holder.mActionToView.getId(), listener);
				} else {
					view = convertView;
					holder = (ViewHolder) view.getTag(R.id.tag_third);
					listener = (OnClickListener) view.getTag(holder.mActionToView.getId());
				}
				OrderTable orderContentActionItem = item.mOrder;
				// Sums nums over the order's items; for example, "2" and "3" give 5, and an
				// unparsable value counts as 0.
				int amount = 0;
				for(Order_itemTable it : orderContentActionItem.items) {
					amount += Utils.tryParseInteger(it.nums, 0);
				}
				holder.mOrderAmount.setText(String.format("共%d件商品",amount));
				holder.mShippingRates.setText(String.format("￥%.2f", Utils.tryParseDouble(item.mOrder.express, 0)));
				holder.mOrderTotal.setText(String.format("￥%.2f", Utils.tryParseDouble(item.mOrder.total, 0)));
				setupOrderActions(holder, OrderController.OrderStatus.mapStringToValue(orderContentActionItem.status));
				// Rebinding on every getView keeps a recycled footer's buttons pointing at the
				// order now shown in it.
				listener.setPositionAndOrder(position, orderContentActionItem);
				break;
			// Any other row kind returns convertView unchanged, which may be null.
			default:
				view = convertView;
		}
		return view;
	}

	/**
	 * Hides every optional action, then shows the ones that match the status. The reset matters
	 * because holders are reused across orders with different statuses. The view and refund
	 * buttons are not changed here.
	 */
	private void setupOrderActions(ViewHolder holder, OrderController.OrderStatus status) {
		holder.mActionToClose.setVisibility(View.GONE);
		holder.mActionToPay.setVisibility(View.GONE);
		holder.mActionToRemind.setVisibility(View.GONE);
		holder.mActionToTrack.setVisibility(View.GONE);
		holder.mActionToConfirm.setVisibility(View.GONE);
		holder.mActionToArchive.setVisibility(View.GONE);
		holder.mActionToComment.setVisibility(View.GONE);
		switch (status) {
			case UNPAID:
				holder.mActionToClose.setVisibility(View.VISIBLE);
				holder.mActionToPay.setVisibility(View.VISIBLE);
				break;
			case EXPRESSED:
				// The track button's background, padding and text color are set only in this
				// branch; other statuses leave its styling as it already is.
				int padding = mContext.getResources().getDimensionPixelSize(R.dimen.order_action_padding);
				holder.mActionToTrack.setBackgroundResource(R.drawable.tf_layoutwithstorkemainround);
				holder.mActionToTrack.setPadding(padding, padding, padding, padding);
				holder.mActionToTrack.setTextColor(mContext.getResources().getColor(R.color.bg_Main));
				holder.mActionToTrack.setVisibility(View.VISIBLE);
				holder.mActionToConfirm.setVisibility(View.VISIBLE);
				break;
			case SURED:
				holder.mActionToArchive.setVisibility(View.VISIBLE);
				holder.mActionToComment.setVisibility(View.VISIBLE);
				break;
			case COMMENTED:
				holder.mActionToArchive.setVisibility(View.VISIBLE);
				break;
			case COMPLETED:
				holder.mActionToArchive.setVisibility(View.VISIBLE);
				break;
			case REFUND:
				holder.mActionToArchive.setVisibility(View.VISIBLE);
				break;
			case CANCELED:
				holder.mActionToArchive.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
	/**
	 * Same reset-then-show pattern for each product row's refund button: it is visible only for
	 * PAID and SURED orders.
	 */
	private void setupOrderActionsApply(ViewHolder holder, OrderController.OrderStatus status) {
		holder.shop_car_item_tuikuan.setVisibility(View.GONE);
		switch (status) {
			case PAID:
				holder.shop_car_item_tuikuan.setVisibility(View.VISIBLE);
				break;
			case SURED:
				holder.shop_car_item_tuikuan.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
	public void setOnOrderActionListener(OnOrderActionListener listener) {
		mListener = listener;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Holds the position and order of the footer it was last bound to; onClick routes by the
	 * tapped view's id to the matching OnOrderActionListener method.
	 */
	class OnClickListener implements View.OnClickListener {

		int mPosition;
		OrderTable mOrder;

		public void setPositionAndOrder(int position, OrderTable order) {
			mPosition = position;
			mOrder = order;
		}

		@Override
		public void onClick(View v) {
			// With no listener set, the tap is dropped.
			if (mListener == null) return;
			switch (v.getId()) {
				case R.id.action_to_view: {
					mListener.onView(mPosition, mOrder);
				}
				break;
				case R.id.action_to_close: {
					mListener.onClose(mPosition, mOrder);
				}
				break;
				case R.id.action_to_pay: {
					mListener.onPay(mPosition, mOrder);
				}
				break;
				case R.id.action_to_remind: {
					mListener.onRemind(mPosition, mOrder);
				}
				break;
				case R.id.action_to_track: {
					mListener.onTrack(mPosition, mOrder);
				}
				break;
				case R.id.action_to_confirm: {
					mListener.onConfirm(mPosition, mOrder);
				}
				break;
				case R.id.action_to_comment: {
					mListener.onComment(mPosition, mOrder);
				}
				break;
				case R.id.action_to_archive: {
					mListener.onArchive(mPosition, mOrder);
				}
				break;
				case R.id.action_to_refund: {
					mListener.onRefund(mPosition, mOrder);
				}
				break;
			}
		}
	}

	/**
	 * Each callback receives the footer row's adapter position and the order that footer belongs
	 * to.
	 */
	public interface OnOrderActionListener {
		void onView(final int position, final OrderTable order);
		void onClose(final int position, final OrderTable order);
		void onPay(final int position, final OrderTable order);
		void onRemind(final int position, final OrderTable order);
		void onTrack(final int position, final OrderTable order);
		void onConfirm(final int position, final OrderTable order);
		void onComment(final int position, final OrderTable order);
		void onArchive(final int position, final OrderTable order);
		void onRefund(final int position, final OrderTable order);
	}

	/**
	 * One holder class serves all three row kinds; only the fields for the row's own kind are
	 * filled in.
	 */
	static class ViewHolder {

		TextView mOrderStatus;
		TextView mShopTitle;

		ImageView mProductImage;
		TextView mProductTitle;
		TextView mProductPromotion;
		TextView mProductPrice;
		TextView mProductQuantity;
		TextView itemPrice;
		TextView shop_car_item_tuikuan;
		TextView shop_car_item_tuikuan_status;

		TextView mOrderAmount;
		TextView mShippingRates;
		TextView mOrderTotal;
		TextView mActionToView;
		TextView mActionToClose;
		TextView mActionToPay;
		TextView mActionToRemind;
		TextView mActionToTrack;
		TextView mActionToConfirm;
		TextView mActionToArchive;
		TextView action_to_refund;
		TextView mActionToComment;
	}

}
