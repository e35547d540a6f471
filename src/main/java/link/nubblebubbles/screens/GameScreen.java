package link.nubblebubbles.screens;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import link.nubblebubbles.CircularQueue;
import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.configuration.BubbleConfiguration;
import link.nubblebubbles.configuration.GameScreenConfiguration;
import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.font.Letter;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.objects.BubbleBackground;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.Fence;
import link.nubblebubbles.objects.FireBubbleObject;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.objects.Leaf;
import link.nubblebubbles.objects.SecurityLine;
import link.nubblebubbles.objects.StarsLine;
import link.nubblebubbles.particular.BombParticular;
import link.nubblebubbles.particular.ComboParticular;
import link.nubblebubbles.particular.ExplosionParticular;
import link.nubblebubbles.particular.FireParticular;
import link.nubblebubbles.particular.GradeParticular;
import link.nubblebubbles.particular.IceParticular;
import link.nubblebubbles.particular.LevelUpStarParticular;
import link.nubblebubbles.particular.LightingParticular;
import link.nubblebubbles.particular.LightingStarsParticular;
import link.nubblebubbles.particular.Particular;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.particular.RowScoresParticular;
import link.nubblebubbles.particular.ScoresParticular;
import link.nubblebubbles.particular.SecurityLineParticular;
import link.nubblebubbles.particular.StarsParticular;
import link.nubblebubbles.particular.WaterParticular;
import link.nubblebubbles.scene.ArcadeLevelUpScores;
import link.nubblebubbles.scene.GameLevelScores;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

/**
 * Acts as both the libGDX Screen and its own input processor: render registers this object with
 * Gdx.input on every frame, so touchDown, touchDragged, touchUp and keyDown all arrive here.
 */
public class GameScreen extends InputAdapter implements Screen
{
/**
 * Three score thresholds for the star bar of level mode. The array is static and final, but its
 * contents are not: GetScoresGrade overwrites all three entries with the current pass's row of
 * GameLevelScores on every frame the bar is drawn, so the values written here only count before
 * that first call.
 */
public static final long[] starScoresGrade = { 0, 5000, 10000, };
	/**
	 * Score span of the current arcade level, read by DrawArcadeStarProcess. It starts as
	 * starScoresGrade[2] taken once when the class loads, which is 10000, and GetScoresGrade
	 * replaces it in arcade mode with the ArcadeLevelUpScores entry for passIndex.
	 */
	public static long arcadeGrade = starScoresGrade[2];
	/**
	 * Wall-clock time in milliseconds at which LimitMaxFrames last let a frame through; because it
	 * starts at 0, the first call sees a huge gap and does not sleep.
	 */
	private static long beginTime = 0;
	/**
	 * Counts launcher bubbles issued since the map started. CreateLauncherBubbleObject and
	 * ReInitGamsScreenParameter reset it to 0, and CheckDragonVictory divides it by 6 to work out
	 * how many rows the map has already come down.
	 */
	public static int currentDownBubbleIndex = 0;
	/**
	 * Frames the level map still has to move down in the current descent. Each sixth shot adds 80
	 * in CheckLauncherBubberIsConllision, so two triggers close together give 160 and the descent
	 * just runs longer; UpdateWorldMapPositionY sets it back to 0 once currentFallingFrame reaches
	 * it.
	 */
	public static int currentFallingFrameCount = 0;
	public static int currentHasCombosTimes = 0;
	/**
	 * Frame target for an upward map move; UpdateWorldMapPositionY clears it together with isUp
	 * once currentUpFrame reaches it.
	 */
	public static int currentUpFrameCount = 0;
	/**
	 * Rows the level map has come down: incremented on each sixth shot, then recomputed from
	 * currentDownBubbleIndex in CheckDragonVictory to size the row bonus at the end of a pass.
	 */
	public static int downRowsCount = 0;
	public static int fps = 0;
	public static int hasCompleteRate = 0;
	/**
	 * Written through SetFirstComeToArcadeGameScreen; CheckRunningStatus sets it to true when an
	 * arcade game is lost, in the same step that resets the stored arcade index and score.
	 */
	public static boolean firstComeToArcadeGameScreen = true;
	/**
	 * While true, UpdateWorldMapPositionY shifts the whole map by fallingStep on every frame.
	 * Level mode sets it on each sixth shot; arcade mode sets it again on every frame.
	 */
	public static boolean isFalling = false;
	/**
	 * Press and release flags for the tutorial overlay of status 15; the release is turned into a
	 * return to status 0 by CheckGameHintStatus.
	 */
	public static boolean isHintSceneTouchDown = false;
	public static boolean isHintSceneTouchUp = false;
	/**
	 * When true, UpdateWorldMapPositionY moves the map up by 0.487125 a frame instead of down,
	 * until currentUpFrameCount frames have passed; an upward move takes priority over a descent.
	 */
	public static boolean isUp = false;
	/**
	 * Arcade total at the last level-up. totalScores minus lastScores is the progress toward the
	 * next level, tested in CheckRunningStatus and drawn by DrawArcadeStarProcess.
	 */
	public static int lastScores = 0;
	public static boolean lastIsCombos = false;
	/**
	 * Aim-line dot regions by bubble color, filled in SetMapTextureRegion for colors 0 to 6 and
	 * 13; DrawingIceLauncherLine draws no line for a color without an entry.
	 */
	public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap = null;
	/**
	 * Mean of the frame-rate samples held in circleQueue, refreshed by AdjustBubbleDownSpeed and
	 * UpdateIceLauncherBubber.
	 */
	public static float tempFps = 0;
	/**
	 * Score of the running game, shared with other classes. Besides the Check methods, several
	 * draw methods add to it when an effect finishes (explosion bubbles, fire bubbles, row
	 * bonuses), and UpdateFallingBubblesPosition adds when a falling bubble passes the security
	 * line.
	 */
	public static int totalScores = 0;
	/**
	 * Set when the player spends a stored bubble in the shop; CheckTransferToFireBubble swaps a
	 * FireBubbleObject in on the launcher and clears it.
	 */
	public static boolean transferToFireBubble = false;
	/**
	 * Effect lists created empty in CreateAllBubbleDeque and emptied in
	 * RecoveryAllParticularBubbles. Their draw methods take an entry out and return it to
	 * BubbleObjectDeque once its timer runs out, and level-mode victory waits until every one of
	 * them is empty.
	 */
	public static Vector<StarsParticular> starsCompleteDeque;
	public static Vector<BubbleObject> fireBubbleDeque;
	public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
	public static Vector<BubbleObject> bombBubbleDeque;
	public static Vector<BubbleObject> explosionBubbleDeque;
	public static Vector<BubbleObject> launcherObjectCloneNeighborsList;
	public static Vector<BubbleObject> lightingBubbleDeque;
	/**
	 * Map of arcade mode; CreateWorldMap creates it, and CreateArcadeWorldMapData or
	 * ReInitWorldMap fill it with a 32-row limit.
	 */
	private WorldMap arcadeWorldMap = null;
  /**
   * Owner of the screens, used by the Return methods to switch to a select screen.
   */
  private Game game = null;
	/**
	 * Android handler that receives message 100 when the shop opens with no stored bubbles and
	 * message 101 when the buy form or the shop is closed.
	 */
	Handler handler = null;
	/**
	 * Bubble regions by color, filled in SetMapTextureRegion with -1 mapped to null and 0 to 17 to
	 * the loaded bubble regions. A launcher bubble is only built for a color found here, and
	 * DrawWaterParticular reads entry 8.
	 */
	public static Map<Integer,TextureRegion> bubbleColorToTextureRegionMap = null;
	/**
	 * Origin in secondTexture of the digit strip used for combo multipliers; LoadTexturePack sets
	 * it per pack and CreateIntegerToLetterMap reads it.
	 */
	public int combosOffsetHeight = 0;
	public int combosOffsetWidth = 0;

	/**
	 * Shots issued since the map started; 0 means the first launcher bubble is still in play.
	 * Several draw and touch methods branch on that first-shot case, and
	 * CheckLauncherBubberIsConllision starts a descent whenever index + 1 is a multiple of 6.
	 */
	private int currentLauncherBubbleIndex = 0;
	/**
	 * Frames moved so far in the current descent or rise, compared each frame with the matching
	 * target count.
	 */
	private int currentFallingFrame = 0;
	private int currentUpFrame = 0;
	private FailedDialog failedDialog = null;
  /**
   * Origin in secondTexture of the large digit strip used for the pass number and handed to the
   * shop dialog; set per pack.
   */
  public int offsetHeight = 0;
  public int offsetWidth = 0;
  /**
   * Hit areas of the three pause dialog buttons, built in LoadAllRectangle and handed to the
   * dialog in CreatePauseDialog.
   */
  private Rectangle menuButtonRectangle = null;
	private Rectangle failedMenuButtonRectangle = null;

	private Rectangle failedTryAgainButtonRectangle = null;
	/**
	 * Scratch index shared by DrawPuzzleStarProcess, DrawingHandHint, GetScoresGrade and
	 * GetStarsCount; each overwrites it before use, so it carries nothing from one call to the
	 * next.
	 */
	private int index;
	private BubbleBackground bubbleBackground = null;
	private LauncherBubbleObject launcherBubbleObject = null;
	private LauncherLineObject launcherLineObject = null;
	private LauncherObject launcherObject = null;
	private LauncherBubbleObject nextLauncherBubbleObject = null;
	private OrthographicCamera camera = null;
	private WorldMap worldMap = null;
	/**
	 * Scratch color, written in CheckLauncherBubberIsConllision and DrawingIceLauncherLine.
	 */
	private int color;
	/**
	 * Distinct colors 0 to 6 found in the map, rebuilt from scratch on each GetRandomColor call
	 * with a map.
	 */
	private Vector<Integer> currentMapColor = null;
	//保存动画的资源

	private TextureRegion addRedTextureRegion = null;
	private TextureRegion[] bombParticularTextureRegion = null;
	private TextureRegion[] bombTextureRegion = null;


	private TextureRegion[] bubbleTextureRegion = null;
	/**
	 * Bubbles the map started with plus one per shot, since UpdateGameRunningInTouchUp adds one on
	 * each launch; together with remainBubbleCount it gives the completion rate shown on the
	 * failure dialog.
	 */
	public static int totalBubbleCount = 0;
	/**
	 * Bubbles still on the level map when the game was lost, counted in
	 * UpdateWorldMapBubblePosition.
	 */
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
	/**
	 * 0 selects level mode with worldMap, 1 selects arcade mode with arcadeWorldMap; most methods
	 * branch on it, and any other value leaves both branches idle.
	 */
	private int modelStyle = 0;
	private TextureRegion multiplicationTextureRegion = null;

	private TextureRegion excellentTextureRegion = null;
	/**
	 * Current pass. In level mode it comes from the caller; in arcade mode
	 * ReInitGamsScreenParameter loads the stored arcade index into it and CheckRunningStatus adds
	 * one at each level-up.
	 */
	private int passIndex = 1;


	private TextureRegion handTextureRegion = null;
	private Fence rightFence = null;
	private TextureRegion shopBuyBackgroundTextureRegion = null;
	private TextureRegion shopBuyFirstButtonTextureRegion = null;
	private TextureRegion shopBuyCancelButtonTextureRegion = null;

	private TextureRegion shopUseUseBackgroundTextureRegion = null;

	private TextureRegion shopUseUseButtonTextureRegion = null;
	private TextureRegion modelRateTextureRegion = null;
	private TextureRegion modelRateSecondTextureRegion = null;
	private Rectangle rateRectangle = null;
	private Rectangle laterRectangle = null;

	private ShopDialog shopDialog = null;
	/**
	 * Shop button flags: touch-down sets the first, touch-up turns it into the second, and
	 * CheckRunningStatus consumes the release to open the shop.
	 */
	public boolean isShopButtonTouchDown;
	public boolean isShopButtonTouchUp;
	private SpriteBatch spriteBatch = null;
	/**
	 * Fill fraction, 0 to 1, of the star bar's middle section, computed by the two star process
	 * draw methods.
	 */
	private float scale;
	/**
	 * Scene 0, 1 or 2; picks the texture pack, the music track and the 64-pass block of
	 * GameLevelScores.
	 */
	private int sceneIndex = 0;
	/**
	 * Origin in secondTexture of the digit strip used for the total and high score.
	 */
	public int scoresHeight = 0;
	public int scoresWidth = 0;
	/**
	 * Best score of the current pass or of arcade play; DrawingHighScores and CheckRunningStatus
	 * raise it when totalScores passes it.
	 */
	public long highScores = 0;
	/**
	 * Milliseconds spent in the fade-in of status 4, reset when the fade ends or a map restarts.
	 */
	private long usedTime;
  /**
   * Whole textures behind the first and second atlas of the pack; CreateIntegerToLetterMap and the
   * star slices cut regions from them directly by pixel position.
   */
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

  /**
   * Screen state. Codes handled here: 0 running, 1 pause dialog, 4 fade-in, 5 ready-go, 6 failure
   * dialog, 7 victory dialog, 8 bubbles dropping before the failure dialog, 12 arcade restart
   * confirmation, 15 tutorial, 16 rating prompt, 17 shop.
   */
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
  /**
   * Per-frame map step for the arcade descent and its extra per-level slope, set by
   * AdjustBubbleDownSpeed from the mean frame rate.
   */
  private float downBase = -0.65f;
  private float downRate = 0.00f;
  /**
   * Amount added to the y of every map row on each moving frame; a negative value moves the map
   * down.
   */
  private float fallingStep = 0.00f;
	/**
	 * Opacity of the black overlay during the fade-in, one entry per 20 ms step, from 1.0 down to
	 * 0.0 by 0.05.
	 */
	private final float[] alpha = new float[]{ 1.0f, 0.95f, 0.90f, 0.85f, 0.80f, 0.75f, 0.70f, 0.65f, 0.60f, 0.55f, 0.50f, 0.45f, 0.40f, 0.35f, 0.30f, 0.25f, 0.20f, 0.15f, 0.10f, 0.05f, 0.00f };
	private StarsLine starsLine = null; //界面顶部的星星条

  private Rectangle victoryNextButtonRectangle = null;
  private Rectangle victoryReplayButtonRectangle = null;
  private Rectangle victoryMenuButtonRectangle = null;

  private Rectangle resumeButtonRectangle = null;
  private Rectangle restartButtonRectangle = null;
  private TextureRegion hintTextureRegion = null;
  /**
   * Opacity shared by the first-pass tutorial and the swap-hand hint animations.
   */
  private float hintAlpha;
  /**
   * Milliseconds into the current cycle of the first-pass tutorial and of the swap-hand hint.
   */
  private long hintOneUsedTime = 0;
  private long hintTwoUsedTime = 0;
  /**
   * Once the tutorial text reaches full opacity it stays fully opaque for the rest of the pass.
   */
  private boolean isHintContentShow = false;
  private boolean isSwapBubbleHintShow = false;
  /**
   * Set by touching the swap area or by releasing a shot; from then on the swap-hand hint of scene
   * 0 pass 2 is no longer drawn.
   */
  private boolean isSwapBubbleHandTouchDown = false;
  private boolean isSwapBubbleTouchDown = false;
  /**
   * Guards UpdateWorldMapBubblePosition so the map is turned into falling bubbles only once per
   * game.
   */
  private boolean isGameFailed = false;
  /**
   * True while a finger aims on the playfield; the aim line is drawn only then.
   */
  private boolean isScreenTouchDown = false;
  /**
   * One Vector3 reused by every touch callback for the unprojected point, so no callback
   * allocates.
   */
  private Vector3 touchdownPoint = null;

  private TextureRegion fireBubbleTouchDownTextureRegion = null;
	/**
	 * State read by DrawDragonAllFace: 0 at rest and after a shot, 1 on the frame a bubble starts
	 * moving onto the launcher, 2 once the level map is cleared, 3 while aiming, 4 while the
	 * lowest row is near the security line. Value 2 matches no case there, so the launcher bubbles
	 * stop being drawn.
	 */
	private int dragonStatus = 0;
	/**
	 * Ring of recent frame-rate samples, one pushed per render by CheckFPS; its mean picks the
	 * arcade descent speed and how the fired bubble is moved.
	 */
	private CircularQueue circleQueue = new CircularQueue(500);
	/**
	 * Digit fonts built in CreateIntegerToLetterMap: score popups, combo multipliers, total and
	 * high score, and pass number.
	 */
	private NumberClass bubbleNumberClass = null;
	private NumberClass multiplicationNumberClass = null;
	private NumberClass numbeClass = null;
	private NumberClass passIndexNumberClass = null;

	/**
	 * Only sets state, hit areas and drawing objects; no texture is loaded and no map object is
	 * made here, those come later through LoadTexturePack and CreateAllBody.
	 */
	public GameScreen(Game game, SpriteBatch spriteBatch, OrthographicCamera camera, Handler handler) {
		this.handler = handler;
		// InitGameParameter sets game_status to 4, so a fresh screen opens with the fade-in.
		InitGameParameter(game);
		// The rectangles exist before CreateAllBody runs, whose dialog creators hand them to the
		// dialogs.
		LoadAllRectangle();
		CreateSpriteBatchAndCamera(spriteBatch, camera);
	}

