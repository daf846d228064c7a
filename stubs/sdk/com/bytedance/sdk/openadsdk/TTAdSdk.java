// Stand-in for the banner and full-screen ad SDK (not served by any registry): its start, kept per
// application, as a process would keep it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
	static Context started;
	static boolean personalized;

	public static void init(Context context, String appId, boolean personalized) {
		started = context.getApplicationContext();
		TTAdSdk.personalized = personalized;
	}

	public static TTAdManager getAdManager() {
		return new TTAdManager();
	}
}
