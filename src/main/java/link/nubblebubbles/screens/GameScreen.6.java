package link.nubblebubbles.screens;
import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import java.util.Vector;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.objects.SecurityLine;
import link.nubblebubbles.objects.StarsLine;
import link.nubblebubbles.particular.Particular;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.particular.RowScoresParticular;
import link.nubblebubbles.scene.ArcadeLevelUpScores;
import link.nubblebubbles.scene.GameLevelScores;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.shared.SharedPreferenceObject;

public class GameScreen extends InputAdapter
    implements Screen
{
    public static Vector<BubbleObject> BubbleObjectTwoLevelNeighborsList;
    public static int currentFallingFrameCount;
    public static int currentHasCombosTimes;
    public static int currentUpFrameCount;
    public static boolean firstComeToArcadeGameScreen = false;
    public static boolean isHintSceneTouchDown = false;
    public static boolean isHintSceneTouchUp = false;
    public static Vector<BubbleObject> launcherObjectCloneNeighborsList;
    public static boolean lastIsCombos;
    /**
     * Static, so the frame timer is shared by every instance.
     */
    private static long beginTime = 0L;
    /**
     * Holds the three star thresholds copied by GetScoresGrade.
     */
    public static final long starScoresGrade[];
    public static boolean transferToFireBubble = false;
    public static int hasCompleteRate = 0;
    public static int totalBubbleCount = 0;
    public static int remainBubbleCount = 0;
    public static int totalScores = 0;
    private long usedTime;
    public static long arcadeGrade = 0L;
    private int passIndex = 1;
    private int sceneIndex = 0;
    private WorldMap worldMap;
    public boolean isShopButtonTouchDown;
    public boolean isShopButtonTouchUp;
    private Game game;
    private int game_status;
    private LauncherObject launcherObject;
    private Rectangle changeBubbleRectangle;
    private Rectangle failedMenuButtonRectangle;
    private Rectangle failedTryAgainButtonRectangle;
    private float fallingStep = 0.0F;
    private Rectangle menuButtonRectangle;
    private Rectangle pauseButtonTouchDownRectangle;
    private Rectangle restartButtonRectangle;
    private Rectangle resumeButtonRectangle;
    private SpriteBatch spriteBatch;
    private StarsLine starsLine;
    private TextureRegion wallParticularTextureRegion;
    private TextureRegion handTextureRegion;
    private TextureRegion swapBubbleTextureRegion;
    private Vector3 touchdownPoint;
    private Vector<Integer> currentMapColor;
    private ShopDialog shopDialog;
    private Rectangle fireBubbleRectangle;
    private Rectangle fireBubbleAddRectangle;
    private TextureRegion fireBubbleAddTextureRegion;
    private TextureRegion fireBubbleTextureRegion;
    private TextureRegion fireBubbleTouchDownTextureRegion;
    private TextureRegion fireBubbleBackgroundTextureRegion;
    private long hintOneUsedTime = 0L;
    private long hintTwoUsedTime = 0L;
    private boolean isGameFailed = false;
    private boolean isHintContentShow = false;
    private boolean isMovedInSwapRectangle;
    private boolean isPauseButtonTouchDown;
    private boolean isPauseButtonTouchUp;
    private boolean isSwapBubbleHandTouchDown = false;
    private boolean isSwapBubbleHintShow = false;
    private boolean isSwapBubbleTouchDown = false;
    private TextureRegion rowScoresTextureRegion;
    private NumberClass numbeClass = null;
    private SecurityLine securityLine;
    private TextureRegion securityLineTextureRegion[];
    private float hintAlpha;
    private WorldMap arcadeWorldMap;
    private int dragonStatus;
    private Rectangle victoryMenuButtonRectangle;
    private Rectangle victoryReplayButtonRectangle;
    private Rectangle victoryNextButtonRectangle;

    public void DrawingRowsScoresParticular(float deltaTime)
    {
        if(modelStyle != 0)
            return;
        if(ParticularDeque.useRowScoresParticularList == null)
            return;
        for(int i = 0; i < ParticularDeque.useRowScoresParticularList.size(); i++)
        {
            RowScoresParticular rowScoresParticular = ParticularDeque.useRowScoresParticularList.get(i);
            Log.d("TagBubble", (new StringBuilder()).append("DrawingRowsScoresParticular rowScoresParticular ").append(ParticularDeque.useRowScoresParticularList.size()).toString());
            if(rowScoresParticular == null)
                continue;
            // Any status other than 0 passes a zero delta, which holds the effect in place.
            if(game_status == 0)
                rowScoresParticular.DrawRowScoresParticular(spriteBatch, deltaTime, rowScoresTextureRegion);
            else
                rowScoresParticular.DrawRowScoresParticular(spriteBatch, 0.0F, rowScoresTextureRegion);
            if(rowScoresParticular.GetHasComplete())
            {
                // Each finished effect adds 500 points once, because its flag is cleared before
                // the object returns to the pool.
                totalScores = totalScores + 500;
                rowScoresParticular.SetHasComplete(false);
                ParticularDeque.RecoveryRowScoresParticularList(rowScoresParticular);
            }
        }

    }

    public void DrawingSecurityLine(WorldMap worldMap, float deltaTime)
    {
        if(worldMap == null)
            return;
        if(worldMap.GetCurrentMapRows() < 1)
            return;
        // The lowest filled row must lie inside the map's row bounds before it is indexed.
        if(worldMap.GetCurrentMapRows() - 1 >= worldMap.GetCurrentMapMaxRows())
            return;
        if(worldMap.GetBubbleMap() == null)
            return;
        if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0] == null)
            return;
        // The line appears only once the first bubble of the lowest filled row, measured as
        // centerY less 22.5, is at or below 255.94. Reaching it also sets dragonStatus to 4.
        if(worldMap.GetBubbleMap()[worldMap.GetCurrentMapRows() - 1][0].centerY - 22.5F > 255.94F)
        {
            return;
        } else
        {
            dragonStatus = 4;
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
        // The add badge shows only when the stored bubble count is zero or less and a shop dialog
        // exists.
        if(shopDialog != null && SharedPreferenceObject.bubbleCount <= 0 && fireBubbleAddTextureRegion != null && fireBubbleAddRectangle != null)
            spriteBatch.draw(fireBubbleAddTextureRegion, fireBubbleAddRectangle.x, fireBubbleAddRectangle.y, fireBubbleAddRectangle.width, fireBubbleAddRectangle.height);
    }

    public void DrawingSwapBubbleHint()
    {
        // The hint is centered on the 480-wide screen; the width arithmetic is integer division.
        if(swapBubbleTextureRegion != null)
            spriteBatch.draw(swapBubbleTextureRegion, (480 - swapBubbleTextureRegion.getRegionWidth()) / 2, 180F, swapBubbleTextureRegion.getRegionWidth(), swapBubbleTextureRegion.getRegionHeight());
    }

    public void DrawingSwapHand()
    {
        // The hand is rotated 180 degrees about its bottom-left corner, so the image extends left
        // and down from 240, 150.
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
            // The scale is set on every call, and the digits are cleared afterwards so the next
            // draw starts empty.
            numbeClass.SetScale(0.7F, 0.7F);
            numbeClass.DrawCenterWrapped(spriteBatch, totalScores, 30F, 756F, 130F, NumberClass.HAlignment.CENTER);
            numbeClass.ClearNumberArray();
        }
    }

    /**
     * Only scene 0, pass 1 shows the tutorial; its fade repeats every 1600 ms of accumulated frame
     * time.
     */
    public void DrawingTutorials(float deltaTime)
    {
        if(sceneIndex != 0)
            return;
        if(passIndex != 1) {
            return;
        } else {
            hintOneUsedTime = (long)(hintOneUsedTime + 1000F * deltaTime);
            // From 0 to 1 the overlay fades in; from 1 to 2 it fades out with alpha 2 minus
            // hintAlpha; past 2 the timer restarts. At 1200 ms, hintAlpha is 1.5 and alpha is 0.5.
            hintAlpha = (float)hintOneUsedTime / 800F;
            if(hintAlpha < 0.0F || hintAlpha >= 1.0F) {
                if(hintAlpha < 1.0F || hintAlpha > 2.0F) {
                    spriteBatch.setColor(1.0F, 1.0F, 1.0F, 0.0F);
                    hintOneUsedTime = 0L;
                } else {
                    // Once set, this flag stays on for the rest of the screen, so the hint text is
                    // drawn opaque after the first fade-in.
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
            if(isHintContentShow)
                spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            DrawingHint();
            // Resets the batch tint so later draws are not left faded.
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
            if(wallParticularTextureRegion != null)
                particular.DrawLeftWallParticular(spriteBatch, game_status, wallParticularTextureRegion, 23F, 23F);
            if(wallParticularTextureRegion != null)
                particular.DrawRightWallParticular(spriteBatch, game_status, wallParticularTextureRegion, 23F, 23F);
            // The particle goes back to the pool when either wall effect reaches frame 15.
            if(particular.GetCurrentLeftWallParticularFrame() >= 15)
                ParticularDeque.RecoveryWallParticular(particular);
            if(particular.GetCurrentRightWallParticularFrame() >= 15)
                ParticularDeque.RecoveryWallParticular(particular);
        }

    }

    public void DrawingWorldMap(float deltaTime)
    {
        // Style 0 draws the level map and any other style draws the arcade map.
        if(modelStyle == 0)
        {
            if(worldMap != null)
                worldMap.DrawWorldMap(spriteBatch, deltaTime, game_status);
            return;
        }
        if(arcadeWorldMap != null)
            arcadeWorldMap.DrawWorldMap(spriteBatch, deltaTime, game_status);
    }

    /**
     * Scene 0 maps to 1, scenes 1 and 2 both map to 2, and anything else maps to 0.
     */
    public int GetCanUseSceneIndex()
    {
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

    /**
     * Rebuilds the list of distinct colors still on the board and returns one of them, or 0 when
     * the list is null or the board has no color that passes CheckBubbleColor.
     */
    public int GetRandomColor(WorldMap worldMap)
    {
        if(currentMapColor != null && worldMap != null)
        {
            currentMapColor.removeAllElements();
            for(int i = worldMap.GetCurrentMapMaxRows() - 1; i >= 0; i--)
            {
                for(int j = 0; j < 10; j++)
                {
                    int p = 0;
                    do
                    {
                        if(p >= currentMapColor.size())
                            break;
                        // The scan stops early at a match, so p equals the list size only when
                        // this bubble's color is not yet listed; that keeps each color in the list
                        // once.
                        if(worldMap.GetBubbleMap()[i][j] != null && worldMap.GetBubbleMap()[i][j].color == currentMapColor.get(p).intValue())
                            break;
                        p++;
                    } while(true);
                    if(p == currentMapColor.size() && worldMap.GetBubbleMap()[i][j] != null && CheckBubbleColor(worldMap.GetBubbleMap()[i][j].color))
                        currentMapColor.add(Integer.valueOf(worldMap.GetBubbleMap()[i][j].color));
                }

            }

        }
        int startIndex = 0;
        // About 5% of draws take list entry 0, 5% entry 1 and 5% entry 2 when that many colors
        // exist; all other draws fall to a modulo pick.
        if(currentMapColor != null && currentMapColor.size() != 0) {
            float ratio = (float)Math.random();
            if(ratio >= 0.95f)
            {
                if(currentMapColor.size() > 0)
                    startIndex = 0;
                else
                    startIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            } else
            if(ratio >= 0.9f)
            {
                if(currentMapColor.size() > 1)
                    startIndex = 1;
                else
                    startIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            } else
            if(ratio >= 0.85f)
            {
                if(currentMapColor.size() > 2)
                    startIndex = 2;
                else
                    startIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            } else
            {
                // A value from 0 to 49 is reduced modulo the size, so the index always falls
                // within the list; with 3 colors, 37 gives index 1.
                startIndex = (int)(Math.random() * 50D) % currentMapColor.size();
            }
            return currentMapColor.get(startIndex).intValue();
        } else
        {
            return startIndex;
        }

    }

    /**
     * Level mode copies the three star thresholds for this pass; arcade mode (style 1) reads a
     * single grade at passIndex - 1 instead.
     */
    public void GetScoresGrade()
    {
        if(modelStyle != 0) {
            if(modelStyle == 1 && ArcadeLevelUpScores.arcadeScores != null && passIndex - 1 >= 0 && passIndex - 1 < ArcadeLevelUpScores.arcadeScores.length)
                arcadeGrade = ArcadeLevelUpScores.arcadeScores[passIndex - 1];
            return;
        }
        // Each scene owns a block of 64 rows in the level score table, so scene 2, pass 5 reads
        // row 132.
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
            starScoresGrade[0] = GameLevelScores.gameLevelScores[index][0];
            starScoresGrade[1] = GameLevelScores.gameLevelScores[index][1];
            starScoresGrade[2] = GameLevelScores.gameLevelScores[index][2];
        }
    }

    /**
     * Two stars by default. Three stars when the score reaches the third threshold; one star when
     * the index is out of range or the score is below the second threshold. Scene 1, pass 3 gives
     * index 66.
     */
    public int GetStarsCount()
    {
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

    /**
     * Picks the next pass, capped by the highest unlocked pass and by 64, and stores it as the
     * scene's stop index. It returns the 16-pass page holding it: pass 20 with 30 unlocked gives
     * 21 and page 1. Other scene values write nothing and return 0.
     */
    public int GetStopPassIndex()
    {
        int startIndex = 0;
        if(sceneIndex == 0)
        {
            int scenePass = 0;
            if(passIndex + 1 <= SharedPreferenceObject.firstCanUseIndex)
                scenePass = passIndex + 1;
            else
                scenePass = SharedPreferenceObject.firstCanUseIndex;
            if(scenePass >= 64)
                scenePass = 64;
            startIndex = (scenePass - 1) / 16;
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

    /**
     * Scene, pass and status are set first so the re-init steps and map creation see them. The
     * launcher is built after the map, and the bubble total is taken only from the level map, even
     * in arcade mode.
     */
    public void InitBubbleWorldData(int in_sceneIndex, int in_passIndex, int in_gameStatus)
    {
        Log.d("TagCheck", (new StringBuilder()).append("InitBubbleWorldData ").append(modelStyle).append(" modelStyle ").toString());

        {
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
            CreateLauncherBubbleObject();
            if(worldMap != null)
                totalBubbleCount = worldMap.GetBubbleCount();
        }
    }

    /**
     * Resets every per-game counter and flag. The shared static lists are replaced with empty ones
     * and the status starts at 4.
     */
    public void InitGameParameter(Game game_in)
    {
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

    /**
     * Bubbles and particles from the previous map are returned to their pools before the
     * parameters and the map are reset.
     */
    public void InitGameScreen(WorldMap in_worldMap, int in_currentChapterIndex, int in_currentLevelIndex)
    {
        ReInitGamsScreenParameter(in_currentChapterIndex, in_currentLevelIndex);
        RecoveryWorldMapBubbleObject(in_worldMap);
        RecoveryAllFallingBubbleObject(in_worldMap);
        RecoveryAllParticularBubbles();
        RecoveryAllParticular();
        ReInitAllBubbleParameters();
        ReInitWorldMap();
        ReInitAllDialog();
        CreateLauncherBubbleObject();
        // The angle can be set only after CreateLauncherBubbleObject has created the launcher.
        launcherObject.SetAngle(90F);
    }

    /**
     * Caps the loop near 60 frames a second by sleeping out the rest of a 16 ms slot; with 10 ms
     * elapsed it sleeps 6 ms.
     */
    public void LimitMaxFrames()
    {
        try
        {
            if(System.currentTimeMillis() - beginTime < 16L)
                try
                {
                    // The clock is read again here, so the argument can turn negative; the
                    // resulting exception is swallowed and the frame just runs on.
                    Thread.sleep(16L - (System.currentTimeMillis() - beginTime));
                }
                catch(Exception exception) { }
            beginTime = System.currentTimeMillis();
        }
        catch(Exception exception1) { }
    }

    /**
     * Coordinates lie in a 480 by 800 space with y counted from the bottom; the pause button
     * reaches y 800.
     */
    public void LoadAllRectangle()
    {
        pauseButtonTouchDownRectangle = new Rectangle(413F, 732F, 67F, 68F);
        changeBubbleRectangle = new Rectangle(220F, 40F, 40F, 40F);
        menuButtonRectangle = new Rectangle(61F, 393F, 118F, 123F);
        restartButtonRectangle = new Rectangle(301F, 393F, 118F, 123F);
        resumeButtonRectangle = new Rectangle(170F, 297F, 140F, 146F);
        failedMenuButtonRectangle = new Rectangle(95F, 165F, 110F, 110F);
        failedTryAgainButtonRectangle = new Rectangle(278F, 165F, 110F, 110F);
        victoryMenuButtonRectangle = new Rectangle(61F, 158F, 118F, 123F);
        victoryReplayButtonRectangle = new Rectangle(301F, 158F, 118F, 123F);
        victoryNextButtonRectangle = new Rectangle(170F, 77F, 140F, 146F);
        fireBubbleRectangle = new Rectangle(30F, 20F, 58F, 61F);
        fireBubbleAddRectangle = new Rectangle(32F, 30F, 50F, 41F);
    }

    /**
     * Scratch table index shared by GetScoresGrade and GetStarsCount.
     */
    private int index;
    /**
     * 0 selects the level map and 1 the arcade map in the code below.
     */
    private int modelStyle;
}
