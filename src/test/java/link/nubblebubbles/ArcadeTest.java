/*
 * Drives Arcade mode end to end under Robolectric. Each test relaunches the game through play()
 * and reaches the game screen from the menu. It then sets static scores or private fields, read
 * through SceneSelectTest.field, and advances frames. The tests check the map's descent and
 * refill, the level-up rule and the preferences it saves, game over with the record, and restart
 * from pause. One test swaps GameLevelData's static arcade table and restores it in finally.
 */
package link.nubblebubbles;

import static link.nubblebubbles.SceneSelectTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.scene.ArcadeLevelUpScores;
import link.nubblebubbles.scene.GameLevelData;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.ModelSelectScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {
    private Device device;
    private GameScreen game;

    @Test
    public void arcadeStartsFromMenuAndItsMapDescendsAndIsRefilled() throws Exception {
        play(null, null);
        WorldMap map = (WorldMap) field(game, "arcadeWorldMap");
        assertTrue(map.GetBubbleCount() > 0);
        float top = map.currentHeightToTop;
        // currentHeightToTop must grow within five frames, which is how the map's descent shows.
        device.frames(5);
        assertTrue(map.currentHeightToTop > top);
        // Dropping the row count to 16 makes the next frame refill the map, which then reports 32
        // rows.
        map.currentMapRows = 16;
        device.frame();
        assertEquals(32, map.GetCurrentMapRows());
    }

    @Test
    public void levelUpSavesLevelAndScoreAndNextLaunchReadsThemBack() throws Exception {
        play(null, null);
        // lastScores is the total at the last level-up, so this is one point past level 1's 1500;
        // with lastScores 0 the total is 1501.
        GameScreen.totalScores = GameScreen.lastScores + (int) ArcadeLevelUpScores.arcadeScores[0] + 1;
        int score = GameScreen.totalScores;
        // One frame applies the level-up and writes the level and the total to the arcade
        // preferences as strings.
        device.frame();
        assertEquals("2", prefs().getString("arcade_can_use", null));
        assertEquals(String.valueOf(score), prefs().getString("arcade_last_scores", null));
        // A fresh launch must restore both values: passIndex 2 and the same total.
        play(null, null);
        assertEquals(2, field(game, "passIndex"));
        assertEquals(score, GameScreen.totalScores);
    }

    @Test
    public void levelUpNeedsMoreThanTheLevelsPointsAndReusesTheLastEntryPastTheTable() throws Exception {
        // Seeding level 50 puts the player on the table's last entry, 13750.
        play("arcade_can_use", "50");
        long last = ArcadeLevelUpScores.arcadeScores[49];
        for (int level = 50; level <= 51; level++) {
            // Gaining exactly the level's points is not enough and one more point levels up. On
            // the second round, level 51 lies past the 50 entries and still needs 13750.
            GameScreen.totalScores = GameScreen.lastScores + (int) last;
            device.frame();
            assertEquals(level, field(game, "passIndex"));
            GameScreen.totalScores++;
            device.frame();
            assertEquals(level + 1, field(game, "passIndex"));
        }
    }

    @Test
    public void gameOverShowsScoreAndRecordSavesBeatenRecordAndTryAgainAndMenuWork() throws Exception {
        // The stored record starts at 100. The score 500 beats it and is saved, and 200 then
        // leaves it at 500.
        play("arcade_highscores", "100");
        FailedDialog dialog = (FailedDialog) field(game, "failedDialog");
        int[] scores = {500, 200};
        for (int score : scores) {
            GameScreen.totalScores = score;
            // With the score set, the map is moved so its lowest row reaches the line, and status
            // 6 follows, when the failed dialog holds the figures checked next.
            sinkToSecurityLine();
            assertTrue(device.runUntil(() -> game.GetGameStatus() == 6, 5000));
            assertEquals(score, field(dialog, "finalScores"));
            assertEquals(500L, field(dialog, "records"));
            assertEquals("500", prefs().getString("arcade_highscores", null));
            // The dialog's buttons only answer once its show has completed.
            assertTrue(device.runUntil(dialog::GetHasCompleteShow, 10000));
            if (score == 500) {
                // Only in the first round does this tap start again and bring the status back to
                // 0; the second round stays on the dialog for the menu tap below.
                device.tap(333, 220);
                assertTrue(device.runUntil(() -> game.GetGameStatus() == 0, 20000));
            }
        }
        device.tap(150, 220);
        assertTrue(device.runUntilScreen(ModelSelectScreen.class, 5000));
    }

    @Test
    public void arcadeRestartFromPauseAsksForConfirmationAndBackReturnsToPause() throws Exception {
        play(null, null);
        // A non-zero score makes the reset done by the confirmed restart visible.
        GameScreen.totalScores = 999;
        device.tap(446, 766);
        PauseDialog pause = (PauseDialog) field(game, "pauseDialog");
        assertTrue(device.runUntil(pause::GetHasCompleteShow, 10000));
        // The first restart tap only asks for confirmation (status 12). BACK returns to status 1
        // with the pause dialog reopening, and a second tap on the same spot while at 12 confirms.
        device.tap(360, 455);
        assertEquals(12, game.GetGameStatus());
        device.back();
        assertEquals(1, game.GetGameStatus());
        assertTrue(device.runUntil(pause::GetHasCompleteShow, 10000));
        device.tap(360, 455);
        assertEquals(12, game.GetGameStatus());
        device.tap(360, 455);
        assertEquals(0, GameScreen.totalScores);
        assertTrue(device.runUntil(() -> game.GetGameStatus() == 0, 20000));
    }

    @Test
    public void arcadeMapTakesTheSecondLayoutWhateverTheFirstLayoutsLength() {
        int[][] table = GameLevelData.arcadeGameLevel;
        int[] lightning = new int[76];
        Arrays.fill(lightning, 9);
        // Layout 0 has 19 cells and layout 1 has 76 cells all coded 9. MegerBubbleIndex(0, 1, 1)
        // must still put layout 1 at indices 38 to 113.
        GameLevelData.arcadeGameLevel = new int[][] {new int[19], lightning};
        try {
            WorldMap map = new WorldMap(1);
            map.MegerBubbleIndex(0, 1, 1);
            assertEquals(Collections.nCopies(76, 9), map.arcadeWorldMapBubbleIndex.subList(38, 114));
        } finally {
            // The table is static, so it is put back even when the assertion fails, keeping other
            // tests on the real data.
            GameLevelData.arcadeGameLevel = table;
        }
    }

    /** Launches the game, optionally stores one arcade preference, and plays Arcade from the menu. */
    private void play(String key, String value) throws Exception {
        // Every call relaunches, so a second play() reads back whatever the first one saved.
        device = Device.launch();
        if (key != null) {
            // commit() writes synchronously, so the value is in place before Arcade is entered
            // below.
            prefs().edit().putString(key, value).commit();
        }
        assertTrue(device.runUntilScreen(ModelSelectScreen.class, 20000));
        final ModelSelectScreen menu = (ModelSelectScreen) device.screen();
        // The menu is tapped only once its status is 0.
        assertTrue(device.runUntil(() -> menu.GetGameStatus() == 0, 10000));
        device.tap(240, 375);
        assertTrue(device.runUntilScreen(GameScreen.class, 20000));
        game = (GameScreen) device.screen();
        assertTrue(device.runUntil(() -> game.GetGameStatus() == 0, 20000));
    }

    private void sinkToSecurityLine() throws Exception {
        WorldMap map = (WorldMap) field(game, "arcadeWorldMap");
        BubbleObject lowest = map.GetBubbleMap()[map.GetCurrentMapRows() - 1][0];
        // The offset is 160 − (centerY − 22.5); for a lowest bubble centred at 400 that is −217.5.
        map.UpdateBubbleMapPositionY(160 - (lowest.GetCenterY() - 22.5f));
    }

    private SharedPreferences prefs() {
        // All arcade values checked here live in this one preference file.
        return device.activity.getSharedPreferences("shootbubble_arcade", Context.MODE_PRIVATE);
    }
}
