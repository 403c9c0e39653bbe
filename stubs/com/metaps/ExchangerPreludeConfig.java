// Stand-in for Metaps' prelude settings: where the prelude stands (a Gravity).
package com.metaps;

public class ExchangerPreludeConfig
{
	int position;

	public void setPosition(int position)
	{
		this.position = position;
	}
}
