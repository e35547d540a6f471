/*
 * Shows a background image while queueing the game's texture atlases, sounds and music on an asset
 * manager, and reads saved preferences on a separate thread. The constructor runs the setup in a
 * fixed order and ends by stamping the start time. Each render then clears the screen, takes input
 * focus, advances loading through UpdateGameLogic and draws the background. The screen switches to
 * the model selection screen, starts the menu music and frees its own texture once three
 * conditions hold: the manager reports done, the thread has set loading_end, and two seconds have
 * passed. If loading throws, a reduced list is queued once; a second failure exits the
 * application.
 */
package link.nubblebubbles.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

/**
 * Acts as its own input processor, and as the Runnable that the preference thread executes.
 */
public class LoadingScreen extends InputAdapter implements Screen,Runnable {
	
	private Game game;

	/**
	 * The two-second minimum in UpdateGameLogic is measured from this stamp, which the constructor
	 * takes after all of its synchronous work.
	 */
	private long feature_screen_begin_time = 0;
	
	
	private TextureRegion backgroundTextureRegion;

	private AssetManager assetManager;
	private SpriteBatch spriteBatch;
	
	/**
	 * Stays 0 until the first exception in UpdateGameLogic starts a reload, then becomes 1, and
	 * the next exception exits.
	 */
	private int loadingTimes = 0;
	
	/**
	 * Written by the preference thread and read by the render thread; volatile makes the write
	 * visible without a lock.
	 */
	private volatile boolean loading_end;
	@Override
	public void dispose() {
		// Only the background is this screen's own; the asset manager serves the whole game.
		if (backgroundTextureRegion != null) {
			backgroundTextureRegion.getTexture().dispose();
			backgroundTextureRegion = null;
		}
	}
	
	@Override
	public void hide() {}
	
	@Override
	public boolean keyDown(int keycode) {
		// Consuming BACK here works only because render enabled setCatchBackKey; returning true
		// stops further handling.
		if (keycode == Keys.BACK) {
			ShootBubbleActivity.exit_application = true;
			((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
			return true;
		}
		return super.keyDown(keycode);
	}
	@Override
	public void pause() {}
	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);		
		
		// Reasserted every frame so this screen keeps receiving keys after other screens have
		// replaced the processor.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);	


		// UpdateGameLogic may switch screens and dispose the background mid-frame; DrawBackground
		// then finds a null region and draws nothing before end() closes the batch.
		spriteBatch.begin();
		UpdateGameLogic();
		DrawGameRunning();
		spriteBatch.end();
	}
	
	public LoadingScreen(Game game, SpriteBatch spriteBatch,OrthographicCamera camera) {
		// Order matters: the manager must exist before LoadTextureAndSoundAssetManager, because
		// its null guards would otherwise queue nothing, and the time stamp comes last.
		SetLoadingParameter(game);
		LoadCurrentScreenTextures();
		CreateAssetManager();
		CreateSpriteBatchAndCamera(spriteBatch,camera);
		LoadTextureAndSoundAssetManager();
		ReadSettingParameter();
		CreateLoadSharedThread();
		SetCurrentFullLoadingTime();
	}
	
	public void SetLoadingParameter(Game game) {
		this.game = game;
		loadingTimes = 0;
		loading_end = false;
	}
	
	public void LoadCurrentScreenTextures() {
		try {
			// Cuts a 480x800 region starting at pixel (2,2); on failure the region stays null, so
			// drawing and dispose both skip it.
			Texture bgTexture = new Texture(Gdx.files.internal("loading1.png"));
			bgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			backgroundTextureRegion = new TextureRegion(bgTexture, 2, 2, 480, 800);	
		}catch(Exception exception) {}
	}
	
	public void CreateSpriteBatchAndCamera(SpriteBatch spritebatch,OrthographicCamera camera) {
		// The shared batch is used only when a camera is also given; otherwise a private camera
		// centred at (240,400) maps world units one-to-one onto a 480x800 view.
		if((spritebatch!=null)&&(camera!=null)) {
			spriteBatch = spritebatch;
		}else {
			camera = new OrthographicCamera(480, 800);
			camera.position.set(480 / 2, 800 / 2, 0);
			camera.update();
			spriteBatch = new SpriteBatch();
			spriteBatch.setProjectionMatrix(camera.combined);
		}
		
	}
	
	public void CreateAssetManager() {
		assetManager = new AssetManager();
		assetManager.clear();
		
	}
	
