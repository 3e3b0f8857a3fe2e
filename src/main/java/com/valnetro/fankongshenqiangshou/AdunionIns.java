/*
 * Wraps the JoyAd and JoyBannerAd calls behind one lazily created instance. GetInstance must run
 * first: the private constructor creates and initialises the ad object, keeps the Activity, and
 * creates the banner that the show, close, resume and destroy calls later use. Each public call
 * checks that the singleton and its ad object exist before forwarding.
 */
package com.valnetro.fankongshenqiangshou;

import android.app.Activity;

import com.freeworld.unions.JoyAd;
import com.freeworld.unions.JoyBannerAd;
import com.freeworld.unions.JoyBannerAdPosition;

/**
 * 功能：实现第三方sdk调用
 */
public class AdunionIns {

	/**
	 * Set inside the constructor, so it refers to the same object as mInstanceAdunion once
	 * GetInstance has run.
	 */
	public static AdunionIns adunionIns = null;
	
	private static AdunionIns mInstanceAdunion = null;
	
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	
	/**
	 * 是否初始化banner
	 */
	private boolean mIsBannerInited = false;

	 private JoyBannerAd mBanner = null;
	 
	 /**
	  * Guards the constructor body so the ad setup runs at most once per instance.
	  */
	 private boolean mIsAdInit = false;
	 
	 private AdunionIns(Activity act)
	 {
         if(!mIsAdInit){
             mIsAdInit = true;

             // 初始化广告实例
             if(null == mAd)
             {
                 mAd = new JoyAd();
             }


             adunionIns = this;
             mAdAct = act;

             mAd.initAd(mAdAct) ;
             mBanner = new JoyBannerAd();
         }
	 }

	public static AdunionIns GetInstance(Activity act) {
		// The Activity is used only on the first call; later calls return the existing instance
		// and ignore act.
		return mInstanceAdunion == null ? mInstanceAdunion = new AdunionIns(act) : mInstanceAdunion;
	}
    //显示广告
	public void ShowAds(String string) {
		if(null!=mInstanceAdunion && null!= mAd)
		mAd.showAd(string);
	}
    //显示banner广告
	public void ShowBannerAd(JoyBannerAdPosition position,String tipText) {
		mBanner.initBannerAd(mAdAct,position,tipText) ;
		if(null!=mInstanceAdunion && null!= mBanner) 
		mBanner.showBannerAd() ;
	}
	//显示banner广告
	public void ShowBannerAd(JoyBannerAdPosition position) {
		//调用Banner广告初始化函数
		if(!mIsBannerInited)
		{
			mBanner.initBannerAd(mAdAct,position) ;
			// After the first call, the position passed to later calls is ignored, because the
			// banner is not initialised again.
			mIsBannerInited  = true; 
		}

		if(null!=mInstanceAdunion && null!= mBanner) 
		mBanner.showBannerAd() ;
	}
	//关闭banner广告
	public void CloseBannerAd()
	{
		if(null!=mBanner && null !=mInstanceAdunion) 
		mBanner.closeBannerAd() ;
	}
	
	//销毁广告
	public void DestroyAd()
	{
		if(null!=mInstanceAdunion && null!=mAd) 
		mAd.destroyAd();
		if(null!=mInstanceAdunion && null!=mBanner)
		mBanner.destroyBannerAd() ;
	}

	public void InitAds() {
	}
	//恢复广告
	public void ResumeAd() {
		if(null!=mInstanceAdunion && null!=mAd) 
		mAd.resumeAd(mAdAct);
	}
	
	public int getSwitchTime()
	{
		// If no ad object exists, one is created here without initAd, so this query works before
		// GetInstance has run.
		if(null ==mAd)
			mAd = new JoyAd();
		
		return mAd.getSwitchTime() ;
	}
	
	public boolean haveSupportAd() {
		if(null ==mAd)
        mAd = new JoyAd();
	    return mAd.haveSupportAd() ;             
	}
	
}
