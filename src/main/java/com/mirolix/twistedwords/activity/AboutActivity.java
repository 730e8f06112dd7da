/*
 * Shows a screen built wholly from the activity_about layout, with no state or logic of its own.
 */
package com.mirolix.twistedwords.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: shows the about text.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}

}
