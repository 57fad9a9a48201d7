package com.welnora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.androidquery.callback.AbstractAjaxCallback;
import com.welnora.app.APP;
import com.welnora.app.activity.PopActivity;
import com.welnora.app.controller.AddressController;
import com.welnora.app.controller.FavoriteController;
import com.welnora.app.controller.MessageController;
import com.welnora.app.controller.OrderController;
import com.welnora.app.controller.SearchController;
import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.controller.UserController;
import com.welnora.btc.BtcApp;
import com.welnora.btc.activity.BTCMainActivity;
import com.welnora.btc.protocol.SESSION;
import com.welnora.stubserver.ShopServer;
import com.welnora.tframework.activity.StartActivity;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: the stand-in server in this JVM, and screens driven the way the app drives them under
 * Robolectric's paused looper (requests run on background threads; their answers are posted to the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static final String TOKEN = "token-user-1";
	protected static final String UID = "1";
	protected ShopServer server;

	@Before
	public void startServer() {
		server = ShopServer.start();
		server.reset();
		SESSION.getInstance().token = null;
		// The app's singletons hold the application of the test that made them, and screens of earlier tests
		// stay subscribed to the shared EventBus: each test gets its own.
		for (Class<?> c : new Class<?>[] { UserController.class, ShoppingCartController.class,
				AddressController.class, FavoriteController.class, MessageController.class, OrderController.class,
				SearchController.class, APP.class, BtcApp.class, EventBus.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					try {
						f.set(null, null);
					} catch (IllegalAccessException e) {
						throw new AssertionError(e);
					}
				}
			}
		}
		PopActivity.gCurrentFragment = null;
	}

	/** Lets the background requests finish and runs what they post to the main thread. */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long deadline = System.currentTimeMillis() + 20000;
		int quiet = 0;
		while (quiet < 5 && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
					|| AbstractAjaxCallback.getActiveCount() > 0;
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A session saved by an earlier sign-in of the seeded user. */
	protected void signedIn() {
		SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setSession(TOKEN);
		SESSION.getInstance().token = TOKEN;
	}

	/** Starts the app from its launcher as a returning user (first run done), with or without a saved session. */
	protected BTCMainActivity startApp(boolean withSession) {
		SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());
		prefs.setFirstRunComplete();
		if (withSession) signedIn();
		StartActivity start = launch(StartActivity.class);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return follow(start);
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		T activity = Robolectric.buildActivity(cls).setup().get();
		settle();
		return activity;
	}

	/** Opens the activity that the given one started last, as the platform would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) throw new AssertionError("no activity was started by " + from);
		try {
			Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
			T activity = Robolectric.buildActivity(cls, next).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Hands the result a finished screen set back to the screen that started it for a result. */
	protected static void returnResult(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}

	/** Opens a screen in PopActivity as startActivityWithFragment does. */
	protected static PopActivity openInPop(BackHandledFragment fragment) {
		PopActivity.gCurrentFragment = fragment;
		return launch(PopActivity.class);
	}

	protected static void click(View root, int id) {
		View v = root.findViewById(id);
		if (v == null) throw new AssertionError("no view " + id);
		v.performClick();
		settle();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The window's root view of a screen. */
	protected static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** Taps the me tab, then the entry on it, and opens the screen the entry starts. */
	protected static PopActivity openFromMeTab(BTCMainActivity main, int entry) {
		click(root(main), R.id.tab_my);
		click(root(main), entry);
		return follow(main);
	}

	/** Types the text into the EditText with this id. */
	protected static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	/** The first shown TextView whose text is exactly this one, or null. */
	protected static TextView findText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = findText(((ViewGroup) v).getChildAt(i), text);
				if (t != null) return t;
			}
		return null;
	}

	/** As findText, but fails when no view shows the text. */
	protected static TextView withText(View root, String text) {
		TextView found = findText(root, text);
		if (found == null) throw new AssertionError("not shown: " + text);
		return found;
	}

	/** Taps the view that shows the text, as a finger would: its click listener or its list's item click. */
	protected static void tap(View root, String text) {
		View v = withText(root, text);
		while (true) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				break;
			}
			ViewParent parent = v.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
			if (!(parent instanceof View)) throw new AssertionError("nothing to tap at " + text);
			v = (View) parent;
		}
		settle();
	}

	/** The texts of the shown views with this id, in layout order. */
	protected static List<String> shownTexts(View root, int id) {
		List<String> out = new ArrayList<>();
		collect(root, id, out);
		return out;
	}

	private static void collect(View v, int id, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
	}

	/** The i-th row as the list shows it (below the list's pull-to-refresh header). */
	protected static View listRow(View root, int listId, int i) {
		ListView list = (ListView) root.findViewById(listId);
		return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
	}

	/** Measures and lays the view out again at its size now, as the next frame would. */
	protected static void layoutNow(View v) {
		v.measure(MeasureSpec.makeMeasureSpec(v.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(v.getHeight(), MeasureSpec.EXACTLY));
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
