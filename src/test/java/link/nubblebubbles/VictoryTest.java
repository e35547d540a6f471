/*
 * Robolectric tests of winning a pass: the star count against the level's score thresholds, and
 * the stars, best score and next open pass being saved and read back after a relaunch.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import link.nubblebubbles.scene.GameLevelScores;
import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.ModelSelectScreen;
import link.nubblebubbles.screens.SceneSelectScreen;
import link.nubblebubbles.shared.SharedPreferenceObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VictoryTest {
    @After
    public void restoreLevels() {
        Puzzle.restoreLevels();
    }

    private static void relaunch() throws Exception {
        assertTrue(Device.launch().runUntilScreen(ModelSelectScreen.class, Puzzle.WAIT));
    }

    @Test
    public void winSavesStarsBestScoreAndNextPassForTheNextLaunchAndNextLoadsIt() throws Exception {
        Puzzle p = Puzzle.win(5);
        int score = GameScreen.totalScores;
        // Rows are zero-based, so pass 5 reads row 4; a score of edges[2] or more gives 3 stars,
        // edges[1] or more gives 2, and anything lower gives 1.
        long[] edges = GameLevelScores.gameLevelScores[4];
        int stars = score >= edges[2] ? 3 : score >= edges[1] ? 2 : 1;
        // Taps until the status leaves 7; the game then points at pass 6.
        p.tapUntil(240, 150, () -> p.status() != 7);
        assertEquals(6, p.field("passIndex"));
        relaunch();
        assertEquals(stars, SharedPreferenceObject.firstSceneStarsCount[4]);
        assertEquals(score, SharedPreferenceObject.firstHighScores[4]);
        assertEquals(6, SharedPreferenceObject.firstCanUseIndex);
    }

    @Test
    public void starsChangeExactlyAtTheLevelsThresholds() throws Exception {
        Puzzle p = Puzzle.open(7);
        long[] edges = GameLevelScores.gameLevelScores[6];
        long[] scores = {edges[1] - 1, edges[1], edges[2] - 1, edges[2]};
        int[] stars = {1, 2, 2, 3};
        for (int k = 0; k < scores.length; k++) {
            // totalScores is static, so setting it is enough for GetStarsCount; each threshold is
            // tried one below and exactly at it, so edges[1] - 1 gives 1 star and edges[1] gives
            // 2.
            GameScreen.totalScores = (int) scores[k];
            assertEquals(stars[k], p.game.GetStarsCount());
        }
    }

    @Test
    public void nextAfterPass64UnlocksCrystalAndReturnsToSceneSelect() throws Exception {
        Puzzle p = Puzzle.win(64);
        p.tapUntil(240, 150, p.screenIs(SceneSelectScreen.class));
        assertTrue(SharedPreferenceObject.secondCanUse);
        relaunch();
        assertTrue(SharedPreferenceObject.secondCanUse);
    }
}
