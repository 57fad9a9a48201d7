/*
 * Screen for adding a new shipping address or editing a saved one. newInstance writes static
 * PopActivity state (navigation flag, title, top-right text, listener) and stores the ADDRESS in
 * the arguments; onCreate reads it back, and onCreateView pre-fills the form for a saved address.
 * Text watchers call onTextChanged, which sets mIsValid and toggles the submit button. The region
 * picker writes mProvince, mCity and mCounty. Both onTopRightClick and onSetDefault build an
 * ADDRESS with getAddress, then send an add request when mAddress is null and an update request
 * otherwise, finishing the activity on success.
 */
package com.welnora.app.fragment.address;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.btc.protocol.ADDRESS;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.User_addressAddRequest;
import com.welnora.request.User_addressUpdateRequest;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.utils.Validate;
import com.welnora.tframework.view.ToastView;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.AddressData;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.welnora.tframework.view.iosdialog.widget.MyAlertDialog;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * 编辑地址、添加地址页面
 *
 */
public class AddressEditFragment extends BaseShikuFragment implements PopActivity.PopActivityListener {
    // the fragment initialization parameters
    private static final String ARG_ADDRESS = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 用于编辑的地址
     */
    private ADDRESS mAddress;

    /**
     * Package-private because the generated ViewInjector assigns these fields directly. They are
     * null before inject and after reset.
     */
    EditText et_username;
    EditText et_tele;
    EditText et_zipcode;
    EditText et_address;
    TextView tv_area;
    TextView tv_submit;

    private boolean hadIntercept;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    /**
     * Current region selection. The wheel listeners overwrite it while the user scrolls, and
     * getAddress reads it. It is null until a region is picked or a saved address is loaded.
     */
    String mProvince;
    String mCity;
    String mCounty;
    /**
     * True only when name, phone and detail address are all non-empty. onSetDefault does nothing
     * while it is false.
     */
    boolean mIsValid = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddressEditFragment.
     */
    public static AddressEditFragment newInstance(ADDRESS param1, String param2) {
        // These are static fields, so the most recent newInstance call decides the title and
        // top-right text. It also registers this fragment as PopActivity's listener.
        PopActivity.gShowNavigationBar = true;
        // Example: an address with id 5 gets the edit title; a null address or one with id 0 gets
        // the add title.
        titleResId = (null != param1 && param1.id > 0) ? R.string.title_fragment_address_edit : R.string.title_fragment_address_edit_add;
        // Any non-null address, even one with id 0, gets the save text. A null address gets an
        // empty string.
        topRightText = null!=param1 ? "保存" : "";

        AddressEditFragment fragment = new AddressEditFragment();
        Bundle args = new Bundle();
        // A null address is stored as null, so onCreate leaves mAddress null and the screen runs
        // in add mode.
        args.putParcelable(ARG_ADDRESS, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        PopActivity.gPopActivityListener = fragment;

        return fragment;
    }

    public AddressEditFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAddress = getArguments().getParcelable(ARG_ADDRESS);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_addressedit, container, false);
        // Must come before the setText calls below, because the view fields are null until inject
        // assigns them.
        ButterKnife.inject(this, view);

        // Only an address with id > 0 pre-fills the form. An address with id 0 shows empty fields
        // but still takes the non-null branches elsewhere.
        if(null!=mAddress && mAddress.id > 0){
            mProvince = mAddress.province;
            mCity = mAddress.city;
            mCounty = mAddress.district;

            et_username.setText(mAddress.name);
            et_tele.setText(mAddress.tel);
            et_zipcode.setText(mAddress.zipcode);
            tv_area.setText(String.format("%s  %s  %s", mProvince, mCity, mCounty));
            et_address.setText(mAddress.address);
        }
        // This runs after the setText calls, which fire the text watchers and may enable the
        // button. For a default address it is then disabled and greyed. The next text change with
        // all three required fields filled enables it again.
        if (null != mAddress) {
            if(mAddress.is_default){
                tv_submit.setEnabled(false);
                tv_submit.setBackgroundResource(R.drawable.tf_layoutwithstorkeroundgrayfill);
                tv_submit.setTextColor(getResources().getColor(R.color.bg_Main_split));
            }
        }else{
            // In add mode the button keeps its enabled state and gets the save label.
            tv_submit.setText("保存");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field through the ViewInjector's reset.
        ButterKnife.reset(this);
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null. onDetach sets it back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // Only responses whose URL ends with the update path are handled; others are ignored.
        if (url.endsWith("/user_address/update")) {
            ToastView.showMessage(getActivity(), "操作成功");
            getActivity().finish();
        }
    }

