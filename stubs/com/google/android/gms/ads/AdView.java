// Stand-in for AdMob's banner: a View of the banner's size that shows a plain placeholder once loaded,
// and logs its life cycle.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	static final String TAG = "AdMob";
	private AdSize mAdSize = AdSize.BANNER;
	private String mAdUnitId;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
		mAdSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
		mAdUnitId = adUnitId;
	}

	/**
	 * Only sets a grey background and logs, while AdMob's loadAd requests an ad from the network.
	 */
	public void loadAd(AdRequest request)
	{
		setBackgroundColor(Color.DKGRAY);
		Log.i(TAG, "banner loaded: " + mAdUnitId);
	}

	public void pause()
	{
		Log.i(TAG, "banner paused");
	}

	public void resume()
	{
		Log.i(TAG, "banner resumed");
	}

	public void destroy()
	{
		Log.i(TAG, "banner destroyed");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (mAdSize.width * density), (int) (mAdSize.height * density));
	}
}
