/*
 * Screen for editing the signed-in user's profile and avatar, shown inside PopActivity.
 * onCreateView binds the views and fills them from UserController's cached user. The top-right
 * save validates email and card id and sends a user update; on success it copies the returned
 * fields back into that cached user and closes the activity. Region is picked in a three-wheel
 * dialog whose listeners write mProvince, mCity and mCounty live. The avatar comes from the camera
 * or the gallery through a chain of activity results (capture or pick, then crop) that ends in a
 * Base64 JPEG upload. Static PopActivity fields carry the title, the top-right label and the
 * listener: newInstance and the constructor set them, and onDestroyView clears the listener and
 * the label.
 */
package com.welnora.app.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.request.UserAvatarRequest;
import com.welnora.request.UserUpdateRequest;
import com.welnora.response.UserUpdateResponse;
import com.welnora.table.UserTable;
import com.welnora.tframework.utils.IDUtils;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.PicturePicker.PicturePicker;
import com.welnora.tframework.view.SegmentButton;
import com.welnora.tframework.view.ToastView;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.AddressData;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.welnora.tframework.view.iosdialog.widget.MyAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;


public class UserEditInfoFragment extends BaseShikuFragment implements PopActivity.PopActivityListener, PicturePicker.OnPickListener, ApiClient.OnSuccessListener{

    /**
     * Request codes passed to startActivityForResult are 0 for gallery pick, 1 for camera capture,
     * 2 for gallery crop and 3 for camera crop. This constant is used only for the permission
     * request.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1001;

    ImageView mAvatar;

    EditText mUserName;

    TextView mUserMobile;

    EditText mUserRegion;

    SegmentButton mUserGender;

    ImageView mSignupWithQQ;

    ImageView mSignupWithWX;

    ImageView mSignupWithWB;

    //EmailAddressMessage
    EditText email;

    //BirthDayMessage
    EditText birthday;

    //Occupation
    EditText membership;

    //IDMessage
    EditText cardId;

    //Adress
    EditText address;

    //Profile
    EditText profile;

    /**
     * Region selection. These stay null until a region wheel listener assigns them, because initUI
     * does not set them from the user. onTopRightClick sends them as province, city and area.
     */
    String mProvince;
    String mCity;
    String mCounty;


    PicturePicker mPickturePicker;
    /**
     * Registers this instance in the static PopActivity.gPopActivityListener slot, which
     * onDestroyView sets back to null.
     */
    public UserEditInfoFragment(){
        PopActivity.gPopActivityListener = this;
    }

    /**
     * Sets the static navigation-bar flag and the title and top-right label resource ids before
     * constructing, so those values are already in place when the fragment exists. onDestroyView
     * resets topRightTextResId to 0.
     */
    public static UserEditInfoFragment newInstance() {

        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_user_edit_info;
        topRightTextResId = R.string.save;
        return new UserEditInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        myView = inflater.inflate(R.layout.layout_user_edit_info, container, false);
        // Injection must come before initUI, which writes into the bound fields.
        ButterKnife.inject(this, myView);
        initUI(UserController.getInstance().getUser());
        mPickturePicker = new PicturePicker(this, true);
        return myView;
    }

