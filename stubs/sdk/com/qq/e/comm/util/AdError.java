// Stand-in for the interstitial ad SDK's error.
package com.qq.e.comm.util;

public class AdError {
}
