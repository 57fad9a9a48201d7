/*
 * Shows either the signed-in user's profile, points and order, message badges, or a signed-out
 * layout, and sends each tap to a screen opened through startActivityWithFragment. ButterKnife
 * binds the views in onCreateView. onResume and pull-to-refresh both call apiClient.doUserGet,
 * store the parsed user in the UserController singleton, and hand it to initUI, which sets every
 * view's visibility and text. The mNeedRefresh flag is shared by the click handlers, onResume and
 * onDestroyView. Handlers set it before leaving the screen. A picked bitmap arrives in onPick and
 * is sent to UserController as base64 JPEG text.
 */
package com.welnora.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.controller.OrderController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.address.AddressListFragment;
import com.welnora.app.fragment.coupon.CouponFragment;
import com.welnora.app.fragment.favorite.SwitchFavoriteFragment;
import com.welnora.app.fragment.integral.IntegralFragment;
import com.welnora.app.fragment.message.SwitchMessageFragment;
import com.welnora.app.fragment.order.OrderListFragment;
import com.welnora.app.fragment.order.OrderReturnGoodsListFragment;
import com.welnora.app.fragment.setting.SettingFragment;
import com.welnora.app.fragment.taste.TasteFragment;
import com.welnora.app.fragment.user.UserEditInfoFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.request.UserGetRequest;
import com.welnora.response.UserGetResponse;
import com.welnora.table.UserTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.PicturePicker.PicturePicker;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * Implementing PicturePicker.OnPickListener lets a picker deliver the chosen image to onPick.
 * apiClient and startActivityWithFragment are inherited from BaseShikuFragment.
 */
public class UserFragment extends BaseShikuFragment implements PicturePicker.OnPickListener {
    /**
     * These are the Bundle keys that newInstance writes and onCreate reads back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Width of the default display in physical pixels, read in onCreateView.
     */
    private int mScreenWidth;

    /**
     * The view fields have package access rather than private access because
     * UserFragment$$ViewInjector assigns them directly. Making them private would break injection.
     */
    @InjectView(R.id.ll_usrlogin)
    LinearLayout mLayoutWithUserSignedin;
    @InjectView(R.id.ll_usrwithoutlogin)
    LinearLayout mLayoutWithUserSignedout;

    @InjectView(R.id.username)
    TextView mNickname;
    @InjectView(R.id.userid)
    TextView mUserid;
    @InjectView(R.id.user_avatar)
    ImageView mAvatar;

    @InjectView(R.id.shopping_cart_num_bg)
    LinearLayout mOrderUnpaidLayout;
    @InjectView(R.id.shopping_cart_num)
    TextView mOrderUnpaidBadge;

    @InjectView(R.id.dfh_num_bg)
    LinearLayout mOrderPaidLayout;
    @InjectView(R.id.dfh_num)
    TextView mOrderPaidBadge;
    @InjectView(R.id.dsh_num_bg)
    LinearLayout mOrderShippedLayout;
    @InjectView(R.id.dsh_cart_num)
    TextView mOrderShippedBadge;

    @InjectView(R.id.thh_num_bg)
    LinearLayout thh_num_bg;
    @InjectView(R.id.thh_cart_num)
    TextView thh_cart_num;

    @InjectView(R.id.dpj_num_bg)
    LinearLayout dpj_num_bg;
    @InjectView(R.id.dpj_cart_num)
    TextView dpj_cart_num;

    @InjectView(R.id.ll_subCompany)
    LinearLayout ll_subCompany;
    @InjectView(R.id.user_iv_msg)
    ImageView mUserMsgIcon;
    //信息个数
    @InjectView(R.id.user_msg_num)
    TextView mMsgNum;
    @InjectView(R.id.user_msg_num_bg)
    LinearLayout mLL_UserMsg;
    @InjectView(R.id.user_fl_msg)
    FrameLayout user_fl_msg;
    @InjectView(R.id.tv_jifen_num)
    TextView mJiFenNum;