    private void initUI(UserTable user) {
        // With no cached user, every field keeps its layout default, and setDatePicker is skipped
        // too, so the birthday field gets no picker.
        if (user == null)
            return;

        UILUtil.getInstance().getImage(getActivity(), mAvatar, user.img);
        mUserName.setText(user.username);
        mUserMobile.setText(user.tele);
        // Region is shown tab-separated here, but double-space-separated after a pick in the
        // dialog.
        mUserRegion.setText(String.format("%s\t%s\t%s", user.province, user.city, user.area));
        // A sex of "1" selects segment 0 and any other value selects segment 1. onTopRightClick
        // maps back the other way, so position 0 saves "1".
        mUserGender.setPressedButton((user.sex.equals("1") ? 0 : 1));
        // Each bind flag of "1" shows the coloured icon; any other value shows the gray one.
        mSignupWithQQ.setImageResource(user.is_qq_bind.equals("1") ? R.drawable.ic_qq : R.drawable.ic_qq_gray);
        mSignupWithWX.setImageResource(user.is_weixin_bind.equals("1") ? R.drawable.ic_weixin : R.drawable.ic_weixin_gray);
        mSignupWithWB.setImageResource(user.is_weibo_bind.equals("1") ? R.drawable.ic_weibo : R.drawable.ic_weibo_gray);
        birthday.setText(user.birthday);
        email.setText(user.email);
        setDatePicker();
        membership.setText(user.jobs);
        cardId.setText(user.cardid);
        address.setText(user.address);
        profile.setText(user.info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Clears the static listener registered by the constructor so PopActivity no longer
        // reaches this destroyed view.
        PopActivity.gPopActivityListener = null;
        topRightTextResId = 0;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // Only responses whose URL ends in /user/update are acted on. Success is read from
        // UserController's last stored status, not from jo.
        if (url.endsWith("/user/update")) {
            if (UserController.getInstance().getLastResponseStatus().getIsSuccess()) {
                getActivity().finish();
            } else {
                ToastView.showMessage(getActivity(), UserController.getInstance().getLastResponseStatus().getErrorMessage());
            }
        }
    }

    @Override
    public void onTopRightClick(){

        // Builds a fresh UserTable holding only the editable fields; img, tele and the bind flags
        // are left unset.
        UserUpdateRequest request = new UserUpdateRequest();
        request.user = new UserTable();
        request.user.username = mUserName.getText().toString();

        // Email is optional. An empty value is sent as an empty string, while a non-empty one must
        // pass Utils.isEmail, or the save stops with a toast and no request is sent.
        if(!TextUtils.isEmpty(email.getText().toString())){
            if (!Utils.isEmail(email.getText().toString())){
                Toast.makeText(getActivity(), "请输入有效电子邮箱！", Toast.LENGTH_SHORT).show();
                return;
            }else {
                request.user.email = email.getText().toString();
            }
        }else {
            request.user.email = email.getText().toString();
        }

        request.user.birthday = birthday.getText().toString();

        request.user.jobs = membership.getText().toString();

        // Card id follows the same rule, with IDUtils.validateIdCard18 as the check.
        if (!TextUtils.isEmpty(cardId.getText().toString())) {
            if(!IDUtils.validateIdCard18(cardId.getText().toString())) {
                Toast.makeText(getActivity(), "请输入有效身份证号码！", Toast.LENGTH_SHORT).show();
                return;
            }else {
                request.user.cardid = cardId.getText().toString();
            }
        }else {
            request.user.cardid = cardId.getText().toString();
        }

        // This is the inverse of initUI's mapping: segment 0 gives "1" and segment 1 gives "0".
        request.user.sex = mUserGender.getPosition() == 0 ? "1" : "0";

        request.user.province = mProvince;
        request.user.city = mCity;
        request.user.area = mCounty;

        request.user.address = address.getText().toString();

        request.user.info = profile.getText().toString();

        // Passing this makes callback below the receiver of the update result.
        apiClient.doUserUpdate(request, this);


    }
    @Override
    public void callback(JSONObject json) {
        // The response can arrive after the fragment is detached. Without an activity there is
        // nothing to finish, and getActivity().finish() would fail.
        if (getActivity() == null)
            return;

        UserUpdateResponse response = new UserUpdateResponse(json);
        // On status "1", the cached user object is patched field by field from response.data, so
        // later reads of UserController.getUser() see the new values; img and tele are not
        // touched.
        if (response.status.equals("1")) {
            UserController.getInstance().getUser().username = response.data.username;
            UserController.getInstance().getUser().email = response.data.email;
            UserController.getInstance().getUser().birthday = response.data.birthday;
            UserController.getInstance().getUser().jobs = response.data.jobs;
            UserController.getInstance().getUser().cardid = response.data.cardid;
            UserController.getInstance().getUser().sex = response.data.sex;
            UserController.getInstance().getUser().province = response.data.province;
            UserController.getInstance().getUser().city = response.data.city;
            UserController.getInstance().getUser().area = response.data.area;
            UserController.getInstance().getUser().address = response.data.address;
            UserController.getInstance().getUser().info = response.data.info;

            getActivity().finish();
        } else {
            // Any other status shows response.result and keeps the screen open for correction.
            ToastView.showMessage(getActivity(), response.result);
        }
    }


    public void changeAvatar() {
        showDialog();
    }



    /**
     * Encodes the picked bitmap as a quality-100 JPEG in Base64 and uploads it. The upload
     * callback ignores the reply, and mAvatar is not changed here, unlike on the crop result
     * paths.
     */
    @Override
    public void onPick(Bitmap bitmap) {
        // A null bitmap uploads nothing.
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            String imageBase64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            UserAvatarRequest request = new UserAvatarRequest();
            request.file = imageBase64;
            apiClient.doUserAvatar(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {

                }
            });
            out.reset();
        }
    }

    public void onSelectRegion(){
        // Snapshot of the current selection. The wheel listeners overwrite the fields as soon as
        // any wheel moves, so Cancel restores these values.
        final String province = mProvince, city = mCity, county = mCounty;
        View view = getSelectRegionDialog();
        new MyAlertDialog(getActivity()).builder().setTitle("选择地区").setView(view)
                .setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mProvince = province;
                        mCity = city;
                        mCounty = county;
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm only refreshes the text, since the fields already hold the wheel
                        // selection.
                        mUserRegion.setText(String.format("%s  %s  %s", mProvince, mCity, mCounty));
                    }
                }).show();
    }

    //地区弹出框
    private View getSelectRegionDialog() {
        // Builds three linked wheels. The province wheel lists AddressData.PROVINCES, and each
        // lower wheel gets a new adapter whenever the wheel above it changes.
        View countriesView = LayoutInflater.from(getActivity()).inflate(R.layout.wheelcity_cities_layout, null);

        // 国家省轮子视图


        final WheelView country = (WheelView) countriesView.findViewById(R.id.wheelcity_country);
        country.setVisibleItems(3);
        CountryAdapter countryAdapter = new CountryAdapter(getActivity());
        countryAdapter.setTextColor(getResources().getColor(R.color.bg_Main4));
        country.setViewAdapter(countryAdapter);

        //国家市轮子视图


        final String cities[][] = AddressData.CITIES;
        final String ccities[][][] = AddressData.COUNTIES;
        final WheelView city = (WheelView) countriesView.findViewById(R.id.wheelcity_city);
        // The city and county wheels start with no adapter; the province and city listeners supply
        // one.
        city.setVisibleItems(0);
        //国家县轮子视图


        final WheelView ccity = (WheelView) countriesView.findViewById(R.id.wheelcity_ccity);
        ccity.setVisibleItems(0);


        // 添加省变化监听器

        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Refills the city wheel for the new province, then re-reads all three indices so
                // the fields match what the wheels show. For province index p, city index c and
                // county index k, the fields become PROVINCES[p], CITIES[p][c] and
                // COUNTIES[p][c][k].
                updateCities(city, cities, newValue);
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });
        // 添加市变更监听器
        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Refills the county wheel for the current province and the new city.
                updatecCities(ccity, ccities, country.getCurrentItem(), newValue);
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });
        // 添加县变更监听器
        ccity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A county change only re-reads the indices, because no wheel below it needs
                // refilling.
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        // Default wheel positions, used when there is no prior selection or the selection cannot
        // be found.
        int pCurrent = 11;
        int cCurrent = 1;
        int ccCurrent = 1;
        // With a prior selection, each name is looked up in turn. If the province is missing,
        // indexOf gives -1, CITIES[-1] throws, and the catch logs it while cCurrent and ccCurrent
        // stay 1, so the wheels land on 11, 1, 1.
        if (mProvince != null && mCity != null && mCounty != null) {
            try {
                pCurrent = Arrays.asList(AddressData.PROVINCES).indexOf(mProvince);
                cCurrent = Arrays.asList(AddressData.CITIES[pCurrent]).indexOf(mCity);
                ccCurrent = Arrays.asList(AddressData.COUNTIES[pCurrent][cCurrent]).indexOf(mCounty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A -1 (not found) falls back to the defaults.
        // The wheels are set top-down because the province and city listeners reset the wheel
        // below them to item 0 whenever they fire.
        country.setCurrentItem(pCurrent >= 0 ? pCurrent : 11);
        city.setCurrentItem(cCurrent >= 0 ? cCurrent : 1);
        ccity.setCurrentItem(ccCurrent >= 0 ? ccCurrent : 1);
        return countriesView;
    }

    /**
     * Province adapter. Items are inflated from wheelcity_country_layout, with the name written
     * into wheelcity_country_name.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {
        private String countries[] = AddressData.PROVINCES;


        /**
         * 构造函数
         */
        protected CountryAdapter(Context context) {
            super(context, R.layout.wheelcity_country_layout, 0);
            setItemTextResource(R.id.wheelcity_country_name);
        }

        /**
         * Only delegates to the base adapter.
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return countries.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return countries[index];
        }
    }
    /**
     * Replaces the city wheel's adapter with the cities of the province at index.
     */
    private void updateCities(WheelView city, String cities[][], int index) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), cities[index]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        // Selecting 0 keeps the index valid for the new, possibly shorter, list.
        city.setCurrentItem(0);
    }

    /**
     * Same as updateCities, but for the county wheel, using the counties of province pIndex and
     * city cIndex.
     */
    private void updatecCities(WheelView ccity, String ccities[][][], int pIndex, int cIndex) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getActivity(), ccities[pIndex][cIndex]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        ccity.setViewAdapter(adapter);
        ccity.setCurrentItem(0);
    }
    /**
     * Both focus and click open a date picker. The picker therefore appears on the tap that first
     * focuses the field and on later taps while it keeps focus.
     */
    void setDatePicker(){
        birthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // The picker starts on today's date, not on the birthday already shown.
                    Calendar calendar = Calendar.getInstance();

//setCalendar
                    final DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1, and there is no zero
                            // padding, so month index 2 and day 5 write year-3-5.
                            birthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }

                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePicker.show();


                }
            }
        });
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Calendar calendar = Calendar.getInstance();

