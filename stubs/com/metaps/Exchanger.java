// Stand-in for Metaps' Exchanger: no ad server. The prelude is a plain placeholder view at the config's
// position over the game; the finish screen is the shared FinishScreenDialog.
package com.metaps;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Exchanger
{
	private static View sPrelude;

	public static void start(Activity activity, String appId, int mode, boolean testMode)
	{
		Log.i("Exchanger", "started: " + appId);
	}

	public static void showPrelude(Activity activity, ExchangerListener listener, ExchangerPreludeConfig config)
	{
		dismissPrelude();
		int size = (int) (60 * activity.getResources().getDisplayMetrics().density);
		sPrelude = new View(activity);
		sPrelude.setBackgroundColor(Color.MAGENTA);
		activity.addContentView(sPrelude, new FrameLayout.LayoutParams(size, size, config.position));
	}

	public static void dismissPrelude()
	{
		if (sPrelude != null && sPrelude.getParent() != null)
		{
			((ViewGroup) sPrelude.getParent()).removeView(sPrelude);
		}
		sPrelude = null;
	}

	public static void showFinishScreen(Activity activity, ExchangerListener listener, boolean testMode)
	{
		FinishScreenDialog.show(activity, listener);
	}
}
