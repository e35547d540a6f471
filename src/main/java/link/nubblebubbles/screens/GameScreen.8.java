package link.nubblebubbles.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.Vector;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.configuration.BubbleConfiguration;
import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

/**
 * Game screen and its own input handler. Many counters and bubble queues are static, so they are
 * shared by every instance and must be reset explicitly between levels. modelStyle 0 uses worldMap
 * and modelStyle 1 uses the arcade map.
 */
public class GameScreen extends InputAdapter implements Screen 
{
	private int currentLauncherBubbleIndex;// 当前在发射台上的球体编号
	public static int currentDownBubbleIndex = 0;// 当前下落的球体编号
	public static int currentFallingFrameCount = 0;
	public static int downRowsCount;
	
	private int currentFallingFrame = 0;// 当前下落的帧数
	private LauncherBubbleObject launcherBubbleObject;// 发射台上球体对象
	private LauncherBubbleObject nextLauncherBubbleObject;// 下一个发射台上球体对象
	private TextureRegion[] lightingTextureRegion;// 元素发光图2
	private TextureRegion[] bombTextureRegion;// 炸弹图
	public static boolean isUp = false;// 该动画是否是向上运动
	private WorldMap worldMap;// 静态世界地图
	private Game game;
	
	private int game_status;// 当前游戏状态
	private int dragonStatus;// 龙的状态
	private LauncherObject launcherObject;// 发射台对象
	private int modelStyle;// 模式风格
	private int passIndex = 1;// 当前试炼编号
	private int sceneIndex = 0;// 当前场景编号
	public long highScores = 0;// 最高分
	private long usedTime;// 当前使用的时间
	private long hintOneUsedTime = 0;// 显示碰撞提示使用的时间
	private long hintTwoUsedTime = 0;// 显示颜色提示使用的时间
	private boolean isGameFailed = false;// 游戏是否失败
	private boolean isHintContentShow = false;// 提示的内容是否显示了
	private boolean isScreenTouchDown = false;// 屏幕是否触摸了
	private boolean isMovedInSwapRectangle= false;// 换球的手指是否在可移动的框中
	private boolean isSwapBubbleHandTouchDown = false;// 手指触摸是否在第一个换球速为的框中
	private boolean isSwapBubbleHintShow = false;// 换球的提示是否显示
	private boolean isPauseButtonTouchDown;
	private boolean isPauseButtonTouchUp;
	private FailedDialog failedDialog;
	private VictoryDialog victoryDialog;
	private PauseDialog pauseDialog;
	private TextureRegion lightingSmallParticularTextureRegion;
	private ReadyGoDialog readyGoDialog;
	private WorldMap arcadeWorldMap;// 街机模式地图
	public static int currentHasCombosTimes;//当前连击的次数
	private Vector<Integer> currentMapColor;// 当前下落的那列球的颜色
	public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
	public static Vector<BubbleObject> lightingBubbleDeque;//闪电球体的队列
	public static Vector<BubbleObject> bombBubbleDeque;//炸弹球体的队列
	public static Vector<BubbleObject> fireBubbleDeque;//火球球体的队列
	public static Vector<BubbleObject> explosionBubbleDeque;//风暴球体的队列
	private ShopDialog shopDialog;
	public boolean isShopButtonTouchDown = false;
	public boolean isShopButtonTouchUp = false;
	public static int hasCompleteRate;//当前过关的比例
	public static int totalBubbleCount;// 每关的球体总数
	public static int remainBubbleCount;// 每关剩余球体的个数
	public static boolean lastIsCombos;//上次是否连击了
	public static int lastScores;//街机模式上次的分数
	public static int totalScores;
	public static boolean isHintSceneTouchDown = false; // 点击提示图片的按压
	public static boolean isHintSceneTouchUp = false; // 点击提示图片的弹起
	private boolean isSwapBubbleTouchDown = false;//交换球体的按钮被按压了
	public static boolean isFalling = false;// 是否在铅直重力方向下落
	public static boolean transferToFireBubble = false;// 是否将要转换为火球体
	
