/*
 * Lets the user tap an image to hear a bundled sound, record the microphone to a fixed path, and
 * play that recording back, with a seek bar bound to the music stream volume. onCreate sets up the
 * touch, seek bar and three button listeners. The handlers share the Record and play_rec fields
 * and the OUTPUT path, so playback uses whatever the last record and stop left in the file.
 * kajar_main keeps the image silent while a recording plays, and the completion callback turns it
 * back on. A back press releases the media objects through berhenti before the activity closes.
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

public class kajar extends Activity {

	Button Kplay, Krekam, Kstop;
	/**
	 * Output path of the recorder and data source of the playback player; each record click
	 * deletes it before writing again.
	 */
	String OUTPUT = "/sdcard/kajar.MP3";
	/**
	 * Player for the bundled sound, released and rebuilt on each accepted touch.
	 */
	MediaPlayer Sound_kajar;
	MediaPlayer play_rec;
	MediaRecorder Record;
	ImageView kajar_2;
	AudioManager am;
	SeekBar volume;
	/**
	 * False from a play click until that recording finishes, which blocks the image sound in that
	 * time.
	 */
	boolean kajar_main = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.kajar);

		Kplay = (Button) findViewById(R.id.kajarplay);
		Krekam = (Button) findViewById(R.id.kajarrekam);
		Kstop = (Button) findViewById(R.id.kajarstop);
		kajar_2 = (ImageView) findViewById(R.id.Ikajar);
		volume = (SeekBar) findViewById(R.id.seekBarkajar);

		Krekam.setVisibility(View.VISIBLE);
		// Only stop gets -1 at start, so record and play are offered first.
		Kstop.setVisibility(-1);
		Kplay.setVisibility(View.VISIBLE);

		kajar_2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch event that passes the flag releases any earlier player and starts a
				// new one, so a repeated tap restarts the sound.
				if (kajar_main == true) {

					if(Sound_kajar != null){
						Sound_kajar.release();
					}
					Sound_kajar = MediaPlayer.create(kajar.this,
							R.raw.kajar);
					try {
						Sound_kajar.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					Sound_kajar.start();
				}
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}

		});

		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The bar spans 0 to the stream maximum and starts at the current level. With a maximum of
		// 15 and a level of 9 it starts at 9, and dragging it to 3 sets the music stream to 3. The
		// listener is added afterwards, so this initial value is not written back.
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
							// Flags of 0 change the volume with no on-screen panel or sound.
							am.setStreamVolume(AudioManager.STREAM_MUSIC,
									progress, 0);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		Krekam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Kstop.setVisibility(View.VISIBLE);
				Krekam.setVisibility(-1);
				Kplay.setVisibility(-1);

				// A recorder from an earlier click is released before the new one replaces it.
				if (Record != null) {
					Record.release();
				}

				File outputFile = new File(OUTPUT);

				// Removing the old file leaves only the new recording at the path.
				if (outputFile.exists()) {

					outputFile.delete();
				}
				Record = new MediaRecorder();
				// MediaRecorder requires source, then output format, then encoder and file, before
				// prepare and start.
				Record.setAudioSource(MediaRecorder.AudioSource.MIC);
				Record.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				Record.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				Record.setOutputFile(OUTPUT);

				try {
					Record.prepare();
				} catch (Exception e) {
					e.printStackTrace();
					// Without prepare, start would throw, so the screen goes back to record and play.
					Kstop.setVisibility(-1);
					Krekam.setVisibility(View.VISIBLE);
					Kplay.setVisibility(View.VISIBLE);
					return;
				}

				Record.start();

				Toast.makeText(kajar.this, "Merekam Suara!",
						Toast.LENGTH_SHORT).show();
			}
		});

		Kstop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Kstop.setVisibility(-1);
				Krekam.setVisibility(-1);
				Kplay.setVisibility(View.VISIBLE);

				if (Record != null) {
					Record.stop();
					// reset returns the recorder to its idle state, so it would need a new source,
					// format and file before recording again; the record click builds a new
					// recorder in any case.
					Record.reset();
				}

				Toast.makeText(kajar.this, "Rekaman Berhenti!",
						Toast.LENGTH_SHORT).show();
			}
		});

		Kplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clearing the flag keeps image touches silent until the completion callback runs.
				kajar_main = false;

				Kstop.setVisibility(-1);
				Krekam.setVisibility(-1);
				Kplay.setVisibility(-1);

				// An earlier playback player is released, and a new one reads the file at OUTPUT.
				if (play_rec != null) {
					play_rec.release();
				}

				play_rec = new MediaPlayer();

				try {
					// A failure in either step shows a toast, and execution goes on to the next
					// call.
					play_rec.setDataSource(OUTPUT);
				} catch (Exception e) {
					Toast.makeText(kajar.this, "File Belum Siap!",
							Toast.LENGTH_SHORT).show();
				}

				try {
					play_rec.prepare();
				} catch (Exception e) {

					Toast.makeText(kajar.this, "File Tidak Ada!",
							Toast.LENGTH_SHORT).show();
				}

				play_rec.start();
				// On completion, play and record come back and the flag is set again; stop keeps
				// the value -1.
				play_rec.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						Kplay.setVisibility(View.VISIBLE);
						kajar_main = true;
						Krekam.setVisibility(View.VISIBLE);
					}
				});
			}
		});
	}

	/**
	 * Back press releases the recorder and both players so playback and recording end with the
	 * screen.
	 */
	void berhenti() {

		if (Record != null) {
			Record.release();
		}

		if (Sound_kajar != null) {
			Sound_kajar.release();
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
