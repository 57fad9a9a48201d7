/*
 * Shopping cart screen. When the user is ready it fetches the cart list, turns it into list rows
 * and shows either the list or an empty layout. It keeps the cart's total item count in
 * ShoppingCartController and mirrors that count into the title and, in the main activity, a badge.
 * Adapter callbacks send delete or update requests, and their replies adjust that count. A static
 * refresh flag makes the next onResume reload the list.
 */
package com.welnora.app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.CartAdapter;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.checkout.CheckoutFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.data.CartListByMemberData;
import com.welnora.data.CartListsData;
import com.welnora.data.CartUpdateParamsData;
import com.welnora.request.CartDeleteRequest;
import com.welnora.request.CartListsRequest;
import com.welnora.request.CartUpdateRequest;
import com.welnora.response.CartListsResponse;
import com.welnora.table.CartTable;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.SwipeListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CartFragment extends BaseShikuFragment
		implements CartAdapter.OnCartActionListener, ApiClient.OnSuccessListener {

	@InjectView(R.id.backbtn)
	TextView mBack;
	@InjectView(R.id.toprightbtn)
	TextView mEdit;
	@InjectView(R.id.top_menu_text_title)
	TextView mTitle;
	@InjectView(R.id.totalprice)
	TextView mTotal;
	@InjectView(R.id.m_totalprice)
	TextView m_totalprice;
	@InjectView(R.id.reduce_totalprice)
	TextView reduce_totalprice;
	@InjectView(R.id.totalYf)
	TextView totalYf;
	@InjectView(R.id.ll_empty)
	LinearLayout mEmptyCartLayout;
	@InjectView(R.id.ll_empty_text)
	TextView mEmptyText;
	@InjectView(R.id.shop_car_isnot)
	FrameLayout mShoppingCartLayout;
	@InjectView(R.id.shop_car_list)
	SwipeListView mShoppingCart;
	@InjectView(R.id.cb_choice)
	CheckBox mCheckAll;

	/**
	 * One list instance is reused across loads: it is cleared and refilled each time, and that
	 * same instance is handed to the adapter.
	 */
	private List<ShoppingCartListViewItem> mListViewItems;
	private MyProgressDialog progressDialog;
	/**
	 * True while the list is being touch-scrolled or flung, and false once it is idle.
	 */
	private boolean scrollFlag;

	public static enum ItemType {
		HEADER(0), ITEM(1), FOOTER(2);
		private int mIntValue;

		private ItemType(int value) {
			mIntValue = value;
		}

		public int getValue() {
			return mIntValue;
		}
	}

	/**
	 * Static, so it is shared by every instance. Setting it to true makes the next onResume reload
	 * the cart once.
	 */
	public static boolean refresh = false;
	/**
	 * The edit button's label doubles as the mode state: 编辑 means normal mode and 完成 means delete
	 * mode.
	 */
	String status = "编辑";
	private boolean mDelFlag = false;
	private CartAdapter mShoppingCartAdapter;
	private static final String ARG_SHOW_IN = "arg_show_in";
	public static final String SHOW_IN_MAIN = "in_main_activity";
	public static final String SHOW_IN_POPUP = "in_popup_activity";
	private String mShowIn;

	/**
	 * showIn must not be null, because equals is called on it. For the popup case a static
	 * PopActivity flag is cleared before the fragment exists.
	 */
	public static CartFragment newInstance(String showIn) {

		if (showIn.equals(SHOW_IN_POPUP)) {
			PopActivity.gShowNavigationBar = false;
		}

		CartFragment fragment = new CartFragment();

		Bundle args = new Bundle();
		args.putString(ARG_SHOW_IN, showIn);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * One list row wrapping a cart table entry together with its row type.
	 */
	public static class ShoppingCartListViewItem {

		public ItemType mItemType;
		public CartTable mProduct;
		public int mProductCount;
		public CartListByMemberData mCartItem;

		ShoppingCartListViewItem(ItemType itemType, CartTable product) {
			mItemType = itemType;
			mProduct = product;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		progressDialog = new MyProgressDialog(getActivity(), getActivity().getResources().getString(R.string.hold_on));

		// With no arguments the fragment behaves as the main-activity version.
		if (getArguments() != null) {
			mShowIn = getArguments().getString(ARG_SHOW_IN);
		} else {
			mShowIn = SHOW_IN_MAIN;
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.layout_cart, null);

		// Injection must run before mBack, mTitle and the other bound fields are touched below.
		ButterKnife.inject(this, v);
		if (mShowIn.equals(SHOW_IN_MAIN)) {
			View topLayout = ButterKnife.findById(v, R.id.product_detail_top_layout);
			topLayout.setBackgroundResource(R.color.cl_top_banner_bg_main);
			TextView tv = ButterKnife.findById(v, R.id.top_menu_text_title);
			tv.setTextColor(getResources().getColor(R.color.text_color));
			mBack.setText("");
		}


		if (mTitle != null) {

			// A ready user triggers a server fetch whose reply arrives in callback. Otherwise the
			// empty state is shown straight away.
			if (UserController.getInstance().isUserReady()) {
				CartListsRequest request = new CartListsRequest();
				apiClient.doCartLists(request, this);
			} else {

				initUI(false);
			}
		}

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (Build.VERSION.SDK_INT >= 20) {
			view.requestApplyInsets();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before the request, so a later resume does not reload again unless
		// it is set anew.
		if (refresh == true) {
			refresh = false;

			CartListsRequest request = new CartListsRequest();
			apiClient.doCartLists(request, this);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Calling with true resets the totals to 0.00 and unchecks check-all, because a fresh adapter
	 * follows with nothing selected; it also wires the list's scroll listener. Calling with false
	 * hides the list, shows the empty text and blanks the edit button. The title set just after
	 * updateShoppingCartCount replaces the count title, so callers that want the count call
	 * updateShoppingCartCount again afterwards.
	 */
	private void initUI(boolean hasItems) {

		updateShoppingCartCount();
		mTitle.setText(R.string.shopcar_shopcar);
		if (hasItems) {
			mEdit.setText("编辑");
			mCheckAll.setChecked(false);
			double freeShippingFee = 0;
			mTotal.setText(String.format("%.2f", 0.0));
			m_totalprice.setText(String.format("%.2f", 0.0));
			totalYf.setText(String.format("运费:￥%.2f", freeShippingFee));
			mEmptyCartLayout.setVisibility(View.GONE);
			mShoppingCartLayout.setVisibility(View.VISIBLE);
			mShoppingCart.setPullRefreshEnable(false);
			mShoppingCart.setPullLoadEnable(false);
			mShoppingCart.setXListViewListener(this);
			mShoppingCart.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

				}

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					switch (scrollState) {
						// 当不滚动时
						case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
							scrollFlag = false;
							break;
						case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
							scrollFlag = true;
							break;
						case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
							scrollFlag = true;

							break;

					}
				}


			});
		} else {
			mEdit.setText("");
			mEmptyCartLayout.setVisibility(View.VISIBLE);
			mEmptyText.setText("购物车空空如也~");
			mShoppingCartLayout.setVisibility(View.GONE);
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields and stops receiving cart controller responses once the view
		// is gone.
		ButterKnife.reset(this);
		ShoppingCartController.getInstance().removeResponseListener(this);
	}

	@OnItemClick(R.id.shop_car_list)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens product details using the row's item_id and is_type. The clicked row is looked up
		// twice, once for each value.
		startActivityWithFragment(NewProductDetailsFragment.newInstance(((ShoppingCartListViewItem) parent.getItemAtPosition(position)).mProduct.item_id, ((ShoppingCartListViewItem) parent.getItemAtPosition(position)).mProduct.is_type, ""));
	}

	/**
	 * For example, a count of 3 gives the title 购物车（3） and, in the main activity, a visible badge
	 * reading 3. A count of 0 gives the plain title and hides the badge. The badge is looked up in
	 * the host activity, and any exception there is printed and dropped.
	 */
	private void updateShoppingCartCount() {

		try {
			int count = ShoppingCartController.getInstance().getCount();
			if (count > 0) {
				mTitle.setText(String.format("%s（%d）", "购物车", count));
			} else {
				mTitle.setText(R.string.shopcar_shopcar);
			}
			if (mShowIn.equals(SHOW_IN_MAIN)) {
				LinearLayout badgeLayout = (LinearLayout) getActivity().findViewById(R.id.shopping_cart_badge);

				if (count > 0) {
					badgeLayout.setVisibility(View.VISIBLE);
					((TextView) badgeLayout.getChildAt(0)).setText(String.format("%d", count));
				} else {
					badgeLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@OnClick(R.id.cb_choice)
	public void onCheckAll(View v) {
		boolean isAll = ((CheckBox) v).isChecked();

		if (mShoppingCartAdapter != null) {
			mShoppingCartAdapter.checkAll(isAll);
		}
	}


	@OnClick(R.id.backbtn)
	public void onBack() {
		if (mShowIn.equals(SHOW_IN_POPUP)) {
			getActivity().finish();
		}
	}

	@OnClick(R.id.btn_checkout)
	public void onCheckout() {
		// Only checked rows are passed on to the checkout screen. With none checked, a toast is
		// shown instead.
		if (mShoppingCartAdapter.isCheck()) {
			CheckoutFragment checkoutFragment = CheckoutFragment.newInstance();
			checkoutFragment.setCartItems(mShoppingCartAdapter.getCheckItems());
			// 结算页面
			startActivityWithFragment(checkoutFragment);

		} else {
			toast("没有选中的商品");
		}
	}


	@Override
	public void onCheckedChanged(double totalPrice, boolean isAll) {
		mCheckAll.setChecked(isAll);
		mTotal.setText(String.format("%.2f", totalPrice));
		m_totalprice.setText(String.format("%.2f", totalPrice));
	}

	@Override
	public void onRemoveCartItem(final int position, final CartTable product) {
		if (progressDialog != null) {
			progressDialog.show();
		}
		mShoppingCart.setTag(mShoppingCart.getId(), Integer.valueOf(position));
		CartDeleteRequest cartDeleteRequest = new CartDeleteRequest();
		ArrayList<String> item_id = new ArrayList<String>();
		item_id.add(product.id);
		cartDeleteRequest.items = item_id;
		apiClient.doCartDelete(cartDeleteRequest, new ApiClient.OnSuccessListener() {

			@Override
			public void callback(JSONObject json) {
				// The reply can arrive after the fragment has left its activity; returning early
				// avoids touching views that are gone.
				if (getActivity() == null) {
					return;
				}

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (mShoppingCartAdapter != null) {
					mShoppingCartAdapter.remove(position);
					@SuppressWarnings("unused")
					int productPosition = ((Integer) mShoppingCart.getTag(mShoppingCart.getId())).intValue();

					// Subtracts the removed row's quantity from the running count; for example, 5
					// - 2 = 3. nums must be a decimal string, or Integer.valueOf throws. A result
					// of 0 or less switches to the empty state.
					int cnt = ShoppingCartController.getInstance().getCount() - Integer.valueOf(product.nums);
					ShoppingCartController.getInstance().setCount(cnt);
					updateShoppingCartCount();
					if (cnt <= 0) {
						initUI(false);
					}
				}
			}
		});

	}

	@Override
	public void onUpdateCartItem(final int position, final CartTable product, final int quantity) {
		if (progressDialog != null) {
			progressDialog.show();
		}
		mShoppingCart.setTag(mShoppingCart.getId(), Integer.valueOf(position));

		// Sends one item with the new quantity, along with the row's attr and price.
		CartUpdateRequest cartUpdateRequest = new CartUpdateRequest();
		ArrayList<CartUpdateParamsData> paramses = new ArrayList<CartUpdateParamsData>();
		CartUpdateParamsData cartUpdateParamsData = new CartUpdateParamsData();
		cartUpdateParamsData.item_id = product.item_id;
		cartUpdateParamsData.nums = quantity + "";
		cartUpdateParamsData.attr = product.attr;
		cartUpdateParamsData.price = product.price;
		paramses.add(cartUpdateParamsData);
		cartUpdateRequest.items = paramses;

		apiClient.doCartUpdate(cartUpdateRequest, new ApiClient.OnSuccessListener() {
			@Override
			public void callback(JSONObject json) {
				if (getActivity() == null) {
					return;
				}
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (mShoppingCartAdapter != null) {
					int productPosition = ((Integer) mShoppingCart.getTag(mShoppingCart.getId())).intValue();
					// Swaps the row's old quantity for the new one in the running count. For
					// example, a count of 5, old nums 2 and a new quantity of 3 give 5 - 2 + 3 =
					// 6.
					int cnt = ShoppingCartController.getInstance().getCount() - Integer.valueOf(product.nums) + quantity;
					ShoppingCartController.getInstance().setCount(cnt);
					// The position comes back from the tag stored before the request.
					mShoppingCartAdapter.update(productPosition, quantity + "");
					updateShoppingCartCount();
				}
			}
		});
	}

	/**
	 * Reply to the cart list request. A non-empty list gets a new adapter built with the list's
	 * swipe width and this fragment as listener, and the title count is refreshed after
	 * initUI(true). An empty list shows the empty state. Any parsing or view error is printed and
	 * dropped.
	 */
	@Override
	public void callback(JSONObject json) {
		if (getActivity() == null) {
			return;
		}
		try {
			final CartListsResponse response = new CartListsResponse(json);
			List<ShoppingCartListViewItem> items = getShoppingCart(response.data);
			if (items != null && items.size() > 0) {
				initUI(true);
				mShoppingCartAdapter = new CartAdapter(getActivity(), items, mShoppingCart.getRightViewWidth());
				mShoppingCartAdapter.setOnCartActionListener(CartFragment.this);
				mShoppingCart.setAdapter(mShoppingCartAdapter);
				updateShoppingCartCount();
			} else {
				initUI(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one ITEM row per cart entry and sums their quantities into the controller count. For
	 * example, entries with nums 1 and 3 give two rows and a count of 4. A null or empty list
	 * gives no rows and a count of 0.
	 */
	public List<ShoppingCartListViewItem> getShoppingCart(CartListsData data) {
		if (mListViewItems == null) {
			mListViewItems = new ArrayList<ShoppingCartListViewItem>();
		} else {
			mListViewItems.clear();
		}
		int count = 0;
		if (data != null && data.list.size() > 0) {
			for (CartTable ct : data.list) {
				mListViewItems.add(new ShoppingCartListViewItem(ItemType.ITEM, ct));
				count += Integer.valueOf(ct.nums);
			}
		}

		ShoppingCartController.getInstance().setCount(count);

		return mListViewItems;
	}

	@OnClick(R.id.toprightbtn)
	void editCart() {
		// Each click flips between normal and delete mode, updates the button label and redraws
		// the rows so the adapter shows or hides delete controls.
		if (status.equals("编辑")) {
			status = "完成";
			mDelFlag = true;
		} else {
			status = "编辑";
			mDelFlag = false;
		}
		mEdit.setText(status);
		if (this.mShoppingCartAdapter != null) {
			this.mShoppingCartAdapter.setmDelFlag(mDelFlag);
			this.mShoppingCartAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mShoppingCartAdapter != null) {
			// Stops the adapter's timers when the fragment is destroyed, not merely when its view
			// is torn down.
			mShoppingCartAdapter.cancelAllTimers();
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}