	// 设置游戏界面所需的全部纹理
	public void SetBodyTextureRegion()
	{
		SetBubbleBackgroundTextureRegion();
		SetWorldMapTextureRegion();
		SetFenceTextureRegion();
		SetLeafTextureRegion();
		SetStarsLineTextureRegion();
		SetLauncherObjectTextrueRegion();
		SetReadyGoTextureRegion();
		SetShopTextureRegion();
	}
	
	
	// 将球体逐帧移动到发射台上
	public void MoveNextBubble()
	{
		if (launcherBubbleObject != null) {
			if ((launcherBubbleObject.hasCreate == true)
					&& (launcherBubbleObject.hasReachLauncher == false)) {
				if ((launcherBubbleObject
						.GetCurrentLauncherBubbleMoveFrameCount() < 13)
						&& (launcherBubbleObject.hasReachLauncher == false)) {
					launcherBubbleObject.centerX += launcherBubbleObject.offsetX;
					launcherBubbleObject.centerY += launcherBubbleObject.offsetY;
					// This runs after the move, so the first frame uses the starting offsetY
					// unchanged.
					launcherBubbleObject.offsetY -= 0.84f;
					if (launcherBubbleObject
							.GetCurrentLauncherBubbleMoveFrameCount() == 0) {
						dragonStatus = 1;
					}
					launcherBubbleObject
							.SetCurrentLauncherBubbleMoveFrameCount(launcherBubbleObject
									.GetCurrentLauncherBubbleMoveFrameCount() + 1);
				}
				
				// When the bubble arrives, the frame counter is reset to 0 so it can be reused,
				// and the speed is cleared so it stays on the launcher.
				if (launcherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 13) {
					launcherBubbleObject
							.SetCurrentLauncherBubbleMoveFrameCount(0);
					launcherBubbleObject.hasReachLauncher = true;
					launcherBubbleObject.SetSpeedXY(0, 0);
				}
			} else if ((launcherBubbleObject != null)
					&& (nextLauncherBubbleObject != null)
					&& (launcherBubbleObject.hasCreate == true)
					&& (launcherBubbleObject.hasLaunchered == true)) {
				if ((nextLauncherBubbleObject
						.GetCurrentLauncherBubbleMoveFrameCount() < 13)
						&& (nextLauncherBubbleObject.hasReachLauncher == false)) {
					nextLauncherBubbleObject.centerX += nextLauncherBubbleObject.offsetX;
					nextLauncherBubbleObject.centerY += nextLauncherBubbleObject.offsetY;
					nextLauncherBubbleObject.offsetY -= 0.84f;
					if (nextLauncherBubbleObject
							.GetCurrentLauncherBubbleMoveFrameCount() == 0) {
						dragonStatus = 1;
					}
					
				}
				if (nextLauncherBubbleObject.GetCurrentLauncherBubbleMoveFrameCount() == 13) {
					nextLauncherBubbleObject
							.SetCurrentLauncherBubbleMoveFrameCount(0);
					nextLauncherBubbleObject.hasReachLauncher = true;
					nextLauncherBubbleObject.SetSpeedXY(0, 0);
				
				}
				
				// Here the counter is advanced after the arrival check at 147, so that check sees
				// the count from the previous frame.
				nextLauncherBubbleObject
						.SetCurrentLauncherBubbleMoveFrameCount(nextLauncherBubbleObject
								.GetCurrentLauncherBubbleMoveFrameCount() + 1);
			}
		}
	}
	
	public void PlayButtonSound()
	{
		// Each sound is played only when the loading screen, its asset manager and that sound
		// asset are all present. If any is missing, nothing plays.
		if ((ShootBubbleGame.loadingScreen != null)
				&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
			if (ShootBubbleGame.loadingScreen
					.GetAssetsManager()
					.isLoaded(
							SoundNameString.button_click)) {
				ShootBubbleSound
						.PlaySound(ShootBubbleGame.loadingScreen
								.GetAssetsManager().get(
										SoundNameString.button_click, Sound.class));
			}
		}
	}
	
