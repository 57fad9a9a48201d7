package com.welnora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.tframework.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The start (README): the host's part only. Starts the stand-in server, launches StartActivity under
 * Robolectric, follows the activities the app starts by itself, and prints what each screen shows.
 * Run with: mvn test -Dtest=Launch  (add -Dlaunch.session=token-user-1 to start with a saved session).
 */
public class Launch extends AppTestBase {

	@Test
	public void start() {
		if (System.getProperty("launch.session") != null) {
			com.welnora.tframework.utils.SharedPrefsUtil.getInstance(
					org.robolectric.RuntimeEnvironment.getApplication()).setFirstRunComplete();
			com.welnora.tframework.utils.SharedPrefsUtil.getInstance(
					org.robolectric.RuntimeEnvironment.getApplication()).setSession(System.getProperty("launch.session"));
		}
		Activity screen = launch(StartActivity.class);
		while (true) {
			print(screen);
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			settle();
			if (shadowOf(screen).peekNextStartedActivity() == null) break;
			screen = follow(screen);
		}
	}

	private static int toasts;

	private static void print(Activity screen) {
		System.out.println("=== " + screen.getClass().getSimpleName());
		print(root(screen));
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** The views on screen: texts, and which page a pager shows. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			System.out.println("[page " + (((ViewPager) view).getCurrentItem() + 1) + " of "
					+ ((ViewPager) view).getAdapter().getCount() + "]");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
