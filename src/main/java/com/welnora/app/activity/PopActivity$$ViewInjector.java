/*
 * Binds PopActivity's title and top-right views, and wires top-right and back clicks to
 * onTopRightClick and onBack. Each lookup uses findOptionalView, so a layout without these ids
 * leaves the fields null instead of failing. A click listener is only attached when its view
 * exists.
 */
package com.welnora.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class PopActivity$$ViewInjector<T extends PopActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.top_menu_text_title, null);
    target.mTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
    view = finder.findOptionalView(source, R.id.toprightbtn, null);
    target.mTopRightButton = finder.castView(view, R.id.toprightbtn, "field 'mTopRightButton'");
    // At this point, view is the top-right button, so its listener is only set if that button was
    // found.
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clickedView
          ) {
            target.onTopRightClick(clickedView);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.backbtn, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View clickedView
          ) {
            target.onBack();
          }
        });
    }
  }

  /**
   * Clears the two fields. Listeners set during inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mTopRightButton = null;
  }
}
