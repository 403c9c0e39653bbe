// Stand-in for AdPOPcorn's reward listener.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornRewardItemCallbackListener
{
	void onGetRewardInfo(boolean isSuccess, String reason, IAdPOPcornRewardItem[] rewardItems);

	void onDidGiveRewardItemResult(boolean isSuccess, String reason, int resultCode, String completedRewardKey);
}
