/*
 * Checks how the app starts: StartActivity restoring a saved session, the first-run guide that
 * leads to the privacy page, that page's buttons, the main tabs with their cart badge, and view
 * lookup in rows and pop screens. Tests set up state before launching, through prefs() for the
 * stored token and first-run flag and through post() for server-side changes, then launch and
 * follow the started activities. Delayed moves between screens happen only when a test advances
 * the main looper with ShadowLooper, so the one-second waits below decide what has opened.
 */
package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.HomeNewFragment;
import com.welnora.app.fragment.UserFragment;
import com.welnora.app.fragment.categary.NewCateTwogaryFragment;
import com.welnora.app.fragment.search.SearchFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.btc.activity.WelComeActivity;
import com.welnora.btc.activity.YinsiActivity;
import com.welnora.response.PublicSettingsResponse;
import com.welnora.stubserver.ShopServer;
import com.welnora.tframework.activity.StartActivity;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Start-up and session restore, the first-run guide, the privacy page, the main tabs and cart badge. */
public class StartJobsTest extends AppTestBase {

	// ---- start up and restore the session ----

	@Test
	public void savedSessionRestoresUserCartAndSettingsThenMainOpensAfterASecond() throws Exception {
		// Fills the server cart before launch, so the count checked after start-up can only have
		// come from reading that cart back.
		post("/cart/add", "{\"items\":[{\"item_id\":\"102\",\"attr\":\"50g\",\"nums\":\"3\"}]}");
		// Drops the settings kept from earlier tests, so the about_url read below is the one
		// loaded during this launch.
		PublicSettingsResponse.instance = null;
		prefs().setFirstRunComplete();
		// A finished first run and a saved token send StartActivity down the restore path instead
		// of the guide.
		prefs().setSession(TOKEN);

		StartActivity start = launch(StartActivity.class);
		assertEquals(UID, UserController.getInstance().getUser().id);
		assertEquals("测试用户", UserController.getInstance().getUser().username);
		// two rows, 1 + 3 pieces
		assertEquals(4, ShoppingCartController.getInstance().getCount());
		assertEquals("http://api.shop.example?g=h5&m=article&a=about", PublicSettingsResponse.getInstance().data.about_url);
		// Nothing has started yet; main opens only once the looper has advanced by a second.
		assertNull(shadowOf(start).peekNextStartedActivity());

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		BTCMainActivity main = follow(start);
		assertTrue(start.isFinishing());
		assertEquals(View.VISIBLE, main.findViewById(R.id.shopping_cart_bottom_ll).getVisibility());
		// The bottom badge shows the four restored pieces as soon as main opens.
		assertEquals("4", text(root(main), R.id.shopping_cart_bottom_number));
	}

