/*
 * Exercises the game's bridge calls for sharing, Kakao, analytics, alarms, encryption and small
 * helpers on a Robolectric activity. Outside apps are faked by registering resolvable activities
 * with the shadow package manager, and the media store is faked by the Media provider below.
 * Results are read from started intents, toasts, the stub logs, and the shadow alarm and
 * notification managers.
 */
package com.cyrotro.dilemma;

import static com.cyrotro.dilemma.DilemmaStoreTest.idle;
import static com.cyrotro.dilemma.DilemmaStoreTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.purplebrain.giftiz.sdk.GiftizSDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;

// Sharing, Kakao links, analytics, local push, encryption, helpers, Giftiz button
@RunWith(RobolectricTestRunner.class)
public class DilemmaServicesTest
{
	/**
	 * Kept so that a test can drive the lifecycle further after setup.
	 */
	private ActivityController<Dilemma> controller;
	private Dilemma d;

	@Before
	public void start()
	{
		controller = Robolectric.buildActivity(Dilemma.class).setup();
		d = controller.get();
	}

	/**
	 * Registers an activity for the intent, so package manager queries for that intent find an app
	 * as if it were installed.
	 */
	private void install(Intent intent, String packageName, String activityName)
	{
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activityName;
		shadowOf(d.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	@Test
	public void shareOpensAChooserOfInstalledTargetsWithTheImageForTwitter() throws Exception
	{
		// A missing image file starts nothing.
		d.ShareSNS("my score", "/nowhere.png");
		assertNull(shadowOf(d).getNextStartedActivity());

		File image = File.createTempFile("shot", ".png");
		try (FileOutputStream out = new FileOutputStream(image))
		{
			out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYGAAAAAEAAH2FzhVAAAAAElFTkSuQmCC", 0));
		}
		install(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.twitter.android", "com.twitter.android.PostActivity");
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		d.ShareSNS("my score", image.getPath());
		Intent chooser = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the Twitter-targeted send intent under EXTRA_INTENT.
		Intent twitter = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.twitter.android", twitter.getPackage());
		assertEquals("my score", twitter.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("content://media/external/images/media/1", twitter.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void kakaoInviteOpensTheAppLinkOrToastsWhenMissing() throws Exception
	{
		// With no app for the Kakao link, only a toast appears.
		d.goKakaoInvite("Play with me");
		assertEquals("Please Check KakaoTalk installed!", ShadowToast.getTextOfLatestToast());

		install(new Intent(Intent.ACTION_VIEW, Uri.parse(KakaoLink.KAKAO_LINK)), "com.kakao.talk", "com.kakao.talk.Link");
		d.goKakaoInvite("Play with me");
		Uri link = shadowOf(d).getNextStartedActivity().getData();
		assertTrue(link.toString().startsWith(KakaoLink.KAKAO_LINK + "?msg=Play+with+me&url=http%3A%2F%2Ftackk.com"));
		assertEquals("Dilemma", link.getQueryParameter("appname"));
		JSONObject android = new JSONArray(link.getQueryParameter("metainfo")).getJSONObject(0);
		assertEquals("market://details?id=com.cyrotro.dilemma", android.getString("installurl"));
		assertEquals("dilemma://dilemma", android.getString("executeurl"));
	}

	// the media store: a picked image's path, and room for an inserted one
	public static class Media extends ContentProvider
	{
		public boolean onCreate() { return true; }
		/**
		 * Answers every query with one row holding that path, whatever the uri or selection.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o)
		{
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			c.addRow(new Object[] {"/sdcard/picked.jpg"});
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return ContentUris.withAppendedId(uri, 1); }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
		/**
		 * Writes to an inserted entry land in media.jpg in the temp folder, which is created when
		 * missing.
		 */
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
		{
			return ParcelFileDescriptor.open(new File(System.getProperty("java.io.tmpdir"), "media.jpg"), ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
		}
	}

	@Test
	public void kakaoStoryPostsTextAndThePickedImage()
	{
		d.goKakaoStory("New record");
		assertEquals("카카오스토리가 설치되어 있어야 합니다~!", ShadowToast.getTextOfLatestToast());

		install(new Intent(Intent.ACTION_VIEW, Uri.parse(StoryLink.STORY_LINK)), StoryLink.STORY_PACKAGE, "com.kakao.story.Post");
		// Once KakaoStory can be opened, the post text and the app id and version go out as query
		// parameters of the posting link.
		d.goKakaoStory("New record");
		Uri post = shadowOf(d).getNextStartedActivity().getData();
		assertEquals("New record", post.getQueryParameter("post"));
		assertEquals("com.cyrotro.dilemma", post.getQueryParameter("appid"));
		assertEquals("1.0", post.getQueryParameter("appver"));

		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		// The picked content uri is resolved through Media's query to a file path, which is sent
		// to KakaoStory's package as a file uri.
		d.KaKaoStoryActivityResult(new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent image = shadowOf(d).getNextStartedActivity();
		assertEquals(StoryLink.STORY_PACKAGE, image.getPackage());
		assertEquals("/sdcard/picked.jpg", ((Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void eventsAndSessionsReachAnalytics()
	{
		// A - parameter logs the bare event. Any other value is logged as {param=value}.
		d.LogEvent("stage_clear", "-");
		d.LogEvent("stage_clear", "7");
		assertTrue(logged("FlurryAgent", "event stage_clear"));
		assertTrue(logged("FlurryAgent", "event stage_clear {param=7}"));
		// Pausing and stopping ends the Flurry session started at setup.
		controller.pause().stop();
		assertTrue(logged("FlurryAgent", "session start") && logged("FlurryAgent", "session end"));
	}

	@Test
	public void localPushShowsTheMessageLaterAndOpensTheGame()
	{
		long now = System.currentTimeMillis();
		d.localpush("60", "Come back!");
		AlarmManager am = (AlarmManager) d.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		// The alarm must fall within 2 s of 60 s after now, which allows for the time spent in the
		// call.
		assertTrue(Math.abs(alarm.triggerAtTime - now - 60000) < 2000);

		// Firing the alarm and idling delivers the broadcast to AlarmService, which posts under
		// the app_name id.
		shadowOf(am).fireAlarm(alarm);
		idle();
		NotificationManager nm = (NotificationManager) d.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(R.string.app_name);
		assertEquals("Come back!", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Dilemma.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// GetEventSec counts the seconds to the next 18:00. At 17:30 it is 1800, and at 19:00 it
		// targets tomorrow, giving 82800. The 2 s of slack absorbs the clock moving.
		Calendar event = Calendar.getInstance();
		if (event.get(Calendar.HOUR_OF_DAY) >= 18) event.add(Calendar.DATE, 1);
		event.set(Calendar.HOUR_OF_DAY, 18);
		event.set(Calendar.MINUTE, 0);
		event.set(Calendar.SECOND, 0);
		long expected = (event.getTimeInMillis() - System.currentTimeMillis()) / 1000;
		assertTrue(Math.abs(Integer.parseInt(d.GetEventSec()) - expected) <= 2);
	}

	@Test
	public void dataRoundTripsThroughAes256AndBadDataGivesEmpty()
	{
		for (String text : new String[] {"coin=10000;stage=12", "점수 1234"})
		{
			String enc = d.Encode_data(text);
			assertNotEquals(text, enc);
			// Ciphertext is always whole 16-byte blocks: the 19-byte coin=10000;stage=12 pads to
			// 32. The Korean text checks multi-byte UTF-8.
			assertEquals(0, Base64.decode(enc, 0).length % 16);
			assertEquals(text, d.Decode_data(enc));
		}
		// Text that is not ciphertext and a lone 16-byte block both come back as an empty string,
		// not an exception.
		assertEquals("", d.Decode_data("not encrypted"));
		assertEquals("", d.Decode_data(Base64.encodeToString(new byte[16], 0)));
	}

	@Test
	public void helpersForTheGame()
	{
		d.ToastMsg("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// Looks up a string resource by name, or gives the default when no such resource exists.
		// en is the default locale's language here.
		assertEquals("Quit the game?", d.getStringFromKey("end_game", "x"));
		assertEquals("x", d.getStringFromKey("no_such_key", "x"));
		assertEquals("en", d.GetPreferredLanguage());

		d.OpenURL("market://details?id=com.cyrotro.dilemma");
		Intent view = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.cyrotro.dilemma", view.getDataString());

		d.showLoading();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		d.hideLoading();
		assertFalse(loading.isShowing());
	}

	@Test
	public void giftizButtonTakesTheImageOfTheStatus()
	{
		// The button starts on the plain logo, and its image and visibility follow the SDK status.
		assertEquals(R.drawable.giftiz_logo, shadowOf(d.selfManagedButton.getDrawable()).getCreatedFromResId());
		try
		{
			GiftizSDK.Inner.setButtonStatus(GiftizSDK.Inner.ButtonStatus.ButtonWarning);
			assertEquals(R.drawable.giftiz_logo_warning, shadowOf(d.selfManagedButton.getDrawable()).getCreatedFromResId());
			GiftizSDK.Inner.setButtonStatus(GiftizSDK.Inner.ButtonStatus.ButtonInvisible);
			assertEquals(View.GONE, d.selfManagedButton.getVisibility());
		}
		finally
		{
			// The status is set by a static call, so it is put back for later tests.
			GiftizSDK.Inner.setButtonStatus(GiftizSDK.Inner.ButtonStatus.ButtonNaked);
		}
	}
}