	public void PlayChangeBubble()
	{
		if ((ShootBubbleGame.loadingScreen != null)
				&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
			if (ShootBubbleGame.loadingScreen
					.GetAssetsManager()
					.isLoaded(
							SoundNameString.change_bubble)) {
				ShootBubbleSound
						.PlaySound(ShootBubbleGame.loadingScreen
								.GetAssetsManager().get(
										SoundNameString.change_bubble, Sound.class));
			}
		}
	}
	
	public void PlayDragonLaugh()
	{
		if ((ShootBubbleGame.loadingScreen != null)
				&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
			if (ShootBubbleGame.loadingScreen
					.GetAssetsManager()
					.isLoaded(
							SoundNameString.dragon_laugh)) {
				ShootBubbleSound
				.PlaySoundAtOnce(ShootBubbleGame.loadingScreen
						.GetAssetsManager().get(
								SoundNameString.dragon_laugh, Sound.class));
			}
		}
	}
	
	public void PlayDragonSad()
	{
		if ((ShootBubbleGame.loadingScreen != null)
				&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
			if (ShootBubbleGame.loadingScreen
					.GetAssetsManager()
					.isLoaded(
							SoundNameString.dragon_sad)) {
				ShootBubbleSound
				.PlaySoundAtOnce(ShootBubbleGame.loadingScreen
						.GetAssetsManager().get(
								SoundNameString.dragon_sad, Sound.class));
			}
		}
	}
	
	public void PlayLauncherBubble()
	{
		if ((ShootBubbleGame.loadingScreen != null)
				&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
			if (ShootBubbleGame.loadingScreen
					.GetAssetsManager()
					.isLoaded(
							SoundNameString.launcher_bubble)) {
				ShootBubbleSound
						.PlaySound(ShootBubbleGame.loadingScreen
								.GetAssetsManager().get(
										SoundNameString.launcher_bubble, Sound.class));
			}
		}
	}
	
	public void PlayReadyGo()
	{
		// Ready-go is played only in modelStyle 0.
		if (modelStyle == 0) {
			if ((ShootBubbleGame.loadingScreen != null)
					&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
				if (ShootBubbleGame.loadingScreen
						.GetAssetsManager()
						.isLoaded(
								SoundNameString.ready_go)) {
					ShootBubbleSound
							.PlaySound(ShootBubbleGame.loadingScreen
									.GetAssetsManager().get(
											SoundNameString.ready_go, Sound.class));
				}
			}
		}
	}
	
