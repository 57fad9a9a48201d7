/*
 * Binds four views of the topic-list layout into a TopicListFragment's package-visible fields and
 * clears them again. inject looks up each id in source through the Finder, which throws if a
 * required view is absent, and casts it to the field's type. reset nulls the same four fields so
 * the fragment keeps no view references once its view is gone.
 */
package com.welnora.app.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.youth.banner.Banner;

public class TopicListFragment$$ViewInjector<T extends TopicListFragment> implements ButterKnife.Injector<T> {
  /**
   * The quoted description is used only in the Finder's error message if the id or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_rv_bk, "field 'mTopicRvBk'");
    target.mTopicRvBk = finder.castView(view, R.id.topic_rv_bk, "field 'mTopicRvBk'");
    view = finder.findRequiredView(source, R.id.topic_tv_rq, "field 'mTopicTvRq'");
    target.mTopicTvRq = finder.castView(view, R.id.topic_tv_rq, "field 'mTopicTvRq'");
    view = finder.findRequiredView(source, R.id.topic_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.topic_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.topic_rv_rq, "field 'comment_list'");
    target.comment_list = finder.castView(view, R.id.topic_rv_rq, "field 'comment_list'");
  }

  /**
   * Must clear exactly the fields that inject sets.
   */
  @Override public void reset(T target) {
    target.mTopicRvBk = null;
    target.mTopicTvRq = null;
    target.banner = null;
    target.comment_list = null;
  }
}
