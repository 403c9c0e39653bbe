// Stand-in for Vungle's video SDK: a video is available once initialised; playing it is logged and
// its end is reported to the event listener.
package com.vungle.sdk;

import android.content.Context;
import android.util.Log;

public class VunglePub
{
	private static final String TAG = "Vungle";

	public interface EventListener
	{
		void onVungleAdEnd();
	}

	private static String sAppId;
	private static EventListener sListener;

	public static void init(Context context, String appId)
	{
		sAppId = appId;
	}

	public static void setEventListener(EventListener listener)
	{
		sListener = listener;
	}

	public static boolean isVideoAvailable()
	{
		// True once init has run, while Vungle is true only when a video is downloaded.
		return sAppId != null;
	}

	public static void displayAdvert()
	{
		Log.i(TAG, "video played");
		if (sListener != null)
		{
			sListener.onVungleAdEnd();
		}
	}

	public static void onResume()
	{
		Log.i(TAG, "resume");
	}

	public static void onPause()
	{
		Log.i(TAG, "pause");
	}
}
