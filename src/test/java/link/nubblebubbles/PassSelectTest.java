/*
 * Tests pass select in the forest scene, reached from scene select after its progress is seeded
 * with SceneSelectTest.seed. It covers both ways back, a page swipe, and which passes a tap opens
 * depending on the can-use index. Passes sit 16 to a page, so page 1 starts at pass 17, and its
 * slot at (182, 611) opens pass 18.
 */
package link.nubblebubbles;

import static link.nubblebubbles.SceneSelectTest.FOREST;
import static link.nubblebubbles.SceneSelectTest.field;
import static link.nubblebubbles.SceneSelectTest.openSceneSelect;
import static link.nubblebubbles.SceneSelectTest.seed;
import static link.nubblebubbles.SceneSelectTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.PassSelectScreen;
import link.nubblebubbles.screens.SceneSelectScreen;
import link.nubblebubbles.string.TextureName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassSelectTest {
    @Test
    public void backLeavesAndTapOnOpenPassAfterPageSwipeStartsThatSceneAndPassATapDuringTheSlideIsIgnored() throws Exception {
        // Passes up to 20 are open, so pass 18 on page 1 can be played.
        seed(FOREST, TextureName.PUZZLE_FIRST_CAN_USE_INDEX, "20");
        Device device = openSceneSelect();
        openPassSelect(device);
        device.back();
        assertTrue(device.screen() instanceof SceneSelectScreen);
        settle(device);
        openPassSelect(device);
        // The second way back: a tap near the bottom left reaches scene select within a second.
        device.tap(66, 742);
        assertTrue(device.runUntilScreen(SceneSelectScreen.class, 1000));
        settle(device);
        final PassSelectScreen passes = openPassSelect(device);
        // Swiping left turns to page 1. The tap at (440, 400) lands while the page still slides
        // and must change nothing, so the index is still 1 once the slide completes.
        device.drag(400, 400, 100, 400, 5);
        device.tap(440, 400);
        assertTrue(device.runUntil(() -> (boolean) field(passes, "hasShowComplete"), 3000));
        assertEquals(1, field(passes, "currentSelectPassIndex"));
        device.tap(182, 611);
        assertTrue(device.runUntilScreen(GameScreen.class, 20000));
        // The forest pass opens as scene 0, and the page-1 slot gives pass 18.
        assertEquals(0, field(device.screen(), "sceneIndex"));
        assertEquals(18, field(device.screen(), "passIndex"));
    }

    @Test
    public void passJustAboveTheCanUseIndexDoesNotOpen() throws Exception {
        // With can-use and stop both 18, pass select opens on page 1, where pass 18 is open and
        // pass 19 at (298, 611) is not.
        seed(FOREST, TextureName.PUZZLE_FIRST_CAN_USE_INDEX, "18");
        seed(FOREST, TextureName.PUZZLE_FIRST_STOP_INDEX, "18");
        Device device = openSceneSelect();
        PassSelectScreen passes = openPassSelect(device);
        assertEquals(1, field(passes, "currentSelectPassIndex"));
        device.tap(298, 611);
        // A second with no change of screen shows that the tap on pass 19 was refused.
        assertFalse(device.runUntil(() -> device.screen() != passes, 1000));
        device.tap(182, 611);
        assertTrue(device.runUntil(() -> device.screen() != passes, 2000));
    }

    /** Presses Play on scene select; pass select has then faded in. */
    private static PassSelectScreen openPassSelect(Device device) throws Exception {
        device.tap(395, 85);
        assertTrue(device.runUntilScreen(PassSelectScreen.class, 1000));
        settle(device);
        return (PassSelectScreen) device.screen();
    }
}
