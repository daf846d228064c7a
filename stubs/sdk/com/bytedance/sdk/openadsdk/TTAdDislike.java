// Stand-in for the banner and full-screen ad SDK's dislike callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
	interface DislikeInteractionCallback {
		void onSelected(int position, String value, boolean enforce);

		void onCancel();

		void onShow();
	}
}
