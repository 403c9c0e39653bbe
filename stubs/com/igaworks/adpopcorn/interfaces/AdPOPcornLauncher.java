// Stand-in for IGAWorks' AdPOPcorn offer wall (its branch does not run in this build): it keeps its
// listeners and logs.
package com.igaworks.adpopcorn.interfaces;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdPOPcornLauncher
{
	private static IAdPOPcornEventListener sEventListener;
	private static IAdPOPcornRewardItemCallbackListener sRewardListener;

	public static void initAdPOPcorn(Context context)
	{
		Log.i("AdPOPcorn", "init");
	}

	public static void setAdEventListener(Activity activity, IAdPOPcornEventListener listener)
	{
		sEventListener = listener;
	}

	public static void setClientRewardListener(Activity activity, IAdPOPcornRewardItemCallbackListener listener)
	{
		sRewardListener = listener;
	}

	public static void setSensorLandscapeEnable(Activity activity, boolean enable)
	{
	}

	public static void useBridgeDialogPage(Activity activity, boolean use)
	{
	}

	public static void openOfferWall(Context context)
	{
		// Only logs; AdPOPcorn opens its offer wall screen.
		Log.i("AdPOPcorn", "offer wall" + (sEventListener == null || sRewardListener == null ? " without listeners" : ""));
	}
}
