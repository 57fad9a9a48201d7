package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
