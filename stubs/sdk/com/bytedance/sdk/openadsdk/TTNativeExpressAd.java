// Stand-in for the banner and full-screen ad SDK's banner: a plain labelled view of the slot's size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
	private final TextView view;

	TTNativeExpressAd(Context context, AdSlot slot) {
		view = new TextView(context);
		view.setText(TTAdSdk.personalized ? "个性化广告" : "广告");
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.LTGRAY);
		view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
	}

	/**
	 * Ignores the listener, so onRenderSuccess never fires, unlike the real SDK, which reports
	 * render results through it.
	 */
	public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
	}

	public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
	}

	public View getExpressAdView() {
		return view;
	}

	public void destroy() {
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public interface ExpressAdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onRenderFail(View view, String message, int code);

		void onRenderSuccess(View view, float width, float height);
	}
}
