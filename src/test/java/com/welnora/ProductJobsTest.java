/*
 * Drives the shop's product page under Robolectric and checks both what it shows and what the test
 * server records for the seeded user UID. Each test starts the app signed in (startApp(true)) or
 * as a guest (startApp(false)), reaches a product with openProduct by tapping its title, and then
 * acts on the page, its spec dialog or the screens it opens. Cart, order and favourite changes are
 * checked by reading server.cart, server.orders and server.favourites rather than trusting the
 * page alone. Tests that open a flash-sale item end in a finally block that calls stopCountdown,
 * so the page's timer is removed even when an assertion fails.
 */
package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.m7.imkfsdk.chat.ChatActivity;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.checkout.CheckoutPayFragment;
import com.welnora.app.fragment.comment.CommentListFragment;
import com.welnora.app.fragment.payment.PaymentFragment;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The product page and what it leads to: detail, reviews, cart, buy now, favourite, share, chat. */
@Config(qualifiers = "h1600dp")	// a tall screen, so the lists lay out every seeded row
public class ProductJobsTest extends AppTestBase {

	private static final String CLEANSER = "氨基酸温和洁面乳";	// item 101: 100ml 59.00 / 200ml 99.00, two reviews

	@Test
	public void productPageShowsTheItemItsFirstReviewAndPictures() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		View root = root(page);
		assertEquals(CLEANSER, text(root, R.id.activity_product_details_title));
		assertEquals("59.00", text(root, R.id.activity_product_details_price));
		// The picture indicator reads position over count: the first of the item's two gallery
		// pictures.
		assertEquals("1/2", text(root, R.id.ind_tv));
		assertEquals("2人评论", text(root, R.id.tv_appraise_number));
		assertEquals("还可以，味道淡淡的。", text(root, R.id.comment_tv_content));
		// With two reviews, 50% means exactly one of them counts as good.
		assertEquals("好评度50%", text(root, R.id.hp_tv));
		// ll_ms holds the flash-sale bar, so it stays hidden on an ordinary item.
		assertEquals(View.GONE, root.findViewById(R.id.ll_ms).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.add_to_cart).getVisibility());
		assertEquals("收藏", text(root, R.id.tv_isLike));
		WebView description = (WebView) root.findViewById(R.id.webView);
		// The description is loaded as HTML data, not as a URL, so the check reads the shadow's
		// last loaded data and only its opening paragraph.
		assertTrue(shadowOf(description).getLastLoadData().data.startsWith("<p>氨基酸配方，温和清洁。</p>"));

		ViewPager gallery = (ViewPager) root.findViewById(R.id.iv_baby);
		((ViewGroup) gallery.getChildAt(1)).getChildAt(0).performClick();
		Intent preview = shadowOf(page).getNextStartedActivity();
		assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
		// The second gallery page was tapped, so the preview must open at index 1 of the full list
		// of pictures, not at 0.
		assertEquals(1, preview.getIntExtra("position", -1));
		@SuppressWarnings("unchecked")
		List<LocalMedia> pictures = (List<LocalMedia>) preview.getSerializableExtra("previewList");
		assertEquals(2, pictures.size());
		assertTrue(pictures.get(1).getPath().endsWith("item_101b.png"));

		// A related item opens its own page; the seeded user has it among the favourites.
		AdapterView<?> related = (AdapterView<?>) root.findViewById(R.id.horizon_listview);
		// Only the first related tile is clicked; settle lets the new page finish loading before
		// it is read.
		related.performItemClick(related.getChildAt(0), 0, 0);
		settle();
		View other = root(follow(page));
		assertEquals("玻尿酸保湿面霜", text(other, R.id.activity_product_details_title));
		assertEquals("已收藏", text(other, R.id.tv_isLike));
	}

	@Test
	public void flashSaleItemShowsItsSoldShareAndCountdown() {
		BTCMainActivity main = startApp(true);
		tap(root(main), "限时秒杀");
		Activity sale = follow(main);
		PopActivity page = openProduct(sale, "丝绒哑光口红");	// item 103: 37 of 100 sold, ends in 2 h
		View root = root(page);
		try {
			assertEquals("49.00", text(root, R.id.activity_product_details_price));
			assertEquals("原价￥159.00", text(root, R.id.activity_product_details_rprice));
			assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ms).getVisibility());
			// 37 of 100 sold gives the shown share of 37%.
			assertEquals("已抢37%", text(root, R.id.detail_limit_tv_tq));
			assertEquals(View.VISIBLE, root.findViewById(R.id.ll_endtime).getVisibility());
			assertEquals("距结束", text(root, R.id.tv_start));
			// The sale ends two hours after seeding, and some time has passed by now, so what is
			// left is just under 2 h: 0 days, hours truncated to 01, and 59 minutes.
			assertEquals("0", text(root, R.id.days_tv));
			assertEquals("01", text(root, R.id.hours_tv));
			assertEquals("59", text(root, R.id.minutes_tv));
		} finally {
			stopCountdown(page);
		}
	}

	@Test
	public void soldOutFlashSaleOffersNoBuying() {
		BTCMainActivity main = startApp(true);
		tap(root(main), "限时秒杀");
		Activity sale = follow(main);
		PopActivity page = openProduct(sale, "挂耳咖啡");	// item 106: 38 of 50 left at 19.90
		try {
			// Buys every remaining piece so that the second visit sees the sale sold out.
			click(root(page), R.id.add_to_buy);
			View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			tap(dialog, "经典");
			tap(dialog, "10片");
			// The dialog starts at quantity 1, and the loop taps + 37 times (i runs 1 to 37),
			// which gives 38, all that is left.
			for (int i = 1; i < 38; i++) tap(dialog, "+");
			tap(dialog, "确定");
			// Confirming on the checkout page places the order; no assertion follows because this
			// block only sets up the sold-out state.
			click(root(follow(page)), R.id.tv_qrtj);
		} finally {
			stopCountdown(page);
		}

		// The page is opened again from the same sale list so that it is built from the server's
		// new sold count.
		PopActivity again = openProduct(sale, "挂耳咖啡");
		View root = root(again);
		try {
			assertEquals("已抢100%", text(root, R.id.detail_limit_tv_tq));
			assertEquals(View.GONE, root.findViewById(R.id.add_to_cart).getVisibility());
			assertEquals(View.GONE, root.findViewById(R.id.add_to_buy).getVisibility());
			assertEquals(View.GONE, root.findViewById(R.id.rlSize).getVisibility());
			// With the buy buttons gone, blank_btn is all that is left to press, and it only
			// answers with a toast.
			click(root, R.id.blank_btn);
			assertEquals("该活动已经结束了呦", lastToast());
		} finally {
			stopCountdown(again);
		}
	}

	@Test
	public void upcomingFlashSaleCanBeCartedButNotOrderedBeforeItStarts() {
		BTCMainActivity main = startApp(true);
		tap(root(main), "限时秒杀");
		Activity sale = follow(main);
		tap(root(sale), "即将开始");
		PopActivity page = openProduct(sale, "黄油曲奇礼盒");	// item 105: starts in 2 h at 22.50
		View root = root(page);
		try {
			// Before the start the countdown label changes from 距结束 to 距开抢, and the time counts
			// down to the start, not to the end.
			assertEquals("距开抢", text(root, R.id.tv_start));
			assertEquals("01", text(root, R.id.hours_tv));
			assertEquals(View.VISIBLE, root.findViewById(R.id.add_to_cart).getVisibility());

			click(root, R.id.add_to_cart);
			chooseAndConfirm("454g");
			JsonObject row = cartRow("105", "454g");
			// The cart row keeps the flash-sale mark and the sale price 22.50 even though the sale
			// has not started yet.
			assertEquals("1", row.get("is_type").getAsString());
			assertEquals("22.50", row.get("price").getAsString());
			// The badge counts pieces: the seeded single piece plus this one.
			assertEquals("2", badge(root));

			// The order count is taken before the attempt so the test can prove that no order was
			// added.
			int orders = server.orders(UID).size();
			click(root, R.id.add_to_buy);
			chooseAndConfirm("454g");
			PopActivity checkout = follow(page);
			click(root(checkout), R.id.tv_qrtj);
			assertEquals("抢购尚未开始", lastToast());
			assertEquals(orders, server.orders(UID).size());
			// A refused order leaves checkout open and starts nothing, so the user can go back.
			assertFalse(checkout.isFinishing());
			assertNull(shadowOf(checkout).getNextStartedActivity());
		} finally {
			stopCountdown(page);
		}
	}

	@Test
	public void allReviewsOpenFromTheProductPage() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		click(root(page), R.id.detail_more);
		PopActivity reviews = follow(page);
		// gCurrentFragment is a static field of PopActivity, read here to tell which screen the
		// new PopActivity hosts.
		assertTrue(PopActivity.gCurrentFragment instanceof CommentListFragment);
		View root = root(reviews);
		assertNotNull(findText(root, "还可以，味道淡淡的。"));
		// The review's text view has no click listener of its own; the loop climbs its ancestors
		// to the nearest one that has one and treats that as the review row, whose picture strip
		// is then searched.
		View row = findText(root, "洗完很清爽，不紧绷。");
		while (!row.hasOnClickListeners()) row = (View) row.getParent();

		ViewGroup pictures = (ViewGroup) row.findViewById(R.id.comment_rv_img);
		pictures.getChildAt(0).performClick();
		Intent preview = shadowOf(reviews).getNextStartedActivity();
		assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		List<LocalMedia> shown = (List<LocalMedia>) preview.getSerializableExtra("previewList");
		assertTrue(shown.get(0).getPath().endsWith("review_101_1.png"));
	}

	@Test
	public void chosenSpecAndQuantityGoIntoTheCart() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		View root = root(page);
		assertEquals("1", badge(root));
		click(root, R.id.add_to_cart);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		tap(dialog, "200ml");
		// Picking 200ml updates the dialog's price and stock to those of that spec.
		assertNotNull(findText(dialog, "¥99.00"));
		assertNotNull(findText(dialog, "库存 39 件"));
		// One tap raises the quantity from 1 to 2, which is why the cart row holds 2 and the badge
		// goes from 1 to 1 + 2 = 3.
		tap(dialog, "+");
		tap(dialog, "确定");

		assertEquals("添加成功！", lastToast());
		assertEquals("3", badge(root));
		JsonObject row = cartRow("101", "200ml");
		assertNotNull(row);
		assertEquals("2", row.get("nums").getAsString());
		assertEquals("99.00", row.get("price").getAsString());

		click(root, R.id.gotoCart2);
		follow(page);
		assertTrue(PopActivity.gCurrentFragment instanceof CartFragment);
	}

	@Test
	public void aSpecOutOfStockIsRefused() {
		PopActivity page = openProduct(startApp(true), "挂耳咖啡");	// item 106: 浓郁 + 20片 has no stock
		click(root(page), R.id.add_to_cart);
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		tap(dialog, "确定");
		// Confirming with nothing chosen is refused and names the first spec group still missing.
		assertEquals("请选择 口味", lastToast());
		tap(dialog, "浓郁");
		// After 浓郁 is chosen, the 20片 option is drawn disabled; the test still taps it to prove
		// that confirming cannot add it.
		assertFalse(findText(dialog, "20片").isEnabled());
		tap(dialog, "20片");
		tap(dialog, "确定");
		assertEquals("该规格已无库存", lastToast());
		// Specs of several groups are stored in the row's attr joined by a comma, so the lookup
		// uses that form.
		assertNull(cartRow("106", "浓郁,20片"));
	}

	@Test
	public void buyNowPlacesAnUnpaidOrderAndOpensPayment() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		int before = server.orders(UID).size();
		click(root(page), R.id.add_to_buy);
		chooseAndConfirm("100ml");

		PopActivity checkout = follow(page);
		assertTrue(PopActivity.gCurrentFragment instanceof CheckoutPayFragment);
		View root = root(checkout);
		assertEquals("张三", text(root, R.id.item_address_user));
		assertEquals("100ml", text(root, R.id.shop_car_item_guige));
		assertEquals("¥69.00", text(root, R.id.checkout_totalGoodsPrice));	// 59.00 and 10.00 freight under 99
		// The full 1200 points are offered as ¥12.00, that is 100 points to ¥1.
		assertEquals("未使用1200积分，抵￥12.00", text(root, R.id.tv_integer));
		click(root, R.id.layout_integra);
		PopActivity points = follow(checkout);
		assertEquals("当前可用积分1200", text(root(points), R.id.tv_integral));
		type(root(points), R.id.edt_integral, "500");
		click(root(points), R.id.btn_submit);
		// The points page hands its choice back as an activity result, which checkout reads to
		// update its total in place.
		returnResult(points, checkout);
		// 500 points at 100 to ¥1 take ¥5.00 off: 69.00 − 5.00 = 64.00.
		assertEquals("¥64.00", text(root, R.id.checkout_totalGoodsPrice));
		click(root, R.id.tv_qrtj);

		JsonArray orders = server.orders(UID);
		assertEquals(before + 1, orders.size());
		JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
		// Status and pay status both stay 0 because the order is placed before any payment.
		assertEquals("0", order.get("status").getAsString());
		assertEquals("0", order.get("pays_status").getAsString());
		assertEquals("64.00", order.get("total").getAsString());
		assertEquals("500", order.get("score").getAsString());
		// The points are taken when the order is placed, before payment: 1200 − 500 = 700.
		assertEquals("700", server.userByToken(TOKEN).get("score").getAsString());
		JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
		assertEquals("101", item.get("item_id").getAsString());
		assertEquals("100ml", item.get("attr").getAsString());
		assertEquals("1", item.get("nums").getAsString());
		assertEquals("张三", order.get("addr_name").getAsString());

		// Checkout finishes itself and starts the payment screen, which the next line follows.
		assertTrue(checkout.isFinishing());
		View payment = root(follow(checkout));
		assertTrue(PopActivity.gCurrentFragment instanceof PaymentFragment);
		assertEquals("订单编号：" + order.get("orderid").getAsString(), text(payment, R.id.tv_order_id));
	}

	@Test
	public void favouriteIsAddedAndRemoved() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		View root = root(page);
		click(root, R.id.isLike);
		assertEquals("已收藏", text(root, R.id.tv_isLike));
		assertEquals("收藏成功！", lastToast());
		assertTrue(isFavourite("101"));

		click(root, R.id.isLike);
		assertEquals("收藏", text(root, R.id.tv_isLike));
		assertEquals("取消收藏成功！", lastToast());
		assertFalse(isFavourite("101"));
	}

	@Test
	public void shareHandsTheItemToThePlatformShareSheet() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		click(root(page), R.id.share_iv);
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("[示例商城]" + CLEANSER, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("101"));
	}

	@Test
	public void customerServiceChatOpensWithTheProduct() {
		PopActivity page = openProduct(startApp(true), CLEANSER);
		click(root(page), R.id.kf_ll);
		Activity chat = follow(page);
		assertTrue(chat instanceof ChatActivity);
		assertEquals("101", chat.getIntent().getStringExtra("mProductId"));
		assertEquals("测试用户", chat.getIntent().getStringExtra("username"));
		assertNotNull(findText(root(chat), "咨询商品：" + CLEANSER));
	}

	@Test
	public void guestsAreSentToLoginAndCannotFavourite() {
		PopActivity page = openProduct(startApp(false), CLEANSER);
		View root = root(page);
		// Each of the four buttons needs a signed-in user, and each is expected to open the login
		// screen instead.
		for (int id : new int[] { R.id.add_to_cart, R.id.rlSize, R.id.add_to_buy, R.id.kf_ll }) {
			click(root, id);
			follow(page);
			assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
		}
		// No spec dialog fragment was added, so the guest taps on add_to_cart and rlSize never
		// reached spec choice.
		assertNull(page.getSupportFragmentManager().findFragmentByTag("SpecSelectFragment"));
		int favourites = server.favourites(UID).size();
		click(root, R.id.isLike);
		assertEquals("您还没有登陆呦！", lastToast());
		assertEquals("收藏", text(root, R.id.tv_isLike));
		// The server's favourite count is unchanged, so the refusal happened in the app and no
		// request went through.
		assertEquals(favourites, server.favourites(UID).size());
	}

	// ---- helpers ----

	/** Taps the tile that shows title on the given screen and opens the product page it starts. */
	private static PopActivity openProduct(Activity from, String title) {
		tap(root(from), title);
		PopActivity page = follow(from);
		// Fails at once if the tap opened anything but the product detail screen, so later lookups
		// don't run against the wrong page.
		assertTrue(PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		return page;
	}

	/** Chooses the given spec members in the spec dialog and confirms one piece. */
	private static void chooseAndConfirm(String... members) {
		// The newest dialog is assumed to be the spec dialog that the last button opened.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		for (String m : members) tap(dialog, m);
		tap(dialog, "确定");
	}

	private static String badge(View root) {
		ViewGroup badge = (ViewGroup) root.findViewById(R.id.shopping_cart_badge2);
		// A hidden badge gives "" rather than its text, so a badge that still reads "0" but is
		// hidden does not compare equal to "0".
		return badge.getVisibility() == View.VISIBLE ? ((TextView) badge.getChildAt(0)).getText().toString() : "";
	}

	/**
	 * Gives the first row matching both item id and spec text exactly, or null when none does; the
	 * cart is fetched again from the server on each pass.
	 */
	private JsonObject cartRow(String itemId, String attr) {
		for (int i = 0; i < server.cart(UID).size(); i++) {
			JsonObject row = server.cart(UID).get(i).getAsJsonObject();
			if (row.get("item_id").getAsString().equals(itemId) && row.get("attr").getAsString().equals(attr)) return row;
		}
		return null;
	}

	/**
	 * Scans the user's favourites on the server for the item id; an empty list gives false.
	 */
	private boolean isFavourite(String itemId) {
		JsonArray favs = server.favourites(UID);
		for (int i = 0; i < favs.size(); i++) {
			if (favs.get(i).getAsJsonObject().get("item_id").getAsString().equals(itemId)) return true;
		}
		return false;
	}

	/** Removes the page's fragment so its countdown timer stops ticking into later tests. */
	private static void stopCountdown(PopActivity page) {
		for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
			if (f instanceof NewProductDetailsFragment) {
				// commitNow applies the removal before returning, so the fragment is gone once the
				// finally block ends.
				page.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
			}
		}
	}
}
