/*
 * Checks the puzzle pause dialog on forest pass 2. Both the pause button and BACK open it, and its
 * resume and BACK close it. After a shot, its restart brings the bubble count back to the opening
 * layout, and its menu leads to pass select.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import link.nubblebubbles.screens.PassSelectScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseButtonAndBackOpenTheDialogWhoseResumeBackRestartAndMenuAnswer() throws Exception {
        Puzzle p = Puzzle.open(2);
        int start = p.bubbles();
        p.tapUntil(446, 766, p.statusIs(1));
        p.tapUntil(240, 370, p.statusIs(0));
        p.device.back();
        p.until(p.statusIs(1));
        p.device.back();
        p.until(p.statusIs(0));
        p.shoot(p.loaded().color, 240, 400);
        assertNotEquals(start, p.bubbles());
        p.tapUntil(446, 766, p.statusIs(1));
        p.tapUntil(360, 454, () -> p.status() != 1);
        assertEquals(start, p.bubbles());
        p.until(p.statusIs(0));
        p.tapUntil(446, 766, p.statusIs(1));
        p.tapUntil(120, 454, p.screenIs(PassSelectScreen.class));
    }
}
