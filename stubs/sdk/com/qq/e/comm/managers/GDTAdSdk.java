// Stand-in for the interstitial ad SDK (not served by any registry): its start, kept per
// application, as a process would keep it.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
	private static Context app;
	private static Context started;

	public static void initWithoutStart(Context context, String appId) {
		app = context.getApplicationContext();
	}

	public static void start(OnStartListener listener) {
		started = app;
		if (started != null) {
			listener.onStartSuccess();
		} else {
			listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
		}
	}

	public static boolean isStarted(Context context) {
		return started == context.getApplicationContext();
	}

	public interface OnStartListener {
		void onStartSuccess();

		void onStartFailed(Exception e);
	}
}
