/*
 * Drives each instrument screen through a whole session on the fake device. runs opens a screen,
 * checks the volume bar against the music stream, touches every image twice, records, stops, plays
 * the recording back and leaves with back. The @Before method calls Device.start, so players holds
 * only what this test made and lastPlayer is the newest one. Timing rests on the 400 ms clips
 * Device registers and on the main looper being idled by hand. The failure test relies on
 * Device.Recorder.unwritable.
 */
package id.velnotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class InstrumentTest {

	@Before
	public void device() {
		Device.start();
	}

	/**
	 * MotionEvent.obtain(downTime 0, eventTime 0, ACTION_DOWN, x 10, y 10, meta 0) is one press
	 * with no release, so each call counts as one touch.
	 */
	private static void touch(Activity screen, int image) {
		screen.findViewById(image).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	/** Which of Rekam, Stop and Play are shown. */
	private static void shows(Activity screen, int[] buttons, boolean... shown) {
		// shown needs at least three values, in the order of buttons; isShown is false when the
		// view or any parent is hidden.
		for (int i = 0; i < 3; i++) {
			assertEquals(shown[i], screen.findViewById(buttons[i]).isShown());
		}
	}

	private static void idle(long millis) {
		// Runs main-looper tasks due within millis; idle(500) covers a whole 400 ms clip, while
		// idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Runs one screen through its jobs: the images, given with their sounds, the volume bar,
	 * recording to its file, playing that back, and leaving with back.
	 */
	private static void runs(Class<? extends Activity> type, String output, int[] buttons, int bar,
			int... imagesAndSounds) throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.AUDIO_SERVICE);
		// Starting at level 4 gives a known value to check the bar's first progress against.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		Activity screen = MenuTest.open(type);
		shows(screen, buttons, true, false, true);

		SeekBar volume = screen.findViewById(bar);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		assertEquals(4, volume.getProgress());
		// Moving the bar must set the stream to 9, so this check needs a stream maximum of at
		// least 9.
		volume.setProgress(9);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// Even indexes hold an image id and odd ones the raw sound it must play. The second touch
		// must end the first player and start a new one with the same sound, so touches restart
		// the tone rather than stack.
		for (int i = 0; i < imagesAndSounds.length; i += 2) {
			touch(screen, imagesAndSounds[i]);
			ShadowMediaPlayer tone = Device.lastPlayer();
			assertEquals(imagesAndSounds[i + 1], tone.getSourceResId());
			assertEquals(State.STARTED, tone.getState());
			touch(screen, imagesAndSounds[i]);
			assertEquals(State.END, tone.getState());
			assertEquals(imagesAndSounds[i + 1], Device.lastPlayer().getSourceResId());
			assertEquals(State.STARTED, Device.lastPlayer().getState());
		}

		screen.findViewById(buttons[0]).performClick();
		// getDeclaredField finds Record only if the screen class itself declares it, and field.get
		// without setAccessible needs it visible from this package.
		Field field = type.getDeclaredField("Record");
		ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(screen));
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, recorder.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recorder.getAudioEncoder());
		assertEquals(output, recorder.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals("Merekam Suara!", ShadowToast.getTextOfLatestToast());
		shows(screen, buttons, false, true, false);

		screen.findViewById(buttons[1]).performClick();
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
		assertEquals("Rekaman Berhenti!", ShadowToast.getTextOfLatestToast());
		shows(screen, buttons, false, false, true);

		// The recorded path gets a 400 ms clip only now, so playback finds media info for the file
		// the recorder named.
		Device.holds(output);
		screen.findViewById(buttons[2]).performClick();
		ShadowMediaPlayer playback = Device.lastPlayer();
		assertEquals(DataSource.toDataSource(output), playback.getDataSource());
		assertEquals(State.STARTED, playback.getState());
		shows(screen, buttons, false, false, false);
		// While playback runs, every button is hidden and an image touch must make no player, so
		// the count must not change.
		int made = Device.players.size();
		touch(screen, imagesAndSounds[0]);
		assertEquals(made, Device.players.size());

		// 500 ms passes the 400 ms clip's end, so playback completes and the buttons return to
		// Rekam and Play shown.
		idle(500);
		assertEquals(State.PLAYBACK_COMPLETED, playback.getState());
		shows(screen, buttons, true, false, true);
		touch(screen, imagesAndSounds[0]);
		ShadowMediaPlayer tone = Device.lastPlayer();
		assertEquals(State.STARTED, tone.getState());

		MenuTest.back(screen);
		assertTrue(screen.isFinishing());
		// Leaving must release both the tone's player and the playback player.
		assertEquals(State.END, tone.getState());
		assertEquals(State.END, playback.getState());
	}

	@Test
	public void oneImageScreensPlayRecordAndPlayBack() throws Exception {
		// Device.start runs once for all five runs, so players keeps growing across them; the
		// checks still hold because they read only the newest players and the count around one
		// touch.
		runs(dang.class, "/sdcard/Riong_dang.MP3",
				new int[] {R.id.dangrekam, R.id.dangstop, R.id.dangplay}, R.id.seekBardang,
				R.id.dang1, R.raw.riong_dang);
		runs(deng.class, "/sdcard/Riong_deng.MP3",
				new int[] {R.id.dengrekam, R.id.dengstop, R.id.dengplay}, R.id.seekBardeng,
				R.id.deng1, R.raw.riong_deng);
		runs(dong.class, "/sdcard/Riong_dong.MP3",
				new int[] {R.id.dongrekam, R.id.dongstop, R.id.dongplay}, R.id.seekBardong,
				R.id.dong1, R.raw.riong_dong);
		runs(dung.class, "/sdcard/Riong_dung.MP3",
				new int[] {R.id.dungrekam, R.id.dungstop, R.id.dungplay}, R.id.seekBardung,
				R.id.dung1, R.raw.riong_dung);
		runs(kajar.class, "/sdcard/kajar.MP3",
				new int[] {R.id.kajarrekam, R.id.kajarstop, R.id.kajarplay}, R.id.seekBarkajar,
				R.id.Ikajar, R.raw.kajar);
	}

	@Test
	public void riongPadsEachPlayTheirOwnTone() throws Exception {
		// riong has four images, each paired with a different sound, so the loop checks each
		// pairing in turn.
		runs(riong.class, "/sdcard/riong.MP3", new int[] {R.id.Rekam, R.id.Stop, R.id.Play},
				R.id.seekBar1, R.id.Idong, R.raw.riong_dong, R.id.Ideng, R.raw.riong_deng,
				R.id.Idung, R.raw.riong_dung, R.id.Idang, R.raw.riong_dang);
	}

	@Test
	public void recordingThatFailsAndPlayWithNoRecordingRecover() {
		Activity screen = MenuTest.open(dang.class);
		int[] buttons = {R.id.dangrekam, R.id.dangstop, R.id.dangplay};
		// Makes prepare throw; the screen must survive the click, keep Rekam and Play shown and
		// never show the recording toast.
		Device.Recorder.unwritable = true;
		screen.findViewById(R.id.dangrekam).performClick();
		shows(screen, buttons, true, false, true);
		assertFalse(ShadowToast.showedToast("Merekam Suara!"));

		// With no recording file, Play shows two toasts: the earlier one is checked only for
		// having been shown and the latest by its text.
		screen.findViewById(R.id.dangplay).performClick();
		assertTrue(ShadowToast.showedToast("File Belum Siap!"));
		assertEquals("File Tidak Ada!", ShadowToast.getTextOfLatestToast());
		shows(screen, buttons, false, false, false);

		// idle(0) runs only tasks already due, which must bring the buttons back with no time
		// passing.
		idle(0);
		shows(screen, buttons, true, false, true);
		// After both failures the screen must still play its tone.
		touch(screen, R.id.dang1);
		assertEquals(State.STARTED, Device.lastPlayer().getState());
	}
}
