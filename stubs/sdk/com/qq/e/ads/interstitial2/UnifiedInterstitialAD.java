// Stand-in for the interstitial ad SDK's interstitial: fails every load until GDTAdSdk has
// started, then serves a plain dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
	private final Activity activity;
	private final UnifiedInterstitialADListener listener;
	private boolean valid;
	private AlertDialog dialog;

	public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAD() {
		if (!GDTAdSdk.isStarted(activity)) {
			listener.onNoAD(new AdError());
			return;
		}
		valid = true;
		listener.onADReceive();
		listener.onRenderSuccess();
	}

	public boolean isValid() {
		return valid;
	}

	public void show() {
		// Closing this dialog never calls onADClosed, unlike the real SDK, which reports the close
		// through the listener.
		dialog = new AlertDialog.Builder(activity).setMessage("插屏广告").setPositiveButton("关闭", null).show();
		listener.onADOpened();
		listener.onADExposure();
	}

	public void close() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void destroy() {
		close();
		valid = false;
	}
}
