/*
 * Checks the puzzle failure path on forest pass 3 with a 13-row layout. The falling counters are
 * set directly so the map drops onto the line. The test then exercises the failed dialog's
 * completion rate and its try-again, menu and BACK answers. @After puts the level table back.
 */
package link.nubblebubbles;

import static link.nubblebubbles.Puzzle.at;
import static link.nubblebubbles.Puzzle.layout;
import static org.junit.Assert.assertEquals;

import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.PassSelectScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FailedTest {
    @After
    public void restoreLevels() {
        Puzzle.restoreLevels();
    }

    /** Lowers the map two rows, which brings the bottom row of the 13-row layout onto the security line. */
    private static void fail(Puzzle p) throws Exception {
        GameScreen.currentFallingFrameCount = 2 * 80;
        GameScreen.isFalling = true;
        p.until(p.statusIs(6));
    }

    @Test
    public void aRowOnTheLineFailsWithTheShareClearedAndTryAgainMenuAndBackAnswer() throws Exception {
        int[] rows = layout(13);
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 10 - i % 2; j++) {
                rows[at(i, j)] = (i + j) % 3 + 1;
            }
        }
        // All 124 cells hold a bubble. The two code-0 cells in the bottom row plus a shot of their
        // colour make three that clear.
        rows[at(12, 4)] = 0;
        rows[at(12, 5)] = 0;
        Puzzle p = Puzzle.open(3, rows);
        assertEquals(124, ((WorldMap) p.field("worldMap")).GetBubbleCount());
        p.shoot(p.map()[12][4].color, 240, 400);
        fail(p);
        // 122 of the 125 bubbles remain, so the rate is 100 − 12200 / 125 = 100 − 97 = 3 with
        // integer division.
        assertEquals(100 - (124 - 2) * 100 / (124 + 1), SceneSelectTest.field(p.field("failedDialog"), "currentCompleteRate"));
        p.tapUntil(333, 220, () -> p.status() != 6);
        p.until(p.statusIs(0));
        fail(p);
        p.tapUntil(150, 220, p.screenIs(PassSelectScreen.class));
        p.tapPass(3);
        fail(p);
        p.device.back();
        p.until(p.screenIs(PassSelectScreen.class));
    }
}
