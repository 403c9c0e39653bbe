// Stand-in for the Metaps offer wall SDK: no server; the offer wall is an activity intent that carries
// the user id and scenario, and rewards come back through the Receiver.
package net.metaps.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Factory
{
	public static final String ACTION_OFFER_WALL = "net.metaps.sdk.OFFER_WALL";
	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_SCENARIO = "scenario";
	private static Receiver sReceiver;

	public static void initialize(Activity activity, Receiver receiver, String appId, int mode) throws Exception
	{
		sReceiver = receiver;
	}

	public static void launchOfferWall(Activity activity, String userId, String scenario)
	{
		activity.startActivity(new Intent(ACTION_OFFER_WALL).putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_SCENARIO, scenario));
	}

	public static void runInstallReport() throws Exception
	{
		Log.i("Metaps", "install report" + (sReceiver == null ? " before initialize" : ""));
	}
}
