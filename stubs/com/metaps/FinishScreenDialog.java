// Stand-in for the finish screen that Metaps' Exchanger and DirectTap show when the player leaves the game,
// one plain dialog for both: quitting reports cause 2 to the listener, cancelling cause 1.
package com.metaps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class FinishScreenDialog
{
	public static final int CAUSE_CANCEL = 1;
	public static final int CAUSE_QUIT = 2;

	public interface Listener
	{
		void onShow(Activity activity);

		void onDismiss(Activity activity, int cause);
	}

	public static void show(final Activity activity, final Listener listener)
	{
		AlertDialog dialog = new AlertDialog.Builder(activity)
			.setMessage("Quit the game?")
			.setPositiveButton("Quit", (d, which) -> listener.onDismiss(activity, CAUSE_QUIT))
			.setNegativeButton("Cancel", (d, which) -> listener.onDismiss(activity, CAUSE_CANCEL))
			.setOnCancelListener(d -> listener.onDismiss(activity, CAUSE_CANCEL))
			.create();
		dialog.setOnShowListener((DialogInterface d) -> listener.onShow(activity));
		dialog.show();
	}
}
