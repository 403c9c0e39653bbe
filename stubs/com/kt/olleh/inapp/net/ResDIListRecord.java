// Stand-in for one Olleh market digital item: its id and price.
package com.kt.olleh.inapp.net;

public class ResDIListRecord
{
	private final String mDiID;
	private final String mPrice;

	public ResDIListRecord(String diID, String price)
	{
		mDiID = diID;
		mPrice = price;
	}

	public String getDiID()
	{
		return mDiID;
	}

	public String getPrice()
	{
		return mPrice;
	}
}
