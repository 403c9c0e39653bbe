// Stand-in for an AdPOPcorn reward.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornRewardItem
{
	int getRewardQuantity();

	void didGiveRewardItem();
}
