// Stand-in for the banner and full-screen ad SDK's loader: fails every load until TTAdSdk.init
// has run, then serves one plain ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
	private final Context context;

	TTAdNative(Context context) {
		this.context = context;
	}

	public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
		if (TTAdSdk.started != context.getApplicationContext()) {
			listener.onError(-1, "SDK not started");
			return;
		}
		// Calls back at once with one ad built here, unlike the real SDK, which loads over the
		// network and answers later.
		listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
	}

	public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
		if (TTAdSdk.started != context.getApplicationContext()) {
			listener.onError(-1, "SDK not started");
			return;
		}
		TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
		listener.onFullScreenVideoAdLoad(ad);
		listener.onFullScreenVideoCached();
		listener.onFullScreenVideoCached(ad);
	}

	public interface NativeExpressAdListener {
		void onError(int code, String message);

		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	public interface FullScreenVideoAdListener {
		void onError(int code, String message);

		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

		void onFullScreenVideoCached();

		void onFullScreenVideoCached(TTFullScreenVideoAd ad);
	}
}
