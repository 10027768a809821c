/*
 * Shows the help screen by inflating its layout, with no listeners or other behaviour attached.
 */
package id.velnotec;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class bantuan extends Activity {
	Button riong;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bantuan);

	}

}
