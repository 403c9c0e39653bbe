// Stand-in for T store's in-app purchase plugin: no store is reached here, so every request ends in onError.
package com.skplanet.dodo;

import android.content.Context;
import android.util.Log;

public class IapPlugin
{
	public interface RequestCallback
	{
		void onResponse(IapResponse data);

		void onError(String reqid, String errcode, String errmsg);
	}

	private IapPlugin()
	{
	}

	public static IapPlugin getPlugin(Context context, String mode)
	{
		return new IapPlugin();
	}

	public void sendCommandRequest(String request, RequestCallback callback)
	{
		callback.onError(null, "-1", "T store is not reachable: " + request);
	}

	public void sendPaymentRequest(String params, RequestCallback callback)
	{
		callback.onError(null, "-1", "T store is not reachable: " + params);
	}

	public void exit()
	{
		Log.i("IapPlugin", "exit");
	}
}
