/*
 * Checks start-up, lifecycle forwarding, in-app store data, purchases and the leaderboard on
 * Robolectric activities, reading results from the SDK stubs' logs, the shadows and the returned
 * strings. Its idle and logged helpers are shared with the other Dilemma test classes. The default
 * locale is restored after each test because the store test changes it.
 */
package com.cyrotro.dilemma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

// Start, store info, purchase, leaderboard
@RunWith(RobolectricTestRunner.class)
public class DilemmaStoreTest
{
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale()
	{
		Locale.setDefault(locale);
	}

	/**
	 * Runs every task waiting on the main looper, so posted work such as setup callbacks or click
	 * handlers has finished before the asserts.
	 */
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * True only when some message under the tag equals msg exactly.
	 */
	static boolean logged(String tag, String msg)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.equals(msg)) return true;
		}
		return false;
	}

	@Test
	public void startsWithItsServicesAndPassesTheLifeCycleOn()
	{
		// Stopping after start lets a notification be posted before resume, and resume must clear
		// it.
		ActivityController<Dilemma> controller = Robolectric.buildActivity(Dilemma.class).create().start();
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(R.string.app_name, new Notification());
		Dilemma d = controller.resume().visible().get();
		idle();

		assertTrue(d.mHelper_gc != null && d.setting_ok);
		assertTrue(logged("Chartboost", "start") && logged("FlurryAgent", "session start"));
		assertNull(shadowOf(nm).getNotification(R.string.app_name));
		assertEquals(d, Dilemma.Get_Dilemma());

		controller.pause().stop().destroy();
		assertTrue(logged("Vungle", "pause") && logged("FlurryAgent", "session end"));
		assertTrue(logged("Chartboost", "stop") && logged("Chartboost", "destroy"));
	}

	@Test
	public void storeInfoComesAfterSetupInThePlayersCurrency()
	{
		Dilemma d = Robolectric.buildActivity(Dilemma.class).setup().get();
		idle();
		// The format is the item count, then id#…#price for each item, joined by |. The price is
		// in the default locale's currency: 1.09$ by default and 1100원 for Korea.
		assertEquals("2|com.cyrotro.dilemma.coin10000#coin#10000#1.09$|com.cyrotro.dilemma.cash20#cash#20#1.09$", d.IAP_STORE_INFO());

		Locale.setDefault(Locale.KOREA);
		d.setting_ok = false;
		d.IAP_Setting();
		// While a new setup is pending, the info is nothing_data. It fills in once idle lets setup
		// finish.
		assertEquals("nothing_data", d.IAP_STORE_INFO());
		idle();
		assertEquals("2|com.cyrotro.dilemma.coin10000#coin#10000#1100원|com.cyrotro.dilemma.cash20#cash#20#1100원", d.IAP_STORE_INFO());
	}

	@Test
	public void purchaseFailsUnpaidAndIsConsumedWhenPaid()
	{
		Dilemma d = Robolectric.buildActivity(Dilemma.class).setup().get();
		d.Buy_Item_Setting();
		// An unpaid purchase fails every time. Once paid, the item is bought.
		assertEquals("BUY_FAIL", d.IAP_BUY_ITEM("com.cyrotro.dilemma.coin10000"));
		assertEquals("BUY_FAIL", d.IAP_BUY_ITEM("com.cyrotro.dilemma.coin10000"));

		d.mHelper.setPaid(true);
		d.Buy_Item_Setting();
		assertEquals("BUY_DONE", d.IAP_BUY_ITEM("com.cyrotro.dilemma.cash20"));

		// a result that is not the billing helper's goes on to the sign-in helper
		d.onActivityResult(5000, Activity.RESULT_CANCELED, null);
		assertTrue(logged("GameHelper", "activity result 5000: 0"));
	}

	@Test
	public void leaderboardSignsInFirstThenOpensWithTheScore()
	{
		Dilemma d = Robolectric.buildActivity(Dilemma.class).setup().get();
		ShadowActivity shadow = shadowOf(d);
		// The player is not signed in at first. Showing the board signs in, stores AUTOSIGN as
		// true, and opens the board for result with request code 5000 and the last recorded score
		// as a long.
		assertFalse(d.mHelper_gc.isSignedIn());
		d.RecordScore("123");
		d.ShowLeaderboard();

		assertTrue(d.getSharedPreferences("MYGAME", Context.MODE_PRIVATE).getBoolean("AUTOSIGN", false));
		ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
		assertEquals(5000, board.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", board.intent.getStringExtra(Games.LeaderboardsApi.EXTRA_LEADERBOARD_ID));
		assertEquals(123, board.intent.getLongExtra(Games.LeaderboardsApi.EXTRA_SCORE, 0));

		// A later score replaces the earlier one in the next board intent.
		d.RecordScore("456");
		d.ShowLeaderboard();
		Intent again = shadow.getNextStartedActivityForResult().intent;
		assertEquals(456, again.getLongExtra(Games.LeaderboardsApi.EXTRA_SCORE, 0));

		// once signed in, the next start signs in by itself
		Dilemma next = Robolectric.buildActivity(Dilemma.class).setup().get();
		assertTrue(next.mHelper_gc.isSignedIn());
	}
}
