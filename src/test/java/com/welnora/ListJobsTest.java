/*
 * Robolectric tests for the list screens opened from the home bell and the me tab: system
 * messages, the points log, news, favourites and bought goods. Each test starts BTCMainActivity
 * through startApp, either signed in or as a guest. It taps entries the user can see and takes the
 * PopActivity the app starts. It then finds the pager page it needs among the child fragments of
 * PopActivity.gCurrentFragment. The assertions check the texts on screen and also the records read
 * back from `server`, so a delete or a mark-as-read has to show up in both places.
 */
package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.app.fragment.favorite.BuyedFragment;
import com.welnora.app.fragment.favorite.FavoriteFragment;
import com.welnora.app.fragment.message.MessageFragment;
import com.welnora.app.fragment.message.MessageNewFragment;
import com.welnora.app.fragment.message.NewsFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.btc.activity.BTCMainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import cn.com.itina.apk.R;

/** System messages, points history, news, favourites and bought goods. */
public class ListJobsTest extends AppTestBase {

	@Test
	public void homeBellListsTheSystemMessagesAndMarksThemRead() {
		// Signed in. The server count of "3" is the starting point, so the "0" checked at the end
		// shows that just opening the bell's screen marked the messages read.
		BTCMainActivity main = startApp(true);
		assertEquals("3", server.userByToken(TOKEN).get("msg_sys").getAsString());

		tap(root(main), R.id.home_iv_msg);
		// follow returns the activity that main started, typed as the PopActivity the bell opens.
		PopActivity pop = follow(main);

		// gCurrentFragment is a static field on PopActivity, read here to see which fragment the
		// pop screen shows.
		assertTrue(PopActivity.gCurrentFragment instanceof MessageNewFragment);
		assertEquals(Arrays.asList("订单已发货", "春季大促", "欢迎光临"), shownTexts(root(pop), R.id.username));
		// No message was tapped, so opening the list alone must have cleared the unread count on
		// the server.
		assertEquals("0", server.userByToken(TOKEN).get("msg_sys").getAsString());
	}

	@Test
	public void meTabMessagesSwipeDeleteRemovesTheMessageOnTheServer() {
		PopActivity pop = openShownEntry(R.id.user_iv_msg);
		// MessageFragment is one page of a pager inside the current fragment, so page() looks it
		// up by class instead of by view id.
		View page = page(pop, MessageFragment.class).getView();
		assertEquals(Arrays.asList("订单已发货", "春季大促", "欢迎光临"), shownTexts(page, R.id.username));

		// findViewById returns the first match in tree order, so this taps the delete button of
		// the first row, the message named first above.
		tap(page, R.id.activity_favorite_item_delbtn);

		assertEquals(Arrays.asList("春季大促", "欢迎光临"), shownTexts(page, R.id.username));
		JsonArray left = server.messages(UID);
		assertEquals(2, left.size());
		// Besides the count, each remaining message is checked by title, so the deleted one is
		// known to be gone on the server.
		for (int i = 0; i < left.size(); i++) assertFalse("订单已发货".equals(left.get(i).getAsJsonObject().get("title").getAsString()));
	}

	@Test
	public void pointsShowTheBalanceAndTheLog() {
		PopActivity pop = openShownEntry(R.id.rl_integral);

		// The balance shown must equal the user's score as the server holds it, compared as
		// strings.
		assertEquals(server.userByToken(TOKEN).get("score").getAsString(), text(root(pop), R.id.tv_my_restmoney));
		assertEquals(Arrays.asList("积分抵扣", "购物赠送积分", "注册赠送积分"), shownTexts(root(pop), R.id.tv_balance_content));
		assertEquals(Arrays.asList("-100", "+300", "+1000"), shownTexts(root(pop), R.id.tv_balance_num));
	}

