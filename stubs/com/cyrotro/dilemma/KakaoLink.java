// Stand-in for Kakao's KakaoLink helper: it asks the package manager whether an app takes its link, then
// builds the link from the arguments (URL-encoded in the given encoding, the meta info as JSON) and starts it.
package com.cyrotro.dilemma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class KakaoLink
{
	static final String KAKAO_LINK = "kakaolink://sendurl";
	private final Context context;
	private final String link;

	KakaoLink(Context context, String link)
	{
		this.context = context;
		this.link = link;
	}

	public static KakaoLink getLink(Context context)
	{
		return new KakaoLink(context, KAKAO_LINK);
	}

	public boolean isAvailableIntent()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public void openKakaoAppLink(Activity activity, String url, String message, String appId, String appVer, String appName, String encoding, ArrayList<Map<String, String>> metaInfoArray)
	{
		JSONArray metaInfo = new JSONArray();
		for (Map<String, String> info : metaInfoArray)
		{
			metaInfo.put(new JSONObject(info));
		}
		open(activity, encoding, "msg", message, "url", url, "appid", appId, "appver", appVer, "appname", appName,
			"apiver", "2.0", "type", "app", "metainfo", metaInfo.toString());
	}

	// params: name, value, name, value...; a null value is left out
	void open(Activity activity, String encoding, String... params)
	{
		StringBuilder sb = new StringBuilder(link);
		try
		{
			for (int i = 0; i < params.length; i += 2)
			{
				if (params[i + 1] != null)
				{
					sb.append(sb.length() == link.length() ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], encoding));
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalArgumentException(e);
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString())));
	}
}
