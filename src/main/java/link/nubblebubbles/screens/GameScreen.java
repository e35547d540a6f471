package link.nubblebubbles.screens;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import java.util.Map;
import java.util.Vector;

import link.nubblebubbles.CircularQueue;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.objects.BubbleBackground;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.Fence;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.objects.Leaf;
import link.nubblebubbles.objects.SecurityLine;
import link.nubblebubbles.objects.StarsLine;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.particular.StarsParticular;
import link.nubblebubbles.scene.WorldMap;

public class GameScreen extends InputAdapter implements Screen
{
/**
 * Score thresholds in ascending order; arcadeGrade takes the top one, 10000.
 */
public static final long[] starScoresGrade = { 0, 5000, 10000, };
	public static long arcadeGrade = starScoresGrade[2];
	private static long beginTime = 0;
	public static int currentDownBubbleIndex = 0;
	public static int currentFallingFrameCount = 0;
	public static int currentHasCombosTimes = 0;
	public static int currentUpFrameCount = 0;
	public static int downRowsCount = 0;
	public static int fps = 0;
	public static int hasCompleteRate = 0;
	public static boolean firstComeToArcadeGameScreen = true;
	public static boolean isFalling = false;
	public static boolean isHintSceneTouchDown = false;
	public static boolean isHintSceneTouchUp = false;
	public static boolean isUp = false;
	public static int lastScores = 0;
	public static boolean lastIsCombos = false;
	public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap = null;
	public static float tempFps = 0;
	public static int totalScores = 0;
	public static boolean transferToFireBubble = false;
	public static Vector<StarsParticular> starsCompleteDeque;
	public static Vector<BubbleObject> fireBubbleDeque;
	public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
	public static Vector<BubbleObject> bombBubbleDeque;
	public static Vector<BubbleObject> explosionBubbleDeque;
	public static Vector<BubbleObject> launcherObjectCloneNeighborsList;
	public static Vector<BubbleObject> lightingBubbleDeque;
	private WorldMap arcadeWorldMap = null;
  private Game game = null;
	Handler handler = null;
	public static Map<Integer,TextureRegion> bubbleColorToTextureRegionMap = null;
	public int combosOffsetHeight = 0;
	public int combosOffsetWidth = 0;

	private int currentLauncherBubbleIndex = 0;
	private int currentFallingFrame = 0;
	private int currentUpFrame = 0;
	private FailedDialog failedDialog = null;
  public int offsetHeight = 0;
  public int offsetWidth = 0;
  private Rectangle menuButtonRectangle = null;
	private Rectangle failedMenuButtonRectangle = null;

	private Rectangle failedTryAgainButtonRectangle = null;
	private int index;
	private BubbleBackground bubbleBackground = null;
	private LauncherBubbleObject launcherBubbleObject = null;
	private LauncherLineObject launcherLineObject = null;
	private LauncherObject launcherObject = null;
	private LauncherBubbleObject nextLauncherBubbleObject = null;
	private OrthographicCamera camera = null;
	private WorldMap worldMap = null;
	private int color;
	private Vector<Integer> currentMapColor = null;
	//保存动画的资源

	private TextureRegion addRedTextureRegion = null;
	private TextureRegion[] bombParticularTextureRegion = null;
	private TextureRegion[] bombTextureRegion = null;


	private TextureRegion[] bubbleTextureRegion = null;
	public static int totalBubbleCount = 0;
	public static int remainBubbleCount = 0;
	private TextureRegion aweSomeTextureRegion = null;
	private TextureRegion backgroundLeftFenceTextureRegion = null;
	private TextureRegion backgroundTextureRegion = null;
	private TextureRegion blackTextureRegion = null;
	private TextureRegion circleTextureRegion = null;
	private TextureRegion comboTextureRegion = null;
	private TextureRegion greatTextureRegion = null;
	private TextureRegion unbelievableTextureRegion = null;
	private TextureRegion gradeBackgroundTextureRegion = null;
	private TextureRegion gradeStarTextureRegion = null;
	private TextureRegion topStarsTextureRegion = null;       //分数界面顶部大五角星
	private TextureRegion[] starProcessTextureRegion = null;  //过程中小五角星

	private TextureRegion levelUpTextureRegion = null;
	private TextureRegion readyGoTextureRegion = null; //3,2,1,go的资源

