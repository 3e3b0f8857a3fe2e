// Stand-in for the ad library's AdColony wrapper (not served by Maven Central).
// It shows no ads.
package com.ad.libad;

import android.app.Activity;

public class AdColonyNetWork {

	public boolean isShow;

	public AdColonyNetWork(Activity activity, String appId, String zoneId) {
	}

	public void init(long delay) {
	}

	public void show() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
