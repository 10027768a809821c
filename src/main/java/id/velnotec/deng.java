/*
 * Plays one instrument tone and records and replays the user's own take on one screen. Touching
 * the image plays a bundled raw sound, a seek bar sets the music stream volume, and three buttons
 * run a record, stop and play cycle through a fixed file. The flag main_deng and the buttons'
 * visibility carry state between the listeners. Playback mutes the tone and hides every button
 * until it completes. berhenti frees the recorder and players when back is pressed.
 */
package id.velnotec;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class deng extends Activity {

	ImageView deng_2;
	Button deng_play, deng_rekam, deng_stop;
	MediaPlayer sound_deng, play_rec;
	MediaRecorder Record;
	// false while a recording is being played back, so touches don't play the tone
	boolean main_deng = true;
	/**
	 * This fixed path is shared by the recorder and the playback player.
	 */
	String OUTPUT = "/sdcard/Riong_deng.MP3";
	SeekBar volume;
	AudioManager am;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.deng);

		deng_rekam = (Button) findViewById(R.id.dengrekam);
		deng_stop = (Button) findViewById(R.id.dengstop);
		deng_play = (Button) findViewById(R.id.dengplay);
		deng_2 = (ImageView) findViewById(R.id.deng1);
		volume = (SeekBar) findViewById(R.id.seekBardeng);
		deng_rekam.setVisibility(View.VISIBLE);
		deng_stop.setVisibility(-1);
		deng_play.setVisibility(View.VISIBLE);

		deng_2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch event while the tone is enabled releases the previous player and
				// creates a new one, so a fresh touch cuts off a tone that is still sounding.
				// Returning false leaves the event unconsumed.
				if (main_deng) {
					if (sound_deng != null) {
						sound_deng.release();
					}

					sound_deng = MediaPlayer.create(deng.this, R.raw.riong_deng); //sound ketika menyentuh layar

					// Either exception from prepare is only logged, and start still runs.
					try {
						sound_deng.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					sound_deng.start();
				}
				return false;
			}
		});

		am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The bar uses the stream's own 0..max scale, so its progress is passed to setStreamVolume
		// unchanged.
		volume.setMax(max);
		volume.setProgress(vol);

		try {
			// The listener is attached after setProgress, so the starting position is not written
			// back. Flag 0 shows no system volume UI.
			volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int volume, boolean fromUser) {
					am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		deng_rekam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deng_stop.setVisibility(View.VISIBLE);
				deng_rekam.setVisibility(-1);
				deng_play.setVisibility(-1);
				// A recorder that was stopped but not released is freed here, and any old file at
				// OUTPUT is deleted before the new take.
				if (Record != null) {
					Record.release();
				}
				File outputFile = new File(OUTPUT);
				if (outputFile.exists()) {
					outputFile.delete();
				}

				// MediaRecorder needs this order: audio source, then output format, then encoder
				// and file, then prepare before start.
				Record = new MediaRecorder();
				Record.setAudioSource(MediaRecorder.AudioSource.MIC);
				Record.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				Record.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				Record.setOutputFile(OUTPUT);
				try {
					Record.prepare();
				} catch (Exception e) {

					e.printStackTrace();
					// Without prepare, start would throw, so the screen goes back to record and play.
					deng_stop.setVisibility(-1);
					deng_rekam.setVisibility(View.VISIBLE);
					deng_play.setVisibility(View.VISIBLE);
					return;
				}

				Record.start();
				Toast.makeText(deng.this, "Merekam Suara!", Toast.LENGTH_SHORT).show();

			}
		});

		deng_stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only play stays visible. Record comes back once playback of this take completes.
				deng_stop.setVisibility(-1);
				deng_rekam.setVisibility(-1);
				deng_play.setVisibility(View.VISIBLE);
				// The recorder is only stopped here. It is released when the next take starts or when
				// berhenti runs.
				if (Record != null) {
					Record.stop();
				}

				Toast.makeText(deng.this, "Rekaman Berhenti!", Toast.LENGTH_SHORT)
						.show();

			}
		});

		deng_play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// This mutes the touch tone and hides all buttons while the recording plays.
				main_deng = false;
				deng_stop.setVisibility(-1);
				deng_rekam.setVisibility(-1);
				deng_play.setVisibility(-1);
				// Each press builds a new player for the file and frees the previous one.
				if (play_rec != null)
					play_rec.release();

				play_rec = new MediaPlayer();

				// A failing setDataSource or prepare only shows a toast.
				try {
					play_rec.setDataSource(OUTPUT);
				} catch (Exception e) {
					Toast.makeText(deng.this, "File Belum Siap!", Toast.LENGTH_SHORT)
							.show();
				}

				try {
					play_rec.prepare();
				} catch (Exception e) {
					Toast.makeText(deng.this, "File Tidak Ada!", Toast.LENGTH_SHORT)
							.show();
				}
				play_rec.start();
				play_rec.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {

						// The tone is enabled again and play and record return, while stop stays
						// hidden.
						main_deng = true;
						deng_play.setVisibility(View.VISIBLE);
						deng_rekam.setVisibility(View.VISIBLE);
					}

				});
			}
		});

	}

	/**
	 * Releases the recorder and both players so no audio keeps running after leaving the screen.
	 */
	void berhenti() {
		if (Record != null) {
			Record.release();
		}
		if (sound_deng != null) {
			sound_deng.release();
		}
		if (play_rec != null) {
			play_rec.release();
		}
	}

	/**
	 * The audio objects are released before the default back handling closes the screen.
	 */
	public void onBackPressed() {
		berhenti();
		super.onBackPressed();
	}

}
