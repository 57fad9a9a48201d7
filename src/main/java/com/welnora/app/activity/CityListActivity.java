/*
 * Shows a paged grid of cities from the zone-list API, plus the device's located city, and returns
 * a choice to the caller once the server validates the name. onResume and pull-to-refresh both
 * reset the request to page 1 with 5 per page and clear cityModelList. Load-more asks for the next
 * page. Every page arrives in callback, which appends it to the shared list, sets haveNext for the
 * next load-more and refreshes the grid. The AMap location client fills mCurrentCity. Tapping that
 * text either restarts location or validates the shown name.
 */
package com.welnora.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.com.itina.apk.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welnora.ApiClient;
import com.welnora.app.adapter.city.CityAdapter;
import com.welnora.btc.ConstantData;
import com.welnora.btc.protocol.SESSION;
import com.welnora.data.PageParamsData;
import com.welnora.request.ZoneListsRequest;
import com.welnora.request.ZoneValidateRequest;
import com.welnora.response.ZoneListsResponse;
import com.welnora.response.ZoneValidateResponse;
import com.welnora.table.ZoneTable;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.view.ToastView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListActivity extends Activity implements ApiClient.OnSuccessListener {

    /**
     * Passed to setResult on both selection paths, together with the cityName and cityId extras,
     * so the caller matches on this value.
     */
    public static final int RESULT_CHOOSE_CITY_CODE = 8;

	@InjectView(R.id.tv_current_city_text_value)
	TextView mCurrentCity;
	@InjectView(R.id.top_menu_text_title)
	TextView mTitleText;
	@InjectView(R.id.gv_city)
	GridView mGridCity;
	@InjectView(R.id.rotate_header_grid_view_frame)
	PtrClassicFrameLayout mPtrFrame;
	@InjectView(R.id.fl_city_refresh)
	FrameLayout fl_refresh;

	CityAdapter mCityAdapter;
    /**
     * Accumulates every page received since the last refresh or resume. CityAdapter is built on
     * this list, and later pages are appended here and only notified.
     */
    public ArrayList<ZoneTable> cityModelList = new ArrayList<ZoneTable>();

	private ApiClient apiClient;
	private ZoneListsRequest zoneListsRequest;
	private ZoneValidateRequest zoneValidateRequest;

	/**
	 * Cleared by callback once the returned page equals totalPage, and read by onLoadMoreBegin.
	 */
	boolean haveNext = true;

    private AMapLocationClient mLocationClient ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_citylist);
		// Must run before any @InjectView field is used, because the lines below dereference
		// mPtrFrame, mTitleText and mGridCity.
		ButterKnife.inject(this);

		mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

				if (haveNext){
					// The page is kept as a string, so it is parsed and incremented: page "2"
					// becomes "3".
					int i = Integer.valueOf(zoneListsRequest.pageParams.page);
					zoneListsRequest.pageParams = new PageParamsData();
					zoneListsRequest.pageParams.page = String.valueOf(i+1);
					apiClient.doZoneLists(zoneListsRequest,CityListActivity.this);
				}else {
					// With no further page, the frame is completed at once so the footer does not
					// stay in its loading state.
					mPtrFrame.refreshComplete();
				}
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
				zoneListsRequest = new ZoneListsRequest();
				zoneListsRequest.pageParams = new PageParamsData();
				zoneListsRequest.pageParams.page = "1";
				zoneListsRequest.pageParams.perPage = "5";
				// The list is emptied before the request so that callback's addAll starts from
				// page 1 again.
				cityModelList.clear();
                apiClient.doZoneLists(zoneListsRequest, CityListActivity.this);
            }

			@Override
			public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
				// The scroll check for load-more is made against fl_refresh instead of the content
				// view the frame passes in.
				return super.checkCanDoLoadMore(frame, fl_refresh, footer);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return super.checkCanDoRefresh(frame, fl_refresh, header);
			}
		});

		// Pull resistance 1.7, refresh threshold 1.2 times the header height, and 1000 ms to
		// close. With pull-to-refresh off, refresh starts on release. The header stays visible
		// while loading.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(1000);
		mPtrFrame.setPullToRefresh(false);
		mPtrFrame.setKeepHeaderWhenRefresh(true);

		// An empty hook here that a subclass can override to adjust the frame.
		setupViews(mPtrFrame);

		mTitleText.setText("切换城市");

		initApiClient();

		initLocation();
		mGridCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


				zoneValidateRequest = new ZoneValidateRequest();
				// The name is taken at tap time, so the callback does not read the list again.
				final String cityName = cityModelList.get(position).name;
				zoneValidateRequest.name = cityName;
				apiClient.doZoneValidate(zoneValidateRequest,new ApiClient.OnSuccessListener() {
					@Override
					public void callback(JSONObject response) {
						ZoneValidateResponse zoneValidateResponse =  new ZoneValidateResponse(response);
						// A status of "0" means the name was rejected: the server's result text is
						// shown and the screen stays open.
						if (zoneValidateResponse.status.equals("0")){
							ToastView.showMessage(CityListActivity.this,zoneValidateResponse.result);
							return;
						}

						Intent intent = new Intent();
						intent.putExtra("cityName", cityName);
						intent.putExtra("cityId", zoneValidateResponse.data.zone.id);
						setResult(RESULT_CHOOSE_CITY_CODE, intent);
						// The grid path also saves the chosen id and name in SharedPrefsUtil
						// before finishing.
						SharedPrefsUtil.getInstance(CityListActivity.this).setCityId(zoneValidateResponse.data.zone.id);
						SharedPrefsUtil.getInstance(CityListActivity.this).setCityName(cityName);
						finish();
					}
				});
			}
		});

		mCurrentCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These two texts are the failure and retrying states set by the location listener
				// and by this handler. Any other text is treated as a city name to validate.
				if (mCurrentCity.getText().equals("定位失败") || mCurrentCity.getText().equals("重新定位中")) {
					mCurrentCity.setText("重新定位中");
					mLocationClient.startLocation();
				} else {

					// Unlike the grid tap, this path returns the result without writing the city
					// to SharedPrefsUtil.
					zoneValidateRequest = new ZoneValidateRequest();
					final String currentCityName = mCurrentCity.getText().toString();
					zoneValidateRequest.name = currentCityName;
					apiClient.doZoneValidate(zoneValidateRequest,new ApiClient.OnSuccessListener() {
						@Override
						public void callback(JSONObject response) {
							ZoneValidateResponse zoneValidateResponse =  new ZoneValidateResponse(response);
							if (zoneValidateResponse.status.equals("0")){
								ToastView.showMessage(CityListActivity.this,zoneValidateResponse.result);
								return;
							}
							Intent intent = new Intent();
							intent.putExtra("cityName", currentCityName);
							intent.putExtra("cityId", zoneValidateResponse.data.zone.id);
							setResult(RESULT_CHOOSE_CITY_CODE, intent);

							finish();
						}
					});
				}

			}
		});
	}

	protected void setupViews(PtrClassicFrameLayout mPtrFrame) {

	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After reset nulls the injected fields, callback sees mGridCity as null and ignores
		// responses that arrive late. Stopping the client ends the repeating location updates.
		ButterKnife.reset(this);
		mLocationClient.stopLocation();
	}

	@Override
	public void callback(JSONObject response) {
		if (mGridCity == null){
			return;
		}
		ZoneListsResponse zoneListsResponse = ZoneListsResponse.getInstance().fromJson(response);
		// Page numbers are compared as strings. Page "2" of "3" keeps haveNext true. Page "3" of
		// "3" clears it and completes the frame.
		if (!zoneListsResponse.data.pageInfo.totalPage.equals(zoneListsResponse.data.pageInfo.page)){
			haveNext = true;
		}else {
			haveNext = false;
			mPtrFrame.refreshComplete();
		}
		cityModelList.addAll(zoneListsResponse.data.list);

		// Page 1 follows a cleared list, so a new adapter is attached. Later pages only notify the
		// existing adapter.
		if ("1".equals(zoneListsResponse.data.pageInfo.page)){
			mCityAdapter = new CityAdapter(cityModelList, this);
			mGridCity.setAdapter(mCityAdapter);
			mPtrFrame.refreshComplete();

			int t = Integer.valueOf(zoneListsResponse.data.pageInfo.totalPage);
		}
		else {
			mCityAdapter.notifyDataSetChanged();
			mPtrFrame.refreshComplete();
		}
	}

    /**
     * Builds a high-accuracy client that reports every 5000 ms and keeps running (once-location is
     * off) until onDestroy stops it.
     */
    private void initLocation(){
        mLocationClient = new AMapLocationClient(CityListActivity.this);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔
        option.setInterval(5000);
        // 设置是否单次连续
        option.setOnceLocation(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                // An error code of 0 means success. A null location or any other code falls
                // through to the failure text.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                        // SEARCH_CITY receives the full city string, while the label shows it with
                        // its last character dropped.
                        ConstantData.SEARCH_CITY = amapLocation.getCity();
                        String currentCity = amapLocation.getCity();

						Log.e("onLocationChanged", "city: " + currentCity);
                        // The last character is cut off, so a four-character name shows its first
                        // three. An empty city string would make substring throw.
                        mCurrentCity.setText(currentCity.substring(0,currentCity.length() - 1));
                } else {
                    if (amapLocation != null) {
                        Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    }
                    mCurrentCity.setText("定位失败");
                }
            }
        });
        // Starts immediately. A tap on the failure text calls startLocation again.
        mLocationClient.startLocation();
    }

	/**
	 * The listener supplies the session token and the API base URL for each request. After each
	 * post, a null response produces a network-error toast.
	 */
	private void initApiClient() {
		apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {

			@Override
			public void afterAjaxPost(JSONObject response, String url,
									  boolean needEncrypt) {
				try {

					if (response == null) {
						toast("网络错误，请检查网络设置");
						return;
					}

					int status = response.getInt("status");

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public String getToken() {
				return SESSION.getInstance().token;
			}

			@Override
			public void beforeAjaxPost(JSONObject response, String url, boolean needEncrypt) {

			}

			@Override
			public String getApiUrl() {
				return "https://api.travel-app.example/api";
			}
		});
	}
	/**
	 * Centres a ToastView for messages such as the network-error notice.
	 */
	protected void toast(String message) {
		ToastView toast = new ToastView(this, message);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


	/**
	 * Also reached through the listener that the view injector sets on backbtn.
	 */
	@OnClick(R.id.backbtn)
	void back(){
		finish();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so returning to the screen drops any appended
		// pages and reloads page 1.
		zoneListsRequest = new ZoneListsRequest();
		zoneListsRequest.pageParams = new PageParamsData();
		zoneListsRequest.pageParams.page = "1";
		zoneListsRequest.pageParams.perPage = "5";
		cityModelList.clear();
		apiClient.doZoneLists(zoneListsRequest, CityListActivity.this);
	}
}
