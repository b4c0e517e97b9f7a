/*
 * Checks that Intro shows its version name and starts MainActivity2 only once its delay has
 * passed. It also checks that a button tap starts it at once with no second start later, and that
 * nothing starts after the user backs out and the activity is destroyed.
 */
package com.jalsavio.android.baseballmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void showsVersionThenOpensMainScreenAfterDelayOrAtOnceOnButton() throws Exception {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		String versionName = intro.getPackageManager().getPackageInfo(intro.getPackageName(), 0).versionName;
		assertEquals("1.0", versionName);
		assertEquals("Ver 1.0", ((TextView) intro.findViewById(R.id.versionTV)).getText().toString());

		ShadowActivity shadow = shadowOf(intro);
		// Nothing has started at 1400 ms; the next 100 ms crosses the delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());

		Intro tapped = Robolectric.buildActivity(Intro.class).setup().get();
		tapped.findViewById(R.id.introbtn).performClick();
		assertEquals(MainActivity2.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
		// The delayed start must not fire again after the tap has already started the main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(tapped).getNextStartedActivity());

		ActivityController<Intro> left = Robolectric.buildActivity(Intro.class).setup();
		left.get().onBackPressed();
		// Back is pressed and the activity destroyed before the delay ends; idling two seconds
		// afterwards must start nothing.
		left.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}
}
