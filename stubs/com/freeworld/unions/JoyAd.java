// Stand-in for the ad union's JoyAd (not served by Maven Central). It shows no ads.
package com.freeworld.unions;

import android.app.Activity;

public class JoyAd {

	public void initAd(Activity activity) {
	}

	public void showAd(String type) {
	}

	public void resumeAd(Activity activity) {
	}

	public void destroyAd() {
	}

	public int getSwitchTime() {
		return 0;
	}

	public boolean haveSupportAd() {
		return false;
	}
}
