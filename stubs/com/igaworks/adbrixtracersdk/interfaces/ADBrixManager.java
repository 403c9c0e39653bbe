// Stand-in for IGAWorks' ADBrix session tracking (the AdPOPcorn branch does not run in this build).
package com.igaworks.adbrixtracersdk.interfaces;

import android.content.Context;
import android.util.Log;

public class ADBrixManager
{
	public static void startSession(Context context)
	{
		Log.i("ADBrix", "session started");
	}

	public static void endSession()
	{
		Log.i("ADBrix", "session ended");
	}
}
