// Stand-in for Google Mobile Ads' AdSize (Maven Central serves play-services-ads-lite only as
// an AAR that brings the Play services): the one constant MainActivity names.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