    //刷新
    @InjectView(R.id.user_swiprefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * onButtonPressed forwards to this listener only when it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Starts true, and onDestroyView sets it true again. onResume takes its first branch only
     * while the flag is true, and that branch applies the response only if the flag is still true
     * when it arrives. Both reload paths clear the flag after applying the response.
     */
    boolean mNeedRefresh = true;

    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserFragment.
     */
    public static UserFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle rather than into fields, so they survive the
        // fragment being recreated from saved state.
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // ButterKnife.inject must run before swipeRefreshLayout is used below.
        View view = inflater.inflate(R.layout.layout_user, container, false);
        ButterKnife.inject(this, view);

        DisplayMetrics dm = new DisplayMetrics();
        // onCreateView runs while the fragment is attached, so getActivity() is available here.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.mScreenWidth = dm.widthPixels;

        // The spinner offset is converted from 24dp to pixels; on a display with density 2.0 that
        // is 48 px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        swipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.red,
                R.color.green);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setProgressViewEndTarget(true, 100);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh always refetches, whatever mNeedRefresh holds.
                        // setRefreshing(false) is called only from this success callback.
                        UserGetRequest request = UserGetRequest.getInstance();
                        apiClient.doUserGet(request, new ApiClient.OnSuccessListener() {

                            @Override
                            public void callback(JSONObject response) {
                                // The response can arrive after the fragment has left its
                                // activity. Returning early keeps initUI from touching views and
                                // resources at that point.
                                if (getActivity() == null) {
                                    return;
                                }
                                final UserGetResponse resp = new UserGetResponse(response);
                                // The user table is stored before initUI so that isUserReady()
                                // reflects the freshly fetched data.
                                UserController.getInstance().setUserTable(resp.data);
                                initUI(UserController.getInstance().isUserReady(), resp.data);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // There are three cases. If a reload is pending and a user is signed in, it fetches and
        // applies the result only while the flag is still set. If a user is signed in without a
        // pending reload, it fetches and applies the result unconditionally. If nobody is signed
        // in, it shows the signed-out layout without a request.
        if (mNeedRefresh && UserController.getInstance().isUserReady()) {
            UserGetRequest request = UserGetRequest.getInstance();

            apiClient.doUserGet(request, new ApiClient.OnSuccessListener() {

                @Override
                public void callback(JSONObject response) {
                    if (getActivity() == null) {
                        return;
                    }

                    // Only this path catches exceptions from parsing or initUI; it prints them and
                    // leaves the views as they were.
                    try {
                        final UserGetResponse resp = new UserGetResponse(response);
                        // The flag is checked again because it may have changed between the
                        // request and its response.
                        if (mNeedRefresh) {
                            UserController.getInstance().setUserTable(resp.data);
                            initUI(UserController.getInstance().isUserReady(), resp.data);
                            mNeedRefresh = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }else if (UserController.getInstance().isUserReady()) {
            UserGetRequest request = UserGetRequest.getInstance();
            apiClient.doUserGet(request, new ApiClient.OnSuccessListener() {

                @Override
                public void callback(JSONObject response) {
                    if (getActivity() == null) {
                        return;
                    }
                    final UserGetResponse resp = new UserGetResponse(response);
                    UserController.getInstance().setUserTable(resp.data);
                    initUI(UserController.getInstance().isUserReady(), resp.data);
                    mNeedRefresh = false;
                }
            });
        } else {
            // Passing null is acceptable here because the signed-out branch of initUI never reads
            // userInfo.
            initUI(false, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared when the view goes away. The flag is set so that the next
        // view reloads the user on its first onResume.
        ButterKnife.reset(this);
        mNeedRefresh = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * When isSignedin is false, this hides every badge, the points, the message frame and the
     * sub-company row, and disables pull-to-refresh. When it is true, userInfo must be non-null,
     * and each badge is shown only when its count is positive.
     */
    private void initUI(boolean isSignedin, UserTable userInfo) {
        if (!isSignedin) {
            mLayoutWithUserSignedin.setVisibility(View.GONE);
            mLayoutWithUserSignedout.setVisibility(View.VISIBLE);
            mAvatar.setImageResource(R.drawable.no_login_head);
            mOrderUnpaidLayout.setVisibility(View.GONE);
            mOrderPaidLayout.setVisibility(View.GONE);
            mOrderShippedLayout.setVisibility(View.GONE);
            dpj_num_bg.setVisibility(View.GONE);
            thh_num_bg.setVisibility(View.GONE);
            user_fl_msg.setVisibility(View.GONE);
            ll_subCompany.setVisibility(View.GONE);

            mJiFenNum.setVisibility(View.GONE);

            // Stopping any running spinner matters because pull-to-refresh is being disabled and
            // would no longer end it.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
            mLayoutWithUserSignedin.setVisibility(View.VISIBLE);
            mLayoutWithUserSignedout.setVisibility(View.GONE);
            ll_subCompany.setVisibility(View.VISIBLE);
            mNickname.setText(userInfo.username);
            // Shows the phone number after a fixed Chinese label.
            mUserid.setText("手机号码:" + userInfo.tele);

            if (TextUtils.isEmpty(userInfo.img)) {
                mAvatar.setImageResource(R.drawable.no_login_head);
            } else {
                UILUtil.getInstance().getImage(getActivity(), mAvatar, userInfo.img,
                        UILUtil.getInstance().getAlternativeDisplayImageOptions(), false);
            }
            // A count of "3" shows the badge with text "3". Any value that tryParseInteger turns
            // into 0 or less hides the whole holder.
            if (Utils.tryParseInteger(userInfo.order_fukuan, 0) > 0) {
                mOrderUnpaidBadge.setText(String.format("%d", Utils.tryParseInteger(userInfo.order_fukuan, 0)));
                mOrderUnpaidLayout.setVisibility(View.VISIBLE);
            } else {
                mOrderUnpaidLayout.setVisibility(View.GONE);
            }

            if (Utils.tryParseInteger(userInfo.order_fahuo, 0) > 0) {
                mOrderPaidBadge.setText(String.format("%d", Utils.tryParseInteger(userInfo.order_fahuo, 0)));
                mOrderPaidLayout.setVisibility(View.VISIBLE);
            } else {
                mOrderPaidLayout.setVisibility(View.GONE);
            }
            if (Utils.tryParseInteger(userInfo.order_shouhuo, 0) > 0) {
                mOrderShippedBadge.setText(String.format("%d", Utils.tryParseInteger(userInfo.order_shouhuo, 0)));
                mOrderShippedLayout.setVisibility(View.VISIBLE);
            } else {
                mOrderShippedLayout.setVisibility(View.GONE);
            }
            // order_tuikuan feeds the thh badge, which the tv_thh tap pairs with the refund list.
            if (Utils.tryParseInteger(userInfo.order_tuikuan, 0) > 0) {
                thh_cart_num.setText(String.format("%d", Utils.tryParseInteger(userInfo.order_tuikuan, 0)));
                thh_num_bg.setVisibility(View.VISIBLE);
            } else {
                thh_num_bg.setVisibility(View.GONE);
            }
            if (Utils.tryParseInteger(userInfo.order_dpj , 0) > 0) {
                dpj_cart_num.setText(String.format("%d", Utils.tryParseInteger(userInfo.order_dpj, 0)));
                dpj_num_bg.setVisibility(View.VISIBLE);
            } else {
                dpj_num_bg.setVisibility(View.GONE);
            }


            // An empty or null score hides the points text. Otherwise the score gets a suffix, so
            // "120" shows as "120分".
            if (TextUtils.isEmpty(userInfo.score)) {
                mJiFenNum.setVisibility(View.GONE);
            } else {
                mJiFenNum.setVisibility(View.VISIBLE);
                mJiFenNum.setText(userInfo.score + "分");
            }

            // Only the exact string "0" hides the message frame; any other value, such as "5", is
            // shown as it stands.
            if (userInfo.msg_sys.equals("0")) {
                user_fl_msg.setVisibility(View.GONE);
            } else {
                user_fl_msg.setVisibility(View.VISIBLE);
                mMsgNum.setText(userInfo.msg_sys);
            }
        }
    }

    /**
     * Does nothing unless a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the login screen and marks a reload, so returning after a sign-in refreshes the
     * profile.
     */
    @OnClick(R.id.loginbtn)
    public void signin() {
        startActivityWithFragment(UserLoginFragment.newInstance(null));
        mNeedRefresh = true;
    }

    /**
     * When a user is already signed in, tapping the avatar does nothing here.
     */
    @OnClick(R.id.user_avatar)
    public void signinImg() {
        if (!UserController.getInstance().isUserReady()) {
            startActivityWithFragment(UserLoginFragment.newInstance(null));
            mNeedRefresh = true;
        }
    }

    @OnClick(R.id.rl_integral)
    public void showMyScores() {
        if (UserController.getInstance().isUserReady()) {
            // Passes the score cached in UserController rather than fetching a new one.
            startActivityWithFragment(IntegralFragment.newInstance(
                    UserController.getInstance().getUser().score, ""));
            mNeedRefresh = false;
        } else {
            // Each guarded handler falls back to signin(), which also sets mNeedRefresh to true.
            signin();
        }
    }

    @OnClick(R.id.tv_dfk)
    public void showUnpaidOrders() {
        if (UserController.getInstance().isUserReady()) {
            // Handlers that can change counts shown here (orders, messages, profile) set the flag
            // to true. The others set it to false.
            startActivityWithFragment(OrderListFragment.newInstance("is_no"));
            mNeedRefresh = true;
        } else {
            signin();
        }
    }

    @OnClick(R.id.tv_dfh)
    public void showUnshippedOrders() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(OrderListFragment.newInstance("is_pay"));
            mNeedRefresh = true;
        } else {
            signin();
        }
    }

    @OnClick(R.id.tv_dsh)
    public void showShippedOrders() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(OrderListFragment.newInstance("is_express"));
            mNeedRefresh = true;
        } else {
            signin();
        }
    }
    @OnClick(R.id.rl_order_daipingjia)
    public void showShippedDpjOrders() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(OrderListFragment.newInstance("is_evaluated"));
            mNeedRefresh = true;
        } else {
            signin();
        }
    }
    //退换货
    @OnClick(R.id.tv_thh)
    public void showShippedThhOrders() {
        if (UserController.getInstance().isUserReady()) {
            // The refund list uses OrderReturnGoodsListFragment instead of OrderListFragment.
            startActivityWithFragment(OrderReturnGoodsListFragment.newInstance("is_refund"));
            mNeedRefresh = true;
        } else {
            signin();
        }
    }

    @OnClick(R.id.rl_order)
    public void showMyOrders() {
        if (UserController.getInstance().isUserReady()) {
            // The "all orders" status string comes from the OrderController.OrderStatus enum
            // rather than from a literal.
            startActivityWithFragment(OrderListFragment.newInstance(OrderController.OrderStatus.ALL.getStringValue()));
            mNeedRefresh = true;
        } else {
            signin();
        }
    }

    @OnClick(R.id.rl_like)
    public void showMyLikes() {
        if (UserController.getInstance().isUserReady()) {
            // Opens the same fragment as showMyBuy, with first argument "1" here and "0" there.
            startActivityWithFragment(SwitchFavoriteFragment.newInstance("1", "1"));
            mNeedRefresh = false;
        } else {
            signin();
        }
    }

    @OnClick(R.id.rl_buy)
    public void showMyBuy() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(SwitchFavoriteFragment.newInstance("0", "1"));
            mNeedRefresh = false;
        } else {
            signin();
        }
    }

    //我的优惠券
    @OnClick(R.id.rl_coupon)
    public void showMyCoupon() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(CouponFragment.newInstance());
            mNeedRefresh = false;
        } else {
            signin();
        }
    }

