package com.welnora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.androidquery.callback.AbstractAjaxCallback;
import com.welnora.app.activity.PopActivity;
import com.welnora.btc.protocol.SESSION;
import com.welnora.stubserver.ShopServer;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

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

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
