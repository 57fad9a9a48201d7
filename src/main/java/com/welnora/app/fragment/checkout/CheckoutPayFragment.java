/*
 * Shows a single-item order for confirmation, works out the amount to pay and submits the order.
 * newInstance packs the item into arguments and onCreate unpacks them. onCreateView then binds
 * views, fills the item row and seeds orderAddRequest before starting two server calls: one for
 * the default address and one for the freight, which is added to the total when it returns. The
 * points and coupon screens report back through onActivityResult, which recomputes totalPrice
 * against beforePrice. OnOrderConfirm sends the built-up request and on success hands the created
 * order to PaymentFragment.
 */
package com.welnora.app.fragment.checkout;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.address.AddressListFragment;
import com.welnora.app.fragment.payment.PaymentFragment;
import com.welnora.btc.protocol.PAYMENT;
import com.welnora.data.Get_order_fee_paramsData;
import com.welnora.request.OrderAddPayRequest;
import com.welnora.request.OrderGet_order_feeRequest;
import com.welnora.request.User_addressListsRequest;
import com.welnora.response.OrderGet_order_feeResponse;
import com.welnora.response.User_addressListsResponse;
import com.welnora.table.OrderTable;
import com.welnora.table.User_addressTable;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.MyDialog;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutPayFragment extends BaseShikuFragment implements AddressListFragment.OnSelectAddress
{
	
	
	/**
	 * Result codes sent back by the points and bill screens; only RESULT_CODE_INTEGRAl is checked,
	 * under REQUEST_INTEGRAL.
	 */
	public static final int RESULT_CODE_INTEGRAl = 1;
	public static final int RESULT_CODE_BILL = 2;
	/**
	 * Request codes matched in onActivityResult; all twelve are distinct, and a new one must not
	 * reuse a value or its result lands in the wrong case.
	 */
	public static final int REQUEST_COUPON = 13;
	private static final int REQUEST_ADDRESS_LIST = 1;
	private static final int REQUEST_PAYMENT = 2;
	private static final int REQUEST_Distribution = 3;
	private static final int REQUEST_BONUS = 4;
	private static final int REQUEST_INVOICE = 5;
	private static final int REQUEST_RedEnvelope = 6;
	/**
	 * REQUEST_ALIPAY:支付宝支付
	 * REQUEST_Pay_Web：网页支付
	 * REQUEST_UPPay：银联支付
	 */
	private static final int REQUEST_ALIPAY = 7;
	private static final int REQUEST_Pay_Web = 8;
	private static final int REQUEST_UPPay = 10;
	/**
	 * 使用积分
	 */

	private static final int REQUEST_INTEGRAL = 11;
	
	private static final int REQUEST_BILL = 12;
	
	/**
	 * Built up over the screen's lifetime: item fields in onCreateView, address_id in onSelect,
	 * score from the points result, then remark and pays in OnOrderConfirm just before it is sent.
	 */
	private OrderAddPayRequest orderAddRequest = new OrderAddPayRequest();

	/**
	 * Set by CheckoutPayFragment$$ViewInjector and nulled by ButterKnife.reset, so they are usable
	 * only between onCreateView and onDestroyView.
	 */
	TextView mEdit;
	TextView mTitle;
	EditText mRemark;
	TextView mIntegral;
	TextView mPriceCoupon;

	LinearLayout layout_integra;
	LinearLayout ll_user_select_address;
	
	ImageView shop_car_item_image_pay;
	TextView shop_car_item_text_pay;
	TextView item_price_pay;
	TextView shop_car_item_amount_pay;
	TextView shop_car_item_guige;
	
	/**
	 * totalPrice is the amount shown as payable; beforePrice is that total before any points
	 * deduction, so a new points choice is applied to it without stacking on the last one.
	 */
	private double totalPrice;
	private double beforePrice;
	private boolean isExpress = true;
	private boolean isSend = false;
	private boolean isPayOnlien = true;
	/**
	 * The user's point balance as a string; 100 points count as one currency unit, so 350 points
	 * offset ¥3.50.
	 */
	private String integral = "";
	private String freight = "";
	private PAYMENT payment;
	
	private List<CartFragment.ShoppingCartListViewItem> mCartItems;

    /* argument keys */
    private static final String item_id = "item_id";
    private static final String img = "img";
    private static final String price = "price";
    private static final String count = "count";
    private static final String guige = "guige";
    private static final String title = "title";
    private static final String sk = "sk";
    private static final String is_type = "is_type";

    private String citem_id;
    private String cimg;
    private String cprice;
    private int ccount;
    private String cguige;
    private String ctitle;
    private String csk;
    private String cis_type;

    /**
     * Clears PopActivity's navigation-bar flag as a side effect before building the fragment.
     * price must be a decimal string, because onCreateView parses it with Double.parseDouble.
     */
    public static CheckoutPayFragment newInstance(String item_id, String image, String title,
                                               String price, String guide, String sk,
                                               int count,String is_type) {
        PopActivity.gShowNavigationBar = false;
        CheckoutPayFragment fragment = new CheckoutPayFragment();
        Bundle args = new Bundle();
        args.putString(CheckoutPayFragment.item_id, item_id);
        args.putString(CheckoutPayFragment.img, image);
        args.putString(CheckoutPayFragment.title, title);
        args.putString(CheckoutPayFragment.price, price);
        args.putString(CheckoutPayFragment.guige, guide);
        args.putInt(CheckoutPayFragment.count, count);
        args.putString(CheckoutPayFragment.sk, sk);
        args.putString(CheckoutPayFragment.is_type,is_type);
        fragment.setArguments(args);
        return fragment;
    }

	public CheckoutPayFragment() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments every c-field stays null and ccount stays 0, and onCreateView then
		// throws when parsing the null price.
		if (getArguments() != null) {
			citem_id = getArguments().getString(CheckoutPayFragment.item_id);
			cimg = getArguments().getString(CheckoutPayFragment.img);
			cprice = getArguments().getString(CheckoutPayFragment.price);
			ccount = getArguments().getInt(CheckoutPayFragment.count);
			cguige = getArguments().getString(CheckoutPayFragment.guige);
			ctitle = getArguments().getString(CheckoutPayFragment.title);
			csk = getArguments().getString(CheckoutPayFragment.sk);
			cis_type = getArguments().getString(CheckoutPayFragment.is_type);
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		myView = inflater.inflate(R.layout.layout_checkout_pay, null);
		ButterKnife.inject(this, myView);

		mTitle.setText("确认订单");
		mEdit.setText("");
		// Line total is unit price times quantity, e.g. "12.50" and 2 give 25.00; freight is added
		// later by initExpress.
		double tempPriceFloat = Double.parseDouble(cprice);
		int tempCountInt = ccount;
		totalPrice = (tempPriceFloat) * (double)tempCountInt;
		
		orderAddRequest.item_id = citem_id;
		orderAddRequest.attr = cguige;
		orderAddRequest.nums = String.valueOf(tempCountInt);
		orderAddRequest.sku_name = csk;
		orderAddRequest.version = "2" ;
		orderAddRequest.is_type = cis_type;

		if (cimg != null) {
			Utils.getImage(getContext(),shop_car_item_image_pay,cimg);
		}
		item_price_pay.setText("￥" + cprice);
		shop_car_item_amount_pay.setText("x" + ccount);
		shop_car_item_guige.setText(cguige);
		shop_car_item_text_pay.setText(ctitle);

		// initUI copies the line total into beforePrice before initExpress's async freight reply
		// adds to both, so freight is counted once in each.
		initUI();//初始化总价
		initAddress();//初始化地址
		return myView;
	}


	/**
	 * Fetches the user's saved addresses and selects the first entry whose is_default is "1".
	 */
	private void initAddress() {
		User_addressListsRequest request = new User_addressListsRequest();
		this.apiClient.doUser_addressLists(request, new ApiClient.OnSuccessListener(){

			@Override
			public void callback(JSONObject jsonObject) {
				User_addressListsResponse response = User_addressListsResponse.getInstance().fromJson(jsonObject);

				// An empty list never enters the loop, so the filled-address row is hidden here;
				// otherwise it is hidden when the last entry passes without a default, and
				// address_id stays null so OnOrderConfirm asks for an address.
				if (response.data.list.size() == 0) {
					ll_user_select_address.setVisibility(View.GONE);
				}
				for (int i=0;i<response.data.list.size();i++){
					if ((response.data.list.get(i).is_default).equals("1")){
						onSelect(response.data.list.get(i));
						break;
					}else if (i == response.data.list.size()-1){
						ll_user_select_address.setVisibility(View.GONE);
						break;
					}
				}
			}});
	}
	
	/**
	 * Shows the point balance with its value at 100 points per unit, plus the line total; score
	 * must be numeric, since Double.valueOf throws on anything else.
	 */
	private void initUI() {
		integral = UserController.getInstance().getUser().score;
		mIntegral.setText("未使用" + integral + "积分，抵￥" + String.format("%.2f", Double.valueOf(integral) / 100));
		setTextView(R.id.checkout_totalGoodsPrice, String.format("¥%.2f", totalPrice));
		beforePrice = totalPrice;
		initExpress();

	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	public void onBack() {
		getActivity().finish();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each case matches a request code above; resultCode is checked only for the points
		// result.
		switch (requestCode) {
		case REQUEST_ADDRESS_LIST:
			break;
		case REQUEST_PAYMENT:
			// The chosen payment comes back as a JSON string; one that fails to parse leaves
			// payment as it was.
			if (data != null) {
				String json = data.getStringExtra("payment");
				try {
					JSONObject jsonObject = new JSONObject(json);
					payment = new PAYMENT();
					payment.fromJson(jsonObject);
				} catch (JSONException e) {
				}
			}
			break;
		case REQUEST_Distribution:
			if (data != null) {
				String json = data.getStringExtra("shipping");
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);
				} catch (JSONException e) {
				}
			}
			break;
		case REQUEST_BONUS:
			break;
		case REQUEST_INVOICE:
			break;
		case REQUEST_RedEnvelope:

			break;
			/**
			 * REQUEST_UPPay:银联支付结果处理 REQUEST_Pay_Web:网页支付返回结果处理
			 * REQUEST_ALIPAY:支付宝支付返回结果处理
			 */
		case REQUEST_UPPay:
			// The UnionPay, Alipay and web payment results all read the pay_result extra; a null
			// intent returns at once, and only "success" opens the pay_success dialog.
			if (data == null) {
				return;
			}
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				Resources res=getResources();
				String title = res.getString(R.string.pay_success);
				String message = res.getString(R.string.continue_shopping_or_not);
				final MyDialog dialog = new MyDialog(getActivity(), title, message);
				dialog.show();
				dialog.positive.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
					}
				});
				
				dialog.negative.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				
			} else if (str.equalsIgnoreCase("fail")) {
				
			} else if (str.equals("cancel")) {
				
			}
			break;
		case REQUEST_ALIPAY:
			if (data == null) {
				return;
			}
			String strAlipay = data.getExtras().getString("pay_result");
			if (strAlipay.equalsIgnoreCase("success")) {
				Resources res=getResources();
				String title = res.getString(R.string.pay_success);
				String message = res.getString(R.string.continue_shopping_or_not);
				final MyDialog dialog = new MyDialog(getActivity(), title, message);
				dialog.show();
				dialog.positive.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				
				dialog.negative.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				
			} else if(strAlipay.equalsIgnoreCase("fail")){
				
			} else {
				
			}
			break;
		case REQUEST_Pay_Web:
			if (data == null) {
				return;
			}
			String strWebPay = data.getExtras().getString("pay_result");
			if (strWebPay.equalsIgnoreCase("success")) {
				Resources res=getResources();
				String title = res.getString(R.string.pay_success);
				String message = res.getString(R.string.continue_shopping_or_not);
				final MyDialog dialog = new MyDialog(getActivity(), title, message);
				dialog.show();
				dialog.positive.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				
				dialog.negative.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				
			} else if (strWebPay.equalsIgnoreCase("fail")) {

			} else {
				// For web pay, a result other than success or fail shows the pay_finished dialog,
				// whose negative button only dismisses it.
				Resources res=getResources();
				final String title = res.getString(R.string.pay_finished);
				final String message = res.getString(R.string.is_pay_success);
				final MyDialog dialog = new MyDialog(getActivity(), title, message);
				dialog.show();
				dialog.positive.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				
				dialog.negative.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				
			}
			break;
		case REQUEST_INTEGRAL:
			// The deduction is taken from beforePrice each time, so a new choice replaces the old
			// one: beforePrice 31.00 with 500 points gives 31.00 - 5.00 = 26.00. The points also
			// go on the request as score.
			if (resultCode==RESULT_CODE_INTEGRAl) {
				String integ = data.getStringExtra("integral");
				String totalPrice = String.format("%.2f", Double.valueOf(integ)/100);
				mIntegral.setText("已使用"+integ+"积分，抵￥"+	totalPrice);
				orderAddRequest.score = integ;
				this.totalPrice=beforePrice-(Double.valueOf(integ)/100);
				setTextView(R.id.checkout_totalGoodsPrice, String.format("¥%.2f", this.totalPrice));
			}
			break;
		case REQUEST_BILL:
			break;
		case REQUEST_COUPON:
			if(data!=null) {
				// The coupon amount already applied is kept as mPriceCoupon's tag and added back
				// first, so a new coupon replaces the old one.
				double tempPrice = mPriceCoupon.getTag() == null ? 0:(Double) mPriceCoupon.getTag();
				totalPrice = totalPrice+tempPrice;
				
				String result_price = data.getStringExtra("price");
				// A coupon that would leave under 0.01 to pay is rejected and the added-back
				// amount is removed again, keeping the old coupon. E.g. total 31.00 showing 26.00
				// after a 5.00 coupon, then a 10.00 coupon: 31.00 - 10.00 = 21.00, and beforePrice
				// goes 26.00 + 5.00 - 10.00 = 21.00.
				if(totalPrice-Double.valueOf(result_price)<0.01){
					ToastView.showMessage(getActivity(), "优惠券金额大于实付金额！");
					totalPrice = totalPrice-tempPrice;
					return;
				}
				mPriceCoupon.setText(String.format("¥%.2f", Utils.tryParseDouble(result_price, 0.0)));
				mPriceCoupon.setTag(Utils.tryParseDouble(result_price, 0.0));

				this.totalPrice = this.totalPrice - Double.valueOf(result_price);
				beforePrice = beforePrice + tempPrice - Double.valueOf(result_price);
				// Keeps the total stored on layout_integra by showIntegra in step with the
				// coupon-adjusted amount.
				layout_integra.setTag(this.totalPrice);
				setTextView(R.id.checkout_totalGoodsPrice, String.format("¥%.2f", this.totalPrice));
			}
			break;

		}

	}
	
	@Override
	public void onSelect(User_addressTable user_address) {
		setTextView(R.id.item_address_user, user_address.name);
		setTextView(R.id.item_address_tele, user_address.tele);
		setTextView(R.id.item_address_address,String.format("%s %s %s %s    %s",user_address.province,user_address.city,user_address.area,user_address.address,user_address.zipcode));

		hideView(R.id.ll_user_address);
		showView(R.id.ll_user_select_address);
		orderAddRequest.address_id = user_address.id;
	}

	/**
	 * The picked address reaches onSelect through this listener, not through onActivityResult,
	 * where REQUEST_ADDRESS_LIST does nothing.
	 */
	protected void OnSelectAddress() {
		AddressListFragment fragment = AddressListFragment.newInstance(false);

		// 这个标识这个Fragment将被用来选择收货地址
		fragment.mOnSelectAddressListener = this;

		// 启动Fragment
		startActivityWithFragment(fragment);
	}

	protected void OnOrderConfirm() {
		// address_id is the only field checked before sending, and in this code onSelect is what
		// sets it.
		if(orderAddRequest.address_id == null){
			toast("请选择收货地址");
		}else{
			orderAddRequest.remark = mRemark.getText().toString();
			// pays is "3" for express with online payment and "1" for express without; when
			// isExpress is false, pays keeps its earlier value.
			if(isExpress){
				if(isPayOnlien){
					orderAddRequest.pays = "3";
				}else{
					orderAddRequest.pays = "1";
				}
			}else if(isSend){

			}
			apiClient.doOrderAddPay(orderAddRequest, new ApiClient.OnSuccessListener() {
				@Override
				public void callback(JSONObject jsonObject) {
					// The created order is read from data. Both branches close the checkout
					// activity, and online payment first opens PaymentFragment with that order; a
					// parse error is only printed and leaves this screen open.
					try {
						OrderTable orderTable = new OrderTable();
						orderTable.fromJson(jsonObject.getJSONObject("data"));
						if(isPayOnlien){
							PaymentFragment fragment = PaymentFragment.newInstance(orderTable);
							startActivityWithFragment(fragment);
							getActivity().finish();
						}else{
							getActivity().finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * The score is parsed with a 0.0 fallback, so only a negative number is refused. The first
	 * call stores the current total as layout_integra's tag, and the points screen gets the
	 * balance and beforePrice as a string.
	 */
	public void showIntegra() {
		if (Utils.tryParseDouble(integral, 0.0) < 0.0) {
            ToastView.showMessage(getActivity(), "积分值不正确");
			return;
		}

		Double total_gold_copy = 0.0;
		Double total_gold = 0.0;

		if (layout_integra.getTag() == null) {
			total_gold_copy = totalPrice;
			total_gold = totalPrice;
			layout_integra.setTag(totalPrice);
		} else {
			total_gold = (Double) layout_integra.getTag();
		}

		startActivityForResultWithFragment(UseIntegralFragment.newInstance(integral,""+beforePrice), REQUEST_INTEGRAL);
	}

	/**
	 * Asks the server for the freight of this item and quantity; the reply's data is added to both
	 * totalPrice and beforePrice, counting as 0 if it does not parse, so 25.00 with freight "6"
	 * becomes 31.00.
	 */
	private void initExpress() {

		ArrayList<Get_order_fee_paramsData> mList = new ArrayList<>();
		Get_order_fee_paramsData getOrderFeeParamsData = new Get_order_fee_paramsData();
        getOrderFeeParamsData.item_id=citem_id;
        getOrderFeeParamsData.nums=String.valueOf(ccount);
        mList.add(getOrderFeeParamsData);

        OrderGet_order_feeRequest request=new OrderGet_order_feeRequest();
        request.info=mList;

		this.apiClient.doOrderGet_order_fee(request, new ApiClient.OnSuccessListener(){
			@Override
			public void callback(JSONObject jsonObject) {
				OrderGet_order_feeResponse response = new OrderGet_order_feeResponse(jsonObject);
				totalPrice += Utils.tryParseDouble(response.data, 0.0);
				setTextView(R.id.checkout_totalGoodsPrice, String.format("¥%.2f", totalPrice));
				beforePrice += Utils.tryParseDouble(response.data, 0.0);
			}});
	}

}