	@Test
	public void startUpErrorsAreShownAndTheAppStillOpens() {
		prefs().setFirstRunComplete();
		// The server rejects this token, so start-up reports an expired login and restores no
		// cart.
		prefs().setSession("token-expired");
		launch(StartActivity.class);
		assertEquals("登录已失效，请重新登录", lastToast());
		assertEquals(0, ShoppingCartController.getInstance().getCount());

		// The server is stopped to cut the network; the finally block starts a new one and stores
		// it back, so later tests get a live server even if an assertion here fails.
		server.stop();
		try {
			prefs().setSession(TOKEN);
			StartActivity start = launch(StartActivity.class);
			assertEquals("网络错误，请检查网络设置", lastToast());
			// After the network error there is no user, yet main still opens after the usual
			// second.
			assertNull(UserController.getInstance().getUser());
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals(BTCMainActivity.class.getName(),
					shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		} finally {
			server = ShopServer.start();
		}
	}

	// ---- first-run guide ----

	@Test
	public void firstRunShowsTheGuideWhoseLastPageOpensThePrivacyPage() {
		StartActivity start = launch(StartActivity.class);
		// On a first run StartActivity finishes and opens the guide at once, with no looper wait.
		assertTrue(start.isFinishing());
		WelComeActivity guide = follow(start);
		// The first-run flag is cleared as soon as the guide opens, before its pages are seen.
		assertFalse(prefs().getIsFirstRun());
		assertNull(UserController.getInstance().getUser());

		ViewPager pager = (ViewPager) guide.findViewById(R.id.showwelom_page);
		View dot = guide.findViewById(R.id.cur_dot);
		assertEquals(3, pager.getAdapter().getCount());
		// Each page moves the dot by its own width plus a 10 dip gap: for example a 20 px dot at
		// density 1 gives a step of 30 px, and page 2 then sits at 60 px.
		int step = dot.getWidth() + Utils.pxFromDip(guide, 10);
		// A zero width would reduce the step to the gap alone, so the check needs a measured dot.
		assertTrue(dot.getWidth() > 0);

		pager.setCurrentItem(1);
		assertEquals(step, dotEndX(dot), 0.01);
		// Five seconds on the middle page start nothing; only the last page leads on.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(guide).peekNextStartedActivity());

		pager.setCurrentItem(2);
		assertEquals(2 * step, dotEndX(dot), 0.01);
		assertNull(shadowOf(guide).peekNextStartedActivity());
		// One second on the last page opens the privacy page and finishes the guide.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(YinsiActivity.class.getName(),
				shadowOf(guide).peekNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	// ---- privacy page ----

	@Test
	public void privacyPageLoadsItsAddressAndItsButtonsOpenMainOrClose() {
		YinsiActivity page = privacyPage();
		assertEquals("http://api.app.example?g=h5&m=article&a=enter",
				shadowOf((WebView) page.findViewById(R.id.ay_webview)).getLastLoadedUrl());
		// Both ay_tv_agree and ay_tv_jin open main and finish the page; im_back finishes it
		// without starting anything.
		click(root(page), R.id.ay_tv_agree);
		assertTrue(page.isFinishing());
		assertEquals(BTCMainActivity.class, follow(page).getClass());

		// Each button needs a new page because the one before has finished.
		page = privacyPage();
		click(root(page), R.id.ay_tv_jin);
		assertTrue(page.isFinishing());
		assertEquals(BTCMainActivity.class, follow(page).getClass());

		page = privacyPage();
		click(root(page), R.id.im_back);
		assertTrue(page.isFinishing());
		assertNull(shadowOf(page).peekNextStartedActivity());
	}

	// ---- main tabs and the cart badge ----

	@Test
	public void mainTabsShowTheirScreensAndTheBadgeFollowsTheCart() throws Exception {
		BTCMainActivity main = startApp(true);
		View root = root(main);
		assertTrue(shown(main) instanceof HomeNewFragment);
		assertTab(main, 0);
		assertEquals(View.VISIBLE, root.findViewById(R.id.shopping_cart_bottom_ll).getVisibility());
		// The seeded cart holds one piece, so the badge shows 1 on the home tab.
		assertEquals("1", text(root, R.id.shopping_cart_bottom_number));

		click(root, R.id.tab_cate);
		assertTrue(shown(main) instanceof NewCateTwogaryFragment);
		assertTab(main, 1);

		click(root, R.id.tab_my);
		assertTrue(shown(main) instanceof UserFragment);
		assertTab(main, 3);

		// the cart emptied elsewhere: the cart tab reloads it and the badge hides
		post("/cart/delete", "{\"items\":[\"" + server.cart(UID).get(0).getAsJsonObject().get("id").getAsString() + "\"]}");
		// The row was deleted only on the server; opening the cart tab reloads it, and after that
		// the badge is hidden while its text reads 0.
		click(root, R.id.tab_act);
		assertTrue(shown(main) instanceof CartFragment);
		assertTab(main, 2);
		assertEquals(View.GONE, root.findViewById(R.id.shopping_cart_bottom_ll).getVisibility());
		assertEquals("0", text(root, R.id.shopping_cart_bottom_number));
	}

	// ---- screens of each kind find their views in the app's resources ----

	@Test
	public void activityPopFragmentAndListRowFindTheirViews() {
		BTCMainActivity main = startApp(true);
		View root = root(main);
		assertEquals("购物车", text(root, R.id.tab_act_text));

		click(root, R.id.tab_act);
		ListView list = (ListView) root.findViewById(R.id.shop_car_list);
		// When a list has headers, getAdapter returns the wrapping adapter, so position
		// getHeaderViewsCount() is the first cart row.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("氨基酸温和洁面乳", text(row, R.id.shop_car_item_text));
		assertTrue(row.findViewById(R.id.shop_car_item_image) instanceof ImageView);
		// The time view is looked up through the chat library's R class, so the row's ids must
		// also resolve under that library's ids.
		assertTrue(row.findViewById(com.m7.imkfsdk.R.id.time) instanceof TextView);

		click(root, R.id.tab_home);
		click(root, R.id.home_iv_search);
		PopActivity pop = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof SearchFragment);
		assertTrue(pop.findViewById(R.id.index_search_edit) instanceof EditText);
	}

	// ---- helpers ----

	private static SharedPrefsUtil prefs() {
		return SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());
	}

