/*
 * Schedules a one-shot alarm that broadcasts back to this receiver, which then posts the carried
 * message as a notification that opens the game. startAlarm needs an instance built with a
 * context. The system builds receivers with the no-argument constructor and passes its own context
 * to onReceive.
 */
package com.cyrotro.dilemma;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

// Local push: an alarm in sec seconds whose broadcast comes back here and shows msg as a notification
public class AlarmService extends BroadcastReceiver
{
	static final String EXTRA_MSG = "msg";
	private Context context;

	/**
	 * The system's constructor leaves context null, so only onReceive works on such an instance.
	 */
	public AlarmService()
	{
	}

	public AlarmService(Context context)
	{
		this.context = context;
	}

	public void startAlarm(int sec, String msg)
	{
		Intent intent = new Intent(context, AlarmService.class).putExtra(EXTRA_MSG, msg);
		// The same component and request code 0 give the same PendingIntent each time, so a new
		// call replaces the earlier alarm and its message rather than adding a second one.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 1000L keeps the product long, so 60 gives 60000 ms.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + sec * 1000L, sender);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String appName = context.getString(R.string.app_name);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent game = new Intent(context, Dilemma.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			nm.createNotificationChannel(new NotificationChannel("localpush", appName, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "localpush");
		}
		else
		{
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.icon)
			.setContentTitle(appName)
			.setContentText(intent.getStringExtra(EXTRA_MSG))
			.setAutoCancel(true)
			.setContentIntent(PendingIntent.getActivity(context, 0, game, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// The fixed id means a newer notification replaces the one already shown.
		nm.notify(R.string.app_name, builder.build());
	}
}
