/*
 * Binds the views of UserEditInfoFragment's layout to its fields and wires two click handlers,
 * using ButterKnife. inject looks up each view by id in source, casts it to the field's type and
 * stores it on target. The avatar and region views also get debounced listeners that call
 * changeAvatar and onSelectRegion. reset nulls every field that inject set, so the two pair up
 * across the view's lifetime.
 */
package com.welnora.app.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

import com.welnora.tframework.view.SegmentButton;

public class UserEditInfoFragment$$ViewInjector<T extends UserEditInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted description instead of leaving a null field. The single view variable is reused for
   * every id.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar' and method 'changeAvatar'");
    target.mAvatar = finder.castView(view, R.id.user_avatar, "field 'mAvatar'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // opens the avatar dialog only once. The listener captures target, which the final parameter
    // allows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.changeAvatar();
      }
    });
    // The bindings from here on are plain and get no listener. The birthday field's click and
    // focus handlers are attached later by the fragment's setDatePicker.
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_mobile, "field 'mUserMobile'");
    target.mUserMobile = finder.castView(view, R.id.user_mobile, "field 'mUserMobile'");
    view = finder.findRequiredView(source, R.id.user_region, "field 'mUserRegion' and method 'onSelectRegion'");
    target.mUserRegion = finder.castView(view, R.id.user_region, "field 'mUserRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSelectRegion();
      }
    });
    view = finder.findRequiredView(source, R.id.user_gender, "field 'mUserGender'");
    target.mUserGender = finder.castView(view, R.id.user_gender, "field 'mUserGender'");
    view = finder.findRequiredView(source, R.id.signup_with_qq, "field 'mSignupWithQQ'");
    target.mSignupWithQQ = finder.castView(view, R.id.signup_with_qq, "field 'mSignupWithQQ'");
    view = finder.findRequiredView(source, R.id.signup_with_weixin, "field 'mSignupWithWX'");
    target.mSignupWithWX = finder.castView(view, R.id.signup_with_weixin, "field 'mSignupWithWX'");
    view = finder.findRequiredView(source, R.id.signup_with_weibo, "field 'mSignupWithWB'");
    target.mSignupWithWB = finder.castView(view, R.id.signup_with_weibo, "field 'mSignupWithWB'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.membership, "field 'membership'");
    target.membership = finder.castView(view, R.id.membership, "field 'membership'");
    view = finder.findRequiredView(source, R.id.cardId, "field 'cardId'");
    target.cardId = finder.castView(view, R.id.cardId, "field 'cardId'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
  }

  /**
   * Clears the fourteen view references set by inject so the fragment stops holding the old view
   * hierarchy. The click listeners set on the views themselves are left in place.
   */
  @Override public void reset(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mUserMobile = null;
    target.mUserRegion = null;
    target.mUserGender = null;
    target.mSignupWithQQ = null;
    target.mSignupWithWX = null;
    target.mSignupWithWB = null;
    target.email = null;
    target.birthday = null;
    target.membership = null;
    target.cardId = null;
    target.address = null;
    target.profile = null;
  }
}
