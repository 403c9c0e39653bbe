// Stand-in for Chartboost's SDK: no ad server; an interstitial is cached at once and shown once (logged).
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost
{
	private static final String TAG = "Chartboost";
	private static final Chartboost INSTANCE = new Chartboost();
	private String mAppId;
	private boolean mCached;

	public static Chartboost sharedChartboost()
	{
		return INSTANCE;
	}

	/**
	 * Signature and delegate are ignored here, while the real SDK uses them to authenticate the
	 * app and report ad events.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, Object delegate)
	{
		mAppId = appId;
	}

	public void onStart(Activity activity)
	{
		Log.i(TAG, "start");
	}

	public void startSession()
	{
		Log.i(TAG, "session of " + mAppId);
	}

	public void onStop(Activity activity)
	{
		Log.i(TAG, "stop");
	}

	public void onDestroy(Activity activity)
	{
		Log.i(TAG, "destroy");
	}

	// true when the back key closed an ad on screen; a shown ad here leaves the screen at once
	public boolean onBackPressed()
	{
		return false;
	}

	public void cacheInterstitial()
	{
		mCached = true;
	}

	public boolean hasCachedInterstitial()
	{
		return mCached;
	}

	public void showInterstitial()
	{
		mCached = false;
		Log.i(TAG, "interstitial shown");
	}
}
