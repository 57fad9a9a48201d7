/*
 * Binds the user screen's views to a UserFragment and routes their taps to its handler methods.
 * inject looks up each required view under source through the ButterKnife Finder, casts it into
 * the matching field on target, and attaches click listeners that call the fragment's handlers.
 * reset nulls the same fields. The fragment calls inject from onCreateView before touching any
 * view field, and reset from onDestroyView. Each description string only names the field or
 * method, for the error reported when a required view is missing or has the wrong type.
 */
package com.welnora.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

/**
 * The bound on UserFragment lets one injector serve the fragment and its subclasses; it writes the
 * package-access view fields directly, which works only because both classes share a package.
 */
public class UserFragment$$ViewInjector<T extends com.welnora.app.fragment.UserFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view that UserFragment passes to ButterKnife.inject, and finder resolves
   * every id against it. The local view is reused for each lookup, so each listener must be
   * attached right after its own lookup and before the next findRequiredView call replaces it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without ll_usrlogin stops
    // injection here. The same view is stored in a field and also made clickable.
    view = finder.findRequiredView(source, R.id.ll_usrlogin, "field 'mLayoutWithUserSignedin' and method 'editInfo'");
    target.mLayoutWithUserSignedin = finder.castView(view, R.id.ll_usrlogin, "field 'mLayoutWithUserSignedin'");
    // DebouncingOnClickListener ignores further debounced clicks until the re-enable it posts
    // after the first has run, so a fast double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view v is not passed on, because every handler on UserFragment takes no
      // arguments.
      @Override public void doClick(
        android.view.View v
      ) {
        target.editInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_usrwithoutlogin, "field 'mLayoutWithUserSignedout'");
    target.mLayoutWithUserSignedout = finder.castView(view, R.id.ll_usrwithoutlogin, "field 'mLayoutWithUserSignedout'");
    view = finder.findRequiredView(source, R.id.username, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.username, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.userid, "field 'mUserid'");
    target.mUserid = finder.castView(view, R.id.userid, "field 'mUserid'");
    // The avatar is both stored and clickable; signinImg acts only when no user is signed in.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar' and method 'signinImg'");
    target.mAvatar = finder.castView(view, R.id.user_avatar, "field 'mAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.signinImg();
      }
    });
    // Badge views come in pairs: a LinearLayout holder and the TextView inside it. initUI writes
    // the count into the text and shows or hides the holder.
    view = finder.findRequiredView(source, R.id.shopping_cart_num_bg, "field 'mOrderUnpaidLayout'");
    target.mOrderUnpaidLayout = finder.castView(view, R.id.shopping_cart_num_bg, "field 'mOrderUnpaidLayout'");
    view = finder.findRequiredView(source, R.id.shopping_cart_num, "field 'mOrderUnpaidBadge'");
    target.mOrderUnpaidBadge = finder.castView(view, R.id.shopping_cart_num, "field 'mOrderUnpaidBadge'");
    view = finder.findRequiredView(source, R.id.dfh_num_bg, "field 'mOrderPaidLayout'");
    target.mOrderPaidLayout = finder.castView(view, R.id.dfh_num_bg, "field 'mOrderPaidLayout'");
    view = finder.findRequiredView(source, R.id.dfh_num, "field 'mOrderPaidBadge'");
    target.mOrderPaidBadge = finder.castView(view, R.id.dfh_num, "field 'mOrderPaidBadge'");
    view = finder.findRequiredView(source, R.id.dsh_num_bg, "field 'mOrderShippedLayout'");
    target.mOrderShippedLayout = finder.castView(view, R.id.dsh_num_bg, "field 'mOrderShippedLayout'");
    view = finder.findRequiredView(source, R.id.dsh_cart_num, "field 'mOrderShippedBadge'");
    target.mOrderShippedBadge = finder.castView(view, R.id.dsh_cart_num, "field 'mOrderShippedBadge'");
    // These four fields keep their layout-id names as they stand, so the field names and the ids
    // match exactly.
    view = finder.findRequiredView(source, R.id.thh_num_bg, "field 'thh_num_bg'");
    target.thh_num_bg = finder.castView(view, R.id.thh_num_bg, "field 'thh_num_bg'");
    view = finder.findRequiredView(source, R.id.thh_cart_num, "field 'thh_cart_num'");
    target.thh_cart_num = finder.castView(view, R.id.thh_cart_num, "field 'thh_cart_num'");
    view = finder.findRequiredView(source, R.id.dpj_num_bg, "field 'dpj_num_bg'");
    target.dpj_num_bg = finder.castView(view, R.id.dpj_num_bg, "field 'dpj_num_bg'");
    view = finder.findRequiredView(source, R.id.dpj_cart_num, "field 'dpj_cart_num'");
    target.dpj_cart_num = finder.castView(view, R.id.dpj_cart_num, "field 'dpj_cart_num'");
    view = finder.findRequiredView(source, R.id.ll_subCompany, "field 'll_subCompany'");
    target.ll_subCompany = finder.castView(view, R.id.ll_subCompany, "field 'll_subCompany'");
    // The message icon and the message-count holder (user_msg_num_bg) both call MsgEnter, so
    // tapping either one opens the message screen.
    view = finder.findRequiredView(source, R.id.user_iv_msg, "field 'mUserMsgIcon' and method 'MsgEnter'");
    target.mUserMsgIcon = finder.castView(view, R.id.user_iv_msg, "field 'mUserMsgIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.MsgEnter();
      }
    });
    view = finder.findRequiredView(source, R.id.user_msg_num, "field 'mMsgNum'");
    target.mMsgNum = finder.castView(view, R.id.user_msg_num, "field 'mMsgNum'");
    view = finder.findRequiredView(source, R.id.user_msg_num_bg, "field 'mLL_UserMsg' and method 'MsgEnter'");
    target.mLL_UserMsg = finder.castView(view, R.id.user_msg_num_bg, "field 'mLL_UserMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.MsgEnter();
      }
    });
    // user_fl_msg is the frame that initUI hides when the message count is the string "0".
    view = finder.findRequiredView(source, R.id.user_fl_msg, "field 'user_fl_msg'");
    target.user_fl_msg = finder.castView(view, R.id.user_fl_msg, "field 'user_fl_msg'");
    view = finder.findRequiredView(source, R.id.tv_jifen_num, "field 'mJiFenNum'");
    target.mJiFenNum = finder.castView(view, R.id.tv_jifen_num, "field 'mJiFenNum'");
    // The swipe-refresh layout must be injected before onCreateView configures it, which happens
    // right after ButterKnife.inject returns.
    view = finder.findRequiredView(source, R.id.user_swiprefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.user_swiprefresh, "field 'swipeRefreshLayout'");
    // From here on, views are bound only to a method and are never stored in a field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.loginbtn, "method 'signin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.signin();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_integral, "method 'showMyScores'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyScores();
      }
    });
    // The order-status shortcuts that follow each map one view to one list-opening handler, and
    // each handler checks for a signed-in user first.
    view = finder.findRequiredView(source, R.id.tv_dfk, "method 'showUnpaidOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showUnpaidOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dfh, "method 'showUnshippedOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showUnshippedOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dsh, "method 'showShippedOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showShippedOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_daipingjia, "method 'showShippedDpjOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showShippedDpjOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thh, "method 'showShippedThhOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showShippedThhOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order, "method 'showMyOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_like, "method 'showMyLikes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyLikes();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buy, "method 'showMyBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'showMyCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyCoupon();
      }
    });
    // rl_kf opens the customer-service call dialog and needs no signed-in user.
    view = finder.findRequiredView(source, R.id.rl_kf, "method 'showKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showKf();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'showMyAddresses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyAddresses();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_taste, "method 'showMyTaste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showMyTaste();
      }
    });
    // This is the last binding; settings opens whether or not a user is signed in.
    view = finder.findRequiredView(source, R.id.rl_other_setting, "method 'onSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onSettings();
      }
    });
  }

  /**
   * Clears the 22 fields that inject assigned, in the same order. Any code that reads one of these
   * fields after reset sees null until inject runs again for a new view.
   */
  @Override public void reset(T target) {
    target.mLayoutWithUserSignedin = null;
    target.mLayoutWithUserSignedout = null;
    target.mNickname = null;
    target.mUserid = null;
    target.mAvatar = null;
    target.mOrderUnpaidLayout = null;
    target.mOrderUnpaidBadge = null;
    target.mOrderPaidLayout = null;
    target.mOrderPaidBadge = null;
    target.mOrderShippedLayout = null;
    target.mOrderShippedBadge = null;
    target.thh_num_bg = null;
    target.thh_cart_num = null;
    target.dpj_num_bg = null;
    target.dpj_cart_num = null;
    target.ll_subCompany = null;
    target.mUserMsgIcon = null;
    target.mMsgNum = null;
    target.mLL_UserMsg = null;
    target.user_fl_msg = null;
    target.mJiFenNum = null;
    target.swipeRefreshLayout = null;
  }
}
