// Stand-in for Olleh market's in-app listener (the Olleh branch does not run in this build).
package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.Response;

public interface OnInAppListener
{
	void OnResultPurchase(String param_isn, String param_ddn, String tx_id);

	void OnResultAPI(String id, Response resp);

	void OnError(String id, String err_msg);

	void OnResultOLDAPI(String code, String message);

	void OnResultFileURL(String arg0, String arg1);
}