	public void LoadTextureAndSoundAssetManager() {	
			// load() only queues entries; the files are actually read in steps by
			// assetManager.update() during UpdateGameLogic.
			LoadAllTexture();
			try {
				LoadSound();
			} catch (Exception e) {
				try {
					Gdx.app.log("Sound Load error", "Failed to load sounds, trying aggin");
					LoadSound();
				} catch (Exception e2) {
					Gdx.app.log("Sound Load Error", "Failed to load sounds, exiting application");
					ShootBubbleActivity.exit_application = true;
					((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
				}
			}
	}
	
	/**
	 * Called by the reload path after the manager is cleared, and follows the same shape of one
	 * retry and then exit.
	 */
	public void LoadTextureAndSoundAssetManagerSecondMethod() {
		LoadAllTexture();
		try {
			LoadSoundSecondMethod();
		} catch (Exception e) {
			try {
				Gdx.app.log("Sound Load error", "Failed to load sounds, trying aggin");
				LoadSoundSecondMethod();
			} catch (Exception e2) {
				Gdx.app.log("Sound Load Error", "Failed to load sounds, exiting application");
				ShootBubbleActivity.exit_application = true;
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
			}
		}
	}
	public void LoadAllTexture() {
		try {
			if (assetManager != null) {
					// Each entry is keyed by its path, which any later get() or isLoaded() call
					// must repeat exactly.
					assetManager.load(TextureName.MODEL_PACK, TextureAtlas.class);
					assetManager.load(TextureName.SCENE_PACK, TextureAtlas.class);
					assetManager.load(TextureName.PASS_PACK, TextureAtlas.class);
					assetManager.load(TextureName.VICTORY, TextureAtlas.class);
					assetManager.load(TextureName.PAUSE, TextureAtlas.class);
					assetManager.load(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class);
					assetManager.load(TextureName.SCENE, TextureAtlas.class);
					assetManager.load(TextureName.PASS,	TextureAtlas.class);
			}
		} catch (Exception exception) {}
	}
	
	public void LoadSound() {
		// An exception partway through the list is swallowed, leaving only the earlier entries
		// queued.
		try {
			if (assetManager != null) {
				assetManager.load(SoundNameString.button_click, Sound.class);
				assetManager.load(SoundNameString.change_bubble, Sound.class);
				assetManager.load(SoundNameString.launcher_bubble, Sound.class);
				assetManager.load(SoundNameString.ready_go, Sound.class);
				assetManager.load(SoundNameString.collision_wall, Sound.class);
				assetManager.load(SoundNameString.bubble_not_disappear, Sound.class);
				assetManager.load(SoundNameString.bubble_disappear, Sound.class);
				assetManager.load(SoundNameString.bubble_down, Sound.class);
				assetManager.load(SoundNameString.fire_bubble_explosion, Sound.class);
				assetManager.load(SoundNameString.level_up, Sound.class);
				assetManager.load(SoundNameString.new_record_down, Sound.class);
				assetManager.load(SoundNameString.bomb_explosion, Sound.class);
				assetManager.load(SoundNameString.ice_explosion, Sound.class);
				assetManager.load(SoundNameString.lighting_explosion, Sound.class);
				assetManager.load(SoundNameString.dragon_laugh, Sound.class);
				assetManager.load(SoundNameString.dragon_sad, Sound.class);
				assetManager.load(SoundNameString.combo_first, Sound.class);
				assetManager.load(SoundNameString.combo_second, Sound.class);
				assetManager.load(SoundNameString.combo_third, Sound.class);
				assetManager.load(SoundNameString.combo_fouth, Sound.class);
				assetManager.load(SoundNameString.combo_fifth, Sound.class);
				assetManager.load(SoundNameString.grade, Sound.class);			
				assetManager.load(SoundNameString.complete_star_first, Sound.class);
				assetManager.load(SoundNameString.complete_star_second,	Sound.class);
				assetManager.load(SoundNameString.complete_star_third, Sound.class);
				assetManager.load(SoundNameString.change_page, Sound.class);
				// These are the only Music entries: scene_music is started when this screen is
				// left, and LoadingToGameScreen picks one of the three numbered tracks by scene
				// index.
				assetManager.load(SoundNameString.scene_music_first, Music.class);
				assetManager.load(SoundNameString.scene_music_second, Music.class);
				assetManager.load(SoundNameString.scene_music_third, Music.class);
				assetManager.load(SoundNameString.scene_music, Music.class);
				assetManager.load(SoundNameString.ready_go, Sound.class);
			}
		} catch (Exception exception) {}
	}
	
	/**
	 * Queues no Music, so after a reload PlaySceneMusic finds scene_music unloaded and stays
	 * silent. Having no catch, it lets errors reach the caller's retry.
	 */
	public void LoadSoundSecondMethod() {
		if (assetManager != null) {
			assetManager.load(SoundNameString.button_click, Sound.class);
			assetManager.load(SoundNameString.change_bubble, Sound.class);
			assetManager.load(SoundNameString.launcher_bubble, Sound.class);
			assetManager.load(SoundNameString.ready_go, Sound.class);
			assetManager.load(SoundNameString.collision_wall, Sound.class);
			assetManager.load(SoundNameString.bubble_not_disappear, Sound.class);
			assetManager.load(SoundNameString.bubble_disappear, Sound.class);
			assetManager.load(SoundNameString.bubble_down, Sound.class);
			assetManager.load(SoundNameString.fire_bubble_explosion, Sound.class);
			assetManager.load(SoundNameString.level_up, Sound.class);
			assetManager.load(SoundNameString.new_record_down, Sound.class);
			assetManager.load(SoundNameString.bomb_explosion, Sound.class);
			assetManager.load(SoundNameString.lighting_explosion, Sound.class);
			assetManager.load(SoundNameString.dragon_laugh, Sound.class);
			assetManager.load(SoundNameString.dragon_sad, Sound.class);
			assetManager.load(SoundNameString.combo_first, Sound.class);
			assetManager.load(SoundNameString.combo_second, Sound.class);
			assetManager.load(SoundNameString.combo_third, Sound.class);
			assetManager.load(SoundNameString.combo_fouth, Sound.class);
			assetManager.load(SoundNameString.combo_fifth, Sound.class);
			assetManager.load(SoundNameString.grade, Sound.class);			
			assetManager.load(SoundNameString.complete_star_first, Sound.class);
			assetManager.load(SoundNameString.complete_star_second,	Sound.class);
			assetManager.load(SoundNameString.complete_star_third, Sound.class);
			assetManager.load(SoundNameString.change_page, Sound.class);
		}
	}
	
	
	public void SetCurrentFullLoadingTime() {
		feature_screen_begin_time = System.currentTimeMillis();
	}
	
	public void ReadSettingParameter() {
		// Copies the stored scene stop index into the shared field right after the settings are
		// read.
		SharedPreferenceObject.ReadSettingParameter();
		SharedPreferenceObject.sceneStopIndex = SharedPreferenceObject.GetSceneStopIndex();
	}
	
	public void CreateLoadSharedThread() {
		// run() executes alongside rendering; its only signal back is loading_end.
		Thread thread = new Thread(this);
		thread.start();
	}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void resume() {}
	@Override
	public void run() {
		SharedPreferenceObject.ReadSharedPreferences();
		// Set only after the read returns; if the read throws, the flag stays false and
		// UpdateGameLogic keeps waiting.
		loading_end = true;
	}
	@Override
	public void show() {}
	
	
	
	public void UpdateGameLogic() {
		try {
			if (assetManager != null) {
				// Leave the loading screen once assets and preferences are ready and at least 2 seconds have passed
				if (assetManager.update() && loading_end == true) {
					if(System.currentTimeMillis() - feature_screen_begin_time>=2*1000) {
						// The target screen is prepared before setScreen so that its first render
						// finds its textures and dialog ready.
						ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
						ShootBubbleGame.modelSelectScreen.LoadTexture();
						ShootBubbleGame.modelSelectScreen.CreateSettingDialog();
						((ShootBubbleActivity) ShootBubbleActivity.currentActivity).handler.sendEmptyMessage(3);
						game.setScreen(ShootBubbleGame.modelSelectScreen);
						
						// dispose frees only the background texture; the asset manager stays
						// loaded because other screens read music from it.
						PlaySceneMusic();
						dispose();
					}			
				}
			}
		} catch (Exception exception) {
			// loadingTimes counts the reloads started below. If the reduced reload fails as well,
			// the application exits.
			if (loadingTimes >= 1) {
				Gdx.app.log("Sound Load Error", "Failed to load sounds, exiting application");
				ShootBubbleActivity.exit_application = true;
				((ShootBubbleActivity) ShootBubbleActivity.currentActivity).exit();
				return;
			}
			// clear() drops everything queued or loaded, so the reduced list is loaded from
			// scratch by the following update() calls.
			ClearAssetManager();
			LoadTextureAndSoundAssetManagerSecondMethod();
			loadingTimes += 1;
		}
	}
	
	
	public void ClearAssetManager() {
		// Creates a manager if none exists, so the reload path always has one to queue on.
		if (assetManager != null) {
			assetManager.clear();
		} else {
			assetManager = new AssetManager();
			assetManager.clear();
		}
		

	}
	
	public void DrawGameRunning() {
		DrawBackground();
	}
	
	public void DrawBackground() {
		if (backgroundTextureRegion != null) {
			// Stretched to 480x800 in camera units, which fills the default camera's view.
			spriteBatch.draw(backgroundTextureRegion, 0, 0, 480, 800);
		}
	}
	/**
	 * LoadingToGameScreen reaches this manager through ShootBubbleGame.loadingScreen, so the
	 * manager outlives this screen.
	 */
	public AssetManager GetAssetsManager() {
		return assetManager;
	}
	
	public void PlaySceneMusic() {
		// Checking isLoaded first avoids get() on an absent asset, which AssetManager answers by
		// throwing.
		if (assetManager.isLoaded(SoundNameString.scene_music, Music.class)) {
			ShootBubbleSound.PlayMusic(assetManager.get(SoundNameString.scene_music, Music.class));
		}
	}
	

}
