/*
 * Robolectric tests of the scene select screen, driven through Device by swipes, taps and BACK,
 * with its private state read by reflection. Tests seed per-scene preference files, open scene
 * select from the menu, and call settle whenever a screen must finish fading in before it takes
 * input. The helpers field, prefs and seed also serve the settings and shop tests.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.screens.ModelSelectScreen;
import link.nubblebubbles.screens.PassSelectScreen;
import link.nubblebubbles.screens.SceneSelectScreen;
import link.nubblebubbles.string.TextureName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SceneSelectTest {
    /**
     * Preference file names passed to seed; entries in them are keyed by pass number as a string,
     * such as "64".
     */
    static final String FOREST = TextureName.PUZZLE_SHAREPREFERENCE_FIRST_NAME;
    static final String CRYSTAL = TextureName.PUZZLE_SHAREPREFERENCE_SECOND_NAME;

    @Test
    public void swipesBetweenScenesAndMenuRemembersTheSceneForPlayAtNextLaunch() throws Exception {
        seed(FOREST, "64", "1@@@100");
        Device device = openSceneSelect();
        float stop = swipe(device, 400, 100);
        assertEquals(1, field(device.screen(), "currentSelectSceneIndex"));
        // Passes for any lowest x up to 70: a card that got down to 60 passes, and one that stayed
        // at 75 fails.
        assertTrue("the card coming in stops one 20 px step from its rest x 50, not " + stop, stop - 50 <= 20);
        swipe(device, 100, 400);
        assertEquals(0, field(device.screen(), "currentSelectSceneIndex"));
        swipe(device, 400, 100);
        device.tap(60, 740);
        assertTrue(device.runUntilScreen(ModelSelectScreen.class, 2000));

        device = openSceneSelect();
        assertEquals(1, field(device.screen(), "currentSelectSceneIndex"));
        device.tap(395, 85);
        assertTrue(device.runUntilScreen(PassSelectScreen.class, 2000));
        assertEquals(1, field(device.screen(), "sceneIndex"));
    }

    @Test
    public void sceneStaysShutUntilPass64OfTheSceneBeforeHasAStar() throws Exception {
        seed(FOREST, "64", "1@@@100");
        seed(CRYSTAL, "63", "3@@@900");
        seed(CRYSTAL, "64", "0@@@100");
        Device device = openSceneSelect();
        swipe(device, 400, 100);
        device.tap(240, 500);
        assertTrue(device.runUntilScreen(PassSelectScreen.class, 2000));
        // settle runs before back and before the next swipe, so each lands on a screen whose
        // fade-in has ended.
        settle(device);
        device.back();
        settle(device);
        swipe(device, 400, 100);
        assertEquals(2, field(device.screen(), "currentSelectSceneIndex"));
        device.tap(240, 500);
        device.tap(395, 85);
        // Scene 2 is reached but stays shut: CRYSTAL's pass 64 is seeded as 0@@@100 where FOREST's
        // is 1@@@100, so neither tap opens pass select within a second.
        assertFalse(device.runUntilScreen(PassSelectScreen.class, 1000));
    }

    @Test
    public void tapOnCardWorksAfterShortDragThatEndsWithin10px() throws Exception {
        Device device = openSceneSelect();
        // The press ends 5 px from where it began, at 245 after passing 260, so it must still let
        // the tap below open pass select.
        device.down(240, 500);
        device.move(260, 500);
        device.up(245, 500);
        device.tap(240, 500);
        assertTrue(device.runUntilScreen(PassSelectScreen.class, 2000));
    }

    @Test
    public void backStoresTheSceneEvenWhenItsKeyIsMissing() throws Exception {
        Device device = openSceneSelect();
        swipe(device, 400, 100);
        SharedPreferences scene = prefs(TextureName.PUZZLE_SHAREPREFERENCE_SCENE_NAME);
        // Clearing after the swipe leaves the scene file without its key at the moment back writes
        // it.
        scene.edit().clear().commit();
        device.back();
        assertTrue(device.screen() instanceof ModelSelectScreen);
        assertEquals("1", scene.getString(TextureName.PUZZLE_SCENE_STOP_INDEX, null));
    }

    /** Drags across the card and plays the slide out; gives the lowest x the right slot reached. */
    static float swipe(final Device device, float fromX, float toX) throws Exception {
        final Screen screen = device.screen();
        final float[] lowest = {Float.MAX_VALUE};
        device.drag(fromX, 500, toX, 500, 5);
        // Sampling begins after the drag's seven frames (press, five moves, release), so only the
        // slide that follows is measured.
        assertTrue(device.runUntil(() -> {
            lowest[0] = Math.min(lowest[0], ((Rectangle[]) field(screen, "sceneRectangle"))[2].x);
            return (boolean) field(screen, "hasComplete");
        }, 3000));
        return lowest[0];
    }

    /** Launches the game and presses Puzzle on the menu; scene select has then faded in. */
    static Device openSceneSelect() throws Exception {
        Device device = MenuTest.menu();
        device.tap(240, 475);
        assertTrue(device.runUntilScreen(SceneSelectScreen.class, 2000));
        settle(device);
        return device;
    }

    /** Plays frames until the current screen's fade-in is over (status 0). */
    static void settle(Device device) throws Exception {
        // The screen is captured first, so the wait keeps reading the same screen even if another
        // becomes current.
        final Screen screen = device.screen();
        assertTrue(device.runUntil(() -> (int) field(screen, "gameStatus") == 0, 3000));
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only the owner's own class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    static void seed(String file, String key, String value) {
        prefs(file).edit().putString(key, value).commit();
    }
}
