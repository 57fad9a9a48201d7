/*
 * Binds the product-details layout's views to fields of a NewProductDetailsFragment and routes its
 * click events to the fragment's methods. inject looks up each id in the source through the
 * finder, casts the view to the field's declared type and stores it on the target. Ids that have
 * handler methods also get a debounced click listener that calls back into the target. reset nulls
 * every field that inject assigned. The fragment calls inject right after inflating its layout and
 * reset in onDestroyView, so inject must run before any bound field is read.
 */
package com.welnora.app.fragment.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

// Generated code from Butter Knife. Do not modify!
public class NewProductDetailsFragment$$ViewInjector<T extends NewProductDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id throws instead of leaving a field null;
   * the quoted text only names the field or method for that error message. The local view is
   * reused, so each listener attaches to the view found on the lookup just before it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_cart_badge2, "field 'mShoppingCartBadge2'");
    target.mShoppingCartBadge2 = finder.castView(view, R.id.shopping_cart_badge2, "field 'mShoppingCartBadge2'");
    view = finder.findRequiredView(source, R.id.iv_baby, "field 'mProductImages'");
    target.mProductImages = finder.castView(view, R.id.iv_baby, "field 'mProductImages'");
    view = finder.findRequiredView(source, R.id.activity_product_details_title, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.activity_product_details_title, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.activity_product_details_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.activity_product_details_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.activity_product_details_rprice, "field 'mProductRPrice'");
    target.mProductRPrice = finder.castView(view, R.id.activity_product_details_rprice, "field 'mProductRPrice'");
    view = finder.findRequiredView(source, R.id.activity_product_details_shipping_rates, "field 'mProductShippingRates'");
    target.mProductShippingRates = finder.castView(view, R.id.activity_product_details_shipping_rates, "field 'mProductShippingRates'");
    view = finder.findRequiredView(source, R.id.activity_product_details_total_sales, "field 'mProductTotalSales'");
    target.mProductTotalSales = finder.castView(view, R.id.activity_product_details_total_sales, "field 'mProductTotalSales'");
    view = finder.findRequiredView(source, R.id.activity_product_details_origin, "field 'mProductOrigin'");
    target.mProductOrigin = finder.castView(view, R.id.activity_product_details_origin, "field 'mProductOrigin'");
    view = finder.findRequiredView(source, R.id.tv_promotion, "field 'mPromotion'");
    target.mPromotion = finder.castView(view, R.id.tv_promotion, "field 'mPromotion'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mSize'");
    target.mSize = finder.castView(view, R.id.tv_size, "field 'mSize'");
    view = finder.findRequiredView(source, R.id.tv_size_number, "field 'mSizeNumber'");
    target.mSizeNumber = finder.castView(view, R.id.tv_size_number, "field 'mSizeNumber'");
    view = finder.findRequiredView(source, R.id.tv_appraise_number, "field 'mAppraiseNumber'");
    target.mAppraiseNumber = finder.castView(view, R.id.tv_appraise_number, "field 'mAppraiseNumber'");
    view = finder.findRequiredView(source, R.id.iv_isLike, "field 'mIsLike'");
    target.mIsLike = finder.castView(view, R.id.iv_isLike, "field 'mIsLike'");
    view = finder.findRequiredView(source, R.id.tv_isLike, "field 'tv_isLike'");
    target.tv_isLike = finder.castView(view, R.id.tv_isLike, "field 'tv_isLike'");
    // This id is both stored in a field and clicked, so the description names both. The click
    // passes the view to onAddToCart, which switches on the view id to choose between buying and
    // adding to the cart.
    view = finder.findRequiredView(source, R.id.add_to_cart, "field 'mAddToCart' and method 'onAddToCart'");
    target.mAddToCart = finder.castView(view, R.id.add_to_cart, "field 'mAddToCart'");
    // DebouncingOnClickListener ignores a click while another debounced click is being handled,
    // until it re-enables itself on a later main-thread post, so a double tap does not start two
    // spec dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAddToCart(p0);
        }
      });
    // This shares onAddToCart with the cart button; because the view passed has the add_to_buy id,
    // onAddToCart takes the buy path.
    view = finder.findRequiredView(source, R.id.add_to_buy, "field 'add_to_buy' and method 'onAddToCart'");
    target.add_to_buy = finder.castView(view, R.id.add_to_buy, "field 'add_to_buy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAddToCart(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.blank_btn, "field 'blank_btn'");
    target.blank_btn = finder.castView(view, R.id.blank_btn, "field 'blank_btn'");
    view = finder.findRequiredView(source, R.id.horizon_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.horizon_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.activity_product_details, "field 'msvProductDetails'");
    target.msvProductDetails = finder.castView(view, R.id.activity_product_details, "field 'msvProductDetails'");
    view = finder.findRequiredView(source, R.id.ll_ms, "field 'll_ms'");
    target.ll_ms = finder.castView(view, R.id.ll_ms, "field 'll_ms'");
    view = finder.findRequiredView(source, R.id.detail_tv_ms, "field 'detail_tv_ms'");
    target.detail_tv_ms = finder.castView(view, R.id.detail_tv_ms, "field 'detail_tv_ms'");
    view = finder.findRequiredView(source, R.id.detail_progress_bar_healthy, "field 'detail_progress_bar_healthy'");
    target.detail_progress_bar_healthy = finder.castView(view, R.id.detail_progress_bar_healthy, "field 'detail_progress_bar_healthy'");
    view = finder.findRequiredView(source, R.id.detail_limit_tv_tq, "field 'detail_limit_tv_tq'");
    target.detail_limit_tv_tq = finder.castView(view, R.id.detail_limit_tv_tq, "field 'detail_limit_tv_tq'");
    // The field's type is plain View, so no castView is needed; the fragment only changes its
    // visibility and background alpha.
    view = finder.findRequiredView(source, R.id.product_detail_top_ll, "field 'top_title'");
    target.top_title = view;
    view = finder.findRequiredView(source, R.id.line_bottom_top, "field 'line_bottom_top'");
    target.line_bottom_top = view;
    // backbtn and backbtn_v both call onBack, which finishes the hosting activity; backbtn is also
    // kept as a field so the scroll listener can hide it.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onBack'");
    target.backbtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, R.id.ind_tv, "field 'ind_tv'");
    target.ind_tv = finder.castView(view, R.id.ind_tv, "field 'ind_tv'");
    // detail_more and ll_pl_all lead to commentMore and commentMoreAll, which both open the
    // comment list for the loaded item id.
    view = finder.findRequiredView(source, R.id.detail_more, "field 'detail_more' and method 'commentMore'");
    target.detail_more = finder.castView(view, R.id.detail_more, "field 'detail_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.commentMore();
        }
      });
    view = finder.findRequiredView(source, R.id.comment_tv_img, "field 'comment_tv_img'");
    target.comment_tv_img = finder.castView(view, R.id.comment_tv_img, "field 'comment_tv_img'");
    view = finder.findRequiredView(source, R.id.comment_tv_name, "field 'comment_tv_name'");
    target.comment_tv_name = finder.castView(view, R.id.comment_tv_name, "field 'comment_tv_name'");
    view = finder.findRequiredView(source, R.id.hp_tv, "field 'hp_tv'");
    target.hp_tv = finder.castView(view, R.id.hp_tv, "field 'hp_tv'");
    view = finder.findRequiredView(source, R.id.comment_tv_time, "field 'comment_tv_time'");
    target.comment_tv_time = finder.castView(view, R.id.comment_tv_time, "field 'comment_tv_time'");
    view = finder.findRequiredView(source, R.id.comment_tv_content, "field 'comment_tv_content'");
    target.comment_tv_content = finder.castView(view, R.id.comment_tv_content, "field 'comment_tv_content'");
    view = finder.findRequiredView(source, R.id.comment_rv_img, "field 'comment_rv_img'");
    target.comment_rv_img = finder.castView(view, R.id.comment_rv_img, "field 'comment_rv_img'");
    view = finder.findRequiredView(source, R.id.ll_pl, "field 'll_pl'");
    target.ll_pl = finder.castView(view, R.id.ll_pl, "field 'll_pl'");
    view = finder.findRequiredView(source, R.id.pl_num, "field 'pl_num'");
    target.pl_num = finder.castView(view, R.id.pl_num, "field 'pl_num'");
    view = finder.findRequiredView(source, R.id.ll_pl_all, "field 'll_pl_all' and method 'commentMoreAll'");
    target.ll_pl_all = finder.castView(view, R.id.ll_pl_all, "field 'll_pl_all'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.commentMoreAll();
        }
      });
    view = finder.findRequiredView(source, R.id.days_tv, "field 'days_tv'");
    target.days_tv = finder.castView(view, R.id.days_tv, "field 'days_tv'");
    view = finder.findRequiredView(source, R.id.hours_tv, "field 'hours_tv'");
    target.hours_tv = finder.castView(view, R.id.hours_tv, "field 'hours_tv'");
    view = finder.findRequiredView(source, R.id.minutes_tv, "field 'minutes_tv'");
    target.minutes_tv = finder.castView(view, R.id.minutes_tv, "field 'minutes_tv'");
    view = finder.findRequiredView(source, R.id.seconds_tv, "field 'seconds_tv'");
    target.seconds_tv = finder.castView(view, R.id.seconds_tv, "field 'seconds_tv'");
    view = finder.findRequiredView(source, R.id.ll_endtime, "field 'll_endtime'");
    target.ll_endtime = finder.castView(view, R.id.ll_endtime, "field 'll_endtime'");
    // rlSize, rlPromotion and rlAppraise all go to RelClick with their own view, but RelClick only
    // has a case for the rlSize id, so clicks on the other two do nothing there.
    view = finder.findRequiredView(source, R.id.rlSize, "field 'rlSize' and method 'RelClick'");
    target.rlSize = finder.castView(view, R.id.rlSize, "field 'rlSize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.RelClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    // This is a method-only binding, so no field keeps the view and reset has nothing to null for
    // it; the listener stays on the view.
    view = finder.findRequiredView(source, R.id.rlPromotion, "method 'RelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.RelClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlAppraise, "method 'RelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.RelClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.backbtn_v, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
    // onGoToCart takes no view, so the clicked view is dropped here.
    view = finder.findRequiredView(source, R.id.gotoCart2, "method 'onGoToCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onGoToCart();
        }
      });
    // onLikeClick ignores the view and reads the fragment's isLike flag to decide between a like
    // and an unlike request.
    view = finder.findRequiredView(source, R.id.isLike, "method 'onLikeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onLikeClick();
        }
      });
    // The support click goes to onKfClick, which opens a chat only for a logged-in user and
    // otherwise opens the login fragment.
    view = finder.findRequiredView(source, R.id.kf_ll, "method 'onKfClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onKfClick();
        }
      });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onShare();
        }
      });
  }

  /**
   * Nulls the fields that inject set, in the same order; views bound only to methods have no field
   * to clear. After this runs from onDestroyView, these fields read as null until inject runs
   * again for a new view.
   */
  @Override public void reset(T target) {
    target.mShoppingCartBadge2 = null;
    target.mProductImages = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mProductRPrice = null;
    target.mProductShippingRates = null;
    target.mProductTotalSales = null;
    target.mProductOrigin = null;
    target.mPromotion = null;
    target.mSize = null;
    target.mSizeNumber = null;
    target.mAppraiseNumber = null;
    target.mIsLike = null;
    target.tv_isLike = null;
    target.mAddToCart = null;
    target.add_to_buy = null;
    target.blank_btn = null;
    target.mListView = null;
    target.webView = null;
    target.msvProductDetails = null;
    target.ll_ms = null;
    target.detail_tv_ms = null;
    target.detail_progress_bar_healthy = null;
    target.detail_limit_tv_tq = null;
    target.top_title = null;
    target.line_bottom_top = null;
    target.backbtn = null;
    target.ind_tv = null;
    target.detail_more = null;
    target.comment_tv_img = null;
    target.comment_tv_name = null;
    target.hp_tv = null;
    target.comment_tv_time = null;
    target.comment_tv_content = null;
    target.comment_rv_img = null;
    target.ll_pl = null;
    target.pl_num = null;
    target.ll_pl_all = null;
    target.days_tv = null;
    target.hours_tv = null;
    target.minutes_tv = null;
    target.seconds_tv = null;
    target.ll_endtime = null;
    target.rlSize = null;
    target.tv_start = null;
  }
}
