package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.app.activity.CityListActivity;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.app.fragment.brand.BrandFragment;
import com.welnora.app.fragment.categary.CateListFragment;
import com.welnora.app.fragment.home.LimitedTimeListFragment;
import com.welnora.app.fragment.home.NewPersonListFragment;
import com.welnora.app.fragment.home.RankingListFragment;
import com.welnora.app.fragment.home.RankingListTopFragment;
import com.welnora.app.fragment.home.TopicListFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.fragment.search.SearchFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.tframework.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import cn.com.itina.apk.R;

/** Browsing: home feed and its sections, categories, product lists with sort and filter, search. */
@Config(qualifiers = "w360dp-h1800dp")
public class BrowseJobsTest extends AppTestBase {

	// The home tab shows the hot categories as tabs, the feed from /index/get on the first page,
	// each hot category's products on its own page; a product opens its page.
	@Test
	public void homeFeedShowsTabsSectionsAndBestSellers() {
		BTCMainActivity main = startApp(false);
		View root = root(main);
		TabLayout tabs = (TabLayout) root.findViewById(R.id.ax_bj_detail_tabLayout);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
		assertEquals(Arrays.asList("首页", "美妆", "食品", "母婴", "家居"), titles);

		View feed = page(root, 0);
		for (String s : new String[] { "美妆护肤", "家居日用", "限时秒杀", "丝绒哑光口红", "¥49.00", "新人专享", "排行榜",
				"春季护肤专场", "换季护肤好物", "猜你喜欢" })
			withText(feed, s);
		withText(feed, "原木抽纸");
		assertEquals("销量  1203", shownTexts(feed, R.id.guige_tv).get(0));

		tabs.getTabAt(2).select();
		settle();
		assertEquals(2, ((ViewPager) root.findViewById(R.id.ax_bj_detail_viewpager)).getCurrentItem());
		assertEquals(Arrays.asList("每日坚果混合装", "黄油曲奇礼盒", "挂耳咖啡", "混合果干"), shownTexts(page(root, 2), R.id.ranking_title));

		tap(feed, "原木抽纸");
		assertEquals("109/", openedProduct(main));
	}

