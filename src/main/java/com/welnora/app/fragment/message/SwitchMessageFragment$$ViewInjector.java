/*
 * Binds the views of an inflated SwitchMessageFragment layout into the fragment's package-level
 * fields and routes the back button's clicks to its back method. inject must run on the inflated
 * root before the fragment touches any of these fields, and reset is called at teardown to drop
 * them again.
 */
package com.welnora.app.fragment.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class SwitchMessageFragment$$ViewInjector<T extends SwitchMessageFragment> implements ButterKnife.Injector<T> {
  /**
   * Butter Knife's findRequiredView fails with an exception naming the quoted field when the id is
   * absent from source, so every id listed here must exist in the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'group'");
    target.group = finder.castView(view, R.id.radioGroup1, "field 'group'");
    view = finder.findRequiredView(source, R.id.tv_gp1, "field 'tv_gp1'");
    target.tv_gp1 = finder.castView(view, R.id.tv_gp1, "field 'tv_gp1'");
    view = finder.findRequiredView(source, R.id.tv_gp2, "field 'tv_gp2'");
    target.tv_gp2 = finder.castView(view, R.id.tv_gp2, "field 'tv_gp2'");
    view = finder.findRequiredView(source, R.id.tv_indicator1, "field 'tv_indicator1'");
    // The indicator fields are declared as plain View, so no cast is needed.
    target.tv_indicator1 = view;
    view = finder.findRequiredView(source, R.id.tv_indicator2, "field 'tv_indicator2'");
    target.tv_indicator2 = view;
    // The back button is never stored in a field; only its debounced click is forwarded to
    // target.back().
    view = finder.findRequiredView(source, R.id.backbtn, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the stored fields are nulled; the click listener stays on the back button view.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.group = null;
    target.tv_gp1 = null;
    target.tv_gp2 = null;
    target.tv_indicator1 = null;
    target.tv_indicator2 = null;
  }
}
