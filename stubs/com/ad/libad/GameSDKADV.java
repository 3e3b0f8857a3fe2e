// Stand-in for the ad library's GameSDKADV and its settings class AbsGameSDKADV
// (not served by Maven Central). It shows no ads.
package com.ad.libad;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * The constructor ignores both of its arguments and every method body is empty, so none of the
 * getters a subclass of AbsGameSDKADV supplies is ever called here.
 */
public class GameSDKADV {

	public static abstract class AbsGameSDKADV {

		public abstract int getGravity();

		public abstract TypeAttachBanner getTypeAttachBanner();

		public abstract AdSize getAdSizeAdmob();

		public abstract MobileCore.AD_UNITS getAdUnitsMobileCore();

		public abstract String getDevHashMobileCore();

		public abstract String getIdDevStartapp();

		public abstract String getIdAppStartapp();

		public abstract MobileCore.LOG_TYPE getLogTypeMobileCore();

		public abstract String getidAdmob();

		public abstract String getIdPopupAdomb();

		public abstract String getChartBoostAppId();

		public abstract String getChartBoostAppSignature();

		public abstract String getidDeviceTest();
	}

	public GameSDKADV(Activity activity, AbsGameSDKADV absGameSDKADV) {
	}

	public void startEngineSDK(int delay) {
	}

	public void initMobileCoreAndStartApp(int delay) {
	}

	public void showBanner(int delay) {
	}

	public void showInteristitial(int delay) {
	}

	public void showMore() {
	}

	public void onBackPress() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
