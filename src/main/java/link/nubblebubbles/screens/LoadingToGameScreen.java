/*
 * Moves the player from the menus into the gameplay screen. Callers set the scene, pass, model
 * style and status, and each render then either runs a fade (status 5) or, in status 0, waits for
 * this screen's asset manager and then switches. The fade steps through 21 alpha values at 20 ms
 * each and then sets status 0. GoToGameScreen configures the shared game screen in a fixed order:
 * indices, music, textures, style, map, world data and body regions. Bodies are created only on
 * the first transition, which hasGoToGameScreen records. Music comes from LoadingScreen's asset
 * manager.
 */
package link.nubblebubbles.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

public class LoadingToGameScreen extends InputAdapter implements Screen {
	
	private Game game;
	/**
	 * Only 0 and 5 do anything in render; any other value leaves a cleared screen. The field
	 * starts at 0.
	 */
	private int gameStatus;
	
	/**
	 * Both indices are static, so a value set for one transition carries over to the next and to
	 * every instance.
	 */
	private static  int sceneIndex;
	private static  int passIndex;
	/**
	 * False until the first GoToGameScreen call; after that, CreateAllBody is skipped and existing
	 * bodies are reused.
	 */
	private boolean hasGoToGameScreen;
	private AssetManager assetManager;
	/**
	 * Only 0 and 1 have branches; any other value makes GoToGameScreen do nothing, and render
	 * calls it again on every frame.
	 */
	private int modelStyle;
	private SpriteBatch spriteBatch;
	/**
	 * Milliseconds accumulated by the fade, reset to 0 when the fade ends.
	 */
	private long usedTime;
	private int current_flash_times = 0;
	/**
	 * 21 values falling from 1 to 0 in steps of 0.05; at 20 ms each, the fade lasts about 420 ms.
	 */
	private final float[] alpha = { 1, 0.95f, 0.90f, 0.85f, 0.8f, 0.75f,
			0.70f, 0.65f, 0.60f, 0.55f, 0.5f, 0.45f, 0.40f, 0.35f, 0.30f,
			0.25f, 0.20f, 0.15f, 0.10f, 0.05f, 0 };
	@Override
	public void dispose() {}
	@Override
	public void hide() {}
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// BACK is swallowed so that it does nothing during this transition.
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
		
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		
		spriteBatch.begin();
		switch (gameStatus) {
		case 0:
			// No drawing happens here. AssetManager.update() returns true once its queue is empty,
			// so with nothing queued the switch happens on the first frame.
			UpdateGameRunningLogic();
			break;

		case 5:
			UpdateGameReadyLogic();
			DrawGameReadyScene(delta);
			break;
		default:
			break;
		}
		
