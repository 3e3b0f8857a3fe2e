/*
 * Hosts the game screen and attaches two ad helpers to it: a GameSDKADV configured through the
 * absGameSDKADV callback object, and an AdColonyNetWork. onCreate builds both helpers inside one
 * try block, starts each with the delay values it passes, and finally requests the banner. Each
 * lifecycle override calls super first and then forwards the event to whichever helpers exist. The
 * game events that AbsSDK declares (exit, game pause, more, show ad) all end in
 * onShowInteristitial, so one place decides which interstitials are requested.
 */
package com.torlaria.vjred.robber;

import android.os.Bundle;
import android.view.Gravity;

import com.ad.libad.AdColonyNetWork;
import com.ad.libad.GameSDKADV;
import com.ad.libad.TypeAttachBanner;
import com.core.io.Utils;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.valnetro.fankongshenqiangshou.MID;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

public class MainActivity extends MID implements AbsSDK {

    /**
     * Stays null until onCreate assigns it, and stays null if SDK.init throws first, which is why
     * every use outside onCreate is null-checked.
     */
    private GameSDKADV gameSDKADV;

    /**
     * This helper receives only pause, resume and destroy, not start or stop, and stays null if
     * anything before its construction in onCreate throws.
     */
    private AdColonyNetWork adColonyNetWork;

    @Override
    public void onStart() {
        super.onStart();
        if (gameSDKADV != null)
            gameSDKADV.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (gameSDKADV != null)
            gameSDKADV.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gameSDKADV != null)
            gameSDKADV.onPause();
        if (adColonyNetWork != null)
            adColonyNetWork.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameSDKADV != null)
            gameSDKADV.onResume();
        if (adColonyNetWork != null)
            adColonyNetWork.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameSDKADV != null)
            gameSDKADV.onDestroy();
        if (adColonyNetWork != null)
            adColonyNetWork.onDestroy();

    }

    /**
     * Configuration that GameSDKADV reads back: a top-centred banner attached to the content view,
     * the standard AdMob banner size, the MobileCore offerwall unit and production logging; the
     * StartApp ids and the test device id come back as null.
     */
    private GameSDKADV.AbsGameSDKADV absGameSDKADV = new GameSDKADV.AbsGameSDKADV() {
        @Override
        public int getGravity() {
            return Gravity.TOP | Gravity.CENTER;
        }

        @Override
        public TypeAttachBanner getTypeAttachBanner() {
            return TypeAttachBanner.TYPE_CONTENT_VIEW;
        }

        @Override
        public AdSize getAdSizeAdmob() {
            return AdSize.BANNER;
        }

        @Override
        public MobileCore.AD_UNITS getAdUnitsMobileCore() {
            return MobileCore.AD_UNITS.OFFERWALL;
        }

        @Override
        public String getDevHashMobileCore() {
            return "YOUR_MOBILECORE_DEV_HASH";
        }

        @Override
        public String getIdDevStartapp() {
            return null;
        }

        @Override
        public String getIdAppStartapp() {
            return null;
        }

        @Override
        public MobileCore.LOG_TYPE getLogTypeMobileCore() {
            return MobileCore.LOG_TYPE.PRODUCTION;
        }

        @Override
        public String getidAdmob() {
            return "YOUR_ADMOB_BANNER_UNIT_ID";
        }

        @Override
        public String getIdPopupAdomb() {
            return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
        }

        @Override
        public String getChartBoostAppId() {
            return "YOUR_CHARTBOOST_APP_ID";
        }

        @Override
        public String getChartBoostAppSignature() {
            return "YOUR_CHARTBOOST_APP_SIGNATURE";
        }

        @Override
        public String getidDeviceTest() {
            return null;
        }

    };

    /**
     * Call when activity object is created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One try block covers every step, so the first exception skips all later setup and leaves
        // the remaining helpers null; the error is only printed, and the activity keeps running
        // without ads.
        try {
            SDK.init(this);

            gameSDKADV = new GameSDKADV(this, absGameSDKADV);
            gameSDKADV.startEngineSDK(5000);
            gameSDKADV.initMobileCoreAndStartApp(3000);

            adColonyNetWork = new AdColonyNetWork(this,
                    "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
            adColonyNetWork.init(10000L);

            // The banner is requested last, after both ad networks have been built and had init
            // called.
            gameSDKADV.showBanner(2000);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    @Override
    public void onExit() {
        // The back press is forwarded before the interstitial is requested, so GameSDKADV sees the
        // exit first.
        if (gameSDKADV != null)
            gameSDKADV.onBackPress();
        onShowInteristitial();

    }

    @Override
    public void onRate() {
        Utils.rate(this);
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onGameOver() {
    }

    @Override
    public void onGamePause() {
        onShowInteristitial();
    }

    @Override
    public void onGameResume() {
    }

    @Override
    public void onGameNextLevel() {
    }

    /**
     * Shared path for onExit, onGamePause, onShowMore and onShowAd; AdColony's show is called only
     * while its isShow field is false.
     */
    @Override
    public void onShowInteristitial() {
        if (gameSDKADV != null)
            gameSDKADV.showInteristitial(0);
        if(adColonyNetWork!=null&&!adColonyNetWork.isShow)
        	adColonyNetWork.show();
    }

    /**
     * The banner hooks do nothing; the only banner request is the one made in onCreate.
     */
    @Override
    public void onShowBanner(int position) {
    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {

    }

    @Override
    public void onShowMore() {
        if (gameSDKADV != null)
            gameSDKADV.showMore();
        onShowInteristitial();
    }

    @Override
    public void onShowAd(String type) {
        onShowInteristitial();

    }
}
