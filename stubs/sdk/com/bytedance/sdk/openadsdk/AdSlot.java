// Stand-in for the banner and full-screen ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
	int width;
	int height;

	public static class Builder {
		private final AdSlot slot = new AdSlot();

		public Builder setCodeId(String codeId) {
			return this;
		}

		public Builder setImageAcceptedSize(int width, int height) {
			slot.width = width;
			slot.height = height;
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public AdSlot build() {
			return slot;
		}
	}
}
