/*
 * Binds PwdUpdateFragment's three password inputs and routes taps on the confirm button to
 * sureClick. All four views are required, so a layout missing any of them fails in inject. reset
 * clears the three text fields.
 */
package com.welnora.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class PwdUpdateFragment$$ViewInjector<T extends com.welnora.app.fragment.PwdUpdateFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'old_pwd'");
    target.old_pwd = finder.castView(view, R.id.old_pwd, "field 'old_pwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'new_pwd'");
    target.new_pwd = finder.castView(view, R.id.new_pwd, "field 'new_pwd'");
    view = finder.findRequiredView(source, R.id.again, "field 'again'");
    target.again = finder.castView(view, R.id.again, "field 'again'");
    // The button is looked up only to attach a listener and is never stored, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'sureClick'");
    // The debounced listener turns a burst of taps into one sureClick call, which limits duplicate
    // reset requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sureClick();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only the EditText references are nulled; the button keeps its click listener.
    target.old_pwd = null;
    target.new_pwd = null;
    target.again = null;
  }
}
