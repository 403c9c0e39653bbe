// Stand-in for the Letang ad union's banner positions (the Letang branch does not run in this build).
package com.ltad.unions;

public enum JoyBannerAdPosition
{
	POS_MID_BOTTOM
}
