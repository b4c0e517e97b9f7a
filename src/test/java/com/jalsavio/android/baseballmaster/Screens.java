package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubsite.Device;

/** Test helper: opens MainActivity2 on a menu row as Intro does, and waits for background work. */
class Screens {

	static MainActivity2 open(int row) {
		Device.prepare();
		MainActivity2.menu_move = row;
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
		MainActivity2.menu_move = 0;
		settle(100);
		return main;
	}

	/** Runs the main looper while background tasks work, until done() holds or 10 s have passed. */
	static void until(BooleanSupplier done) {
		for (int t = 0; t < 10000 && !done.getAsBoolean(); t += 100) {
			settle(100);
		}
		settle(200);
	}

	static void settle(int millis) {
		for (int t = 0; t < millis; t += 50) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Row i of the list as its adapter builds it. */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** The texts of the visible TextViews in a view tree, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** A link that is not a web link opens one outside app, and none is no crash. */
	static void assertOutsideLinksOpenOnce(WebView web, Activity activity) {
		WebViewClient client = shadowOf(web).getWebViewClient();
		for (String url : new String[] {"market://details?id=kbo", "tel:0212345678", "mailto:a@b.example", "sms:01012345678"}) {
			client.shouldOverrideUrlLoading(web, url);
			assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
		shadowOf(activity.getApplication()).checkActivities(true);
		client.shouldOverrideUrlLoading(web, "tel:0212345678");
		shadowOf(activity.getApplication()).checkActivities(false);
	}

	/** A downward drag of 200 px that starts at the list's top. */
	static void pull(ListView list) {
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 210, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 210, 0));
	}
}