	private TextureRegion rowScoresTextureRegion = null; //剩余数字的资源
	private TextureRegion[] waterBubbleExplosionTextureRegion = null; //水泡泡动画的资源
	private TextureRegion[] iceBubbleExplosionTextureRegion = null;
	private TextureRegion[] normalBubbleExplosionTextureRegion = null;

	private Fence leftFence = null;
	private TextureRegion backgroundRightFenceTextureRegion = null;
	private TextureRegion fireBubbleAddTextureRegion = null;
	private TextureRegion fireBubbleBackgroundTextureRegion = null;
	private TextureRegion fireBubbleTextureRegion = null;

	private TextureRegion[] fireInParticularTextureRegion = null;
	private TextureRegion[] fireOutParticularTextureRegion = null;
	private TextureRegion[] fireExplosionParticularTextureRegion = null;
	private TextureRegion[] lightingParticularTextureRegion = null;
	private TextureRegion lightingSmallParticularTextureRegion = null;
	private TextureRegion lightingStarsParticularTextureRegion = null;
	private TextureRegion[] lightingTextureRegion = null;
	private TextureRegion wallParticularTextureRegion = null;
	private TextureRegion[] pointTextureRegion = null;
	private TextureRegion launcherTextureRegion = null;
	private Leaf topLeaf = null;
	private TextureRegion topLeafTextureRegion = null;
	private int modelStyle = 0;
	private TextureRegion multiplicationTextureRegion = null;

	private TextureRegion excellentTextureRegion = null;
	private int passIndex = 1;


	private TextureRegion handTextureRegion = null;
	private Fence rightFence = null;
	private TextureRegion shopBuyBackgroundTextureRegion = null;
	private TextureRegion shopBuyFirstButtonTextureRegion = null;
	private TextureRegion shopBuyCancelButtonTextureRegion = null;

	private TextureRegion shopUseUseBackgroundTextureRegion = null;

	private TextureRegion shopUseUseButtonTextureRegion = null;

	private ShopDialog shopDialog = null;
	public boolean isShopButtonTouchDown;
	public boolean isShopButtonTouchUp;
	private SpriteBatch spriteBatch = null;
	private float scale;
	private int sceneIndex = 0;
	public int scoresHeight = 0;
	public int scoresWidth = 0;
	public long highScores = 0;
	private long usedTime;
  private Texture firstTexture = null;
  private Texture secondTexture = null;
	private TextureRegion swapBubbleTextureRegion = null;
	private SecurityLine securityLine = null;
	private TextureRegion[] securityLineParticularTextureRegion = null;
	private TextureRegion[] dragonVictoryTextureRegion = null;
	private TextureRegion[] dragonBodySweatTextureRegion = null;
	private TextureRegion[] securityLineTextureRegion = null;
	private Rectangle changeBubbleRectangle = null;
	private TextureRegion goodTextureRegion = null;

  private Rectangle fireBubbleRectangle = null;
  private Rectangle fireBubbleAddRectangle = null;

  private int game_status = 0;
  private boolean isPauseButtonTouchDown = false; //暂停键是否按下
  private boolean isPauseButtonTouchUp = false; //暂停键是否释放
  private Rectangle pauseButtonTouchDownRectangle = null;
  private TextureRegion pauseButtonTextureRegion = null;
  private PauseDialog pauseDialog = null;
  private ReadyGoDialog readyGoDialog = null;
  private VictoryDialog victoryDialog = null;
	private boolean isMovedInSwapRectangle = false;

	private float currentShowAlpha = 0.2f;
  private float downBase = -0.65f;
  private float downRate = 0.00f;
  private float fallingStep = 0.00f;
	/**
	 * 21 fade steps from 1.0 down to 0.0, 0.05 apart.
	 */
	private final float[] alpha = new float[]{ 1.0f, 0.95f, 0.90f, 0.85f, 0.80f, 0.75f, 0.70f, 0.65f, 0.60f, 0.55f, 0.50f, 0.45f, 0.40f, 0.35f, 0.30f, 0.25f, 0.20f, 0.15f, 0.10f, 0.05f, 0.00f };
	private StarsLine starsLine = null; //界面顶部的星星条

  private Rectangle victoryNextButtonRectangle = null;
  private Rectangle victoryReplayButtonRectangle = null;
  private Rectangle victoryMenuButtonRectangle = null;

