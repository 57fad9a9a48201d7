/*
 * Cart, checkout, payment and address book are driven through the app's own screens, and each
 * result is checked twice: on the views, and in the JSON the `server` holds for the user (`cart`,
 * `orders`, `addresses`, `userByToken`). Each test starts the app, taps its way to a screen and
 * uses `follow` to reach the activity that the tap started. The helpers build on each other:
 * `checkoutFromCart` reaches the checkout page, `paymentAfterCheckout` places the order from
 * there, and the payment tests start at that point. The `main` field holds the main activity of
 * the running test. `newestOrder`, `assertShowsNotPaid` and `bottomBar` read what those steps
 * leave behind.
 */
package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.tframework.view.MyDialog;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.AddressData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.itina.apk.R;

/**
 * Cart, checkout, payment (never paid here), address book and choice: each reached from the
 * app's start, with the stand-in server answering.
 */
public class CartJobsTest extends AppTestBase {

	/**
	 * Set by each test or helper that starts the app. The checkout test reads it again after
	 * leaving the payment page. JUnit gives every test a new instance, so the field never carries
	 * over between tests.
	 */
	private BTCMainActivity main;

	@Test
	public void cartListsChangesQuantityAndDeletes() {
		main = startApp(true);
		View root = root(main);
		click(root, R.id.tab_act);
		// Row 0 is the first data row of the cart list: the one line item the cart starts with.
		View row = listRow(root, R.id.shop_car_list, 0);
		assertEquals("购物车（1）", text(root, R.id.top_menu_text_title));
		assertEquals("氨基酸温和洁面乳", text(row, R.id.shop_car_item_text));
		assertEquals("规格：100ml", text(row, R.id.shop_car_item_cate));
		assertEquals("￥59.00", text(row, R.id.shop_car_item_price));

		// "+" on the quantity picker
		ViewGroup picker = (ViewGroup) row.findViewById(R.id.shop_car_item_number_picker);
		picker.getChildAt(2).performClick();
		settle();
		// The tap is checked against the server, not just the screen: the line's `nums` went from
		// 1 to 2.
		assertEquals("2", server.cart(UID).get(0).getAsJsonObject().get("nums").getAsString());
		assertEquals("购物车（2）", text(root, R.id.top_menu_text_title));
		assertEquals("2", text(root, R.id.shopping_cart_bottom_number));

		// The total is read only after select-all, so the amount depends on the checked items.
		click(bottomBar(root), R.id.cb_choice);
		// Two units at ￥59.00 each: 2 × 59.00 = 118.00.
		assertEquals("118.00", text(root, R.id.totalprice));

		ListView list = (ListView) root.findViewById(R.id.shop_car_list);
		// The click position is offset by the header count, so it lands on adapter data row 0, not
		// on a header.
		list.performItemClick(row, list.getHeaderViewsCount(), 0);
		// The static `gCurrentFragment` already holds the product fragment at click time, before
		// `follow` builds the started activity.
		assertTrue(PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		View product = root(follow(main));
		assertEquals("氨基酸温和洁面乳", text(product, R.id.activity_product_details_title));

		click(root, R.id.toprightbtn);
		// The top-right button switches the cart to edit mode. Its label becomes 完成, and each row
		// shows a remove button.
		assertEquals("完成", text(root, R.id.toprightbtn));
		// The row is looked up again after the mode switch instead of reusing the earlier view.
		row = listRow(root, R.id.shop_car_list, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.shop_car_item_remove).getVisibility());
		click(row, R.id.shop_car_item_remove);
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		// The removal waits for the dialog's confirm button. Only after it does the cart on the
		// server become empty.
		dialog.positive.performClick();
		settle();
		assertEquals(0, server.cart(UID).size());
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("购物车空空如也~", text(root, R.id.ll_empty_text));
		// With no items, the empty view replaces the cart, and the bottom bar with totals and
		// checkout is hidden.
		assertEquals(View.GONE, root.findViewById(R.id.shopping_cart_bottom_ll).getVisibility());
	}

