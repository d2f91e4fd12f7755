/*
 * Shows a screen whose whole content comes from inflating the activity_details layout.
 */
package com.rentavik.videoplayertv;

import android.app.Activity;
import android.os.Bundle;

import com.rstream.piano.R;

public class DetailsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
	}

}
