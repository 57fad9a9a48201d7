/*
 * Shows a product's price, stock, image and quantity picker in a pop-up screen and, on confirm,
 * either adds the chosen variant to the cart or returns the chosen size to the caller. Product
 * data arrives as a JSON string extra and the mode as the "intent_type" extra. Confirm either
 * sends a cart-add request through ApiClient, whose success arrives in callback, or finishes at
 * once with the size. The fields variant, count and IntentType link onAddToCart to callback.
 */
package com.welnora.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.adapter.search.ProductVariantsAdapter;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.btc.protocol.SESSION;
import com.welnora.data.CartUpdateParamsData;
import com.welnora.data.ItemGetData;
import com.welnora.request.CartAddRequest;
import com.welnora.table.Item_skuTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.view.MyProgressDialog;
import com.welnora.tframework.view.NumberPicker;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductOptionsActivity extends Activity implements ApiClient.OnSuccessListener, ProductVariantsAdapter.onMySelectionChangeListener {
	public final static String ARG_PRODUCT_OPTIONS = "product_options";
	private ApiClient apiClient;

	// Views are bound by ProductOptionsActivity$$ViewInjector
	TextView mProductPrice;
	TextView mProductStock;
	ImageView mProductImage;
	GridView mProductVariants;
	NumberPicker mProductQuantity;
	TextView action_to_confirm;

	/**
	 * Stays a new, empty ItemGetData when the extra fails to parse as JSON.
	 */
	ItemGetData mProductOptions;
	ProductVariantsAdapter mProductVariantsAdapter;

	public static final int RESULT_CHOOSE_SIZE_CODE = 1;
	public static final int INTENT_TYPE_ADD_CART = 0;
	public static final int INTENT_TYPE_CHOOSE_SIZE = 1;
	public static final int INTENT_TYPE_BUY = 2;
	int IntentType = INTENT_TYPE_ADD_CART;
	MyProgressDialog myProgressDialog;
	Item_skuTable variant;
	/**
	 * Quantity already in the cart, added to the picker value after a successful add.
	 */
	int count = 0;
	public int z = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enable overriding Transition
		overridePendingTransition(R.anim.tf_push_up_in, R.anim.tf_stay_still);

		try {
			mProductOptions = new ItemGetData();
			// A JSONException here is only printed, and the screen goes on with the empty product
			// object.
			JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(ARG_PRODUCT_OPTIONS));

			mProductOptions.fromJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		IntentType = getIntent().getIntExtra("intent_type", INTENT_TYPE_ADD_CART);

		setContentView(R.layout.activity_product_options);
		// The layout must be set before injection, and injection must run before initUI, because
		// initUI reads the bound fields.
		ButterKnife.inject(this);

		initApiClient();
		initUI(mProductOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fall back to the cart's current count when none was passed in
		count = getIntent().getExtras().getInt("count");
		if (count == 0) {
			count = ShoppingCartController.getInstance().getCount();
		}
	}

	protected void toast(String content){
		ToastView toast = new ToastView(this, content);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	private void initApiClient() {
		apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {
			@Override
			public void beforeAjaxPost(JSONObject jParams, String Action, boolean showProcess) {
				//可以使用它来添加显示进度显示户友好的体验
			}

			@Override
			public String getApiUrl() {
				return "https://api.store.example/api";
			}

			@Override
			public String getToken() {
				return SESSION.getInstance().token;
			}

			@Override
			public void afterAjaxPost(JSONObject response, String Action, boolean showProcess) {
				try {
					if(response == null){
						toast("网络错误，请检查网络设置");
						return;
					}

					// A status of 0 opens the login fragment in PopActivity; other statuses are
					// left to the per-request listener.
					if(response.getInt("status") == 0){
						PopActivity.gCurrentFragment = UserLoginFragment.newInstance(null);
						startActivity(new Intent(ProductOptionsActivity.this, PopActivity.class));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initUI(ItemGetData mProductOptions) {
		UILUtil.getInstance().getImage(this, mProductImage, mProductOptions.info.img);
		mProductPrice.setText(mProductOptions.info.price);
		mProductStock.setText(String.format("%d", Integer.valueOf(mProductOptions.info.stock)));
		// The picker's upper bound is the stock, so a stock of 5 limits the quantity to 1 through
		// 5.
		mProductQuantity.MAXIMUM = Integer.valueOf(mProductOptions.info.stock);
		mProductQuantity.setValue(1);

		// 如果产品库存为0，则灰色按钮不可点击
		if (Integer.valueOf(mProductOptions.info.stock).intValue() == 0) {
			action_to_confirm.setBackgroundColor(getResources().getColor(R.color.darkgray));
			action_to_confirm.setClickable(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// disable overriding Transition
		overridePendingTransition(R.anim.tf_stay_still, R.anim.tf_push_up_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onBack() {
		setResult(RESULT_CANCELED);
		finish();
	}

	public void onAddToCart() {
		// When there is no adapter, the variant from an earlier call is kept.
		if (mProductVariantsAdapter != null) {
			variant = mProductVariantsAdapter.getSelectedItem();
		}

		if (variant != null) {
			if (IntentType == INTENT_TYPE_ADD_CART || IntentType == INTENT_TYPE_BUY) {
				myProgressDialog = new MyProgressDialog(this, "请稍候");
				myProgressDialog.show();
				CartAddRequest cartAdd = new CartAddRequest();
				ArrayList<CartUpdateParamsData> Items = new ArrayList<CartUpdateParamsData>();
				CartUpdateParamsData cartUpdateParamsData = new CartUpdateParamsData();
				cartUpdateParamsData.item_id = variant.item_id;
				// The picker value is sent as a string, for example 2 becomes "2".
				cartUpdateParamsData.nums = mProductQuantity.getValue() + "";
				cartUpdateParamsData.attr = variant.name;
				cartUpdateParamsData.price = variant.price;
				Items.add(cartUpdateParamsData);
				cartAdd.items = Items;
				apiClient.doCartAdd(cartAdd, this);
			} else if (IntentType == INTENT_TYPE_CHOOSE_SIZE) {
				// Size mode sends no request; it returns the title and the variant's val at once.
				Intent resultIntent = new Intent();
				resultIntent.putExtra("name", mProductOptions.info.title);
				resultIntent.putExtra("size", variant.val);
				setResult(RESULT_CHOOSE_SIZE_CODE, resultIntent);
				finish();
			}
		} else {
			toast("请选择产品规格！");
		}
	}

	@Override
	public void callback(JSONObject obj) {
		// The dialog exists only when a request was sent, hence the null check.
		if(myProgressDialog != null && myProgressDialog.isShowing()){
			myProgressDialog.dismiss();
		}
		if (IntentType == INTENT_TYPE_ADD_CART) {
			// With 3 already in the cart and a quantity of 2, the cart count becomes 5.
			ShoppingCartController.getInstance().setCount(mProductQuantity.getValue() + count);
			toast("添加成功！");
			Intent resultIntent = new Intent();
			resultIntent.putExtra("name", mProductOptions.info.title);
			resultIntent.putExtra("size", variant.val);
			setResult(RESULT_CHOOSE_SIZE_CODE, resultIntent);
		} else if (IntentType == INTENT_TYPE_BUY) {
			// Buy mode opens the cart in PopActivity instead of setting a result.
			PopActivity.gCurrentFragment = CartFragment.newInstance("in_popup_activity");
			startActivity(new Intent(this, PopActivity.class));
		}
		// Every mode finishes here, once the request has returned.
		finish();
	}

	@Override
	public void onChange(Item_skuTable selectedItem) {
		// An empty price is shown as "0".
		mProductPrice.setText(TextUtils.isEmpty(selectedItem.price) ? "0" : selectedItem.price);
		mProductStock.setText(selectedItem.stock);
	}
}
