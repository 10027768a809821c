/*
 * Plays one of four bundled clips when its image is touched, records the microphone to the file at
 * OUTPUT, plays that recording back, and uses a seek bar to set the music stream volume. The touch
 * handlers and the playback path share the main_riong flag: starting playback clears it, so
 * touches do nothing, and the playback completion listener sets it again. The click handlers
 * change which buttons are VISIBLE to lead the user from record to stop to play. Each handler
 * releases the player or recorder it is about to replace, and berhenti releases all of them when
 * back is pressed.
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

public class riong extends Activity{
	Button rekam, stop, play;
	MediaRecorder Record;
	/**
	 * Holds one player per touchable image plus play_rec for the recording; each field has at most
	 * one live instance because its handler releases the old one before creating the next.
	 */
	MediaPlayer snd_dong, snd_deng, snd_dung, snd_dang,play_rec;
	ImageView dong, deng,dung,dang;
	boolean main_riong = true;
	AudioManager AM;
	SeekBar volume;
	/**
	 * Shared path: the recorder writes here and play_rec reads from here, so playback depends on a
	 * finished recording existing at this path.
	 */
	String OUTPUT ="/sdcard/riong.MP3";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.riong);
		rekam =(Button)findViewById(R.id.Rekam);
		stop = (Button)findViewById(R.id.Stop);
		play = (Button)findViewById(R.id.Play);
		dong =(ImageView)findViewById(R.id.Idong);
		deng =(ImageView)findViewById(R.id.Ideng);
		dung =(ImageView)findViewById(R.id.Idung);
		dang =(ImageView)findViewById(R.id.Idang);
		volume = (SeekBar)findViewById(R.id.seekBar1);
		rekam.setVisibility(Button.VISIBLE);
		stop.setVisibility(-1);
		play.setVisibility(Button.VISIBLE);
		
		AM = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Sizing the slider to the stream's own maximum makes each slider step one volume step;
		// for example, max 15 and current 7 put the thumb at 7 of 15.
		int max = AM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    int current = AM.getStreamVolume(AudioManager.STREAM_MUSIC);
	    volume.setMax(max);
	    volume.setProgress(current);
		try {
			// The listener is attached after setProgress, so the initial position is not written
			// back to the stream.
			volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
		        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		            // Flag 0 changes the volume without showing the system volume UI.
		            AM.setStreamVolume(AudioManager.STREAM_MUSIC, progress,0);
		        }
	    		public void onStartTrackingTouch(SeekBar seekBar) {
		        }
		    	public void onStopTrackingTouch(SeekBar seekBar) {
		        }
	    	});
		} 
		catch (Exception e) {
	    	e.printStackTrace();
		}
		
		// onTouch runs for every MotionEvent of a touch (down, move, up), so the clip is recreated
		// on each one; returning false leaves the event unconsumed.
		dong.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View view, MotionEvent event) {
				if(true == main_riong){
					if (snd_dong != null) {
						snd_dong.release();
						}
					snd_dong = MediaPlayer.create(riong.this, R.raw.riong_dong);
					try {
						snd_dong.prepare();
						} 
					catch (IllegalStateException e) {
						e.printStackTrace();
						} 
					catch (IOException e) {
						e.printStackTrace();
						}
					snd_dong.start();
				}
				return false;
			}
		});
		
		// This handler and the next two repeat the dong pattern, each with its own clip and player
		// field.
		deng.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View view, MotionEvent event) {
				if(true == main_riong){
					if (snd_deng != null) {
						snd_deng.release();
						}
						snd_deng = MediaPlayer.create(riong.this, R.raw.riong_deng);
						try {
							snd_deng.prepare();
						} 
						catch (IllegalStateException e) {
							e.printStackTrace();
						} 
						catch (IOException e) {
							e.printStackTrace();
						}
						snd_deng.start();
					}
				return false;
			}
		});
		
		dung.setOnTouchListener(new View.OnTouchListener(){
					public boolean onTouch(View view, MotionEvent event) {
						if(true == main_riong){
							if (snd_dung != null) {
								snd_dung.release();
								}
								snd_dung = MediaPlayer.create(riong.this, R.raw.riong_dung);
								try {
									snd_dung.prepare();
								} 
								catch (IllegalStateException e) {
									e.printStackTrace();
								} 
								catch (IOException e) {
									e.printStackTrace();
								}
								snd_dung.start();
							}
						return false;
					}
				});
		dang.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View view, MotionEvent event) {
				if(true == main_riong){
					if (snd_dang != null) {
						snd_dang.release();
						}
						snd_dang = MediaPlayer.create(riong.this, R.raw.riong_dang);
						try {
							snd_dang.prepare();
						} 
						catch (IllegalStateException e) {
							e.printStackTrace();
						} 
						catch (IOException e) {
							e.printStackTrace();
						}
						snd_dang.start();
					}
				return false;
			}
		});
		rekam.setOnClickListener(new View.OnClickListener(){
			public void onClick(View Rekamriong) {
				stop.setVisibility(Button.VISIBLE);
				rekam.setVisibility(-1);
				play.setVisibility(-1);
				
				// The old recorder is released, and a fresh instance replaces it below.
				if (Record != null) {
					Record.release();
					}
				// Any earlier recording is deleted before the new recorder is built.
				File outputFile = new File(OUTPUT);
				if (outputFile.exists()){
					outputFile.delete();
					}
				Record = new MediaRecorder();
				// MediaRecorder needs the audio source before the output format, and the format
				// before the encoder and output file; prepare must follow all four.
				Record.setAudioSource(MediaRecorder.AudioSource.MIC);
				Record.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				Record.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				Record.setOutputFile(OUTPUT); 
				
				try {Record.prepare();
				}
				catch (Exception e) {
					e.printStackTrace();
					// Without prepare, start would throw, so the screen goes back to record and play.
					stop.setVisibility(-1);
					rekam.setVisibility(Button.VISIBLE);
					play.setVisibility(Button.VISIBLE);
					return;
					}
				Record.start();
				Toast.makeText(riong.this, "Merekam Suara!", Toast.LENGTH_SHORT).show();
			}
		});
		
		stop.setOnClickListener(new View.OnClickListener(){
			public void onClick(View Stopriong) {
				stop.setVisibility(-1);
				rekam.setVisibility(-1);
				play.setVisibility(Button.VISIBLE);
				 
				if (Record != null) {
					// stop ends the recording and finalizes the file; reset returns the recorder
					// to its idle state, and the next record click releases it before building a
					// new one.
					Record.stop();
					Record.reset();
					}
				Toast.makeText(riong.this, "Rekaman Berhenti!", Toast.LENGTH_SHORT).show();
				}
		});
		
		play.setOnClickListener(new View.OnClickListener(){
			public void onClick(View Playriong) {
				main_riong= false; 
				stop.setVisibility(-1);
				rekam.setVisibility(-1);
				play.setVisibility(-1);
				
				if (play_rec != null) {
					play_rec.release();
					}
					play_rec = new MediaPlayer();
					try {play_rec.setDataSource(OUTPUT);
					} 
					catch (Exception e) {
						Toast.makeText(riong.this, "File Belum Siap!", Toast.LENGTH_SHORT).show();
					}
					try {play_rec.prepare();
						} 
					catch (Exception e) {
					Toast.makeText(riong.this, "File Tidak Ada!", Toast.LENGTH_SHORT).show();
					}
					play_rec.start();
					
					// On completion the listener restores play and rekam and re-enables the touch
					// handlers.
					play_rec.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							play.setVisibility(Button.VISIBLE);
							main_riong= true;
							rekam.setVisibility(Button.VISIBLE);
						}
					});
				}
		});
	}
	/**
	 * Releases the recorder and every player when leaving.
	 */
	void berhenti() {
		if (Record != null) {
			Record.release();
		}
			
		if (snd_dong != null) {
			snd_dong.release();
		}
			
		if (snd_deng != null) {
			snd_deng.release();
		}
			
		if (snd_dung != null) {
			snd_dung.release();
		}
			
		if (snd_dang != null) {
			snd_dang.release();
		}
	     
		if (play_rec != null) {
			play_rec.release();
		}
	}
	public void onBackPressed() {
		// Everything is released before super finishes the activity, so no player or recorder
		// outlives it.
		berhenti();
		super.onBackPressed();
	}
	
}
