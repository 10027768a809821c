/*
 * Serves as the main menu. onCreate inflates the main layout, finds four buttons and gives each a
 * listener that opens one other screen with FLAG_ACTIVITY_CLEAR_TOP set. Back does not leave
 * directly: onKeyUp shows a confirmation dialog whose Ya button finishes the activity and whose
 * Tidak button only dismisses it.
 */
package id.velnotec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class VelnotecActivity extends Activity {
	Button riong, kajar, tentang, bantuan;
	private AlertDialog.Builder alertDialogBuilder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		riong = (Button) findViewById(R.id.BtRiong);
		kajar = (Button) findViewById(R.id.BtKajar);
		tentang = (Button) findViewById(R.id.BtTentang);
		bantuan = (Button) findViewById(R.id.BtBantuan);

		kajar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent kajar1 = new Intent(VelnotecActivity.this,
						kajar.class);
				// With CLEAR_TOP, if the target screen is already in the task, the screens above
				// it are closed instead of another copy being stacked on top.
				kajar1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(kajar1);
			}
		});

		riong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent menu_riong1 = new Intent(VelnotecActivity.this,
						menu_riong.class);
				menu_riong1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(menu_riong1);

			}
		});

		tentang.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent tentang1 = new Intent(VelnotecActivity.this,
						tentang.class);
				tentang1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(tentang1);
			}

		});

		bantuan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent bantuan1 = new Intent(VelnotecActivity.this,
						bantuan.class);
				bantuan1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(bantuan1);
			}

		});

	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// The builder is created on the first back release and reused afterwards, but each
			// release still creates and shows a new dialog from it.
			if (alertDialogBuilder == null)
				alertDialogBuilder = new AlertDialog.Builder(this);

			alertDialogBuilder.setTitle("Yakin ingin menutup aplikasi?");

			// Not cancelable, so the dialog closes only through one of its two buttons.
			alertDialogBuilder
					.setCancelable(false)
					.setPositiveButton("Ya",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									VelnotecActivity.this.finish();
								}
							})
					.setNegativeButton("Tidak",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							}).create().show();

		}
		return false;
	}

}
