package link.nubblebubbles.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import java.util.Vector;
import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.objects.BubbleBackground;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.FireBubbleObject;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.particular.StarsParticular;
import link.nubblebubbles.scene.ArcadeLevelUpScores;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.shared.SharedPreferenceObject;

public class GameScreen extends InputAdapter implements Screen {
		
	public static Vector<BubbleObject> explosionBubbleDeque;
	public static Vector<BubbleObject> lightingBubbleDeque;
	public static Vector<BubbleObject> bombBubbleDeque;
	public static Vector<BubbleObject> fireBubbleDeque;
	
	public static int totalBubbleCount;
	public static int remainBubbleCount;
	
	public static int	totalScores;
	public static int   lastScores;
	
	private WorldMap worldMap,arcadeWorldMap;
	
	private BubbleBackground bubbleBackground;
	
	private LauncherBubbleObject launcherBubbleObject,nextLauncherBubbleObject;
	
	private int game_status;
	
	private boolean isPauseButtonTouchUp;

	private int passIndex = 1,sceneIndex = 0;
	
	public static boolean transferToFireBubble;

	private TextureRegion[] lightingTextureRegion;
	
	private TextureRegion lightingSmallParticularTextureRegion;
	
	private TextureRegion[] bombTextureRegion;
	
	private VictoryDialog victoryDialog;
	
	private FailedDialog failedDialog;
	
	private Rectangle failedMenuButtonRectangle;
	
	private Rectangle failedTryAgainButtonRectangle;
	
	private ReadyGoDialog readyGoDialog;
	
	public boolean isShopButtonTouchUp;
	
	private ShopDialog shopDialog;
	
	private int modelStyle;
	
	private float currentShowAlpha = 0.2f;
	
	public static Vector<StarsParticular> starsCompleteDeque;
	
	public long highScores = 0;
	Handler handler;