	@Test
	public void newsPageListsTheNewsAndATapOpensTheArticle() {
		PopActivity pop = openShownEntry(R.id.user_iv_msg);
		tap(root(pop), R.id.tv_gp2);
		// tv_gp2 is the second tab, so the pager must now be on index 1.
		assertEquals(1, ((ViewPager) root(pop).findViewById(R.id.pager)).getCurrentItem());
		View page = page(pop, NewsFragment.class).getView();
		assertEquals(Arrays.asList("平台春季大促开启", "新人专享：1元购抽纸", "如何挑选适合自己的洁面"),
				shownTexts(page, R.id.news_title_tv));

		// Row 0 is the first news item. tapRow adds the list's header count to get the adapter
		// position.
		tapRow(page, R.id.main_list_ll, 0);
		PopActivity article = follow(pop);

		assertTrue(PopActivity.gCurrentFragment instanceof WebViewFragment);
		WebView web = (WebView) root(article).findViewById(R.id.webview);
		// The article screen loads the news item's page in a WebView, and the shadow records the
		// last URL it loaded.
		assertEquals("http://api.shop.example?g=h5&m=news&id=1", shadowOf(web).getLastLoadedUrl());
		assertNotNull(findText(root(article), "平台春季大促开启"));
	}

	@Test
	public void favouritesSwipeDeleteShrinksTheServerListAndARowOpensTheProduct() {
		PopActivity pop = openShownEntry(R.id.rl_like);
		// The favourites entry opens the shared pager at index 1, not at its first page.
		assertEquals(1, ((ViewPager) root(pop).findViewById(R.id.pager)).getCurrentItem());
		View page = page(pop, FavoriteFragment.class).getView();
		assertEquals(Arrays.asList("挂耳咖啡", "玻尿酸保湿面霜"), shownTexts(page, R.id.goodname));

		tap(page, R.id.activity_favorite_item_delbtn);

		assertEquals(Arrays.asList("玻尿酸保湿面霜"), shownTexts(page, R.id.goodname));
		JsonArray favs = server.favourites(UID);
		assertEquals(1, favs.size());
		// After the first row is deleted, only the item with id "102" is left on the server.
		assertEquals("102", favs.get(0).getAsJsonObject().get("item_id").getAsString());

		// The list is now one row long, so row 0 is the remaining favourite, and its product page
		// should show its name.
		tapRow(page, R.id.collect_list, 0);
		PopActivity product = follow(pop);
		assertTrue(PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		assertNotNull(findText(root(product), "玻尿酸保湿面霜"));
	}

	@Test
	public void deletingTheLastFavouriteShowsTheEmptyPage() {
		PopActivity pop = openShownEntry(R.id.rl_like);
		View page = page(pop, FavoriteFragment.class).getView();

		tap(page, R.id.activity_favorite_item_delbtn);
		// Each tap deletes the row that is then first, so two taps empty a list of two.
		tap(page, R.id.activity_favorite_item_delbtn);

		assertEquals(0, server.favourites(UID).size());
		// With no favourites left, the page shows its empty block and the empty notice instead of
		// rows.
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("您还没有收藏的商品", text(page, R.id.ll_empty_text));
	}

	@Test
	public void leavingRightAfterDeletingTheLastFavouriteDoesNotCrash() {
		PopActivity pop = openShownEntry(R.id.rl_like);
		View page = page(pop, FavoriteFragment.class).getView();
		tap(page, R.id.activity_favorite_item_delbtn);

		// This calls performClick directly, not tap. The activity is then backed out of and
		// destroyed before the settle that follows.
		page.findViewById(R.id.activity_favorite_item_delbtn).performClick();	// the reply is still on its way
		pop.onBackPressed();
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(pop);
		settle();
		// The test passes if nothing throws while the delayed reply lands on a destroyed screen,
		// and the server still holds no favourites.
		assertEquals(0, server.favourites(UID).size());
	}

	@Test
	public void aFavouriteShownOnComingBackCanBeDeletedWhileTheListReloads() {
		BTCMainActivity main = startApp(true);
		tap(root(main), R.id.tab_my);
		tap(root(main), R.id.rl_like);
		// The screen is built from the intent main started, not through follow, so the test keeps
		// the ActivityController it needs to drive the lifecycle below.
		ActivityController<PopActivity> favourites = Robolectric.buildActivity(PopActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		settle();
		View page = page(favourites.get(), FavoriteFragment.class).getView();

		favourites.pause().stop().restart().resume();	// back from a product page: the list reloads
		layoutNow(page.findViewById(R.id.collect_list));	// the next frame shows what the list now holds
		View shown = page.findViewById(R.id.activity_favorite_item_delbtn);
		// The list may have reloaded to empty, so a delete button is clicked only if a row is
		// still there after layout.
		if (shown != null) shown.performClick();	// a row still shown can be deleted
		settle();
		// Whatever order the reload and the delete finish in, the rows on screen must match the
		// server's favourites one for one.
		assertEquals(server.favourites(UID).size(), shownTexts(page, R.id.goodname).size());
	}

	@Test
	public void boughtGoodsListTheOrderedItemsAndARowOpensTheProduct() {
		PopActivity pop = openShownEntry(R.id.rl_buy);
		// The bought-goods entry opens the same pager at index 0.
		assertEquals(0, ((ViewPager) root(pop).findViewById(R.id.pager)).getCurrentItem());
		View page = page(pop, BuyedFragment.class).getView();
		assertEquals(Arrays.asList("氨基酸温和洁面乳", "丝绒哑光口红", "原木抽纸", "每日坚果混合装"),
				shownTexts(page, R.id.shop_car_item_text));

		// Row 1 is the second bought item, so its product screen must show that item's name.
		tapRow(page, R.id.collect_list, 1);
		PopActivity product = follow(pop);
		assertTrue(PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		assertNotNull(findText(root(product), "丝绒哑光口红"));
	}

	@Test
	public void aGuestSeesNoMessagesUnderTheBellAndIsSentToSignInFromTheMeTabEntries() {
		BTCMainActivity main = startApp(false);
		tap(root(main), R.id.home_iv_msg);
		PopActivity pop = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof MessageNewFragment);
		assertTrue(shownTexts(root(pop), R.id.username).isEmpty());
		// A guest has no messages, and the page shows an empty notice instead.
		assertNotNull(findText(root(pop), "暂无消息"));

		tap(root(main), R.id.tab_my);
		// The points entry is not visible to a guest, so it cannot be tapped at all.
		assertFalse(root(main).findViewById(R.id.rl_integral).isShown());
		for (int entry : new int[] { R.id.rl_like, R.id.rl_buy }) {
			tap(root(main), entry);
			follow(main);
			// Both the favourites entry and the bought-goods entry send a guest to the sign-in
			// fragment instead of their lists.
			assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
		}
	}

	/** Starts signed in and taps the me tab, then the entry, each where the user can see it. */
	private PopActivity openShownEntry(int entry) {
		// Every call begins with a fresh signed-in start, so each test opens its entry from the
		// same starting state.
		BTCMainActivity main = startApp(true);
		tap(root(main), R.id.tab_my);
		tap(root(main), entry);
		return follow(main);
	}

	/** A click on a view the user can see. */
	private static void tap(View root, int id) {
		// A hidden view fails here with its id, before any click is attempted on it.
		assertTrue("not shown: " + id, root.findViewById(id).isShown());
		click(root, id);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Fragment> T page(PopActivity pop, Class<T> cls) {
		for (Fragment f : PopActivity.gCurrentFragment.getChildFragmentManager().getFragments()) {
			// The first child fragment of the requested class is returned. If none matches, the
			// loop ends and an AssertionError names the missing page.
			if (cls.isInstance(f)) return (T) f;
		}
		throw new AssertionError("no page " + cls.getSimpleName());
	}

	/** Taps the given data row of a list that carries a header, as a finger on that row would. */
	private static void tapRow(View root, int listId, int row) {
		ListView list = (ListView) root.findViewById(listId);
		// performItemClick takes an adapter position that counts header views. With one header,
		// data row 0 is position 1.
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(listRow(root, listId, row), position, list.getItemIdAtPosition(position));
		// The click may post work, so settle runs it before the caller checks which screen opened.
		settle();
	}
}
