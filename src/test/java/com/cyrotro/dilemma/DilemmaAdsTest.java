/*
 * Drives a fully set-up game activity under Robolectric and checks ads and quitting through what
 * the stubs log, the views added over the game content, and the activities and dialogs it starts.
 * Each test builds a fresh activity, and the after-step cancels any exit timer the activity left
 * behind. Counting matches log messages by prefix, while the exact-match logged and idle helpers
 * come from DilemmaStoreTest.
 */
package com.cyrotro.dilemma;

import static com.cyrotro.dilemma.DilemmaStoreTest.idle;
import static com.cyrotro.dilemma.DilemmaStoreTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import net.metaps.sdk.Factory;
import net.metaps.sdk.Offer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// Banner, full-screen ads, video reward, offer wall, prelude, back key
@RunWith(RobolectricTestRunner.class)
public class DilemmaAdsTest
{
	private Dilemma d;

	@Before
	public void start()
	{
		d = Robolectric.buildActivity(Dilemma.class).setup().get();
	}

	/**
	 * Reads the activity's private finish timer by reflection and cancels it if set, so it cannot
	 * fire after the test.
	 */
	@After
	public void stopExitTimer() throws Exception
	{
		Field timer = Dilemma.class.getDeclaredField("mFinishTimer");
		timer.setAccessible(true);
		if (timer.get(d) != null) ((Timer) timer.get(d)).cancel();
	}

	/**
	 * Collects the direct children of the content frame that are of the given type, that is, what
	 * was added over the game layout.
	 */
	private List<View> overGame(Class<?> type)
	{
		ViewGroup content = d.findViewById(android.R.id.content);
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < content.getChildCount(); i++)
		{
			if (type.isInstance(content.getChildAt(i))) views.add(content.getChildAt(i));
		}
		return views;
	}

	/**
	 * Counts messages that start with msg, unlike logged, which needs an exact match.
	 */
	private int count(String tag, String msg)
	{
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.startsWith(msg)) n++;
		}
		return n;
	}

	@Test
	public void bannerIsAddedOnceAtTheBottomAndHidesAndShows()
	{
		d.InitAd();
		d.ShowBannerAd("0", "0");
		List<View> banners = overGame(AdView.class);
		assertEquals(1, banners.size());
		View banner = banners.get(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, banner.getVisibility());

		d.HideBannerAd("0", "0");
		assertEquals(View.INVISIBLE, banner.getVisibility());
		d.ShowBannerAd("0", "0");
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Showing again reuses the one banner instead of adding a second.
		assertEquals(1, overGame(AdView.class).size());

		d.onPause();
		d.onResume();
		assertTrue(logged("AdMob", "banner paused") && logged("AdMob", "banner resumed"));
	}

	@Test
	public void fullAdPicksChartboostOrTheLoadedInterstitial()
	{
		d.InitAd();
		// Both of these calls go to Chartboost, and none goes to AdMob.
		d.ShowFullAd("1", "0");
		d.ShowFullAd("3", "0");
		assertEquals(2, count("Chartboost", "interstitial shown"));
		assertEquals(0, count("AdMob", "interstitial shown"));

		// These two calls together give one AdMob show and no Chartboost one. A further AdMob show
		// only comes after InitAd runs again.
		d.ShowFullAd("1", "1");
		d.ShowFullAd("2", "0");
		assertEquals(1, count("AdMob", "interstitial shown"));
		d.InitAd();
		d.ShowFullAd("2", "0");
		assertEquals(2, count("AdMob", "interstitial shown"));
		assertEquals(2, count("Chartboost", "interstitial shown"));
	}

	@Test
	public void onlyARewardedVideoPaysOnce()
	{
		// A plain video plays with no reward. After the rewarded one, the status reads 1 once and
		// then falls back to 0.
		d.ViDeoAd("0");
		assertEquals("0", d.GetVideoRewardCallBackStatus());
		d.ShowVideoReward();
		assertEquals("1", d.GetVideoRewardCallBackStatus());
		assertEquals("0", d.GetVideoRewardCallBackStatus());
		assertEquals(2, count("Vungle", "video played"));
	}

	@Test
	public void offerWallOpensForThePhoneAndCreditsOnce()
	{
		// The user id is TF followed by the subscriber id, device id and line number: TF + 450 +
		// 3520 + 0101234 gives TF45035200101234.
		shadowOf(d.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) d.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId("450");
		shadowOf(tm).setDeviceId("3520");
		shadowOf(tm).setLine1Number("0101234");
		d.ShowMetaps();
		Intent wall = shadowOf(d).getNextStartedActivity();
		assertEquals("TF45035200101234", wall.getStringExtra(Factory.EXTRA_USER_ID));
		assertEquals("REWARD01", wall.getStringExtra(Factory.EXTRA_SCENARIO));

		// Points credited by retrieve are read once, and then the result is nothing_data again.
		// DoneMetapsResult drops credited points that were never read.
		assertEquals("nothing_data", d.GetMetapsResult());
		assertTrue(d.retrieve(300, new Offer("app", "c1", "Game", 1, null)));
		assertEquals("300", d.GetMetapsResult());
		assertEquals("nothing_data", d.GetMetapsResult());
		d.retrieve(50, new Offer("app", "c1", "Game", 1, null));
		d.DoneMetapsResult();
		assertEquals("nothing_data", d.GetMetapsResult());

		// The log shows the app id trimmed and the two null fields as empty lines.
		assertTrue(d.finalizeOnError(new Offer(" app ", null, null, 9, "E42")));
		assertTrue(logged("SampleActivity", "app\n\n\n9\nE42"));
	}

	@Test
	public void preludeShowsTopLeftAndIsDismissed()
	{
		// Children are counted first, so the prelude is the one extra, last child.
		int before = overGame(View.class).size();
		d.ShowPrelude();
		List<View> views = overGame(View.class);
		assertEquals(before + 1, views.size());
		View prelude = views.get(views.size() - 1);
		assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) prelude.getLayoutParams()).gravity);
		d.HidePrelude();
		assertNull(prelude.getParent());
	}

	/**
	 * Sends a full press, down then up, as the hardware would.
	 */
	private void pressBack()
	{
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyShowsOneFinishScreenAndQuitFinishes()
	{
		// A key other than back shows no dialog.
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		pressBack();
		// Shown dialogs accumulate, so 1 here and 2 below mean one new finish dialog per back
		// press. idle lets the click's posted work run before finishing is checked.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(d.isFinishing());

		pressBack();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(d.isFinishing());
	}
}
