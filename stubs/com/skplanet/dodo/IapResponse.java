// Stand-in for T store's answer to a request: its JSON content.
package com.skplanet.dodo;

public class IapResponse
{
	private final String mContent;

	public IapResponse(String content)
	{
		mContent = content;
	}

	public int getContentLength()
	{
		return mContent == null ? 0 : mContent.length();
	}

	public String getContentToString()
	{
		return mContent;
	}
}
