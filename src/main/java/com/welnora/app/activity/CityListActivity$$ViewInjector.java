/*
 * Binds CityListActivity's views to its fields and routes clicks on the back button to
 * target.back(), then clears those fields in reset. Each lookup goes through findRequiredView, so
 * a missing id fails injection instead of leaving a null field. castView then converts the view to
 * the field's declared type. ButterKnife.inject and ButterKnife.reset in the activity reach these
 * two methods.
 */
package com.welnora.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CityListActivity$$ViewInjector<T extends CityListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error message if the view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_current_city_text_value, "field 'mCurrentCity'");
    target.mCurrentCity = finder.castView(view, R.id.tv_current_city_text_value, "field 'mCurrentCity'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.top_menu_text_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.gv_city, "field 'mGridCity'");
    target.mGridCity = finder.castView(view, R.id.gv_city, "field 'mGridCity'");
    view = finder.findRequiredView(source, R.id.rotate_header_grid_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_grid_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.fl_city_refresh, "field 'fl_refresh'");
    target.fl_refresh = finder.castView(view, R.id.fl_city_refresh, "field 'fl_refresh'");
    // The back button is required too, but it is not stored in a field. Only its click listener is
    // set.
    view = finder.findRequiredView(source, R.id.backbtn, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click has been handled.
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the five fields are nulled. The back button keeps its listener.
   */
  @Override public void reset(T target) {
    target.mCurrentCity = null;
    target.mTitleText = null;
    target.mGridCity = null;
    target.mPtrFrame = null;
    target.fl_refresh = null;
  }
}
