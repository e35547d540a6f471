/*
 * Runs the libGDX game: create builds one 480 by 800 camera and one sprite batch, constructs every
 * screen around them and shows the loading screen first. Screens are kept in static fields so the
 * activity can dispose their asset managers. Each frame first relays the activity's has_show flag
 * to its handler, then starts the background track for the current screen, and only then lets the
 * active screen render. The handler given to the constructor is passed on to the model select and
 * game screens.
 */
package link.nubblebubbles;

import android.os.Handler;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import link.nubblebubbles.screens.GameScreen;
import link.nubblebubbles.screens.LoadingScreen;
import link.nubblebubbles.screens.LoadingToGameScreen;
import link.nubblebubbles.screens.ModelSelectScreen;
import link.nubblebubbles.screens.PassSelectScreen;
import link.nubblebubbles.screens.SceneSelectScreen;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class ShootBubbleGame extends Game {
    public static LoadingScreen loadingScreen;
    public static ModelSelectScreen modelSelectScreen;
    public static SceneSelectScreen sceneSelectScreen;
    public static PassSelectScreen passSelectScreen;
    public static GameScreen gameScreen;
    public static LoadingToGameScreen loadingToGameScreen;
    Handler handler;
    private OrthographicCamera camera;
    private SpriteBatch spriteBatch;

    public ShootBubbleGame(Handler handler) {
        this.handler = handler;
    }

    public void createSpriteBatchAndCamera() {
        // A 480 by 800 view centred at (240, 400) maps world coordinates 0 to 480 across and 0 to
        // 800 up, whatever the device resolution.
        camera = new OrthographicCamera(480, 800);
        camera.position.set(480 / 2, 800 / 2, 0);
        camera.update();
        spriteBatch = new SpriteBatch();
        spriteBatch.setProjectionMatrix(camera.combined);
    }

    public void makeMusic() {
        // Index 0 plays scene_music when the model select screen reports status 0; indexes 1 to 3
        // play the three level tracks when the game screen reports status 0. Every case also needs
        // window focus and the track loaded in the loading screen's asset manager.
        if (ShootBubbleActivity.current_screen_index == 0 && ShootBubbleActivity.window_focus_changed && modelSelectScreen.GetGameStatus() == 0 && loadingScreen.GetAssetsManager() != null && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {
            ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
        }
        if (ShootBubbleActivity.current_screen_index == 1 && ShootBubbleActivity.window_focus_changed && gameScreen.GetGameStatus() == 0 && loadingScreen.GetAssetsManager() != null && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first)) {
            ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
        }
        if (ShootBubbleActivity.current_screen_index == 2 && ShootBubbleActivity.window_focus_changed && gameScreen.GetGameStatus() == 0 && loadingScreen.GetAssetsManager() != null && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second)) {
            ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
        }
        if (ShootBubbleActivity.current_screen_index == 3 && ShootBubbleActivity.window_focus_changed && gameScreen.GetGameStatus() == 0 && loadingScreen.GetAssetsManager() != null && loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third)) {
            ShootBubbleSound.PlayMusic(loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
        }
    }

    public void makePlatform() {
        // Sends code 1 to the activity handler once per raised flag, clearing it so later frames
        // do not send again.
        if (ShootBubbleActivity.has_show) {
            ((ShootBubbleActivity) ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(1);
            ShootBubbleActivity.has_show = false;
        }
    }

    public void InitParameter() {
        // The camera and batch must exist before the screens, since each screen receives them.
        createSpriteBatchAndCamera();
        loadingScreen = new LoadingScreen(this, spriteBatch, camera);
        modelSelectScreen = new ModelSelectScreen(this, spriteBatch, camera, handler);
        sceneSelectScreen = new SceneSelectScreen(this, spriteBatch, camera);
        passSelectScreen = new PassSelectScreen(this, spriteBatch, camera);
        gameScreen = new GameScreen(this, spriteBatch, camera, handler);
        loadingToGameScreen = new LoadingToGameScreen(this, spriteBatch, camera);
    }

    @Override
    public void create() {
        InitParameter();
        if (loadingScreen != null) {
            this.setScreen(loadingScreen);
        }
    }

    @Override
    public void render() {
        makePlatform();
        makeMusic();
        // Runs after the two checks, so music and the handler message are handled before the
        // current screen draws.
        super.render();
    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);
    }
}