//setCalendar
                final DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        birthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }
        });

    }
    //拍照裁剪
    Uri cropImgUri;//裁剪图片的uri变量
    /**
     * Holds the last bitmap returned inline by the gallery crop.
     */
    Bitmap bitmap;
    String base64EncodingImage;
    /**
     * Chooser dialog created by showDialog. The crop result handlers call dismiss on it again
     * after uploading.
     */
    Dialog dialog;
    /**
     * Folder on external storage that holds both the capture and the crop file.
     */
    public static final String strDir = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "tianmaxi";
    /**
     * Computed once when the class loads, so every capture in the process reuses one file name;
     * onActivityResult relies on this to rebuild the path.
     */
    private static final String IMAGE_FILE_NAME = System.currentTimeMillis() + "avatarImage.jpg";

    /**
     * Bottom sheet with three buttons (cancel, camera and gallery), each of which dismisses the
     * dialog first.
     */
    private void showDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.cameorsdcadialog);
        dialog.show();
        // The layout params are changed after show so the window spans the screen width and sits
        // at the bottom.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = getResources().getDisplayMetrics().widthPixels;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(wl);
        Button quxiao = (Button) dialog.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button camera = (Button) dialog.findViewById(R.id.came);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                camera(v);
            }

        });
        Button sdCard = (Button) dialog.findViewById(R.id.sdca);
        sdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gallery(v);
            }
        });

    }

    public void camera(View view) {
        getPerms();
    }
    /**
     * Returns true only when every listed permission is granted, stopping at the first one that is
     * not. An empty list counts as granted.
     */
    protected boolean hasPermission(@NonNull String... permissions){
        for(String permission : permissions){
            if(ContextCompat.checkSelfPermission(getActivity(), permission)!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }
    public void getPerms()
    {
        // Runtime permissions apply from API 23; below that, the capture starts at once.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {

            String[] params = {
                    Manifest.permission.INTERNET,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_SETTINGS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_APN_SETTINGS,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
            // If any permission is missing, the request is sent and the capture resumes in
            // onRequestPermissionsResult.
            if (!hasPermission(params)){
                requestPermissions(params,
                        TAKE_PHOTO_REQUEST_CODE);
            }else{
                File strDirectory = new File(strDir);
                // The folder is created before capture so the camera app can write into strDir.
                if (!strDirectory.exists())
                    strDirectory.mkdirs();
                File out = new File(strDir, IMAGE_FILE_NAME);
                startActionCapture(getActivity(), out,
                        1);
            }
        }
        else
        {
            File strDirectory = new File(strDir);
            if (!strDirectory.exists())
                strDirectory.mkdirs();
            File out = new File(strDir, IMAGE_FILE_NAME);
            startActionCapture(getActivity(), out,
                    1);
        }
    }
    /**
     * Launches the camera with its output set to out, using outputMode as the request code, which
     * is 1 at every call here.
     */
    public void startActionCapture(Activity activity, File out, int outputMode) {
        // A detached fragment has no activity, so nothing starts.
        if (activity == null)
            return;
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri;
        // From API 24, a file URI handed to another app fails, so a FileProvider content URI with
        // a read grant is used instead.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity,
                    "cn.com.itina.apk.fileprovider", out);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, outputMode);
    }



    /**
     * Request code 0 routes the picked image to startPhotoZoom.
     */
    public void gallery(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Branches are chosen by requestCode. For a capture, whether the output file exists
        // decides if cropping starts.
        if(requestCode==1)
        {   File out = new File(strDir + File.separator + IMAGE_FILE_NAME);
            if (out.exists())
            {
                //调用系统的裁剪功能options1
                startPhotoZoom2(Build.VERSION.SDK_INT >= 24
                        ? FileProvider.getUriForFile(getActivity(), "cn.com.itina.apk.fileprovider", out)
                        : Uri.fromFile(out));
            }
        }
        else if (requestCode == 0) {

            try {
                // A cancelled pick can deliver null data. The resulting NullPointerException is
                // caught and logged, and nothing else happens.
                Uri uri = data.getData();
                startPhotoZoom(uri);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        //处理结果options1
        else if (requestCode == 2) {//做完裁剪后回来的requestCode==2

            // The gallery crop returns the bitmap inline in the extras.
            if (data != null) {
                setPicToView(data);
            }
            //处理结果options2
        }else if (requestCode == 3) {
            // The camera crop writes to cropImgUri, so the image is read back from there rather
            // than from data.
            if (data != null) {
                try {
                    InputStream in = getActivity().getContentResolver().openInputStream(cropImgUri);
                    Bitmap b;
                    try {
                        b = BitmapFactory.decodeStream(in);
                    } finally {
                        // Closing in finally releases the stream even if decoding throws.
                        in.close();
                    }
                    mAvatar.setImageBitmap(b);
                    base64EncodingImage = bitmapToBase64(b);
                    UserAvatarRequest request = new UserAvatarRequest();
                    request.file = base64EncodingImage;
                    apiClient.doUserAvatar(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject json) {

                        }
                    });
                    dialog.dismiss();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult (int requestCode,  String[] permissions,  int[] grantResults){
        // Only CAMERA is checked again. If it is granted, the capture proceeds as in getPerms;
        // otherwise a toast asks for the permission.
        if (requestCode == TAKE_PHOTO_REQUEST_CODE && hasPermission(Manifest.permission.CAMERA)) {


            File strDirectory = new File(strDir);
            if (!strDirectory.exists())
                strDirectory.mkdirs();
            File out = new File(strDir, IMAGE_FILE_NAME);
            startActionCapture(getActivity(), out,
                    1);

        }
        else if (requestCode == TAKE_PHOTO_REQUEST_CODE)
            ToastView.showMessage(getContext(),"请允许打开摄像头权限或到设置中打开摄像头权限");


    }

        /**
         * Gallery crop with a 1:1 aspect and 300x300 output, returned inline as the data extra
         * under request code 2.
         */
        public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
        }
    //拍照调用裁剪功能大图适配
    public void startPhotoZoom2(Uri uri) {

            // Deleting and recreating gives the crop activity an empty crop_image.jpg. strDir
            // already exists from the capture step.
            File strDirectory = new File(strDir);
            File cropImgPath = new File(strDirectory, "crop_image.jpg");
            try{
                if(cropImgPath.exists()){
                    cropImgPath.delete(); //删除图片
                }
                cropImgPath.createNewFile();
            }catch(IOException e){
                e.printStackTrace();
            }
            // Stored in the field because the request 3 handler reads the crop back from it.
            cropImgUri = Uri.fromFile(cropImgPath);//获取图片uri

        //下面这个intent是执行剪裁，调用安卓自带的剪裁功能
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 开启裁剪：打开的Intent所显示的View可裁剪
            intent.putExtra("crop", "true");
            // 裁剪宽高比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // 裁剪输出大小
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            /**
             * return-data
             * 这个属性决定我们在 onActivityResult 中接收到的是什么数据，
             * true data 中将直接返回 bitmap 数据，false 则返回图片的 uri
             */
            // 当 return-data 为 false 的时候需要设置这句


            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
            // 输出格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("return-data", false);
            // 不启用人脸识别
            intent.putExtra("noFaceDetection", true);
        // Request code 3 routes the result to the branch that reads cropImgUri.
        startActivityForResult(intent, 3);

    }


    /**
     * Reads the inline "data" bitmap, shows it and uploads it as Base64; without extras nothing
     * happens.
     */
    private void setPicToView(Intent picdata) {


        //获取裁剪过的图片options1
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            bitmap = bundle.getParcelable("data");
            //设置到ImageView控件上options1,本例裁剪后的图片放在ImageView上
            mAvatar.setImageBitmap(bitmap);
            base64EncodingImage = bitmapToBase64(bitmap);
            UserAvatarRequest request = new UserAvatarRequest();
            request.file = base64EncodingImage;
            apiClient.doUserAvatar(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {

                }
            });

            dialog.dismiss();

        }
    }
    /**
     * 将bitmap转换成base64字符串
     *
     * @param bitmap
     * @return base64 字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Returns null for a null bitmap or when an IOException occurs; otherwise returns the
        // Base64 text of a quality-100 JPEG.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press; what that means is decided by the caller.
        return false;
    }
}
