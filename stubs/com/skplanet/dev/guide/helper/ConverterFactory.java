// Stand-in for T store's sample helper that reads its JSON answers (through Gson).
package com.skplanet.dev.guide.helper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.skplanet.dev.guide.pdu.Response;

public class ConverterFactory
{
	public static class Converter
	{
		private final Gson mGson = new Gson();

		public Response fromJson(String json)
		{
			return mGson.fromJson(json, Response.class);
		}

		public JsonObject fromJson2VerifyReceipt(String json)
		{
			return mGson.fromJson(json, JsonObject.class);
		}
	}

	private static final Converter CONVERTER = new Converter();

	public static Converter getConverter()
	{
		return CONVERTER;
	}
}