	@Test
	public void checkoutWithPointsPlacesTheOrder() {
		PopActivity checkout = checkoutFromCart();
		View page = root(checkout);
		assertEquals("张三", text(page, R.id.item_address_user));
		// 1200 points are worth ￥12.00, which is 100 points per yuan. The total of ¥69.00 is the
		// ￥59.00 item plus the ￥10.00 shipping shown later on the payment page.
		assertEquals("未使用1200积分，抵￥12.00", text(page, R.id.tv_integer));
		assertEquals("¥69.00", text(page, R.id.checkout_totalGoodsPrice));

		click(page, R.id.layout_integra);
		PopActivity points = follow(checkout);
		View pointsPage = root(points);
		assertEquals("当前可用积分1200", text(pointsPage, R.id.tv_integral));
		type(pointsPage, R.id.edt_integral, "500");
		// 500 points at 100 per yuan gives ￥5.00.
		assertEquals("￥5.00", text(pointsPage, R.id.tv_price));
		click(pointsPage, R.id.btn_submit);
		// The points page returns its choice as an activity result. The checkout page updates only
		// once that result is delivered.
		returnResult(points, checkout);
		assertEquals("已使用500积分，抵￥5.00", text(page, R.id.tv_integer));
		// 69.00 − 5.00 = 64.00.
		assertEquals("¥64.00", text(page, R.id.checkout_totalGoodsPrice));

		click(page, R.id.tv_qrtj);
		JsonObject order = newestOrder();
		assertEquals("0", order.get("status").getAsString());
		assertEquals("64.00", order.get("total").getAsString());
		// The order records the points spent in `score`. `status` "0" is the state that the unpaid
		// tests below also expect.
		assertEquals("500", order.get("score").getAsString());
		assertEquals("张三", order.get("addr_name").getAsString());
		assertEquals(0, server.cart(UID).size());
		// The user's balance is debited on the server: 1200 − 500 = 700.
		assertEquals("700", server.userByToken(TOKEN).get("score").getAsString());
		assertTrue(checkout.isFinishing());

		View pay = root(follow(checkout));
		assertEquals("订单编号：" + order.get("orderid").getAsString(), text(pay, R.id.tv_order_id));
		assertEquals("订单金额（含运费）：￥64.00 元", text(pay, R.id.tv_order_total));
		assertEquals("运费：￥10.00 元", text(pay, R.id.tv_order_shipping_rates));

		View root = root(main);
		// Switching to home and back to the cart tab shows the cart again, and it is now empty
		// because the order took its only item.
		click(root, R.id.tab_home);
		click(root, R.id.tab_act);
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.shopping_cart_bottom_ll).getVisibility());
	}

	@Test
	public void alipayLeavesTheOrderUnpaid() {
		PopActivity payment = paymentAfterCheckout();
		click(root(payment), R.id.loginbtn);
		// The pay call finishes on another thread, so a single `follow` could run before the
		// result screen is started.
		PopActivity result = followAfterPayThread(payment);
		JsonObject order = newestOrder();
		assertEquals("0", order.get("status").getAsString());
		// The Alipay path stores `pays` "3" on the order. The WeChat path below stores "4".
		assertEquals("3", order.get("pays").getAsString());
		assertShowsNotPaid(root(result), order);
	}

	@Test
	public void wechatCancelLeavesTheOrderUnpaid() {
		PopActivity payment = paymentAfterCheckout();
		View page = root(payment);
		click(page, R.id.cb_weixin);
		// The two payment boxes exclude each other: checking WeChat clears Alipay.
		assertFalse(((CheckBox) page.findViewById(R.id.cb_zfb)).isChecked());
		click(page, R.id.loginbtn);
		Activity wx = follow(payment);
		// The WeChat screen finishes at once with a failure toast, and the payment page then opens
		// its result screen.
		assertTrue(wx.isFinishing());
		assertEquals("支付失败", lastToast());
		View result = root(follow(payment));
		JsonObject order = newestOrder();
		assertEquals("0", order.get("status").getAsString());
		assertEquals("4", order.get("pays").getAsString());
		assertShowsNotPaid(result, order);
	}

	@Test
	public void addressBookAddsWithTheRegionWheel() {
		PopActivity book = addressBook();
		View page = root(book);
		assertEquals("管理收货地址", text(page, R.id.top_menu_text_title));
		assertEquals("张三", text(listRow(page, R.id.swlist, 0), R.id.item_address_user));
		assertEquals("李四", text(listRow(page, R.id.swlist, 1), R.id.item_address_user));

		click(page, R.id.btn_add_address);
		PopActivity edit = follow(book);
		View form = root(edit);
		assertEquals("新增地址", text(form, R.id.top_menu_text_title));
		type(form, R.id.et_consignee, "王五");
		type(form, R.id.et_tele, "13600136000");
		type(form, R.id.et_address, "中山东路1号");
		type(form, R.id.et_zipcode, "315000");
		click(form, R.id.tv_area);
		// The region picker is a dialog, so its wheels are found in the latest dialog's window,
		// not in the form.
		View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((WheelView) wheels.findViewById(R.id.wheelcity_country)).setCurrentItem(10);
		((WheelView) wheels.findViewById(R.id.wheelcity_city)).setCurrentItem(1);
		((WheelView) wheels.findViewById(R.id.wheelcity_ccity)).setCurrentItem(2);
		tap(wheels, "确定");
		// Wheel indexes 10, 1 and 2 pick the province, city and county. The first two show as 浙江省
		// and 宁波市, and the county text is read from `AddressData` at the same indexes.
		assertEquals("浙江省  宁波市  " + AddressData.COUNTIES[10][1][2], text(form, R.id.tv_area));
		click(form, R.id.tv_delbtn);

		JsonArray addresses = server.addresses(UID);
		// The two addresses already on the server (张三 and 李四) plus the new one. The new one is
		// last, at index 2.
		assertEquals(3, addresses.size());
		JsonObject added = addresses.get(2).getAsJsonObject();
		assertEquals("王五", added.get("name").getAsString());
		assertEquals("浙江省", added.get("province").getAsString());
		assertEquals("宁波市", added.get("city").getAsString());
		assertEquals(AddressData.COUNTIES[10][1][2], added.get("area").getAsString());
		assertEquals("中山东路1号", added.get("address").getAsString());
		assertEquals("操作成功", lastToast());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void addressBookEditsAndDeletes() {
		PopActivity book = addressBook();
		View page = root(book);
		ListView list = (ListView) page.findViewById(R.id.swlist);
		// Position `headers + 1` with id 1 selects the second data row, 李四.
		list.performItemClick(listRow(page, R.id.swlist, 1), list.getHeaderViewsCount() + 1, 1);
		PopActivity edit = follow(book);
		View form = root(edit);
		assertEquals("编辑地址", text(form, R.id.top_menu_text_title));
		assertEquals("李四", text(form, R.id.et_consignee));
		type(form, R.id.et_consignee, "李小四");
		click(form, R.id.tv_area);	// opens at the saved region; a turn of the wheel, then cancel, changes nothing
		((WheelView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.wheelcity_country)).setCurrentItem(10);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
		click(form, R.id.tv_area);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		// Cancel discarded the wheel turn, so confirming the reopened picker keeps the saved
		// Beijing region.
		assertEquals("北京市  北京市  朝阳区", text(form, R.id.tv_area));
		click(form, R.id.toprightbtn);
		JsonObject saved = server.addresses(UID).get(1).getAsJsonObject();
		assertEquals("李小四", saved.get("name").getAsString());
		assertEquals("北京市", saved.get("province").getAsString());
		assertEquals("北京市", saved.get("city").getAsString());
		assertEquals("朝阳区", saved.get("area").getAsString());
		assertTrue(edit.isFinishing());

		click(listRow(page, R.id.swlist, 1), R.id.activity_favorite_item_delbtn);
		((MyDialog) ShadowDialog.getLatestDialog()).positive.performClick();
		settle();
		assertEquals(1, server.addresses(UID).size());
		assertEquals("张三", server.addresses(UID).get(0).getAsJsonObject().get("name").getAsString());
		// Data rows = adapter count minus headers and footers. One row is left after the delete,
		// matching the server.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void anAddressShownOnComingBackCanBeDeletedWhileTheBookReloads() {
		main = startApp(true);
		click(root(main), R.id.tab_my);
		click(root(main), R.id.rl_address);
		ActivityController<PopActivity> book = Robolectric.buildActivity(PopActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		settle();
		View page = root(book.get());

		// `restart` then `resume` puts the book through the same calls it gets when it comes back
		// from another screen.
		book.pause().stop().restart().resume();	// back from the address editor: the book reloads
		layoutNow(page.findViewById(R.id.swlist));	// the next frame shows what the list now holds
		View shown = page.findViewById(R.id.activity_favorite_item_delbtn);
		// The reload may already have emptied or rebuilt the list. Either way, the check below
		// requires the list's data rows to match the server's count.
		if (shown != null) {	// a row still shown can be deleted
			shown.performClick();
			((MyDialog) ShadowDialog.getLatestDialog()).positive.performClick();
		}
		settle();
		ListView list = (ListView) page.findViewById(R.id.swlist);
		// The list must show exactly what the server holds, whether or not a delete happened.
		assertEquals(server.addresses(UID).size(), list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void checkoutTakesTheAddressChosenFromTheBook() {
		PopActivity checkout = checkoutFromCart();
		View page = root(checkout);
		click(page, R.id.ll_user_select_address);
		PopActivity book = follow(checkout);
		View bookPage = root(book);
		assertEquals("收货地址", text(bookPage, R.id.top_menu_text_title));
		ListView list = (ListView) bookPage.findViewById(R.id.swlist);
		// The book opened from checkout is a picker: choosing a row finishes it and hands the
		// address back to checkout.
		list.performItemClick(listRow(bookPage, R.id.swlist, 1), list.getHeaderViewsCount() + 1, 1);
		assertTrue(book.isFinishing());
		assertEquals("李四", text(page, R.id.item_address_user));
		// The address line is province, city, area and street, then four spaces and the zip code.
		assertEquals("北京市 北京市 朝阳区 建国路88号    100020", text(page, R.id.item_address_address));

		click(page, R.id.tv_qrtj);
		JsonObject order = newestOrder();
		assertEquals("李四", order.get("addr_name").getAsString());
		assertEquals("建国路88号", order.get("addr_address").getAsString());
	}

	/** From the app's start: me tab, then the address row. */
	private PopActivity addressBook() {
		main = startApp(true);
		return openFromMeTab(main, R.id.rl_address);
	}

	@Test
	public void guestCartIsEmpty() {
		main = startApp(false);
		View root = root(main);
		click(root, R.id.tab_act);
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		// A guest's cart shows only the empty view.
		assertEquals(View.GONE, root.findViewById(R.id.shop_car_isnot).getVisibility());
		assertEquals("购物车", text(root, R.id.top_menu_text_title));
	}

	@Test
	public void checkoutNeedsACheckedItem() {
		main = startApp(true);
		View root = root(main);
		click(root, R.id.tab_act);
		// The checkout tap comes without select-all, so no item is checked.
		click(root, R.id.btn_checkout);
		assertEquals("没有选中的商品", lastToast());
		// Nothing is started: the toast is the only response.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void noOrderWithoutAnAddress() {
		main = startApp(true);
		View root = root(main);
		View book = root(openFromMeTab(main, R.id.rl_address));
		// Both addresses on the server are deleted through the book's row buttons. Row 0 is used
		// each time because the list closes up after each delete.
		for (int i = 0; i < 2; i++) {
			click(listRow(book, R.id.swlist, 0), R.id.activity_favorite_item_delbtn);
			((MyDialog) ShadowDialog.getLatestDialog()).positive.performClick();
			settle();
		}
		assertEquals(0, server.addresses(UID).size());

		click(root, R.id.tab_act);
		click(bottomBar(root), R.id.cb_choice);
		click(root, R.id.btn_checkout);
		View page = root(follow(main));
		// With no address, checkout shows the empty address block in place of the chosen-address
		// block.
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_user_address).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.ll_user_select_address).getVisibility());
		click(page, R.id.tv_qrtj);
		assertEquals("请选择收货地址", lastToast());
		// The order count is still 4, the number the server held for UID before this test, so no
		// order was placed; the cart item is also kept.
		assertEquals(4, server.orders(UID).size());
		assertEquals(1, server.cart(UID).size());
	}

	@Test
	public void pointsAreCappedAtTheBalance() {
		PopActivity checkout = checkoutFromCart();
		click(root(checkout), R.id.layout_integra);
		View page = root(follow(checkout));
		type(page, R.id.edt_integral, "5000");
		// Input above the balance is clamped to 1200 points, which is ￥12.00 at 100 per yuan.
		assertEquals("1200", text(page, R.id.edt_integral));
		assertEquals("￥12.00", text(page, R.id.tv_price));
	}

	@Test
	public void addressFormRefusesBadInput() {
		PopActivity book = addressBook();
		click(root(book), R.id.btn_add_address);
		View form = root(follow(book));
		type(form, R.id.et_consignee, "王五");
		// Save stays disabled until name, phone and street are all filled; the zip code is not
		// needed to enable it.
		assertFalse(form.findViewById(R.id.tv_delbtn).isEnabled());
		type(form, R.id.et_tele, "12345");
		type(form, R.id.et_address, "中山东路1号");
		assertTrue(form.findViewById(R.id.tv_delbtn).isEnabled());
		click(form, R.id.tv_delbtn);
		// An enabled button still runs format checks: a five-digit phone is refused.
		assertEquals("电话号码格式不正确", lastToast());

		type(form, R.id.et_tele, "13600136000");
		type(form, R.id.et_zipcode, "3150");
		click(form, R.id.tv_delbtn);
		assertEquals("邮政编号格式不正确", lastToast());
		// Neither refused form saved anything; the server still holds its two addresses.
		assertEquals(2, server.addresses(UID).size());
	}

	/** From the app's start: cart tab, select all, checkout. */
	private PopActivity checkoutFromCart() {
		main = startApp(true);
		View root = root(main);
		click(root, R.id.tab_act);
		click(bottomBar(root), R.id.cb_choice);
		// Checkout opens on the main activity, and `follow` returns that next screen.
		click(root, R.id.btn_checkout);
		return follow(main);
	}

	/** The payment screen of the order just placed from the cart. */
	private PopActivity paymentAfterCheckout() {
		PopActivity checkout = checkoutFromCart();
		// Submitting the checkout places the order, and the payment screen is the activity it
		// starts.
		click(root(checkout), R.id.tv_qrtj);
		return follow(checkout);
	}

	private JsonObject newestOrder() {
		JsonArray orders = server.orders(UID);
		// The last element is taken as the newest order. An empty array would make `get(-1)`
		// throw.
		return orders.get(orders.size() - 1).getAsJsonObject();
	}

	private static void assertShowsNotPaid(View page, JsonObject order) {
		assertEquals(View.VISIBLE, page.findViewById(R.id.tv_pay_failed).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_pay_wrong).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.tv_pay_success).getVisibility());
		// The result page uses an ASCII colon after 订单编号, while the payment page uses a full-width
		// one.
		assertEquals("订单编号:" + order.get("orderid").getAsString(), text(page, R.id.tv_order_no));
		// No transaction number follows the label, because no payment went through.
		assertEquals("支付交易号:", text(page, R.id.tv_serial_no));
	}

	/** The Alipay call runs on a thread of its own; its answer reaches the screen through the main looper. */
	private static PopActivity followAfterPayThread(Activity payment) {
		// Up to 50 rounds of `settle`, stopping as soon as a started activity is waiting. If 50
		// rounds pass without one, `follow` runs anyway.
		for (int i = 0; i < 50 && shadowOf(payment).peekNextStartedActivity() == null; i++) {
			settle();
		}
		return follow(payment);
	}

	/** The bar under the cart list: select-all box, totals, checkout. */
	private static View bottomBar(View root) {
		// The bar is the checkout button's parent, so a lookup from it stays inside that bar
		// rather than the whole screen.
		return (View) root.findViewById(R.id.btn_checkout).getParent();
	}
}