    @Override
    public void onTopRightClick() { // 编辑地址，提交服务器的处理
        // Checks run in a fixed order: name, zipcode, phone, region and detail address must be
        // non-empty, then phone and zipcode formats are checked. The first failure shows a toast
        // and returns before any request is sent.
        ADDRESS address = getAddress();
        if (Utils.isEmpty(address.name)) {
            ToastView.showMessage(getActivity(), "请输入收件人姓名！");
            return;
        }
        // Zipcode is required here, unlike in onSetDefault.
        if (Utils.isEmpty(address.zipcode)) {
            ToastView.showMessage(getActivity(), "请输入邮政编码！");
            return;
        }
        if (Utils.isEmpty(address.tel)) {
            ToastView.showMessage(getActivity(), "请输入手机号码！");
            return;
        }
        // The county check reads the country field, which getAddress fills from mCounty.
        if (Utils.isEmpty(address.province) || Utils.isEmpty(address.city) || Utils.isEmpty(address.country)) {
            ToastView.showMessage(getActivity(), "请选择省市区！");
            return;
        }
        if (Utils.isEmpty(address.address)) {
            ToastView.showMessage(getActivity(), "请输入详细地址！");
            return;
        }

        if (!Validate.IsTelephone(address.tel)) {
            ToastView.showMessage(getContext(), "电话号码格式不正确");
            return;
        }

        if (!Validate.IsPostalcode(address.zipcode)) {
            ToastView.showMessage(getContext(), "邮政编号格式不正确");
            return;
        }

        // mAddress null means add mode. Any passed address, including one with id 0, goes to the
        // update request.
        if (null == mAddress) {
            User_addressAddRequest req = new User_addressAddRequest();
            req.name = address.name;
            req.zipcode = address.zipcode;
            req.tele = address.tel;
            req.province = address.province;
            req.city = address.city;
            req.area = address.country;
            req.address = address.address;

            apiClient.doUser_addressAdd(req, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject result) {
                    ToastView.showMessage(getActivity(), "操作成功");
                    getActivity().finish();
                }
            });
        }else{
            User_addressUpdateRequest req = new User_addressUpdateRequest();
            req.name = address.name;
            req.zipcode = address.zipcode;
            req.tele = address.tel;
            req.province = address.province;
            req.city = address.city;
            req.area = address.country;
            req.address = address.address;
            // The id is sent as a string; an address with id 12 sends "12".
            req.id = "" + address.id;

            apiClient.doUser_addressUpdate(req, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject result) {
                    ToastView.showMessage(getActivity(), "操作成功");
                    getActivity().finish();
                }
            });
        }
    }

    public void onSetDefault() {
        // Runs only when name, phone and detail address are filled. No region check is made here,
        // so province, city and area may be null.
        if(mIsValid){
            if(null == mAddress){
                ADDRESS address = getAddress();

                User_addressAddRequest req = new User_addressAddRequest();
                req.name = address.name;
                // The phone format check fails closed: a bad phone number shows a toast and
                // returns before the request is sent.
                if (!Validate.IsTelephone(address.tel)) {
                    ToastView.showMessage(getContext(), "电话号码格式不正确");
                    return;
                }
                // 邮政编码可不填，填了才校验
                if(!TextUtils.isEmpty(address.zipcode)) {
                    if (!Validate.IsPostalcode(address.zipcode)) {
                        ToastView.showMessage(getContext(), "邮政编号格式不正确");
                        return;
                    }
                }
                req.zipcode = address.zipcode;
                req.tele = address.tel;
                req.province = address.province;
                req.city = address.city;
                req.area = address.country;
                req.address = address.address;

                apiClient.doUser_addressAdd(req, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject result) {
                        ToastView.showMessage(getActivity(), "操作成功");
                        getActivity().finish();
                    }
                });
            }else {
                ADDRESS address = getAddress();

                User_addressUpdateRequest req = new User_addressUpdateRequest();
                req.name = address.name;
                if (!Validate.IsTelephone(address.tel)) {
                    ToastView.showMessage(getContext(), "电话号码格式不正确");
                    return;
                }
                if(!TextUtils.isEmpty(address.zipcode)) {
                    if (!Validate.IsPostalcode(address.zipcode)) {
                        ToastView.showMessage(getContext(), "邮政编号格式不正确");
                        return;
                    }
                }
                req.zipcode = address.zipcode;
                req.tele = address.tel;
                req.province = address.province;
                req.city = address.city;
                req.area = address.country;
                req.address = address.address;
                // Only the update request sets is_default; the add request above leaves it unset.
                req.is_default = "1";
                req.id = "" + address.id;

                apiClient.doUser_addressUpdate(req, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject result) {
                        ToastView.showMessage(getActivity(), "操作成功");
                        getActivity().finish();
                    }
                });
            }
        }
    }

    /**
     * EditText输入框输入时的监听事件
     *
     * @param s
     */
    public void onTextChanged(CharSequence s) {
        // textview有输入值，就改按钮的背景
        mIsValid = et_username.length() > 0 && et_tele.length() > 0 && et_address.length()>0;
        // The isEnabled checks mean background and colour change only when the state flips.
        // Example: name "A", an empty phone and address "x" make mIsValid false, so an enabled
        // button is disabled and greyed. The argument s is never used: validity comes from the
        // three fields' current lengths.
        if(!mIsValid){
            if(tv_submit.isEnabled()) {
                tv_submit.setEnabled(false);
                tv_submit.setBackgroundResource(R.drawable.tf_layoutwithstorkeroundgrayfill);
                tv_submit.setTextColor(getResources().getColor(R.color.bg_Main_split));
            }
        }else{
            if(!tv_submit.isEnabled()) {
                tv_submit.setEnabled(true);
                tv_submit.setBackgroundResource(R.drawable.tf_layoutwithstorkemainroundfill);
                tv_submit.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 根据用户视图输入结果，获取地址实体
     *
     * @return
     */
    private ADDRESS getAddress() {
        // Builds a fresh snapshot on each call. The id is 0 when adding, the region comes from the
        // mutable fields and may be null, and is_default is copied from mAddress or false.
        ADDRESS addressEdit = new ADDRESS();
        addressEdit.id = (null == mAddress) ? 0 : mAddress.id;
        addressEdit.name = et_username.getText().toString();
        addressEdit.tel = et_tele.getText().toString();
        addressEdit.zipcode = et_zipcode.getText().toString();
        addressEdit.province = mProvince;
        addressEdit.city = mCity;
        addressEdit.country = mCounty;
        addressEdit.address = et_address.getText().toString();
        addressEdit.is_default = null != mAddress ? mAddress.is_default : false;
        return addressEdit;
    }

    public void onSelectRegion() {
        // Copies are taken before the dialog is built, because the wheel listeners overwrite the
        // fields while the user scrolls.
        final String province = mProvince, city = mCity, county = mCounty;
        View selectRegionDialog = getSelectRegionDialog();
        new MyAlertDialog(getActivity()).builder().setTitle("选择地区").
                setView(selectRegionDialog).
                setNegativeButton("取消",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProvince = province;
                        mCity = city;
                        mCounty = county;
                    }
                }).
                setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wheel listeners have already written mProvince, mCity and mCounty
                        // while scrolling. Cancel puts back the region the picker opened with.
                        tv_area.setText(String.format("%s  %s  %s", mProvince, mCity, mCounty));
                    }
                }).show();
    }

    /**
     * Builds three linked wheels: province, city and county. The city and county wheels receive
     * adapters only inside the listeners, through updateCities and updatecCities.
     */
    private View getSelectRegionDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.wheelcity_cities_layout, null);
        final WheelView country = (WheelView) view
                .findViewById(R.id.wheelcity_country);
        country.setVisibleItems(3);
        // 设置字体颜色
        CountryAdapter adapter = new CountryAdapter(getActivity());
        adapter.setTextColor(getResources().getColor(R.color.bg_Main4));
        country.setViewAdapter(adapter);

        final String cities[][] = AddressData.CITIES;
        final String ccities[][][] = AddressData.COUNTIES;
        final WheelView city = (WheelView) view.findViewById(R.id.wheelcity_city);
        city.setVisibleItems(0);
        final WheelView ccity = (WheelView) view
                .findViewById(R.id.wheelcity_ccity);
        ccity.setVisibleItems(0);

        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // updateCities runs first, so the city index read below refers to the new
                // province's list; it resets that wheel to item 0.
                updateCities(city, cities, newValue);
                // Each listener re-reads all three wheels' current items, so the fields always
                // hold one consistent province, city and county triple.
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A city change rebuilds the county wheel for the current province and the new
                // city.
                updatecCities(ccity, ccities, country.getCurrentItem(), newValue);
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        ccity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        // Reopening the picker starts from the saved names when all three are known; otherwise the
        // wheels use fixed default indexes.
        if (mProvince!=null&&mCity!=null&& mCounty!=null) {
            int index_province = 11, index_city = 1, index_ccity = 1;
            // Example: a province name not found gives -1, so CITIES[-1] throws and is caught. The
            // city and county indexes keep their initial value 1, and the province falls back to
            // 11 below.
            try {
                index_province = Arrays.asList(AddressData.PROVINCES).indexOf(mProvince);
                index_city = Arrays.asList(AddressData.CITIES[index_province]).indexOf(mCity);
                index_ccity = Arrays.asList(AddressData.COUNTIES[index_province][index_city]).indexOf(mCounty);
            }catch (Exception e){
                e.printStackTrace();
            }

            // A miss (-1) falls back: province to 11, city to 1, county to 1.
            if (index_province < 0){
                index_province = 11;
            }
            country.setCurrentItem( index_province);
            if (index_city < 0){
                index_city = 1;
            }
            city.setCurrentItem(index_city );
            // A county not found in the list (-1) selects item 1.
            if (index_ccity >= 0){
                ccity.setCurrentItem(index_ccity );
            }else{
                ccity.setCurrentItem(1);
            }
        }else{
            // With no region known, the wheels start at province 11, city 1, county 1.
            country.setCurrentItem( 11);
            city.setCurrentItem( 1);
            ccity.setCurrentItem( 1);
        }

        return view;
    }

    /**
     * Updates the city wheel
     */
    private void updateCities(WheelView city, String cities[][], int index) {
        // Replaces the city wheel's adapter with the chosen province's list and selects its first
        // entry.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
                getActivity(), cities[index]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(
                R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    /**
     * Updates the ccity wheel
     */
    private void updatecCities(WheelView city, String ccities[][][], int i, int j) {
        // Indexes the county table by province i and city j. The parameter named city is the
        // county wheel passed from the city listener.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
                getActivity(), ccities[i][j]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(
                R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 省份适配器
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {
        // 省份名
        private String countries[] = AddressData.PROVINCES;

        /**
         * 构造器
         */
        protected CountryAdapter(Context context) {
            // The 0 passed to super is followed by setItemTextResource, which names the text view
            // inside each item layout that shows the province name.
            super(context, R.layout.wheelcity_country_layout, 0);
            setItemTextResource(R.id.wheelcity_country_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // The count and getItemText both read the same provinces array, so every valid index
            // has a label.
            return countries.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return countries[index];
        }

    }

    /**
     * Callback for passing interactions in this fragment on to a listener.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the URI passed to onButtonPressed.
         */
        public void onFragmentInteraction(Uri uri);
    }

}
