package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.tframework.view.MyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.com.itina.apk.R;

public class CartJobsTest extends AppTestBase {

	@Test
	public void cartListsChangesQuantityAndDeletes() {
		BTCMainActivity main = startApp(true);
		View root = main.getWindow().getDecorView();
		click(root, R.id.tab_act);
		View row = cartRow(root, 0);
		assertEquals("购物车（1）", text(root, R.id.top_menu_text_title));
		assertEquals("氨基酸温和洁面乳", text(row, R.id.shop_car_item_text));
		assertEquals("规格：100ml", text(row, R.id.shop_car_item_cate));
		assertEquals("￥59.00", text(row, R.id.shop_car_item_price));

		// "+" on the quantity picker
		ViewGroup picker = (ViewGroup) row.findViewById(R.id.shop_car_item_number_picker);
		picker.getChildAt(2).performClick();
		settle();
		assertEquals("2", server.cart(UID).get(0).getAsJsonObject().get("nums").getAsString());
		assertEquals("购物车（2）", text(root, R.id.top_menu_text_title));
		assertEquals("2", text(root, R.id.shopping_cart_bottom_number));

		click(bottomBar(root), R.id.cb_choice);
		assertEquals("118.00", text(root, R.id.totalprice));

		ListView list = (ListView) root.findViewById(R.id.shop_car_list);
		list.performItemClick(row, list.getHeaderViewsCount(), 0);
		assertTrue(PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		assertEquals(PopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		click(root, R.id.toprightbtn);
		assertEquals("完成", text(root, R.id.toprightbtn));
		row = cartRow(root, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.shop_car_item_remove).getVisibility());
		click(row, R.id.shop_car_item_remove);
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		dialog.positive.performClick();
		settle();
		assertEquals(0, server.cart(UID).size());
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("购物车空空如也~", text(root, R.id.ll_empty_text));
		assertEquals(View.GONE, root.findViewById(R.id.shopping_cart_bottom_ll).getVisibility());
	}

	@Test
	public void checkoutWithPointsPlacesTheOrder() {
		PopActivity checkout = checkoutFromCart();
		View page = checkout.getWindow().getDecorView();
		assertEquals("张三", text(page, R.id.item_address_user));
		assertEquals("未使用1200积分，抵￥12.00", text(page, R.id.tv_integer));
		assertEquals("¥69.00", text(page, R.id.checkout_totalGoodsPrice));

		click(page, R.id.layout_integra);
		PopActivity points = follow(checkout);
		View pointsPage = points.getWindow().getDecorView();
		assertEquals("当前可用积分1200", text(pointsPage, R.id.tv_integral));
		((EditText) pointsPage.findViewById(R.id.edt_integral)).setText("500");
		assertEquals("￥5.00", text(pointsPage, R.id.tv_price));
		click(pointsPage, R.id.btn_submit);
		returnResult(points, checkout);
		assertEquals("已使用500积分，抵￥5.00", text(page, R.id.tv_integer));
		assertEquals("¥64.00", text(page, R.id.checkout_totalGoodsPrice));

		click(page, R.id.tv_qrtj);
		JsonObject order = newestOrder();
		assertEquals("0", order.get("status").getAsString());
		assertEquals("64.00", order.get("total").getAsString());
		assertEquals("500", order.get("score").getAsString());
		assertEquals("张三", order.get("addr_name").getAsString());
		assertEquals(0, server.cart(UID).size());
		assertEquals("700", server.userByToken(TOKEN).get("score").getAsString());
		assertTrue(checkout.isFinishing());

		View pay = follow(checkout).getWindow().getDecorView();
		assertEquals("订单编号：" + order.get("orderid").getAsString(), text(pay, R.id.tv_order_id));
		assertEquals("订单金额（含运费）：￥64.00 元", text(pay, R.id.tv_order_total));
		assertEquals("运费：￥10.00 元", text(pay, R.id.tv_order_shipping_rates));
	}

	@Test
	public void alipayLeavesTheOrderUnpaid() {
		PopActivity payment = paymentAfterCheckout();
		click(payment.getWindow().getDecorView(), R.id.loginbtn);
		PopActivity result = followAfterPayThread(payment);
		JsonObject order = newestOrder();
		assertEquals("0", order.get("status").getAsString());
		assertEquals("3", order.get("pays").getAsString());
		assertShowsNotPaid(result.getWindow().getDecorView(), order);
	}

	@Test
	public void wechatCancelLeavesTheOrderUnpaid() {
		PopActivity payment = paymentAfterCheckout();
		View page = payment.getWindow().getDecorView();
		click(page, R.id.cb_weixin);
		assertFalse(((CheckBox) page.findViewById(R.id.cb_zfb)).isChecked());
		click(page, R.id.loginbtn);
		Activity wx = follow(payment);
		assertTrue(wx.isFinishing());
		assertEquals("支付失败", lastToast());
		View result = follow(payment).getWindow().getDecorView();
		JsonObject order = newestOrder();
		assertEquals("0", order.get("status").getAsString());
		assertEquals("4", order.get("pays").getAsString());
		assertShowsNotPaid(result, order);
	}

	/** From the app's start: cart tab, select all, checkout. */
	private PopActivity checkoutFromCart() {
		BTCMainActivity main = startApp(true);
		View root = main.getWindow().getDecorView();
		click(root, R.id.tab_act);
		click(bottomBar(root), R.id.cb_choice);
		click(root, R.id.btn_checkout);
		return follow(main);
	}

	/** The payment screen of the order just placed from the cart. */
	private PopActivity paymentAfterCheckout() {
		PopActivity checkout = checkoutFromCart();
		click(checkout.getWindow().getDecorView(), R.id.tv_qrtj);
		return follow(checkout);
	}

	private JsonObject newestOrder() {
		JsonArray orders = server.orders(UID);
		return orders.get(orders.size() - 1).getAsJsonObject();
	}

	private static void assertShowsNotPaid(View page, JsonObject order) {
		assertEquals(View.VISIBLE, page.findViewById(R.id.tv_pay_failed).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_pay_wrong).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.tv_pay_success).getVisibility());
		assertEquals("订单编号:" + order.get("orderid").getAsString(), text(page, R.id.tv_order_no));
		assertEquals("支付交易号:", text(page, R.id.tv_serial_no));
	}

	/** The Alipay call runs on a thread of its own; its answer reaches the screen through the main looper. */
	private static PopActivity followAfterPayThread(Activity payment) {
		for (int i = 0; i < 50 && shadowOf(payment).peekNextStartedActivity() == null; i++) {
			settle();
		}
		return follow(payment);
	}

	/** Hands the result a finished screen set back to the screen that started it for a result. */
	private static void returnResult(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}

	/** The i-th cart row as the list shows it (below the list's pull-to-refresh header). */
	private static View cartRow(View root, int i) {
		ListView list = (ListView) root.findViewById(R.id.shop_car_list);
		return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
	}

	/** The bar under the cart list: select-all box, totals, checkout. */
	private static View bottomBar(View root) {
		return (View) root.findViewById(R.id.btn_checkout).getParent();
	}

	static void dump(View v, String ind) {
		String id = v.getId() > 0 ? safeName(v) : "";
		System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() != View.VISIBLE ? " [hidden]" : "")
				+ (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}

	static String safeName(View v) {
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			return "#" + v.getId();
		}
	}
}
