/*
 * Binds TastePickFragment's refresh layout and candidate grid, and forwards every item tap on the
 * grid to the fragment's onItemClick with the same parent, view, position and id.
 */
package com.welnora.app.fragment.taste;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class TastePickFragment$$ViewInjector<T extends com.welnora.app.fragment.taste.TastePickFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    View view;
    // One lookup serves both the field and the listener, and the cast to AdapterView requires the
    // id to name an adapter view such as the grid.
    view = (View) finder.findRequiredView(source, R.id.taste_candidate, "field 'mTasteCandidate' and method 'onItemClick'");
    target.mTasteCandidate = finder.castView(view, R.id.taste_candidate, "field 'mTasteCandidate'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> parent,
          android.view.View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
  }

  /**
   * Clears only the fields; the item click listener stays attached to the discarded grid view.
   */
  @Override public void reset(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTasteCandidate = null;
  }
}
