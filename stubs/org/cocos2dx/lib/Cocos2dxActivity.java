// Stand-in for the Cocos2d-x engine's activity: the engine and its GL view are not rebuilt here;
// it gives the game's activity an empty frame where the game would draw.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Cocos2d-x builds its GL view here instead.
		setContentView(new FrameLayout(this));
	}
}
