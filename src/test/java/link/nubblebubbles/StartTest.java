/*
 * Robolectric tests of app start: the activity's layout with its hidden banner, the loading
 * screen's handover to the menu after at least two seconds, the music setting, BACK during
 * loading, and recovery when music cannot be loaded. Each test launches a fresh Device, and the
 * @After hook clears the exit flag that BACK on the loading screen sets.
 */
package link.nubblebubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.badlogic.gdx.audio.Music;

import link.nubblebubbles.screens.LoadingScreen;
import link.nubblebubbles.screens.ModelSelectScreen;
import link.nubblebubbles.sound.SoundNameString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void keepJvm() {
        // A destroyed activity with this flag set would run System.exit.
        ShootBubbleActivity.exit_application = false;
    }

    @Test
    public void launchLaysOutGameAndHiddenBannerAndShowsLoadingScreen() throws Exception {
        Device device = Device.launch();
        assertTrue(device.activity.getApplication() instanceof TotalApp);
        // The banner and the libGDX view share one parent, so both sit in the same layout.
        assertSame(device.activity.adView.getParent(), device.graphics.getView().getParent());
        assertEquals(View.GONE, device.activity.adView.getVisibility());
        assertTrue(device.screen() instanceof LoadingScreen);
        assertSame(ShootBubbleGame.loadingScreen, device.screen());
    }

    @Test
    public void loadingHandsOverAfterTwoSecondsToMenuWithMusic() throws Exception {
        // Taken before launch so the two seconds count from the very start; frames take real time,
        // so the wall clock is a fair measure.
        long start = System.currentTimeMillis();
        Device device = Device.launch();
        assertTrue(device.runUntilScreen(ModelSelectScreen.class, 30000));
        assertTrue(System.currentTimeMillis() - start >= 2000);
        // Music already plays on arrival, before the menu's status has settled at 0.
        assertEquals(5, ShootBubbleGame.modelSelectScreen.GetGameStatus());
        assertTrue(sceneMusic().isPlaying());
        assertTrue(device.runUntil(() -> ShootBubbleGame.modelSelectScreen.GetGameStatus() == 0, 10000));
    }

    @Test
    public void musicSwitchedOffInSettingsKeepsMenuSilent() throws Exception {
        // Stored before launch so the game finds it when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("shootbubble_setting_parameter", Context.MODE_PRIVATE)
                .edit().putBoolean("music_open", false).commit();
        Device device = Device.launch();
        assertTrue(device.runUntilScreen(ModelSelectScreen.class, 30000));
        assertTrue(device.runUntil(() -> ShootBubbleGame.modelSelectScreen.GetGameStatus() == 0, 10000));
        device.frame();
        assertFalse(sceneMusic().isPlaying());
    }

    @Test
    public void backOnLoadingScreenEndsTheApp() throws Exception {
        Device device = Device.launch();
        device.frame();
        assertTrue(device.screen() instanceof LoadingScreen);
        device.back();
        assertTrue(ShootBubbleActivity.exit_application);
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void failedFirstLoadRetriesWithoutMusicAndReachesMenu() throws Exception {
        Device device = Device.launch();
        // This device cannot play any music: the first load fails on the first Music.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> null);
        assertTrue(device.runUntilScreen(ModelSelectScreen.class, 30000));
        // Reaching the menu with scene music unloaded and the activity still running shows the
        // retry went on without music.
        assertFalse(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music));
        assertFalse(device.activity.isFinishing());
    }

    /**
     * AssetManager.get throws when the asset is not loaded, so call this only where the music
     * loaded.
     */
    private static Music sceneMusic() {
        return ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class);
    }
}
