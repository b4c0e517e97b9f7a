/*
 * Runs the app end to end on the JVM and prints each screen as indented text, without asserting
 * anything. start builds Intro, advances its clock past the delay, and feeds the intent Intro
 * started into MainActivity2. settle alternates real sleeps with main-looper time, so work running
 * off the main thread and the results it posts both move forward. print walks a view tree
 * recursively, going into ViewGroups and into each row view a list adapter builds.
 */
package com.jalsavio.android.baseballmaster;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubsite.Device;

/**
 * The start command (see README): runs the launcher activity under Robolectric with the stub web
 * site, lets Intro pass, opens MainActivity2 on menu row -Dmenu (default its menu_move), waits for
 * the screen to load and prints what it shows. An example, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Device.prepare();
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		System.out.println("== Intro");
		print(intro.getWindow().getDecorView(), "  ");
		// 1500 ms of looper time is enough for Intro to start the main screen; IntroTest shows
		// nothing is started at 1400 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(intro).getNextStartedActivity();

		// Integer.getInteger reads the -Dmenu system property and keeps the current menu_move when
		// the property is absent or not a number.
		MainActivity2.menu_move = Integer.getInteger("menu", MainActivity2.menu_move);
		MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
		// -Dwait sets the total settling time, 4000 ms by default.
		settle(Integer.getInteger("wait", 4000));
		Fragment fragment = main.fragment;
		System.out.println("== " + main.getClass().getSimpleName() + ", menu row " + MainActivity2.menu_move
				+ ": " + fragment.getClass().getSimpleName());
		// getView is null if the fragment never made its view; print returns at once for null.
		print(fragment.getView(), "  ");
		// Reports an activity the screen started by itself while loading, if there was one.
		Intent started = shadowOf(main).getNextStartedActivity();
		if (started != null) {
			System.out.println("== started: " + started);
		}
	}

	static void settle(int millis) throws InterruptedException {
		// Works in 100 ms steps, so a millis of 250 runs three rounds (t = 0, 100, 200) and waits
		// 300 ms in all.
		for (int t = 0; t < millis; t += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** The visible texts of a view tree, the rows of its lists and the pages of its WebViews. */
	static void print(View view, String indent) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				System.out.println(indent + text.toString().replace('\n', ' '));
			}
		} else if (view instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) view);
			// Prefers the data given to loadDataWithBaseURL, then loadData; a page loaded only by
			// URL has neither and is printed by its URL below.
			String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
			if (html != null) {
				// Removes script and style blocks first, with \1 pairing each closing tag with its
				// opening tag. It then replaces the other tags and &nbsp; with spaces and
				// collapses whitespace, so "<p>a&nbsp;<b>b</b></p>" becomes "a b".
				System.out.println(indent + "[web] " + html.replaceAll("(?s)<(script|style)[^>]*>.*?</\\1>", "")
						.replaceAll("<[^>]*>", " ").replaceAll("&nbsp;", " ").replaceAll("\\s+", " ").trim());
			} else if (web.getLastLoadedUrl() != null) {
				System.out.println(indent + "[web] " + web.getLastLoadedUrl());
			}
		} else if (view instanceof ListView) {
			Adapter adapter = ((ListView) view).getAdapter();
			// A list without an adapter prints as zero rows.
			int count = adapter == null ? 0 : adapter.getCount();
			System.out.println(indent + "[list: " + count + " rows]");
			for (int i = 0; i < count; i++) {
				System.out.println(indent + "  row " + i + ":");
				// Each row is built fresh with a null convertView, so every row is printed and not
				// only the ones on screen.
				print(adapter.getView(i, null, (ListView) view), indent + "    ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
