/*
 * Resolves the app's launcher activity through the package manager and starts it with the launch
 * intent, after Robolectric has created the application. It then prints the view tree under the
 * content view, one line per view, indented two spaces per level, and asserts nothing.
 */
package com.alvotia.qianmingnetmi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (MyApplication, then the launcher activity) and prints what
 * its screen shows. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Restricting the intent to this package keeps resolveActivity from choosing another app's
		// launcher.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		System.out.println("Launcher: " + info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
		// Text views show their text or, when empty, their hint; spinners show the selected item;
		// image views show their content description when one is set.
		String shows = view instanceof TextView ? " " + (((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint())
				: view instanceof Spinner ? " " + ((Spinner) view).getSelectedItem()
				: view instanceof ImageView && view.getContentDescription() != null ? " " + view.getContentDescription() : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + shows);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
