/*
 * Shows a menu with two buttons, each opening another activity of the app with
 * FLAG_ACTIVITY_CLEAR_TOP set on its intent.
 */
package id.velnotec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class menu_riong extends Activity {

	Button riong1, riong4 ;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu_riong);

		riong1 = (Button) findViewById(R.id.BtRiong1);

		riong1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent riong1 = new Intent(menu_riong.this, riong2.class);
				// With CLEAR_TOP, if the target activity is already in the task, every activity
				// above it is closed so it ends up on top instead of being stacked again.
				riong1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(riong1);
			}
		});

		riong4 = (Button) findViewById(R.id.BtRiong4);

		riong4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent riong4 = new Intent(menu_riong.this, riong.class);
				riong4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(riong4);
			}
		});

	}

}