	//根据平均帧率调整泡泡下降速度
	public void AdjustBubbleDownSpeed() {
		// The slower the average frame rate, the larger the per-frame step, so the map covers a
		// similar distance per second: a mean of 30 gives 0.12 a frame, 3.6 units a second, and a
		// mean of 60 gives 0.06 a frame, also 3.6. A mean of exactly 55 falls through to the last
		// branch.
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

	/**
	 * Runs on every running frame of arcade mode; once the map is down to 16 rows or fewer it
	 * calls RecoveryLowBubbles and ExchangeMapBubbles with the arcade level, and keeps calling
	 * them each frame while the count stays there.
	 */
	public void CheckAddBubbles(WorldMap worldMap, int arcadeLevel) {
		if (worldMap != null && worldMap.GetCurrentMapRows() <= 16) {
			worldMap.RecoveryLowBubbles();
			worldMap.ExchangeMapBubbles(arcadeLevel);
		}
	}

	/**
	 * Only colors 0 to 6 pass, so GetRandomColor never offers any other map color, such as 13, for
	 * the launcher.
	 */
	public boolean CheckBubbleColor(int bubbleColor) {
		return bubbleColor == 0 || bubbleColor == 1 || bubbleColor == 2 || bubbleColor == 3 || bubbleColor == 5 || bubbleColor == 4 || bubbleColor == 6;
	}

	public void CheckDragonStatus(float delta) {
		// Status 1 lasts a single frame: MoveNextBubble sets it, DrawDragonAllFace draws it once,
		// and this call puts it back to 0.
		if (dragonStatus == 1) {
			dragonStatus = 0;
		}
		if (dragonStatus == 0) {
			CheckDragonVictory();
		}
		// Status 4 is set by DrawingSecurityLine on every frame the lowest row's first bubble,
		// centerY less 22.5, is at or below 255.94, before this runs; here it is cleared once that
		// value is above 237.94, so between the two figures it is drawn as 4 and reset after
		// drawing.
		if (dragonStatus == 4) {
			if (modelStyle == 0) {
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
			// The victory check also runs from status 4, so a map cleared while near the line is
			// still noticed.
			CheckDragonVictory();
		}
	}

	public void CheckDragonVictory() {
		// Level mode only. Setting dragonStatus to 2 makes this fire once, since CheckDragonStatus
		// only calls it for statuses 0 and 4.
		if (modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() <= 0) {
			dragonStatus = 2;
			PlayDragonLaugh();
			// One row of descent per six bubbles issued: 20 bubbles give 3 rows.
			downRowsCount = currentDownBubbleIndex / 6;
			Log.d("TagBubble", "CheckDragonVictory downRowsCount " + downRowsCount);
			//为每个剩余的行生成行分数动画
			for (int i = 0; i < 14 - downRowsCount; i++) {
				// One bonus particle per row the map did not come down, out of 14. With 3 rows
				// down, 11 particles start at y 190.5 and climb by 38.97 each; the first carries
				// (11 - 1) * 135 = 1350 and the last 0. Each adds 500 more to the score when it
				// finishes, in DrawingRowsScoresParticular. With 14 or more rows down none are
				// made. This branch is the general formula with i = 0.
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
			// One sample of Gdx.graphics.getFramesPerSecond per frame; the queue averages them.
			circleQueue.PushData(Gdx.graphics.getFramesPerSecond());
		}
	}

	public void CheckFailStatus(int scene, int pass) {
		// Reached only in status 6; the dialog's release flags come from UpdateGameFailInTouchUp.
		if (failedDialog != null && failedDialog.GetIsMenuButtonTouchUp()) {
			if (modelStyle == 0) {
				ReturnToMenuScreen(worldMap);
			} else if (modelStyle == 1) {
				ReturnToMenuScreen(arcadeWorldMap);
			}
			// The flag is cleared after leaving; ReturnToMenuScreen has already reset the dialogs
			// by then.
			failedDialog.SetIsMenulButtonTouchUp(false);
		} else if (failedDialog != null && failedDialog.GetIsTryAgainButtonTouchUp()) {
			if (modelStyle == 0) {
				failedDialog.SetCurrentLevel(pass);
				// Restart goes through the shared ShootBubbleGame.gameScreen, which puts status
				// back to 4 and rebuilds the map from scene and pass.
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, scene, pass);
				failedDialog.SetIsTryAgainlButtonTouchUp(false);
				PlaySceneCurrentMusic();
			} else if (modelStyle == 1) {
				// In arcade mode, InitGameScreen's ReInitGamsScreenParameter swaps the given pass
				// for the stored arcade index, which CheckRunningStatus set to 1 when the game was
				// lost.
				ShootBubbleGame.gameScreen.InitGameScreen(arcadeWorldMap, scene, pass);
				failedDialog.SetIsTryAgainlButtonTouchUp(false);
				PlaySceneCurrentMusic();
			}
		}
	}

	public void CheckGameHintStatus() {
		// The release recorded by UpdateGameHintInTouchUp ends the tutorial and starts play.
		if (isHintSceneTouchUp) {
			isHintSceneTouchUp = false;
			game_status = 0;
		}
	}

	/**
	 * Dispatches on game_status to the Check method of that state. The worldMap argument is only
	 * used by the victory case; render and several callers pass worldMap even in arcade mode.
	 */
	public void CheckGameStatus(WorldMap worldMap) {
		// Status codes with no case here do nothing in this call.
		switch (game_status) {
		case 0:
			CheckRunningStatus();
			break;
		// Status 12 shares the pause handler, which reads game_status to tell a confirmed arcade
		// restart from a first Restart press.
		case 1:
		case 12:
			CheckPauseStatus();
			break;
		case 4:
			CheckShowStatus();
			break;
		case 5:
			CheckReadyStatus();
			break;
		// The failure handler takes scene and pass from the fields.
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
		// Runs once the launched bubble reports GetIsFixed: that frame the next bubble is promoted
		// onto the launcher and a new next bubble is drawn.
		if (launcherBubbleObject != null && launcherBubbleObject.GetIsFixed()) {
			//关卡模式下每发射六个泡泡地图下降一行
			if (modelStyle == 0 && currentLauncherBubbleIndex != 0 && (currentLauncherBubbleIndex + 1) % 6 == 0) {
				currentFallingFrameCount += 80;
				downRowsCount++;
				isFalling = true;
			}
			if (nextLauncherBubbleObject != null) {
				launcherBubbleObject = nextLauncherBubbleObject;
			}
			// A promoted bubble whose color has left the map is recolored with one still there;
			// color 13 is never recolored, since CheckLauncherBubbleInMap always counts it as
			// present.
			if (launcherBubbleObject != null && !CheckLauncherBubbleInMap()) {
				launcherBubbleObject.color = modelStyle == 0 ? GetRandomColor(worldMap) : GetRandomColor(arcadeWorldMap);
			}
			color = -1;
			// The new next bubble is made only when the fresh color has a region, and the counters
			// only advance then; otherwise nextLauncherBubbleObject keeps pointing at the bubble
			// just promoted.
			color = modelStyle == 0 ? GetRandomColor(worldMap) : GetRandomColor(arcadeWorldMap);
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
		// True while a bubble sits on the launcher unfired and is not color 13; the shop uses this
		// to decide whether a stored bubble can be spent.
		return launcherBubbleObject != null && !launcherBubbleObject.hasLaunchered && launcherBubbleObject.color != 13;
	}

	//发射泡泡的颜色是否仍存在于地图中
	public boolean CheckLauncherBubbleInMap() {
		// Color 13 skips the scan and counts as present; a null launcher bubble runs the scan,
		// matches nothing and returns false.
		boolean inMap = true;
		if (launcherBubbleObject == null || launcherBubbleObject.color != 13) {
			if (modelStyle == 0) {
				// Scans every row up to the map's maximum and all 10 columns, empty cells
				// included; the first cell of equal color returns true at once.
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
			// Reached after a full scan with no match, or when modelStyle is neither 0 nor 1.
			inMap = false;
		}
		return inMap;
	}

	public boolean CheckMapHasBubble() {
		boolean hasBubble = true;
		// Arcade mode always counts as having bubbles; level mode needs at least one row; any
		// other mode counts as empty.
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
		// True once the current bubble has been fired and a next bubble of a color other than 13
		// waits; either this or CheckLauncherBubble lets the shop apply a stored bubble.
		return launcherBubbleObject != null && launcherBubbleObject.hasLaunchered && nextLauncherBubbleObject != null
				&& nextLauncherBubbleObject.color != 13;
	}

	public void CheckPauseStatus() {
		// Resume and cancel take effect only after the dialog's closing animation has finished,
		// which UpdateGamePauseInTouchUp and keyDown start.
		if (pauseDialog != null && pauseDialog.GetHasCompleteDisappear()) {
			if (pauseDialog.GetIsResumeButtonTouchUp()) {
				PlaySceneCurrentMusic();
				game_status = 0;
				// Clearing the flags and setting FromSmallToLarge back to true lets the dialog
				// open with its growing animation next time.
				pauseDialog.SetIsResumelButtonTouchUp(false);
				pauseDialog.SetHasCompleteDisappear(false);
				pauseDialog.SetHasCompleteShow(false);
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
		// Restart and menu act at once, without waiting for the closing animation.
		if (pauseDialog != null && pauseDialog.GetIsRestartButtonTouchUp()) {
			pauseDialog.SetIsRestartlButtonTouchUp(false);
			pauseDialog.SetHasCompleteDisappear(false);
			pauseDialog.SetHasCompleteShow(false);
			pauseDialog.SetFromSmallToLarge(true);
			isPauseButtonTouchUp = false;
			// In level mode Restart rebuilds the map at once through the shared gameScreen, which
			// also puts status back to 4.
			if (modelStyle == 0) {
				PlaySceneCurrentMusic();
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, sceneIndex, passIndex);
			} else if (modelStyle == 1 && game_status == 12) {
				PlaySceneCurrentMusic();
				ShootBubbleGame.gameScreen.InitGameScreen(arcadeWorldMap, sceneIndex, passIndex);
			} else if (modelStyle == 1) {
				// Arcade restart first asks for confirmation (status 12): Restart again confirms.
				game_status = 12;
			}
		}
		// Menu leaves for the pass or mode select screen; ReturnToMenuScreen resets the dialogs
		// again on the way.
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

	public void CheckReadyStatus(){
		// Only scene 0 pass 1 goes through the tutorial of status 15 after ready-go; every other
		// pass starts play directly.
		if(sceneIndex == 0&&passIndex == 1){
			if(readyGoDialog!=null&&
					readyGoDialog.GetHasComplete()){
				game_status = 15;
			}
		} else {
			if(readyGoDialog!=null&&
			readyGoDialog.GetHasComplete()){
			game_status = 0;
			}
		}
		
	}

	public void CheckRunningStatus(){
		// Opening the pause dialog also saves totalScores in the private preferences file bleshoo
		// under score when nothing is stored yet or the new total is higher; apply writes to disk
		// in the background.
		if(isPauseButtonTouchUp){
			StopMusic();
			game_status = 1;
			SharedPreferences sp = ((ShootBubbleActivity)ShootBubbleActivity.currentActivity).getSharedPreferences("bleshoo", Context.MODE_PRIVATE);
			int preScore = sp.getInt("score", 0);
			if(preScore == 0||totalScores>preScore){
				sp.edit().putInt("score", totalScores).apply();
			}
		}
		
	
		// The shop opens in buy form when no stored bubbles are left and in use form otherwise;
		// the use button is enabled only when a bubble waits to be fired (current or next, not
		// color 13) and the map still has bubbles.
		if(isShopButtonTouchUp){
			isShopButtonTouchUp = false;
			if(shopDialog!=null){
				if(SharedPreferenceObject.bubbleCount <= 0){
					handler.sendEmptyMessage(100) ;
					shopDialog.SetDialogType(ShopDialog.shopType.BUY_TYPE);
				} else {
					shopDialog.SetDialogType(ShopDialog.shopType.USE_TYPE);
					if(CheckLauncherBubble()||CheckNextBubble()){
						if(CheckMapHasBubble()){
							shopDialog.SetCanUse(true);
						} else {
							shopDialog.SetCanUse(false);
						}
					} else {
						shopDialog.SetCanUse(false);
					}
				}
			}
			// Status 17 is entered even when shopDialog is null.
			game_status = 17;
		}
		
		/** 街机模式中，方块列满则判定为失败*/
		if(modelStyle == 1){
			if(arcadeWorldMap!=null){
				if((arcadeWorldMap.GetCurrentMapRows()-1)>=0&&
						(arcadeWorldMap.GetCurrentMapRows()-1)<arcadeWorldMap.GetCurrentMapMaxRows()){
					if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0]!=null){
						// Same limit as level mode: the lowest row's first bubble, centerY less
						// 22.5, at or below 168, the y the security line is created at. Arcade
						// skips status 8 and goes straight to the failure dialog.
						if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0].GetCenterY() - 22.5f <= 168){	
							if(totalScores>highScores){
								highScores = totalScores;
								// The high score is saved before the stored arcade state is reset,
								// so the next arcade game starts again from index 1 and score 0.
								SharedPreferenceObject.SetArcadeSceneHighScores(totalScores);
							}
							if(failedDialog!=null){
								failedDialog.SetCurrentLevel(passIndex);
								failedDialog.SetFinalScores(totalScores);
								failedDialog.SetRecords(highScores);
							}
							ShootBubbleGame.gameScreen.SetFirstComeToArcadeGameScreen(true);
							SharedPreferenceObject.SetArcadeCanUseIndex(1);
							SharedPreferenceObject.SetArcadeLastScores(0);
							StopMusic();
							PlayDragonSad();
							game_status = 6;
						}
					}
				}
			}
			/** 街机模式中，达成某一分数则判定为升级*/
			if(ArcadeLevelUpScores.arcadeScores!=null&&
				passIndex-1>=0&&passIndex-1<ArcadeLevelUpScores.arcadeScores.length&&
				totalScores - lastScores>ArcadeLevelUpScores.arcadeScores[passIndex-1]){
					// Progress must be strictly above the table entry for the current level; past
					// the end of the table the last entry applies to every further level. For
					// example, with lastScores at 5000 and an entry of 2000, the level goes up on
					// the first frame totalScores exceeds 7000, and lastScores then becomes that
					// total.
					SharedPreferenceObject.SetArcadeCanUseIndex(passIndex+1);
					SharedPreferenceObject.SetArcadeLastScores(totalScores);
					lastScores = totalScores;
					passIndex++;
					ParticularDeque.AllocLevelUpParticular(0, 0);
			} else if(ArcadeLevelUpScores.arcadeScores != null&&
					passIndex-1>=ArcadeLevelUpScores.arcadeScores.length&&
					totalScores - lastScores>ArcadeLevelUpScores.arcadeScores[ArcadeLevelUpScores.arcadeScores.length-1]){
					SharedPreferenceObject.SetArcadeCanUseIndex(passIndex+1);
					SharedPreferenceObject.SetArcadeLastScores(totalScores);
					lastScores = totalScores;
					passIndex++;
					ParticularDeque.AllocLevelUpParticular(0, 0);
			}	
		}
		
		if(modelStyle == 0){
			/**地图清空且所有特效结束时，判定为游戏成功*/
			if(worldMap.GetCurrentMapRows()<=0&&worldMap.reallyFallingBubblesDeque.size()<=0
					&&ParticularDeque.useSecurityLineParticularList.size() <= 0
					&&ParticularDeque.usedExplosionBubbleList.size() <= 0
					&&ParticularDeque.usedIceBubbleList.size() <= 0
					&&ParticularDeque.useLightingParticularList.size() <= 0
					&&ParticularDeque.useBombParticularList.size() <= 0
					&&ParticularDeque.useLightingStarParticularList.size() <= 0
					&&ParticularDeque.useParticularList.size() <= 0
					&&ParticularDeque.useScoresParticularList.size() <= 0
					&&ParticularDeque.useWaterParticularList.size() <= 0
					&&ParticularDeque.useComboParticularList.size() <= 0
					&&ParticularDeque.useFireParticularList.size() <= 0
					&&ParticularDeque.useGradeParticularList.size() <= 0
					&&ParticularDeque.useRowScoresParticularList.size() <= 0
					&&starsCompleteDeque.size() <= 0
					&&lightingBubbleDeque.size() <= 0
					&&bombBubbleDeque.size() <= 0
					&&fireBubbleDeque.size() <= 0
					&&explosionBubbleDeque.size() <= 0
					){
				
				// The dialog is filled from the current run: stars from GetStarsCount, the larger
				// of totalScores and highScores, and a new-record flag when totalScores reaches
				// the stored best for this scene and pass; only in that case are stars and best
				// written back. UpdateCanUseIndex runs either way.
				if(victoryDialog!=null){
					ReInitAllDialog();
					int starCount = GetStarsCount();
					victoryDialog.SetScores(totalScores);
					if(totalScores >= highScores){
						victoryDialog.SetHighScores(totalScores);
					} else {
						victoryDialog.SetHighScores(highScores);
					}
					victoryDialog.SetStarsCount(starCount);
					victoryDialog.SetCurrentLevel(passIndex);
					SharedPreferenceObject.UpdateCanUseIndex(sceneIndex, passIndex);
					if(totalScores >=SharedPreferenceObject.GetHighScoresByScenePassIndex(sceneIndex, passIndex)){
						victoryDialog.SetIsNewRecord(true);
						SharedPreferenceObject.UpdateStarsCountAndHighScores(sceneIndex, passIndex,starCount,totalScores);
					} else {
						victoryDialog.SetIsNewRecord(false);
					}
				}

				StopMusic();
				game_status = 7;
			}
			
			// Level-mode loss: once the lowest row has come down to 168, status 8 first drops the
			// remaining bubbles and CheckRunningToFailedStatus shows the dialog later. This check
			// needs at least one row, so it cannot fire on the frame the map is cleared.
			if((worldMap.GetCurrentMapRows()-1)>=0&&
					worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0]!=null){
				if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0].GetCenterY() - 22.5f <= 168){
					PlayDragonSad();
					game_status = 8;
				}
			}
		}
	}

	public void CheckRunningToFailedStatus(){
		/**下落及特效结束后判断游戏失败*/
				if(worldMap != null){
					// Waits for the bubbles dropped by UpdateWorldMapBubblePosition and for the
					// listed effect lists to drain; this set is smaller than the victory test's,
					// which also waits for combo, fire, grade and row-score particles and for the
					// fire and explosion bubble lists.
					if(worldMap.reallyFallingBubblesDeque.size() <= 0){
						if(ParticularDeque.useSecurityLineParticularList.size() <= 0
							&&ParticularDeque.usedExplosionBubbleList.size() <= 0
							&&ParticularDeque.usedIceBubbleList.size() <= 0
							&&ParticularDeque.useLightingParticularList.size() <= 0
							&&ParticularDeque.useBombParticularList.size() <= 0
							&&ParticularDeque.useLightingStarParticularList.size() <= 0
							&&ParticularDeque.useParticularList.size() <= 0
							&&ParticularDeque.useScoresParticularList.size() <= 0
							&&ParticularDeque.useWaterParticularList.size() <= 0
							&&starsCompleteDeque.size() <= 0
							&&lightingBubbleDeque.size() <= 0
							&&bombBubbleDeque.size() <= 0
							){
							StopSceneMusic();
							game_status = 6;
							failedDialog.SetCurrentLevel(passIndex);
							// Integer percentage of bubbles cleared, held to 0 to 99 so a loss
							// never shows 100. Example: totalBubbleCount 80, say 60 in the map
							// plus 20 shots, with 20 left gives 100 - 2000 / 80 = 75.
							int completeRate = 100 - remainBubbleCount*100/totalBubbleCount;
							if(completeRate>=100){
								completeRate = 99;
							}
							if(completeRate<=0){
								completeRate = 0;
							}
							failedDialog.SetCurrentCompleteRate(completeRate);
						}
					}
				}
	}

	public void CheckShopStatus(){
		if(shopDialog!=null){
			// Both forms return to play only after the dialog's disappear animation; the cancel
			// flag is cleared and the dialog reset for its next opening.
			if(shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE){
				if(shopDialog.GetHasDisAppear()){
					game_status = 0;
					shopDialog.SetBuyCancelButtonTouchUp(false);
					shopDialog.InitParameters();
				}
			} else {
				if(shopDialog.GetHasDisAppear()){
					game_status = 0;
					shopDialog.SetUseCancelButtonTouchUp(false);
					shopDialog.InitParameters();
				}
			}
		}
	}

	public void CheckShowStatus(){
		if(currentShowAlpha >= 1f){
			if(modelStyle == 0){
				game_status = 5;
			} else if(modelStyle == 1){
				game_status = 0;
			}
			currentShowAlpha = 1f;
		}
	}

	public void CheckTransferToFireBubble(){
		if(transferToFireBubble){
			/**发射台上没有泡泡时，更换下一个泡泡*/
			if(launcherBubbleObject!=null&&launcherBubbleObject.hasLaunchered){
				// The current bubble is already fired, so the next one is replaced: the fire
				// bubble copies its state through CloneBubble and takes its place.
				FireBubbleObject fireBubbleObject = BubbleObjectDeque.AllocFireBubbleObject();
				fireBubbleObject.CloneBubble(nextLauncherBubbleObject);
				nextLauncherBubbleObject = fireBubbleObject;
				transferToFireBubble = false;
			} 
			/**发射台上有泡泡时，替换掉发射台上的泡泡*/
			else if(launcherBubbleObject!=null&&!launcherBubbleObject.hasLaunchered){
				// With the current bubble still unfired, it is the one replaced.
				FireBubbleObject fireBubbleObject = BubbleObjectDeque.AllocFireBubbleObject();
				fireBubbleObject.CloneBubble(launcherBubbleObject);
				launcherBubbleObject = fireBubbleObject;
				transferToFireBubble = false;
			}
		}
	}