	public void CheckReadyStatus(){
		// The first pass of scene 0 goes to status 15 after the ready dialog; every other level
		// goes straight to 0.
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
		if(isPauseButtonTouchUp){
			StopMusic();
			game_status = 1;
			// This cast requires the current activity to be a ShootBubbleActivity.
			SharedPreferences sp = ((ShootBubbleActivity)ShootBubbleActivity.currentActivity).getSharedPreferences("bleshoo", Context.MODE_PRIVATE);
			int preScore = sp.getInt("score", 0);
			// A stored 0 is treated as no score yet, so any total replaces it; otherwise only a
			// higher total is saved.
			if(preScore == 0||totalScores>preScore){
				sp.edit().putInt("score", totalScores).apply();
			}
		}
		
	
		if(isShopButtonTouchUp){
			isShopButtonTouchUp = false;
			if(shopDialog!=null){
				// With no bubbles left, the shop opens in buy mode and message 100 is posted.
				// Otherwise, use mode is enabled only if a launcher check passes and the map still
				// holds bubbles.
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
			// The status switches to the shop even when shopDialog is null.
			game_status = 17;
		}
		
		/** 街机模式中，方块列满则判定为失败*/
		if(modelStyle == 1){
			if(arcadeWorldMap!=null){
				// The row index is range-checked first so the array lookup cannot go out of bounds
				// when the map is empty or overfull.
				if((arcadeWorldMap.GetCurrentMapRows()-1)>=0&&
						(arcadeWorldMap.GetCurrentMapRows()-1)<arcadeWorldMap.GetCurrentMapMaxRows()){
					if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0]!=null){
						// Arcade failure fires once the first bubble of the lowest row, offset by
						// 22.5, sits at y 168 or below. The loss also resets stored arcade
						// progress to level 1 with zero scores.
						if(arcadeWorldMap.GetBubbleMap()[arcadeWorldMap.GetCurrentMapRows()-1][0].GetCenterY() - 22.5f <= 168){	
							if(failedDialog!=null){
								failedDialog.SetCurrentLevel(passIndex);
								failedDialog.SetFinalScores(totalScores);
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
					// A level-up needs the points gained since the last level-up to exceed the
					// threshold at passIndex-1. For example, passIndex 3 uses arcadeScores[2], and
					// levels beyond the table keep reusing its last entry.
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
		
		// Victory waits until the map is empty and every particle list and effect deque has
		// drained, so the dialog never opens mid-animation.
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
				
				if(victoryDialog!=null){
					ReInitAllDialog();
					int starCount = GetStarsCount();
					victoryDialog.SetScores(totalScores);
					// The high score shown is the larger of this run's total and highScores.
					if(totalScores >= highScores){
						victoryDialog.SetHighScores(totalScores);
					} else {
						victoryDialog.SetHighScores(highScores);
					}
					victoryDialog.SetStarsCount(starCount);
					victoryDialog.SetCurrentLevel(passIndex);
					// The unlock is saved whether or not this is a record. A tie with the stored
					// high score counts as a new record and overwrites the stars.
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
			
			// This cannot override the victory above: victory needs zero rows, which makes this
			// index negative.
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
					if(worldMap.reallyFallingBubblesDeque.size() <= 0){
						// Failure waits on fewer effects than victory does. Combo, fire, grade and
						// row-score particles and the fire and explosion deques are not checked
						// here.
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
							// Integer arithmetic gives the percent of bubbles cleared; for
							// example, 40 total with 10 left gives 100 - 1000/40 = 75. The result
							// is kept between 0 and 99, so a failed level never shows 100.
							int tempRate = 100 - remainBubbleCount*100/totalBubbleCount;
							if(tempRate>=100){
								tempRate = 99;
							}
							if(tempRate<=0){
								tempRate = 0;
							}
							failedDialog.SetCurrentCompleteRate(tempRate);
						}
					}
				}
	}
	
	public void CheckShopStatus(){
		if(shopDialog!=null){
			// Both modes return to status 0 only after the dialog has disappeared, clearing their
			// own cancel flag and resetting the dialog for the next opening.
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
		// Alpha is clamped to 1 once reached. Story mode then moves to status 5 and arcade mode to
		// 0.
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
		// If the launcher bubble has already been fired, the next bubble becomes a fire bubble;
		// otherwise the loaded one does. The flag is cleared only when the launcher exists, so the
		// request stays pending until then.
		if(transferToFireBubble){
			/**发射台上没有泡泡时，更换下一个泡泡*/
			if(launcherBubbleObject!=null&&launcherBubbleObject.hasLaunchered){
				FireBubbleObject launcher_bubble_object = BubbleObjectDeque.AllocFireBubbleObject();
				launcher_bubble_object.CloneBubble(nextLauncherBubbleObject);
				nextLauncherBubbleObject = launcher_bubble_object;
				transferToFireBubble = false;
			} 
			/**发射台上有泡泡时，替换掉发射台上的泡泡*/
			else if(launcherBubbleObject!=null&&!launcherBubbleObject.hasLaunchered){
				FireBubbleObject launcher_bubble_object = BubbleObjectDeque.AllocFireBubbleObject();
				launcher_bubble_object.CloneBubble(launcherBubbleObject);
				launcherBubbleObject = launcher_bubble_object;
				transferToFireBubble = false;
			}
		}
	}
	
	public void CheckVictoryStatus(WorldMap worldMap,int scene,int pass){
			// At passes 10 and 40 of scene 0 in story mode, status 16 takes priority over the
			// dialog buttons until the matching "later" or rate flag is set.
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
			ShootBubbleGame.gameScreen.InitGameScreen(worldMap, scene, pass);
			victoryDialog.SetIsReplayButtonTouchUp(false);
			PlaySceneCurrentMusic();
		} else if(victoryDialog!=null&&victoryDialog.GetIsNextButtonTouchUp()){
			PlaySceneCurrentMusic();
			int temp_pass_index = pass + 1;
			// Pass 65 ends a scene. Finishing scene 0 or 1 unlocks the next scene, and play
			// returns to scene selection instead of loading a level.
			if(temp_pass_index == 65){
				if(scene == 0){
					SharedPreferenceObject.secondCanUse = true;
				}else if(scene == 1){
					SharedPreferenceObject.thirdCanUse = true;
				}
				if(modelStyle == 0){
					ReturnToSceneSelectScreen(this.worldMap);
				}else if(modelStyle == 1){
					ReturnToSceneSelectScreen(this.worldMap);
				}
			} else {
				ShootBubbleGame.gameScreen.InitGameScreen(worldMap, scene, temp_pass_index);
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
			// Bubble pools are initialised before any object is created, and the particle pools
			// come last.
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
		// New vectors replace the shared static ones, so effects from a previous game are dropped.
		starsCompleteDeque = new Vector<StarsParticular>();
		lightingBubbleDeque = new Vector<BubbleObject>();
		bombBubbleDeque = new Vector<BubbleObject>();
		fireBubbleDeque = new Vector<BubbleObject>();
		explosionBubbleDeque = new Vector<BubbleObject>();
	}
	
	public void CreateArcadeWorldMapData(int currentArcadeLevel){
		Log.d("TagCheck", "CreateArcadeWorldMapData "+arcadeWorldMap+" arcadeWorldMap ");
		// The existing arcade map is reused when present; both branches leave it with 32 max rows,
		// and totalBubbleCount is refreshed from it.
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
		failedDialog = new FailedDialog(240f, 420f, 436, 585);
		failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
		failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);
	}
	
	
}