    @OnClick(R.id.rl_kf)
    public void showKf() {
        // Needs no signed-in user and leaves mNeedRefresh unchanged.
        showDialogCall();
    }

    @OnClick(R.id.rl_address)
    public void showMyAddresses() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(AddressListFragment.newInstance(true));
            mNeedRefresh = false;
        } else {
            signin();
        }
    }

    @OnClick(R.id.rl_taste)
    public void showMyTaste() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(TasteFragment.newInstance("", ""));
            mNeedRefresh = false;
        } else {
            signin();
        }
    }

    @OnClick(R.id.rl_other_setting)
    public void onSettings() {
        // Opens settings whether or not a user is signed in.
        startActivityWithFragment(SettingFragment.newInstance("", ""));
        mNeedRefresh = false;
    }

    @OnClick(R.id.ll_usrlogin)
    public void editInfo() {

        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(UserEditInfoFragment.newInstance());
            mNeedRefresh = true;
        } else {
            signin();
        }
    }

    /**
     * 信息中心
     */
    @OnClick({R.id.user_iv_msg, R.id.user_msg_num_bg})
    public void MsgEnter() {
        if (UserController.getInstance().isUserReady()) {
            startActivityWithFragment(new SwitchMessageFragment());
            mNeedRefresh = true;
        } else {
            signin();
        }
    }

    @Override
    public void onPick(Bitmap bitmap) {
        // A null bitmap is ignored. Otherwise the bitmap is encoded as JPEG at quality 100, and
        // Base64.DEFAULT inserts line breaks into the text before it is sent.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            String image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            UserController.getInstance().updateAvatar(getActivity(), image);
            // Reset only empties the buffer after its bytes have been copied out by toByteArray.
            baos.reset();
        }
    }

    /**
     * The dialog message and the dialed number both come from the kf string resource. ACTION_DIAL
     * opens the dialer with the number filled in and does not place the call.
     */
    private void showDialogCall() {
        new AlertDialog.Builder(getActivity())
                .setTitle("客服电话")
                .setMessage(getActivity().getResources().getString(R.string.kf))
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getActivity().getResources().getString(R.string.kf)));
                        // FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        UserFragment.this.startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog.
                dialog.dismiss();
            }
        }).show();
    }
}
