/*
 * Tests the main menu. menu() launches the game and waits until ShootBubbleGame.modelSelectScreen
 * is shown at status 0; other test classes reuse it and untilStatus. The tests cover the
 * remembered puzzle scene, the help overlay, and the two ways the menu finishes the activity.
 */
package link.nubblebubbles;

import static link.nubblebubbles.SceneSelectTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import link.nubblebubbles.screens.SceneSelectScreen;
import link.nubblebubbles.string.TextureName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Limit handed to runUntil for every wait in this class.
     */
    static final long WAIT = 30000;

    /** Launches the game and plays until the main menu takes touches. */
    static Device menu() throws Exception {
        Device device = Device.launch();
        assertTrue(untilStatus(device, 0));
        return device;
    }

    static boolean untilStatus(final Device device, final int status) throws Exception {
        // The status alone is not enough: the menu must also be the screen being shown.
        return device.runUntil(() -> device.screen() == ShootBubbleGame.modelSelectScreen
                && ShootBubbleGame.modelSelectScreen.GetGameStatus() == status, WAIT);
    }

    @Test
    public void puzzleOpensSceneSelectOnTheRememberedScene() throws Exception {
        // Storing stop index "2" in the puzzle scene file must make scene select open on scene 2.
        RuntimeEnvironment.getApplication().getSharedPreferences(TextureName.PUZZLE_SHAREPREFERENCE_SCENE_NAME, Context.MODE_PRIVATE)
                .edit().putString(TextureName.PUZZLE_SCENE_STOP_INDEX, "2").commit();
        Device device = menu();
        device.tap(240, 475);
        assertTrue(device.screen() instanceof SceneSelectScreen);
        assertEquals(2, field(device.screen(), "currentSelectSceneIndex"));
    }

    @Test
    public void helpOverlayOpensAndATapOrBackClosesIt() throws Exception {
        Device device = menu();
        // Round 0 closes the overlay with a tap and round 1 with BACK, so the second round also
        // proves the overlay reopens.
        for (int close = 0; close < 2; close++) {
            device.tap(75, 125);
            // The tap sets status 14 at once. The overlay then settles at 3, where it takes the
            // closing tap or BACK; either sets 5 before the menu returns to 0.
            assertEquals(14, ShootBubbleGame.modelSelectScreen.GetGameStatus());
            assertTrue(untilStatus(device, 3));
            if (close == 0) {
                device.tap(240, 400);
            } else {
                device.back();
            }
            assertEquals(5, ShootBubbleGame.modelSelectScreen.GetGameStatus());
            assertTrue(untilStatus(device, 0));
        }
    }

    @Test
    public void exitButtonFinishesTheActivity() throws Exception {
        Device device = menu();
        // Exit is driven with down() rather than tap(), and isFinishing() must already hold right
        // after it.
        device.down(405, 125);
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void backOnTheMenuFinishesTheActivity() throws Exception {
        Device device = menu();
        device.back();
        assertTrue(device.activity.isFinishing());
    }
}
