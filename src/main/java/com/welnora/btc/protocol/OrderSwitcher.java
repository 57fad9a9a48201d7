/*
 * Flattens the shared order list into list-view rows, where each order becomes a header row, one
 * row per item and a footer row. A lazily created single instance owns both the orders and the row
 * list, so callers fill mOrders and then call switcher. OrderStatus maps server status codes to
 * display labels.
 */
package com.welnora.btc.protocol;

import android.content.Context;

import com.welnora.table.OrderTable;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderSwitcher extends BaseModel
{
	private static OrderSwitcher mInstance = null;
	public List<OrderTable> mOrders;

	public List<OrderListViewItem> mOrderListViewData;
	
	public enum ItemType
	{
		HEADER(0),ITEM(1),FOOTER(2);
		
		private int mIntValue;
		
		ItemType(int value)
		{
			mIntValue=value;
		}
		
		public int getValue()
		{
			return mIntValue;
		}
	};
	
	public enum OrderStatus
	{
		ALL("","全部订单"),
		UNPAID("0","待付款"),
		PAID("1","待发货"),
		SHIPPED("2","待收货"),
		/**
		 * DELIVERED and COMPLETED share the same label under different codes.
		 */
		DELIVERED("4","已完成"),
		CLOSED("5","已关闭"),
		COMPLETED("6","已完成");
		
		private String mStatusString;
		private String mStatusDescription;
		
		OrderStatus(String statusString, String statusDescription)
		{
			this.mStatusString=statusString;
			this.mStatusDescription=statusDescription;
		}
		
		public String getStringValue()
		{
			return mStatusString;
		}
		
		public String getDescription()
		{
			return mStatusDescription;
		}
		
		/**
		 * Calls equals on value, so value must not be null; unknown codes such as "3", and the
		 * empty code, both return ALL.
		 */
		public static OrderStatus mapStringToValue(String value)
		{
			for(OrderStatus status: OrderStatus.values())
			{
				if(value.equals(status.getStringValue()))
				{
					return status;
				}
			}
			return ALL;
		}
		
	}
	
	/**
	 * The first call creates the instance with the app context and two empty lists; later calls
	 * return that same instance unchanged.
	 */
	public static OrderSwitcher getInstance()
	{
		if(mInstance==null)
		{
			mInstance=new OrderSwitcher(TFrameworkApp.getInstance());
			mInstance.mOrders=new ArrayList<OrderTable>();
			mInstance.mOrderListViewData = new ArrayList<OrderSwitcher.OrderListViewItem>();
		}
		
		return mInstance;
	}
	
	protected OrderSwitcher(Context context)
	{
		super(context);
	}
	
	public List<OrderListViewItem> switcher()
	{
		
		// With no orders, a new empty list is returned and mOrderListViewData keeps its earlier
		// rows.
		if(mOrders==null||mOrders.size()==0)
		{
			return new ArrayList<OrderListViewItem>();
		}
		
		// Rows are rebuilt from scratch. The list returned is the shared instance, so the next
		// call changes it for every holder.
		mOrderListViewData.clear();
		
		// For example, orders with 3 items and 1 item give 1+3+1 and 1+1+1 rows, 8 in all.
		for(OrderTable order: mOrders)
		{
			mOrderListViewData.add(new OrderListViewItem(ItemType.HEADER, order));
			
			for(Order_itemTable item:order.items)
			{
				mOrderListViewData.add(new OrderListViewItem(ItemType.ITEM, order, item));
			}
			
			mOrderListViewData.add(new OrderListViewItem(ItemType.FOOTER, order));
		}
		
		return mOrderListViewData;
	}
	
	
	public static class OrderListViewItem
	{
		public ItemType mItemType;
		/**
		 * Holds the Order_itemTable for ITEM rows and null for header and footer rows.
		 */
		public Object mTag;
		public OrderTable mOrder;
		
		OrderListViewItem(ItemType itemType, OrderTable order)
		{
			this(itemType, order, null);
		}
		
		OrderListViewItem(ItemType itemType, OrderTable order, Object tag)
		{
			this.mItemType=itemType;
			this.mOrder=order;
			this.mTag=tag;
		}
	}
}