		spriteBatch.end();
	}
	
	/**
	 * The manager starts empty; scene atlases reach it only through LoadTexturesAssetManager.
	 */
	public LoadingToGameScreen(Game game,SpriteBatch spritebatch,OrthographicCamera camera) {
		InitLoadingParameter(game);
		CreateSpriteBatchAndCamera(spritebatch, camera);
		CreateAssetManager();
	}
	
	public void InitLoadingParameter(Game game) {
		this.game = game;
		hasGoToGameScreen = false;
		modelStyle = 0;
	}
	
	public void CreateSpriteBatchAndCamera(SpriteBatch spritebatch,OrthographicCamera camera) {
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
	
	public void UpdateGameRunningLogic() {
		if (assetManager != null) {
			if (assetManager.update()) { 
				GoToGameScreen();
			}	
		}
	}
	
	public void UpdateGameReadyLogic() {}
	
	
	public void GoToGameScreen() {
		if (modelStyle == 1) {
			// In this style the pass comes from the stored arcade index, replacing any value given
			// to SetPassIndex.
			passIndex  = SharedPreferenceObject.GetArcadeCanUseIndex();
			if (hasGoToGameScreen) {
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				// The scene track starts first, and then StopMusic halts the menu track that
				// LoadingScreen started.
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(1);
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex, passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
				// Applies only in this style, along with restoring totalScores from preferences.
				ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
				GameScreen.totalScores = SharedPreferenceObject.GetArcadeLastScores();
				game.setScreen(ShootBubbleGame.gameScreen);
				
			} else {
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(1);
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				// Runs only on the first transition, before InitBubbleWorldData, which may rely on
				// the bodies existing.
				ShootBubbleGame.gameScreen.CreateAllBody();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex, passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
				ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
				GameScreen.totalScores = SharedPreferenceObject.GetArcadeLastScores();
				game.setScreen(ShootBubbleGame.gameScreen);
				hasGoToGameScreen = true;
			}
		}else if(modelStyle ==0) {
			if (hasGoToGameScreen) {
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(0);
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex, passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
				game.setScreen(ShootBubbleGame.gameScreen);
				
			} else {
				ShootBubbleGame.gameScreen.SetSceneAndPassIndex(sceneIndex, passIndex);
				PlaySceneMusic(sceneIndex);
				StopMusic();
				ShootBubbleGame.gameScreen.LoadTextures();
				ShootBubbleGame.gameScreen.SetModelStyle(0);
				ShootBubbleGame.gameScreen.SetMapTextureRegion();
				ShootBubbleGame.gameScreen.CreateAllBody();
				ShootBubbleGame.gameScreen.InitBubbleWorldData(sceneIndex, passIndex,4);
				ShootBubbleGame.gameScreen.SetBodyTextureRegion();
				game.setScreen(ShootBubbleGame.gameScreen);
				hasGoToGameScreen = true;
			}
		}
		
	}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void resume() {}
	@Override
	public void show() {}
	
	public AssetManager GetAssetsManager() {
		return assetManager;
	}
	
	public void LoadTexturesAssetManager() {
		// Only indices 0 to 2 reach LoadSceneTexturePack; any other index leaves the manager as it
		// was.
		switch (sceneIndex) {
		case 0:
			LoadSceneTexturePack(0);
			break;
		
		case 1:
			LoadSceneTexturePack(1);
			break;
		
		case 2:
			LoadSceneTexturePack(2);
			break;
		
		default:
			break;
		}
	}
	
	public void LoadSceneTexturePack(int sceneIndex) {
		if (assetManager != null) {
			// The parameter hides the static field. clear() unloads the previous scene's atlases
			// before the new pair is queued, so an index outside 0 to 2 leaves the manager empty.
			assetManager.clear();
			if (sceneIndex == 0) {
				assetManager.load(TextureName.FOREST_PACK_FIRST, TextureAtlas.class); 
				assetManager.load(TextureName.FOREST_PACK_SECOND, TextureAtlas.class);
			} else if (sceneIndex == 1) {
				assetManager.load(TextureName.CRYSTAL_PACK_FIRST, TextureAtlas.class);
				assetManager.load(TextureName.CRYSTAL_PACK_SECOND, TextureAtlas.class);
			} else if (sceneIndex == 2) {
				assetManager.load(TextureName.GOBI_PACK_FIRST, TextureAtlas.class);
				assetManager.load(TextureName.GOBI_PACK_SECOND, TextureAtlas.class);
			}		
		}
	}
	
	public void PlaySceneMusic(int sceneIndex) {
		// Checks by path only; the track for each index must have been queued by LoadingScreen, or
		// nothing plays.
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if(sceneIndex == 0) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first)) {
					ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
				}
			}else if(sceneIndex ==1) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second)) {
					ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
				}
			}else if(sceneIndex ==2) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third)) {
					ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
				}
			}
		}
	}
	
	public void StopMusic(){
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)) {
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
			}
		}
	}
	
	// Steps through the alpha table every 20 ms, then switches to the loading state
	public void DrawGameReadyScene(float delta) {
		// The cast drops fractions: a delta of 0.016 adds 16 ms. With usedTime at 45, frameIndex
		// is 2 and alpha is 0.90; from 420 ms on, the index is 21, which falls outside the table
		// and ends the fade.
		usedTime = (long) (usedTime + 1000 * delta);
		int frameIndex = (int) (usedTime / 20);
		if (alpha != null) {
			if((frameIndex>=0)&&(frameIndex<alpha.length)) {
				DrawBlackTextureRegion(alpha[frameIndex]);		
			}else {
				// Resetting to status 0 makes the next render start waiting on the asset manager.
				usedTime = 0;
				gameStatus = 0;	
				DrawBlackTextureRegion(0);
			}
		}else {
			usedTime = 0;
			gameStatus = 0;
			DrawBlackTextureRegion(0);	
		}	
	}
	public void DrawBlackTextureRegion(float alpha) {}
	public void SetGameStatus(int status) {
		// Callers set 5 to begin with the fade, or 0 to skip it.
		gameStatus = status;
	}
	
	public void SetModelStyle(int style) {
		modelStyle = style;
	}
	
	public void SetSceneStyle(int index) {
		sceneIndex = index;
	}
	
	public void SetPassIndex(int index) {
		passIndex = index;
	}
	
}
