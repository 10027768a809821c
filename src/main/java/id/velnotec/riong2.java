/*
 * Menu screen whose four buttons each start the activity class of the same name.
 * FLAG_ACTIVITY_CLEAR_TOP means that if that activity is already in the task, the activities above
 * it are cleared so it ends up on top.
 */
package id.velnotec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class riong2 extends Activity{
	Button dong,deng,dung,dang;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.riong2);
		dong=(Button)findViewById(R.id.BtDong);
		deng=(Button)findViewById(R.id.BtDeng);
		dung=(Button)findViewById(R.id.BtDung);
		dang=(Button)findViewById(R.id.BtDang);
	
		dong.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View view) {
	              	// Inside this method the local Intent named dong shadows the Button field,
	              	// while dong.class still names the activity class; the other three handlers do
	              	// the same.
	              	Intent dong = new Intent(riong2.this, dong.class );
	              	dong.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                startActivity(dong);
	        	}	});
		deng.setOnClickListener(new View.OnClickListener() {
		       public void onClick(View view) {
		          	Intent deng = new Intent(riong2.this, deng.class );
		          	deng.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(deng);
		    	}	});
		dung.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View view) {
		           	Intent dung = new Intent(riong2.this, dung.class );
		           	dung.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(dung);
		    	}	});

		dang.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View view) {
		            Intent dang = new Intent(riong2.this, dang.class );
		            dang.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(dang);
		         	}});
		}
	}