	/** A fresh install through the guide to its last page. */
	private static YinsiActivity privacyPage() {
		// Each call relies on wiping the tframework preferences to bring back the first-run guide;
		// without this a second call would skip the guide, and follow would not find
		// WelComeActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("tframework", 0).edit().clear().commit();
		StartActivity start = launch(StartActivity.class);
		WelComeActivity guide = follow(start);
		((ViewPager) guide.findViewById(R.id.showwelom_page)).setCurrentItem(2);
		// The privacy page opens only after a second on the guide's last page.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return follow(guide);
	}

	private static Fragment shown(BTCMainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/** The tab at index is drawn selected (its coloured icon and text), the others plain. */
	private static void assertTab(BTCMainActivity main, int selected) {
		// The four arrays run in parallel by tab position: home 0, category 1, cart 2, mine 3.
		int[] images = { R.id.tab_home_image, R.id.tab_cate_image, R.id.tab_act_image, R.id.tab_my_image };
		int[] texts = { R.id.tab_home_text, R.id.tab_cate_text, R.id.tab_act_text, R.id.tab_my_text };
		int[] on = { R.mipmap.ic_main, R.mipmap.ic_cate, R.mipmap.ic_car, R.mipmap.ic_my };
		int[] off = { R.mipmap.ic_main_gray, R.mipmap.ic_cate_gray, R.mipmap.ic_car_gray, R.mipmap.ic_my_gray };
		for (int i = 0; i < 4; i++) {
			ImageView image = (ImageView) main.findViewById(images[i]);
			TextView text = (TextView) main.findViewById(texts[i]);
			// The drawable is checked by the resource it was created from, and the message names
			// the tab that failed.
			assertEquals("tab " + i, i == selected ? on[i] : off[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals("tab " + i, main.getResources().getColor(i == selected ? R.color.bg_Main : R.color.black_2d),
					text.getCurrentTextColor());
		}
	}

	/** Where the dot's running animation leaves it, in px from its place on the first page. */
	private static float dotEndX(View dot) {
		// This is the animation that the last page change started on the dot.
		Animation anim = dot.getAnimation();
		// Initialising the animation with the dot's size, starting it at 0 and sampling it at its
		// duration gives its end state without running any frames.
		anim.initialize(dot.getWidth(), dot.getHeight(), dot.getWidth(), dot.getHeight());
		anim.setStartTime(0);
		Transformation t = new Transformation();
		anim.getTransformation(anim.getDuration(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		// The x translation of the end matrix: for a move from page 0 to page 2 this is 2 × step.
		return m[Matrix.MTRANS_X];
	}

	/** A request of the seeded user from another device, straight to the server. */
	private static void post(String path, String data) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("https://api.shop.example/api" + path).openConnection();
		c.setDoOutput(true);
		// The form carries the seeded token and the JSON request URL-encoded in data, the same
		// fields for every path.
		byte[] body = ("token=" + TOKEN + "&platform=android&bundle=test&data=" + URLEncoder.encode(data, "UTF-8"))
				.getBytes(StandardCharsets.UTF_8);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body);
		}
		try (InputStream in = c.getInputStream()) {
			String reply = new String(readAll(in), StandardCharsets.UTF_8);
			// Any reply without "status":1 fails the test, naming the path and giving the raw
			// reply.
			if (!reply.contains("\"status\":1")) throw new AssertionError(path + ": " + reply);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at the end of the stream, which stops the loop.
		for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
		return b.toByteArray();
	}
}
