/*
 * Backs the shopping-cart list. Each row shows one CartFragment item with a checkbox, image,
 * title, spec, price, and either a quantity picker or a remove button; when the product has
 * activity start and end times, it also shows a live countdown. Checked rows are held as positions
 * in mCheckedPositions, and every change to them or to a quantity ends in onCheckedChanged, which
 * reports a total and an all-checked flag to the OnCartActionListener. Delete and quantity
 * requests only go out through the listener; mItems changes only when remove() or update() is
 * called. Countdowns are keyed by row TextView, and cancelAllTimers stops them.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.home.LimitedTimeListFragment;
import com.welnora.data.CartListByMemberData;
import com.welnora.table.CartTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.view.MyDialog;
import com.welnora.tframework.view.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CartAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;

	/**
	 * The caller's list is held by reference, not copied.
	 */
	private List<CartFragment.ShoppingCartListViewItem> mItems;
	/**
	 * These are indexes into mItems, not item identities, so they stay correct only because
	 * remove() shifts the indexes after a removed row down by one.
	 */
	private Set<Integer> mCheckedPositions;
	private OnCartActionListener mListener;

	private int mRightWidth = 0;
	/**
	 * Created on the first delete request and reused afterwards; the target row is set before each
	 * show.
	 */
	private DeleteConfirmationDialog mConfirmDialog;

	/**
	 * When true, rows show the remove button in place of the quantity picker; it takes effect only
	 * when rows are rebound, since setmDelFlag does not redraw.
	 */
	private boolean mDelFlag = false;

	// 以TextView的hashCode为键保存对应的倒计时
	private SparseArray<CountDownTimer> countDownCounters;

	public CartAdapter(Context context, List<CartFragment.ShoppingCartListViewItem> list,
			int right) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mItems = list;
		mRightWidth = right;
		mCheckedPositions = new HashSet<>();
		countDownCounters = new SparseArray<>();
	}

	public void setmDelFlag(boolean mDelFlag) {
		this.mDelFlag = mDelFlag;
	}

	public boolean isCheck() {
		return mCheckedPositions.size() > 0;
	}

	/**
	 * Builds a new list in the set's iteration order, which need not match row order; it is empty
	 * when nothing is checked.
	 */
	public List<CartFragment.ShoppingCartListViewItem> getCheckItems() {
		List<CartFragment.ShoppingCartListViewItem> list = new ArrayList<>();
		for (Integer position : mCheckedPositions) {
			list.add(mItems.get(position));
		}
		return list;
	}

	/**
	 * Checking adds every index from 0 to size-1 and unchecking clears the set; both cases redraw
	 * the checkboxes and push a new total.
	 */
	public void checkAll(boolean check) {
		if (check) {
			for (int i = 0; i < mItems.size(); ++i) {
				if (!mCheckedPositions.contains(i)) {
					mCheckedPositions.add(i);
				}
			}
		} else {
			mCheckedPositions.clear();
		}

		notifyDataSetChanged();
		onCheckedChanged();
	}

	/**
	 * Example: with {1, 3, 5} checked, remove(3) drops 3 and turns 5 into 4, leaving {1, 4}.
	 */
	public void remove(int position) {
		mItems.remove(position);
		if (mCheckedPositions.contains(position)) {
			mCheckedPositions.remove(position);
		}

		// 被删除项之后的选中位置前移一位
		Set<Integer> tmp = new HashSet<>();
		// Shifted values are gathered in tmp and merged after the loop, because adding to the set
		// while iterating it would break the iterator, and shifting in place could collide with an
		// index still waiting to move.
		for (Iterator<Integer> iter = mCheckedPositions.iterator(); iter
				.hasNext();) {
			int currentPosition = iter.next();
			if (currentPosition > position) {
				iter.remove();
				tmp.add(currentPosition - 1);
			}
		}

		mCheckedPositions.addAll(tmp);

		notifyDataSetChanged();
		onCheckedChanged();
	}

	/**
	 * Stores the count as a string and recomputes the total without redrawing, since the picker
	 * already shows the value.
	 */
	public void update(int position, String count) {
		CartFragment.ShoppingCartListViewItem item = mItems.get(position);
		item.mProduct.nums = count;

		onCheckedChanged();
	}

	private boolean getIsChecked(int position) {
		return mCheckedPositions.contains(position);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * BaseAdapter needs this to be in 0 to getViewTypeCount()-1, so every type value must stay
	 * below the number of ShoppingCartController.ItemType constants.
	 */
	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).mItemType.getValue();
	}

	@Override
	public int getViewTypeCount() {
		return ShoppingCartController.ItemType.values().length;
	}

	/**
	 * One instance per inflated row, shared by its checkbox, right area, remove button and picker;
	 * getView resets mPosition on each bind so events name the row shown now.
	 */
	class OnClickListener implements android.view.View.OnClickListener,
			NumberPicker.OnValueChangeListener {
		int mPosition;

		void setPosition(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			CartListByMemberData cli = mItems.get(mPosition).mCartItem;

			switch (id) {

			// The right area and the remove button open the same dialog; a row without a product
			// does nothing.
			case R.id.rl_right: {
				CartTable product = mItems.get(mPosition).mProduct;
				if (product != null) {
					if (mConfirmDialog == null) {
						mConfirmDialog = new DeleteConfirmationDialog(mContext);
					}
					mConfirmDialog.setPositionAndProduct(mPosition, product);
					mConfirmDialog.show();
				}

			}
				break;

			case R.id.shop_car_item_remove:
				CartTable product = mItems.get(mPosition).mProduct;
				if (product != null) {
					if (mConfirmDialog == null) {
						mConfirmDialog = new DeleteConfirmationDialog(mContext);
					}
					mConfirmDialog.setPositionAndProduct(mPosition, product);
					mConfirmDialog.show();
				}

				break;

			// The checkbox has already toggled when onClick runs, so its new state decides between
			// adding and removing the position.
			case R.id.cb_choice:
				CheckBox check = (CheckBox) v;
				if (check.isChecked()) {
					mCheckedPositions.add(mPosition);
				} else {
					mCheckedPositions.remove(mPosition);
				}

				notifyDataSetChanged();
				onCheckedChanged();
				break;

			}
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldValue,
				int newValue) {
			CartTable product = mItems.get(mPosition).mProduct;
			// Only a value that differs from the stored count is reported, so a setValue equal to
			// nums, like the one in getView, sends nothing. nums itself stays unchanged until
			// update() runs.
			if (Integer.valueOf(product.nums) != newValue && mListener != null) {
				mListener.onUpdateCartItem(mPosition, product, newValue);
			}
		}
	}

	static class ViewHolder {
		FrameLayout mItemLayout;
		// 右侧线性布局
		RelativeLayout mRightView;

		// 活动
		LinearLayout mTimeLayout;
		TextView mTime;

		CheckBox mCheckbox;
		ImageView mProductImage;
		TextView mProductName;
		TextView mProductPromotion;
		TextView mProductCate;
		TextView mProductPrice;
		NumberPicker mNumberPicker;

		TextView mRemove;
	}

	/**
	 * Cancel only closes the dialog. Confirm closes it and reports the stored position and product
	 * to the listener, without touching mItems.
	 */
	class DeleteConfirmationDialog extends MyDialog {
		int mPosition;
		CartTable mProduct;

		DeleteConfirmationDialog(Context context) {
			super(context, context.getString(R.string.shopcaritem_remove),
					context.getString(R.string.delete_confirm));

			negative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			positive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (mListener != null) {
						mListener.onRemoveCartItem(mPosition, mProduct);
					}
				}
			});
		}

		/**
		 * Must run before show(), because the confirm button reads these fields when it is
		 * pressed.
		 */
		void setPositionAndProduct(int position, CartTable product) {
			mPosition = position;
			mProduct = product;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		OnClickListener onClickListener;
		CartFragment.ShoppingCartListViewItem item = mItems.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the row's layout params are set explicitly below.
			convertView = mInflater.inflate(R.layout.item_cart, null);
			onClickListener = new OnClickListener();

			holder.mItemLayout = (FrameLayout) convertView
					.findViewById(R.id.shop_car_item_view);
			holder.mRightView = (RelativeLayout) convertView
					.findViewById(R.id.rl_right);
			holder.mTimeLayout = (LinearLayout) convertView
					.findViewById(R.id.time_ll);
			holder.mTime = (TextView) convertView.findViewById(com.m7.imkfsdk.R.id.time);
			holder.mCheckbox = (CheckBox) convertView
					.findViewById(R.id.cb_choice);
			holder.mCheckbox.setOnClickListener(onClickListener);

			holder.mProductImage = (ImageView) convertView
					.findViewById(R.id.shop_car_item_image);
			holder.mProductName = (TextView) convertView
					.findViewById(R.id.shop_car_item_text);
			holder.mProductPromotion = (TextView) convertView
					.findViewById(R.id.shop_car_item_property);
			holder.mProductCate = (TextView) convertView
					.findViewById(R.id.shop_car_item_cate);
			holder.mProductPrice = (TextView) convertView
					.findViewById(R.id.shop_car_item_price);
			holder.mNumberPicker = (NumberPicker) convertView
					.findViewById(R.id.shop_car_item_number_picker);
			holder.mNumberPicker.setOnValueChangeListener(onClickListener);

			holder.mRemove = (Button) convertView
					.findViewById(R.id.shop_car_item_remove);

			holder.mRightView.setOnClickListener(onClickListener);
			holder.mRemove.setOnClickListener(onClickListener);

			ViewGroup.LayoutParams lp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

			holder.mItemLayout.setLayoutParams(lp1);
			ViewGroup.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
					LinearLayout.LayoutParams.MATCH_PARENT);
			holder.mRightView.setLayoutParams(lp2);

			// The holder and the listener sit under separate tag keys, with the listener under the
			// checkbox id, so both can be recovered from a recycled view.
			convertView.setTag(R.id.tag_first, holder);
			convertView.setTag(holder.mCheckbox.getId(), onClickListener);
		} else {
			holder = (ViewHolder) convertView.getTag(R.id.tag_first);
			onClickListener = (OnClickListener) convertView
					.getTag(holder.mCheckbox.getId());
			// 防止ListView留白
			if (convertView.getScrollX() > 0) {
				convertView.scrollTo(0, 0);
			}
		}
		//活动
		if (!TextUtils.isEmpty(item.mProduct.active_starttime)&&!TextUtils.isEmpty(item.mProduct.active_endtime)) {
			holder.mTimeLayout.setVisibility(View.VISIBLE);
			try {
				// 判断key值是否已存在
				CountDownTimer old = countDownCounters.get(holder.mTime.hashCode());
				// A recycled view keeps the same TextView and so the same key, so the countdown
				// started for its previous row is stopped here; otherwise two timers would write
				// into one TextView.
				if (old != null) {
					//存在则取消
					old.cancel();
				}

				// The current time is formatted and parsed back so it has whole-second precision,
				// like the start and end strings it is compared with.
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date curDate = new Date();// 获取当前时间
				String now = df.format(curDate);

				// 转换日期
				String startTime = LimitedTimeListFragment.formatData(
						"yyyy-MM-dd HH:mm:ss",
						Long.parseLong(item.mProduct.active_starttime));
				String endTime = LimitedTimeListFragment.formatData(
						"yyyy-MM-dd HH:mm:ss",
						Long.parseLong(item.mProduct.active_endtime));

				// 将时间转成Date类型
				SimpleDateFormat sdf2 = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// A non-numeric stored time or an unparsable string jumps to the catch below.
				Date sysTimeDate = sdf2.parse(now);
				Date startTimeDate = sdf2.parse(startTime);
				Date endTimeDate = sdf2.parse(endTime);

				// This and WanBa both hold the time from now until the start, and AllInteval holds
				// the time until the end. Example: a start 90 s ahead gives 90000, so the start
				// countdown runs.
				long IntevalShiEr = startTimeDate.getTime()
						- sysTimeDate.getTime();
				long WanBa = startTimeDate.getTime() - sysTimeDate.getTime();
				long AllInteval = endTimeDate.getTime()
						- sysTimeDate.getTime();

				//差值大于0 说明没到活动开始时间
				if (IntevalShiEr > 0) {

					//活动
					final CountDownTimer timer = new CountDownTimer(WanBa, 1000) {
						public void onTick(long millisUntilFinished) {
							holder.mTime.setText("秒杀 活动开始剩余：" + TimeUtils.getCountTimeByLong(millisUntilFinished));
						}
						public void onFinish() {
						}

					}.start();
					// 将CountDownTimer保存到SparseArray中
					countDownCounters.put(holder.mTime.hashCode(), timer);
				} else {
					//差值小于0 代表活动开始  倒计时离本场活动结束的时间
					final CountDownTimer timer = new CountDownTimer(AllInteval, 1000) {
						public void onTick(long millisUntilFinished) {
							holder.mTime.setText("秒杀 活动结束剩余：" + TimeUtils.getCountTimeByLong(millisUntilFinished));
						}
						// After the start, the countdown runs to the end time and then shows the
						// ended text; an end already past gives a zero or negative duration, which
						// CountDownTimer finishes at once.
						public void onFinish() {
							holder.mTime.setText("活动已结束");
						}

					}.start();
					// 将CountDownTimer保存到SparseArray中
					countDownCounters.put(holder.mTime.hashCode(), timer);
				}

			} catch (Exception e) {
				// A failure is only logged, and the time area stays visible with its previous
				// text.
				e.printStackTrace();
			}
		}else {
			holder.mTimeLayout.setVisibility(View.GONE);
		}

		if (mDelFlag) {
			holder.mRemove.setVisibility(View.VISIBLE);
			holder.mNumberPicker.setVisibility(View.GONE);
		} else {
			holder.mRemove.setVisibility(View.GONE);
			holder.mNumberPicker.setVisibility(View.VISIBLE);
		}

		// The checked state comes from the position set, so a recycled checkbox never keeps the
		// previous row's tick.
		boolean isChecked = getIsChecked(position);
		holder.mCheckbox.setChecked(isChecked);

		UILUtil.getInstance().getImage(mContext, holder.mProductImage,
				item.mProduct.item.img);
		// nums and price are parsed outside any try, so a non-numeric value throws from getView.
		holder.mNumberPicker.setValue(Integer.valueOf(item.mProduct.nums));

		holder.mProductName.setText(item.mProduct.item.title);
		holder.mProductPromotion.setText("");
		holder.mProductCate.setText("规格：" + item.mProduct.attr);
		holder.mProductPrice.setText(String.format("￥%.2f",
				Float.valueOf(item.mProduct.price)));


		// Set last, so the listener reused from a recycled view reports this row.
		onClickListener.setPosition(position);

		return convertView;
	}

	public void setOnCartActionListener(OnCartActionListener listener) {
		mListener = listener;
	}

	/**
	 * Nothing is computed without a listener. Example: checked ITEM rows priced "12.50" ×2 and
	 * "3.00" ×1 give 28.0; rows of other types add nothing to the total.
	 */
	private void onCheckedChanged() {
		if (mListener != null) {
			double total = 0;
			for (int p : mCheckedPositions) {
				if (mItems.get(p).mItemType == CartFragment.ItemType.ITEM) {
					CartTable product = mItems.get(p).mProduct;
					total += Float.valueOf(product.price)
							* Integer.valueOf(product.nums);
				}
			}

			// All-checked requires a non-empty list with every position checked, so an empty cart
			// reports false.
			boolean allChecked = (mItems.size() == mCheckedPositions.size() && mItems
					.size() > 0) ? true : false;
			mListener.onCheckedChanged(total, allChecked);
		}
	}

	// 定义接口
	public interface OnCartActionListener {
		/**
		 * 移除购物车监听事件
		 * 
		 * @param position
		 * @param product
		 */
		void onRemoveCartItem(int position, CartTable product);

		/**
		 * 更新购物车监听事件
		 * 
		 * @param postion
		 * @param product
		 * @param value
		 */
		void onUpdateCartItem(int postion, CartTable product, int value);

		/**
		 * 结算、全选监听事件
		 * 
		 * @param total
		 * @param checkAll
		 */
		void onCheckedChanged(double total, boolean checkAll);
	}

	public static class TimeUtils {
		/**
		 * 传入毫秒数 转换为时分秒的形式
		 *
		 * @param time
		 * @return
		 */
		public static String getCountTimeByLong(long time) {
			// Milliseconds are cut to whole seconds, split, and each part is padded to two digits.
			// Example: 3725000 gives 3725 s, which prints as "01:02:05"; a negative input gives
			// "00:00:00", and hours above 99 print in full.
			int totalTime = (int) (time / 1000);// 秒

			int hour = 0;
			int minute = 0;
			int second = 0;
			if (3600 <= totalTime) {
				hour = (totalTime / 3600);
				totalTime = totalTime - 3600 * hour;
			}
			if (60 <= totalTime) {
				minute = (totalTime / 60);
				totalTime = totalTime - 60 * minute;
			}
			if (0 <= totalTime) {
				second = totalTime;
			}
			if (second < 0) {
				second = 0;
			}
			StringBuilder sb = new StringBuilder();
			if (hour < 10) {
				sb.append("0").append(hour).append(":");
			} else {
				sb.append(hour).append(":");
			}
			if (minute < 10) {
				sb.append("0").append(minute).append(":");
			} else {
				sb.append(minute).append(":");
			}
			if (second < 10) {
				sb.append("0").append(second);
			} else {
				sb.append(second);
			}
			return sb.toString();
		}

		/**
		 * @param seconds
		 *            传入秒数 转换为时分秒的形式
		 * @return
		 */
		public static String formatLongToTimeStr(Long seconds) {
			// Takes seconds and pads nothing, and minutes past 59 carry into hours. Example: 3725
			// is 62 min 5 s, which prints as "1：2：5" with full-width colons; a null argument
			// throws.
			int temp = seconds.intValue();
			StringBuffer sb = new StringBuffer();
			int hour = 0;
			int minute = 0;
			int second = 0;
			if (temp >= 60) {
				minute = temp / 60;
				second = temp % 60;
				if (minute >= 60) {
					hour = minute / 60;
					minute = minute % 60;
				}
			} else {
				second = temp;
			}
			sb.append(hour + "：" + minute + "：" + second);
			return sb.toString();
		}
	}

	/**
	 * 取消定时器
	 */
	public void cancelAllTimers() {
		if (countDownCounters == null)
			return;
		// Each stored timer is cancelled, but the entries stay, and a row bound later still
		// cancels its old entry first.
		for (int i = 0, length = countDownCounters.size(); i < length; i++) {
			CountDownTimer cdt = countDownCounters.get(countDownCounters
					.keyAt(i));
			if (cdt != null) {
				cdt.cancel();
			}
		}
	}

}
