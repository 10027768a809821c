/*
 * Checks the menus and the plain screens. Each menu button must start its screen with
 * FLAG_ACTIVITY_CLEAR_TOP and no other flag, back on the main menu must ask through a dialog, the
 * about screen must hand a link to a browser, and the help screen must show a picture. open and
 * back are shared with the other test classes. Started activities are only read from the shadow's
 * queue and never run, so opens checks just the intent.
 */
package id.velnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static Activity open(Class<? extends Activity> screen) {
		// setup runs create, start, postCreate, resume and visible, so the views are laid out and
		// shown before any click.
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Presses and lets go of the back key, as the device hands it to the screen. */
	static void back(Activity screen) {
		// Both the down and the up events are sent, so the screen gets a full key press whichever
		// one it acts on.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static void opens(Activity menu, int button, Class<? extends Activity> screen) {
		menu.findViewById(button).performClick();
		// getNextStartedActivity pops the oldest started intent, so each click must start exactly
		// one activity; a click that starts none gives null and a NullPointerException on the next
		// line.
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// Comparing getFlags whole means CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
	}

	@Test
	public void mainMenuOpensEachScreen() {
		Activity menu = open(VelnotecActivity.class);
		opens(menu, R.id.BtRiong, menu_riong.class);
		opens(menu, R.id.BtKajar, kajar.class);
		opens(menu, R.id.BtTentang, tentang.class);
		opens(menu, R.id.BtBantuan, bantuan.class);
	}

	@Test
	public void riongMenusOpenEachScreen() {
		Activity riongMenu = open(menu_riong.class);
		opens(riongMenu, R.id.BtRiong1, riong2.class);
		opens(riongMenu, R.id.BtRiong4, riong.class);
		// riong2 is opened on its own, since opens only reads intents and never runs the started
		// screen.
		Activity tones = open(riong2.class);
		opens(tones, R.id.BtDong, dong.class);
		opens(tones, R.id.BtDeng, deng.class);
		opens(tones, R.id.BtDung, dung.class);
		opens(tones, R.id.BtDang, dang.class);
	}

	@Test
	public void backOnMainMenuAsksBeforeClosing() {
		Activity menu = open(VelnotecActivity.class);
		back(menu);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("Yakin ingin menutup aplikasi?", shadowOf(ask).getTitle());
		// Not cancelable, so the dialog can be left only through its buttons.
		assertFalse(shadowOf(ask).isCancelable());

		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button click posts the dismissal to the main looper; idling runs it before isShowing
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(menu.isFinishing());

		back(menu);
		// The second back builds a new dialog, so the latest one is fetched again rather than
		// reusing ask.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aboutOpensTheSiteInABrowser() {
		Activity about = open(tentang.class);
		about.findViewById(R.id.Blogostikom).performClick();
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals("http://college.example", web.getDataString());
	}

	@Test
	public void helpShowsItsPicture() {
		ViewGroup content = open(bantuan.class).findViewById(android.R.id.content);
		// The picture is taken as the first child of the layout's root, so a view added before it
		// in the layout breaks this test.
		ImageView picture = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(picture.isShown());
		assertNotNull(picture.getDrawable());
	}
}
