/*
 * Shared helpers for the Robolectric tests: the application and its user_info_xz preferences,
 * launching an activity through setup, cutting the network, running the main looper, reading
 * started intents and clicking a button on the latest alert dialog.
 */
package com.alvotia.qianmingnetmi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests share: each starts as a fresh install, MyApplication already created. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences("user_info_xz", Context.MODE_PRIVATE);
	}

	static <T extends Activity> T launch(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	static void offline() {
		// A null active network makes code that asks ConnectivityManager see the device as
		// offline.
		shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent nextStarted() {
		// Each call consumes one started intent, so repeated calls walk the queue and give null
		// once it is empty.
		return shadowOf(app()).getNextStartedActivity();
	}

	static String nextStartedClass() {
		return nextStarted().getComponent().getClassName();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		// Idling runs whatever the button's handler posted to the main looper.
		idle();
	}
}
