/*
 * Shows a switch bound to the KEY flag in the user_info_xz preferences, read as true when never
 * set, and writes each change back at once with apply(). Back reopens MainActivity.
 */
package com.alvotia.qianmingnetmi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The personalised-recommendation switch, on by default; AdManagerHolder.init passes it on.
 */
public class GexinghuaActivity extends Activity {
	public static final String KEY = "Is_Gexinghua";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gexinghua);
		final SharedPreferences prefs = getSharedPreferences("user_info_xz", MODE_PRIVATE);
		Switch gexinghuaSwitch = findViewById(R.id.gexinghua_switch);
		// The saved state is set before the listener is attached, so restoring it does not trigger
		// a write.
		gexinghuaSwitch.setChecked(prefs.getBoolean(KEY, true));
		gexinghuaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p1, boolean isChecked) {
				prefs.edit().putBoolean(KEY, isChecked).apply();
			}
		});
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
