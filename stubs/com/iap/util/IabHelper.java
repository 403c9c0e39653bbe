// Stand-in for the Google Play in-app billing helper: no store is reached. Setup succeeds, the inventory
// holds nothing, and a purchase answers unpaid unless a test's own call setPaid(true) says otherwise.
package com.iap.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private boolean mDebugLog;
	private boolean mPaid;
	private int mRequestCode;
	private String mPurchasingSku;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey)
	{
	}

	public void setPaid(boolean paid)
	{
		mPaid = paid;
	}

	public void enableDebugLogging(boolean enable)
	{
		mDebugLog = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		// Answers within the call and always succeeds, while the billing helper answers once the
		// billing service is bound.
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory());
			}
		});
	}

	// the store's purchase screen answers at once, through handleActivityResult as its result would
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
	{
		mRequestCode = requestCode;
		mPurchasingSku = sku;
		mPurchaseListener = listener;
		// The listener answers before this method returns; the billing helper starts the store's
		// activity and answers later, from its activity result.
		handleActivityResult(requestCode, mPaid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != mRequestCode || mPurchaseListener == null)
		{
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		if (mDebugLog)
		{
			Log.d("IabHelper", "purchase of " + mPurchasingSku + ": " + resultCode);
		}
		if (resultCode == Activity.RESULT_OK)
		{
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(mPurchasingSku));
		}
		else
		{
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid"), null);
		}
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		// Runs within the call and always succeeds; the billing helper consumes on a background
		// thread.
		listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of " + purchase));
	}
}
