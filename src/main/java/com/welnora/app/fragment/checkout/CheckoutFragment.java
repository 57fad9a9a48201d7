/*
 * Shows the order-confirmation screen for a list of cart items and submits the order. onCreateView
 * binds the layout and fills the list through CheckoutAdapter. It seeds totalPrice and the
 * request's item ids, then starts two server calls: one picks the user's default address and one
 * adds the shipping fee to the totals. totalPrice is the amount shown as payable, and beforePrice
 * is that amount before the points credit; coupon and points results arriving in onActivityResult
 * adjust both. OnOrderConfirm fills orderAddRequest and, on success, opens payment or closes the
 * screen. setCartItems must be called before the view is created.
 */
package com.welnora.app.fragment.checkout;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.checkout.CheckoutAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.address.AddressListFragment;
import com.welnora.app.fragment.payment.PaymentFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.btc.protocol.PAYMENT;
import com.welnora.data.Get_order_fee_paramsData;
import com.welnora.request.OrderAddRequest;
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

//确认订单界面
public class CheckoutFragment extends BaseShikuFragment implements AddressListFragment.OnSelectAddress
{
    /**
     * Package-visible so the view injector can assign them directly; they are null before inject
     * runs and after onDestroyView resets them.
     */
    TextView          mEdit;
    TextView          mTitle;
    ListView          cart_items_lv;
    EditText          mRemark;
    TextView          mIntegral;
    TextView          mPriceCoupon;
    LinearLayout      layout_integra;
    LinearLayout      ll_user_select_address;
    
    /**
     * Supplied through setCartItems before onCreateView; both the adapter and initExpress read it,
     * so it must be non-null by then.
     */
    private List<CartFragment.ShoppingCartListViewItem> mCartItems;
    /**
     * Accumulates items, address_id, score, remark, exress_type and pays over the screen's
     * lifetime and is sent as it stands by OnOrderConfirm.
     */
    private OrderAddRequest                         orderAddRequest = new OrderAddRequest();//确认订单参数
    private PAYMENT                                 payment; 
    
    /**
     * Read by OnOrderConfirm to choose exress_type and pays; with these initial values the
     * express, online-payment branch applies.
     */
    private boolean                                 isExpress       = true;
    private boolean                                 isSend          = false;
    private boolean                                 isPayOnlien     = true; //是否是在线支付
    /**
     * Running payable amount: item total plus fee, minus the chosen points credit and coupon.
     * Every change is re-rendered into checkout_totalGoodsPrice.
     */
    private double                                  totalPrice;//订单总额;
    /**
     * The user's score as a string; 100 points count as one unit of currency, so "250" displays a
     * credit of 2.50.
     */
    private String                                  integral        = "";   //积分
    private String                                  freight         = "";   //运费 暂记为0
    /**
     * Payable amount before the points credit. The points result recomputes totalPrice from it, so
     * choosing points twice replaces the earlier deduction instead of stacking.
     */
    private double                                beforePrice;                  //减积分和优惠卷前的值
    
    /**
     * Request codes that onActivityResult matches to tell which child screen returned.
     */
    private static final int REQUEST_ADDRESS_LIST   = 1;
    private static final int REQUEST_PAYMENT        = 2;
    private static final int REQUEST_Distribution   = 3;
    private static final int REQUEST_BONUS          = 4;
    private static final int REQUEST_INVOICE        = 5;
    private static final int REQUEST_RedEnvelope    = 6;
    private static final int REQUEST_ALIPAY         = 7;
    private static final int REQUEST_Pay_Web        = 8;
    private static final int REQUEST_UPPay          = 10;
    private static final int REQUEST_INTEGRAL       = 11;
    private static final int REQUEST_BILL           = 12;
    public static final int REQUEST_COUPON          = 13;
    
    /**
     * Result code a child must return for a REQUEST_INTEGRAL result to be applied; any other code
     * leaves the totals untouched.
     */
    public static final int RESULT_CODE_INTEGRAl    = 1;
    public static final int RESULT_CODE_BILL        = 2;
    
