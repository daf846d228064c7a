// Stand-in for the interstitial ad SDK's listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
	void onADReceive();

	void onNoAD(AdError error);

	void onADExposure();

	void onADOpened();

	void onADLeftApplication();

	void onADClosed();

	void onADClicked();

	void onVideoCached();

	void onRenderFail();

	void onRenderSuccess();
}
