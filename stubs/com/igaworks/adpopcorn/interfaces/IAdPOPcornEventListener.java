// Stand-in for AdPOPcorn's event listener.
package com.igaworks.adpopcorn.interfaces;

import android.graphics.Bitmap;

public interface IAdPOPcornEventListener
{
	void OnClosedOfferWallPage();

	void OnClickedPopicon();

	void OnCompletedEvent();

	void OnClosedAdPage();

	void Onpopicon_info(String auctionItemNameString, Bitmap bitmapImg);

	void OnClosedCouponWindow();

	void OnRequestedGetPopicon(IRequestGetPopiconResult popiconResult);
}
