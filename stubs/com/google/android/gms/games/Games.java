// Stand-in for Google Play games' leaderboards: the best score of each leaderboard is kept here,
// and the leaderboard screen is an intent that names the leaderboard and carries that score.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games
{
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class LeaderboardsApi
	{
		public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
		public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
		public static final String EXTRA_SCORE = "com.google.android.gms.games.SCORE";
		private final Map<String, Long> mBestScores = new HashMap<String, Long>();

		/**
		 * The client is ignored and the best score is kept in memory only; Play games sends it to
		 * Google's servers.
		 */
		public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score)
		{
			Long best = mBestScores.get(leaderboardId);
			if (best == null || score > best)
			{
				mBestScores.put(leaderboardId, score);
			}
		}

		public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId)
		{
			Intent intent = new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
			Long best = mBestScores.get(leaderboardId);
			return best == null ? intent : intent.putExtra(EXTRA_SCORE, best.longValue());
		}
	}
}
