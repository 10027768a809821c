/*
 * About screen whose one button sends a VIEW intent in the BROWSABLE category for a fixed web
 * address, letting the system choose an app such as a browser to open it.
 */
package id.velnotec;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class tentang extends Activity{
	Button logo;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tentang);
		logo=(Button)findViewById(R.id.Blogostikom);
		logo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent linglogo	=	new	Intent();
				linglogo.setAction("android.intent.action.VIEW");
				linglogo.addCategory("android.intent.category.BROWSABLE");		
				linglogo.setData(Uri.parse("http://college.example"));
				startActivity(linglogo);
		}	});
		}
	}
