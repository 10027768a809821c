/*
 * Plays a bundled sound when its image is touched, records the microphone to a fixed file path,
 * and plays that recording back, with a seek bar tied to the music stream volume. onCreate wires
 * every listener. The record, stop and play handlers share the Record and play_rec objects and the
 * OUTPUT path, so they are meant to run in the order record, stop, play. The main_dong flag links
 * playback to the image: a play click clears it so touches stay silent, and the completion
 * callback sets it again and brings back the record and play buttons. A back press runs berhenti
 * before the activity finishes.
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

public class dong extends Activity {

	/**
	 * Player for the bundled sound; the old one is released and a new one takes its place on every
	 * accepted touch.
	 */
	MediaPlayer sound_dong;
	MediaPlayer play_rec;
	MediaRecorder Record;
	AudioManager am;
	SeekBar volume ;
	Button dong_rekam, dong_stop, dong_play ;
	ImageView dong_2 ;
	/**
	 * True while touches may play the bundled sound; false from a play click until that recording
	 * finishes.
	 */
	boolean main_dong = true ;
	/**
	 * The recorder writes to this path and the player reads from it, so a recording stays here
	 * until the next record click deletes it.
	 */
	String OUTPUT = "/sdcard/Riong_dong.MP3";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dong);

		dong_play = (Button)findViewById(R.id.dongplay);
		dong_rekam = (Button)findViewById(R.id.dongrekam);
		dong_stop = (Button)findViewById(R.id.dongstop);
		dong_2 = (ImageView)findViewById(R.id.dong1);
		volume = (SeekBar)findViewById(R.id.seekBardong);

		dong_rekam.setVisibility(View.VISIBLE);
		// Only the stop button gets -1 at start, so the first state offers record and play.
		dong_stop.setVisibility(-1);
		dong_play.setVisibility(View.VISIBLE);


		dong_2.setOnTouchListener(new View.OnTouchListener() {


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each touch event that arrives while the flag is set releases the old player and
				// starts a new one, so repeated touches restart the sound rather than layering it.
				if (main_dong == true) {
					if(sound_dong != null){
						sound_dong.release();
					}
					sound_dong = MediaPlayer.create(dong.this, R.raw.riong_dong);
					try {
						sound_dong.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					sound_dong.start();
				}
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}

		}) ;



		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The bar runs from 0 to the stream maximum and starts at the current level. With a
		// maximum of 15 and a current level of 7 it starts at 7, and dragging it to 10 sets the
		// music volume to 10. Progress is set before the listener is attached, so this first value
		// is not written back.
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
							// Flags of 0 change the level without showing the system volume panel
							// or playing a sound.
							am.setStreamVolume(AudioManager.STREAM_MUSIC,
									progress, 0);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		dong_rekam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dong_stop.setVisibility(View.VISIBLE);
				dong_rekam.setVisibility(-1);
				dong_play.setVisibility(-1);

				// A recorder left from an earlier click is released before a new one replaces it.
				if (Record != null) {
					Record.release();
				}

				File outputFile = new File(OUTPUT);

				// Deleting the old file leaves only the new recording at the path.
				if (outputFile.exists()) {
					outputFile.delete();
				}

				Record = new MediaRecorder();
				// MediaRecorder needs this order: audio source, then output format, then encoder
				// and file, then prepare and start.
				Record.setAudioSource(MediaRecorder.AudioSource.MIC);
				Record.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				Record.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				Record.setOutputFile(OUTPUT);

				try {
					Record.prepare();
				} catch (Exception e) {
					e.printStackTrace();
					// Without prepare, start would throw, so the screen goes back to record and play.
					dong_stop.setVisibility(-1);
					dong_rekam.setVisibility(View.VISIBLE);
					dong_play.setVisibility(View.VISIBLE);
					return;
				}

				Record.start();
				Toast.makeText(dong.this,
						"Merekam Suara!", Toast.LENGTH_SHORT).show();
			}
		});

		dong_stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// After stop, only play is offered; record comes back when playback of the
				// recording completes.
				dong_stop.setVisibility(-1);
				dong_rekam.setVisibility(-1);
				dong_play.setVisibility(View.VISIBLE);

				if (Record != null) {
					Record.stop();
				}

				Toast.makeText(dong.this,
						"Rekaman Berhenti!", Toast.LENGTH_SHORT).show();
			}
		});

		dong_play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Clearing the flag mutes image touches until the completion callback sets it
				// again.
				main_dong = false ;

				dong_stop.setVisibility(-1);
				dong_rekam.setVisibility(-1);
				dong_play.setVisibility(-1);
				
				// Each play click releases the previous playback player and builds a new one from
				// the file at OUTPUT.
				if (play_rec != null) {
					play_rec.release();
				}
				
				play_rec = new MediaPlayer();
				
				try {
					// A failure in either of these steps shows a toast, and execution goes on to
					// the next step.
					play_rec.setDataSource( OUTPUT);
				} catch (Exception e) {
					Toast.makeText(dong.this,
							"File Belum Siap!", Toast.LENGTH_SHORT).show();
				}

				try {
					play_rec.prepare();
				} catch (Exception e) {
					Toast.makeText(dong.this,
							"File Tidak Ada!", Toast.LENGTH_SHORT).show();
				}

				play_rec.start();

				// The callback restores the flag and the record and play buttons; the stop button
				// keeps the value -1.
				play_rec.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						main_dong = true ;
						dong_rekam.setVisibility(View.VISIBLE);
						dong_play.setVisibility(View.VISIBLE);
					}
				});

			}
		});

	}

	/**
	 * Releases the recorder and both players so no audio keeps running once the back press leaves
	 * this screen.
	 */
	void berhenti() {
		if (Record != null) {
			Record.release();
		}

		if (sound_dong != null) {
			sound_dong.release();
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
