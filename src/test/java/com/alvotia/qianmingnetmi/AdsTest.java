/*
 * Checks the ad behaviour of MainActivity launches. No ad appears before the agreement flag is
 * set. After an agreed restart, each launch shows a banner, the launch count picks a full-screen
 * or interstitial dialog, the personalised flag shapes the banner text, and destroy releases both
 * ads.
 */
package com.alvotia.qianmingnetmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AdsTest extends AppTestBase {

	@Before
	public void firstLaunchOfTheProcess() {
		// launchCount is static, so it survives between tests in one process; it must be reset for
		// the count-based sequence to begin at the first launch.
		MainActivity.launchCount = 0;
		// No update on offer, so the only dialogs are ads.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 99;
	}

	/** What the launch showed: the banner's text, or -, and the message of a dialog it opened, or -. */
	private static String launchAndSee() {
		// Counting dialogs beforehand lets only the first dialog opened by this launch be read,
		// ignoring older ones still in ShadowDialog's list.
		int before = ShadowDialog.getShownDialogs().size();
		ViewGroup banner = launch(MainActivity.class).findViewById(R.id.rl_ad_banner);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		return (banner.getChildCount() == 0 ? "-" : ((TextView) banner.getChildAt(0)).getText())
				+ " " + (shown.size() == before ? "-" : shadowOf((AlertDialog) shown.get(before)).getMessage());
	}

	private static void agreeAndRestart(boolean personalized) {
		prefs().edit().putBoolean("Is_Agree_Agreement", true).putBoolean(GexinghuaActivity.KEY, personalized).commit();
		// Re-runs the application's onCreate, so the flags just committed take effect as at a new
		// app start.
		app().onCreate();
	}

	@Test
	public void withoutAgreementNoAdLoads() {
		assertEquals("- -", launchAndSee());
	}

	@Test
	public void afterAgreementBannerEveryLaunchAndFullScreenOrInterstitialByCount() {
		agreeAndRestart(true);
		StringBuilder seen = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			seen.append(launchAndSee()).append(';');
		}
		// A dialog comes on launches 1, 4, 7 and 10: the full-screen video on 1, 4 and 10, and the
		// interstitial on 7.
		assertEquals("个性化广告 全屏视频广告;个性化广告 -;个性化广告 -;个性化广告 全屏视频广告;个性化广告 -;个性化广告 -;"
				+ "个性化广告 插屏广告;个性化广告 -;个性化广告 -;个性化广告 全屏视频广告;", seen.toString());
	}

	@Test
	public void personalisedRecommendationOffReachesTheBannerSdk() {
		agreeAndRestart(false);
		assertEquals("广告 全屏视频广告", launchAndSee());
	}

	@Test
	public void destroyReleasesBannerAndFullScreenAd() {
		agreeAndRestart(true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup banner = controller.get().findViewById(R.id.rl_ad_banner);
		Dialog fullScreen = ShadowDialog.getLatestDialog();
		controller.destroy();
		assertEquals(0, banner.getChildCount());
		assertFalse(fullScreen.isShowing());
	}
}
