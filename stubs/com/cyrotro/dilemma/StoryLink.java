// Stand-in for Kakao's StoryLink helper: a KakaoLink to KakaoStory's posting link; a picked image is
// sent to KakaoStory's app.
package com.cyrotro.dilemma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

public class StoryLink extends KakaoLink
{
	static final String STORY_LINK = "storylink://posting";
	static final String STORY_PACKAGE = "com.kakao.story";

	private StoryLink(Context context)
	{
		super(context, STORY_LINK);
	}

	public static StoryLink getLink(Context context)
	{
		return new StoryLink(context);
	}

	public void openKakaoLink(Activity activity, String post, String appId, String appVer, String appName, String encoding, Map<String, Object> urlInfo)
	{
		open(activity, encoding, "post", post, "appid", appId, "appver", appVer, "appname", appName,
			"apiver", "1.0", "urlinfo", urlInfo == null ? null : new JSONObject(urlInfo).toString());
	}

	public void openStoryLinkImageApp(Activity activity, String path)
	{
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(STORY_PACKAGE).setType("image/*");
		activity.startActivity(intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path))));
	}
}