	public void CheckVictoryStatus(WorldMap worldMap,int scene,int pass){
			// After scene 0 passes 10 and 40 in level mode, the rating prompt (status 16) comes up
			// once the dialog is fully shown, unless later was chosen for that pass or rating was
			// chosen before. These tests come first, so the buttons below are not handled until
			// the prompt is answered.
			if(modelStyle == 0
		       &&scene == 0
		       &&pass == 10
		       &&victoryDialog!=null
		       &&victoryDialog.GetHasAllCompleteShow()&&
		       !SharedPreferenceObject.firstLaterClicked&&
		       !SharedPreferenceObject.isRateClicked){
			game_status = 16;
		} else if(modelStyle == 0
			     &&scene == 0
			     &&pass == 40
			     &&victoryDialog!=null
			     &&victoryDialog.GetHasAllCompleteShow()&&
			     !SharedPreferenceObject.secondLaterClicked&&
			     !SharedPreferenceObject.isRateClicked){
			game_status = 16;
		} else if(victoryDialog!=null&&victoryDialog.GetIsReplayButtonTouchUp()){
			// Replay rebuilds the map given as argument; render passes worldMap.
			ShootBubbleGame.gameScreen.InitGameScreen(worldMap, scene, pass);
			victoryDialog.SetIsReplayButtonTouchUp(false);
			PlaySceneCurrentMusic();
		} else if(victoryDialog!=null&&victoryDialog.GetIsNextButtonTouchUp()){
			PlaySceneCurrentMusic();
			// Pass 64 ends a scene here: going past it sets the next scene's unlock flag (scene 0
			// sets secondCanUse, scene 1 thirdCanUse) and returns to scene select instead of
			// loading pass 65.
			int nextPass = pass + 1;
			if(nextPass == 65){
				if(scene == 0){
					SharedPreferenceObject.secondCanUse = true;
				}else if(scene == 1){
					SharedPreferenceObject.thirdCanUse = true;
				}
				if(modelStyle == 0){
					// Both branches hand over the level map.
					ReturnToSceneSelectScreen(this.worldMap);
				}else if(modelStyle == 1){
					ReturnToSceneSelectScreen(this.worldMap);
				}
			} else {
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, scene, nextPass);
			}
			victoryDialog.SetIsNextButtonTouchUp(false);
	  } else if(victoryDialog!=null&&victoryDialog.GetIsMenuButtonTouchUp()){
		  
		  if(modelStyle == 0){
			  ReturnToMenuScreen(this.worldMap);
		  } else if(modelStyle == 1){
			  ReturnToMenuScreen(this.arcadeWorldMap);
		  }
			victoryDialog.SetIsMenuButtonTouchUp(false);
	  }
	}

	public void CreateAllBody(){
			// Order matters: the bubble pool is reset first, CreateWorldMap precedes
			// CreateScreenStarsLine, which reads the map height, and the dialog creators read the
			// rectangles from LoadAllRectangle. The particle pool is reset last. Regions are
			// attached separately by SetBodyTextureRegion.
			BubbleObjectDeque.InitBubbleObjectDeque();
			
			CreateBubbleBackground();
			CreateWorldMap();
			CreateScreenLeftAndRightFence();
			CreateScreenTopAndBottomLeaf();
			CreateScreenStarsLine();
			CreateScreenLauncherObject();
			CreateLauncherLineObject();
			CreateAllBubbleDeque();
			CreateSecurityLine();
			CreatePauseDialog();
			CreateFailedDialog();
			CreateVictoryDialog();
			CreateReadyGoDialog();
			CreateShopDialog();
			
			ParticularDeque.InitParticularDeque();
	}

	public void CreateAllBubbleDeque(){
		// Replaces the lists outright; RecoveryAllParticularBubbles is the path that hands their
		// entries back to the pool.
		starsCompleteDeque = new Vector<StarsParticular>();
		lightingBubbleDeque = new Vector<BubbleObject>();
		bombBubbleDeque = new Vector<BubbleObject>();
		fireBubbleDeque = new Vector<BubbleObject>();
		explosionBubbleDeque = new Vector<BubbleObject>();
	}

	public void CreateArcadeWorldMapData(int currentArcadeLevel){
		Log.d("TagCheck", "CreateArcadeWorldMapData "+arcadeWorldMap+" arcadeWorldMap ");
		// Both branches run the same steps; the else only creates the map first. Arcade maps get a
		// 32-row limit, twice the level one, and CheckAddBubbles acts once they are down to 16
		// rows.
		if(arcadeWorldMap!=null){
			arcadeWorldMap.InitAcradeWorldMap();
			arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion,
			lightingSmallParticularTextureRegion,
			bombTextureRegion);
			arcadeWorldMap.SetCurrentMapMaxRows(32);
			arcadeWorldMap.InitAcradeWorldMapBubble(currentArcadeLevel);
		} else {
			arcadeWorldMap = new WorldMap(1);
			arcadeWorldMap.InitAcradeWorldMap();
			arcadeWorldMap.InitWorldMapTextureRegion(lightingTextureRegion,
			lightingSmallParticularTextureRegion,
			bombTextureRegion);
			arcadeWorldMap.SetCurrentMapMaxRows(32);
			arcadeWorldMap.InitAcradeWorldMapBubble(currentArcadeLevel);
		}
		totalBubbleCount = arcadeWorldMap.GetBubbleCount();
	}

	public void CreateBubbleBackground() {
		bubbleBackground = new BubbleBackground();
	}

	public void CreateFailedDialog(){
		// The same position and size are passed again in ReInitAllDialog and DrawGameFailedScene,
		// so a change here has to be made there as well.
		failedDialog = new FailedDialog(240f, 420f, 436, 585);
		failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
		failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);
	}

    public void CreateSpriteBatchAndCamera(SpriteBatch batch, OrthographicCamera coming_camera){
        // Shared objects are used only when both are given; otherwise a 480 by 800 camera centred
        // on 240, 400 is built, so world coordinates run from 0 to 480 across and 0 to 800 upward,
        // the space every position and rectangle in this class uses.
        if(batch != null && coming_camera != null) {
            spriteBatch = batch;
            camera = coming_camera;
        }
        else{
            camera = new OrthographicCamera(480, 800);
            camera.position.set(240.0f, 400.0f, 0);
            camera.update();
            // The batch draws in camera space from here on; its projection is set only here.
            spriteBatch = new SpriteBatch();
            spriteBatch.setProjectionMatrix(camera.combined);
        }
    }

    public void CreateIntegerToLetterMap(){
        // Each font maps digits to regions cut straight from a texture strip whose origin
        // LoadTexturePack sets per pack; each x offset is the running sum of the glyph widths
        // before it, so each glyph starts where the previous one ends.
        if(secondTexture != null) {
            numbeClass = new NumberClass();
            // The digits in this strip appear in the order 0, 9, 8, 7, 6, 5, 4, 3, 1, 2, and the
            // array pairs each with its glyph: 0 is 22 wide at scoresWidth, 9 is 21 wide at
            // scoresWidth + 22, and 1 is the narrow 13-wide glyph.
            int[] integerArr = {0, 9, 8, 7, 6, 5, 4, 3, 1, 2};
            Letter[] letterArr = {
                    new Letter(scoresWidth, scoresHeight, 22, 26, new TextureRegion(secondTexture, scoresWidth, scoresHeight, 22, 26)),
                    new Letter(scoresWidth + 22, scoresHeight, 21, 26, new TextureRegion(secondTexture, scoresWidth + 22, scoresHeight, 21, 26)),
                    new Letter(scoresWidth + 22 + 21, scoresHeight, 21, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21, scoresHeight, 21, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21, scoresHeight, 21, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21, scoresHeight, 21, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21 + 21, scoresHeight, 21, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21 + 21, scoresHeight, 21, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21 + 21 + 21, scoresHeight, 20, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21 + 21 + 21, scoresHeight, 20, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21 + 21 + 21 + 20, scoresHeight, 23, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21 + 21 + 21 + 20, scoresHeight, 23, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21 + 21 + 21 + 20 + 23, scoresHeight, 21, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21 + 21 + 21 + 20 + 23, scoresHeight, 21, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21 + 21 + 21 + 20 + 23 + 21, scoresHeight, 13, 26, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21 + 21 + 21 + 20 + 23 + 21, scoresHeight, 13, 26)),
                    new Letter(scoresWidth + 22 + 21 + 21 + 21 + 21 + 20 + 23 + 21 + 13, scoresHeight, 21, 25, new TextureRegion(secondTexture, scoresWidth + 22 + 21 + 21 + 21 + 21 + 20 + 23 + 21 + 13, scoresHeight, 21, 25))
            };
            if(numbeClass != null)
                numbeClass.SetIntegerToLetterMap(integerArr, letterArr);
        }
        // Score popup digits come from the first texture at y 982, in order 1 to 9 then 0, with
        // one-pixel gaps between glyphs.
        if (firstTexture != null){
            bubbleNumberClass = new NumberClass();
            int[] integerArr = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
            Letter[] letterArr = {
                    new Letter(2, 982, 13, 20, new TextureRegion(firstTexture, 2 , 982, 13, 20)),
                    new Letter(2 + 13, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13, 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1, 982, 16, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1, 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 , 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1, 982, 16, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1, 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1, 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 16, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 , 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 , 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 16 + 1, 982, 13, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 16 + 1, 982, 15, 20))
            };
            if(bubbleNumberClass != null)
                bubbleNumberClass.SetIntegerToLetterMap(integerArr, letterArr);
        }
        // Combo multiplier digits, 37 pixels high, in order 0 to 9 from combosOffsetWidth.
        if(secondTexture != null) {
            multiplicationNumberClass = new NumberClass();
            int[] integerArr = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
            Letter[] letterArr = {
                    new Letter(combosOffsetWidth, combosOffsetHeight, 32, 37, new TextureRegion(secondTexture, combosOffsetWidth, combosOffsetHeight, 32, 37)),
                    new Letter(combosOffsetWidth + 32, combosOffsetHeight, 22, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32, combosOffsetHeight, 22, 37)),
                    new Letter(combosOffsetWidth + 32 + 22, combosOffsetHeight, 32, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22, combosOffsetHeight, 32, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32, combosOffsetHeight, 31, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32, combosOffsetHeight, 31, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32 + 31, combosOffsetHeight, 32, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32 + 31, combosOffsetHeight, 32, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32 + 31 + 32, combosOffsetHeight, 31, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32 + 31 + 32, combosOffsetHeight, 31, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31, combosOffsetHeight, 32, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31, combosOffsetHeight, 32, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31 + 32, combosOffsetHeight, 30, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31 + 32, combosOffsetHeight, 30, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31 + 32 + 30, combosOffsetHeight, 31, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31 + 32 + 30, combosOffsetHeight, 31, 37)),
                    new Letter(combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31 + 32 + 30 + 31, combosOffsetHeight, 33, 37, new TextureRegion(secondTexture, combosOffsetWidth + 32 + 22 + 32 + 31 + 32 + 31 + 32 + 30 + 31, combosOffsetHeight, 33, 37))
            };
            if(multiplicationNumberClass != null)
                multiplicationNumberClass.SetIntegerToLetterMap(integerArr, letterArr);
        }
        // Pass number digits, 56 pixels high, in order 0 to 9; the offsets are written as totals,
        // for example 2 starts at offsetWidth + 81.
        if(secondTexture != null) {
            passIndexNumberClass = new NumberClass();
            int[] integerArr = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
            Letter[] letterArr = {
                    new Letter(offsetWidth, offsetHeight, 50, 56, new TextureRegion(secondTexture, offsetWidth, offsetHeight, 50, 56)),
                    new Letter(offsetWidth + 51, offsetHeight, 30, 56, new TextureRegion(secondTexture, offsetWidth + 51, offsetHeight, 30, 56)),
                    new Letter(offsetWidth + 81, offsetHeight, 46, 56, new TextureRegion(secondTexture, offsetWidth + 81, offsetHeight, 46, 56)),
                    new Letter(offsetWidth + 126, offsetHeight, 45, 56, new TextureRegion(secondTexture, offsetWidth + 126, offsetHeight, 45, 56)),
                    new Letter(offsetWidth + 171, offsetHeight, 51, 56, new TextureRegion(secondTexture, offsetWidth + 171, offsetHeight, 51, 56)),
                    new Letter(offsetWidth + 222, offsetHeight, 46, 56, new TextureRegion(secondTexture, offsetWidth + 222, offsetHeight, 46, 56)),
                    new Letter(offsetWidth + 268, offsetHeight, 45, 56, new TextureRegion(secondTexture, offsetWidth + 268, offsetHeight, 45, 56)),
                    new Letter(offsetWidth + 314, offsetHeight, 47, 56, new TextureRegion(secondTexture, offsetWidth + 314, offsetHeight, 47, 56)),
                    new Letter(offsetWidth + 361, offsetHeight, 47, 56, new TextureRegion(secondTexture, offsetWidth + 361, offsetHeight, 47, 56)),
                    new Letter(offsetWidth + 408, offsetHeight, 46, 56, new TextureRegion(secondTexture, offsetWidth + 408, offsetHeight, 46, 56))
            };
            if(passIndexNumberClass != null)
                passIndexNumberClass.SetIntegerToLetterMap(integerArr, letterArr);
        }
    }

    public void CreateWorldMap(){
        // Both maps are made fresh, so a call drops whatever either map held.
        this.worldMap = new WorldMap(0);
        this.arcadeWorldMap = new WorldMap(1);
    }

    /**
     * Only the normal map is filled here, and a missing one is created first. The steps run in a
     * set order: reset, hand over the lighting, particle and bomb regions, fix the row limit at 16
     * whatever pass is, then fill the map from scene and pass. The regions are passed as they
     * stand, so they must already be loaded.
     */
    public void CreateWorldMapData(final int scene, final int pass){
        if(this.worldMap != null){
            this.worldMap.InitWorldMap();
            // set lighting, particular and bomb texture regions
            this.worldMap.InitWorldMapTextureRegion(this.lightingTextureRegion, this.lightingSmallParticularTextureRegion, this.bombTextureRegion);
            // set row
            this.worldMap.SetCurrentMapMaxRows(16);
            // set many rows
            this.worldMap.InitWorldMap(scene, pass);
        }
        else{
            this.worldMap = new WorldMap(0);
            this.worldMap.InitWorldMap();
            // set lighting, particular and bomb texture regions
            this.worldMap.InitWorldMapTextureRegion(this.lightingTextureRegion, this.lightingSmallParticularTextureRegion, this.bombTextureRegion);
            // set row
            this.worldMap.SetCurrentMapMaxRows(16);
            // set many rows
            this.worldMap.InitWorldMap(scene, pass);
        }
    }

    public void CreateScreenStarsLine(){
        // Without a level map no stars line is made, and DrawingTopStarsLine then draws nothing.
        if(this.worldMap != null) {
            this.starsLine = new StarsLine(11.0f, this.worldMap.GetWorldMapHeight(), 20.0f, 20.0f);
        }
    }

    public void CreateScreenLeftAndRightFence(){
        this.leftFence = new Fence(0, 0, 15.0f, 158.0f);
        this.rightFence = new Fence(465.0f, 0, 15.0f, 158.0f);
    }

    public void CreateScreenTopAndBottomLeaf(){
        this.topLeaf = new Leaf(0.0f, 680.0f, 480.0f, 120.0f);
    }

    public void CreateScreenLauncherObject(){
        // Made with angle 90, which InitGameScreen and ReInitGamsScreenParameter restore; while
        // aiming the angle comes from OverlapTester.GetLineAngle.
        this.launcherObject = new LauncherObject(208.0f, 32.5f, 65.0f, 108.0f, 32.5f, 34.5f, 90);
    }

    public void CreateSecurityLine(){
        // 168 is the same y that CheckRunningStatus tests the lowest row against.
        this.securityLine = new SecurityLine(0.0f, 168.0f);
    }

    public void CreateReadyGoDialog(){
        this.readyGoDialog = new ReadyGoDialog();
        // The region may still be null at this point; SetReadyGoTextureRegion hands it over again
        // after loading.
        this.readyGoDialog.SetReadyGoTextureRegion(this.readyGoTextureRegion);
    }

    public void CreatePauseDialog(){
        this.pauseDialog = new PauseDialog(240.0f, 410.0f, 403, 285);
        this.pauseDialog.SetMenuButtonRectangle(this.menuButtonRectangle);
        this.pauseDialog.SetRestartButtonRectangle(this.restartButtonRectangle);
        this.pauseDialog.SetResumeButtonRectangle(this.resumeButtonRectangle);
    }

    public void CreateVictoryDialog(){
        this.victoryDialog = new VictoryDialog(240.0f, 410.0f, 414, 673);
        this.victoryDialog.SetMenuButtonRectangle(this.victoryMenuButtonRectangle);
        this.victoryDialog.SetReplayButtonRectangle(this.victoryReplayButtonRectangle);
        this.victoryDialog.SetNextButtonRectangle(this.victoryNextButtonRectangle);
    }

    /**
     * Picks two random colors from the map of the current mode: one for the bubble ready to fire
     * and one for the next, both placed at 364.5, 59.5. bubbleColorToTextureRegionMap must be
     * filled before this call. If modelStyle is neither 0 nor 1, bubbleColor stays -1, and a color
     * with no texture region leaves the previous object in place.
     */
    public void CreateLauncherBubbleObject(){
        int bubbleColor = -1;
        if(this.modelStyle == 0){
            bubbleColor = GetRandomColor(this.worldMap);
        }
        else if(this.modelStyle == 1){
            bubbleColor = GetRandomColor(this.arcadeWorldMap);
        }
        if(GameScreen.bubbleColorToTextureRegionMap.containsKey(bubbleColor)) {
            this.launcherBubbleObject = new LauncherBubbleObject(GameScreen.bubbleColorToTextureRegionMap.get(bubbleColor), bubbleColor, -1, -1, 364.5f, 59.5f);
            this.launcherBubbleObject.SetIsFixed(false);
        }
        if(this.modelStyle == 0){
            bubbleColor = GetRandomColor(this.worldMap);
        }
        else if(this.modelStyle == 1){
            bubbleColor = GetRandomColor(this.arcadeWorldMap);
        }
        if(GameScreen.bubbleColorToTextureRegionMap.containsKey(bubbleColor)) {
            this.nextLauncherBubbleObject = new LauncherBubbleObject(GameScreen.bubbleColorToTextureRegionMap.get(bubbleColor), bubbleColor, -1, -1, 364.5f, 59.5f);
            this.nextLauncherBubbleObject.SetIsFixed(false);
            // The counters are reset only when the next bubble was made.
            currentLauncherBubbleIndex = 0;
            currentDownBubbleIndex = 0;
        }
    }

    public void CreateShopDialog(){
        this.shopDialog = new ShopDialog();
        this.shopDialog.SetTextureRegion(this.shopUseUseBackgroundTextureRegion, this.shopUseUseButtonTextureRegion, this.shopBuyBackgroundTextureRegion, this.shopBuyCancelButtonTextureRegion, this.blackTextureRegion, this.shopBuyFirstButtonTextureRegion);
    }

    public void CreateLauncherLineObject(){
        // The line object keeps the camera it is given.
        this.launcherLineObject = new LauncherLineObject(this.camera, 0);
    }

    /**
     * Progress is totalScores - lastScores. Below 30 nothing is drawn; from 30 to 99 only the
     * seven one-pixel base slices; from 100 up to arcadeGrade the body fills in proportion; at or
     * above arcadeGrade the body is full and the cap is added.
     */
    public void DrawArcadeStarProcess(){
        // draw arcade star process
        if(GameScreen.totalScores - GameScreen.lastScores >= 30 && GameScreen.totalScores - GameScreen.lastScores < 100){
            for(int i = 0; i < 7; i++){
                if(this.starProcessTextureRegion != null)
                    if(this.starProcessTextureRegion.length > i && this.starProcessTextureRegion[i] != null) {
                        this.spriteBatch.draw(this.starProcessTextureRegion[i], 7f, 711f + i, 15f, 1f);
                    }
            }
        }
        else if(GameScreen.totalScores - GameScreen.lastScores >= 100 && GameScreen.totalScores - GameScreen.lastScores < GameScreen.arcadeGrade) {
            for(int i = 0; i < 7; i++){
                if(this.starProcessTextureRegion != null)
                    if(this.starProcessTextureRegion.length > i && this.starProcessTextureRegion[i] != null) {
                        this.spriteBatch.draw(this.starProcessTextureRegion[i], 7f, 711f + i, 15f, 1f);
                    }
            }
            // draw star process
            scale = (float) (GameScreen.totalScores - GameScreen.lastScores - 100)/ (GameScreen.arcadeGrade - 100);
            if(this.starProcessTextureRegion != null)
                if(this.starProcessTextureRegion.length > 7 && this.starProcessTextureRegion[7] != null)
                    this.spriteBatch.draw(this.starProcessTextureRegion[7], 7f, 718f, 15f, 68f * scale);
        }
        else if(GameScreen.totalScores - GameScreen.lastScores >= GameScreen.arcadeGrade) {
            for(int i = 0; i < 7; i++){
                if(this.starProcessTextureRegion != null){
                    if(this.starProcessTextureRegion.length > i && this.starProcessTextureRegion[i] != null) {
                        this.spriteBatch.draw(this.starProcessTextureRegion[i], 7f, 711f + i, 15f, 1f);
                    }
                }
            }
            if(this.starProcessTextureRegion != null)
                if(this.starProcessTextureRegion.length > 7 && this.starProcessTextureRegion[7] != null)
                    this.spriteBatch.draw(this.starProcessTextureRegion[7], 7f, 718f, 15f, 68f);
            // draw the top of the star process
            if(this.starProcessTextureRegion != null)
                if(this.starProcessTextureRegion.length > 8 && this.starProcessTextureRegion[8] != null)
                    this.spriteBatch.draw(this.starProcessTextureRegion[8], 7f, 785.4f, 15f, this.starProcessTextureRegion[8].getRegionHeight() + 1);
        }
    }

    public void DrawBlackTextureRegion(float parentAlpha){
        // Held to 0..1; the colour is reset after the draw so the overlay's opacity does not carry
        // over to later draws in the batch.
        if(parentAlpha <= 0.0f)	{ parentAlpha = 0.0f; }
        if(parentAlpha >= 1.0f)	{ parentAlpha = 1.0f; }
        if(blackTextureRegion != null) {
            // set batch alpha
            this.spriteBatch.setColor(1, 1, 1, parentAlpha);
            // draw black overlay
            this.spriteBatch.draw(this.blackTextureRegion, 0, 0, 480.0f, 800.0f);
            // reset batch color
            this.spriteBatch.setColor(1, 1, 1, 1);
        }
    }

    public void DrawBombBubble(float delta){
        if(GameScreen.bombBubbleDeque != null){
            for(int i = 0; i < GameScreen.bombBubbleDeque.size(); i++){
                BubbleObject bubbleObject = GameScreen.bombBubbleDeque.get(i);
                if(bubbleObject != null){
                    // Each bomb bubble waits out bombDelayTime in milliseconds; the timer advances
                    // only in statuses 0 and 8, so pauses and dialogs freeze it.
                    if(bubbleObject.usedDelayTime < bubbleObject.bombDelayTime){
                        bubbleObject.Draw(this.spriteBatch, delta);
                        // add used delay time params
                        if(this.game_status == 0 || this.game_status == 8) {
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (1000 * delta));
                        }
                    }
                    else{
                        // draw scores particular
                        if(bubbleObject.color != -1){
                            // add scores particular
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 30);
                        }
                        // Returned to the pool before it leaves the list.
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        GameScreen.bombBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }

    public void DrawBottomRightGradeBackground() {
        if (gradeBackgroundTextureRegion != null) {
            spriteBatch.draw(gradeBackgroundTextureRegion, GameScreenConfiguration.BOTTOM_RIGHT_GRADE_BACKGROUND_POSITION_X, 707, 24, 90);
        }
    }

    public void DrawBottomRightGradeStar() {
        if (gradeStarTextureRegion != null) {
            // Three stars 30 pixels apart, since 90 * i / 3 gives 0, 30 and 60: at y 717, 748.7
            // and 777, the middle one raised by 1.7.
            for (int i = 0; i < 3; i++) {
                if (i != 1) {
                    spriteBatch.draw(gradeStarTextureRegion, 15, 717 + (90 * i / 3), 19, 18);
                } else {
                    spriteBatch.draw(gradeStarTextureRegion, 15, 718.7f + (90 * i / 3), 19, 18);
                }
            }
        }
    }

    public void DrawBottomRightGradeStarProcess() {
        // The thresholds are refreshed on every frame before the bar is drawn.
        GetScoresGrade();
        if (modelStyle == 0) {
            DrawPuzzleStarProcess();
        } else if (modelStyle == 1) {
            DrawArcadeStarProcess();
        }
    }

    public void DrawDragonAllFace(float deltaTime) {
        // Status 2 has no case, so once the map is cleared neither launcher bubble is drawn. The
        // status check comes after drawing, so a change shows from the next frame.
        switch (dragonStatus) {
            case 0:
                DrawingDragonNormal(deltaTime);
                break;
            case 1:
                DrawingDragonPassBubble(deltaTime);
                break;
            case 3:
                DrawingDragonLook(deltaTime);
                break;
            case 4:
                DrawingDragonSweat(deltaTime);
                break;
        }
        CheckDragonStatus(deltaTime);
    }

    public void DrawExplotionBubble(float deltaTime) {
        if (GameScreen.explosionBubbleDeque != null) {
            for (int i = 0; i < GameScreen.explosionBubbleDeque.size(); i++) {
                BubbleObject explosionBubbleObject = GameScreen.explosionBubbleDeque.get(i);
                if (explosionBubbleObject != null) {
                    // After the delay the explosion particle and popup are spawned and
                    // explosionScores is added to the total; the timer advances only in statuses 0
                    // and 8.
                    if (explosionBubbleObject.usedExplosionTime < explosionBubbleObject.usedExplosionDelayTime) {
                        explosionBubbleObject.Draw(spriteBatch, deltaTime);
                        if (game_status == 0 || game_status == 8) {
                            explosionBubbleObject.SetUsedExplosionTime(explosionBubbleObject.usedExplosionTime + (long) (1000.f * deltaTime));
                        }
                    } else {
                        ParticularDeque.AllocExplosionParticular(explosionBubbleObject.color, explosionBubbleObject.centerX, explosionBubbleObject.centerY);
                        ParticularDeque.AllocScoresParticular(explosionBubbleObject.centerX, explosionBubbleObject.centerY, explosionBubbleObject.explosionScores);
                        totalScores += explosionBubbleObject.explosionScores;
                        BubbleObjectDeque.RecoveryAllBubbleObject(explosionBubbleObject);
                        GameScreen.explosionBubbleDeque.remove(explosionBubbleObject);

                    }
                }
            }
        }
    }

    public void DrawFireBubble(float deltaTime) {
        if (GameScreen.fireBubbleDeque != null) {
            for (int i = 0; i < GameScreen.fireBubbleDeque.size(); i++) {
                BubbleObject fireBubbleObject = GameScreen.fireBubbleDeque.get(i);
                if (fireBubbleObject != null) {
                    if (fireBubbleObject.usedDelayTime < fireBubbleObject.fireDelayTime) {
                        fireBubbleObject.Draw(spriteBatch, deltaTime);
                        if (game_status == 0 || game_status == 8) {
                            fireBubbleObject.SetUsedDelayTime(fireBubbleObject.usedDelayTime + (long) (1000.f * deltaTime));
                        }
                    } else {
                        // Each fire bubble that finishes adds 30 points with a matching popup;
                        // placeholders of color -1 add nothing.
                        if (fireBubbleObject.color != -1) {
                            GameScreen.totalScores += 30;
                            ParticularDeque.AllocScoresParticular(fireBubbleObject.centerX, fireBubbleObject.centerY, 30);
                        }
                        BubbleObjectDeque.RecoveryAllBubbleObject(fireBubbleObject);
                        GameScreen.fireBubbleDeque.remove(fireBubbleObject);
                    }
                }
            }
        }
    }

    /**
     * The running scene with the pause dialog's Restart button, which confirms the arcade restart.
     */
    public void DrawGameAreYouSureScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        if (pauseDialog != null) {
            pauseDialog.DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
        }
    }

    public void DrawGameFailedScene(float deltaTime) {
        DrawingBackground();
        // No falling bubbles or effects are drawn behind the failure dialog; in arcade mode the
        // map stays visible under it.
        if (modelStyle == 1) {
            DrawingWorldMap(deltaTime);
            DrawingSecurityLine(arcadeWorldMap, deltaTime);
        }
        if (modelStyle == 0) {
            DrawingTopStarsLine();
        }
        if (modelStyle == 0) {
            DrawingSecurityLine(worldMap, deltaTime);
        } else {
            DrawingSecurityLine(arcadeWorldMap, deltaTime);
        }
        DrawLeftAndRightFence();
        DrawDragonAllFace(deltaTime);
        DrawingIceLauncher();
        DrawingLeaf();
        DrawingChangeBubble();
        DrawingPauseButton();
        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        if (modelStyle == 0) {
            DrawBottomRightGradeStar();
        }
        DrawingTotalScores();
        DrawingHighScores();
        DrawingPassIndex();
        DrawingShopButton();

        if (failedDialog != null) {
            failedDialog.DrawFailedDialog(spriteBatch, deltaTime, modelStyle);
        } else {
            // Created on demand with the same geometry as CreateFailedDialog.
            failedDialog = new FailedDialog(240, 420, 436, 585);
            failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
            failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);
            failedDialog.DrawFailedDialog(spriteBatch, deltaTime, modelStyle);
        }
    }

    public void DrawGameHintScene(float deltaTime) {
        // The tutorial is drawn over the running scene, which stands still because most effect
        // drawers use a delta of 0 outside statuses 0 and 8.
        DrawGameRunningScene(deltaTime);
        DrawingTutorials(deltaTime);
    }

    public void DrawGamePauseScene(float deltaTime) {
        // The running scene is drawn under the dialog and stands still for the same reason.
        DrawGameRunningScene(deltaTime);
        DrawGamePauseTextures(deltaTime);
    }

    public void DrawGamePauseTextures(float deltaTime) {
        if (pauseDialog != null) {
            pauseDialog.DrawPauseDialog(spriteBatch, deltaTime);
        }
    }

    /**
     * The rate request is drawn over the victory scene: the rate answer just above
     * RATE_DIALOG_CENTER_Y, the later answer just below it.
     */
    public void DrawGameRateScene(float deltaTime) {
        DrawGameVictoryScene(deltaTime);
        if (laterRectangle != null) {
            // Both regions are drawn at their own size from the rectangle corners, which are also
            // the hit areas UpdateGameRateInTouchUp tests; LoadTexturePack sets both rectangles
            // together.
            spriteBatch.draw(modelRateTextureRegion, rateRectangle.x, rateRectangle.y);
            spriteBatch.draw(modelRateSecondTextureRegion, laterRectangle.x, laterRectangle.y);
        }
    }

    public void DrawGameReadyScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        if (readyGoDialog != null) {
            readyGoDialog.DrawReadyGoTextureRegion(spriteBatch, deltaTime);
        }
    }

    public void DrawGameRunningScene(float deltaTime) {
        // Painter's order: each call draws over the ones before it, so the background comes first,
        // then falling bubbles, the map, effects and the launcher, with the leaf band, score area
        // and shop button on top.
        DrawingBackground();
        //PuzzleBobble绘制瀑布图
        DrawingFallingBubbles(deltaTime);
        DrawingFallingBubbleParticular(deltaTime);
        if (modelStyle == 0) {
            DrawingSecurityLine(worldMap, deltaTime);
        } else {
            DrawingSecurityLine(arcadeWorldMap, deltaTime);
        }
        DrawingIceLauncherLine();
        if (modelStyle == 0) {
            DrawingTopStarsLine();
        }
        DrawingWorldMap(deltaTime);
        DrawingBubbleScores(deltaTime);
        DrawLeftAndRightFence();
        DrawingDragonShader();
        DrawDragonAllFace(deltaTime);
        DrawLightingParticular(deltaTime);
        DrawLightingBubble(deltaTime);
        DrawExplotionBubble(deltaTime);
        DrawBombBubble(deltaTime);
        DrawFireBubble(deltaTime);
        DrawLightingStarsParticular(deltaTime);
        DrawingFireParticular(deltaTime);

        DrawWaterParticular(deltaTime);
        DrawingIceLauncher();
        DrawingWallCollisionParticular();
        DrawingChangeBubble();
        DrawingExplosionBubble(deltaTime);
        DrawIceParticular(deltaTime);
        DrawingBombParticular(deltaTime);
        DrawingComboParticular(deltaTime);
        DrawingGradeParticular(deltaTime);
        DrawingLeaf();
        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        if (modelStyle == 0) {
            DrawBottomRightGradeStar();
        }
        DrawingPauseButton();
        DrawingTotalScores();
        DrawingHighScores();
        DrawingPassIndex();
        DrawingLevelUpParticular(deltaTime);
        DrawingRowsScoresParticular(deltaTime);

        // The swap-hand hint shows on scene 0 pass 2 until isSwapBubbleHandTouchDown is set by
        // touching the swap area or releasing a shot; its animation stands still outside status 0.
        if (modelStyle == 0 && sceneIndex == 0 && passIndex == 2 && !isSwapBubbleHandTouchDown) {
            if (game_status == 0) {
                DrawingHandHint(deltaTime);
            } else {
                DrawingHandHint(0);
            }
        }
        // Drawn last so the shop button sits above everything in the running scene.
        DrawingShopButton();
    }

    public void DrawGameRunningToFailedScene(float deltaTime) {
        // Same drawing as play; the difference lies in UpdateRunningToFailedLogic, which moves the
        // dropped bubbles.
        DrawGameRunningScene(deltaTime);
    }

    public void DrawGameShopScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        if (shopDialog != null) {
            // The shop dialog is given the pass-number font for its own numbers.
            shopDialog.DrawShopDialog(spriteBatch, deltaTime, passIndexNumberClass);
        }
    }

    public void DrawGameShowScene(float deltaTime) {
        // usedTime counts milliseconds, and each alpha step lasts 20 ms, so the 21-entry table
        // fades the black overlay out over 420 ms. For example, 250 ms gives alphaIndex 12 and an
        // alpha of 0.40.
        usedTime += 1000.f * deltaTime;
        int millisPerStep = 20;
        int alphaIndex = (int) (usedTime / millisPerStep);
        if (alpha != null) {
            if (alphaIndex >= 0 && alphaIndex < alpha.length) {
                DrawGameRunningScene(deltaTime);
                DrawBlackTextureRegion(alpha[alphaIndex]);
            } else {
                // Past the last step the fade ends: the overlay is drawn fully clear, status moves
                // on (ready-go in level mode, play in arcade) and PlayReadyGo is called, which
                // only makes a sound in level mode.
                usedTime = 0;
                if (modelStyle == 0) {
                    game_status = 5;
                } else if (modelStyle == 1) {
                    game_status = 0;
                }
                DrawGameRunningScene(deltaTime);
                DrawBlackTextureRegion(0);
                PlayReadyGo();
            }
        } else {
            usedTime = 0;
            if (modelStyle == 0) {
                game_status = 5;
            } else if (modelStyle == 1) {
                game_status = 0;
            }
            DrawGameRunningScene(deltaTime);
            DrawBlackTextureRegion(0);
            PlayReadyGo();
        }
    }

    public void DrawGameVictoryScene(float deltaTime) {

        // No map or launcher bubbles are drawn behind the victory dialog. DrawStarsParticular runs
        // last so its stars sit on top of the dialog.
        DrawingBackground();
        if (modelStyle == 0) {
            DrawingSecurityLine(worldMap, deltaTime);
        } else {
            DrawingSecurityLine(arcadeWorldMap, deltaTime);
        }
        if (modelStyle == 0) {
            DrawingTopStarsLine();
        }
        DrawLeftAndRightFence();
        DrawingDragonShader();
        DrawingIceLauncher();

        DrawingLeaf();
        DrawingChangeBubble();
        DrawingPauseButton();
        DrawBottomRightGradeBackground();
        DrawBottomRightGradeStarProcess();
        DrawBottomRightGradeStar();
        DrawingTotalScores();
        DrawingHighScores();
        DrawingPassIndex();
        DrawingShopButton();

        if (victoryDialog != null) {
            victoryDialog.DrawingShowVictoryDialog(spriteBatch, deltaTime);
        }
        DrawStarsParticular();
    }

    public void DrawIceParticular(float deltaTime) {
        if (ParticularDeque.usedIceBubbleList != null) {
            for (int i = 0; i < ParticularDeque.usedIceBubbleList.size(); i++) {
                IceParticular iceParticular = ParticularDeque.usedIceBubbleList.get(i);
                if (iceParticular != null) {
                    // The usual rule for effects: statuses 0 and 8 advance by deltaTime, 13 skips
                    // drawing, and any other status draws with a delta of 0 so the effect stands
                    // still.
                    if (game_status == 0 || game_status == 8) {//运行画爆炸
                        iceParticular.DrawIceParticular(spriteBatch, deltaTime, game_status, iceBubbleExplosionTextureRegion);
                    } else if (game_status == 13) {

                    } else {
                        iceParticular.DrawIceParticular(spriteBatch, 0, game_status, iceBubbleExplosionTextureRegion);
                    }
                    // The complete flag is cleared before recovery so the particle starts clean
                    // when the pool hands it out again.
                    if (iceParticular.GetHasComplete()) {
                        iceParticular.SetHasComplete(false);
                        ParticularDeque.RecoveryIceParticular(iceParticular);
                    }
                }
            }
        }
    }

    public void DrawLeftAndRightFence() {
        if (leftFence != null) {
            leftFence.DrawFence(spriteBatch, 6);
        }
        if (rightFence != null) {
            rightFence.DrawFence(spriteBatch, 6);
        }
    }

    public void DrawLightingBubble(float deltaTime) {
        if (GameScreen.lightingBubbleDeque != null) {
            for (int i = 0; i < GameScreen.lightingBubbleDeque.size(); i++) {
                BubbleObject lightingBubbleObject = GameScreen.lightingBubbleDeque.get(i);
                if (lightingBubbleObject != null) {
                    // A lightning bubble bursts after lightingDelayTime with an explosion particle
                    // and a 10-point popup; this method leaves totalScores unchanged.
                    if (lightingBubbleObject.usedDelayTime < lightingBubbleObject.lightingDelayTime) {
                        lightingBubbleObject.Draw(spriteBatch, deltaTime);
                        if (game_status == 0 || game_status == 8) {
                            lightingBubbleObject.SetUsedDelayTime(lightingBubbleObject.usedDelayTime + (long) (1000.f * deltaTime));
                        }
                    } else {
                        ParticularDeque.AllocExplosionParticular(lightingBubbleObject.color, lightingBubbleObject.centerX, lightingBubbleObject.centerY);
                        if (lightingBubbleObject.color != -1) {
                            ParticularDeque.AllocScoresParticular(lightingBubbleObject.centerX, lightingBubbleObject.centerY, 10);
                        }
                        BubbleObjectDeque.RecoveryAllBubbleObject(lightingBubbleObject);
                        GameScreen.lightingBubbleDeque.remove(lightingBubbleObject);
                    }
                }
            }
        }
    }

    /***
     * 闪电粒子效果
     * @param deltaTime
     */
    public void DrawLightingParticular(float deltaTime) {
        if (ParticularDeque.useLightingParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLightingParticularList.size(); i++) {
                LightingParticular lightingParticular = ParticularDeque.useLightingParticularList.get(i);
                if (lightingParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        lightingParticular.DrawLightingParticular(spriteBatch, deltaTime, lightingParticularTextureRegion);
                    } else if (game_status == 13) {

                    } else {
                        lightingParticular.DrawLightingParticular(spriteBatch, 0, lightingParticularTextureRegion);
                    }
                    // Finished particles go back to the pool in the same frame.
                    if (lightingParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryLightingParticular(lightingParticular);
                    }
                }
            }
        }
    }

    /***
     * 闪电消星星的动态粒子效果
     * @param deltaTime
     */
    public void DrawLightingStarsParticular(float deltaTime) {
        if (ParticularDeque.useLightingStarParticularList != null) {
            for (int i = 0; i < ParticularDeque.useLightingStarParticularList.size(); i++) {
                LightingStarsParticular lightingStarsParticular = ParticularDeque.useLightingStarParticularList.get(i);
                if (lightingStarsParticular != null) {
                    if (game_status == 0 || game_status == 8) {
                        lightingStarsParticular.DrawLightingStarsParticular(spriteBatch, deltaTime, lightingStarsParticularTextureRegion);
                    } else if (game_status == 13) {

                    } else {
                        lightingStarsParticular.DrawLightingStarsParticular(spriteBatch, 0, lightingStarsParticularTextureRegion);
                    }
                    if (lightingStarsParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryLightingStarParticular(lightingStarsParticular);
                    }
                }
            }
        }
    }

    /***
     * 未来要发射的动画
     * @param deltaTime
     */
    public void DrawNextWantToLauncherBubble(float deltaTime) {
        // Before the first shot the next bubble appears only once the first has reached the
        // launcher; after that it is drawn whenever it exists. Its animation advances only in
        // status 0.
        if (currentLauncherBubbleIndex == 0) {
            if (launcherBubbleObject != null) {
                if (launcherBubbleObject.hasReachLauncher) {
                    if (nextLauncherBubbleObject != null) {
                        if (game_status != 0) {
                            nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch, 0, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                        } else {
                            nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch, deltaTime, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                        }
                    }
                }
            }
        } else {
            if (nextLauncherBubbleObject != null) {
                if (game_status == 0) {
                    nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch, deltaTime, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                } else {
                    nextLauncherBubbleObject.DrawLauncherBubble(spriteBatch, 0, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                }
            }
        }
    }

    public void DrawPuzzleStarProcess() {
        if (starScoresGrade != null) {
            if (starScoresGrade.length > 0) {
                // Below the first threshold the bar grows in seven one-pixel slices: with
                // starScoresGrade[0] at 5000 and 2500 points, 2500 * 7 / 5000 = 3.5 gives 3
                // slices. A score of 0 draws nothing.
                if (totalScores > 0 && totalScores < starScoresGrade[0]) {
                    index = (int) (totalScores * 7.0f / starScoresGrade[0]);
                    for (int i = 0; i < index; i++) {
                        if (starProcessTextureRegion != null && starProcessTextureRegion.length > i && starProcessTextureRegion[i] != null) {
                            spriteBatch.draw(starProcessTextureRegion[i], 7, 711 + i, 14, 1);
                        }
                    }
                } else if (starScoresGrade.length > 2 && totalScores >= starScoresGrade[0] && totalScores < starScoresGrade[2]) {
                    for (int i = 0; i < 7; i++) {
                        if (starProcessTextureRegion != null && starProcessTextureRegion.length > i && starProcessTextureRegion[i] != null) {
                            spriteBatch.draw(starProcessTextureRegion[i], 7, 711 + i, 14, 1);
                        }
                    }
                    // Between the first and third thresholds the body fills in proportion;
                    // thresholds 5000 and 10000 with 7500 points give 0.5, a body 34 of 68 pixels
                    // high.
                    scale = (float) (totalScores - starScoresGrade[0]) / (starScoresGrade[2] - starScoresGrade[0]);
                    if (starProcessTextureRegion != null && starProcessTextureRegion.length > 7 && starProcessTextureRegion[7] != null) {
                        spriteBatch.draw(starProcessTextureRegion[7], 7, 718, starProcessTextureRegion[7].getRegionWidth() + 1, 68 * scale);
                    }
                } else if (starScoresGrade.length > 2 && totalScores >= starScoresGrade[2]) {
                    for (int i = 0; i < 7; i++) {
                        if (starProcessTextureRegion != null && starProcessTextureRegion.length > i && starProcessTextureRegion[i] != null) {
                            spriteBatch.draw(starProcessTextureRegion[i], 7, 711 + i, 14, 1);
                        }
                    }
                    if (starProcessTextureRegion != null && starProcessTextureRegion.length > 7 && starProcessTextureRegion[7] != null) {
                        spriteBatch.draw(starProcessTextureRegion[7], 7, 718, starProcessTextureRegion[7].getRegionWidth() + 1, 68);
                    }
                    // At or above the third threshold the body is full and the cap region is drawn
                    // on top.
                    if (starProcessTextureRegion != null && starProcessTextureRegion.length >= 9 && starProcessTextureRegion[8] != null) {
                        spriteBatch.draw(starProcessTextureRegion[8], 7, 786 - 0.6f, 14, starProcessTextureRegion[8].getRegionHeight() + 1);
                    }
                }
            }
        }
    }

    /***
     * 新达成一个星，会有一个粒子效果
     */
    public void DrawStarsParticular() {
        if (GameScreen.starsCompleteDeque != null) {
            for (int i = 0; i < GameScreen.starsCompleteDeque.size(); i++) {
                StarsParticular starsParticular = GameScreen.starsCompleteDeque.get(i);
                if (starsParticular != null) {
                    // Drawn without a delta; finished entries leave the list.
                    starsParticular.DrawStarsParticular(spriteBatch);
                    if (starsParticular.GetHasComplete()) {
                        GameScreen.starsCompleteDeque.remove(starsParticular);
                    }
                }
            }
        }
    }

    //粒子效果和飞溅水的效果
    public void DrawWaterParticular(float deltaTime) {
        //水气泡
        if (ParticularDeque.useWaterParticularList != null) {
            for (int waterIndex = 0; waterIndex < ParticularDeque.useWaterParticularList.size(); waterIndex++) {
                WaterParticular waterParticular = ParticularDeque.useWaterParticularList.get(waterIndex);
                if (waterParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            // Water particles draw with the region of bubble color 8.
                            waterParticular.DrawWaterParticular(spriteBatch, deltaTime, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                            break;
                        case 13:
                            break;
                        default:
                            waterParticular.DrawWaterParticular(spriteBatch, 0, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                            break;
                    }
                    if (waterParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryWaterParticular(waterParticular);
                    }
                }
            }
        }
    }

    public void DrawingBackground() {
        if (bubbleBackground != null) {
            bubbleBackground.DrawGameBackground(spriteBatch);
        }
    }

    public void DrawingBombParticular(float deltaTime) {
        if (ParticularDeque.useBombParticularList != null) {
            for (int bombParticularIndex = 0; bombParticularIndex < ParticularDeque.useBombParticularList.size(); bombParticularIndex++) {
                BombParticular bombParticular = ParticularDeque.useBombParticularList.get(bombParticularIndex);
                if (bombParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            bombParticular.DrawBombParticular(spriteBatch, bombParticularTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            bombParticular.DrawBombParticular(spriteBatch, bombParticularTextureRegion, 0);
                            break;
                    }
                    if (bombParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryBombParticular(bombParticular);
                    }
                }
            }
        }
    }

    public void DrawingBubbleScores(float deltaTime) {
        if (ParticularDeque.useScoresParticularList != null) {
            for (int scoresIndex = 0; scoresIndex < ParticularDeque.useScoresParticularList.size(); scoresIndex++) {
                if (scoresIndex <= 0) {
                    scoresIndex = 0;
                }
                ScoresParticular scoresParticular = ParticularDeque.useScoresParticularList.get(scoresIndex);
                if (scoresParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            scoresParticular.DrawScores(spriteBatch, bubbleNumberClass, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            scoresParticular.DrawScores(spriteBatch, bubbleNumberClass, 0);
                            break;
                    }
                    // If recovery takes the entry out of the list, stepping back makes the loop's
                    // increment land on the same slot, where the following entry now sits.
                    if (scoresParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryScoresParticular(scoresParticular);
                        scoresIndex--;
                    }
                }
            }
        }
    }

    public void DrawingChangeBubble() {
    }

    public void DrawingCircle() {
        if (circleTextureRegion != null) {
            spriteBatch.draw(circleTextureRegion, 295, 345, circleTextureRegion.getRegionWidth(), circleTextureRegion.getRegionHeight());
        }
    }

    public void DrawingComboParticular(float deltaTime) {
        if (ParticularDeque.useComboParticularList != null) {
            for (int comboIndex = 0; comboIndex < ParticularDeque.useComboParticularList.size(); comboIndex++) {
                if (comboIndex <= 0) {
                    comboIndex = 0;
                }
                ComboParticular comboParticular = ParticularDeque.useComboParticularList.get(comboIndex);
                if (comboParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            comboParticular.DrawComboParticular(spriteBatch, comboTextureRegion, multiplicationTextureRegion, multiplicationNumberClass, addRedTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            comboParticular.DrawComboParticular(spriteBatch, comboTextureRegion, multiplicationTextureRegion, multiplicationNumberClass, addRedTextureRegion, 0);
                            break;
                    }
                    // Same step back after recovery as in DrawingBubbleScores.
                    if (comboParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryComboParticular(comboParticular);
                        comboIndex--;
                    }
                }
            }
        }
    }

    public void DrawingDragonLook(float deltaTime) {
        // Launcher bubbles are hidden during the drop and on the failure dialog (statuses 8 and 6)
        // and in 13; in level mode also once the map has no rows.
        if (game_status != 8 &&
                game_status != 6 &&
                game_status != 13) {
            if (modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            } else if (modelStyle == 1) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            }
        }
    }

    public void DrawingDragonNormal(float deltaTime) {
        // In arcade mode the launcher bubbles are drawn in any status while the map has rows.
        if (modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0) {
            if (game_status != 8 &&
                    game_status != 6) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            }
        } else if (modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0) {
            DrawingIceLauncherBubber(deltaTime);
            DrawNextWantToLauncherBubble(deltaTime);
        }
    }

    public void DrawingDragonPassBubble(float deltaTime) {
        if (game_status != 8 &&
                game_status != 6 &&
                game_status != 13) {
            if (modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            } else if (modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            }
        }
    }

    public void DrawingDragonShader() {
    }

    public void DrawingDragonSweat(float deltaTime) {
        if (game_status != 8 &&
                game_status != 6 &&
                game_status != 13) {
            if (modelStyle == 0 && worldMap != null && worldMap.GetCurrentMapRows() > 0) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            } else if (modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.GetCurrentMapRows() > 0) {
                DrawingIceLauncherBubber(deltaTime);
                DrawNextWantToLauncherBubble(deltaTime);
            }
        }
    }

    public void DrawingExplosionBubble(float deltaTime) {
        if (ParticularDeque.usedExplosionBubbleList != null) {
            for (int explosionIndex = 0; explosionIndex < ParticularDeque.usedExplosionBubbleList.size(); explosionIndex++) {
                ExplosionParticular explosionParticular = ParticularDeque.usedExplosionBubbleList.get(explosionIndex);
                if (explosionParticular != null) {
                    // Unlike the other effect drawers, status 13 still draws here, at a delta of
                    // 0.
                    switch (game_status) {
                        case 0:
                        case 8:
                            explosionParticular.DrawExplosionParticular(spriteBatch, deltaTime, normalBubbleExplosionTextureRegion);
                            break;
                        default:
                            explosionParticular.DrawExplosionParticular(spriteBatch, 0, normalBubbleExplosionTextureRegion);
                            break;
                    }
                    if (explosionParticular.GetHasComplete()) {
                        //绘图完毕,回收一个资源
                        ParticularDeque.RecoveryExplosionParticular(explosionParticular);
                    }
                }
            }
        }
    }

    /**
     * Splash particles spawned by UpdateFallingBubblesPosition when a falling bubble passes the
     * security line.
     */
    public void DrawingFallingBubbleParticular(float deltaTime) {
        if (ParticularDeque.useSecurityLineParticularList != null) {
            for (int securityLineIndex = 0; securityLineIndex < ParticularDeque.useSecurityLineParticularList.size(); securityLineIndex++) {
                SecurityLineParticular securityLineParticular = ParticularDeque.useSecurityLineParticularList.get(securityLineIndex);
                if (securityLineParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            securityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, deltaTime);
                            break;
                        default:
                            securityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, 0);
                            break;
                    }
                    if (securityLineParticular.GetHasComplete()) {
                        ParticularDeque.RecoverySecurityLineParticular(securityLineParticular);
                    }
                }
            }
        }
    }

    public void DrawingFallingBubbles(float deltaTime) {
        // Only draws; the falling bubbles are moved in UpdateFallingBubblesPosition.
        if (modelStyle == 0 && worldMap != null && worldMap.reallyFallingBubblesDeque != null) {
            for (int fallingBubbleIndex = 0; fallingBubbleIndex < worldMap.reallyFallingBubblesDeque.size(); fallingBubbleIndex++) {
                BubbleObject fallingBubble = worldMap.reallyFallingBubblesDeque.get(fallingBubbleIndex);
                if (fallingBubble != null) {
                    fallingBubble.Draw(spriteBatch, deltaTime);
                }
            }

        } else if (modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.reallyFallingBubblesDeque != null) {
            for (int fallingBubbleIndex = 0; fallingBubbleIndex < arcadeWorldMap.reallyFallingBubblesDeque.size(); fallingBubbleIndex++) {
                BubbleObject fallingBubble = arcadeWorldMap.reallyFallingBubblesDeque.get(fallingBubbleIndex);
                if (fallingBubble != null) {
                    fallingBubble.Draw(spriteBatch, deltaTime);
                }
            }
        }
    }

    public void DrawingFireParticular(float deltaTime) {
        if (ParticularDeque.useFireParticularList != null) {
            for (int fireIndex = 0; fireIndex < ParticularDeque.useFireParticularList.size(); fireIndex++) {
                FireParticular fireParticular = ParticularDeque.useFireParticularList.get(fireIndex);
                if (fireParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            fireParticular.DrawFireParticular(spriteBatch, fireExplosionParticularTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            fireParticular.DrawFireParticular(spriteBatch, fireExplosionParticularTextureRegion, 0);
                            break;
                    }
                    if (fireParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryFireParticular(fireParticular);
                    }
                }
            }
        }
    }

    public void DrawingGradeParticular(float deltaTime) {
        if (ParticularDeque.useGradeParticularList != null) {
            for (int gradeIndex = 0; gradeIndex < ParticularDeque.useGradeParticularList.size(); gradeIndex++) {
                if (gradeIndex <= 0) {
                    gradeIndex = 0;
                }
                GradeParticular gradeParticular = ParticularDeque.useGradeParticularList.get(gradeIndex);
                if (gradeParticular != null) {

                    switch (game_status) {
                        case 0:
                        case 8:
                            gradeParticular.DrawGradeTextureRegion(spriteBatch, aweSomeTextureRegion, goodTextureRegion, greatTextureRegion, excellentTextureRegion, unbelievableTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            gradeParticular.DrawGradeTextureRegion(spriteBatch, aweSomeTextureRegion, goodTextureRegion, greatTextureRegion, excellentTextureRegion, unbelievableTextureRegion, 0);
                            break;
                    }

                    if (gradeParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryGradeParticularList(gradeParticular);
                        gradeIndex--;
                    }
                }
            }
        }
    }

    public void DrawingHand() {
        if (handTextureRegion != null) {
            spriteBatch.draw(handTextureRegion, 300, 285, handTextureRegion.getRegionWidth(), handTextureRegion.getRegionHeight());
        }
    }

    public void DrawingHandHint(float deltaTime) {
        // The cycle runs in 80 ms steps: steps 0 to 9 fade the hand in (0 to 0.9), steps 10 to 19
        // fade it out at (20 - step) / 10, from 1.0 down to 0.1, and step 20 restarts the clock,
        // for a 1600 ms cycle. Example: 900 ms is step 11, alpha 0.9.
        hintTwoUsedTime += deltaTime * 1000;
        index = (int) (hintTwoUsedTime / 80);
        if (index >= 0 && index < 10) {
            hintAlpha = index / 10.0f;
        } else if (index >= 10 && index < 20) {
            // After the first fade-in the swap text stays fully opaque while the hand keeps
            // pulsing.
            isSwapBubbleHintShow = true;
            hintAlpha = (20 - index) / 10.0f;
            if (hintAlpha <= 0) {
                hintAlpha = 0;
            }
            if (hintAlpha >= 1) {
                hintAlpha = 1;
            }
        } else {
            // On the restart frame hintAlpha keeps its last value.
            hintTwoUsedTime = 0;
        }

        spriteBatch.setColor(1, 1, 1, hintAlpha);
        DrawingSwapHand();

        if (isSwapBubbleHintShow) {
            spriteBatch.setColor(1, 1, 1, 1);
        }
        DrawingSwapBubbleHint();
        spriteBatch.setColor(1, 1, 1, 1);
    }

    public void DrawingHighScores() {
        if (modelStyle == 0) {
            if (numbeClass != null) {
                numbeClass.SetScale(0.7f, 0.7f);
                //这里要进行赋值操作
                if (totalScores > highScores) {
                    highScores = totalScores;
                }
                numbeClass.DrawCenterWrapped(spriteBatch, highScores, 290, 756, 170, NumberClass.HAlignment.CENTER);
                numbeClass.ClearNumberArray();
            }
        } else if (modelStyle == 1) {
            if (numbeClass != null) {
                numbeClass.SetScale(0.7f, 0.7f);
                numbeClass.ClearNumberArray();
            }
        }
    }

    public void DrawingHint() {
        if (hintTextureRegion != null) {
            spriteBatch.draw(hintTextureRegion, 65, 400, hintTextureRegion.getRegionWidth(), hintTextureRegion.getRegionHeight());
        }
    }

    public void DrawingIceLauncher() {
        if (launcherObject != null) {
            launcherObject.Draw(spriteBatch);
        }
    }

    public void DrawingIceLauncherBubber(float deltaTime) {
        if (launcherBubbleObject != null) {
            if (currentLauncherBubbleIndex == 0) {
                //第一次只是创立,而不是发射到地图上
                switch (game_status) {
                    case 0:
                        launcherBubbleObject.DrawLauncherBubble(spriteBatch, deltaTime, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                        break;
                    default:
                        launcherBubbleObject.DrawLauncherBubble(spriteBatch, 0, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                        break;
                }
                launcherBubbleObject.hasCreate = true;
            } else {
                switch (game_status) {
                    case 0:
                        launcherBubbleObject.DrawLauncherBubble(spriteBatch, deltaTime, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                        break;
                    default:
                        launcherBubbleObject.DrawLauncherBubble(spriteBatch, 0, fireInParticularTextureRegion, fireOutParticularTextureRegion);
                        break;
                }
            }
        }
    }

    public void DrawingIceLauncherLine() {
        // The aim line shows only while a finger is down above the swap band, the bubble on the
        // launcher is unfired, and play is running.
        if (!isMovedInSwapRectangle &&
                touchdownPoint != null &&
                isScreenTouchDown &&
                launcherBubbleObject != null &&
                launcherLineObject != null &&
                !launcherBubbleObject.hasLaunchered &&
                game_status == 0) {

            color = launcherBubbleObject.GetBubbleColor();

            // The origin 240, 65.5 is the one UpdateLauncherLineAngle passes to the map; the end
            // point is read back from the line object.
            float startX = 240;
            float startY = 65.5f;

            float endX = launcherLineObject.GetDestX();
            float endY = launcherLineObject.GetDestY();

            // Colors without a dot region, such as 7 to 12, get no line.
            if (launcherPointColorToTextureRegionMap != null && launcherPointColorToTextureRegionMap.containsKey(color)) {
                launcherLineObject.Draw(spriteBatch, launcherPointColorToTextureRegionMap.get(color), startX, startY, endX, endY);
            }
        }
    }

    public void DrawingLeaf() {
        // Resets the batch colour first so a tint left by an earlier draw does not reach the leaf.
        spriteBatch.setColor(1, 1, 1, 1);
        if (topLeaf != null) {
            topLeaf.DrawLeaf(spriteBatch);
        }
    }

    public void DrawingLevelUpParticular(float deltaTime) {
        // Arcade only; CheckRunningStatus spawns these at each level-up.
        if (modelStyle == 1) {
            if (ParticularDeque.useLevelUpParticularList != null) {
                Log.d("TagBubble", "DrawingLevelUpParticular modelStyle "+modelStyle+" game_status "+ game_status);
                for (int levelUpIndex = 0; levelUpIndex < ParticularDeque.useLevelUpParticularList.size(); levelUpIndex++) {
                    LevelUpStarParticular levelUpStarParticular = ParticularDeque.useLevelUpParticularList.get(levelUpIndex);
                    if (levelUpStarParticular != null) {
                        switch (game_status) {
                            case 0:
                            case 8:
                                levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, deltaTime,levelUpTextureRegion);
                                break;
                            default:
                                levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, 0,levelUpTextureRegion);
                                break;
                        }
                        if (levelUpStarParticular.GetHasComplete()) {
                            //绘图完毕,回收一个资源
                            levelUpStarParticular.SetHasComplete(false);
                            ParticularDeque.RecoveryLevelUpParticularList(levelUpStarParticular);
                        }
                    }
                }
            }
        }
    }

    public void DrawingPassIndex() {
        if (passIndexNumberClass != null) {
            passIndexNumberClass.SetScale(0.48f, 0.48f);
            passIndexNumberClass.SetRGB(1, 1, 1, 1);
            passIndexNumberClass.DrawCenterWrapped(spriteBatch, passIndex, 232, 772, 70, NumberClass.HAlignment.CENTER);
            passIndexNumberClass.ClearNumberArray();
        }
    }

    public void DrawingPauseButton() {
        if (isPauseButtonTouchDown) {
            if (pauseButtonTextureRegion != null) {
                // A pressed button is drawn at 90 % size and moved in by 5 % on each side, so it
                // shrinks about its centre: a 60-pixel wide region is drawn 54 wide at x 431.
                spriteBatch.draw(pauseButtonTextureRegion, 428 + pauseButtonTextureRegion.getRegionWidth() * 0.05f, 747 + pauseButtonTextureRegion.getRegionHeight() * 0.05f, pauseButtonTextureRegion.getRegionWidth() * 0.9f, pauseButtonTextureRegion.getRegionHeight() * 0.9f);
            }
        } else {
            if (pauseButtonTextureRegion != null) {
                spriteBatch.draw(pauseButtonTextureRegion, 428, 747, pauseButtonTextureRegion.getRegionWidth(), pauseButtonTextureRegion.getRegionHeight());
            }
        }
    }

    public void DrawingRowsScoresParticular(float deltaTime)
    {
        if(modelStyle != 0)
            return;
        if(ParticularDeque.useRowScoresParticularList == null)
            return;
        for(int i = 0; i < ParticularDeque.useRowScoresParticularList.size(); i++)
        {
            RowScoresParticular rowScoresParticular = ParticularDeque.useRowScoresParticularList.get(i);
            Log.d("TagBubble", "DrawingRowsScoresParticular rowScoresParticular " + ParticularDeque.useRowScoresParticularList.size());
            if(rowScoresParticular == null)
                continue;
            if(game_status == 0)
                rowScoresParticular.DrawRowScoresParticular(spriteBatch, deltaTime, rowScoresTextureRegion);
            else
                rowScoresParticular.DrawRowScoresParticular(spriteBatch, 0.0F, rowScoresTextureRegion);
            if(rowScoresParticular.GetHasComplete())
            {
                // Each finished row particle adds 500 to the score; the value given at allocation
                // in CheckDragonVictory is not added here.
                totalScores = totalScores + 500;
                rowScoresParticular.SetHasComplete(false);
                ParticularDeque.RecoveryRowScoresParticularList(rowScoresParticular);
            }
        }

    }

    public void DrawingSecurityLine(WorldMap worldMap, float deltaTime)
    {
        // Nothing is drawn until the lowest row's first bubble, centerY less 22.5, is at or below
        // 255.94.
        if(worldMap == null)
            return;
        if(worldMap.GetCurrentMapRows() < 1)
            return;
        if(worldMap.GetCurrentMapRows() - 1 >= worldMap.GetCurrentMapMaxRows())
            return;
        if(worldMap.GetBubbleMap() == null)
            return;
        if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] == null)
            return;
        if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].centerY - 22.5F > 255.94F)
        {
            return;
        } else
        {
            // Sets dragonStatus to 4 on every frame the rule holds; CheckDragonStatus may clear it
            // again later in the frame.
            dragonStatus = 4;
            // Both halves of the line need a region, hence the length check.
            if(securityLine != null && spriteBatch != null && securityLineTextureRegion != null && securityLineTextureRegion.length >= 2)
                if(game_status == 0)
                    securityLine.DrawSecurityLine(spriteBatch, securityLineTextureRegion[0], securityLineTextureRegion[1], deltaTime);
                else
                    securityLine.DrawSecurityLine(spriteBatch, securityLineTextureRegion[0], securityLineTextureRegion[1], 0.0F);
            return;
        }
    }

    public void DrawingShopButton()
    {
        if(fireBubbleBackgroundTextureRegion != null)
            spriteBatch.draw(fireBubbleBackgroundTextureRegion, 24F, 17F, 69F, 70F);
        if(fireBubbleRectangle != null)
            if(isShopButtonTouchDown)
            {
                if(fireBubbleTouchDownTextureRegion != null)
                    spriteBatch.draw(fireBubbleTouchDownTextureRegion, fireBubbleRectangle.x, fireBubbleRectangle.y, fireBubbleRectangle.width, fireBubbleRectangle.height);
            } else
            if(fireBubbleTextureRegion != null)
                spriteBatch.draw(fireBubbleTextureRegion, fireBubbleRectangle.x, fireBubbleRectangle.y, fireBubbleRectangle.width, fireBubbleRectangle.height);
        // The add badge shows whenever no stored bubbles are left, the same condition under which
        // the shop opens in buy form.
        if(shopDialog != null && SharedPreferenceObject.bubbleCount <= 0 && fireBubbleAddTextureRegion != null && fireBubbleAddRectangle != null)
            spriteBatch.draw(fireBubbleAddTextureRegion, fireBubbleAddRectangle.x, fireBubbleAddRectangle.y, fireBubbleAddRectangle.width, fireBubbleAddRectangle.height);
    }

    public void DrawingSwapBubbleHint()
    {
        // Centred across the 480-wide view; integer division drops half a pixel for odd widths.
        if(swapBubbleTextureRegion != null)
            spriteBatch.draw(swapBubbleTextureRegion, (480 - swapBubbleTextureRegion.getRegionWidth()) / 2, 180F, swapBubbleTextureRegion.getRegionWidth(), swapBubbleTextureRegion.getRegionHeight());
    }

    public void DrawingSwapHand()
    {
        // Rotated 180 degrees about its lower-left corner at 240, 150, so the picture lies upside
        // down to the left of and below that point.
        if(handTextureRegion != null)
            spriteBatch.draw(handTextureRegion, 240F, 150F, 0.0F, 0.0F, handTextureRegion.getRegionWidth(), handTextureRegion.getRegionHeight(), 1.0F, 1.0F, 180F);
    }

    public void DrawingTopStarsLine()
    {
        if(starsLine != null)
            starsLine.DrawStarsLine(spriteBatch, worldMap, 20, 23F);
    }

    public void DrawingTotalScores()
    {
        if(numbeClass != null)
        {
            // Centred in a 130-wide box from x 30, at the same scale and height as the high score.
            numbeClass.SetScale(0.7F, 0.7F);
            numbeClass.DrawCenterWrapped(spriteBatch, totalScores, 30F, 756F, 130F, NumberClass.HAlignment.CENTER);
            numbeClass.ClearNumberArray();
        }
    }

    public void DrawingTutorials(float deltaTime)
    {
        if(sceneIndex != 0)
            return;
        if(passIndex != 1) {
            return;
        } else {
            // Time over 800 ms gives a 0 to 2 ramp: below 1 the circle and hand fade in, from 1 to
            // 2 they fade out at 2 minus the ramp, and past 2 the clock restarts with opacity 0.
            // Example: 1200 ms gives 1.5 and an opacity of 0.5.
            hintOneUsedTime = (long)(hintOneUsedTime + 1000F * deltaTime);
            hintAlpha = hintOneUsedTime / 800F;
            if(hintAlpha < 0.0F || hintAlpha >= 1.0F) {
                if(hintAlpha < 1.0F || hintAlpha > 2.0F) {
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 0.0F);
                    hintOneUsedTime = 0L;
                } else {
                    isHintContentShow = true;
                    if(2.0F - hintAlpha <= 0.0F)
                        hintAlpha = 2.0F;
                    if(2.0F - hintAlpha >= 1.0F)
                        hintAlpha = 1.0F;
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 2.0F - hintAlpha);
                }
            } else {
                spriteBatch.setColor(1.0F, 1.0F, 1.0F, hintAlpha);
            }
            DrawingCircle();
            DrawingHand();
            // The hint text follows the same fade until the first peak, then stays fully opaque.
            if(isHintContentShow)
                spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            DrawingHint();
            spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public void DrawingWallCollisionParticular()
    {
        if(ParticularDeque.useParticularList == null)
            return;
        for(int i = 0; i < ParticularDeque.useParticularList.size(); i++)
        {
            Particular particular = ParticularDeque.useParticularList.get(i);
            if(particular == null)
                continue;
            // Both wall sides are drawn for each particle; the particle goes back to the pool once
            // either side's frame count reaches TOTAL_WALL_PARTICULAR_FRAME.
            if(wallParticularTextureRegion != null)
                particular.DrawLeftWallParticular(spriteBatch, game_status, wallParticularTextureRegion, 23F, 23F);
            if(wallParticularTextureRegion != null)
                particular.DrawRightWallParticular(spriteBatch, game_status, wallParticularTextureRegion, 23F, 23F);
            if(particular.GetCurrentLeftWallParticularFrame() >= Particular.TOTAL_WALL_PARTICULAR_FRAME)
                ParticularDeque.RecoveryWallParticular(particular);
            if(particular.GetCurrentRightWallParticularFrame() >= Particular.TOTAL_WALL_PARTICULAR_FRAME)
                ParticularDeque.RecoveryWallParticular(particular);
        }

    }

    public void DrawingWorldMap(float deltaTime)
    {
        // The map is given game_status so it can decide itself whether to animate.
        if(modelStyle == 0)
        {
            if(worldMap != null)
                worldMap.DrawWorldMap(spriteBatch, deltaTime, game_status);
            return;
        }
        if(arcadeWorldMap != null)
            arcadeWorldMap.DrawWorldMap(spriteBatch, deltaTime, game_status);
    }

    public int GetCanUseSceneIndex()
    {
        // Scene shown on scene select after the last pass: the scene after the one just finished,
        // with scene 2 staying on 2; any other value gives 0.
        switch(sceneIndex)
        {
        case 0:
            return 1;

        case 1:
            return 2;

        case 2:
            return 2;
        }
        return 0;
    }

    public int GetGameStatus()
    {
        return game_status;
    }

    public int GetRandomColor(WorldMap worldMap)
    {
        if(currentMapColor != null && worldMap != null)
        {
            currentMapColor.removeAllElements();
            // Rows are scanned from the last one upward, so the list holds each color 0 to 6 once,
            // in the order first met from the bottom. With a null map the list keeps its previous
            // contents.
            for(int i = worldMap.GetCurrentMapMaxRows() - 1; i >= 0; i--)
            {
                for(int j = 0; j < 10; j++)
                {
                    int listIndex = 0;
                    do
                    {
                        if(listIndex >= currentMapColor.size())
                            break;
                        // The scan stops early at a match, so listIndex equals the list size only
                        // when this bubble's color is not yet listed; that keeps each color in the
                        // list once.
                        if(worldMap.GetBubbleMap()[i][j] != null && worldMap.GetBubbleMap()[i][j].color == currentMapColor.get(listIndex))
                            break;
                        listIndex++;
                    } while(true);
                    if(listIndex == currentMapColor.size() && worldMap.GetBubbleMap()[i][j] != null && CheckBubbleColor(worldMap.GetBubbleMap()[i][j].color))
                        currentMapColor.add(worldMap.GetBubbleMap()[i][j].color);
                }

            }

        }
        // 5 % of draws take the first listed color, 5 % the second and 5 % the third when that
        // many exist; the rest take (int)(random * 50) % size. That draw is slightly uneven: with
        // 3 colors the values 0 to 49 give slots of 17, 17 and 16.
        int pickedIndex = 0;
        if(currentMapColor != null && currentMapColor.size() != 0) {
            float ratio = (float)Math.random();
            if(ratio >= 0.95f)
            {
                if(currentMapColor.size() > 0)
                    pickedIndex = 0;
                else
                    pickedIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            } else
            if(ratio >= 0.9f)
            {
                if(currentMapColor.size() > 1)
                    pickedIndex = 1;
                else
                    pickedIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            } else
            if(ratio >= 0.85f)
            {
                if(currentMapColor.size() > 2)
                    pickedIndex = 2;
                else
                    pickedIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            } else
            {
                pickedIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            }
            return currentMapColor.get(pickedIndex);
        } else
        {
            // With no colors found, 0 is returned.
            return pickedIndex;
        }

    }

    public void GetScoresGrade()
    {
        if(modelStyle != 0) {
            // Arcade mode: the level's span comes from ArcadeLevelUpScores; a pass outside the
            // table keeps the previous value.
            if(modelStyle == 1 && ArcadeLevelUpScores.arcadeScores != null && passIndex - 1 >= 0 && passIndex - 1 < ArcadeLevelUpScores.arcadeScores.length)
                arcadeGrade = ArcadeLevelUpScores.arcadeScores[passIndex - 1];
            return;
        }
        // GameLevelScores holds 64 passes per scene, so scene 1 pass 5 reads row 68; unknown
        // scenes fall back to the scene 0 formula.
        if(sceneIndex == 2)
            index = (passIndex + 128) - 1;
        else
        if(sceneIndex == 1)
            index = (passIndex + 64) - 1;
        else
        if(sceneIndex == 0)
            index = passIndex - 1;
        else
            index = passIndex - 1;
        if(starScoresGrade != null && starScoresGrade.length > 2 && index >= 0 && GameLevelScores.gameLevelScores != null && index < GameLevelScores.gameLevelScores.length)
        {
            // Writes into the shared static array, so every reader of starScoresGrade sees the
            // current pass.
            starScoresGrade[0] = GameLevelScores.gameLevelScores[index][0];
            starScoresGrade[1] = GameLevelScores.gameLevelScores[index][1];
            starScoresGrade[2] = GameLevelScores.gameLevelScores[index][2];
        }
    }

    public int GetStarsCount()
    {
        // Three stars at or above the third threshold, one below the second or when the row is out
        // of range, two otherwise; the first threshold is not used. With thresholds 5000, 10000
        // and 20000, 12000 points give 2 stars.
        int starCount = 2;
        index = sceneIndex * 64 + passIndex - 1;
        if(index >= 0 && index < GameLevelScores.gameLevelScores.length && totalScores >= GameLevelScores.gameLevelScores[index][2])
            starCount = 3;
        else
        if(index < 0)
            starCount = 1;
        else
        if(index >= GameLevelScores.gameLevelScores.length)
            starCount = 1;
        else
        if(totalScores < GameLevelScores.gameLevelScores[index][1])
            starCount = 1;
        return starCount;
    }

    public int GetStopPassIndex()
    {
        int startIndex = 0;
        if(sceneIndex == 0)
        {
            int scenePass = 0;
            // The pass to show: the next one if already unlocked, else the highest unlocked,
            // capped at 64. The result is the 16-pass page holding it: pass 21 gives (21 - 1) / 16
            // = 1.
            if(passIndex + 1 <= SharedPreferenceObject.firstCanUseIndex)
                scenePass = passIndex + 1;
            else
                scenePass = SharedPreferenceObject.firstCanUseIndex;
            if(scenePass >= 64)
                scenePass = 64;
            startIndex = (scenePass - 1) / 16;
            // Also stored as this scene's stop index.
            SharedPreferenceObject.firstStopIndex = scenePass;
        } else
        if(sceneIndex == 1)
        {
            int scenePass = 0;
            if(passIndex + 1 <= SharedPreferenceObject.secondCanUseIndex)
                scenePass = passIndex + 1;
            else
                scenePass = SharedPreferenceObject.secondCanUseIndex;
            if(scenePass >= 64)
                scenePass = 64;
            startIndex = (scenePass - 1) / 16;
            SharedPreferenceObject.secondStopIndex = scenePass;
        } else
        if(sceneIndex == 2)
        {
            int scenePass = 0;
            if(passIndex + 1 <= SharedPreferenceObject.thirdCanUseIndex)
                scenePass = passIndex + 1;
            else
                scenePass = SharedPreferenceObject.thirdCanUseIndex;
            if(scenePass >= 64)
                scenePass = 64;
            startIndex = (scenePass - 1) / 16;
            SharedPreferenceObject.thirdStopIndex = scenePass;
        }
        return startIndex;
    }

    public void InitBubbleWorldData(int in_sceneIndex, int in_passIndex, int in_gameStatus)
    {
        Log.d("TagCheck", "InitBubbleWorldData " + modelStyle + " modelStyle ");

        {
            // Scene and pass are set before ReInitGamsScreenParameter, which in arcade mode
            // replaces passIndex with the stored arcade index; CreateArcadeWorldMapData still gets
            // the pass given here.
            SetSceneAndPassIndex(in_sceneIndex, in_passIndex);
            SetGameStatus(in_gameStatus);
            if(modelStyle == 0)
            {
                ReInitAllBubbleParameters();
                ReInitGamsScreenParameter(in_sceneIndex, in_passIndex);
                ReInitAllDialog();
                CreateWorldMapData(in_sceneIndex, in_passIndex);
            } else if(modelStyle == 1)
            {
                ReInitAllBubbleParameters();
                ReInitGamsScreenParameter(in_sceneIndex, in_passIndex);
                ReInitAllDialog();
                CreateArcadeWorldMapData(in_passIndex);
            }
            // Launcher colors are picked after the map is built so they come from its bubbles.
            CreateLauncherBubbleObject();
            if(worldMap != null)
                totalBubbleCount = worldMap.GetBubbleCount();
        }
    }

    public void InitGameParameter(Game game_in)
    {
        // Resets static state too, which other classes share.
        modelStyle = 0;
        currentHasCombosTimes = 0;
        usedTime = 0L;
        hasCompleteRate = 0;
        totalBubbleCount = 0;
        remainBubbleCount = 0;
        game = game_in;
        totalScores = 0;
        fallingStep = 0.0F;
        currentFallingFrameCount = 0;
        currentUpFrameCount = 0;
        hintOneUsedTime = 0L;
        hintTwoUsedTime = 0L;
        hintAlpha = 0.0F;
        // Status 4 opens the screen with the fade-in.
        game_status = 4;
        touchdownPoint = new Vector3();
        isPauseButtonTouchDown = false;
        isPauseButtonTouchUp = false;
        isShopButtonTouchDown = false;
        isShopButtonTouchUp = false;
        isGameFailed = false;
        lastIsCombos = false;
        isMovedInSwapRectangle = false;
        isSwapBubbleTouchDown = false;
        transferToFireBubble = false;
        firstComeToArcadeGameScreen = true;
        isHintSceneTouchDown = false;
        isHintSceneTouchUp = false;
        isHintContentShow = false;
        isSwapBubbleHintShow = false;
        isSwapBubbleHandTouchDown = false;
        currentMapColor = new Vector<>();
        BubbleObjectTwoLevelNeighborsList = new Vector<>();
        launcherObjectCloneNeighborsList = new Vector<>();
        dragonStatus = 0;
    }

    public void InitGameScreen(WorldMap in_worldMap, int in_currentChapterIndex, int in_currentLevelIndex)
    {
        // Counters first; then the old map, falling bubbles, effect bubbles and particles go back
        // to their pools before the pools and map are rebuilt; launcher bubbles come last so their
        // colors come from the new map. The chapter argument only reaches the stored-best lookup;
        // the map is rebuilt from the sceneIndex field.
        ReInitGamsScreenParameter(in_currentChapterIndex, in_currentLevelIndex);
        RecoveryWorldMapBubbleObject(in_worldMap);
        RecoveryAllFallingBubbleObject(in_worldMap);
        RecoveryAllParticularBubbles();
        RecoveryAllParticular();
        ReInitAllBubbleParameters();
        ReInitWorldMap();
        ReInitAllDialog();
        CreateLauncherBubbleObject();
        launcherObject.SetAngle(90F);
    }

    public void LimitMaxFrames()
    {
        try
        {
            // Holds each frame to at least 16 ms, about 62 frames a second: if 10 ms passed since
            // the last frame it sleeps 6. Exceptions from sleep are dropped.
            if(System.currentTimeMillis() - beginTime < 16L)
                try
                {
                    Thread.sleep(16L - (System.currentTimeMillis() - beginTime));
                }
                catch(Exception exception) { }
            // The clock is read after the sleep, so the next frame is measured from here.
            beginTime = System.currentTimeMillis();
        }
        catch(Exception ignored) { }
    }

    public void LoadAllRectangle()
    {
        // World coordinates with y growing upward: the pause area covers x 413 to 480 and y 732 to
        // 800, the top-right corner.
        pauseButtonTouchDownRectangle = new Rectangle(413F, 732F, 67F, 68F);
        changeBubbleRectangle = new Rectangle(220F, 40F, 40F, 40F);
        menuButtonRectangle = new Rectangle(61F, 393F, 118F, 123F);
        restartButtonRectangle = new Rectangle(301F, 393F, 118F, 123F);
        resumeButtonRectangle = new Rectangle(170F, 297F, 140F, 146F);
        failedMenuButtonRectangle = new Rectangle(GameScreenConfiguration.FAILED_MENU_POSITION_X, 165F, 110F, 110F);
        failedTryAgainButtonRectangle = new Rectangle(278F, 165F, 110F, 110F);
        victoryMenuButtonRectangle = new Rectangle(61F, 158F, 118F, 123F);
        victoryReplayButtonRectangle = new Rectangle(301F, 158F, 118F, 123F);
        victoryNextButtonRectangle = new Rectangle(170F, 77F, GameScreenConfiguration.VICTORY_NEXT_WIDTH, 146F);
        fireBubbleRectangle = new Rectangle(30F, 20F, 58F, 61F);
        fireBubbleAddRectangle = new Rectangle(32F, 30F, 50F, 41F);
    }

    public void LoadTexturePack(int packIndex) {
        TextureAtlas secondPackAtlas = null;
        TextureAtlas firstPackAtlas = null;
        // The shop-buy and rate regions come from loadingScreen's asset manager, not the pack
        // manager used below. Any exception here is swallowed, and the fields keep their previous
        // values.
        if (link.nubblebubbles.ShootBubbleGame.loadingScreen != null && link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
            try {
                if (link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class)) {
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class);
                    this.shopBuyCancelButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_BUY_CANCEL_BUTTON));
                    this.shopBuyFirstButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_BUY_FIRST_BUTTON));
                    this.shopBuyBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_BUY_BACKGROUND));
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.MODEL_PACK, TextureAtlas.class);
                    this.modelRateTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.MODEL_RATE));
                    this.modelRateSecondTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.MODEL_RATE_SECOND));
                    this.rateRectangle = new Rectangle(240 - modelRateTextureRegion.getRegionWidth() / 2f, GameScreenConfiguration.RATE_DIALOG_CENTER_Y, modelRateTextureRegion.getRegionWidth(), modelRateTextureRegion.getRegionHeight());
                    this.laterRectangle = new Rectangle(240 - modelRateSecondTextureRegion.getRegionWidth() / 2f, GameScreenConfiguration.RATE_DIALOG_CENTER_Y - modelRateSecondTextureRegion.getRegionHeight(), modelRateSecondTextureRegion.getRegionWidth(), modelRateSecondTextureRegion.getRegionHeight());
                }
            } catch (Exception e) {
            }
        }
        secondPackAtlas = null;
        if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen != null && link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null) {
            // Each pack sets the digit strip origins first, since CreateIntegerToLetterMap at the
            // end reads them; only pack 0 also loads the tutorial regions (hint, hand, circle,
            // swap) and is wrapped in a try.
            if (packIndex == 0) {
                try {
                    this.offsetHeight = 577;
                    this.offsetWidth = 375;
                    this.combosOffsetWidth = 375;
                    this.combosOffsetHeight = 636;
                    this.scoresHeight = 512;
                    this.scoresWidth = 746;
                    if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_FIRST, TextureAtlas.class)) {
                        firstPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_FIRST, TextureAtlas.class);
                        if (firstPackAtlas != null) {
                            this.backgroundTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.FOREST_BACKGROUND));
                            this.backgroundLeftFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.FOREST_LEFT_FENCE));
                            this.backgroundRightFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.FOREST_RIGHT_FENCE));
                            this.firstTexture = firstPackAtlas.findRegion(TextureName.FOREST_BACKGROUND).getTexture();
                        }
                    }
                    if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.FOREST_PACK_SECOND, TextureAtlas.class)) {
                        secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.FOREST_PACK_SECOND, TextureAtlas.class);
                        if (secondPackAtlas != null) {
                            this.topLeafTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_LEAF));
                            this.launcherTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_LAUNCHER));
                            // secondTexture is the whole texture behind the READYGO region; digit
                            // strips and star slices are cut from it by pixel position.
                            this.secondTexture = secondPackAtlas.findRegion(TextureName.READYGO).getTexture();
                            this.hintTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_HINT));
                            this.handTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_HAND));
                            this.circleTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FOREST_CIRCLE));
                            this.swapBubbleTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SWAP_BUBBLE));
                        }
                    }
                } catch (Exception e) {
                }
            } else if (packIndex == 1) {
                this.offsetWidth = 375;
                this.offsetHeight = 571;
                this.combosOffsetWidth = 375;
                this.combosOffsetHeight = 630;
                this.scoresWidth = 746;
                this.scoresHeight = 506;
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_FIRST, TextureAtlas.class)) {
                    firstPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_FIRST, TextureAtlas.class);
                    if (firstPackAtlas != null) {
                        this.backgroundTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.CRYSTAL_BACKGROUND));
                        this.backgroundLeftFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.CRYSTAL_LEFT_FENCE));
                        this.backgroundRightFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.CRYSTAL_RIGHT_FENCE));
                        this.firstTexture = firstPackAtlas.findRegion(TextureName.CRYSTAL_BACKGROUND).getTexture();
                    }
                }
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.CRYSTAL_PACK_SECOND, TextureAtlas.class)) {
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.CRYSTAL_PACK_SECOND, TextureAtlas.class);
                    if (secondPackAtlas != null) {
                        this.topLeafTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.CRYSTAL_LEAF));
                        this.launcherTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.CRYSTAL_LAUNCHER));
                        this.secondTexture = secondPackAtlas.findRegion(TextureName.READYGO).getTexture();
                    }
                }
            } else if (packIndex == 2) {
                this.offsetWidth = 346;
                this.offsetHeight = 571;
                this.combosOffsetWidth = 701;
                this.combosOffsetHeight = 506;
                this.scoresHeight = 630;
                this.scoresWidth = 362;
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_FIRST, TextureAtlas.class)) {
                    firstPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_FIRST, TextureAtlas.class);
                    if (firstPackAtlas != null) {
                        this.backgroundTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.GOBI_BACKGROUND));
                        this.backgroundLeftFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.GOBI_LEFT_FENCE));
                        this.backgroundRightFenceTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.GOBI_RIGHT_FENCE));
                        this.firstTexture = firstPackAtlas.findRegion(TextureName.GOBI_BACKGROUND).getTexture();
                    }
                }
                if (link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().isLoaded(TextureName.GOBI_PACK_SECOND, TextureAtlas.class)) {
                    secondPackAtlas = link.nubblebubbles.ShootBubbleGame.loadingToGameScreen.GetAssetsManager().get(TextureName.GOBI_PACK_SECOND, TextureAtlas.class);
                    if (secondPackAtlas != null) {
                        this.topLeafTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.GOBI_LEAF));
                        this.launcherTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.GOBI_LAUNCHER));
                        this.secondTexture = secondPackAtlas.findRegion(TextureName.READYGO).getTexture();
                    }
                }
            }
            // The shared regions below need both of the pack's atlases. For a packIndex other than
            // 0, 1 or 2, firstPackAtlas stays null and none of this runs.
            if (firstPackAtlas != null && secondPackAtlas != null) {
                int i;
                this.bubbleTextureRegion = new TextureRegion[18];
                // colorBilingOpen picks one of two path tables for the same 18 bubble regions.
                if (SharedPreferenceObject.colorBilingOpen) {
                    for (int bubbleIndex = 0; bubbleIndex < 18; bubbleIndex++) {
                        this.bubbleTextureRegion[bubbleIndex] = new TextureRegion(firstPackAtlas.findRegion(TextureName.bubbleColorTexturePath[bubbleIndex]));
                    }
                } else {
                    for (int bubbleIndex = 0; bubbleIndex < 18; bubbleIndex++) {
                        this.bubbleTextureRegion[bubbleIndex] = new TextureRegion(firstPackAtlas.findRegion(TextureName.bubbleTexturePath[bubbleIndex]));
                    }
                }
                this.pointTextureRegion = new TextureRegion[8];
                for (i = 0; i < 8; i++) {
                    this.pointTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.pointTexturePath[i]));
                }
                this.normalBubbleExplosionTextureRegion = new TextureRegion[5];
                for (i = 0; i < 5; i++) {
                    this.normalBubbleExplosionTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.bubbleExplosionTexturePath[i]));
                }
                this.securityLineTextureRegion = new TextureRegion[2];
                for (i = 0; i < 2; i++) {
                    this.securityLineTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.securityLineTexturePath[i]));
                }
                this.waterBubbleExplosionTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.waterBubbleExplosionTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.waterBubbleExplosionTexturePath[i]));
                }
                this.iceBubbleExplosionTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.iceBubbleExplosionTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.iceBubbleExplosionTexturePath[i]));
                }
                this.lightingTextureRegion = new TextureRegion[5];
                for (i = 0; i < 5; i++) {
                    this.lightingTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.lightingTexturePath[i]));
                }
                this.lightingSmallParticularTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.LIGHTING_SMALL_PARTICULAR));
                this.lightingParticularTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.lightingParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.lightingParticularTexturePath[i]));
                }
                this.lightingStarsParticularTextureRegion = new TextureRegion(firstPackAtlas.findRegion(TextureName.LIGHTING_STAR_PARTICULAR));
                this.securityLineParticularTextureRegion = new TextureRegion[9];
                for (i = 0; i < 9; i++) {
                    this.securityLineParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.securityLineParticularTexturePath[i]));
                }
                this.bombTextureRegion = new TextureRegion[3];
                for (i = 0; i < 3; i++) {
                    this.bombTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.bombTexturePath[i]));
                }
                this.fireInParticularTextureRegion = new TextureRegion[3];
                for (i = 0; i < 3; i++) {
                    this.fireInParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.fireInParticularTexturePath[i]));
                }
                this.fireOutParticularTextureRegion = new TextureRegion[4];
                for (i = 0; i < 4; i++) {
                    this.fireOutParticularTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.fireOutParticularTexturePath[i]));
                }
                this.fireExplosionParticularTextureRegion = new TextureRegion[8];
                for (i = 0; i < 8; i++) {
                    this.fireExplosionParticularTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.fireExplosionParticularPath[i]));
                }
                this.bombParticularTextureRegion = new TextureRegion[7];
                for (i = 0; i < 7; i++) {
                    this.bombParticularTextureRegion[i] = new TextureRegion(secondPackAtlas.findRegion(TextureName.bombParticularTexturePath[i]));
                }
                this.starProcessTextureRegion = new TextureRegion[9];
                // One-pixel-high slices cut directly from the second pack's texture
                for (i = 0; i < 7; i++) {
                    if (this.secondTexture != null) {
                        // Slice i comes from y 509 - i, so source rows 509 down to 503 are stacked
                        // upward at 711 + i when drawn.
                        this.starProcessTextureRegion[i] = new TextureRegion(this.secondTexture, 244, 7 - i + 502, 13, 1);
                    }
                }
                if (this.starProcessTextureRegion != null && this.starProcessTextureRegion.length > 7) {
                    this.starProcessTextureRegion[7] = new TextureRegion(secondPackAtlas.findRegion(TextureName.starProcessTexturePath[1]));
                }
                if (this.starProcessTextureRegion != null && this.starProcessTextureRegion.length > 8) {
                    this.starProcessTextureRegion[8] = new TextureRegion(secondPackAtlas.findRegion(TextureName.starProcessTexturePath[2]));
                }
                this.dragonVictoryTextureRegion = new TextureRegion[5];
                for (i = 0; i < 5; i++) {
                    this.dragonVictoryTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.dragonVictoryPath[i]));
                }
                this.dragonBodySweatTextureRegion = new TextureRegion[2];
                for (i = 0; i < 2; i++) {
                    this.dragonBodySweatTextureRegion[i] = new TextureRegion(firstPackAtlas.findRegion(TextureName.dragonBodySweatPath[i]));
                }
                this.levelUpTextureRegion = new TextureRegion(secondPackAtlas.findRegion("levelup"));
                this.wallParticularTextureRegion = new TextureRegion(secondPackAtlas.findRegion("wallParticular"));
                this.topStarsTextureRegion = new TextureRegion(firstPackAtlas.findRegion("topStars"));
                this.pauseButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion("pauseButton"));
                this.gradeBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion("bottomRightGradeBackground"));
                this.gradeStarTextureRegion = new TextureRegion(secondPackAtlas.findRegion("bottomRightGradeStar"));
                this.excellentTextureRegion = new TextureRegion(secondPackAtlas.findRegion("excellent"));
                this.goodTextureRegion = new TextureRegion(secondPackAtlas.findRegion("good"));
                this.aweSomeTextureRegion = new TextureRegion(secondPackAtlas.findRegion("awesome"));
                this.greatTextureRegion = new TextureRegion(secondPackAtlas.findRegion("great"));
                this.unbelievableTextureRegion = new TextureRegion(secondPackAtlas.findRegion("unbelievable"));
                this.blackTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.HELP_SHADER));
                this.comboTextureRegion = new TextureRegion(secondPackAtlas.findRegion("combo"));
                this.multiplicationTextureRegion = new TextureRegion(secondPackAtlas.findRegion("multiplication"));
                this.addRedTextureRegion = new TextureRegion(secondPackAtlas.findRegion("addRed"));
                this.readyGoTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.READYGO));
                this.rowScoresTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.ROW_SCORES));
                this.shopUseUseButtonTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_USE_USEBUTTON));
                this.shopUseUseBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.SHOP_USE_BACKGROUND));
                this.fireBubbleBackgroundTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_BACKGROUND));
                this.fireBubbleTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_BOTTOM));
                this.fireBubbleTouchDownTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_TOUCHDOWN));
                this.fireBubbleAddTextureRegion = new TextureRegion(secondPackAtlas.findRegion(TextureName.FIRE_BUBBLE_ADD));
                // The digit fonts are rebuilt from the textures just loaded.
                CreateIntegerToLetterMap();
            }
        }
    }

    public void LoadTextures() {
        // Scenes 0 to 2 map to packs 0 to 2; any other scene loads nothing.
        switch (this.sceneIndex) {
            case 0:
                LoadTexturePack(0);
                return;
            case 1:
                LoadTexturePack(1);
                return;
            case 2:
                LoadTexturePack(2);
                return;
            default:
                return;
        }
    }

	// 设置游戏界面所需的全部纹理
	public void SetBodyTextureRegion()
	{
		// Pushes loaded regions into objects made by CreateAllBody; each setter skips a missing
		// object, except the ready-go and shop setters, which create their dialog.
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
				// The trip to the launcher lasts 13 frames: each adds offsetX and offsetY to the
				// centre and lowers offsetY by 0.84, so the path bends downward; over the trip
				// offsetY drops by 13 * 0.84 = 10.92.
				if ((launcherBubbleObject
						.GetCurrentLauncherBubbleMoveFrameCount() < 13)
						&& (launcherBubbleObject.hasReachLauncher == false)) {
					launcherBubbleObject.centerX += launcherBubbleObject.offsetX;
					launcherBubbleObject.centerY += launcherBubbleObject.offsetY;
					launcherBubbleObject.offsetY -= 0.84f;
					if (launcherBubbleObject
							.GetCurrentLauncherBubbleMoveFrameCount() == 0) {
						// The first moving frame sets dragonStatus 1, which is drawn once and
						// cleared by CheckDragonStatus.
						dragonStatus = 1;
					}
					launcherBubbleObject
							.SetCurrentLauncherBubbleMoveFrameCount(launcherBubbleObject
									.GetCurrentLauncherBubbleMoveFrameCount() + 1);
				}
				
				// After 13 frames the counter returns to 0 for the next trip and the bubble stops.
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
				// After the current bubble is fired, the next one makes the same 13-frame trip.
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
				
				// Here the counter is advanced after the arrival check, so that check sees the
				// count from the previous frame; once arrived it stays 0 for reuse.
				if (!nextLauncherBubbleObject.hasReachLauncher)
					nextLauncherBubbleObject
							.SetCurrentLauncherBubbleMoveFrameCount(nextLauncherBubbleObject
									.GetCurrentLauncherBubbleMoveFrameCount() + 1);
			}
		}
	}

	public void PlayButtonSound()
	{
		// Plays only if the click sound is already loaded in loadingScreen's asset manager;
		// otherwise nothing happens.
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
		// Only level mode plays the ready-go sound, matching the fact that only level mode passes
		// through status 5.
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
		// Plays the track of the current scene; StopSceneMusic stops the same one.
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
		// The select-screen track, started by the Return methods on leaving the game.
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
		// Each dialog is reset with the same geometry it was created with, or created if missing.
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
	 * The parameters shadow the fields: passIndex is copied into the field below, while sceneIndex
	 * is used only for the stored-best lookup and leaves the field unchanged.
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
		totalScores = 0;
		currentFallingFrameCount = 0;//当前球体下落的帧数
		hintOneUsedTime = 0;
		hintTwoUsedTime = 0;
		
		// Level mode reads the best score for this scene and pass. Arcade replaces passIndex,
		// highScores and totalScores with stored values, so a game resumes from the saved level
		// and score.
		this.passIndex = passIndex;
		if (modelStyle == 0) {
			highScores = SharedPreferenceObject.GetHighScoresByScenePassIndex(
					sceneIndex, passIndex);
		} else if (modelStyle == 1) {
			this.passIndex = SharedPreferenceObject.GetArcadeCanUseIndex();// 当前街机模式可使用的编号
			highScores = SharedPreferenceObject.GetArcadeSceneHighScores();
			lastScores = totalScores = SharedPreferenceObject.GetArcadeLastScores();
		}
		currentHasCombosTimes = 0;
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

		if (launcherObject != null) {
			launcherObject.SetAngle(90.0f);
		} else {
			// Recreated with the same arguments as CreateScreenLauncherObject if missing.
			launcherObject = new LauncherObject(
					208.0f,
					32.5f, 65.0f, 108.0f, 32.5f, 34.5f,
					90.0f);
		}
	}

	public void ReInitWorldMap()
	{
		// Rebuilds the current mode's map from the sceneIndex and passIndex fields and recounts
		// totalBubbleCount.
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
			// Hands each falling bubble back to the pool.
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

	public void RecoveryAllParticularBubbles()
	{
		// 回收所有的闪电球体
		if (lightingBubbleDeque != null) {
			for (int i = 0; i < lightingBubbleDeque.size(); i++) {
				BubbleObjectDeque.RecoveryAllBubbleObject(lightingBubbleDeque
						.get(i));
			}
			// Cleared after the loop so the indexes stay valid while recovering.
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

	public void RecoveryWorldMapBubbleObject(WorldMap map)
	{
		if (map != null) {
			for (int i = 0; i < map.GetCurrentMapMaxRows(); i++) {
				for (int j = 0; j < 10; j++) {
					// Each cell first gets a color -1 copy of itself while the original goes back
					// to the pool.
					BubbleObject bubbleObject = BubbleObjectDeque
							.AllocNormalBubble();
					bubbleObject.CloneBubble(map.GetBubbleMap()[i][j]);
					bubbleObject.color = -1;
					BubbleObjectDeque
							.RecoveryAllBubbleObject(map.GetBubbleMap()[i][j]);
					map.GetBubbleMap()[i][j] = bubbleObject;
				}
			}
			// The second pass returns those copies too, so every cell ends up holding a pooled
			// object; the callers here either rebuild the map through ReInitWorldMap or leave the
			// screen.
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
	 * arcade mode ReInitGamsScreenParameter replaces passIndex with the stored arcade index.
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
			
			// The pass select screen gets status 5 and the page holding the pass to show next.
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
		// dispose clears loadingToGameScreen's asset manager, so this screen's packs have to be
		// loaded again before it is shown next.
		dispose();
		StopSceneMusic();
		// The scene track stops and the select-screen track starts.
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
			// Only level mode switches screens here.
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
			ShootBubbleGame.sceneSelectScreen.SetCurrentSelectSceneIndex(GetCanUseSceneIndex());
			ShootBubbleGame.sceneSelectScreen.InitSceneSelectSlide(GetCanUseSceneIndex());
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
		}
		dispose();
		StopSceneMusic();
		PlaySceneMusic();
	}

public void SetBubbleBackgroundTextureRegion()
{
    if (bubbleBackground != null)
        bubbleBackground.SetTextureRegion(backgroundTextureRegion);
}

public void SetFenceTextureRegion()
{
    if (leftFence != null)
        leftFence.SetTextureRegion(backgroundLeftFenceTextureRegion);
    if (rightFence != null)
        rightFence.SetTextureRegion(backgroundRightFenceTextureRegion);
}

    public void SetFirstComeToArcadeGameScreen(boolean first)
    {
        firstComeToArcadeGameScreen = first;
    }

public void SetGameStatus(int status)
{
    game_status = status;
}

public void SetLauncherObjectTextrueRegion()
{
    if (launcherObject != null)
        launcherObject.SetTextureRegion(launcherTextureRegion);
}

public void SetLeafTextureRegion()
{
    if (topLeaf != null)
        topLeaf.SetTextureRegion(topLeafTextureRegion);
}

    public void SetMapTextureRegion() {
        try {
            // If the bubble regions are not loaded, the first array access throws and the map
            // keeps only the -1 entry; the exception is dropped.
            bubbleColorToTextureRegionMap = new HashMap<>();
            bubbleColorToTextureRegionMap.put(-1, null);
            bubbleColorToTextureRegionMap.put(0, bubbleTextureRegion[0]);
            bubbleColorToTextureRegionMap.put(1, bubbleTextureRegion[1]);
            bubbleColorToTextureRegionMap.put(2, bubbleTextureRegion[2]);
            bubbleColorToTextureRegionMap.put(3, bubbleTextureRegion[3]);
            bubbleColorToTextureRegionMap.put(4, bubbleTextureRegion[4]);
            bubbleColorToTextureRegionMap.put(5, bubbleTextureRegion[5]);
            bubbleColorToTextureRegionMap.put(6, bubbleTextureRegion[6]);
            bubbleColorToTextureRegionMap.put(7, bubbleTextureRegion[7]);
            bubbleColorToTextureRegionMap.put(8, bubbleTextureRegion[8]);
            bubbleColorToTextureRegionMap.put(9, bubbleTextureRegion[9]);
            bubbleColorToTextureRegionMap.put(10, bubbleTextureRegion[10]);
            bubbleColorToTextureRegionMap.put(11, bubbleTextureRegion[11]);
            bubbleColorToTextureRegionMap.put(12, bubbleTextureRegion[12]);
            bubbleColorToTextureRegionMap.put(13, bubbleTextureRegion[13]);
            bubbleColorToTextureRegionMap.put(14, bubbleTextureRegion[14]);
            bubbleColorToTextureRegionMap.put(15, bubbleTextureRegion[15]);
            bubbleColorToTextureRegionMap.put(16, bubbleTextureRegion[16]);
            bubbleColorToTextureRegionMap.put(17, bubbleTextureRegion[17]);
        }
        catch (Exception e){
        }
        try {
            launcherPointColorToTextureRegionMap = new HashMap<>();
            // Only colors 0 to 6 and 13 get an aim-dot region; 13 takes the eighth.
            launcherPointColorToTextureRegionMap.put(0, pointTextureRegion[0]);
            launcherPointColorToTextureRegionMap.put(1, pointTextureRegion[1]);
            launcherPointColorToTextureRegionMap.put(2, pointTextureRegion[2]);
            launcherPointColorToTextureRegionMap.put(3, pointTextureRegion[3]);
            launcherPointColorToTextureRegionMap.put(4, pointTextureRegion[4]);
            launcherPointColorToTextureRegionMap.put(5, pointTextureRegion[5]);
            launcherPointColorToTextureRegionMap.put(6, pointTextureRegion[6]);
            launcherPointColorToTextureRegionMap.put(13, pointTextureRegion[7]);
        }
        catch (Exception e){
        }
    }

public void SetModelStyle(int style)
{
    modelStyle = style;
}

public void SetReadyGoTextureRegion()
{
    // A missing dialog is created and then given the region.
    if (readyGoDialog != null) {
        readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
    }
    else {
        CreateReadyGoDialog();
        readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
    }
}

public void SetSceneAndPassIndex(int scene,int pass)
{
    sceneIndex = scene;
    passIndex = pass;
}

public void SetShopTextureRegion()
{
    if (shopDialog != null) {
        shopDialog.SetTextureRegion(shopUseUseBackgroundTextureRegion, shopUseUseButtonTextureRegion,
                shopBuyBackgroundTextureRegion, shopBuyCancelButtonTextureRegion, blackTextureRegion,
                shopBuyFirstButtonTextureRegion);
    }
    else {
        CreateShopDialog();
    }
}

public void SetStarsLineTextureRegion()
{
    if (starsLine != null)
        starsLine.SetTextureRegion(topStarsTextureRegion);
}

    public void SetWorldMapTextureRegion() {
        if ((modelStyle == 0) && worldMap != null)
            worldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
        else if ((modelStyle == 1) && arcadeWorldMap != null)
            arcadeWorldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
    }

public void StopMusic(){
    // Stops all three scene tracks whichever scene is active; PlaySceneCurrentMusic restarts only
    // the current one.
    if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
        if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
            ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
        if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
            ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
        if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
            ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
    }
}

public void StopSceneMusic()
{
    // Stops only the current scene's track.
    if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
        if (sceneIndex == 0) {
            if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_first))
                ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_first, Music.class));
        }
        else if (sceneIndex == 1) {
            if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_second))
                ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_second, Music.class));
        }
        else if (sceneIndex == 2) {
            if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music_third))
                ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music_third, Music.class));
        }
    }
}

    public void SwapBubble() {
        // Swaps only the colors; both objects keep their places. Nothing happens while either
        // bubble is not yet created, the current one is fired, the next one is marked fired, or
        // either has color 13.
        if (launcherBubbleObject != null && nextLauncherBubbleObject != null) {
            if (launcherBubbleObject.hasCreate && nextLauncherBubbleObject.hasCreate) {
                if (launcherBubbleObject.hasLaunchered == false) {
                    if (launcherBubbleObject.color != 13 && nextLauncherBubbleObject.color != 13) {
                        if (!nextLauncherBubbleObject.hasLaunchered) {
                            int colorTemp = launcherBubbleObject.color;
                            launcherBubbleObject.color = nextLauncherBubbleObject.color;
                            nextLauncherBubbleObject.color = colorTemp;
                        }
                    }
                }
            }
        }
    }

    public void UpdateFallingBubblesPosition(float deltaTime, WorldMap worldMap)
    {
        if (worldMap != null) {
            if (worldMap.reallyFallingBubblesDeque != null) {
                for (int i = 0; i < worldMap.reallyFallingBubblesDeque.size(); i++){
                    BubbleObject bubbleObject = worldMap.reallyFallingBubblesDeque.get(i);
                    if (bubbleObject != null) {
                        // Falling bubbles move only in statuses 0 and 8; otherwise they are
                        // updated with a delta of 0.
                        if (game_status == 0 || game_status == 8)
                            bubbleObject.UpdateFallingPosition(deltaTime);
                        else
                            bubbleObject.UpdateFallingPosition(0);
                        // Once below the security line a bubble splashes at y 60, adds its
                        // fallingScores and goes back to the pool; bubbles dropped after a loss
                        // add points without a popup.
                        if (bubbleObject.CheckIsLowerThanSecurity()) {
                            ParticularDeque.AllocSecurityLineParticular(bubbleObject.color, bubbleObject.GetCenterX(), 60f);
                            bubbleObject.speedX = 0;
                            bubbleObject.speedY = 0;
                            if (bubbleObject.isGameFailFalling == false) {
                                ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, bubbleObject.fallingScores);
                            }
                            totalScores += bubbleObject.fallingScores;
                            BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                            worldMap.reallyFallingBubblesDeque.removeElement(bubbleObject);
                            // removeElement shifts later entries down, so the index steps back to
                            // visit the one now in this slot.
                            i--;
                        }
                    }
                }
            }
        }
    }

    public void UpdateGameFailInTouchDown(float touchX,float touchY) {
        // Touches count only after the dialog has fully appeared; Menu is tested before Try Again.
        if (failedDialog != null && failedDialog.GetHasCompleteShow()) {
            if (OverlapTester.pointInRectangle(failedDialog.GetMenuButtonRectangle(), touchX, touchY)) {
                failedDialog.SetIsMenuButtounouchDown(true);
            }
            else if (OverlapTester.pointInRectangle(failedDialog.GetTryAgainButtonRectangle(), touchX, touchY)) {
                failedDialog.SetIsTryAgainButtounouchDown(true);
            }
        }
    }

    public void UpdateGameFailInTouchUp(float touchX,float touchY){
        if (failedDialog != null) {
            // A release anywhere completes a pressed button; CheckFailStatus acts on it on the
            // next render.
            if (failedDialog.GetIsMenuButtonTouchDown()) {
                failedDialog.SetIsMenulButtonTouchUp(true);
                failedDialog.SetIsMenuButtounouchDown(false);
                PlayButtonSound();
            }
            else if (failedDialog.GetIsTryAgainButtonTouchDown()) {
                failedDialog.SetIsTryAgainlButtonTouchUp(true);
                failedDialog.SetIsTryAgainButtounouchDown(false);
                PlayButtonSound();
            }
        }
    }

    public void UpdateGameFailedLogic() {
        if (modelStyle == 0) {
            CheckGameStatus(worldMap);
        }
        else if (modelStyle == 1) {
            CheckGameStatus(arcadeWorldMap);
        }
    }

    public void UpdateGameHintInTouchDown() {
        isHintSceneTouchDown = true;
    }

    public void UpdateGameHintInTouchUp() {
        // A release only counts after a press on the overlay.
        if (isHintSceneTouchDown) {
            isHintSceneTouchUp = true;
            isHintSceneTouchDown = false;
            PlayButtonSound();
        }
    }

    public void UpdateGamePauseInTouchDown(float x,float y) {
        // Buttons answer only once the dialog has fully opened; the first matching rectangle wins.
        if (pauseDialog != null && pauseDialog.GetHasCompleteShow()) {
            if (pauseDialog.GetMenuButtonRectangle() != null && OverlapTester.pointInRectangle(pauseDialog.GetMenuButtonRectangle(), x, y)) {
                pauseDialog.SetIsMenuButtounouchDown(true);
            }
            else if (pauseDialog.GetRestartButtonRectangle() != null && OverlapTester.pointInRectangle(pauseDialog.GetRestartButtonRectangle(), x, y)) {
                pauseDialog.SetIsRestartButtouTouchDown(true);
            }
            else if (pauseDialog.GetResumeButtonRectangle() != null && OverlapTester.pointInRectangle(pauseDialog.GetResumeButtonRectangle(), x, y)) {
                pauseDialog.SetIsResumeButtounouchDown(true);
            }
        }
    }

    public void UpdateGamePauseInTouchUp(float x,float y) {
        // Cancel and resume start the closing animation, and CheckPauseStatus waits for it before
        // returning to play; menu and restart only set their release flag.
        if (pauseDialog != null && pauseDialog.GetIsCancelButtonTouchDown()) {
            pauseDialog.SetIsCancelButtouTouchDown(false);
            pauseDialog.SetIsCancelButtonTouchUp(true);
            pauseDialog.SetFromSmallToLarge(false);
            pauseDialog.SetHasCompleteShow(false);
            PlayButtonSound();
        }
        else if (pauseDialog != null && pauseDialog.GetIsMenuButtonTouchDown()) {
            pauseDialog.SetIsMenuButtounouchDown(false);
            pauseDialog.SetIsMenulButtonTouchUp(true);
            PlayButtonSound();
        }
        else if (pauseDialog != null && pauseDialog.GetIsRestartButtonTouchDown()) {
            pauseDialog.SetIsRestartButtouTouchDown(false);
            pauseDialog.SetIsRestartlButtonTouchUp(true);
            PlayButtonSound();
        }
        else if (pauseDialog != null && pauseDialog.GetIsResumeButtonTouchDown()) {
            pauseDialog.SetIsResumeButtounouchDown(false);
            pauseDialog.SetIsResumelButtonTouchUp(true);
            pauseDialog.SetFromSmallToLarge(false);
            pauseDialog.SetHasCompleteShow(false);
            PlayButtonSound();
        }
        // Checks at once instead of waiting for the next render.
        CheckGameStatus(worldMap);
    }

    public void UpdateGamePauseLogic() {
        CheckGameStatus(worldMap);
    }

    public void UpdateGameReadyLogic() {
        CheckGameStatus(worldMap);
    }

    public void UpdateGameRunningInTouchDown(float x, float y) {
        // Tested in priority order: the shop button grown by 10 pixels on each side (x 20 to 98, y
        // 10 to 91), then the swap area, then pause; any other touch aims.
        if ((fireBubbleRectangle != null) && OverlapTester.pointInRectangle(fireBubbleRectangle.x - 10, fireBubbleRectangle.y - 10, fireBubbleRectangle.width + 20, fireBubbleRectangle.height + 20, x, y)) {
            isShopButtonTouchDown = true;
        }
        else if (OverlapTester.pointInRectangle(changeBubbleRectangle, x, y)) {
            isSwapBubbleTouchDown = true;
            isSwapBubbleHandTouchDown = true;
        }
        else if (OverlapTester.pointInRectangle(pauseButtonTouchDownRectangle, x, y)) {
            isPauseButtonTouchDown = true;
        }
        else {
            isScreenTouchDown = true;
            UpdateLauncherAngle(x, y);
            UpdateLauncherLineAngle(x, y);
            launcherLineObject.SetPointFlashBeginTime(System.currentTimeMillis());
            if ((modelStyle == 0) && worldMap != null && (worldMap.GetCurrentMapRows() > 0)) {
                // Aiming sets dragonStatus 3 while the map has rows.
                dragonStatus = 3;
            }
            else if ((modelStyle == 1) && (arcadeWorldMap != null) && (arcadeWorldMap.GetCurrentMapRows() > 0)) {
                dragonStatus = 3;
            }
        }
    }

    public void UpdateGameRunningInTouchUp(float x, float y) {
        // Releasing the shop button also resets the dialog's complete flag so it plays its opening
        // again.
        if (isShopButtonTouchDown) {
            isShopButtonTouchDown = false;
            isShopButtonTouchUp = true;
            if (shopDialog != null)
                shopDialog.SetHasComplete(false);
            PlayButtonSound();
        }
        else {
            isMovedInSwapRectangle = false;
            if (isPauseButtonTouchDown) {
                isPauseButtonTouchDown = false;
                isPauseButtonTouchUp = true;
                // Zero show time and not fully shown make the pause dialog play its opening
                // animation from the start.
                if (pauseDialog != null) {
                    pauseDialog.SetAllShowTime(0L);
                    pauseDialog.SetHasCompleteShow(false);
                }
                PlayButtonSound();
            }
            else {
                if (currentLauncherBubbleIndex == 0) {
                    if ((launcherBubbleObject != null) && (launcherBubbleObject.hasLaunchered == false) && (launcherBubbleObject.hasReachLauncher == true)) {
                        // A release at y 150 or above fires the waiting bubble at speed 1200 along
                        // the launcher angle; a release lower down, in the swap band, does not
                        // fire. Each shot adds one to totalBubbleCount.
                        if (y >= 150f) {
                            launcherBubbleObject.SetSpeedXY(OverlapTester.GetSpeedX(1200f, launcherObject.GetAngle()), OverlapTester.GetSpeedY(1200f, launcherObject.GetAngle()));
                            launcherBubbleObject.hasLaunchered = true;
                            totalBubbleCount++;
                        }
                    }
                }
                else {
                    if ((launcherBubbleObject != null) && (launcherBubbleObject.hasLaunchered == false) && (launcherBubbleObject.hasReachLauncher == true)) {
                        if (y >= 150f) {
                            launcherBubbleObject.SetSpeedXY(OverlapTester.GetSpeedX(1200f, launcherObject.GetAngle()), OverlapTester.GetSpeedY(1200f, launcherObject.GetAngle()));
                            launcherBubbleObject.hasLaunchered = true;
                            totalBubbleCount++;
                        }
                    }
                }
                // These run on every release that reaches this branch, whether or not a bubble was
                // fired, including the launch sound.
                isScreenTouchDown = false;
                isSwapBubbleHandTouchDown = true;
                if ((modelStyle == 0) && worldMap != null && (worldMap.GetCurrentMapRows() > 0)) {
                    dragonStatus = 0;
                }
                else if ((modelStyle == 1) && (arcadeWorldMap != null) && (arcadeWorldMap.GetCurrentMapRows() > 0)) {
                    dragonStatus = 0;
                }
                PlayLauncherBubble();
            }
            // A swap is handled after the shot check on the same release, but not after a shop
            // release.
            if (isSwapBubbleTouchDown) {
                SwapBubble();
                isSwapBubbleTouchDown = false;
                PlayChangeBubble();
            }
        }
    }

	public void UpdateGameRunningLogic(float fDeltaTime) {
		// Per-frame order: move the fired bubble, promote the next one once it has stuck, advance
		// the aim-line flash, move falling bubbles and the map, top up the arcade map, move the
		// next bubble onto the launcher, apply a pending fire bubble, then check for state
		// changes.
		UpdateIceLauncherBubber(fDeltaTime);
		CheckLauncherBubberIsConllision();
		UpdateLauncherLine();
		if (modelStyle == 0) {
			UpdateFallingBubblesPosition(fDeltaTime, worldMap);
			UpdateWorldMapPositionY(worldMap);
		} else if (modelStyle == 1) {
			UpdateFallingBubblesPosition(fDeltaTime, arcadeWorldMap);
			UpdateWorldMapPositionY(arcadeWorldMap);
			CheckAddBubbles(arcadeWorldMap, passIndex);
		}
		MoveNextBubble();
		CheckTransferToFireBubble();
		if (modelStyle == 0) {
			CheckGameStatus(worldMap);	
		} else if (modelStyle == 1) {
			CheckGameStatus(arcadeWorldMap);	
		}
	}

	public void UpdateGameRunningTouchDragged(float x, float y) {
		// Same 150 boundary as firing: above it the finger aims; at or below it the drag counts as
		// inside the swap band and the aim line is hidden.
		if (y > 150) {
			if (!isPauseButtonTouchDown) {
				isScreenTouchDown = true;
				UpdateLauncherAngle(x, y);
				UpdateLauncherLineAngle(x, y);
			}
			isMovedInSwapRectangle = false;
		} else {
			
			isMovedInSwapRectangle = true;
		}
	}

	/**
	 * The rate answer records the rate click and opens the game's store page; the later answer
	 * records this pass's later click. Either returns to the victory dialog.
	 */
	public void UpdateGameRateInTouchUp(float x, float y) {
		if (OverlapTester.pointInRectangle(rateRectangle, x, y)) {
			PlayButtonSound();
			SharedPreferenceObject.UpdateRateClicked();
			SharedPreferenceObject.isRateClicked = true;
			// The VIEW intent carries a market: URI with this app's package name; Android hands it
			// to an installed app that handles that scheme.
			ShootBubbleActivity.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ShootBubbleActivity.currentActivity.getPackageName())));
			game_status = 7;
		} else if (OverlapTester.pointInRectangle(laterRectangle, x, y)) {
			PlayButtonSound();
			UpdateGameRateLater();
		}
	}

	public void UpdateGameRateLater() {
		// Pass 10 records the first later choice; any other pass, and the only other one that
		// shows the prompt is 40, records the second.
		if (passIndex == 10) {
			SharedPreferenceObject.UpdateLaterFirstClicked();
			SharedPreferenceObject.firstLaterClicked = true;
		} else {
			SharedPreferenceObject.UpdateLaterSecondClicked();
			SharedPreferenceObject.secondLaterClicked = true;
		}
		game_status = 7;
	}

	public void UpdateGameShopInTouchDown(float x, float y) {
		if (shopDialog != null) {
			// Buttons answer only after the dialog reports GetHasComplete; each hit area is the
			// button's rectangle grown by 20 pixels on every side.
			if (shopDialog.GetHasComplete()) {
				if (shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE) {
					if (shopDialog.GetBuyCancelButtonRectangle() != null && 
						OverlapTester.pointInRectangle(shopDialog.GetBuyCancelButtonRectangle().x - 20,
										shopDialog.GetBuyCancelButtonRectangle().y - 20,
										shopDialog.GetBuyCancelButtonRectangle().width + 40,
										shopDialog.GetBuyCancelButtonRectangle().height + 40, x, y)) {
						shopDialog.SetBuyCancelButtonTouchDown(true);
					}
				} else {
					if (shopDialog.GetUseCancelButtonRectangle() != null && 
							OverlapTester.pointInRectangle(shopDialog.GetUseCancelButtonRectangle().x - 20,
									shopDialog.GetUseCancelButtonRectangle().y - 20,
									shopDialog.GetUseCancelButtonRectangle().width + 40,
									shopDialog.GetUseCancelButtonRectangle().height + 40, x, y)) {
						shopDialog.SetUseCancelButtonTouchDown(true);
					}
					// The use button only counts when the dialog was opened with SetCanUse(true).
					if (shopDialog.GetCanUse() && shopDialog.GetUseUseButtonRectangle() != null && 
							OverlapTester.pointInRectangle(shopDialog.GetUseUseButtonRectangle().x - 20,
									shopDialog.GetUseUseButtonRectangle().y - 20,
									shopDialog.GetUseUseButtonRectangle().width + 40,
									shopDialog.GetUseUseButtonRectangle().height + 40, x, y)) {
						shopDialog.SetUseUseButtonTouchDown(true);
					}
				}
			}
		}
	}

	public void UpdateGameShopInTouchup(float x, float y) {
		if (shopDialog != null) {
			if (shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE) {
				if (shopDialog.GetBuyCancelButtonTouchDown()) {
					shopDialog.SetBuyCancelButtonTouchUp(true);
					shopDialog.SetBuyCancelButtonTouchDown(false);
					PlayButtonSound();
					// Closing the buy form sends message 101 to the handler, as the back key does
					// in the shop.
					handler.sendEmptyMessage(101);
				}
			} else {
				if (shopDialog.GetUseCancelButtonTouchDown()) {
					shopDialog.SetUseCancelButtonTouchDown(false);
					shopDialog.SetUseCancelButtonTouchUp(true);
					PlayButtonSound();
				}
				if (shopDialog.GetUseUseButtonTouchDown()) {
					PlayButtonSound();
					shopDialog.SetUseUseButtonTouchDown(false);
					// A stored bubble is spent only if a bubble waits to be fired and the map has
					// bubbles: the count is lowered, the fire bubble swapped in at once, the count
					// saved, and the dialog asked to close.
					if (CheckLauncherBubble() || CheckNextBubble()) {
						if (CheckMapHasBubble()) {
							SharedPreferenceObject.bubbleCount -- ;
							transferToFireBubble = true;
							CheckTransferToFireBubble();
							SharedPreferenceObject.SetBubbleCount(SharedPreferenceObject.bubbleCount);
							shopDialog.SetUseCancelButtonTouchUp(true);
						}
					}
				}
			}
		}
	}

	public void UpdateGameVictoryInTouchDown(float x, float y) {
		if (victoryDialog != null) {
			if (victoryDialog.GetHasAllCompleteShow()) {
				if (OverlapTester.pointInRectangle(victoryDialog.GetMenuButtonRectangle(), x, y)) {
					victoryDialog.SetIsMenuButtonTouchDown(true);
				} else if (OverlapTester.pointInRectangle(victoryDialog.GetReplayButtonRectangle(), x, y)) {
					victoryDialog.SetIsReplayButtonTouchDown(true);
				} else if (OverlapTester.pointInRectangle(victoryDialog.GetNextButtonRectangle(), x, y)) {
					victoryDialog.SetIsNextButtonTouchDown(true);
				}
			}
		}
	}

	public void UpdateGameVictoryInTouchUp(float x, float y) {
		if (victoryDialog.GetIsMenuButtonTouchDown()) {
			victoryDialog.SetIsMenuButtonTouchUp(true);
			victoryDialog.SetIsMenuButtonTouchDown(false);
			PlayButtonSound();
		} else if (victoryDialog.GetIsReplayButtonTouchDown()) {
			victoryDialog.SetIsReplayButtonTouchUp(true);
			victoryDialog.SetIsReplayButtonTouchDown(false);
			PlayButtonSound();
		} else if (victoryDialog.GetIsNextButtonTouchDown()) {
			victoryDialog.SetIsNextButtonTouchUp(true);
			victoryDialog.SetIsNextButtonTouchDown(false);
			PlayButtonSound();
		}
	}

	public void UpdateIceLauncherBubber(float fDeltaTime) {
		// at low frame rates the launched bubble moves per frame instead of per elapsed time
		tempFps = circleQueue.GetMean();
		// An average below or at 15 steps the position per frame, otherwise by elapsed time;
		// either way it moves only in status 0 and while the map has rows.
		if (tempFps <= 15) {
			if (modelStyle == 0) {
				if (launcherBubbleObject != null && game_status == 0) {
					if (worldMap != null && worldMap.GetBubbleMap() != null && worldMap.GetCurrentMapRows() > 0) {
						launcherBubbleObject.UpdateBubblePositionByFrame(worldMap, 0, fDeltaTime);
					}
				}
			} else if (modelStyle == 1) {
				if (game_status == 0) {
					if (arcadeWorldMap != null && arcadeWorldMap.GetBubbleMap() != null && arcadeWorldMap.GetCurrentMapRows() > 0) {
						if (launcherBubbleObject != null && arcadeWorldMap != null) {
							launcherBubbleObject.UpdateBubblePositionByFrame(arcadeWorldMap, 1, fDeltaTime);
						}
					}
				}
			}
		} else {
			if (modelStyle == 0) {
				if (launcherBubbleObject != null && game_status == 0) {
					if (worldMap != null && worldMap.GetBubbleMap() != null && worldMap.GetCurrentMapRows() > 0) {
						launcherBubbleObject.UpdateBubblePositionByTime(worldMap, 0, fDeltaTime);
					}
				}
			} else if (modelStyle == 1) {
				if (game_status == 0) {
					if (arcadeWorldMap != null && arcadeWorldMap.GetBubbleMap() != null && arcadeWorldMap.GetCurrentMapRows() > 0) {
						if (launcherBubbleObject != null && arcadeWorldMap != null) {
							launcherBubbleObject.UpdateBubblePositionByTime(arcadeWorldMap, 1, fDeltaTime);
						}
					}
				}
			}
		}
	}

	public void UpdateLauncherAngle(float x, float y) {
		// The launcher pivots about 240.5, 67, slightly off the aim line's origin at 240, 65.5.
		launcherObject.SetAngle(OverlapTester.GetLineAngle(240.5f, 67.0f,
				x,y));
	}

	public void UpdateLauncherLine() {
		if (launcherLineObject != null) {
			launcherLineObject.SetPointFlashTime();
		}
	}

	public void UpdateLauncherLineAngle(float x, float y) {
		if (modelStyle == 0) {
			if (worldMap != null) {
				// The line object is handed to the map with the origin and touch point;
				// DrawingIceLauncherLine later reads GetDestX and GetDestY from it.
				worldMap.FindNerstPointWithLine(launcherLineObject, 240.0f, 65.5f,
					x, y);
			}
		} else if (modelStyle == 1) {
			if (arcadeWorldMap != null) {
				arcadeWorldMap.FindNerstPointWithLine(launcherLineObject, 240.0f, 65.5f,
					x, y);
			}
		}
		launcherLineObject.SetAngle(OverlapTester.GetLineAngle(240.0f, 65.5f,
				x,y));
	}

	public void UpdateRunningToFailedLogic(float fDeltaTime) {
		// The first call turns the level map into falling bubbles; later calls only move them
		// until CheckRunningToFailedStatus shows the dialog. Only level mode enters status 8;
		// arcade losses go straight to 6.
		UpdateWorldMapBubblePosition(fDeltaTime);
		if (modelStyle == 0) {
			UpdateFallingBubblesPosition(fDeltaTime, worldMap);
			CheckGameStatus(worldMap);
		} else if (modelStyle == 1) {
			UpdateFallingBubblesPosition(fDeltaTime, arcadeWorldMap);
			CheckGameStatus(arcadeWorldMap);
		}
	}

	public void UpdateWorldMapBubblePosition(float fDeltaTime) {
		if (worldMap != null && worldMap.GetBubbleMap() != null) {
			if (isGameFailed == false) {
				remainBubbleCount = 0;
				// the loop stops at the first row outside the map
				for (int i = worldMap.GetCurrentMapRows() - 1; i >= 0 && i < worldMap.GetCurrentMapMaxRows(); i--) {
					for (int j = 0; j < 10; j++) {
						if (worldMap.GetBubbleMap()[i][j].color != -1) {
							remainBubbleCount++;
							// Lower-numbered rows start later: row 9 starts at 0 and row 0 at 450,
							// in steps of 50, while rows above 9 get negative values. Each falls
							// at a random speed from 140 to 170.
							int heightMultiplier = (9 - i);
							worldMap.GetBubbleMap()[i][j].SetFallingBeginTime(heightMultiplier*50);
							worldMap.GetBubbleMap()[i][j].SetSpeedXY(0, 140+30*(float)Math.random());
							worldMap.GetBubbleMap()[i][j].isFallingExplosion = true;
							worldMap.GetBubbleMap()[i][j].isGameFailFalling = true;
							if (worldMap.reallyFallingBubblesDeque != null) {
								// The bubble moves into the falling list and its cell gets a color
								// -1 copy, so the map looks empty while the originals drop.
								worldMap.reallyFallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j]);
							}
							BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
							if (bubbleObject != null) {
								bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
								bubbleObject.color = -1;
							}
								
							worldMap.GetBubbleMap()[i][j] = bubbleObject;
						}
						
					}
				}
				// Set after the first pass so the map is dropped once per game.
				isGameFailed = true;
			}
		}
	}

	public void UpdateWorldMapPositionY(WorldMap worldMap) {
		AdjustBubbleDownSpeed();
		if (modelStyle == 0) {
			// Level mode always uses -0.487125 a frame; an 80-frame descent moves the map 80 *
			// 0.487125 = 38.97, the same step CheckDragonVictory uses between its row particles.
			fallingStep = -0.487125f;
		} else if (modelStyle == 1) {
			if (isUp) {
				fallingStep = 0.487125f;
			} else {
			if (game_status == 0) {
				// Arcade speed grows by downRate every two levels: at a mean of 60 fps, pass 5
				// gives -0.06 - 0.001 * 2 = -0.062. Passes above 50 or below 0 use a fixed slope
				// of 25 steps. Outside status 0 the base step alone is used.
				if (passIndex < 0 || passIndex > 50) {
					isFalling = true;
					fallingStep = downBase - 25 * downRate;
				} else {
					isFalling = true;
					if (passIndex%2 == 1) {
						fallingStep = downBase - downRate * ((passIndex-1)/2);
					} else {
						fallingStep = downBase - downRate * ((passIndex-1)/2);
					}
				}
			} else {
				isFalling = true;
				fallingStep = downBase;
			}
			if (worldMap != null) {
				if (worldMap.GetCurrentMapRows()-1 >= 0) {
					if (worldMap.GetCurrentMapRows()-1 < worldMap.GetCurrentMapMaxRows()) {
						if (worldMap.GetBubbleMap() != null) {
							// While the lowest row is still above 550 the map falls ten times
							// faster, for example -0.6 a frame at 60 fps.
							if (worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows()-1][0].centerY > 550) {
								isFalling = true;
								fallingStep = 10*downBase;
							}
						}
					}
				}
			}
			}
		}
		if (worldMap != null && isUp) {
			worldMap.UpdateBubbleMapPositionY(fallingStep);
			currentUpFrame++;
			if (currentUpFrame == currentUpFrameCount) {
				currentUpFrameCount = 0;
				currentUpFrame = 0;
				isUp = false;
			}
		} else {
			if (worldMap != null && isFalling) {
				worldMap.UpdateBubbleMapPositionY(fallingStep);
				currentFallingFrame++;
				// In arcade mode currentFallingFrameCount stays 0, so this does not match and the
				// descent goes on every frame.
				if (currentFallingFrame == currentFallingFrameCount) {
					currentFallingFrameCount = 0;
					currentFallingFrame = 0;
					isFalling = false;
				}
			}
		}
	}

	@Override
	public void dispose() {
		// libGDX's AssetManager.clear unloads every asset it holds, so the pack regions become
		// unusable until they are loaded again.
		if (ShootBubbleGame.loadingToGameScreen != null) {
			if (ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null) {
				ShootBubbleGame.loadingToGameScreen.GetAssetsManager().clear();
			}
		}
	}

	@Override
	public void hide() {
		// show sets 1 to 3 by scene; -1 marks that no game screen is shown.
		ShootBubbleActivity.current_screen_index = -1;
	}

	@Override
	public boolean keyDown(int keyCode) {
		boolean handled = true;
		switch (keyCode) {
		// Back is caught (render calls setCatchBackKey) and mapped per status: 0 opens the pause
		// dialog, 1 closes it, 16 answers later, 6 and 7 leave for the menu, 12 returns to the
		// pause dialog, 17 closes the shop; other statuses only play the click.
		case Input.Keys.BACK: {
			PlayButtonSound();
			if (game_status == 0) {
				isPauseButtonTouchUp = true;
				if (pauseDialog != null) {
					pauseDialog.SetAllShowTime(0L);
					pauseDialog.SetHasCompleteShow(false);
					pauseDialog.SetFromSmallToLarge(true);
				}
			} else if (game_status == 1) {
				if (pauseDialog != null) {
					pauseDialog.SetIsCancelButtonTouchUp(true);
					pauseDialog.SetFromSmallToLarge(false);
				}
			} else if (game_status == 16) {
				UpdateGameRateLater();
			} else if (game_status == 6) {
				if (modelStyle == 0) {
					ReturnToMenuScreen(worldMap);
				} else {
					ReturnToMenuScreen(arcadeWorldMap);
				}
			} else if (game_status == 7) {
				if (modelStyle == 0) {
					ReturnToMenuScreen(worldMap);
				} else {
					ReturnToMenuScreen(arcadeWorldMap);
				}
			} else if (game_status == 12) {
				game_status = 1;
				if (pauseDialog != null) {
					pauseDialog.InitPauseParameter(240.0f, 410.0f,
							403, 285);
				} else {
					CreatePauseDialog();
				}
			} else if (game_status == 17) {
				if (shopDialog != null) {
					if (shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE) {
						shopDialog.SetBuyCancelButtonTouchUp(true);
					} else {
						shopDialog.SetUseCancelButtonTouchUp(true);
					}
					handler.sendEmptyMessage(101);
				}
			}
			// The status check runs at once so the change shows on the next frame.
			CheckGameStatus(worldMap);
			break;
		}
		default: {
			// Other keys go to InputAdapter, which reports them unhandled.
			handled = super.keyDown(keyCode);
		}
			break;
		}
		return handled;
	}

	@Override
	public void pause() {
		// Only running play moves to status 1; music stops in any status.
		if (game_status == 0) {
			game_status = 1;
		}
		StopMusic();
	}

	@Override
	public void render(float fDeltaTime) {
		final GLCommon gl = Gdx.gl;
		// Clears to black and registers this screen as input processor on every frame, so input
		// returns here even after another screen took it.
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		LimitMaxFrames();
		// The check is skipped for 6, 7 and 8 because their cases below run their own; a change
		// made here already picks the case for this frame.
		if (game_status != 8) {
			if (game_status != 7) {
				if (game_status != 6) {
					CheckGameStatus(worldMap);
				}
			}
		}
		// One frame-rate sample per frame feeds circleQueue.
		CheckFPS();
		// Every draw method below runs inside this begin and end, so none of them may begin or end
		// the batch themselves.
		spriteBatch.begin();
		switch (game_status) {
			case 4: {
				DrawGameShowScene(fDeltaTime);
			}
			break;
			case 5: {
				UpdateGameReadyLogic();
				DrawGameReadyScene(fDeltaTime);
			}
			break;
			case 0: {
				UpdateGameRunningLogic(fDeltaTime);
				DrawGameRunningScene(fDeltaTime);
			}
			break;
			case 1: {
				UpdateGamePauseLogic();
				DrawGamePauseScene(fDeltaTime);
			}
			break;
			case 12: {
				DrawGameAreYouSureScene(fDeltaTime);
			}
			break;
			case 8: {
				UpdateRunningToFailedLogic(fDeltaTime);
				DrawGameRunningToFailedScene(fDeltaTime);
			}
			break;
			// The failure scene draws before its check, so a restart there shows from the next
			// frame.
			case 6: {
				DrawGameFailedScene(fDeltaTime);
				UpdateGameFailedLogic();
			}
			break;
			case 7: {
				DrawGameVictoryScene(fDeltaTime);
				CheckGameStatus(worldMap);
			}
			break;
			case 15: {
				DrawGameHintScene(fDeltaTime);
			}
			break;
			case 16: {
				DrawGameRateScene(fDeltaTime);
			}
			break;
			case 17: {
				DrawGameShopScene(fDeltaTime);
			}
			break;
			default:
				break;
		}
		spriteBatch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void show() {
		// Tells the activity which screen is active, 1 to 3 by scene.
		if (sceneIndex == 0) {
			ShootBubbleActivity.current_screen_index = 1;
		} else if (sceneIndex == 1) {
			ShootBubbleActivity.current_screen_index = 2;
		} else if (sceneIndex == 2) {
			ShootBubbleActivity.current_screen_index = 3;
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are ignored while ShootBubbleActivity.has_show is set. Camera unproject turns
		// window pixels into world coordinates with y growing upward.
		if (!ShootBubbleActivity.has_show) {
			camera.unproject(touchdownPoint.set(x, y, 0));
			switch (game_status) {
			case 0: {
				UpdateGameRunningInTouchDown(touchdownPoint.x, touchdownPoint.y);
			}
				break;
			case 1: {
				UpdateGamePauseInTouchDown(touchdownPoint.x, touchdownPoint.y);
			}
			break;
			case 12: {
				if (pauseDialog != null && OverlapTester.pointInRectangle(pauseDialog.GetRestartButtonRectangle(), touchdownPoint.x, touchdownPoint.y)) {
					pauseDialog.SetIsRestartButtouTouchDown(true);
				}
			}
			break;
			case 6:{
				UpdateGameFailInTouchDown(touchdownPoint.x, touchdownPoint.y);
			}
			break;
			case 7:{
				UpdateGameVictoryInTouchDown(touchdownPoint.x, touchdownPoint.y);
			}
			break;
			case 15:{
				UpdateGameHintInTouchDown();
			}
			break;
			case 17: {
				UpdateGameShopInTouchDown(touchdownPoint.x, touchdownPoint.y);
			}
			break;
			default:
			break;
		}
	}
		// Returning false leaves the event unhandled by this processor.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		camera.unproject(touchdownPoint.set(screenX, screenY, 0));
		// Only running play uses drags.
		switch (game_status) {
		case 0:
			UpdateGameRunningTouchDragged(touchdownPoint.x, touchdownPoint.y);
		
			break;
		default:
			break;
	}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		camera.unproject(touchdownPoint.set(x, y, 0));
		// Statuses 1 and 12 share the pause release handler.
		switch (game_status) {
		case 0: {
			UpdateGameRunningInTouchUp(touchdownPoint.x, touchdownPoint.y);
		}
			break;
		case 1:
		case 12: {
			UpdateGamePauseInTouchUp(touchdownPoint.x, touchdownPoint.y);
		}
		break;
		case 6:{
			UpdateGameFailInTouchUp(touchdownPoint.x, touchdownPoint.y);
		}
		break;
		case 7:{
			UpdateGameVictoryInTouchUp(touchdownPoint.x, touchdownPoint.y);
		}
		break;
		case 15:{
			UpdateGameHintInTouchUp();
		}
		break;
		case 16:{
			UpdateGameRateInTouchUp(touchdownPoint.x, touchdownPoint.y);
		}
		break;
		case 17: {
			UpdateGameShopInTouchup(touchdownPoint.x, touchdownPoint.y);
		}
		break;
		default:
		break;
	}
		return false;
	}
}
