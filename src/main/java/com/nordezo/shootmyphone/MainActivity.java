package com.nordezo.shootmyphone;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity: shows MyView filling the screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

}
