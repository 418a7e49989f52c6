/*
 * Runs the splash screen as the launcher would, waiting in real time. The test checks the splash
 * label, that the shloka screen starts only after at least 1.5 s, and that the started intent
 * opens on the first set. It then checks that pausing finishes the splash, and that a splash
 * paused during its delay starts nothing.
 */
package com.fensalin.vivekachudamani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import content.R;

/** Starts the app as its launcher does: the splash, then the shloka screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void splashOpensShlokaScreenAfterItsDelay() throws Exception {
		long start = System.currentTimeMillis();
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		SplashScreen splash = controller.get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals("Shlokas", ((TextView) content.getChildAt(0)).getText().toString());
		assertNull(shadowOf(splash).getNextStartedActivity());

		Intent started = null;
		// Polls with real sleeps every 50 ms for up to 10 s, because the test measures wall-clock
		// time; if nothing has started by then, started stays null and the getComponent call
		// fails.
		while (started == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			started = shadowOf(splash).getNextStartedActivity();
		}
		// Nothing may start before 1.5 s have passed since the build.
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertEquals(BhagavadgitaActivity.class.getName(), started.getComponent().getClassName());
		BhagavadgitaActivity shlokaScreen = Robolectric.buildActivity(BhagavadgitaActivity.class, started).setup().get();
		assertEquals("ShlokaSet 1", ((TextView) shlokaScreen.findViewById(R.id.chapterButton)).getText().toString());

		controller.pause();
		assertTrue(splash.isFinishing());

		// Home or Back during the delay: the splash finishes on pause and opens nothing
		SplashScreen left = Robolectric.buildActivity(SplashScreen.class).setup().pause().get();
		assertTrue(left.isFinishing());
		// Sleeps past the delay, so any launch that was still pending would be recorded by now.
		Thread.sleep(2500);
		assertNull(shadowOf(left).getNextStartedActivity());
	}
}