	// A menu entry of the home feed opens its category's product list.
	@Test
	public void homeMenuOpensTheCategoryList() {
		BTCMainActivity main = startApp(false);
		tap(page(root(main), 0), "母婴用品");
		PopActivity list = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof CateListFragment);
		assertEquals(Arrays.asList("婴儿配方奶粉1段", "超薄透气纸尿裤"), shownTexts(root(list), R.id.ranking_title));
	}

	// 限时秒杀 on the home feed opens the flash sale: the running sale with its countdown; an item opens
	// as a flash-sale product. A flash-sale item of the home feed also opens as one.
	@Test
	public void flashSaleListsTheRunningSale() {
		BTCMainActivity main = startApp(false);
		View feed = page(root(main), 0);
		tap(feed, "丝绒哑光口红");
		assertEquals("103/1", openedProduct(main));

		tap(feed, "限时秒杀");
		PopActivity sale = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof LimitedTimeListFragment);
		View root = root(sale);
		withText(root, "限时抢购");
		assertEquals(Arrays.asList("丝绒哑光口红", "挂耳咖啡"), shownTexts(root, R.id.new_person_title));
		withText(root, "已抢 37");
		withText(root, "剩余 63");
		assertEquals("距结束", text(root, R.id.tv_start));
		assertEquals("0", text(root, R.id.days_tv));
		assertEquals("01", text(root, R.id.hours_tv));
		assertEquals(View.VISIBLE, root.findViewById(R.id.tv_jj).getVisibility());

		tap(root, "挂耳咖啡");
		assertEquals("106/1", openedProduct(sale));
	}

	// The upcoming tab lists the sale that has not started and counts down to its start.
	@Test
	public void flashSaleUpcomingTabCountsDownToTheStart() {
		BTCMainActivity main = startApp(false);
		tap(page(root(main), 0), "限时秒杀");
		PopActivity sale = follow(main);
		View root = root(sale);
		click(root, R.id.tv_jj);
		assertEquals(Arrays.asList("黄油曲奇礼盒"), shownTexts(root, R.id.new_person_title));
		assertEquals("距开抢", text(root, R.id.tv_start));
		assertEquals("01", text(root, R.id.hours_tv));
		withText(root, "剩余 80");
	}

	// 新人专享 lists the deals at their new-person price; a sold-out deal is not shown; an item opens as a deal.
	@Test
	public void newPersonDealsHideSoldOutOnes() {
		BTCMainActivity main = startApp(false);
		tap(page(root(main), 0), "新人专享");
		PopActivity deals = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof NewPersonListFragment);
		View root = root(deals);
		assertEquals(Arrays.asList("每日坚果混合装", "原木抽纸"), shownTexts(root, R.id.new_person_title));
		withText(root, "9.90");
		withText(root, "原价:￥49.90");
		withText(root, "库存：200");

		tap(root, "原木抽纸");
		assertEquals("109/2", openedProduct(deals));
	}

	// 排行榜 shows the ranking chips and the best sellers; a chip opens that ranking, whose sort toggles
	// reorder it through the server.
	@Test
	public void rankingListsSortByPrice() {
		BTCMainActivity main = startApp(false);
		tap(page(root(main), 0), "排行榜");
		PopActivity ranking = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof RankingListFragment);
		View root = root(ranking);
		withText(root, "美妆热销榜");
		assertEquals("原木抽纸", shownTexts(root, R.id.ranking_title).get(0));

		tap(root, "零食热销榜");
		PopActivity top = follow(ranking);
		assertTrue(PopActivity.gCurrentFragment instanceof RankingListTopFragment);
		View list = PopActivity.gCurrentFragment.getView();
		assertEquals("零食热销榜", text(list, R.id.top_menu_text_title));
		assertEquals(Arrays.asList("每日坚果混合装", "挂耳咖啡", "黄油曲奇礼盒", "混合果干"), shownTexts(list, R.id.ranking_title));

		click(list, R.id.ll_jg);
		assertEquals("由高到低", text(list, R.id.tv_jg));
		assertEquals(Arrays.asList("每日坚果混合装", "黄油曲奇礼盒", "挂耳咖啡", "混合果干"), shownTexts(list, R.id.ranking_title));
		click(list, R.id.ll_jg);
		assertEquals(Arrays.asList("混合果干", "挂耳咖啡", "黄油曲奇礼盒", "每日坚果混合装"), shownTexts(list, R.id.ranking_title));

		tap(list, "挂耳咖啡");
		assertEquals("106/", openedProduct(top));
	}

	// A topic of the home feed opens its page: banner title, hot items and groups; an item of a group opens.
	@Test
	public void topicPageShowsHotItemsAndGroups() {
		BTCMainActivity main = startApp(false);
		tap(page(root(main), 0), "零食狂欢节");
		PopActivity topic = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof TopicListFragment);
		View root = root(topic);
		assertEquals("更多零食", text(root, R.id.topic_tv_rq));
		withText(root, "坚果果干");
		withText(root, "咖啡饼干");
		List<String> shown = shownTexts(root, R.id.new_person_title);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("每日坚果混合装", "黄油曲奇礼盒", "混合果干", "挂耳咖啡")));

		tap(root, "混合果干");
		assertEquals("112/", openedProduct(topic));
	}

	// 更多 beside 精选专题 opens the brand hall: the topics from /topic/lists; a topic opens its page.
	@Test
	public void brandHallListsTheTopicsAndOpensATopicPage() {
		BTCMainActivity main = startApp(false);
		tap(page(root(main), 0), "精选专题");
		PopActivity hall = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof BrandFragment);
		View root = root(hall);
		withText(root, "春季护肤专场");
		withText(root, "¥45.00起");

		tap(root, "零食狂欢节");
		follow(hall);
		assertTrue(PopActivity.gCurrentFragment instanceof WebViewFragment);
		WebView web = (WebView) PopActivity.gCurrentFragment.getView().findViewById(R.id.webview);
		assertEquals("http://api.shop.example?g=h5&m=topic&id=2", shadowOf(web).getLastLoadedUrl());
	}

	// The city on the home title opens the picker: the located city and the cities from /zone/lists; /zone/validate
	// refuses a city the shop does not serve, and a served city picked is shown on the home title.
	@Test
	@Config(shadows = OneCityGeocoder.class)
	public void cityPickedInThePickerIsShownOnTheHomeTitle() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.54);
		fix.setLongitude(113.93);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

		BTCMainActivity main = startApp(false);
		click(root(main), R.id.home_tv_city);
		CityListActivity picker = follow(main);
		View root = root(picker);
		assertEquals("苏州", text(root, R.id.tv_current_city_text_value));
		assertEquals(Arrays.asList("北京", "上海", "广州", "深圳", "杭州"), shownTexts(root, R.id.item_tv_current_city_text_value));
		tap(root, "苏州");
		assertEquals("该城市暂未开通服务", lastToast());
		assertFalse(picker.isFinishing());

		View grid = root.findViewById(R.id.rotate_header_grid_view_frame);	// pulled up: the next page comes
		long at = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 200, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_MOVE, 100, 50, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(at, at + 60, MotionEvent.ACTION_UP, 100, 50, 0));
		settle();
		assertEquals(Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "成都", "武汉"), shownTexts(root, R.id.item_tv_current_city_text_value));
		tap(root, "成都");
		assertTrue(picker.isFinishing());
		returnResult(picker, main);
		assertEquals("成都", text(root(main), R.id.home_tv_city));
	}

	// The picker left and opened again shows its cities once.
	@Test
	public void cityPickerShowsItsCitiesOnceAfterComingBack() {
		BTCMainActivity main = startApp(false);
		click(root(main), R.id.home_tv_city);
		ActivityController<CityListActivity> picker = Robolectric.buildActivity(CityListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		settle();
		picker.pause().stop().restart().start().resume();
		settle();
		assertEquals(Arrays.asList("北京", "上海", "广州", "深圳", "杭州"), shownTexts(root(picker.get()), R.id.item_tv_current_city_text_value));
	}

	/** The platform geocoder naming one city for every place (Robolectric's own answers only on an instance the test holds). */
	@Implements(Geocoder.class)
	public static class OneCityGeocoder {
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setLocality("苏州市");
			return Arrays.asList(address);
		}
	}

	// The category tab shows the top categories and the groups of the chosen one; a sub-category opens its list.
	@Test
	public void categoriesOpenTheSubCategoryList() {
		BTCMainActivity main = startApp(false);
		View root = root(main);
		click(root, R.id.tab_cate);
		withText(root, "面部护肤");
		withText(root, "洁面");
		tap(root, "食品饮料");
		withText(root, "休闲零食");
		withText(root, "冲调饮品");
		tap(root, "坚果果干");

		PopActivity list = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof CateListFragment);
		View shown = root(list);
		assertEquals(Arrays.asList("每日坚果混合装", "混合果干"), shownTexts(shown, R.id.ranking_title));
		assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_sx).getVisibility());
		tap(shown, "混合果干");
		assertEquals("112/", openedProduct(list));
	}

	// The sort toggles reorder a product list through the server (sales, price, newest); the list keeps its
	// order and its taps in the list layout.
	@Test
	public void productListSortsBySalesPriceAndTime() {
		BTCMainActivity main = startApp(false);
		View root = root(main);
		((TabLayout) root.findViewById(R.id.ax_bj_detail_tabLayout)).getTabAt(1).select();
		settle();
		View list = page(root, 1);
		assertEquals(Arrays.asList("氨基酸温和洁面乳", "玻尿酸保湿面霜", "丝绒哑光口红", "烟酰胺精华液"), shownTexts(list, R.id.ranking_title));

		click(list, R.id.ll_xl);
		assertEquals("由高到低", text(list, R.id.tv_xl));
		assertEquals(Arrays.asList("丝绒哑光口红", "氨基酸温和洁面乳", "烟酰胺精华液", "玻尿酸保湿面霜"), shownTexts(list, R.id.ranking_title));
		click(list, R.id.ll_xl);
		click(list, R.id.ll_xl);
		assertEquals("销量", text(list, R.id.tv_xl));

		click(list, R.id.ll_jg);
		click(list, R.id.ll_jg);
		assertEquals("由低到高", text(list, R.id.tv_jg));
		assertEquals(Arrays.asList("氨基酸温和洁面乳", "丝绒哑光口红", "玻尿酸保湿面霜", "烟酰胺精华液"), shownTexts(list, R.id.ranking_title));

		click(list, R.id.ll_time);
		assertEquals("最新发布", text(list, R.id.tv_time));
		assertEquals(Arrays.asList("烟酰胺精华液", "丝绒哑光口红", "玻尿酸保湿面霜", "氨基酸温和洁面乳"), shownTexts(list, R.id.ranking_title));

		click(list, R.id.cate_iv_msg);
		assertEquals(Arrays.asList("烟酰胺精华液", "丝绒哑光口红", "玻尿酸保湿面霜", "氨基酸温和洁面乳"), shownTexts(list, R.id.ranking_title));
		tap(list, "丝绒哑光口红");
		assertEquals("103/", openedProduct(main));
	}

	// 筛选 shows the brands, categories and countries from the server; the choice and a price range reload the list.
	@Test
	public void productListFiltersByCountryAndPrice() {
		BTCMainActivity main = startApp(false);
		View root = root(main);
		((TabLayout) root.findViewById(R.id.ax_bj_detail_tabLayout)).getTabAt(1).select();
		settle();
		View list = page(root, 1);
		click(list, R.id.tv_sx);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		assertTrue(popup.isShowing());
		View filter = popup.getContentView();
		assertEquals("品牌", text(filter, R.id.item_tv_title));
		assertEquals("国家/地区", text(filter, R.id.item_tv_chandi));
		withText(filter, "清泉");
		withText(filter, "面霜精华");

		tap(filter, "法国");
		type(filter, R.id.et_max_price, "100");
		click(filter, R.id.ids_tv_confirm);
		assertFalse(popup.isShowing());
		assertEquals(Arrays.asList("丝绒哑光口红"), shownTexts(list, R.id.ranking_title));
	}

	// The home search box opens the search; a search is kept in the history and opens the keyword's
	// list without the filter; the list's own box searches again.
	@Test
	public void keywordSearchSavesHistoryAndListsMatches() {
		BTCMainActivity main = startApp(false);
		click(root(main), R.id.home_et_search);
		PopActivity search = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof SearchFragment);
		View root = root(search);
		type(root, R.id.index_search_edit, "坚果");
		click(root, R.id.tv_search);
		assertTrue(search.isFinishing());
		assertEquals(Arrays.asList("坚果"), SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSearchHistory());

		PopActivity list = follow(search);
		View shown = root(list);
		assertEquals("坚果", text(shown, R.id.cate_et_search));
		assertEquals(View.GONE, shown.findViewById(R.id.ll_sx).getVisibility());
		assertEquals(Arrays.asList("每日坚果混合装"), shownTexts(shown, R.id.ranking_title));

		EditText box = (EditText) shown.findViewById(R.id.cate_et_search);
		box.setText("果干");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		assertEquals(Arrays.asList("混合果干"), shownTexts(shown, R.id.ranking_title));
		box.setText("");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		assertEquals(Arrays.asList("混合果干"), shownTexts(shown, R.id.ranking_title));
	}

	// An Enter key in the search box searches once.
	@Test
	public void enterKeyInTheSearchBoxSearchesOnce() {
		BTCMainActivity main = startApp(false);
		click(root(main), R.id.home_et_search);
		PopActivity search = follow(main);
		EditText box = (EditText) root(search).findViewById(R.id.index_search_edit);
		box.setText("坚果");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		settle();
		assertNotNull(shadowOf(search).getNextStartedActivity());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	// The history shows the latest search first; a tag searches its text again and moves it to the front.
	@Test
	public void searchHistoryTagSearchesAgain() {
		SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());
		prefs.addSearchHistory("口红");
		prefs.addSearchHistory("咖啡");
		BTCMainActivity main = startApp(false);
		click(root(main), R.id.home_iv_search);
		PopActivity search = follow(main);
		ViewGroup tags = (ViewGroup) root(search).findViewById(R.id.flow_recently_searched_keywords);
		assertEquals(2, tags.getChildCount());
		assertEquals("咖啡", ((TextView) tags.getChildAt(0)).getText().toString());

		tags.getChildAt(1).performClick();
		settle();
		assertEquals(Arrays.asList("口红", "咖啡"), prefs.getSearchHistory());
		PopActivity list = follow(search);
		assertEquals(Arrays.asList("丝绒哑光口红"), shownTexts(root(list), R.id.ranking_title));
	}

	// ---- helpers ----

	/** The view of the home pager's page at a position (FragmentPagerAdapter names its pages by the pager id). */
	private static View page(View root, int position) {
		ViewPager pager = (ViewPager) root.findViewById(R.id.ax_bj_detail_viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
			if (!lp.isDecor && pager.getAdapter() != null && child.getLeft() == position * pager.getWidth()) return child;
		}
		throw new AssertionError("no page " + position);
	}

	/** The product page the screen opened in PopActivity, as "id/is_type". */
	private static String openedProduct(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing opened", next);
		assertEquals(PopActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(String.valueOf(PopActivity.gCurrentFragment), PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		return PopActivity.gCurrentFragment.getArguments().getString("arg_product_id") + "/"
				+ PopActivity.gCurrentFragment.getArguments().getString("arg_product_is_type");
	}
}
