// Stand-in for the game-menu SDK's dispatcher (not served by Maven Central).
// init keeps the AbsSDK; the calls the game makes are handed on to it.
package com.gamemenu.engine;

public class SDK {

	private static AbsSDK absSDK;

	public static void init(AbsSDK sdk) {
		absSDK = sdk;
	}

	public static void onExit() {
		absSDK.onExit();
	}

	public static void onShowMore() {
		absSDK.onShowMore();
	}

	public static void onRate() {
		absSDK.onRate();
	}
}
