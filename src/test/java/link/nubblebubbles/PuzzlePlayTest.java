/*
 * On forest pass 1, the test closes the opening hint and swaps the loaded and next bubbles with a
 * tap at the top. It then checks that only a drag released at y 400, not one ending at y 149,
 * fires the shot, which lands left of x 240 and changes the bubble count.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import link.nubblebubbles.objects.LauncherBubbleObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzlePlayTest {
    @Test
    public void hintClosesThenSwapSwapsAndOnlyAReleaseFromY150Shoots() throws Exception {
        Puzzle p = Puzzle.open(1);
        assertEquals(15, p.status());
        p.tapUntil(240, 400, p.statusIs(0));
        LauncherBubbleObject next = (LauncherBubbleObject) p.field("nextLauncherBubbleObject");
        p.until(() -> p.loaded().hasReachLauncher && next.hasCreate);
        // (next + 1) % 7 always differs from next (6 gives 0), so the swap is visible.
        p.loaded().color = (next.color + 1) % 7;
        int loadedColor = p.loaded().color;
        int nextColor = next.color;
        p.device.tap(240, 60);
        assertEquals(nextColor, p.loaded().color);
        assertEquals(loadedColor, next.color);

        LauncherBubbleObject shot = p.loaded();
        // Ending the drag at y 149 leaves the shot unfired; the second drag ends at y 400 and
        // fires it toward x 120.
        p.device.drag(240, 400, 120, 149, 4);
        assertFalse(shot.hasLaunchered);
        int before = p.bubbles();
        p.device.drag(120, 149, 120, 400, 4);
        assertTrue(shot.hasLaunchered);
        p.until(() -> p.loaded() != shot);
        assertTrue(shot.centerX < 240);
        assertNotEquals(before, p.bubbles());
    }
}
