// Stand-in for the game-menu SDK's callback interface (not served by Maven Central).
// It has the callbacks that MainActivity implements.
package com.gamemenu.engine;

public interface AbsSDK {

	void onExit();

	void onRate();

	void onShare();

	void onGameOver();

	void onGamePause();

	void onGameResume();

	void onGameNextLevel();

	void onShowInteristitial();

	void onShowBanner(int position);

	void onShowBanner();

	void onHideBanner();

	void onShowMore();

	void onShowAd(String type);
}
