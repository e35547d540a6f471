/*
 * Checks the menu's games-service buttons through the intents the activity starts for a result.
 * The best score stored under "score" in the "bleshoo" preferences is what the leaderboard intent
 * carries and what decides the achievements listed. That score is read again after a pause and
 * resume. A reconnect-required result leaves the helper signed out.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GamesServiceTest {
    private static void storeBestScore(int score) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bleshoo", Context.MODE_PRIVATE)
                .edit().putInt("score", score).commit();
    }

    private static Intent opened(Device device) {
        // Takes the intent the last menu tap started for a result; the shadow hands out each
        // started intent once.
        return shadowOf(device.activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void leaderboardShowsTheStoredBestScoreAndAReconnectResultDisconnects() throws Exception {
        storeBestScore(123456);
        Device device = MenuTest.menu();
        device.tap(185, 125);
        Intent leaderboard = opened(device);
        assertEquals(device.activity.getString(R.string.lead_string), leaderboard.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertEquals(123456L, leaderboard.getLongExtra(Games.EXTRA_SCORE, -1));
        // Answering that intent with RESULT_RECONNECT_REQUIRED must leave the GameHelper signed
        // out.
        shadowOf(device.activity).receiveResult(leaderboard, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
        assertFalse(device.activity.getGameHelper().isSignedIn());
    }

    @Test
    public void aScoreJustUnderATierUnlocksOnlyTheTiersBelow() throws Exception {
        // 249999 is one point under 250000, so only the rookie achievement may be listed.
        storeBestScore(249999);
        Device device = MenuTest.menu();
        device.tap(295, 125);
        assertEquals(Collections.singletonList(device.activity.getString(R.string.ach_rookie)),
                opened(device).getStringArrayListExtra(Games.EXTRA_ACHIEVEMENTS));
    }

    @Test
    public void theBestScoreStoredMeanwhileIsSubmittedOnResume() throws Exception {
        Device device = MenuTest.menu();
        // The score is written while the activity is paused. After resume and one frame the
        // leaderboard carries it, so it is read again on resume and not only at launch.
        device.pause();
        storeBestScore(700000);
        device.controller.resume();
        device.frame();
        device.tap(185, 125);
        assertEquals(700000L, opened(device).getLongExtra(Games.EXTRA_SCORE, -1));
    }
}