    /**
     * Clears PopActivity.gShowNavigationBar as a side effect; callers still need setCartItems on
     * the returned instance.
     */
    public static CheckoutFragment newInstance(){
        PopActivity.gShowNavigationBar = false;
        return new CheckoutFragment();
    }
    public CheckoutFragment setCartItems(List<CartFragment.ShoppingCartListViewItem> items){
        mCartItems = items;
        return this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        // ButterKnife then fills the bound fields before they are used below.
        myView = inflater.inflate(R.layout.layout_checkout, null);
        ButterKnife.inject(this, myView);
        mTitle.setText("确认订单");
        mEdit.setText("");
        
        CheckoutAdapter adapter = new CheckoutAdapter(getActivity(),mCartItems);
        cart_items_lv.setAdapter(adapter);
        
        // Order matters here. totalPrice starts from the adapter's item total, initUI adds freight
        // and copies the result into beforePrice, and only then does initExpress start the
        // asynchronous fee request that adds to both.
        totalPrice = adapter.getTotalPrice();
        // The request carries the adapter's cart ids, while initExpress separately sends product
        // ids and quantities for the fee quote.
        orderAddRequest.items = adapter.getCartIds();
        initUI();
        
        //初始化时 选中用户的默认地址
        initAddress();
        
        return myView;
    }
    //用户默认地址
    private void initAddress(){
        // The callback runs later, so until a default address arrives orderAddRequest.address_id
        // stays null and OnOrderConfirm refuses to submit.
        final User_addressListsRequest request = new User_addressListsRequest();
        apiClient.doUser_addressLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                final User_addressListsResponse response = User_addressListsResponse.getInstance().fromJson(json);
                // With no saved addresses the selected-address row is hidden.
                if(response.data.list.size() == 0){
                    ll_user_select_address.setVisibility(View.GONE);
                }
                // Scans in order and stops at the first entry whose is_default is "1". Each
                // non-default entry before it hides the selected-address row, which onSelect shows
                // again once a default is found. If no entry is default, the row stays hidden and
                // no address is chosen.
                for(int i = 0;i < response.data.list.size();i++){
                    if(response.data.list.get(i).is_default.equals("1")){
                        onSelect(response.data.list.get(i));
                        break;
                    }
                    if(!response.data.list.get(i).is_default.equals("1")){
                        ll_user_select_address.setVisibility(View.GONE);
                    }
                    
                }
            } 
        });
    }
    private void initUI(){
        freight         = "0.00";
        integral        = UserController.getInstance().getUser().score;
        // Converts points to currency at 100 points per unit; Double.valueOf throws on a null or
        // non-numeric score.
        String  creditCount   = String.format("%.2f",Double.valueOf(integral) / 100);
        mPriceCoupon.setText("￥0.00");
        // Freight is fixed at "0.00" here, so this adds nothing; the fee from the server is added
        // later by initExpress.
        totalPrice += Double.valueOf(freight);  //加上运费
        setTextView(R.id.checkout_totalGoodsPrice,   String.format("¥%.2f", totalPrice));
        mIntegral.setText("未使用"  +  integral + "积分，抵￥" + creditCount);
        // Taken after freight, so later points deductions start from the full amount; initExpress
        // and the coupon handler keep it in step with totalPrice.
        beforePrice = totalPrice;
        
        //获取运费
        initExpress();
    }
    
    @Override
    public void onDestroyView(){ 
        super.onDestroyView();
        // Clears the injected view fields so nothing refers to the destroyed layout.
        ButterKnife.reset(this);
    }
    public void onBack(){getActivity().finish();}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result;
        // Only REQUEST_INTEGRAL and REQUEST_COUPON change the totals; the payment-result cases
        // show dialogs, and the remaining cases parse or store data without touching the screen.
        switch (requestCode) {
        case REQUEST_ADDRESS_LIST:
            break;
        case REQUEST_PAYMENT: {
            if (data != null) {
                result = data.getStringExtra("payment");
                try {
                    // If the string fails to parse as JSON, the error is printed and payment keeps
                    // its previous value.
                    JSONObject json_payment = new JSONObject(result);
                    payment = new PAYMENT();
                    payment.fromJson(json_payment);
                } catch (JSONException ex) {ex.printStackTrace();}
            }
            break;
        }
        case REQUEST_Distribution:{
            if (data != null) {
                result = data.getStringExtra("shipping");
                try {
                    new JSONObject(result);
                } catch (JSONException e) {
                }
            }
            break;
        }
        case REQUEST_BONUS:
            break;
        case REQUEST_INVOICE:
            break;
        case REQUEST_RedEnvelope:
            break;
        case REQUEST_UPPay:{
            // With no intent there is no pay_result to read, so the method returns before reading
            // extras.
            if (data == null) { return;}
            String AliPayResult = data.getExtras().getString("pay_result");
            // On success a dialog with the pay-success title and a continue-shopping question is
            // shown.
            if(AliPayResult.equalsIgnoreCase("success")){//success
                Resources res = getResources(); 
                String title     = res.getString(R.string.pay_success);
                String message   = res.getString(R.string.continue_shopping_or_not);
                MyDialog mDialog = new MyDialog(getActivity(), title, message);
                mDialog.show();
                mDialog.positive.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) { 
                        
                    }
                });
                mDialog.negative.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                    }
                });
            }else if(AliPayResult.equalsIgnoreCase("fail")){
                
            }else if(AliPayResult.equals("cancel")){
                
            }
            break;
        }
        case REQUEST_ALIPAY:{
            if (data == null) { return;}
            String AliPayResult = data.getExtras().getString("pay_result");
            if(AliPayResult.equalsIgnoreCase("success")){//success
                Resources res = getResources(); 
                String title     = res.getString(R.string.pay_success);
                String message   = res.getString(R.string.continue_shopping_or_not);
                MyDialog mDialog = new MyDialog(getActivity(), title, message);
                mDialog.show();
                mDialog.positive.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) { 
                        
                    }
                });
                mDialog.negative.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                    }
                });
            }else if(AliPayResult.equalsIgnoreCase("fail")){
            }
            break;
        }
        case REQUEST_Pay_Web:{
            if (data == null) { return;}
            String AliPayResult = data.getExtras().getString("pay_result");
            if(AliPayResult.equalsIgnoreCase("success")){//success
                Resources res = getResources(); 
                String title     = res.getString(R.string.pay_success);
                String message   = res.getString(R.string.continue_shopping_or_not);
                MyDialog mDialog = new MyDialog(getActivity(), title, message);
                mDialog.show();
                mDialog.positive.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) { 
                        
                    }
                });
                mDialog.negative.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                    }
                });
            }else if(AliPayResult.equalsIgnoreCase("fail")){
            }else{//代表从WEB返回或者取消支付
                // Reached for any pay_result other than success or fail; this dialog asks whether
                // payment succeeded, and its negative button dismisses it.
                Resources res = getResources(); 
                String title     = res.getString(R.string.pay_finished);
                String message   = res.getString(R.string.is_pay_success);
                final MyDialog mDialog = new MyDialog(getActivity(), title, message);
                mDialog.show();
                mDialog.positive.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) { 
                        
                    }
                });
                mDialog.negative.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {mDialog.dismiss();}
                });
            }
            break;
        }
        case REQUEST_INTEGRAL:{
            // Applies points only when the child returned RESULT_CODE_INTEGRAl; the chosen amount,
            // in points, comes back as the integral extra.
            if(resultCode == RESULT_CODE_INTEGRAl){//积分
                String integral_fee  = data.getStringExtra("integral");
                String creditCount   = String.format("%.2f", Double.valueOf(integral_fee) / 100);
                mIntegral.setText("已使用"  +  integral_fee + "积分，抵￥" + creditCount);
                //设置积分
                orderAddRequest.score = integral_fee;
                // Example: with beforePrice 120.00, integral_fee "300" gives a credit of 3.00 and
                // a total of 117.00. Choosing "500" afterwards gives 115.00, because each result
                // starts again from beforePrice.
                totalPrice              = beforePrice - Double.valueOf(integral_fee) / 100;
                setTextView(R.id.checkout_totalGoodsPrice, String.format("¥%.2f", totalPrice));
                
            }
            break;
        }
        case REQUEST_BILL:
            break;
        case REQUEST_COUPON:{
            if(data != null){
                // The coupon already applied is kept as a Double in mPriceCoupon's tag, and no tag
                // means none. It is added back first so that a new coupon replaces the old one
                // instead of stacking.
                double price = mPriceCoupon.getTag() == null ? 0 :  ((Double) mPriceCoupon.getTag()).doubleValue();
                totalPrice = totalPrice + price;
                String coupon = data.getStringExtra("price");
                // Rejects a coupon that would leave less than 0.01 to pay and restores the earlier
                // deduction. Example: a total of 90 with an old coupon of 10 becomes 100; a coupon
                // of "100" leaves 0, so the toast appears and the total returns to 90.
                if((totalPrice - Double.valueOf(coupon)) < 0.01){
                    ToastView.showMessage(getActivity(),"优惠券金额大于实付金额！");
                    totalPrice = totalPrice - price;
                    return;
                }
                // The label and tag use tryParseDouble with a default of 0, while the arithmetic
                // uses Double.valueOf, so a non-numeric price throws in the check above before
                // reaching this line.
                mPriceCoupon.setText(String.format("¥%.2f", Utils.tryParseDouble(coupon, 0)));
                mPriceCoupon.setTag(Utils.tryParseDouble(coupon, 0));
                totalPrice = totalPrice  - Double.valueOf(coupon);
                // beforePrice gets the same swap of old coupon for new, so a later points choice
                // deducts from the coupon-adjusted amount. Example: before 100, old coupon 10 and
                // new coupon 20 give 90.
                beforePrice = beforePrice + price - Double.valueOf(coupon);
                // Records the post-coupon total in layout_integra's tag, the same tag showIntegra
                // fills when it is still empty.
                layout_integra.setTag(totalPrice);
                setTextView(R.id.checkout_totalGoodsPrice,   String.format("¥%.2f", totalPrice));
            }
            break;
        }
        default:
            break;
        }
        
    }
    
    @Override
    public void onSelect(User_addressTable userAddress) {
        setTextView(R.id.item_address_user,     userAddress.name);
        setTextView(R.id.item_address_tele,     userAddress.tele);
        setTextView(R.id.item_address_address,  String.format("%s %s %s %s    %s",
                    userAddress.province, userAddress.city,
                    userAddress.area, userAddress.address, userAddress.zipcode));
        hideView(R.id.ll_user_address);
        showView(R.id.ll_user_select_address);
        orderAddRequest.address_id  = userAddress.id;
    } 
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The adapter rows are cart items, so the product's item_id opens its details screen.
        CartFragment.ShoppingCartListViewItem mCurrentItem = (CartFragment.ShoppingCartListViewItem) parent.getItemAtPosition(position);
        startActivityWithFragment(NewProductDetailsFragment.newInstance(mCurrentItem.mProduct.item_id,"",""));
    }
    protected void OnSelectAddress(){
        // Registers this fragment as the listener, so the picker's choice arrives through onSelect
        // rather than onActivityResult.
        AddressListFragment fragment = AddressListFragment.newInstance(false);
        fragment.mOnSelectAddressListener = this;
        startActivityWithFragment(fragment);
    }
    protected void OnOrderConfirm(){
        // Submission needs an address id set by onSelect; without one the user is prompted and
        // nothing is sent.
        if(orderAddRequest.address_id == null){
            toast("请选择收货地址");
            return;
        }
        orderAddRequest.remark  = mRemark.getText().toString();
        //检查配送方式 
        if((isExpress == true)){
            orderAddRequest.exress_type     = "1";
            if(isPayOnlien){
                orderAddRequest.pays        = "3";
            }else{
                orderAddRequest.pays        = "1";
            }
        }else if((isExpress == false)){
            if(isSend == true){
                orderAddRequest.exress_type = "2";
            }else{
                orderAddRequest.exress_type = "3";
            }
        }
        Log.e("pay", orderAddRequest.toString());
        // The callback throws if result is absent, otherwise it parses data into an OrderTable.
        // For online payment it opens PaymentFragment with the order, marks CartFragment for
        // refresh and finishes this activity; otherwise it just finishes. Any exception is only
        // printed, and the screen stays open.
        apiClient.doOrderAdd(orderAddRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                System.out.println("000000:" + json.toString());
                OrderTable order = new OrderTable();
                try {
                    json.getString("result");
                    JSONObject content = json.getJSONObject("data");
                    order.fromJson(content);
                    if(isPayOnlien){
                        PaymentFragment fragment = PaymentFragment.newInstance(order);
                        startActivityWithFragment(fragment);
                        CartFragment.refresh = true;
                        getActivity().finish();
                    }else {
                        getActivity().finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    //积分抵现
    public void showIntegra(){
        // A negative score is rejected; a non-numeric one parses to 0.0 and passes.
        if(Utils.tryParseDouble(integral, 0.0) < 0){
            ToastView.showMessage(getActivity(), "积分值不正确");
            return;
        } 
        Double preCredit = 0.0;
        // The first call stores the current total in layout_integra's tag; later calls read it
        // into preCredit.
        if(layout_integra.getTag() == null){
            layout_integra.setTag(totalPrice);
        }else{
            preCredit = ((Double) layout_integra.getTag()).doubleValue();
        }
        // The child receives the score and beforePrice as strings and is started with
        // REQUEST_INTEGRAL, so its answer is handled by the points case of onActivityResult.
        UseIntegralFragment fragment = UseIntegralFragment.newInstance(integral,beforePrice + "");
        startActivityForResultWithFragment(fragment, REQUEST_INTEGRAL);

    }
    
    private void initExpress(){
        ArrayList<Get_order_fee_paramsData>  mItemList;
        mItemList = new ArrayList<Get_order_fee_paramsData>();
        // Builds one entry per cart item from its product id and quantity; an empty cart sends an
        // empty list.
        for(int i = 0;i < mCartItems.size();i++){
            Get_order_fee_paramsData mData = new Get_order_fee_paramsData();
            mData.item_id = mCartItems.get(i).mProduct.id;
            mData.nums    = mCartItems.get(i).mProduct.nums;
            mItemList.add(mData);
        }
        OrderGet_order_feeRequest request = new OrderGet_order_feeRequest();
        request.info = mItemList;
        apiClient.doOrderGet_order_fee(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                OrderGet_order_feeResponse response = new OrderGet_order_feeResponse(json);
                // The returned fee is added to both totals, so later points deductions include it;
                // missing or non-numeric data counts as 0. Because this callback is asynchronous,
                // a coupon or points result applied before it arrives is kept, and the fee is
                // added on top.
                totalPrice += Utils.tryParseDouble(response.data, 0);
                setTextView(R.id.checkout_totalGoodsPrice,   String.format("¥%.2f", totalPrice));
                beforePrice += Utils.tryParseDouble(response.data, 0);
            }
        });
        
    }
}
