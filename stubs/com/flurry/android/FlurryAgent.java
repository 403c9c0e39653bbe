// Stand-in for Flurry analytics: sessions and events are written to the log (tag "FlurryAgent").
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	/**
	 * Only logs, while the real agent reports sessions to Flurry's servers.
	 */
	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "session start");
	}

	public static void onEndSession(Context context)
	{
		Log.i(TAG, "session end");
	}

	public static void logEvent(String eventId)
	{
		Log.i(TAG, "event " + eventId);
	}

	public static void logEvent(String eventId, Map<String, String> parameters)
	{
		Log.i(TAG, "event " + eventId + " " + parameters);
	}
}
