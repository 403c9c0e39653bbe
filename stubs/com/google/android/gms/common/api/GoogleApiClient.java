// Stand-in for Google Play services' api client: only whether it is connected.
package com.google.android.gms.common.api;

public class GoogleApiClient
{
	private boolean mConnected;

	public void connect()
	{
		// Immediate here; Google's connect is asynchronous.
		mConnected = true;
	}

	public void disconnect()
	{
		mConnected = false;
	}

	public boolean isConnected()
	{
		return mConnected;
	}
}
