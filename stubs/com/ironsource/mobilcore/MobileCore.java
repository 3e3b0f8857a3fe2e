// Stand-in for ironSource's MobileCore (not served by Maven Central): the constants MainActivity
// names.
package com.ironsource.mobilcore;

public class MobileCore {

	public enum AD_UNITS {
		OFFERWALL
	}

	public enum LOG_TYPE {
		PRODUCTION
	}
}
