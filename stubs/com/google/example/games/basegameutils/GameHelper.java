// Stand-in for Google Play games' GameHelper: no server; a sign-in (asked by the player, or automatic on
// start while auto sign-in attempts are allowed) connects at once and is then reported to the listener.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper
{
	public static final int CLIENT_GAMES = 0x01;

	public interface GameHelperListener
	{
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();
	private GameHelperListener mListener;
	private int mMaxAutoSignInAttempts = 3;

	public GameHelper(Activity activity, int clientsToUse)
	{
	}

	public void setMaxAutoSignInAttempts(int max)
	{
		mMaxAutoSignInAttempts = max;
	}

	public void setup(GameHelperListener listener)
	{
		mListener = listener;
	}

	public void onStart(Activity act)
	{
		if (mMaxAutoSignInAttempts > 0 && !isSignedIn())
		{
			connect();
		}
	}

	public void onStop()
	{
		mGoogleApiClient.disconnect();
	}

	/**
	 * Only logs; GameHelper uses this result to finish a sign-in resolution.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		Log.d("GameHelper", "activity result " + requestCode + ": " + responseCode);
	}

	public void beginUserInitiatedSignIn()
	{
		connect();
	}

	public boolean isSignedIn()
	{
		return mGoogleApiClient.isConnected();
	}

	public GoogleApiClient getApiClient()
	{
		return mGoogleApiClient;
	}

	private void connect()
	{
		// Always succeeds at once, so onSignInFailed is never called, unlike GameHelper.
		mGoogleApiClient.connect();
		if (mListener != null)
		{
			mListener.onSignInSucceeded();
		}
	}
}
