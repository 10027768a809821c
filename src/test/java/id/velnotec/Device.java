/*
 * Fakes the device side for the Robolectric tests. start registers every app sound as a 400 ms
 * clip and hooks player creation so each new MediaPlayer lands in players in creation order, where
 * lastPlayer reaches the newest. start must run before a test builds any screen, because it clears
 * the list and the unwritable flag left by an earlier test. Recorder, a MediaRecorder shadow,
 * makes prepare fail on demand and rejects start out of order.
 */
package id.velnotec;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** What a device holds for the tests: the app's sounds, the files put on it, and each new player. */
final class Device {
	/**
	 * Every player made since the last start, oldest first; being static, it outlives a test
	 * unless start clears it.
	 */
	static final List<MediaPlayer> players = new ArrayList<>();

	/**
	 * Holds the raw sounds; a new player acts on a wrong call as a device's does. The shadow's
	 * MediaPlayer.create sets its player up after this listener in a way that EMULATE refuses, so
	 * the players it makes, prepared as on a device, keep the default.
	 */
	static void start() {
		players.clear();
		Recorder.unwritable = false;
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			// If no frame on the current stack is the shadow's create, the player came from its
			// constructor and gets EMULATE.
			if (StackWalker.getInstance().walk(frames -> frames.noneMatch(frame ->
					frame.getClassName().equals(ShadowMediaPlayer.class.getName())
							&& frame.getMethodName().equals("create")))) {
				shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			}
			players.add(player);
		});
		// Each raw sound is registered under its android.resource URI, so a player opened on that
		// resource finds a clip.
		for (int sound : new int[] {R.raw.open9, R.raw.kajar, R.raw.riong_dang, R.raw.riong_deng,
				R.raw.riong_dong, R.raw.riong_dung}) {
			holds("android.resource://id.velnotec/" + sound);
		}
	}

	/** A sound of 400 ms at the path. */
	static void holds(String path) {
		// MediaInfo(400, 0) is a 400 ms clip with no preparation delay; the tests idle 500 ms to
		// let one finish.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
				new ShadowMediaPlayer.MediaInfo(400, 0));
	}

	static ShadowMediaPlayer lastPlayer() {
		// Throws IndexOutOfBoundsException when no player has been made since start.
		return shadowOf(players.get(players.size() - 1));
	}

	/**
	 * The microphone recorder as a device has it: prepare fails while storage can't be written,
	 * and start needs prepare.
	 */
	@Implements(MediaRecorder.class)
	public static class Recorder extends ShadowMediaRecorder {
		/**
		 * Set by a test to make prepare fail; start resets it.
		 */
		static boolean unwritable;

		@Implementation
		@Override
		protected void prepare() {
			// The throw comes before super.prepare, so the state is left unchanged and a later
			// start throws too.
			if (unwritable) {
				throw new IllegalStateException("can't write " + getOutputPath());
			}
			super.prepare();
		}

		@Implementation
		@Override
		protected void start() {
			if (getState() != STATE_PREPARED) {
				throw new IllegalStateException("start before prepare");
			}
			super.start();
		}
	}
}
