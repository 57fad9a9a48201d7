/*
 * Robolectric tests for the order screens reached from the me tab: status tabs, order details,
 * shipment tracking, reviews with photos, refunds and the after-sales list. Most tests first pick
 * an order from server.orders(UID) by its status string. They open a list through fromMeTab, which
 * stores the started BTCMainActivity in `main`, and follow each PopActivity the taps start.
 * Afterwards they check both the views and the server records. Photo steps go through pickPicture,
 * which answers the picker's activity-for-result request with a small JPEG written to the app
 * cache. Confirmation dialogs are answered through confirm(). The tall screen qualifier makes the
 * lists lay out all the rows of an order.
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
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.order.ApplyRefundOrderFragment;
import com.welnora.app.fragment.order.OrderAssessFragment;
import com.welnora.app.fragment.order.OrderDetailsFragment;
import com.welnora.app.fragment.order.OrderListFragment;
import com.welnora.app.fragment.order.OrderReturnGoodsListFragment;
import com.welnora.app.fragment.order.OrderTrackFragment;
import com.welnora.app.fragment.order.RefundDetailOrderFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.btc.protocol.SESSION;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.com.itina.apk.R;

/**
 * The user's orders, their details, tracking, reviews and after-sales, reached from the me tab.
 * A tall screen, so the order lists lay out every row of an order (a ListView makes only the rows it shows).
 */
@Config(qualifiers = "w360dp-h1280dp")
public class OrderJobsTest extends AppTestBase {

	/**
	 * Set by fromMeTab or by a direct startApp call. Tests that open a second entry, such as the
	 * after-sales list, tap it on this same main screen.
	 */
	private BTCMainActivity main;

	// ---- my orders by status ----

	@Test
	public void unpaidOrdersTabListsTheUnpaidOrderAndClosingItCancelsIt() {
		// The id of the first order whose status is "0". It is used later to read that order back
		// from the server.
		String id = orderWithStatus("0");
		PopActivity screen = fromMeTab(R.id.tv_dfk);
		assertTrue(PopActivity.gCurrentFragment instanceof OrderListFragment);
		View root = root(screen);
		assertEquals("未付款", text(root, R.id.shop_car_item_change));
		assertEquals("黄油曲奇礼盒", text(root, R.id.shop_car_item_text));
		assertEquals("￥100.00", text(root, R.id.tv_real_pay));

		click(root, R.id.action_to_close);
		// The close button opens a dialog. Only after the confirm button is pressed is the order
		// set to status "9" and its row taken off the list.
		confirm("确定要关闭订单？");

		assertEquals("9", order(id).get("status").getAsString());
		assertNull(findContaining(root, "黄油曲奇礼盒"));
	}

	// ---- order details ----

	@Test
	public void orderDetailsShowTheShippedOrderAndConfirmReceipt() {
		String id = orderWithStatus("2");
		PopActivity list = fromMeTab(R.id.tv_dsh);
		click(root(list), R.id.action_to_view);
		// The view action on the first awaiting-delivery row opens that order's details screen.
		PopActivity screen = follow(list);
		assertTrue(PopActivity.gCurrentFragment instanceof OrderDetailsFragment);
		View root = root(screen);
		assertEquals("已发货", text(root, R.id.tv_order_status));
		assertEquals("微信支付", text(root, R.id.pay_way));
		assertNotNull(findContaining(root, "豆沙"));
		// For this order the details offer confirm-receipt and hide close. The unpaid-order test
		// checks the reverse.
		assertEquals(View.VISIBLE, root.findViewById(R.id.action_to_confirm).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.action_to_close).getVisibility());

