package link.nubblebubbles.screens;
import android.os.Handler;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import link.nubblebubbles.CircularQueue;
import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.shared.SharedPreferenceObject;

/**
 * game_status selects which update, draw and touch handlers run; modelStyle 0 uses worldMap and 1
 * uses arcadeWorldMap.
 */
public class GameScreen extends InputAdapter implements Screen {
	private PauseDialog pauseDialog;
	private ShopDialog shopDialog;
	private VictoryDialog victoryDialog;
	private WorldMap worldMap;
	private WorldMap arcadeWorldMap;
	private SpriteBatch spriteBatch;
	private Vector3 touchdownPoint;
	private OrthographicCamera camera;
	private int game_status;
	private LauncherObject launcherObject;
	private LauncherLineObject launcherLineObject;
	private LauncherBubbleObject launcherBubbleObject;
	private boolean isPauseButtonTouchDown;
	private boolean isPauseButtonTouchUp;
	private boolean isMovedInSwapRectangle;
	/**
	 * These static fields are shared by every instance and are also set from outside this class.
	 */
	static public boolean transferToFireBubble;
	private int currentFallingFrame = 0;
	static public boolean isFalling;
	static public int currentFallingFrameCount;
	private int currentUpFrame = 0;
	static public boolean isUp;
	static public int currentUpFrameCount;
	private int passIndex = 1;
	private int sceneIndex = 0;
	private int modelStyle;
	private float downBase = -0.65f;
	private float downRate = 0;
	private float fallingStep = 0;
	private boolean isGameFailed = false;
	static public int remainBubbleCount;
	private boolean isScreenTouchDown = false;
	private CircularQueue circleQueue = new CircularQueue(500);
	static public float tempFps;
	Handler handler;

