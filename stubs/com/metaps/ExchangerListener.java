// Stand-in for Metaps' Exchanger listener.
package com.metaps;

import android.app.Activity;

public interface ExchangerListener extends FinishScreenDialog.Listener
{
	void onStartWaiting(Activity activity);

	boolean onShowNotPossible(Activity activity, int cause);
}
