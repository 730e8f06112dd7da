/*
 * Shows a screen built wholly from the activity_help layout, with no state or logic of its own.
 */
package com.mirolix.twistedwords.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen: shows the help text.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}

}
