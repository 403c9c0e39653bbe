// Stand-in for the EziSocial plug-in (Facebook for Cocos2d-x): it keeps its settings and logs.
package com.ezibyte.social;

import android.content.Intent;
import android.util.Log;

public class EziSocialManager
{
	private static String sApplicationID;
	private static boolean sDebugLogs;

	public static void setApplicationID(String applicationID)
	{
		sApplicationID = applicationID;
	}

	public static void setEnableDebugLogs(boolean enable)
	{
		sDebugLogs = enable;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (sDebugLogs)
		{
			Log.d("EziSocial", sApplicationID + " activity result " + requestCode + ": " + resultCode);
		}
	}
}