  private Rectangle resumeButtonRectangle = null;
  private Rectangle restartButtonRectangle = null;
  private TextureRegion hintTextureRegion = null;
  private float hintAlpha;
  private long hintOneUsedTime = 0;
  private long hintTwoUsedTime = 0;
  private boolean isHintContentShow = false;
  private boolean isSwapBubbleHintShow = false;
  private boolean isSwapBubbleHandTouchDown = false;
  private boolean isSwapBubbleTouchDown = false;
  private boolean isGameFailed = false;
  private boolean isScreenTouchDown = false;
  private Vector3 touchdownPoint = null;

  private TextureRegion fireBubbleTouchDownTextureRegion = null;
	private int dragonStatus = 0;
	/**
	 * Holds the last 500 frame-rate samples; AdjustBubbleDownSpeed uses their mean.
	 */
	private CircularQueue circleQueue = new CircularQueue(500);
	private NumberClass bubbleNumberClass = null;
	private NumberClass multiplicationNumberClass = null;
	private NumberClass numbeClass = null;
	private NumberClass passIndexNumberClass = null;

	/**
	 * The handler is stored first. Game setup and button rectangles come before the batch and
	 * camera are attached.
	 */
	public GameScreen(Game game, SpriteBatch spriteBatch, OrthographicCamera camera, Handler handler) {
		this.handler = handler;
		InitGameParameter(game);
		LoadAllRectangle();
		CreateSpriteBatchAndCamera(spriteBatch, camera);
	}

	//根据平均帧率调整泡泡下降速度
	public void AdjustBubbleDownSpeed() {
		tempFps = circleQueue.GetMean();
		if (tempFps <= 30.0f) {
			downBase = -0.12f;
			downRate = 0.002f;
		} else if (tempFps > 30.0f && tempFps <= 40.0f) {
			downBase = -0.092f;
			downRate = 0.0015f;
		} else if (tempFps > 40.0f && tempFps <= 50.0f) {
			downBase = -0.075f;
			downRate = 0.0012f;
		} else if (tempFps > 50.0f && tempFps < 55.0f) {
			downBase = -0.066f;
			downRate = 0.0011f;
		} else {
			downBase = -0.06f;
			downRate = 0.001f;
		}
	}

	public void CheckAddBubbles(WorldMap worldMap, int frame) {
		// Bubbles are recovered and exchanged only while 16 rows or fewer remain.
		if (worldMap != null && worldMap.GetCurrentMapRows() <= 16) {
			worldMap.RecoveryLowBubbles();
			worldMap.ExchangeMapBubbles(frame);
		}
	}

	public boolean CheckBubbleColor(int bubbleColor) {
		// Accepts colours 0 to 6 only.
		return bubbleColor == 0 || bubbleColor == 1 || bubbleColor == 2 || bubbleColor == 3 || bubbleColor == 5 || bubbleColor == 4 || bubbleColor == 6;
	}

