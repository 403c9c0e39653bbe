// Stand-in for the Giftiz SDK: it keeps the button status (the SDK's server would change it) and tells
// the registered delegate whenever the button needs another image.
package com.purplebrain.giftiz.sdk;

import android.content.Context;

public class GiftizSDK
{
	public static class Inner
	{
		public enum ButtonStatus
		{
			ButtonInvisible, ButtonNaked, ButtonBadge, ButtonWarning
		}

		public interface ButtonNeedsUpdateDelegate
		{
			void buttonNeedsUpdate();
		}

		private static ButtonStatus sStatus = ButtonStatus.ButtonNaked;
		private static ButtonNeedsUpdateDelegate sDelegate;

		public static ButtonStatus getButtonStatus(Context context)
		{
			return sStatus;
		}

		public static void setButtonNeedsUpdateDelegate(ButtonNeedsUpdateDelegate delegate)
		{
			sDelegate = delegate;
			delegate.buttonNeedsUpdate();
		}

		public static void setButtonStatus(ButtonStatus status)
		{
			sStatus = status;
			if (sDelegate != null)
			{
				sDelegate.buttonNeedsUpdate();
			}
		}
	}
}
