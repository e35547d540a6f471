/*
 * Robolectric tests of the menu's settings dialog, opened by a tap and used through drags on its
 * sound and music knobs and taps on its buttons. Saved values are read straight from the
 * shootbubble_setting_parameter preference file. The dialog itself is reached through the menu
 * screen's private settingDialog field.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.dialogs.SettingDialog;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.SoundNameString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Opens the settings dialog from the menu and plays until it takes touches. */
    private static Device settings() throws Exception {
        Device device = MenuTest.menu();
        device.tap(240, 275);
        // Right after the tap the menu is in status 2; touches reach the dialog only once
        // GetHasCompleteShow is true.
        assertEquals(2, ShootBubbleGame.modelSelectScreen.GetGameStatus());
        assertTrue(device.runUntil(() -> dialog().GetHasCompleteShow(), MenuTest.WAIT));
        return device;
    }

    private static SettingDialog dialog() throws Exception {
        return (SettingDialog) SceneSelectTest.field(ShootBubbleGame.modelSelectScreen, "settingDialog");
    }

    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE);
    }

    private static boolean menuMusicPlays() {
        return ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class).isPlaying();
    }

    @Test
    public void soundKnobDraggedOffAndTheGuideSettingAreSavedAndReadBackAtTheNextLaunch() throws Exception {
        Device device = settings();
        device.drag(354, 470, 314, 470, 4);
        assertFalse(saved().getBoolean("sound_open", true));
        // Setting the static flags back to true before relaunching means the final asserts pass
        // only if the launch reads both settings back from storage.
        SharedPreferenceObject.UpdateColorBilingSetting(false);
        SharedPreferenceObject.soundOpen = true;
        SharedPreferenceObject.colorBilingOpen = true;
        Device.launch();
        assertFalse(SharedPreferenceObject.soundOpen);
        assertFalse(SharedPreferenceObject.colorBilingOpen);
    }

    @Test
    public void theTitleIsDrawnOverTheBackgroundOnceTheDialogHasOpened() throws Exception {
        settings();
        final List<TextureRegion> drawn = new ArrayList<>();
        // Records only the five-argument draw overload, in call order; draws made through other
        // overloads are not counted.
        dialog().DrawSettingDialog(new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                drawn.add(region);
            }
        }, 0.016f);
        Object title = SceneSelectTest.field(dialog(), "settingFontTextureRegion");
        // indexOf gives -1 for a region never drawn, so a missing title fails this check, since -1
        // is not above any index from -1 up.
        assertTrue(drawn.indexOf(title) > drawn.indexOf(dialog().settingBackgroundTextureRegion));
    }

    @Test
    public void musicKnobSnapsBackUnlessReleasedNearerTheOtherEnd() throws Exception {
        Device device = settings();
        assertTrue(menuMusicPlays());
        // A 20 px drag released at 334 leaves music on; a 40 px drag, to 314, turns it off, and a
        // 40 px drag from 300 to 340 turns it on again.
        device.drag(354, 370, 334, 370, 2);
        assertTrue(saved().getBoolean("music_open", false));
        assertTrue(menuMusicPlays());
        device.drag(354, 370, 314, 370, 4);
        assertFalse(saved().getBoolean("music_open", true));
        assertFalse(menuMusicPlays());
        device.drag(300, 370, 340, 370, 4);
        assertTrue(saved().getBoolean("music_open", false));
        assertTrue(menuMusicPlays());
    }

    @Test
    public void cancelAndBackCloseTheDialogAndTheMenuTakesTouchesAgain() throws Exception {
        Device device = settings();
        device.tap(431, 548);
        assertTrue(MenuTest.untilStatus(device, 0));
        device.tap(240, 275);
        assertTrue(device.runUntil(() -> dialog().GetHasCompleteShow(), MenuTest.WAIT));
        device.back();
        assertTrue(MenuTest.untilStatus(device, 0));
        // This menu tap now moves the status to 14, showing the dialog no longer holds the
        // touches.
        device.tap(75, 125);
        assertEquals(14, ShootBubbleGame.modelSelectScreen.GetGameStatus());
    }
}