	/**
	 * Order matters: the launched bubble moves and collides before the map shifts, and the status
	 * check runs last so it sees this frame's results.
	 */
	public void UpdateGameRunningLogic(float fDeltaTime) {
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
		// Drags above y 150 aim the launcher and its line unless the pause button is held; lower
		// drags only set isMovedInSwapRectangle.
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
	
	public void UpdateGameShopInTouchDown(float x, float y) {
		if (shopDialog != null) {
			if (shopDialog.GetHasComplete()) {
				if (shopDialog.GetDialogType() == ShopDialog.shopType.BUY_TYPE) {
					// Each hit area is enlarged by 20 on every side, so a 100x50 button accepts
					// touches in a 140x90 area.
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
					// A use only goes through when there is a launcher or next bubble and a bubble
					// on the map; otherwise the count is unchanged and the dialog stays open.
					if (CheckLauncherBubble() || CheckNextBubble()) {
						if (CheckMapHasBubble()) {
							SharedPreferenceObject.bubbleCount -- ;
							// The flag is applied at once and the new count is saved before the
							// dialog is closed.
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
			// Touches are ignored until the dialog has finished showing; the else-if chain presses
			// at most one button per touch.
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
	
	/**
	 * Only reached in status 7 and reads victoryDialog without a null check, so the dialog must
	 * already exist.
	 */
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
	
	/**
	 * The launched bubble only moves while the status is running and the map has at least one row;
	 * the mode picks which map it collides with (0 uses worldMap, 1 uses arcadeWorldMap).
	 */
	public void UpdateIceLauncherBubber(float fDeltaTime) {
		// at low frame rates the launched bubble moves per frame instead of per elapsed time
		tempFps = circleQueue.GetMean();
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
				// After the loop this holds the number of bubbles moved into the falling deque.
				remainBubbleCount = 0;
				// the loop stops at the first row outside the map
				for (int i = worldMap.GetCurrentMapRows() - 1; i >= 0 && i < worldMap.GetCurrentMapMaxRows(); i--) {
					for (int j = 0; j < 10; j++) {
						if (worldMap.GetBubbleMap()[i][j].color != -1) {
							remainBubbleCount++;
							// Rows with a higher index start falling sooner: row 9 waits 0, row 0
							// waits 9*50 = 450.
							int heightMultiplier = (9 - i);
							worldMap.GetBubbleMap()[i][j].SetFallingBeginTime(heightMultiplier*50);
							// Each bubble gets a slightly different downward speed, between 140
							// and 170, so they do not fall as one block.
							worldMap.GetBubbleMap()[i][j].SetSpeedXY(0, 140+30*(float)Math.random());
							worldMap.GetBubbleMap()[i][j].isFallingExplosion = true;
							worldMap.GetBubbleMap()[i][j].isGameFailFalling = true;
							if (worldMap.reallyFallingBubblesDeque != null) {
								worldMap.reallyFallingBubblesDeque.add(worldMap.GetBubbleMap()[i][j]);
							}
							// The cell is refilled with an empty copy (color -1) of the falling
							// bubble so the grid keeps its slot positions; if the pool returns
							// null, the cell becomes null.
							BubbleObject bubbleObject = BubbleObjectDeque.AllocNormalBubble();
							if (bubbleObject != null) {
								bubbleObject.CloneBubble(worldMap.GetBubbleMap()[i][j]);
								bubbleObject.color = -1;
							}
								
							worldMap.GetBubbleMap()[i][j] = bubbleObject;
						}
						
					}
				}
				// Set once, so later frames in the failed state do not requeue bubbles or recount
				// remainBubbleCount.
				isGameFailed = true;
			}
		}
	}
	
	public void UpdateWorldMapPositionY(WorldMap worldMap) {
		AdjustBubbleDownSpeed();
		if (modelStyle == 0) {
			fallingStep = -0.487125f;
		} else if (modelStyle == 1) {
			if (isUp) {
				fallingStep = 0.487125f;
			} else {
			if (game_status == 0) {
				if (passIndex < 0 || passIndex > 50) {
					isFalling = true;
					fallingStep = downBase - 25 * downRate;
				} else {
					isFalling = true;
					if (passIndex%2 == 1) {
						// Integer division gives one speed step per two passes, e.g. passIndex 7
						// gives downBase - 3*downRate; passIndex 50 gives 24 steps, close to the
						// 25-step cap used outside 0..50.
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
							// Once the last row's first bubble is below y 550, the step becomes
							// ten times downBase, overriding the pass-based speed.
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
		// Upward movement takes priority over falling; each runs for its frame count and then
		// clears its flag and counters.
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
		// Clears the asset manager shared with the loading screen, so its assets are gone for any
		// screen that uses it.
		if (ShootBubbleGame.loadingToGameScreen != null) {
			if (ShootBubbleGame.loadingToGameScreen.GetAssetsManager() != null) {
				ShootBubbleGame.loadingToGameScreen.GetAssetsManager().clear();
			}
		}
	}

	@Override
	public void hide() {
		ShootBubbleActivity.current_screen_index = -1;
	}

	@Override
	public boolean keyDown(int keyCode) {
		boolean handled = true;
		switch (keyCode) {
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
			CheckGameStatus(worldMap);
			break;
		}
		default: {
			// Back is always reported as handled; other keys fall through to InputAdapter.
			handled = super.keyDown(keyCode);
		}
			break;
		}
		return handled;
	}

	@Override
	public void pause() {
		// Only a running game becomes paused; other statuses are kept, but music stops in every
		// case.
		if (game_status == 0) {
			game_status = 1;
		}
		StopMusic();
	}

	@Override
	public void render(float fDeltaTime) {
		final GLCommon gl = Gdx.gl;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		// GL_COLOR_BUFFER_BIT
		gl.glClear(16384);
		// Re-registered every frame, so this screen gets input again even if another processor was
		// set.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		LimitMaxFrames();
		// Statuses 7 and 8 run their status check inside the switch, after that frame's update or
		// draw; status 6 gets none in render.
		if (game_status != 8) {
			if (game_status != 7) {
				if (game_status != 6) {
					CheckGameStatus(worldMap);
				}
			}
		}
		CheckFPS();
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
			case 6: {
				// The failed scene is drawn before its logic updates, unlike the running and ready
				// states.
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
		// Scene indexes 0..2 map to screen indexes 1..3; any other value leaves the index
		// unchanged.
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
		// Touch-down is ignored while has_show is set; drag and touch-up do not check it.
		if (!ShootBubbleActivity.has_show) {
			// One Vector3 is reused for all touch events and holds camera coordinates after
			// unproject.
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
		// Touch events are never consumed.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		camera.unproject(touchdownPoint.set(screenX, screenY, 0));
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
		switch (game_status) {
		case 0: {
			UpdateGameRunningInTouchUp(touchdownPoint.x, touchdownPoint.y);
		}
			break;
		case 1: {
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
