// Stand-in for one Metaps offer, as the SDK hands it to the receiver.
package net.metaps.sdk;

public class Offer
{
	private final String mAppId;
	private final String mCampaignId;
	private final String mAppName;
	private final int mStatus;
	private final String mErrorCode;

	public Offer(String appId, String campaignId, String appName, int status, String errorCode)
	{
		mAppId = appId;
		mCampaignId = campaignId;
		mAppName = appName;
		mStatus = status;
		mErrorCode = errorCode;
	}

	public String getAppId()
	{
		return mAppId;
	}

	public String getCampaignId()
	{
		return mCampaignId;
	}

	public String getAppName()
	{
		return mAppName;
	}

	public int getStatus()
	{
		return mStatus;
	}

	public String getErrorCode()
	{
		return mErrorCode;
	}
}
