/*
 * Robolectric tests that drive the app's account screens through their views and check both the
 * screens and the records held by the test base's server. They cover sign-in by password and by
 * SMS code, registration, password reset, and the screens opened from the me tab and settings.
 * Each test starts the main activity signed in or out, taps views, and follows the PopActivity
 * each tap starts. PopActivity.gCurrentFragment is static and points at the fragment of the screen
 * opened last, which screen() relies on.
 */
package com.welnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.itina.apk.R;

import com.google.gson.JsonObject;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.WebViewFragment;
import com.welnora.app.fragment.coupon.CouponDialog;
import com.welnora.app.fragment.product.NewProductDetailsFragment;
import com.welnora.app.fragment.coupon.CouponFragment;
import com.welnora.app.fragment.setting.FeedbackFragment;
import com.welnora.app.fragment.setting.SettingFragment;
import com.welnora.app.fragment.taste.TasteFragment;
import com.welnora.app.fragment.user.UserEditInfoFragment;
import com.welnora.app.fragment.user.UserForgetPsdNewFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.app.fragment.user.UserLoginPhoneFragment;
import com.welnora.app.fragment.user.UserRegisterNewFragment;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.btc.protocol.SESSION;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.view.iosdialog.wheel.wheelcity.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Signing in, registering, the account hub and the screens it opens. */
public class AccountJobsTest extends AppTestBase {

	/**
	 * Phone of the account that exists at the start: signing in with it and 123456 succeeds, and
	 * registration refuses it as already taken.
	 */
	private static final String TELE = "13800138000";

	// ---- sign in ----

	@Test
	public void passwordSignInFromTheMeTab() {
		BTCMainActivity main = startApp(false);
		View me = meTab(main);
		// Signed out, the me tab shows the guest block and hides the user block.
		assertEquals(View.VISIBLE, me.findViewById(R.id.ll_usrwithoutlogin).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.ll_usrlogin).getVisibility());

		click(me, R.id.loginbtn);
		PopActivity login = follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
		signIn(login, TELE, "123456");

		// Sign-in stores the user and the session token, both in memory and in shared preferences,
		// and the server maps that token to the expected user id.
		assertEquals(TELE, UserController.getInstance().getUser().tele);
		String token = SESSION.getInstance().token;
		assertEquals(token, SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSession());
		assertEquals(UID, server.userByToken(token).get("id").getAsString());
		// The cart count is loaded for this account at sign-in; the SMS-only user in the next test
		// expects 0.
		assertEquals(1, ShoppingCartController.getInstance().getCount());
		// The login screen closes itself only after a delay: it is still open now and finishing
		// once the main looper has run for a second.
		assertFalse(login.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(login.isFinishing());

		// Resuming the main screen makes the me tab show the signed-in name.
		backTo(main);
		assertEquals("测试用户", text(me, R.id.username));
		assertEquals(View.VISIBLE, me.findViewById(R.id.ll_usrlogin).getVisibility());
	}

	/**
	 * Last message posted on the EventBus; it is set only while this test object is registered.
	 */
	private String loginEvent;

	@Subscribe
	public void onEventMsg(EventMsg msg) {
		loginEvent = msg.getMsg();
	}

	@Test
	public void smsSignInPostsLoginSuccess() {
		PopActivity login = loginScreen(startApp(false));
		// phone_ll opens the SMS code form in a new PopActivity.
		click(screen(), R.id.phone_ll);
		PopActivity phone = follow(login);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginPhoneFragment);
		assertEquals("登录", text(screen(), R.id.tv_test));

