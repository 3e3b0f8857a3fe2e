// Stand-in for the ad library's banner attach type (not served by Maven Central).
package com.ad.libad;

public enum TypeAttachBanner {
	TYPE_CONTENT_VIEW
}
