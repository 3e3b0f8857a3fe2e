// Stand-in for the ad union's banner JoyBannerAd (not served by Maven Central). It shows no ads.
package com.freeworld.unions;

import android.app.Activity;

public class JoyBannerAd {

	public void initBannerAd(Activity activity, JoyBannerAdPosition position) {
	}

	public void initBannerAd(Activity activity, JoyBannerAdPosition position, String tipText) {
	}

	public void showBannerAd() {
	}

	public void closeBannerAd() {
	}

	public void destroyBannerAd() {
	}
}
