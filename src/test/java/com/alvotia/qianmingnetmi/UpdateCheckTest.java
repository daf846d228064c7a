/*
 * Drives MainActivity's update check against a server announcing version 2. An older app gets a
 * 发现新版本 dialog whose update button opens the market page or, with no market app, shows a toast. An
 * equal version gets no dialog. Offline, no check thread starts and a 无网络连接 dialog offers network
 * settings.
 */
package com.alvotia.qianmingnetmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Needs the stand-in server up, announcing version 2 (the app is version 1). */
public class UpdateCheckTest extends AppTestBase {

	private static Thread updateThread(MainActivity main) throws Exception {
		// The private updateThread field is read by reflection so the test can wait on the
		// background check itself.
		Field field = MainActivity.class.getDeclaredField("updateThread");
		field.setAccessible(true);
		return (Thread) field.get(main);
	}

	private static MainActivity launchAndCheck() throws Exception {
		MainActivity main = launch(MainActivity.class);
		// Waits up to ten seconds for the check to end, then idles so any work it handed to the
		// main thread runs.
		updateThread(main).join(10000);
		idle();
		return main;
	}

	@Test
	public void newerVersionIsOfferedAndUpdateOpensTheMarket() throws Exception {
		launchAndCheck();
		assertEquals("发现新版本", shadowOf(dialog()).getTitle());
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("发现新版本（版本号 2）"));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.alvotia.qianmingnetmi", nextStarted().getDataString());
		shadowOf(app()).checkActivities(true);
		launchAndCheck();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("对不起,您尚未安装应用市场!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noDialogWhenNoNewerVersion() throws Exception {
		// Version 2 equals the announced one, so no newer version exists.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
		launchAndCheck();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void offlineOffersTheNetworkSettingsAndChecksNothing() throws Exception {
		offline();
		MainActivity main = launch(MainActivity.class);
		assertNull(updateThread(main));
		assertEquals("无网络连接", shadowOf(dialog()).getTitle());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.settings.WIFI_SETTINGS", nextStarted().getAction());
		launch(MainActivity.class);
		press(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(dialog().isShowing());
	}
}
