// The start command's runner (README, "Start"): `mvn -q test -Dtest=Play -Dtaps="240,475;back"`.
// It launches ShootBubbleActivity through the device stand-in, plays frames until the main menu
// shows and takes touches, then performs the given taps (world x,y, or back) with about a second
// of frames after each, printing the current screen and its game status each time, with the
// game's own log.
// Surefire's default includes do not match its name, so the plain test run leaves it out.
package link.nubblebubbles;

import com.badlogic.gdx.Screen;

import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.ModelSelectScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Device device = Device.launch();
        // The menu takes touches once its fade-in (status 5) has ended (status 0).
        if (!device.runUntil(() -> device.screen() instanceof ModelSelectScreen
                && ((ModelSelectScreen) device.screen()).GetGameStatus() == 0, 30000)) {
            throw new AssertionError("the main menu did not show; current screen: " + describe(device));
        }
        System.out.println("start: " + describe(device));
        for (String tap : System.getProperty("taps", "").split(";")) {
            tap = tap.trim();
            if (tap.isEmpty()) {
                continue;
            }
            if (tap.equals("back")) {
                device.back();
            } else {
                String[] xy = tap.split(",");
                device.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
            }
            device.runFor(1000);
            System.out.println(tap + ": " + describe(device));
        }
    }

    /**
     * The current screen's class and game status: its GetGameStatus() where it has one, else its
     * own gameStatus field; and whether the activity is finishing.
     */
    private static String describe(Device device) throws Exception {
        Screen screen = device.screen();
        String text = screen == null ? "no screen" : screen.getClass().getSimpleName();
        if (screen instanceof ModelSelectScreen) {
            text += ", game status " + ((ModelSelectScreen) screen).GetGameStatus();
        } else if (screen instanceof GameScreen) {
            text += ", game status " + ((GameScreen) screen).GetGameStatus();
        } else if (screen != null) {
            try {
                Field status = screen.getClass().getDeclaredField("gameStatus");
                status.setAccessible(true);
                text += ", game status " + status.get(screen);
            } catch (NoSuchFieldException e) {
                text += ", no game status";
            }
        }
        return text + (device.activity.isFinishing() ? ", activity finishing" : "");
    }
}
