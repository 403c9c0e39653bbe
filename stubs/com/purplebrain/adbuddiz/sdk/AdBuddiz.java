// Stand-in for AdBuddiz: no ad server; caching is logged.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz
{
	public static void cacheAds(Activity activity)
	{
		Log.i("AdBuddiz", "ads cached");
	}
}
