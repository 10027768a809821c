/*
 * Launches the app through the package manager's launcher intent, so the test follows whichever
 * activity the manifest marks as launcher rather than naming it. The splash must start open9 at
 * once and start nothing else during setup. The rest happens on the splash's own thread, which the
 * test waits for in real time. Device.start is called directly because this class has no @Before.
 */
package id.velnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Starts the app as its launcher does, and lets the splash run into the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherSplashPlaysOpeningThenOpensMainMenu() throws Exception {
		Device.start();
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher's class is not an Activity.
		Class<? extends Activity> first =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(first, launch).setup().get();

		ShadowMediaPlayer opening = Device.lastPlayer();
		assertEquals(R.raw.open9, opening.getSourceResId());
		assertEquals(State.STARTED, opening.getState());
		// Null here shows the menu is not started during setup but left to the splash's thread.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// The splash's own thread sleeps three seconds, opens the menu, then stops and releases the
		// sound.
		long end = System.currentTimeMillis() + 10_000;
		// Polls every 50 ms for at most 10 s of wall-clock time; if the deadline passes first, the
		// assertion below fails.
		while (opening.getState() != State.END && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertEquals(State.END, opening.getState());
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(VelnotecActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());

		// Building the menu from the splash's own intent shows that it opens with its layout.
		Activity menu = Robolectric.buildActivity(VelnotecActivity.class, next).setup().get();
		assertNotNull(menu.findViewById(R.id.BtRiong));
	}
}
