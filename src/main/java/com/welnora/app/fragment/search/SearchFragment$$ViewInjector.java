/*
 * Wires the search screen's views to SearchFragment. It binds the keyword field and the history
 * tag layout, and routes editor actions to onSearch, the search button to search and the back
 * button to close. reset clears only the two fields.
 */
package com.welnora.app.fragment.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

public class SearchFragment$$ViewInjector<T extends SearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The keyword field needs both a field binding and an editor listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.index_search_edit, "field 'mKeywords' and method 'onSearch'");
    target.mKeywords = finder.castView(view, R.id.index_search_edit, "field 'mKeywords'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // onSearch's result is passed straight back, so true tells the text view that the action
          // was handled.
          return target.onSearch(p0, p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.flow_recently_searched_keywords, "field 'mSearchHistory'");
    target.mSearchHistory = finder.castView(view, R.id.flow_recently_searched_keywords, "field 'mSearchHistory'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'search'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts at most
    // one search.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
    view = finder.findRequiredView(source, R.id.backbtn, "method 'close'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
  }

  @Override public void reset(T target) {
    target.mKeywords = null;
    target.mSearchHistory = null;
  }
}
