// Stand-in for the Letang ad union wrapper used by the Samsung/Letang build (not this one): it logs.
package com.cyrotro.dilemma;

import android.app.Activity;
import android.util.Log;

import com.ltad.unions.JoyBannerAdPosition;

public class AdunionIns
{
	private static final String TAG = "AdunionIns";
	private static AdunionIns sInstance;

	public static AdunionIns GetInstance(Activity activity)
	{
		if (sInstance == null)
		{
			sInstance = new AdunionIns();
		}
		return sInstance;
	}

	public void InitAds()
	{
		Log.i(TAG, "init");
	}

	public void ResumeAd()
	{
		Log.i(TAG, "resume");
	}

	public void ShowAds(String place)
	{
		Log.i(TAG, "ad at " + place);
	}

	public void ShowBannerAd(JoyBannerAdPosition position)
	{
		Log.i(TAG, "banner at " + position);
	}

	public void CloseBannerAd()
	{
		Log.i(TAG, "banner closed");
	}

	public void DestroyAd()
	{
		Log.i(TAG, "destroy");
	}
}