		type(screen(), R.id.mobile_et, "13900139000");
		click(screen(), R.id.sendVerificationCode);
		// The code the server recorded for this phone is typed back, so the test never depends on
		// its value.
		type(screen(), R.id.sms_code, server.lastSmsCode("13900139000"));
		// Registered only around the login tap and the delayed close, and unregistered in finally,
		// so the subscription does not outlive this test.
		EventBus.getDefault().register(this);
		try {
			click(screen(), R.id.loginbtn);
			// This phone signs in as a different account (id "2") from TELE.
			assertEquals("2", server.userByToken(SESSION.getInstance().token).get("id").getAsString());
			assertEquals("13900139000", UserController.getInstance().getUser().tele);
			assertEquals(0, ShoppingCartController.getInstance().getCount());
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		} finally {
			EventBus.getDefault().unregister(this);
		}
		// After the delay, the success event has been posted and both the SMS screen and the
		// password screen have closed.
		assertEquals("loginSuccess", loginEvent);
		assertTrue(phone.isFinishing());
		assertTrue(login.isFinishing());
	}

	@Test
	public void leavingRightAfterSmsSignInDoesNotCrash() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.phone_ll);
		PopActivity phone = follow(login);
		View form = screen();
		type(form, R.id.mobile_et, "13900139000");
		click(form, R.id.sendVerificationCode);
		type(form, R.id.sms_code, server.lastSmsCode("13900139000"));
		click(form, R.id.loginbtn);	// the screen closes itself a second later
		// Back and destroy come before the delayed close has run. The looper then runs it against
		// the destroyed screen, and the test passes as long as nothing throws and the session
		// stays set.
		click(form, R.id.login_iv_back);
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(phone);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("2", server.userByToken(SESSION.getInstance().token).get("id").getAsString());
	}

	@Test
	public void weChatSignInReportsNoAccount() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.weixin_ll);
		// The social sign-in button ends in the authorization failure toast and leaves the app
		// signed out with the screen open.
		assertEquals("授权失败...", lastToast());
		assertNull(SESSION.getInstance().token);
		assertFalse(UserController.getInstance().isUserReady());
		assertFalse(login.isFinishing());
	}

	@Test
	public void signInRefusesMissingFieldsWrongPasswordAndWrongCode() {
		PopActivity login = loginScreen(startApp(false));
		// Only the password field is filled, so the first check to fail is the missing phone.
		type(screen(), R.id.sms_code, "123456");
		click(screen(), R.id.loginbtn);
		assertEquals("请输入手机号!", lastToast());

		signIn(login, TELE, "654321");
		assertEquals("账号或密码错误", lastToast());
		assertNull(SESSION.getInstance().token);
		// Even after the close delay, the screen stays open after a failed sign-in.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(login.isFinishing());

		click(screen(), R.id.social_login_phone);
		PopActivity phone = follow(login);
		// Ten digits are refused before anything is sent, so the server records no code.
		type(screen(), R.id.mobile_et, "1380013800");
		click(screen(), R.id.sendVerificationCode);
		assertEquals("手机号格式不正确", lastToast());
		assertNull(server.lastSmsCode("1380013800"));

		type(screen(), R.id.mobile_et, TELE);
		click(screen(), R.id.sendVerificationCode);
		String code = server.lastSmsCode(TELE);
		// Types a six-digit code that must differ from the one the server sent: 000001 if that was
		// 000000, otherwise 000000.
		type(screen(), R.id.sms_code, code.equals("000000") ? "000001" : "000000");
		click(screen(), R.id.loginbtn);
		assertEquals("验证码错误", lastToast());
		assertNull(SESSION.getInstance().token);
		assertFalse(phone.isFinishing());
	}

	@Test
	public void codeButtonWaitsSixtySecondsBeforeASecondCode() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.phone_ll);
		follow(login);
		type(screen(), R.id.mobile_et, TELE);
		click(screen(), R.id.sendVerificationCode);
		TextView send = (TextView) screen().findViewById(R.id.sendVerificationCode);
		// While the countdown runs, the button is not clickable and its text ends in a seconds
		// suffix.
		assertFalse(send.isClickable());
		assertTrue(send.getText().toString().endsWith("s"));

		// Sixty seconds of main looper time end the countdown and restore the button's text.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertTrue(send.isClickable());
		assertEquals("重新获取验证码", send.getText().toString());
	}

	// ---- register ----

	@Test
	public void registerCreatesTheAccountAndOpensSignIn() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.btnregister);
		PopActivity register = follow(login);
		assertTrue(PopActivity.gCurrentFragment instanceof UserRegisterNewFragment);

		fillCodeForm("13700137000", "pass777", "pass777");
		click(screen(), R.id.loginbtn);
		assertEquals("注册成功", lastToast());
		assertEquals("13700137000", server.userByTele("13700137000").get("tele").getAsString());
		// Registration closes its own screen and starts the password sign-in screen, which follow
		// then picks up from it.
		assertTrue(register.isFinishing());

		PopActivity again = follow(register);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
		// The new password signs in as the user the server has just created.
		signIn(again, "13700137000", "pass777");
		assertEquals(server.userByTele("13700137000").get("id").getAsString(),
				server.userByToken(SESSION.getInstance().token).get("id").getAsString());
	}

	@Test
	public void registerRefusesMismatchedPasswordsWrongCodeAndATakenPhone() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.btnregister);
		PopActivity register = follow(login);

		// The mismatch is caught before the code is checked.
		fillCodeForm("13700137000", "pass777", "pass778");
		click(screen(), R.id.loginbtn);
		assertEquals("两次密码不一致!", lastToast());

		type(screen(), R.id.sms_login_psd_confirm, "pass777");
		String code = server.lastSmsCode("13700137000");
		type(screen(), R.id.sms_code, code.equals("000000") ? "000001" : "000000");
		click(screen(), R.id.loginbtn);
		assertEquals("验证码错误", lastToast());
		// Neither failure created the account.
		assertNull(server.userByTele("13700137000"));

		// A valid form for a phone that is already registered is refused by the server.
		fillCodeForm(TELE, "pass777", "pass777");
		click(screen(), R.id.loginbtn);
		assertEquals("该手机号已注册", lastToast());
		assertFalse(register.isFinishing());
	}

	// ---- reset a forgotten password ----

	@Test
	public void resetPasswordThenTheNewPasswordSignsIn() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.btnforgetpsw);
		PopActivity reset = follow(login);
		assertTrue(PopActivity.gCurrentFragment instanceof UserForgetPsdNewFragment);

		fillCodeForm(TELE, "newpass9", "newpass9");
		click(screen(), R.id.loginbtn);
		assertEquals("密码已重置，请重新登录", lastToast());
		assertTrue(reset.isFinishing());

		signIn(login, TELE, "123456");
		// After the reset, the old password no longer works.
		assertEquals("账号或密码错误", lastToast());
		signIn(login, TELE, "newpass9");
		assertEquals(UID, server.userByToken(SESSION.getInstance().token).get("id").getAsString());
	}

	@Test
	public void resetWithAWrongCodeKeepsThePassword() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.btnforgetpsw);
		PopActivity reset = follow(login);
		// The stored password before the attempt, compared with the one after it.
		String before = server.userByTele(TELE).get("password").getAsString();

		fillCodeForm(TELE, "newpass9", "newpass9");
		String code = server.lastSmsCode(TELE);
		type(screen(), R.id.sms_code, code.equals("000000") ? "000001" : "000000");
		click(screen(), R.id.loginbtn);
		assertEquals("验证码错误", lastToast());
		assertFalse(reset.isFinishing());
		assertEquals(before, server.userByTele(TELE).get("password").getAsString());
	}

	// ---- account hub ----

	@Test
	public void meTabShowsTheSignedInUser() {
		View me = meTab(startApp(true));
		assertEquals(View.VISIBLE, me.findViewById(R.id.ll_usrlogin).getVisibility());
		assertEquals("测试用户", text(me, R.id.username));
		assertEquals("手机号码:" + TELE, text(me, R.id.userid));
		assertEquals("1200分", text(me, R.id.tv_jifen_num));
		JsonObject user = server.userByToken(TOKEN);
		// Badges are checked against whatever counts the server holds for this token.
		assertBadge(me, R.id.shopping_cart_num_bg, R.id.shopping_cart_num, user.get("order_fukuan").getAsString());
		assertBadge(me, R.id.dfh_num_bg, R.id.dfh_num, user.get("order_fahuo").getAsString());
		assertBadge(me, R.id.dsh_num_bg, R.id.dsh_cart_num, user.get("order_shouhuo").getAsString());
		assertBadge(me, R.id.dpj_num_bg, R.id.dpj_cart_num, user.get("order_dpj").getAsString());
		assertBadge(me, R.id.user_fl_msg, R.id.user_msg_num, user.get("msg_sys").getAsString());
		assertTrue(user.get("img").getAsString().endsWith("avatar_1.png"));
		assertEquals(user.get("img").getAsString(), UserController.getInstance().getUser().img);
	}

	@Test
	public void guestHubHidesTheAccountAndSendsEntriesToSignIn() {
		BTCMainActivity main = startApp(false);
		View me = meTab(main);
		assertEquals(View.GONE, me.findViewById(R.id.ll_usrlogin).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.tv_jifen_num).getVisibility());
		// For a guest, pull-to-refresh is off and the message count is not shown.
		assertFalse(me.findViewById(R.id.user_swiprefresh).isEnabled());
		assertFalse(me.findViewById(R.id.user_msg_num).isShown());

		// Coupons and the avatar both send a guest to the sign-in screen instead.
		click(me, R.id.rl_coupon);
		follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
		click(me, R.id.user_avatar);
		follow(main);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
	}

	// ---- tastes ----

	@Test
	public void tastesAreAddedAndRemovedInThePicker() {
		BTCMainActivity main = startApp(true);
		PopActivity tastes = openFromMeTab(main, R.id.rl_taste);
		assertTrue(PopActivity.gCurrentFragment instanceof TasteFragment);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);	// the screen asks for its lists after 800 ms
		settle();
		View root = screen();
		assertEquals(Arrays.asList("清淡"), gridTexts(root, R.id.my_taste));
		assertEquals(Arrays.asList("麻辣", "香甜", "酸爽", "咸鲜"), gridTexts(root, R.id.recommended_taste));

		click(root, R.id.btn_add);
		PopActivity pick = follow(tastes);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		settle();
		View candidates = screen();
		assertEquals(Arrays.asList("麻辣", "香甜", "酸爽", "咸鲜", "原味"), gridTexts(candidates, R.id.taste_candidate));
		// 酸爽 is tapped twice, adding it and then removing it, so only 原味 stays added and the
		// server holds two tastes.
		tap(candidates, "酸爽");
		tap(candidates, "原味");
		tap(candidates, "酸爽");
		assertEquals(2, server.tastes(UID).size());
		assertEquals("6", server.tastes(UID).get(1).getAsJsonObject().get("taste_id").getAsString());

		// The picker's result goes back to the taste screen, which then lists the added taste
		// after the existing one.
		returnResult(pick, tastes);
		assertEquals(Arrays.asList("清淡", "原味"), gridTexts(root, R.id.my_taste));
	}

	@Test
	public void tastesScreenLeftAtOnceDoesNotCrash() {
		BTCMainActivity main = startApp(true);
		click(meTab(main), R.id.rl_taste);
		// The activity is built by hand from the intent the tap started, so the test holds its
		// controller and can destroy it.
		ActivityController<PopActivity> tastes = Robolectric.buildActivity(PopActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		click(root(tastes.get()), R.id.backbtn);
		assertTrue(tastes.get().isFinishing());
		tastes.pause().stop().destroy();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);	// the spinner's 200 ms task comes after the screen is gone
		// Passes as long as the delayed task runs after destroy without an exception.
		settle();
	}

	// ---- in-app web pages ----

	@Test
	public void webPageFromSettingsCarriesTheSessionCookie() {
		PopActivity settings = settings(startApp(true));
		click(screen(), R.id.rl_about_baili);
		PopActivity page = follow(settings);
		assertTrue(PopActivity.gCurrentFragment instanceof WebViewFragment);
		assertEquals("关于我们", text(root(page), R.id.top_menu_text_title));
		WebView web = (WebView) screen().findViewById(R.id.webview);
		// The page loads the about article.
		assertEquals("http://api.shop.example?g=h5&m=article&a=about", shadowOf(web).getLastLoadedUrl());
		// The session token is set as a cookie on the secure API address.
		assertTrue(CookieManager.getInstance().getCookie("https://api.shop.example/api").contains("token=" + TOKEN));
		assertNull(CookieManager.getInstance().getCookie("http://api.shop.example/api"));	// never sent in plain text

		// A product link inside the page opens the product details screen instead of loading in
		// the web view.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.shop.example/item/index?id=101");
		assertEquals(PopActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(PopActivity.gCurrentFragment instanceof NewProductDetailsFragment);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.shop.example/item/index?id=101&from=about");
		// Extra query parameters do not change the product id handed to the details screen.
		assertEquals("101", PopActivity.gCurrentFragment.getArguments().getString("arg_product_id"));
	}

	@Test
	public void guestLicensePageHasNoSessionCookie() {
		PopActivity login = loginScreen(startApp(false));
		click(screen(), R.id.ll_license);
		follow(login);
		WebView web = (WebView) screen().findViewById(R.id.webview);
		assertEquals("http://api.shop.example?g=h5&m=article&a=enter", shadowOf(web).getLastLoadedUrl());
		String cookie = CookieManager.getInstance().getCookie("https://api.shop.example/api");
		// Signed out, the cookie may be missing, or present without a token; either passes.
		assertTrue(cookie == null || !cookie.contains("token="));
	}

	// ---- coupons ----

	@Test
	public void couponsShowPlaceholderRowsAndInvalidOpensTheDialog() {
		BTCMainActivity main = startApp(true);
		openFromMeTab(main, R.id.rl_coupon);
		assertTrue(PopActivity.gCurrentFragment instanceof CouponFragment);
		// The coupon list shows five rows and the invalid-coupons dialog three; the dialog's close
		// button hides it.
		assertEquals(5, ((ListView) screen().findViewById(R.id.listView)).getAdapter().getCount());

		click(screen(), R.id.invalid);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CouponDialog);
		assertTrue(dialog.isShowing());
		assertEquals(3, ((ListView) dialog.findViewById(R.id.listView)).getAdapter().getCount());
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
	}

	// ---- settings and sign out ----

	@Test
	public void settingsShowTheVersionAndSignOutClearsTheSession() {
		BTCMainActivity main = startApp(true);
		View me = meTab(main);
		PopActivity settings = settings(main);
		assertEquals("V1.0", text(screen(), R.id.version_tv));
		assertEquals(View.VISIBLE, screen().findViewById(R.id.signout).getVisibility());

		// Sign-out clears the user, the session in memory and in storage, and the cart count, then
		// closes settings and opens the sign-in screen.
		click(screen(), R.id.signout);
		assertFalse(UserController.getInstance().isUserReady());
		assertNull(SESSION.getInstance().token);
		assertNull(SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSession());
		assertEquals(0, ShoppingCartController.getInstance().getCount());
		assertTrue(settings.isFinishing());
		follow(settings);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);

		// Back on the main screen, the me tab shows the guest block and hides the badges.
		backTo(main);
		assertEquals(View.VISIBLE, me.findViewById(R.id.ll_usrwithoutlogin).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.dpj_num_bg).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.thh_num_bg).getVisibility());
		assertFalse(me.findViewById(R.id.user_msg_num).isShown());
	}

	@Test
	public void aRotatedScreenKeepsOneFragmentAndItsTitle() {
		// The static fragment is set before the activity is built. After recreate there must be
		// exactly one fragment, and leaving the screen clears the static.
		PopActivity.gCurrentFragment = SettingFragment.newInstance("", "");
		ActivityController<PopActivity> shown = Robolectric.buildActivity(PopActivity.class).setup();
		shown.recreate();
		settle();
		PopActivity settings = shown.get();
		assertEquals(1, settings.getSupportFragmentManager().getFragments().size());
		assertEquals("设置", text(root(settings), R.id.top_menu_text_title));
		click(root(settings), R.id.backbtn);
		assertTrue(settings.isFinishing());
		assertNull(PopActivity.gCurrentFragment);
	}

	@Test
	public void guestSettingsHideSignOutAndFeedbackAsksToSignIn() {
		PopActivity settings = settings(startApp(false));
		// A guest sees no sign-out button and an empty version, and feedback sends them to sign
		// in.
		assertEquals(View.GONE, screen().findViewById(R.id.signout).getVisibility());
		assertEquals("", text(screen(), R.id.version_tv));
		click(screen(), R.id.rl_yjfk);
		follow(settings);
		assertTrue(PopActivity.gCurrentFragment instanceof UserLoginFragment);
	}

	// ---- edit profile ----

	@Test
	public void editProfileSavesNameAndRegion() {
		BTCMainActivity main = startApp(true);
		PopActivity edit = openFromMeTab(main, R.id.ll_usrlogin);
		assertTrue(PopActivity.gCurrentFragment instanceof UserEditInfoFragment);
		assertEquals("测试用户", text(screen(), R.id.username));
		assertEquals(TELE, text(screen(), R.id.user_mobile));

		type(screen(), R.id.username, "新昵称");
		// The region picker's province wheel is set to its first entry and confirmed.
		click(screen(), R.id.user_region);
		((WheelView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.wheelcity_country)).setCurrentItem(0);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		click(screen(), R.id.user_region);	// opens at the region chosen; a turn of the wheel, then cancel, changes nothing
		((WheelView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.wheelcity_country)).setCurrentItem(10);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
		click(screen(), R.id.user_region);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		// The region text is the first province, its city and its first county, joined by two
		// spaces.
		assertEquals("北京市  北京市  东城区", text(screen(), R.id.user_region));
		String province = "北京市";

		// toprightbtn saves: the server and the in-memory user both hold the new name and
		// province, the screen closes, and the main screen shows the name after resuming.
		click(root(edit), R.id.toprightbtn);
		JsonObject user = server.userByToken(TOKEN);
		assertEquals("新昵称", user.get("username").getAsString());
		assertEquals(province, user.get("province").getAsString());
		assertEquals("新昵称", UserController.getInstance().getUser().username);
		assertEquals(province, UserController.getInstance().getUser().province);
		assertTrue(edit.isFinishing());
		backTo(main);
		assertEquals("新昵称", text(root(main), R.id.username));
	}

	@Test
	public void editProfileRefusesABadEmailAndAnEmptyName() {
		BTCMainActivity main = startApp(true);
		PopActivity edit = openFromMeTab(main, R.id.ll_usrlogin);

		// Both fields are invalid and the email error comes first; with the email cleared, the
		// empty name is refused next.
		type(screen(), R.id.email, "not-an-email");
		type(screen(), R.id.username, "");
		click(root(edit), R.id.toprightbtn);
		assertEquals("请输入有效电子邮箱！", lastToast());

		type(screen(), R.id.email, "");
		click(root(edit), R.id.toprightbtn);
		assertEquals("昵称不能为空", lastToast());
		// Neither attempt changed the server's record.
		assertEquals("测试用户", server.userByToken(TOKEN).get("username").getAsString());
		assertEquals("tester@example.com", server.userByToken(TOKEN).get("email").getAsString());
		assertFalse(edit.isFinishing());
	}

	@Test
	public void avatarPickedFromTheGalleryIsUploaded() {
		BTCMainActivity main = startApp(true);
		PopActivity edit = openFromMeTab(main, R.id.ll_usrlogin);

		click(screen(), R.id.user_avatar);
		Dialog chooser = ShadowDialog.getLatestDialog();
		// sdca is the gallery choice, which starts an ACTION_PICK intent answered here with a
		// media URI.
		chooser.findViewById(R.id.sdca).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));

		Intent crop = shadowOf(edit).getNextStartedActivity();
		// The picked URI is passed on to a crop intent.
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.parse("content://media/external/images/media/7"), crop.getData());
		// The crop result carries a small bitmap in its data extra, which the screen uploads.
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, cropped);
		settle();

		String img = server.userByToken(TOKEN).get("img").getAsString();
		// The stored image now points at an upload, and the chooser has closed.
		assertTrue(img, img.contains("/img/up"));
		assertFalse(chooser.isShowing());
	}

	@Test
	public void cameraAvatarWaitsForTheCameraPermission() {
		BTCMainActivity main = startApp(true);
		PopActivity edit = openFromMeTab(main, R.id.ll_usrlogin);
		click(screen(), R.id.user_avatar);
		ShadowDialog.getLatestDialog().findViewById(R.id.came).performClick();
		answerPermissions(edit);
		// With nothing granted, the only intent started is the permission request, and the refusal
		// shows the toast.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(edit).getNextStartedActivity().getAction());
		assertNull(shadowOf(edit).getNextStartedActivity());
		assertEquals("请允许打开摄像头权限或到设置中打开摄像头权限", lastToast());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);	// storage stays refused
		edit = openFromMeTab(main, R.id.ll_usrlogin);
		click(screen(), R.id.user_avatar);
		ShadowDialog.getLatestDialog().findViewById(R.id.came).performClick();
		answerPermissions(edit);
		// Camera permission alone is enough to start the capture, even with storage still refused.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(edit).getNextStartedActivity().getAction());
	}

	// ---- feedback ----

	@Test
	public void feedbackIsKeptByTheServer() {
		PopActivity settings = settings(startApp(true));
		click(screen(), R.id.rl_yjfk);
		PopActivity feedback = follow(settings);
		assertTrue(PopActivity.gCurrentFragment instanceof FeedbackFragment);

		click(screen(), R.id.btn_submit);
		// An empty submission stores nothing and keeps the screen open.
		assertEquals(0, server.feedback(UID).size());
		assertFalse(feedback.isFinishing());

		type(screen(), R.id.edit_suggestion, "希望多些优惠");
		click(screen(), R.id.btn_submit);
		assertEquals(1, server.feedback(UID).size());
		assertEquals("希望多些优惠", server.feedback(UID).get(0).getAsJsonObject().get("info").getAsString());
		assertEquals("您的意见已成功提交", lastToast());
		assertTrue(feedback.isFinishing());
	}

	// ---- phone customer service ----

	@Test
	public void customerServiceDialsTheNumber() {
		BTCMainActivity main = startApp(false);
		click(meTab(main), R.id.rl_kf);
		// Both the me tab and settings ask before dialing the same number.
		assertDials(main, "400-000-0000");

		PopActivity settings = settings(main);
		click(screen(), R.id.tv_kefu);
		assertDials(settings, "400-000-0000");
	}

	// ---- helpers ----

	/** Taps the me tab and gives the main screen's views. */
	private static View meTab(BTCMainActivity main) {
		View root = root(main);
		click(root, R.id.tab_my);
		return root;
	}

	/** The me tab's login button, then the login screen it opens. */
	private static PopActivity loginScreen(BTCMainActivity main) {
		return openFromMeTab(main, R.id.loginbtn);
	}

	private static PopActivity settings(BTCMainActivity main) {
		// Opens settings from the me tab and checks which fragment is shown.
		PopActivity settings = openFromMeTab(main, R.id.rl_other_setting);
		assertTrue(PopActivity.gCurrentFragment instanceof SettingFragment);
		return settings;
	}

	/** The fragment shown in the PopActivity opened last. */
	private static View screen() {
		return PopActivity.gCurrentFragment.getView();
	}

	private static UserLoginFragment loginFragment(PopActivity login) {
		// Looks the fragment up inside the login activity itself rather than through screen(), so
		// it still works after other screens have been opened.
		return (UserLoginFragment) login.getSupportFragmentManager().findFragmentById(com.m7.imkfsdk.R.id.container);
	}

	private static void signIn(PopActivity login, String tele, String password) {
		View root = loginFragment(login).getView();
		// The phone goes in mobile_et and the password in the sms_code field.
		type(root, R.id.mobile_et, tele);
		type(root, R.id.sms_code, password);
		click(root, R.id.loginbtn);
	}

	/** Phone, a code the server sent to it, and the password twice (register and reset). */
	private void fillCodeForm(String tele, String password, String confirm) {
		type(screen(), R.id.mobile_et, tele);
		click(screen(), R.id.sendVerificationCode);
		type(screen(), R.id.sms_code, server.lastSmsCode(tele));
		type(screen(), R.id.sms_login_psd, password);
		type(screen(), R.id.sms_login_psd_confirm, confirm);
	}

	/** The screen comes back to the front when the one above it closes. */
	private static void backTo(Activity activity) {
		// Drives pause, stop, restart, start and resume in that order, so the screen's restart and
		// resume code runs.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
		settle();
	}

	/** The names a grid of tastes shows. */
	private static List<String> gridTexts(View root, int grid) {
		ViewGroup shown = (ViewGroup) root.findViewById(grid);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < shown.getChildCount(); i++) out.add(((TextView) shown.getChildAt(i)).getText().toString());
		return out;
	}

	private static void assertBadge(View root, int layout, int badge, String count) {
		// A positive count must show the badge with exactly that text; zero or less must hide the
		// whole badge layout.
		if (Integer.parseInt(count) > 0) {
			assertTrue(root.findViewById(badge).isShown());
			assertEquals(count, text(root, badge));
		} else {
			assertEquals(View.GONE, root.findViewById(layout).getVisibility());
		}
	}

	/** Answers the screen's last permission request as the user's settings stand. */
	private static void answerPermissions(Activity screen) {
		ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
		int[] results = new int[asked.requestedPermissions.length];
		// Each result is the app's current grant state, so granted permissions pass and the rest
		// are denied.
		for (int i = 0; i < results.length; i++) results[i] = screen.checkSelfPermission(asked.requestedPermissions[i]);
		screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
	}

	private static void assertDials(Activity from, String number) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(number, shadowOf(dialog).getMessage().toString());
		// Confirming the dialog must start ACTION_DIAL with a tel: URI for the number.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent dial = shadowOf(from).getNextStartedActivity();
		assertNotNull(dial);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + number, dial.getData().toString());
	}
}
