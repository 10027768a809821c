/*
 * Splash screen that starts a sound, then on a background thread waits 3000 ms and, in the finally
 * block, finishes itself, starts VelnotecActivity with CLEAR_TOP, and stops and releases the
 * player. Because this runs in finally, navigation happens even if the sleep is interrupted.
 */
package id.velnotec;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

public class splash extends Activity{
	MediaPlayer awal;
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.splash);
	 
	  awal = MediaPlayer.create(this, R.raw.open9);
	  awal.start();
	  Thread timer = new Thread() {
	   public void run() {
	    try {
	     sleep(3000);
	    } catch (InterruptedException e) {
	     e.printStackTrace();
	    } finally {
	     finish();
	     Intent intent = new Intent(splash.this,VelnotecActivity.class);
	     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	     startActivity(intent);
	     awal.stop();
	     awal.release();
	     
	    }}};
	    timer.start();
	    }
}
