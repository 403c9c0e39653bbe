// Stand-in for DirectTap's SDK: no ad server; its finish screen is the dialog shared with Metaps.
package com.directtap;

import android.app.Activity;
import android.util.Log;

import com.metaps.FinishScreenDialog;

public class DirectTap
{
	public static class Starter
	{
		private final String mAppId;
		private int mIconSize;
		private boolean mTestMode;

		public Starter(Activity activity, String appId)
		{
			mAppId = appId;
		}

		public Starter setIconSize(int iconSize)
		{
			mIconSize = iconSize;
			return this;
		}

		public Starter setTestMode(boolean testMode)
		{
			mTestMode = testMode;
			return this;
		}

		public void start()
		{
			Log.i("DirectTap", "started: " + mAppId + " icon " + mIconSize + (mTestMode ? " (test)" : ""));
		}
	}

	public static class FinishScreen
	{
		private final Activity mActivity;
		private DirectTapListener mListener;

		public FinishScreen(Activity activity)
		{
			mActivity = activity;
		}

		public FinishScreen setDirectTapListener(DirectTapListener listener)
		{
			mListener = listener;
			return this;
		}

		public void show()
		{
			FinishScreenDialog.show(mActivity, mListener);
		}
	}
}
