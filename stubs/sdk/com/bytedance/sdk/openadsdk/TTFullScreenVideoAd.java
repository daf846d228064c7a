// Stand-in for the banner and full-screen ad SDK's full-screen video: a plain dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class TTFullScreenVideoAd {
	private FullScreenVideoAdInteractionListener listener;
	private AlertDialog dialog;

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
		this.listener = listener;
	}

	/**
	 * A dialog stands in for the video; onVideoComplete and onSkippedVideo never fire, unlike the
	 * real SDK.
	 */
	public void showFullScreenVideoAd(Activity activity) {
		dialog = new AlertDialog.Builder(activity).setMessage("全屏视频广告")
				.setPositiveButton("关闭", (DialogInterface d, int which) -> listener.onAdClose()).show();
		listener.onAdShow();
	}

	public MediationManager getMediationManager() {
		return new MediationManager();
	}

	public class MediationManager {
		public void destroy() {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	public interface FullScreenVideoAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onSkippedVideo();
	}
}
