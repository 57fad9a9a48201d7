/*
 * Shows the refund details for one order item. The product summary comes from the creation
 * arguments, while the refund status, reason, amount, time and evidence images come from a server
 * call made when the view is created. newInstance packs seven strings into the arguments and sets
 * shared title and navigation state, and onCreate unpacks those arguments into fields.
 * onCreateView binds the views, fills the product row and sends do_refundDetail while a progress
 * dialog is up. Its callback parses the reply with Gson into ReturnDetailRep, fills the refund
 * views, and lays the images out in a four-column grid whose taps open a full-screen preview.
 */
package com.welnora.app.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.adapter.order.ImageAdapter;
import com.welnora.app.adapter.order.OrderReturnAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.request.ApplyReturnResonRequest;
import com.welnora.response.ReturnDetailRep;
import com.welnora.table.Order_itemTable;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.view.MyProgressDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RefundDetailOrderFragment extends BaseShikuFragment{
    private static final String ARG_ORDER_ID = "arg_order_id";
    private static final String ARG_ORDER_IT = "arg_order_it";
    private static final String ARG_ORDER_img = "img";
    private static final String ARG_ORDER_title = "title";
    private static final String ARG_ORDER_arrt = "arrt";
    private static final String ARG_ORDER_nums = "nums";
    private static final String ARG_ORDER_PRICE = "price";
    /**
     * These views are assigned by the generated injector in onCreateView and set to null in
     * onDestroyView, so they can only be used while the view hierarchy exists.
     */
    RecyclerView refund_rv;
    LinearLayout ll;
    ImageView shop_car_item_image_ap;
    TextView shop_car_item_text_ap;
    TextView shop_car_item_guige_ap;
    TextView item_price_ap;
    TextView shop_car_item_amount_ap;
    TextView return_tv_status;
    TextView return_tv_reson;
    TextView return_tv_price;
    TextView return_tv_time;

    RecyclerView return_rv_img;

    private OrderReturnAdapter mOrderReturnAdapter;

    /**
     * These copies of the creation arguments are filled in onCreate. order_id and order_it go into
     * the request, and the other five fill the product row.
     */
    private String order_id;
    private String img;
    private String title;
    private String arrt;
    private String nums;
    private String mprice;
    private String order_it;
    private MyProgressDialog progress;
    public  ArrayList<Order_itemTable> list;
    /**
     * The navigation flag, title resource and top-right text set here are static and shared. They
     * therefore affect whichever screen reads them next, not only this instance.
     */
    public static RefundDetailOrderFragment newInstance(String order_id,String order_it, String img,String title,String arrt,String nums,String price) {
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_fragment_order_list_apply_return_detail;
        BackHandledFragment.topRightText = "";
        RefundDetailOrderFragment fragment = new RefundDetailOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID,order_id);
        args.putString(ARG_ORDER_IT,order_it);
        args.putString(ARG_ORDER_img, img);
        args.putString(ARG_ORDER_title, title);
        args.putString(ARG_ORDER_arrt, arrt);
        args.putString(ARG_ORDER_nums, nums);
        args.putString(ARG_ORDER_PRICE, price);
        fragment.setArguments(args);
        return fragment;
    }

    public RefundDetailOrderFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and the string concatenations in onCreateView
        // would then show "null", for example "xnull" for the amount.
        if (getArguments() != null) {
            order_id = getArguments().getString(ARG_ORDER_ID);
            order_it = getArguments().getString(ARG_ORDER_IT);
            img = getArguments().getString(ARG_ORDER_img);
            title = getArguments().getString(ARG_ORDER_title);
            arrt = getArguments().getString(ARG_ORDER_arrt);
            nums = getArguments().getString(ARG_ORDER_nums);
            mprice = getArguments().getString(ARG_ORDER_PRICE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_apply_refund_detail, container, false);

        ButterKnife.inject(this,myView);
        // The dialog is shown before the request goes out and is dismissed inside the callback,
        // both after parsing and in the exception handler.
        progress = new MyProgressDialog(getActivity(),"请稍后");
        progress.show();

        UILUtil.getInstance().getImage(getContext(),shop_car_item_image_ap,img);
        shop_car_item_text_ap.setText(title);
        // The label and symbol prefixes are added here, so the arguments should carry bare values.
        // For example, nums "2" shows as "x2" and price "19.90" shows as "￥19.90".
        shop_car_item_guige_ap.setText("规格："+arrt);
        shop_car_item_amount_ap.setText("x"+nums);
        item_price_ap.setText("￥"+mprice);
        ApplyReturnResonRequest request = new ApplyReturnResonRequest();
        request.order_id = order_id;
        request.order_it = order_it;
        // The request carries only the two order identifiers. Everything the server returns is
        // applied later, in the callback.
        apiClient.do_refundDetail(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                Log.e("qqq",object.toString());
            Gson mGson= new Gson();
                try {
                    // A malformed body, or a reply without a data object, throws inside this try.
                    // It then ends in the catch, which still dismisses the dialog.
                    ReturnDetailRep bean = mGson.fromJson(object.toString(),ReturnDetailRep.class);
                    if(bean!=null){
                        // Only status 1 fills the refund views. Any other status leaves them at
                        // their layout defaults.
                        if(bean.getStatus()==1){
                            //layout_apply_refund_detail.xml
                            return_tv_status.setText(bean.getData().getStatus());
                            return_tv_reson.setText("退款原因："+bean.getData().getType());
                            return_tv_price.setText("￥"+bean.getData().getRefund_price());
                            return_tv_time.setText(bean.getData().getCreated_at());
                            // The grid is set up only when the reply includes an imgs list. With
                            // an empty list the grid is attached but shows nothing.
                            if(bean.getData().getImgs()!=null){
                                final List<String>  imgslist = bean.getData().getImgs();
                                final ImageAdapter return_adapter = new ImageAdapter(getActivity(),imgslist);
                                GridLayoutManager layout = new GridLayoutManager(getActivity(),4);
                                return_rv_img.setLayoutManager(layout);
                                return_rv_img.setAdapter(return_adapter);
                                final FunctionConfig config = new FunctionConfig();
                                List<LocalMedia> mSelectList = new ArrayList<>();
                                mSelectList.clear();
                                // Each image URL becomes a LocalMedia with that path, in the same
                                // order the adapter uses. A tapped adapter position therefore
                                // points at the same picture in the preview list.
                                for (int i = 0; i < imgslist.size(); i++) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(imgslist.get(i));
                                    mSelectList.add(localMedia);

                                }
                                final List<LocalMedia>  localMediaList = mSelectList;
                                return_adapter.setOnListItemClickListener(new OnListItemClickListener() {
                                    @Override
                                    public void onItemClickListener(int position, View view) {
                                        // 预览图片
                                        Intent intent = new Intent();
                                        // The same list is passed as both the full list and the
                                        // selected list, and position opens the preview at the
                                        // tapped picture. The cast works because the list is an
                                        // ArrayList.
                                        intent.putExtra("previewList", (Serializable) localMediaList);
                                        intent.putExtra("previewSelectList", (Serializable) localMediaList);
                                        intent.putExtra("position", position);
                                        intent.putExtra("bottom_preview", true);
                                        intent.putExtra("function_config", config);
                                        intent.putExtra("hide_bottom", true);
                                        intent.putExtra("save_image", true);
                                        intent.setClass(getActivity(), PicturePreviewActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                }

            }
        });
        return myView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the generated reset once the view hierarchy is gone.
        ButterKnife.reset(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        UserController.getInstance().isUserReady();
    }
    @Override
    public boolean onBackPressed() {
        // Returning false reports that this fragment did not consume the back press.
        return false;
    }

}
