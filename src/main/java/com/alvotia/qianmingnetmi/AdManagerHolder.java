package com.alvotia.qianmingnetmi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the banner and full-screen ad SDK and hands out its manager.
 */
public class AdManagerHolder {

	/**
	 * Passes on the personalised-recommendation setting that GexinghuaActivity keeps.
	 */
	public static void init(Context context) {
		boolean personalized = context.getSharedPreferences("user_info_xz", Context.MODE_PRIVATE)
				.getBoolean(GexinghuaActivity.KEY, true);
		TTAdSdk.init(context, "YOUR_TT_APP_ID", personalized);
	}

	public static TTAdManager get() {
		return TTAdSdk.getAdManager();
	}

	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
