/*
 * Splash screen that builds an API client, restores saved login state, loads public settings and
 * then routes the user onward. When a saved session token exists, user info and the cart item
 * count are requested in the background. A handler counts restore messages and marks the app ready
 * after two arrive. A first run opens the welcome screen at once; later runs open the main screen
 * after a one-second delay posted on the same handler.
 */
package com.welnora.tframework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.btc.activity.WelComeActivity;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.STATUS;
import com.welnora.data.CartListsData;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.CartListsRequest;
import com.welnora.request.PublicSettingsRequest;
import com.welnora.request.UserGetRequest;
import com.welnora.response.CartListsResponse;
import com.welnora.response.PublicSettingsResponse;
import com.welnora.response.UserGetResponse;
import com.welnora.table.CartTable;
import com.welnora.tframework.model.BusinessResponse;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.ToastView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 程序启动界面
 */
public class StartActivity extends Activity implements
		BusinessResponse {

	private static String applyurl = "";

	private static final int DURATION_2000 = 2000;
	private static final int DURATION_SKIP = 100;

	private static final int MSG_ANIMATION_IS_OVER = 0x01;
	private static final int MSG_SHOPPING_CART_IS_RESTORED = 0x03;
	private static final int MSG_USER_IS_RESTORED = 0x02;

	/**
	 * Bound to the thread that builds the activity, so restore messages are counted on that
	 * thread.
	 */
	private Handler mHandler = new Handler() {

		int mActionCount = 0;

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ANIMATION_IS_OVER:
				break;
			case MSG_SHOPPING_CART_IS_RESTORED:
			case MSG_USER_IS_RESTORED:
				mActionCount++;
				// Readiness needs two messages of either restore kind, e.g. one cart plus one user
				// message; any message after the second leaves the count above 2 and changes
				// nothing.
				if (mActionCount == 2)
					mIsAppReady = true;
				break;
			}
		}
	};

	private boolean mIsAppReady;

	protected ApiClient apiClient;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.splash);
		
		// Must run before initializeApp, which uses apiClient; reversed, the first request call
		// would throw a NullPointerException.
		initApiClient();
		
        //程序启动时，需要执行的初始化操作
        initializeApp();
		
        boolean isAppFirstRun = SharedPrefsUtil.getInstance(
				getApplicationContext()).getIsFirstRun();
		if (isAppFirstRun) {
			start();
		} else {
			// The delay is given in seconds: 1 becomes 1000 ms inside skipActivity.
			skipActivity(1);
		}
		
		mIsAppReady = false;
	}
	
	private void start(){
		 Intent i=new Intent(StartActivity.this,WelComeActivity.class);
		 startActivity(i);		
		 finish();
	}
    
    private void initializeApp(){
    	
    	SharedPrefsUtil sp = SharedPrefsUtil.getInstance(getApplicationContext());    	
    	
    	//读取session
    	final String session = sp.getSession();
    	
    	// Without a saved session no user or cart sync is started and the app is marked ready at
    	// once.
    	if (session != null) {
    		// The token is stored before any request so getToken in the client listener returns
    		// it.
    		SESSION.getInstance().token = session;
    		
    		//同步用户信息            
            UserGetRequest  userGetRequest = new UserGetRequest();
            apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
    			
    			@Override
    			public void callback(JSONObject jo) {
    				UserGetResponse response = new UserGetResponse(jo);
    				STATUS status = new STATUS();
    				// Falls back to -1 when the status text is not an integer.
    				status.succeed = Utils.tryParseInteger(response.status, -1);
    				status.error_desc = response.result;
    				UserController.getInstance().setUserTable(response.data);
    			}
    		});
            
            CartListsRequest cartListsRequest = new CartListsRequest();
    		apiClient.doCartLists(cartListsRequest, new ApiClient.OnSuccessListener() {
    			@Override
    			public void callback(JSONObject jo) {
    				CartListsResponse response = new CartListsResponse(jo);
    		        int num = 0;
    		        CartListsData cartListsData = response.data;
    				// Null data or an empty list leaves the count at 0.
    				if (cartListsData != null) {
    					if (response.data.list.size() > 0) {
    						for (CartTable cartTable : response.data.list) {
    							// Sums quantities across cart rows, e.g. rows with nums "2" and
    							// "3" give 5; a non-numeric value throws NumberFormatException.
    							num += Integer.valueOf(cartTable.nums);
    						}
    					}
    				}
    		        
    		        ShoppingCartController.getInstance().setCount(num);
    		        
    		        // Sent only after the count is stored, so a handler reacting to it sees the
    		        // updated total.
    		        mHandler.sendEmptyMessage(MSG_SHOPPING_CART_IS_RESTORED);
    			}
    		});
    		
    	} else {
    		mIsAppReady = true;
		}
        
        //公共配置
        PublicSettingsRequest publicSettingsRequest = PublicSettingsRequest.getInstance();
        apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
			
			@Override
			public void callback(JSONObject jo) {
				
				PublicSettingsResponse response = PublicSettingsResponse.getInstance();
				// Fills the shared instance in place, so code that later calls getInstance reads
				// these settings.
				response.fromJson(jo);
			}
		});
    }
    
    /**
     * 初始化接口
     */
    private void initApiClient(){
    	apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {
			
			@Override
			public String getToken() {
				// Read on each request, so a token set after the client is built is still used.
				return SESSION.getInstance().token;
			}
			
			@Override
			public String getApiUrl() {
				return "https://api.shop.example/api";
			}
			
			@Override
			public void beforeAjaxPost(JSONObject params, String apiPath, boolean isSimple) {}
			
			@Override
			public void afterAjaxPost(JSONObject result, String apiPath, boolean isSimple) {
				try{
					// A null result is treated as a network failure and only a toast is shown.
					if(result == null){
						toast("网络错误，请检查网络设置");
						return;
					}
					
					int status = result.getInt("status");
					// Status 0 shows the server's result text; other status values pass without a
					// message.
					if(status == 0){
						toast(result.getString("result"));
						return;
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		});
    }

	protected void toast(String text) {
		ToastView toast = new ToastView(this, text);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		// Requests are told apart by the end of their URL only.
		if (url.endsWith("/user/get")) {
			mHandler.sendEmptyMessage(MSG_USER_IS_RESTORED);
		} else if (url.endsWith("/cart/lists")) {
			mHandler.sendEmptyMessage(MSG_SHOPPING_CART_IS_RESTORED);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserController.getInstance().removeResponseListener(this);
		// Drops pending messages and the delayed navigation runnable so the main screen is not
		// opened after this activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
	}

	private void skipActivity(int delaySeconds) {
		// Posted on mHandler so onDestroy can cancel it before it runs.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(StartActivity.this, BTCMainActivity.class);
				startActivity(i);
				finish();
			}
		}, delaySeconds * 1000);
	}
	

}
