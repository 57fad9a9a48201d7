package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.btc.fragment.RefreshCartNumEvent;
import com.welnora.btc.protocol.SESSION;
import com.welnora.data.CartUpdateParamsData;
import com.welnora.request.CartUpdateRequest;
import com.welnora.response.CartListsResponse;
import com.welnora.table.UserTable;
import com.welnora.tframework.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The foundations the jobs stand on: what a request sends, how a reply is read, saved prefs, controller state. */
public class FoundationTest extends AppTestBase {

	@Test
	public void requestGivesTheJsonTextApiClientSends() throws Exception {
		CartUpdateRequest request = new CartUpdateRequest();
		CartUpdateParamsData item = new CartUpdateParamsData();
		item.item_id = "7";
		item.nums = "3";
		request.items.add(item);
		JSONObject sent = new JSONObject(request.toString());
		assertEquals("7", sent.getJSONArray("items").getJSONObject(0).getString("item_id"));
		assertEquals("3", sent.getJSONArray("items").getJSONObject(0).getString("nums"));
		assertFalse(sent.getJSONArray("items").getJSONObject(0).has("price"));
	}

	@Test
	public void responseReadsTheReplyEnvelopeAndRows() throws Exception {
		CartListsResponse response = new CartListsResponse(new JSONObject(
				"{\"status\":1,\"result\":\"ok\",\"data\":{\"item_list\":[{\"id\":\"5\",\"nums\":\"2\"},{\"id\":\"6\",\"nums\":\"3\"}]}}"));
		assertEquals("1", response.status);
		assertEquals(2, response.data.list.size());
		assertEquals("3", response.data.list.get(1).nums);

		CartListsResponse empty = new CartListsResponse(new JSONObject("{\"status\":0,\"result\":\"请先登录\"}"));
		assertEquals("请先登录", empty.result);
		assertTrue(empty.data.list.isEmpty());
	}

	@Test
	public void firstRunFlagAndSavedSession() {
		SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());
		assertTrue(prefs.getIsFirstRun());
		prefs.setFirstRunComplete();
		assertFalse(SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getIsFirstRun());

		assertNull(prefs.getSession());
		prefs.setSession(TOKEN);
		assertEquals(TOKEN, SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSession());
		prefs.setSession(null);
		assertNull(prefs.getSession());
	}

	private int badge = -1;

	@Subscribe
	public void onCartNum(RefreshCartNumEvent event) {
		badge = event.getNum();
	}

	@Test
	public void cartCountIsPostedToTheBadge() {
		EventBus.getDefault().register(this);
		try {
			ShoppingCartController.getInstance().setCount(4);
			assertEquals(4, ShoppingCartController.getInstance().getCount());
			assertEquals(4, badge);
		} finally {
			EventBus.getDefault().unregister(this);
		}
	}

	@Test
	public void signOutForgetsTheUserAndSession() {
		signedIn();
		UserTable user = new UserTable();
		user.id = UID;
		UserController.getInstance().setUserTable(user);
		assertSame(user, UserController.getInstance().getUser());

		UserController.getInstance().signout();
		assertNull(SESSION.getInstance().token);
		assertNull(SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSession());
		assertNull(UserController.getInstance().getUser());
	}
}