	public void PlaySceneCurrentMusic()
	{
		// Only scene indices 0 to 2 have music. Any other index plays nothing.
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (sceneIndex == 0) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						SoundNameString.scene_music_first)) {
					ShootBubbleSound.PlayMusic(
							ShootBubbleGame.loadingScreen.GetAssetsManager()
									.get(SoundNameString.scene_music_first, Music.class));
				}
			} else if (sceneIndex == 1) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						SoundNameString.scene_music_second)) {
					ShootBubbleSound.PlayMusic(
							ShootBubbleGame.loadingScreen.GetAssetsManager()
									.get(SoundNameString.scene_music_second, Music.class));
				}
			} else if (sceneIndex == 2) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						SoundNameString.scene_music_third)) {
					ShootBubbleSound.PlayMusic(
							ShootBubbleGame.loadingScreen.GetAssetsManager()
									.get(SoundNameString.scene_music_third, Music.class));
				}
			}
		}
	}
	
	public void PlaySceneMusic()
	{
		if ((ShootBubbleGame.loadingScreen != null)
				&& (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)) {
			if (ShootBubbleGame.loadingScreen
					.GetAssetsManager()
					.isLoaded(
							SoundNameString.scene_music)) {
				ShootBubbleSound
						.PlayMusic(ShootBubbleGame.loadingScreen
								.GetAssetsManager().get(
										SoundNameString.scene_music, Music.class));
			}
		}
	}
	
	public void ReInitAllBubbleParameters()
	{
		BubbleObjectDeque.ReInitAllBubbleObject();
	}
	
	public void ReInitAllDialog()
	{
		// Existing dialogs are re-initialized with the values shown. Dialogs that do not exist yet
		// are created instead.
		if (victoryDialog != null) {
			victoryDialog.InitVictoryDialog(
					240.0f,
					410.0f,
					414, 673); 
		} else {
			CreateVictoryDialog();
		}
		if (readyGoDialog != null) {
			readyGoDialog.InitParameter();
		} else {
			CreateReadyGoDialog();
		}
		if (pauseDialog != null) {
			pauseDialog.InitPauseParameter(
					240.0f,
					410.0f,
					403, 285);
		} else {
			CreatePauseDialog();
		}
		if (failedDialog != null) {
			failedDialog.Init(
					240.0f,
					420.0f,
					436, 585);
		} else {
			CreateFailedDialog();
		}
		if (shopDialog != null) {
			shopDialog.InitParameters();
		} else {
			CreateShopDialog();
		}
	}
	
	/**
	 * The sceneIndex parameter hides the field. It is used only for the high score lookup and
	 * never updates this.sceneIndex.
	 */
	public void ReInitGamsScreenParameter(int sceneIndex, int passIndex)
	{
		// 初始化参数
		game_status = 4;// 当前游戏状态
		dragonStatus = 0;
		currentLauncherBubbleIndex = 0;
		currentDownBubbleIndex = 0;
		totalBubbleCount = 0;// 每关的球体总数
		remainBubbleCount = 0;// 每关剩余球体的个数
		currentFallingFrame = 0;// 当前下落的帧数
		hasCompleteRate = 0;// 当前过关的比例
		downRowsCount = 0;// 当前下落行数
		isHintSceneTouchDown = false; // 点击提示图片的按压
		isHintSceneTouchUp = false; // 点击提示图片的弹起
		isHintContentShow = false;// 提示的内容是否显示了
		isSwapBubbleHintShow = false;// 换球的提示是否显示
		isPauseButtonTouchDown = false;
		isPauseButtonTouchUp = false;
		isShopButtonTouchDown = false;
		isShopButtonTouchUp = false;
		isGameFailed = false;// 游戏是否失败
		isFalling = false;// 是否在铅直重力方向下落
		isUp = false;// 该动画是否是向上运动
		isSwapBubbleTouchDown = false;//交换球体的按钮被按压了 
		isMovedInSwapRectangle = false;// 换球的手指是否在可移动的框中
		isSwapBubbleHandTouchDown = false;// 手指触摸是否在第一个换球速为的框中
		usedTime = 0;// 当前使用的时间
		BubbleConfiguration.movedIndex = -1;// 当前可移动的球体对象的编号
		isScreenTouchDown = false;// 屏幕是否触摸了
		lastIsCombos = false;
		transferToFireBubble = false;// 是否将要转换为火球体
		// totalScores is zeroed before the mode check, so arcade mode can load its saved score
		// afterwards and carry it into the new level.
		totalScores = 0;
		currentFallingFrameCount = 0;//当前球体下落的帧数
		hintOneUsedTime = 0;
		hintTwoUsedTime = 0;
		
		this.passIndex = passIndex;
		if (modelStyle == 0) {
			highScores = SharedPreferenceObject.GetHighScoresByScenePassIndex(
					sceneIndex, passIndex);
		} else if (modelStyle == 1) {
			// In arcade mode the passIndex argument is replaced by the stored usable index.
			this.passIndex = SharedPreferenceObject.GetArcadeCanUseIndex();// 当前街机模式可使用的编号
			highScores = SharedPreferenceObject.GetArcadeSceneHighScores();
			lastScores = totalScores = SharedPreferenceObject.GetArcadeLastScores();
		}
		currentHasCombosTimes = 0;
		// The vectors are emptied in place rather than replaced, so anything already holding the
		// static reference sees the cleared list.
		if (currentMapColor != null) {
			currentMapColor.removeAllElements();
		} else {
			currentMapColor = new Vector<Integer>();
		}
		if (BubbleObjectTwoLevelNeighborsList != null) {
			BubbleObjectTwoLevelNeighborsList.removeAllElements();
		} else {
			BubbleObjectTwoLevelNeighborsList = new Vector<BubbleObject>();
		}

		// An existing launcher is reused with its angle reset to 90. A new one is created only on
		// first use.
		if (launcherObject != null) {
			launcherObject.SetAngle(90.0f);
		} else {
			launcherObject = new LauncherObject(
					208.0f,
					32.5f, 65.0f, 108.0f, 32.5f, 34.5f,
					90.0f);
		}
	}
	
	public void ReInitWorldMap()
	{
		// Each map is reset, given its texture regions, and only then filled for the level.
		// totalBubbleCount is read after filling. A modelStyle other than 0 or 1 leaves
		// totalBubbleCount unchanged.
		if (modelStyle == 0) {
			if (worldMap != null) {
				worldMap.InitWorldMap();
				worldMap.InitWorldMapTextureRegion(lightingTextureRegion,
						lightingSmallParticularTextureRegion, bombTextureRegion);
				worldMap.InitWorldMap(sceneIndex, passIndex);
			} else {
				worldMap = new WorldMap(0);
				worldMap.InitWorldMap();
				worldMap.InitWorldMapTextureRegion(lightingTextureRegion,
						lightingSmallParticularTextureRegion, bombTextureRegion);
				worldMap.InitWorldMap(sceneIndex, passIndex);
			}

			// 每关的球体总数
			totalBubbleCount = worldMap.GetBubbleCount();
		} else if (modelStyle == 1) {
			if (arcadeWorldMap != null) {
				arcadeWorldMap.InitAcradeWorldMap();
				arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion,
						lightingSmallParticularTextureRegion, bombTextureRegion);
				// The row limit is set before the arcade bubbles are generated.
				arcadeWorldMap.SetCurrentMapMaxRows(32);
				arcadeWorldMap.InitAcradeWorldMapBubble(passIndex);
			} else {
				arcadeWorldMap = new WorldMap(1);
				arcadeWorldMap.InitAcradeWorldMap();
				arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion,
						lightingSmallParticularTextureRegion, bombTextureRegion);
				arcadeWorldMap.SetCurrentMapMaxRows(32);
				arcadeWorldMap.InitAcradeWorldMapBubble(passIndex);
			}

			// 每关的球体总数
			totalBubbleCount = arcadeWorldMap.GetBubbleCount();
		}
	}
	
	public void RecoveryAllFallingBubbleObject(WorldMap map)
	{
		// 回收所有下落的球体
		if ((map != null) && (map.reallyFallingBubblesDeque != null)) {
			for (int i = 0; i < map.reallyFallingBubblesDeque.size(); i++) {
				BubbleObjectDeque
						.RecoveryAllBubbleObject(map.reallyFallingBubblesDeque
								.get(i));
			}
		}
	}
	
	public void RecoveryAllParticular()
	{
		// 回收全部粒子效果
		ParticularDeque.RecoveryAllParticular();
	}
	
	/**
	 * Each special bubble queue is returned to the pool and then emptied, so a later call does not
	 * return the same bubble again. A null queue is skipped.
	 */
	public void RecoveryAllParticularBubbles()
	{
		// 回收所有的闪电球体
		if (lightingBubbleDeque != null) {
			for (int i = 0; i < lightingBubbleDeque.size(); i++) {
				BubbleObjectDeque.RecoveryAllBubbleObject(lightingBubbleDeque
						.get(i));
			}
			lightingBubbleDeque.removeAllElements();
		}
		
		if (bombBubbleDeque != null) {
			for (int i = 0; i < bombBubbleDeque.size(); i++) {
				BubbleObjectDeque.RecoveryAllBubbleObject(bombBubbleDeque
						.get(i));
			}
			bombBubbleDeque.removeAllElements();
		}
		
		if (fireBubbleDeque != null) {
			for (int i = 0; i < fireBubbleDeque.size(); i++) {
				BubbleObjectDeque.RecoveryAllBubbleObject(fireBubbleDeque
						.get(i));
			}
			fireBubbleDeque.removeAllElements();
		}
		
		if (explosionBubbleDeque != null) {
			for (int i = 0; i < explosionBubbleDeque.size(); i++) {
				BubbleObjectDeque.RecoveryAllBubbleObject(explosionBubbleDeque
						.get(i));
			}
			explosionBubbleDeque.removeAllElements();
		}
	}
	
	/**
	 * Every cell in the rows up to GetCurrentMapMaxRows and the 10 columns is handed back to
	 * BubbleObjectDeque. Each old bubble is first swapped for a pooled copy with color -1, and
	 * that copy is then returned as well. A null map does nothing.
	 */
	public void RecoveryWorldMapBubbleObject(WorldMap map)
	{
		if (map != null) {
			for (int i = 0; i < map.GetCurrentMapMaxRows(); i++) {
				for (int j = 0; j < 10; j++) {
					BubbleObject bubbleObject = BubbleObjectDeque
							.AllocNormalBubble();
					bubbleObject.CloneBubble(map.GetBubbleMap()[i][j]);
					bubbleObject.color = -1;
					BubbleObjectDeque
							.RecoveryAllBubbleObject(map.GetBubbleMap()[i][j]);
					map.GetBubbleMap()[i][j] = bubbleObject;
				}
			}
			for (int i = 0; i < map.GetCurrentMapMaxRows(); i++) {
				for (int j = 0; j < 10; j++) {
					BubbleObjectDeque
							.RecoveryAllBubbleObject(map.GetBubbleMap()[i][j]);
				}
			}
		}

	}
	
	/**
	 * Resets counters, recycles bubbles and particles, then resets dialogs before leaving. In
	 * arcade mode the reset at 534 replaces passIndex with the stored arcade index.
	 */
	public void ReturnToMenuScreen(WorldMap map)
	{
		// 返回关卡选择前，首先重置一些游戏数值
		ReInitGamsScreenParameter(sceneIndex, passIndex);
		
		// 回收所有的世界地图球体
		RecoveryWorldMapBubbleObject(map);
		
		// 回收所有的下落球体
		RecoveryAllFallingBubbleObject(map);
		
		// 回收全部闪电、炸弹粒子效果球体
		RecoveryAllParticularBubbles();
		
		// 回收所有的粒子效果
		RecoveryAllParticular();
		
		// 回收所有的球体模型
		ReInitAllBubbleParameters();

		ReInitAllDialog();
		
		if (modelStyle == 0) {
			// 返回按钮，返回关卡选择界面
			// 更新现在的试炼编号
			SharedPreferenceObject.UpdateStopIndex(sceneIndex, passIndex);
			
			ShootBubbleGame.passSelectScreen.SetGameStatus(5);
			ShootBubbleGame.passSelectScreen
					.UpdateNumber(GetStopPassIndex());
			ShootBubbleGame.passSelectScreen
					.ReSetSelectPassIndex(GetStopPassIndex());
			game.setScreen(ShootBubbleGame.passSelectScreen);
		} else if (modelStyle == 1) {
			ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
			game.setScreen(ShootBubbleGame.modelSelectScreen);
		}
		// dispose runs after setScreen has already switched away. The music is then stopped and
		// the menu music started.
		dispose();
		StopSceneMusic();
		PlaySceneMusic();
	}
	
	public void ReturnToSceneSelectScreen(WorldMap map)
	{
		// 返回场景选择前，首先重置一些游戏数值
		ReInitGamsScreenParameter(sceneIndex, passIndex);
		
		// 回收所有的世界地图球体
		RecoveryWorldMapBubbleObject(map);
		
		// 回收所有的下落球体
		RecoveryAllFallingBubbleObject(map);
		
		// 回收全部闪电、炸弹粒子效果球体
		RecoveryAllParticularBubbles();
		
		// 回收所有的粒子效果
		RecoveryAllParticular();
		
		// 回收所有的球体模型
		ReInitAllBubbleParameters();

		ReInitAllDialog();

		// 返回按钮，返回场景选择界面
		if (modelStyle == 0) {
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
			ShootBubbleGame.sceneSelectScreen.SetCurrentSelectSceneIndex(GetCanUseSceneIndex());
			ShootBubbleGame.sceneSelectScreen.InitSceneSelectSlide(GetCanUseSceneIndex());
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
		}
		dispose();
		StopSceneMusic();
		PlaySceneMusic();
	}
}
