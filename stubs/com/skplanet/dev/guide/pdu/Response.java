// Stand-in for T store's answer (PDU), with the fields that the game reads.
package com.skplanet.dev.guide.pdu;

import com.google.gson.Gson;

import java.util.List;

public class Response
{
	public Result result;

	public static class Result
	{
		public String code;
		public String txid;
		public String receipt;
		public List<Product> product;
	}

	public static class Product
	{
		public String id;
		public double price;
	}

	public String toString()
	{
		return new Gson().toJson(this);
	}
}
