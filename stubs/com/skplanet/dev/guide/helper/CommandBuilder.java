// Stand-in for T store's sample helper that writes a command request as JSON.
package com.skplanet.dev.guide.helper;

import com.google.gson.JsonObject;

public class CommandBuilder
{
	public String requestProductInfo(String appid)
	{
		JsonObject param = new JsonObject();
		param.addProperty("appid", appid);
		JsonObject request = new JsonObject();
		request.addProperty("method", "request_product_info");
		request.add("param", param);
		return request.toString();
	}
}