		// On the details screen one click is enough: there is no confirm() step as there is on the
		// list. The status becomes "3" and the screen finishes.
		click(root, R.id.action_to_confirm);
		assertEquals("3", order(id).get("status").getAsString());
		assertTrue(screen.isFinishing());
	}

	// ---- track a shipment ----

	@Test
	public void trackingShowsTheCarrierNumberAndSteps() {
		PopActivity list = fromMeTab(R.id.tv_dsh);
		click(root(list), R.id.action_to_track);
		PopActivity screen = follow(list);
		assertTrue(PopActivity.gCurrentFragment instanceof OrderTrackFragment);
		View root = root(screen);
		assertEquals("顺丰速运", text(root, R.id.tv_order_shipping_carrier));
		// The carrier name and tracking number come from the server's shipment record for the
		// first awaiting-delivery order.
		assertEquals("SF1000000000001", text(root, R.id.tv_order_shipping_tracking_number));
		assertNotNull(findContaining(root, "快件已到达【深圳南山营业点】"));
		assertNotNull(findContaining(root, "商家已发货"));
	}

	// ---- review purchased goods ----

	@Test
	public void reviewWithRatingTextAndPhotoIsHeldByTheServer() throws Exception {
		String id = orderWithStatus("3");
		PopActivity list = fromMeTab(R.id.rl_order_daipingjia);
		click(root(list), R.id.action_to_comment);
		PopActivity screen = follow(list);
		assertTrue(PopActivity.gCurrentFragment instanceof OrderAssessFragment);
		View root = root(screen);
		// The review screen shows each item's spec line, which confirms the right order's goods
		// are listed.
		assertNotNull(findContaining(root, "规格:30包"));
		// Picking this rating is stored by the server as branch "2". The no-photo test below shows
		// the untouched default is "1".
		click(root, R.id.zhong_assess_ll);
		type(root, R.id.etComment, "味道一般，包装不错");
		// The "+" text sits inside a grid cell. The click goes to that cell, which opens the
		// picker that pickPicture answers.
		clickParent(addCell(root));
		pickPicture(screen, "photo.jpg");

		click(root, R.id.assess_tv_commit);
		assertEquals("评价成功", lastToast());
		assertTrue(screen.isFinishing());
		assertEquals("4", order(id).get("status").getAsString());
		// only() also checks that exactly one review was filed.
		JsonObject review = only(server.reviews(UID));
		assertEquals("104", review.get("item_id").getAsString());
		assertEquals("2", review.get("branch").getAsString());
		assertEquals("味道一般，包装不错", review.get("comment").getAsString());
		assertEquals(1, review.getAsJsonArray("img").size());
	}

	@Test
	public void photosPickedInTwoGoesAreSentOnceEachWithTheReview() throws Exception {
		PopActivity screen = reviewWithAPhoto();
		View root = root(screen);
		clickParent(addCell(root));	// the picker hands back the first photo with the new one
		pickPicture(screen, "photo2.jpg");

		click(root, R.id.assess_tv_commit);
		// Two photos picked in two rounds must give two images, not three, so the first photo is
		// not sent again with the second.
		assertEquals(2, only(server.reviews(UID)).getAsJsonArray("img").size());
	}

	@Test
	public void aRefusedPhotoUploadClosesTheWaitAndCommittingAgainSendsTheReview() throws Exception {
		View root = root(reviewWithAPhoto());
		SESSION.getInstance().token = "token-gone";	// the server has dropped the session
		click(root, R.id.assess_tv_commit);
		// The refused upload must close the wait dialog and file no review, so the user can try
		// again.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, server.reviews(UID).size());

		SESSION.getInstance().token = TOKEN;	// signed in again
		click(root, R.id.assess_tv_commit);
		// After signing in again, one commit sends the review with its single photo.
		assertEquals(1, only(server.reviews(UID)).getAsJsonArray("img").size());
	}

	@Test
	public void aPhotoOnOneOfTwoGoodsStillSendsTheReviewOfBoth() throws Exception {
		orderWithStatus("2");
		PopActivity list = fromMeTab(R.id.tv_dsh);
		click(root(list), R.id.action_to_confirm);
		// Confirming receipt moves this order to awaiting review.
		confirm("确定您已收到该订单？");
		// tv_gp5 switches to the awaiting-review tab, where the order just received is listed
		// first.
		click(root(list), R.id.tv_gp5);
		click(root(list), R.id.action_to_comment);	// newest first: the order just received
		PopActivity screen = follow(list);
		View root = root(screen);
		clickParent(addCell(root));	// a photo for the first of its two goods only
		pickPicture(screen, "photo.jpg");

		click(root, R.id.assess_tv_commit);
		assertTrue(screen.isFinishing());
		assertEquals(2, server.reviews(UID).size());
		for (JsonElement e : server.reviews(UID)) {
			JsonObject review = e.getAsJsonObject();
			// Only the item with id "103", the one given a photo, carries an image. The other
			// review has none.
			assertEquals("103".equals(review.get("item_id").getAsString()) ? 1 : 0, review.getAsJsonArray("img").size());
		}
	}

	// ---- apply for a refund ----

	@Test
	public void refundWithChosenReasonAndPhotoIsFiledAndTheRowShowsIt() throws Exception {
		String id = orderWithStatus("1");
		PopActivity list = fromMeTab(R.id.tv_dfh);
		// The refund action on a row in the awaiting-shipment tab. The form starts with
		// refund-only as its type and the first reason filled in.
		click(root(list), R.id.shop_car_item_tuikuan);
		PopActivity screen = follow(list);
		assertTrue(PopActivity.gCurrentFragment instanceof ApplyRefundOrderFragment);
		View root = root(screen);
		assertEquals("仅退款", text(root, R.id.return_type));
		assertEquals("不想要了", text(root, R.id.reson_tv));

		click(root, R.id.reson);
		// The reason list is a PopupWindow. Robolectric's application shadow keeps the latest one
		// shown.
		PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View popup = reasons.getContentView();
		// The popup's content is measured by hand, 720 px wide and as tall as it needs, and then
		// laid out, so its reason rows exist before they are searched.
		popup.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
		// The click goes to the parent of the matching text, the row the user would touch. The
		// chosen reason then replaces the default in reson_tv.
		clickParent(findContaining(popup, "商品质量问题"));
		assertEquals("商品质量问题", text(root, R.id.reson_tv));
		type(root, R.id.edit, "瓶身有裂缝");
		clickParent(addCell(root));
		pickPicture(screen, "photo.jpg");

		click(root, R.id.apply_tv_commit);
		assertEquals("申请已提交，请等待审核", lastToast());
		assertTrue(screen.isFinishing());
		JsonObject refund = only(server.refunds(UID));
		assertEquals(id, refund.get("order_id").getAsString());
		assertEquals("商品质量问题", refund.get("reason").getAsString());
		assertEquals("瓶身有裂缝", refund.get("info").getAsString());
		assertEquals(1, refund.getAsJsonArray("imgs").size());
		// Filing the refund marks the order's first item with is_refund "1". The list row then
		// shows the pending-review status.
		assertEquals("1", order(id).getAsJsonArray("items").get(0).getAsJsonObject().get("is_refund").getAsString());
		assertNotNull(findContaining(root(list), "退款等待审核"));
	}

	@Test
	public void photosPickedInTwoGoesAreFiledOnceEachWithTheRefund() throws Exception {
		orderWithStatus("1");
		PopActivity list = fromMeTab(R.id.tv_dfh);
		click(root(list), R.id.shop_car_item_tuikuan);
		PopActivity screen = follow(list);
		View root = root(screen);
		clickParent(addCell(root));
		pickPicture(screen, "photo.jpg");
		clickParent(addCell(root));
		// Two separate picks, which the test expects to file as two images.
		pickPicture(screen, "photo2.jpg");

		click(root, R.id.apply_tv_commit);
		assertEquals("申请已提交，请等待审核", lastToast());
		assertEquals(2, only(server.refunds(UID)).getAsJsonArray("imgs").size());
	}

	// ---- refund details ----

	@Test
	public void refundDetailsShowWhatTheServerHolds() {
		PopActivity list = fromMeTab(R.id.tv_dfh);
		// applyRefund files a refund with the default reason, so the details screen must show that
		// reason.
		applyRefund(list);
		click(root(list), R.id.shop_car_item_tuikuan_status);
		PopActivity screen = follow(list);
		assertTrue(PopActivity.gCurrentFragment instanceof RefundDetailOrderFragment);
		View root = root(screen);
		assertEquals("审核中", text(root, R.id.return_tv_status));
		assertEquals("退款原因：不想要了", text(root, R.id.return_tv_reson));
		// The amount shown is "￥" followed by the refund_price the server stored for the only
		// refund.
		assertEquals("￥" + only(server.refunds(UID)).get("refund_price").getAsString(), text(root, R.id.return_tv_price));
	}

	// ---- after-sales orders ----

	@Test
	public void afterSalesListHoldsTheOrderWithARefund() {
		PopActivity list = fromMeTab(R.id.tv_dfh);
		applyRefund(list);
		// The after-sales entry is tapped on main, which is still on the me tab, after the refund
		// was filed from the list screen.
		click(root(main), R.id.tv_thh);
		PopActivity screen = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof OrderReturnGoodsListFragment);
		View root = root(screen);
		assertEquals(View.GONE, root.findViewById(R.id.ll_empty).getVisibility());
		assertEquals("已付款", text(root, R.id.shop_car_item_change));
		assertEquals("退款等待审核", text(root, R.id.shop_car_item_tuikuan_status));
	}

	// ---- rules the jobs rest on ----

	@Test
	public void aGuestTappingAnOrderEntryIsSentToSignIn() {
		main = startApp(false);
		click(root(main), R.id.tab_my);
		click(root(main), R.id.tv_dfk);
		follow(main);
		// A guest is not shown the unpaid list; the tap leads to the sign-in fragment instead.
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
	}

	@Test
	public void statusTabsListOnlyTheirOwnOrders() {
		PopActivity screen = fromMeTab(R.id.tv_dfk);
		View root = root(screen);
		// The selected status tab is drawn in bg_Main and the others in text_color. After tv_gp3
		// is tapped, the colours swap between the two tabs.
		assertEquals(color(R.color.bg_Main), ((TextView) root.findViewById(R.id.tv_gp2)).getCurrentTextColor());
		click(root, R.id.tv_gp3);
		assertEquals(color(R.color.bg_Main), ((TextView) root.findViewById(R.id.tv_gp3)).getCurrentTextColor());
		assertEquals(color(R.color.text_color), ((TextView) root.findViewById(R.id.tv_gp2)).getCurrentTextColor());
		assertEquals("已付款", text(root, R.id.shop_car_item_change));
		// The paid tab must not show the unpaid order, neither its status text nor its goods.
		assertNull(findContaining(root, "未付款"));
		assertNull(findContaining(root, "黄油曲奇礼盒"));
	}

	@Test
	public void cancellingTheDialogKeepsTheOrderOpen() {
		String id = orderWithStatus("0");
		View root = root(fromMeTab(R.id.tv_dfk));
		click(root, R.id.action_to_close);
		// The dialog's cancel button leaves the order at status "0" and keeps its row on the list.
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dd_input_tv_quxiao);
		assertEquals("0", order(id).get("status").getAsString());
		assertNotNull(findContaining(root, "黄油曲奇礼盒"));
	}

	@Test
	public void confirmingReceiptMovesTheOrderFromAwaitingDeliveryToAwaitingReview() {
		String id = orderWithStatus("2");
		View root = root(fromMeTab(R.id.tv_dsh));
		click(root, R.id.action_to_confirm);
		confirm("确定您已收到该订单？");
		assertEquals("操作成功!", lastToast());
		assertEquals("3", order(id).get("status").getAsString());

		click(root, R.id.tv_gp4);
		// Once receipt is confirmed, the awaiting-receipt tab (tv_gp4) is empty. The
		// awaiting-review tab (tv_gp5) lists the order, found by its orderid text.
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		click(root, R.id.tv_gp5);
		assertEquals(View.GONE, root.findViewById(R.id.ll_empty).getVisibility());
		assertNotNull(findContaining(root, order(id).get("orderid").getAsString()));
	}

	@Test
	public void deletingAFinishedOrderTakesItOffTheList() {
		String id = orderWithStatus("3");
		View root = root(fromMeTab(R.id.rl_order_daipingjia));
		click(root, R.id.action_to_archive);
		confirm("确定要删除订单？");
		// Deleting does not change the status. It sets is_del to "1" on the server, and the row
		// disappears from the list.
		assertEquals("1", order(id).get("is_del").getAsString());
		assertNull(findContaining(root, "规格:30包"));
	}

	@Test
	public void detailsOfAnUnpaidOrderOfferCloseAndPayAndCloseIt() {
		String id = orderWithStatus("0");
		PopActivity list = fromMeTab(R.id.tv_dfk);
		click(root(list), R.id.action_to_view);
		PopActivity screen = follow(list);
		View root = root(screen);
		assertEquals("未付款", text(root, R.id.tv_order_status));
		assertEquals("支付宝", text(root, R.id.pay_way));
		assertEquals(View.VISIBLE, root.findViewById(R.id.action_to_pay).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.action_to_confirm).getVisibility());
		// Closing from the details screen needs no dialog answer here. It sets status "9" and
		// finishes the screen.
		click(root, R.id.action_to_close);
		assertEquals("9", order(id).get("status").getAsString());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aReviewWithoutPhotosIsSentAtOnceAsGoodAndTheOrderLeavesAwaitingReview() {
		PopActivity list = fromMeTab(R.id.rl_order_daipingjia);
		click(root(list), R.id.action_to_comment);
		PopActivity screen = follow(list);
		// Committing without a rating or photos sends the review at once. The default branch is
		// "1" and the image list is empty.
		click(root(screen), R.id.assess_tv_commit);
		assertTrue(screen.isFinishing());
		JsonObject review = only(server.reviews(UID));
		assertEquals("1", review.get("branch").getAsString());
		assertEquals(0, review.getAsJsonArray("img").size());

		click(root(list), R.id.tv_gp5);
		// The only awaiting-review order has now been reviewed, so that tab shows its empty block.
		assertEquals(View.VISIBLE, root(list).findViewById(R.id.ll_empty).getVisibility());
	}

	@Test
	public void refundIsOfferedForPaidAndReceivedGoodsOnlyAndReceivedGoodsGoBack() {
		PopActivity list = fromMeTab(R.id.tv_dsh);
		View root = root(list);
		// In the awaiting-receipt list the refund action is hidden. It appears for goods in the
		// awaiting-review tab.
		assertEquals(View.GONE, root.findViewById(R.id.shop_car_item_tuikuan).getVisibility());
		click(root, R.id.tv_gp5);
		assertEquals(View.VISIBLE, root.findViewById(R.id.shop_car_item_tuikuan).getVisibility());
		click(root, R.id.shop_car_item_tuikuan);
		PopActivity screen = follow(list);
		// Refunds for received goods are refund-and-return, unlike the refund-only default on a
		// paid order.
		assertEquals("退货退款", text(root(screen), R.id.return_type));
	}

	@Test
	public void aRefundFiledFromOrderDetailsIsShownThereAndOpensItsDetails() {
		String id = orderWithStatus("1");
		PopActivity list = fromMeTab(R.id.tv_dfh);
		click(root(list), R.id.action_to_view);
		PopActivity details = follow(list);
		// Details screens offer the same refund action as the list, so applyRefund works from here
		// too.
		applyRefund(details);
		assertEquals("1", order(id).getAsJsonArray("items").get(0).getAsJsonObject().get("is_refund").getAsString());
		View root = root(details);
		assertEquals("退款等待审核", text(root, R.id.shop_car_item_tuikuan_status));
		click(root, R.id.shop_car_item_tuikuan_status);
		follow(details);
		assertTrue(PopActivity.gCurrentFragment instanceof RefundDetailOrderFragment);
	}

	@Test
	public void afterSalesListWithoutRefundsShowsTheEmptyNotice() {
		View root = root(fromMeTab(R.id.tv_thh));
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_empty).getVisibility());
		// With no refunds the list shows its empty notice, and no dialog is left open on top of
		// it.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aSessionTheServerDroppedShowsEmptyAfterSalesAndPointsLists() {
		main = startApp(true);
		// The token is changed after startup, so both lists below load with a session the server
		// will not accept.
		SESSION.getInstance().token = "token-gone";
		View afterSales = root(openFromMeTab(main, R.id.tv_thh));
		assertEquals(View.VISIBLE, afterSales.findViewById(R.id.ll_empty).getVisibility());
		View points = root(openFromMeTab(main, R.id.rl_integral));
		// With the session refused, the points log shows no rows.
		assertTrue(shownTexts(points, R.id.tv_balance_num).isEmpty());
	}

	/** Starts the app signed in, opens the me tab, taps the entry and follows the screen it opens. */
	private PopActivity fromMeTab(int entry) {
		main = startApp(true);
		// Keeping main in the field lets the test go on to tap other entries on the same main
		// screen.
		return openFromMeTab(main, entry);
	}

	/** Files a refund for the paid order's goods with the first reason, as the user does from its row. */
	private void applyRefund(PopActivity from) {
		click(root(from), R.id.shop_car_item_tuikuan);
		PopActivity screen = follow(from);
		// Commits straight away, with the defaults the form opened with.
		click(root(screen), R.id.apply_tv_commit);
	}

	/** From the me tab: the review screen of the order awaiting review, with one photo picked for its goods. */
	private PopActivity reviewWithAPhoto() throws Exception {
		orderWithStatus("3");
		PopActivity list = fromMeTab(R.id.rl_order_daipingjia);
		click(root(list), R.id.action_to_comment);
		PopActivity screen = follow(list);
		clickParent(addCell(root(screen)));
		pickPicture(screen, "photo.jpg");
		return screen;
	}

	/** Answers the picture picker's request to the platform with one JPEG file of this name. */
	private void pickPicture(Activity screen, String name) throws Exception {
		// Tapping the add cell started a picker activity. The picker in turn asks the platform for
		// a picture with startActivityForResult.
		Activity picker = follow(screen);
		Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		// A 64 by 48 RGB image, written as a JPEG into the app cache under the given name.
		// Distinct names keep the two photos of a two-round pick apart.
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		// The picker is answered with RESULT_OK and a file URI, as the platform's chooser would
		// answer it.
		shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		settle();
	}

	/** The picture grid's "add" cell. */
	private static TextView addCell(View root) {
		TextView plus = findContaining(root, "+");
		// findContaining matches any text containing "+", so this check makes sure the match is
		// exactly the add cell. A missing cell fails here with a NullPointerException.
		assertEquals("+", plus.getText().toString());
		return plus;
	}

	private static void clickParent(View v) {
		// A missing view fails as an assertion, not as a NullPointerException on getParent.
		assertNotNull(v);
		((View) v.getParent()).performClick();
		settle();
	}

	/** Answers the order dialog that asks the given question with its confirm button. */
	private static void confirm(String question) {
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The dialog's question is checked before answering, so the wrong dialog is never
		// confirmed.
		assertEquals(question, text(dialog, R.id.tv_del));
		click(dialog, R.id.dd_input_tv_confirm);
	}

	private static JsonObject only(com.google.gson.JsonArray rows) {
		assertEquals(1, rows.size());
		return rows.get(0).getAsJsonObject();
	}

	private static int color(int id) {
		// Resolves a colour resource to the int value that getCurrentTextColor returns, so the two
		// can be compared directly.
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	private String orderWithStatus(String status) {
		// Returns the id of the first order in server order whose status string matches exactly.
		// If none matches, the test fails with an AssertionError.
		for (JsonElement e : server.orders(UID))
			if (status.equals(e.getAsJsonObject().get("status").getAsString())) return e.getAsJsonObject().get("id").getAsString();
		throw new AssertionError("no order with status " + status);
	}

	private JsonObject order(String id) {
		for (JsonElement e : server.orders(UID))
			if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
		throw new AssertionError("no order " + id);
	}

	/** The first shown TextView whose text contains the given text. */
	private static TextView findContaining(View v, String part) {
		// Views that are not VISIBLE are skipped together with all their children. The search runs
		// depth-first in tree order, so the first match wins.
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = findContaining(((ViewGroup) v).getChildAt(i), part);
				if (t != null) return t;
			}
		return null;
	}
}
