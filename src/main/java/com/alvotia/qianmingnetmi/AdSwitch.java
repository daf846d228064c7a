package com.alvotia.qianmingnetmi;

/**
 * Turns the ads of each SDK on or off: ttAdEnabled the banner and full-screen video, gdtAdEnabled
 * the interstitial.
 */
public class AdSwitch {
	public static boolean ttAdEnabled = true;
	public static boolean gdtAdEnabled = true;
}
