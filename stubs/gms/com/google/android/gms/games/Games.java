// Stand-in for the games service (the real service is not served here). Scores are kept per
// leaderboard id, the best one kept; unlocked achievement ids are kept. The screens' intents
// carry what is kept, so an opened screen shows the player's own data.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

public final class Games {
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    public static final String EXTRA_SCORE = "com.google.android.gms.games.SCORE";
    public static final String EXTRA_ACHIEVEMENTS = "com.google.android.gms.games.ACHIEVEMENTS";

    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
    public static final AchievementsApi Achievements = new AchievementsApi();

    private Games() {
    }

    static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public static final class LeaderboardsApi {
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            checkConnected(client);
            Long best = client.getBestScores().get(leaderboardId);
            // Keeps the higher score; a real leaderboard can be set to rank lower scores first.
            if (best == null || score > best) {
                client.getBestScores().put(leaderboardId, score);
            }
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            checkConnected(client);
            Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
            intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
            Long best = client.getBestScores().get(leaderboardId);
            if (best != null) {
                intent.putExtra(EXTRA_SCORE, best.longValue());
            }
            return intent;
        }
    }

    public static final class AchievementsApi {
        public void unlock(GoogleApiClient client, String id) {
            checkConnected(client);
            client.getUnlockedAchievements().add(id);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            checkConnected(client);
            Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
            intent.putStringArrayListExtra(EXTRA_ACHIEVEMENTS, new ArrayList<String>(client.getUnlockedAchievements()));
            return intent;
        }
    }
}
