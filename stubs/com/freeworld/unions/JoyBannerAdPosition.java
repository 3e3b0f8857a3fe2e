// Stand-in for the ad union's banner position (not served by Maven Central).
package com.freeworld.unions;

public enum JoyBannerAdPosition {
	POS_MID_TOP
}