	public void CheckDragonStatus(float delta) {
		// Status 1 lasts a single call; it falls through to the victory check at once.
		if (dragonStatus == 1) {
			dragonStatus = 0;
		}
		if (dragonStatus == 0) {
			CheckDragonVictory();
		}
		if (dragonStatus == 4) {
			if (modelStyle == 0) {
				// The bounds checks must come before the array access at row rows-1. Status 4
				// clears once that row's top edge (centerY - 22.5) lies above 237.94.
				if (worldMap != null && worldMap.GetCurrentMapRows() >= 1
						&& worldMap.GetCurrentMapRows() - 1 < worldMap.GetCurrentMapMaxRows()
						&& worldMap.GetBubbleMap() != null
						&& worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] != null
						&& worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].centerY - 22.5f > 237.94f) {
					dragonStatus = 0;
				}
			} else if (modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() >= 1
					&& arcadeWorldMap.GetCurrentMapRows() - 1 < arcadeWorldMap.GetCurrentMapMaxRows()
					&& arcadeWorldMap.GetBubbleMap() != null
					&& arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows() - 1][0] != null
					&& arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows() - 1][0].centerY - 22.5f
					> 237.94f) {
				dragonStatus = 0;
			}
			// Runs even when status 4 has just been cleared, so a map emptied in this frame is
			// still caught.
			CheckDragonVictory();
		}
	}

	public void CheckDragonVictory() {
		// Only level mode can win this way, and only once no rows remain.
		if (modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() <= 0) {
			dragonStatus = 2;
			PlayDragonLaugh();
			// Integer division: 20 launches gives 3 rows, and the remainder is dropped.
			downRowsCount = currentDownBubbleIndex / 6;
			Log.d("TagBubble", "CheckDragonVictory downRowsCount " + downRowsCount);
			//为每个剩余的行生成行分数动画
			for (int i = 0; i < 14 - downRowsCount; i++) {
				if (i == 0) {
					ParticularDeque.AllocRowScoresParticular(240.0f, 190.5f, (14 - downRowsCount - 1) * 135);
				} else {
					ParticularDeque.AllocRowScoresParticular(240.0f, 38.97f * i + 190.5f,
							(14 - downRowsCount - i - 1) * 135);
				}
			}
		}
	}

	public void CheckFPS() {
		if (circleQueue != null) {
			circleQueue.PushData(Gdx.graphics.getFramesPerSecond());
		}
	}

	public void CheckFailStatus(int scene, int pass) {
		// Menu is checked before try-again, so a frame with both flags set returns to the menu.
		if (failedDialog != null && failedDialog.GetIsMenuButtonTouchUp()) {
			if (modelStyle == 0) {
				ReturnToMenuScreen(worldMap);
			} else if (modelStyle == 1) {
				ReturnToMenuScreen(arcadeWorldMap);
			}
			failedDialog.SetIsMenulButtonTouchUp(false);
		} else if (failedDialog != null && failedDialog.GetIsTryAgainButtonTouchUp()) {
			if (modelStyle == 0) {
				// In level mode the dialog's level is set before the screen is rebuilt.
				failedDialog.SetCurrentLevel(pass);
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, scene, pass);
				failedDialog.SetIsTryAgainlButtonTouchUp(false);
				PlaySceneCurrentMusic();
			} else if (modelStyle == 1) {
				ShootBubbleGame.gameScreen.InitGameScreen(arcadeWorldMap, scene, pass);
				failedDialog.SetIsTryAgainlButtonTouchUp(false);
				PlaySceneCurrentMusic();
			}
		}
	}

	public void CheckGameHintStatus() {
		if (isHintSceneTouchUp) {
			isHintSceneTouchUp = false;
			game_status = 0;
		}
	}

	public void CheckGameStatus(WorldMap worldMap) {
		// Status codes with no case here, such as 12, do nothing in this call.
		switch (game_status) {
		case 0:
			CheckRunningStatus();
			break;
		case 1:
			CheckPauseStatus();
			break;
		case 4:
			CheckShowStatus();
			break;
		case 5:
			CheckReadyStatus();
			break;
		case 6:
			CheckFailStatus(sceneIndex, passIndex);
			break;
		case 7:
			CheckVictoryStatus(worldMap, sceneIndex, passIndex);
			break;
		case 8:
			CheckRunningToFailedStatus();
			break;
		case 15:
			CheckGameHintStatus();
			break;
		case 17:
			CheckShopStatus();
			break;
		default:
			break;
		}
	}

	public void CheckLauncherBubberIsConllision() {
		if (launcherBubbleObject != null && launcherBubbleObject.GetIsFixed()) {
			//关卡模式下每发射六个泡泡地图下降一行
			if (modelStyle == 0 && currentLauncherBubbleIndex != 0 && (currentLauncherBubbleIndex + 1) % 6 == 0) {
				currentFallingFrameCount += 80;
				downRowsCount++;
				isFalling = true;
			}
			if (nextLauncherBubbleObject != null) {
				// If there is no next bubble, the fixed bubble stays as the current one.
				launcherBubbleObject = nextLauncherBubbleObject;
			}
			// A launch bubble whose colour is gone from the map gets a new colour from what
			// remains, unless it is colour 13.
			if (launcherBubbleObject != null && !CheckLauncherBubbleInMap()) {
				launcherBubbleObject.color = modelStyle == 0 ? GetRandomColor(worldMap) : GetRandomColor(arcadeWorldMap);
			}
			color = -1;
			color = modelStyle == 0 ? GetRandomColor(worldMap) : GetRandomColor(arcadeWorldMap);
			// The next bubble and both counters advance only when the colour has a texture.
			// Otherwise the next bubble still points at the current one. The static map must be
			// filled before the first collision.
			if (bubbleColorToTextureRegionMap.containsKey(color)) {
				nextLauncherBubbleObject = new LauncherBubbleObject(bubbleColorToTextureRegionMap.get(color),
						color, -1, -1, 364.5f, 59.5f);
				nextLauncherBubbleObject.SetIsFixed(false);
				currentLauncherBubbleIndex++;
				currentDownBubbleIndex++;
			}
		}
	}

	public boolean CheckLauncherBubble() {
		// Ready to launch only once, and never with colour 13.
		return launcherBubbleObject != null && !launcherBubbleObject.hasLaunchered && launcherBubbleObject.color != 13;
	}

	//发射泡泡的颜色是否仍存在于地图中
	public boolean CheckLauncherBubbleInMap() {
		// Returns true for colour 13 or on the first cell that matches. A null launch bubble
		// matches nothing and gives false.
		boolean inMap = true;
		if (launcherBubbleObject == null || launcherBubbleObject.color != 13) {
			if (modelStyle == 0) {
				// Every cell in every max row, columns 0 to 9, is read without a null check, so
				// the grid must be fully filled.
				for (int i = 0; i < worldMap.GetCurrentMapMaxRows(); i++) {
					for (int j = 0; j < 10; j++) {
						if (launcherBubbleObject != null
								&& launcherBubbleObject.color == worldMap.GetBubbleMap()[i][j].color) {
							return inMap;
						}
					}
				}
			} else if (modelStyle == 1) {
				for (int i = 0; i < arcadeWorldMap.GetCurrentMapMaxRows(); i++) {
					for (int j = 0; j < 10; j++) {
						if (launcherBubbleObject != null
								&& launcherBubbleObject.color == arcadeWorldMap.GetBubbleMap()[i][j].color) {
							return inMap;
						}
					}
				}
			}
			inMap = false;
		}
		return inMap;
	}

	public boolean CheckMapHasBubble() {
		// Arcade mode always counts as having bubbles; any mode other than 0 or 1 never does.
		boolean hasBubble = true;
		if (modelStyle == 0) {
			if (worldMap == null || worldMap.GetCurrentMapRows() <= 0) {
				hasBubble = false;
			}
		} else if (modelStyle != 1) {
			hasBubble = false;
		}
		return hasBubble;
	}

	public boolean CheckNextBubble() {
		// The next bubble is usable only after the current one has been launched.
		return launcherBubbleObject != null && launcherBubbleObject.hasLaunchered && nextLauncherBubbleObject != null
				&& nextLauncherBubbleObject.color != 13;
	}

	public void CheckPauseStatus() {
		// Resume and cancel wait until the dialog's closing animation ends. Restart and menu below
		// act at once.
		if (pauseDialog != null && pauseDialog.GetHasCompleteDisappear()) {
			if (pauseDialog.GetIsResumeButtonTouchUp()) {
				PlaySceneCurrentMusic();
				game_status = 0;
				pauseDialog.SetIsResumelButtonTouchUp(false);
				pauseDialog.SetHasCompleteDisappear(false);
				pauseDialog.SetHasCompleteShow(false);
				// Each exit from the dialog resets it so the next pause opens with the
				// small-to-large animation again.
				pauseDialog.SetFromSmallToLarge(true);
				isPauseButtonTouchUp = false;
			}
			if (pauseDialog.GetIsCancelButtonTouchUp()) {
				PlaySceneCurrentMusic();
				game_status = 0;
				pauseDialog.SetIsCancelButtonTouchUp(false);
				pauseDialog.SetHasCompleteDisappear(false);
				pauseDialog.SetHasCompleteShow(false);
				pauseDialog.SetFromSmallToLarge(true);
				isPauseButtonTouchUp = false;
			}
		}
		if (pauseDialog != null && pauseDialog.GetIsRestartButtonTouchUp()) {
			pauseDialog.SetIsRestartlButtonTouchUp(false);
			pauseDialog.SetHasCompleteDisappear(false);
			pauseDialog.SetHasCompleteShow(false);
			pauseDialog.SetFromSmallToLarge(true);
			isPauseButtonTouchUp = false;
			if (modelStyle == 0) {
				PlaySceneCurrentMusic();
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex);
			} else if (modelStyle == 1) {
				// Arcade restart does not reinitialise here; it only sets status 12, which has no
				// case in CheckGameStatus.
				game_status = 12;
			}
		}
		if (pauseDialog != null && pauseDialog.GetIsMenuButtonTouchUp()) {
			pauseDialog.SetIsMenulButtonTouchUp(false);
			pauseDialog.SetHasCompleteDisappear(false);
			pauseDialog.SetHasCompleteShow(false);
			pauseDialog.SetFromSmallToLarge(true);
			isPauseButtonTouchUp = false;
			if (modelStyle == 0) {
				ReturnToMenuScreen(worldMap);
			} else if (modelStyle == 1) {
				ReturnToMenuScreen(arcadeWorldMap);
			}
		}
	}
}
