/*
 * Builds the home screen: a header with search, messages and a city label above a tab strip that
 * drives a pager of category pages. onCreateView inflates the layout, binds the header and pager
 * views through ButterKnife, then initView prepares the paging request state and fetches the
 * category list. A successful response (status 1) becomes the tab list, with a fixed first tab
 * prepended, and only then are the header click listeners attached. City selection goes out to
 * CityListActivity and comes back through onActivityResult. onDestroy releases the bound views.
 */
package com.welnora.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welnora.ApiClient;
import com.welnora.app.activity.CityListActivity;
import com.welnora.app.adapter.home.HomeRecyclerViewAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.message.MessageNewFragment;
import com.welnora.app.fragment.search.SearchFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.app.view.OnOffViewPager;
import com.welnora.app.view.ViewPagerAdapterBj;
import com.welnora.btc.BtcApp;
import com.welnora.btc.model.MapDatas;
import com.welnora.request.IndexGetRequest;
import com.welnora.response.HotRepBean;
import com.welnora.table.ArticleTable;
import com.welnora.table.ItemTable;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HomeNewFragment extends BaseShikuFragment implements View.OnClickListener {
    /**
     * The six view fields are package-private so HomeNewFragment$$ViewInjector can assign them
     * directly.
     */
    ImageView home_iv_search;
    ImageView home_iv_msg;
    EditText home_et_search;
    TextView home_tv_city;
    TabLayout mAxBjDetailTabLayout;
    OnOffViewPager mAxBjDetailViewpager;

    private static final int SHOW_LOCATION = 0;
    /**
     * REQUEST_ACODE is used to start the city picker, and RESULT_ACODE is the result code that
     * reply must carry. Both must match in onActivityResult for the city to change.
     */
    private static final int REQUEST_ACODE = 1; //返回
    private static final int RESULT_ACODE = 8; //返回

    public AMapLocationClient mLocationClient = null;

    public AMapLocationListener myListener = new MyLocationListener();


    View headView;

    HomeRecyclerViewAdapter homeLikeAdapter;
    IndexGetRequest indexGetRequest;
    private ArrayList<ArticleTable> article_list;
    private String latest_time;
    SimpleDateFormat df;
    float scrollYCount;
    int scrollHeight = 100;
    private boolean isItemClickFlag = false;
    /**
     * Paging state for the index request: mpage is reset to 1 in initView, and mperPage is copied
     * into the request's perPage.
     */
    private int mpage = 1;
    private int mperPage = 20;

    private List<String> list;

    /**
     * Attaches an empty arguments bundle; nothing is read back from it in this class.
     */
    public static HomeNewFragment newInstance() {
        HomeNewFragment fragment = new HomeNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in myView, a field that is not declared in this class.
        myView = inflater.inflate(R.layout.layout_home_h, container, false);
        // Binding must happen before initView, because the fetch callback it starts writes to the
        // bound pager and tab layout.
        ButterKnife.inject(this, myView);
        initView();
        return myView;
    }

    private ViewPagerAdapterBj adapter;
    private List<HotRepBean.DataBean> hotList;

    private void initView() {
        hotList = new ArrayList<>();

        // 用来记录上一次刷新的时间；
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the pattern above, so the timestamp has second precision and 24-hour time. It is
        // stored as the last refresh time in the request.
        latest_time = df.format(System.currentTimeMillis());
        indexGetRequest = new IndexGetRequest();
        indexGetRequest.last_message_time = latest_time;
        indexGetRequest.perPage = mperPage;
        mpage  = 1;
        id = "";
        Log.e("wwwwwww", indexGetRequest.toString());
        getTitleUrlData();
    }


    private void getTitleUrlData() {
        // The callback receives the parsed JSON response and converts it to HotRepBean through its
        // string form.
        apiClient.dohotGet("", new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                try {
                    Log.e("xxxxxx", object.toString());
                    Gson gson = new Gson();
                    HotRepBean hotRepBean = gson.fromJson(object.toString(), HotRepBean.class);

                    // Any status other than 1 leaves the pager and tabs exactly as they were, with
                    // no listeners attached on a first load.
                    if (hotRepBean.getStatus() == 1) {
                        // Clearing first keeps a repeated callback from duplicating tabs.
                        hotList.clear();
                        // The synthetic "首页" tab has an empty id, matching the initial value of
                        // the id field. It always sits at index 0.
                        HotRepBean.DataBean dataBean1 = new HotRepBean.DataBean();
                        dataBean1.setTitle("首页");
                        dataBean1.setId("");
                        hotList.add(dataBean1);
                        // Server categories follow the home tab, so pager position n maps to
                        // hotList index n. For example, three categories give four pages, and page
                        // 3 is the third category.
                        hotList.addAll(hotRepBean.getData());

                        // getChildFragmentManager nests the page fragments inside this fragment,
                        // so their lifecycle follows it.
                        adapter = new ViewPagerAdapterBj(getActivity(), getChildFragmentManager(), hotList);
                        mAxBjDetailViewpager.setAdapter(adapter);
                        // Creates one tab per adapter page and keeps tab selection and swipe
                        // position in sync.
                        mAxBjDetailTabLayout.setupWithViewPager(mAxBjDetailViewpager);
                        // Setting the limit to the page count keeps every created page alive. With
                        // four pages the limit is 4, so swiping never destroys a page.
                        mAxBjDetailViewpager.setOffscreenPageLimit(hotList.size());
                        mAxBjDetailTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        mAxBjDetailViewpager.setCurrentItem(0);
                        // Header listeners are wired only here, so until a status-1 response
                        // arrives, taps on the search, message and city views do nothing.
                        initListener();
                    }
                } catch (Exception e) {
                    // Parse errors and null data are printed and swallowed, leaving the views
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    ArrayList<ItemTable> mlist;
    private int totalCount = 1;
    private String city;
    private String cityId;
    private String id = "";

    private void initListener() {
        home_tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCity();
            }
        });
        home_iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message icon opens the message screen directly, without the login check that
                // showMyMessages applies to the top-right view.
                MessageNewFragment fragment = MessageNewFragment.newInstance("", "");
                startActivityWithFragment(fragment);
            }
        });
        home_iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment fragment = new SearchFragment();
                startActivityWithFragment(fragment);
            }
        });
        // The search text box behaves as a button: tapping it opens SearchFragment instead of
        // taking input here.
        home_et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment fragment = new SearchFragment();
                startActivityWithFragment(fragment);
            }
        });
        mAxBjDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the tab's page instead of animating through the
                // pages in between.
                mAxBjDetailViewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // ButterKnife.reset runs the injector's reset, nulling the six bound view fields.
        ButterKnife.reset(this);
        headView = null;
        homeLikeAdapter = null;
        article_list = null;
    }


    /**
     * Wired to the optional top-right view. It sends users who are not logged in to the login
     * screen instead of their messages.
     */
    public void showMyMessages() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(MessageNewFragment.newInstance("", ""));
        } else {
            startActivityWithFragment(UserLoginFragment.newInstance(null));
        }
    }

    class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (BtcApp.getInstance().lat == 0) {
                BtcApp.getInstance().lat = location.getLatitude();
                BtcApp.getInstance().lng = location.getLongitude();
                city = location.getCity();
            } else {
                BtcApp.getInstance().lat = location.getLatitude();
                BtcApp.getInstance().lng = location.getLongitude();
            }

        }

    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_LOCATION:
                    //查看查询的结果
                    list = (List<String>) msg.obj;
                    city = list.get(0);
                    break;

            }
        }

    };


    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(5000);

        option.setOnceLocation(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        //注册定位监听接口
        mLocationClient.setLocationListener(myListener);
        //启动定位
        mLocationClient.startLocation();

    }


    /**
     * Opens the city list and waits for its result under REQUEST_ACODE.
     */
    void pickCity() {
        Intent it = new Intent(getActivity(), CityListActivity.class);
        startActivityForResult(it, REQUEST_ACODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel (0), leaves the city label unchanged.
        if (requestCode == REQUEST_ACODE && resultCode == RESULT_ACODE) {
            // Expects the reply intent to be non-null whenever both codes match.
            city = data.getStringExtra("cityName");
            cityId = data.getStringExtra("cityId");
            // Only the label is updated here; city and cityId are stored for later use in the
            // fragment.
            home_tv_city.setText(city);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reads the flag into a local copy and then clears the field, so a set flag is consumed by
        // the first onResume.
        boolean isItemClickFlag = this.isItemClickFlag;
        if (isItemClickFlag) {
            this.isItemClickFlag = false;

        }


    }

    private void showLocation(final String lat, final String lan) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    String url = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&output=json&location="
                            + lat + "," + lan
                            + "&coordtype=wgs84ll";
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpGet httpget = new HttpGet(url + "");
                    httpget.addHeader("Accept-Language", "zh-CN");

                    HttpResponse httpResp = httpClient.execute(httpget);
                    if (httpResp.getStatusLine().getStatusCode() == 200) {
                        String result = EntityUtils.toString(httpResp.getEntity());
                        // 解析json字符串
                        MapDatas mapDatas = gson.fromJson(result, MapDatas.class);
                        String city = mapDatas.getResult().getAddressComponent().getCity();
                        double lat = mapDatas.getResult().getLocation().getLat();
                        double lng = mapDatas.getResult().getLocation().getLng();
                        list = new ArrayList<String>();
                        list.add(city);
                        list.add(lat + "");
                        list.add(lng + "");

                        //把结果告诉主线程
                        Message message = new Message();
                        message.what = SHOW_LOCATION;
                        message.obj = list;
                        //发送消息
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private static final int FINE_LOCATION_REQUEST_CODE = 1;
    private static final int FINE_WRITE_SETTINGS_CODE = 2;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates to the superclass; no request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
