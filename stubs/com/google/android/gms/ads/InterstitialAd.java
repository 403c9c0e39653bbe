// Stand-in for AdMob's interstitial: loaded at once, shown once per load (logged).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		// Loaded at once, while AdMob loads asynchronously over the network.
		mLoaded = true;
	}

	public boolean isLoaded()
	{
		return mLoaded;
	}

	public void show()
	{
		mLoaded = false;
		Log.i(AdView.TAG, "interstitial shown: " + mAdUnitId);
	}
}
