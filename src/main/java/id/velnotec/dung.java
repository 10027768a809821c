/*
 * Runs a screen that plays a bundled sound when its image is touched, records the microphone to a
 * fixed path and plays that recording back, with a seek bar driving the music stream volume. Every
 * listener is wired in onCreate. The recorder and both players are fields shared between handlers,
 * and the play handler reads the file that the record and stop handlers produce. While a recording
 * plays, main_dung is false and image touches make no sound. Leaving by back press releases all
 * three media objects through berhenti.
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

public class dung extends Activity {

	MediaRecorder Record;
	/**
	 * Player for the bundled sound, rebuilt on each accepted touch after the previous one is
	 * released.
	 */
	MediaPlayer sound_dung;
	MediaPlayer play_rec;
	AudioManager am;
	SeekBar volume;
	Button dung_rekam, dung_stop, dung_play;
	ImageView dung_2;
	/**
	 * Controls whether touches on the image play the bundled sound; a play click clears it and the
	 * end of that playback sets it again.
	 */
	boolean main_dung = true;
	/**
	 * The file the recorder writes and the playback player reads; a new recording deletes the old
	 * one first.
	 */
	String OUTPUT = "/sdcard/Riong_dung.MP3";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dung);

		dung_rekam = (Button) findViewById(R.id.dungrekam);
		dung_play = (Button) findViewById(R.id.dungplay);
		dung_stop = (Button) findViewById(R.id.dungstop);
		dung_2 = (ImageView) findViewById(R.id.dung1);
		volume = (SeekBar) findViewById(R.id.seekBardung);

		dung_rekam.setVisibility(View.VISIBLE);
		// At start the stop button alone gets -1, so record and play are the first choices.
		dung_stop.setVisibility(-1);
		dung_play.setVisibility(View.VISIBLE);

		dung_2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch event arriving while the flag is set releases the old player and
				// starts a new one, so quick repeated touches restart the sound from the
				// beginning.
				if (main_dung == true) {
					if(sound_dung != null){
						sound_dung.release();
					}
					sound_dung = MediaPlayer.create(dung.this, R.raw.riong_dung);
					try {
						sound_dung.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					sound_dung.start();
				}
				// Returning false does not consume the event, so the view still handles the touch
				// itself.
				return false;
			}

		});

		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The bar's range matches the stream's volume steps and its position matches the current
		// level. With a maximum of 15 and a level of 4, the bar starts at 4, and moving it to 12
		// sets the music stream to 12. The listener is attached after this, so the initial
		// position is not written back.
		volume.setMax(maxVolume);
		volume.setProgress(curVolume);

		try {
			volume.setOnSeekBarChangeListener(
					new SeekBar.OnSeekBarChangeListener() {

						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Flags of 0 set the level without a system volume panel or feedback
							// sound.
							am.setStreamVolume(AudioManager.STREAM_MUSIC,
									progress, 0);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		dung_rekam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dung_stop.setVisibility(View.VISIBLE);
				dung_rekam.setVisibility(-1);
				dung_play.setVisibility(-1);

				// Any recorder from an earlier click is released before a new one is made.
				if (Record != null) {
					Record.release();
				}

				File outputFile = new File(OUTPUT);

				// The old file is deleted so the path holds only the new recording.
				if (outputFile.exists()) {
					outputFile.delete();
				}

				Record = new MediaRecorder();
				// MediaRecorder requires this order: source, output format, encoder and output
				// file, then prepare and start.
				Record.setAudioSource(MediaRecorder.AudioSource.MIC);
				Record.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				Record.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				Record.setOutputFile(OUTPUT);

				try {
					Record.prepare();
				} catch (Exception e) {
					e.printStackTrace();
					// Without prepare, start would throw, so the screen goes back to record and play.
					dung_stop.setVisibility(-1);
					dung_rekam.setVisibility(View.VISIBLE);
					dung_play.setVisibility(View.VISIBLE);
					return;
				}

				Record.start();
				Toast.makeText(dung.this, "Merekam Suara!",
						Toast.LENGTH_SHORT).show();
			}
		});

		dung_stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dung_stop.setVisibility(-1);
				// After stop, play is the only visible button; record returns when playback of the
				// recording completes.
				dung_rekam.setVisibility(-1);
				dung_play.setVisibility(View.VISIBLE);

				if (Record != null) {
					Record.stop();
				}

				Toast.makeText(dung.this, "Rekaman Berhenti!",
						Toast.LENGTH_SHORT).show();
			}
		});

		dung_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Image touches stay silent from here until the completion callback runs.
				main_dung = false;

				dung_stop.setVisibility(-1);
				dung_rekam.setVisibility(-1);
				dung_play.setVisibility(-1);

				// A player from an earlier play click is released before a new one is built from
				// OUTPUT.
				if (play_rec != null) {
					play_rec.release();
				}

				play_rec = new MediaPlayer();

				try {
					// A failure in either step shows a toast, and execution goes on to the next
					// call.
					play_rec.setDataSource(OUTPUT);
				} catch (Exception e) {
					Toast.makeText(dung.this, "File Belum Siap!",
							Toast.LENGTH_SHORT).show();
				}

				try {
					play_rec.prepare();
				} catch (Exception e) {
					Toast.makeText(dung.this, "File Tidak Ada!",
							Toast.LENGTH_SHORT).show();
				}
				play_rec.start();

				// On completion, the flag and the play and record buttons are restored; stop keeps
				// the value -1.
				play_rec.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						main_dung = true;

						dung_play.setVisibility(View.VISIBLE);
						dung_rekam.setVisibility(View.VISIBLE);
					}
				});

			}
		});
	}

	/**
	 * Called on back press. It releases the recorder and both players so nothing keeps sounding
	 * after the screen closes.
	 */
	void berhenti() {

		if (Record != null) {
			Record.release();
		}

		if (sound_dung != null) {
			sound_dung.release();
		}

		if (play_rec != null) {
			play_rec.release();
		}
	}

	@Override
	public void onBackPressed() {

		berhenti();
		super.onBackPressed();

	}
}
