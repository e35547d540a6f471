package link.nubblebubbles.screens;
import android.util.Log;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import java.util.Map;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.objects.BubbleBackground;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.objects.Leaf;
import link.nubblebubbles.particular.BombParticular;
import link.nubblebubbles.particular.ComboParticular;
import link.nubblebubbles.particular.ExplosionParticular;
import link.nubblebubbles.particular.FireParticular;
import link.nubblebubbles.particular.GradeParticular;
import link.nubblebubbles.particular.LevelUpStarParticular;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.particular.ScoresParticular;
import link.nubblebubbles.particular.SecurityLineParticular;
import link.nubblebubbles.particular.WaterParticular;
import link.nubblebubbles.scene.WorldMap;

/**
 * Game screen that is both a libGDX Screen and an input listener. Its draw methods read shared
 * state (game_status, modelStyle, the two world maps and the ParticularDeque lists) and draw only
 * through spriteBatch, so they must run between that batch's begin and end.
 */
public class GameScreen extends InputAdapter implements Screen {
    public static Map<Integer, TextureRegion> bubbleColorToTextureRegionMap;
    public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap;
    public static int totalScores;

    private TextureRegion hintTextureRegion, pauseButtonTextureRegion;
    private TextureRegion[] bombParticularTextureRegion,
            fireInParticularTextureRegion, fireOutParticularTextureRegion, fireExplosionParticularTextureRegion;

    private TextureRegion[] waterBubbleExplosionTextureRegion,
            normalBubbleExplosionTextureRegion, securityLineParticularTextureRegion;

    private SpriteBatch spriteBatch;
    private BubbleBackground bubbleBackground;
    private LauncherObject launcherObject;
    private LauncherBubbleObject launcherBubbleObject;
    private LauncherLineObject launcherLineObject;
    private Vector3 touchdownPoint;

    private Leaf topLeaf;
    private TextureRegion circleTextureRegion, handTextureRegion;

    private int passIndex = 1;
    public long highScores = 0;
    private int color;

    /**
     * Drives every particle loop: 0 and 8 advance effects by the frame time, 13 hides most of
     * them, and any other value draws them frozen with a time step of 0.
     */
    private int game_status;
    private int modelStyle;
    private boolean isMovedInSwapRectangle;
    private int currentLauncherBubbleIndex;

    private TextureRegion levelUpTextureRegion;
    private TextureRegion multiplicationTextureRegion, comboTextureRegion,
            greatTextureRegion, goodTextureRegion,
            aweSomeTextureRegion, excellentTextureRegion, unbelievableTextureRegion;
    private TextureRegion addRedTextureRegion;

    private WorldMap worldMap;
    private WorldMap arcadeWorldMap;

    /**
     * Milliseconds into the hand hint's fade cycle. It is reset to 0 each time the cycle passes
     * 1600 ms.
     */
    private long hintTwoUsedTime = 0;
    private int index;
    private float hintAlpha;
    private boolean isScreenTouchDown = false;
    private boolean isSwapBubbleHintShow = false;
    private boolean isPauseButtonTouchDown;

    private NumberClass bubbleNumberClass = null, multiplicationNumberClass = null;
    private NumberClass numbeClass = null;
    private NumberClass passIndexNumberClass = null;

    //粒子效果和飞溅水的效果
    public void DrawWaterParticular(float deltaTime) {
        //水气泡
        if (ParticularDeque.useWaterParticularList != null) {
            // Water, bomb, fire, explosion and security-line loops do not step the index back
            // after recovery, unlike the score, combo and grade loops.
            for (int setWaterIndex = 0; setWaterIndex < ParticularDeque.useWaterParticularList.size(); setWaterIndex++) {
                WaterParticular bugWaterParticular = ParticularDeque.useWaterParticularList.get(setWaterIndex);
                if (bugWaterParticular != null) {
                    // Status 13 skips drawing, but the completion check below still runs, so a
                    // finished particle is still recycled.
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugWaterParticular.DrawWaterParticular(spriteBatch, deltaTime, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                            break;
                        case 13:
                            break;
                        default:
                            // A time step of 0 keeps the particle on screen without advancing it.
                            bugWaterParticular.DrawWaterParticular(spriteBatch, 0, bubbleColorToTextureRegionMap.get(8), waterBubbleExplosionTextureRegion);
                            break;
                    }
                    if (bugWaterParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryWaterParticular(bugWaterParticular);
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
            for (int setBombParticularIndex = 0; setBombParticularIndex < ParticularDeque.useBombParticularList.size(); setBombParticularIndex++) {
                BombParticular bugBombParticular = ParticularDeque.useBombParticularList.get(setBombParticularIndex);
                if (bugBombParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugBombParticular.DrawBombParticular(spriteBatch, bombParticularTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            bugBombParticular.DrawBombParticular(spriteBatch, bombParticularTextureRegion, 0);
                            break;
                    }
                    if (bugBombParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryBombParticular(bugBombParticular);
                    }
                }
            }
        }
    }

    public void DrawingBubbleScores(float deltaTime) {
        if (ParticularDeque.useScoresParticularList != null) {
            for (int setScoresIndex = 0; setScoresIndex < ParticularDeque.useScoresParticularList.size(); setScoresIndex++) {
                if (setScoresIndex <= 0) {
                    setScoresIndex = 0;
                }
                ScoresParticular bugScoresParticular = ParticularDeque.useScoresParticularList.get(setScoresIndex);
                if (bugScoresParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugScoresParticular.DrawScores(spriteBatch, bubbleNumberClass, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            bugScoresParticular.DrawScores(spriteBatch, bubbleNumberClass, 0);
                            break;
                    }
                    if (bugScoresParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryScoresParticular(bugScoresParticular);
                        // If recovery removes the finished particle from the list, stepping back
                        // makes the next loop pass read the element that moved into this slot
                        // instead of skipping it.
                        setScoresIndex--;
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
            for (int setComboIndex = 0; setComboIndex < ParticularDeque.useComboParticularList.size(); setComboIndex++) {
                if (setComboIndex <= 0) {
                    setComboIndex = 0;
                }
                ComboParticular bugComboParticular = ParticularDeque.useComboParticularList.get(setComboIndex);
                if (bugComboParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugComboParticular.DrawComboParticular(spriteBatch, comboTextureRegion, multiplicationTextureRegion, multiplicationNumberClass, addRedTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            bugComboParticular.DrawComboParticular(spriteBatch, comboTextureRegion, multiplicationTextureRegion, multiplicationNumberClass, addRedTextureRegion, 0);
                            break;
                    }
                    if (bugComboParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryComboParticular(bugComboParticular);
                        // Same step back as in the score loop, for the same reason.
                        setComboIndex--;
                    }
                }
            }
        }
    }

    /**
     * In arcade mode (modelStyle 1) this does not check arcadeWorldMap rows, unlike the other
     * dragon draw methods.
     */
    public void DrawingDragonLook(float deltaTime) {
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
        // In arcade mode the branch below draws the launcher bubbles in every game_status,
        // including 6, 8 and 13.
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
            for (int setExplosionIndex = 0; setExplosionIndex < ParticularDeque.usedExplosionBubbleList.size(); setExplosionIndex++) {
                ExplosionParticular bugExplosionParticular = ParticularDeque.usedExplosionBubbleList.get(setExplosionIndex);
                if (bugExplosionParticular != null) {
                    // There is no case 13 here, so explosions are still drawn, frozen, in that
                    // status.
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugExplosionParticular.DrawExplosionParticular(spriteBatch, deltaTime, normalBubbleExplosionTextureRegion);
                            break;
                        default:
                            bugExplosionParticular.DrawExplosionParticular(spriteBatch, 0, normalBubbleExplosionTextureRegion);
                            break;
                    }
                    if (bugExplosionParticular.GetHasComplete()) {
                        //绘图完毕,回收一个资源
                        ParticularDeque.RecoveryExplosionParticular(bugExplosionParticular);
                    }
                }
            }
        }
    }

    public void DrawingFallingBubbleParticular(float deltaTime) {
        if (ParticularDeque.useSecurityLineParticularList != null) {
            for (int setSecurityLineIndex = 0; setSecurityLineIndex < ParticularDeque.useSecurityLineParticularList.size(); setSecurityLineIndex++) {
                SecurityLineParticular bugSecurityLineParticular = ParticularDeque.useSecurityLineParticularList.get(setSecurityLineIndex);
                if (bugSecurityLineParticular != null) {
                    // As with explosions, status 13 is not special-cased, so these stay visible
                    // and frozen.
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugSecurityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, deltaTime);
                            break;
                        default:
                            bugSecurityLineParticular.DrawSecurityLineParticular(spriteBatch, securityLineParticularTextureRegion, 0);
                            break;
                    }
                    if (bugSecurityLineParticular.GetHasComplete()) {
                        ParticularDeque.RecoverySecurityLineParticular(bugSecurityLineParticular);
                    }
                }
            }
        }
    }

    /**
     * Falling bubbles always receive the real deltaTime, so they keep moving whatever game_status
     * is.
     */
    public void DrawingFallingBubbles(float deltaTime) {
        if (modelStyle == 0 && worldMap != null && worldMap.reallyFallingBubblesDeque != null) {
            for (int setFallingBubbleIndex = 0; setFallingBubbleIndex < worldMap.reallyFallingBubblesDeque.size(); setFallingBubbleIndex++) {
                BubbleObject fallingBubble = worldMap.reallyFallingBubblesDeque.get(setFallingBubbleIndex);
                if (fallingBubble != null) {
                    fallingBubble.Draw(spriteBatch, deltaTime);
                }
            }

        } else if (modelStyle == 1 && arcadeWorldMap != null && arcadeWorldMap.reallyFallingBubblesDeque != null) {
            for (int setFallingBubbleIndex = 0; setFallingBubbleIndex < arcadeWorldMap.reallyFallingBubblesDeque.size(); setFallingBubbleIndex++) {
                BubbleObject fallingBubble = arcadeWorldMap.reallyFallingBubblesDeque.get(setFallingBubbleIndex);
                if (fallingBubble != null) {
                    fallingBubble.Draw(spriteBatch, deltaTime);
                }
            }
        }
    }

    public void DrawingFireParticular(float deltaTime) {
        if (ParticularDeque.useFireParticularList != null) {
            for (int setFireIndex = 0; setFireIndex < ParticularDeque.useFireParticularList.size(); setFireIndex++) {
                FireParticular bugFireParticular = ParticularDeque.useFireParticularList.get(setFireIndex);
                if (bugFireParticular != null) {
                    switch (game_status) {
                        case 0:
                        case 8:
                            bugFireParticular.DrawFireParticular(spriteBatch, fireExplosionParticularTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            bugFireParticular.DrawFireParticular(spriteBatch, fireExplosionParticularTextureRegion, 0);
                            break;
                    }
                    if (bugFireParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryFireParticular(bugFireParticular);
                    }
                }
            }
        }
    }

    public void DrawingGradeParticular(float deltaTime) {
        if (ParticularDeque.useGradeParticularList != null) {
            for (int setGradeIndex = 0; setGradeIndex < ParticularDeque.useGradeParticularList.size(); setGradeIndex++) {
                if (setGradeIndex <= 0) {
                    setGradeIndex = 0;
                }
                GradeParticular bugGradeParticular = ParticularDeque.useGradeParticularList.get(setGradeIndex);
                if (bugGradeParticular != null) {

                    switch (game_status) {
                        case 0:
                        case 8:
                            bugGradeParticular.DrawGradeTextureRegion(spriteBatch, aweSomeTextureRegion, goodTextureRegion, greatTextureRegion, excellentTextureRegion, unbelievableTextureRegion, deltaTime);
                            break;
                        case 13:
                            break;
                        default:
                            bugGradeParticular.DrawGradeTextureRegion(spriteBatch, aweSomeTextureRegion, goodTextureRegion, greatTextureRegion, excellentTextureRegion, unbelievableTextureRegion, 0);
                            break;
                    }

                    if (bugGradeParticular.GetHasComplete()) {
                        ParticularDeque.RecoveryGradeParticularList(bugGradeParticular);
                        // Same step back as in the score loop, for the same reason.
                        setGradeIndex--;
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
        // long += float truncates the sum to whole milliseconds on every frame.
        hintTwoUsedTime += deltaTime * 1000;
        // One step every 80 ms. Steps 0 to 9 fade in and steps 10 to 19 fade out, so a full cycle
        // lasts 1600 ms.
        index = (int) (hintTwoUsedTime / 80);
        if (index >= 0 && index < 10) {
            // Fade in from 0.0 to 0.9. For example, 400 ms gives step 5 and alpha 0.5.
            hintAlpha = index / 10.0f;
        } else if (index >= 10 && index < 20) {
            isSwapBubbleHintShow = true;
            // Fade out from 1.0 to 0.1. For example, 1200 ms gives step 15 and alpha 0.5.
            hintAlpha = (20 - index) / 10.0f;
            if (hintAlpha <= 0) {
                hintAlpha = 0;
            }
            if (hintAlpha >= 1) {
                hintAlpha = 1;
            }
        } else {
            // At step 20 the timer restarts. hintAlpha keeps its last value for this one frame.
            hintTwoUsedTime = 0;
        }

        // SpriteBatch keeps this tint for every later draw until it is set again, so it must be
        // restored at the end of this method.
        spriteBatch.setColor(1, 1, 1, hintAlpha);
        DrawingSwapHand();

        // isSwapBubbleHintShow becomes true once the first fade-out starts and is never cleared
        // here. Before that, the swap-bubble hint shares the hand's fading alpha. After that, it
        // is always drawn fully opaque.
        if (isSwapBubbleHintShow) {
            spriteBatch.setColor(1, 1, 1, 1);
        }
        DrawingSwapBubbleHint();
        // Restore opaque white so later draws in the frame are not faded by the hint alpha.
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
                // Digits are rebuilt on each call and cleared right after drawing, so the next
                // frame starts from an empty number array.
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
            // The first launcher bubble is drawn once before hasCreate is set. Later bubbles take
            // the branch below, which draws the same way without touching the flag.
            if (currentLauncherBubbleIndex == 0) {
                //第一次只是创立,而不是发射到地图上
                switch (game_status) {
                    // Unlike the particle loops, the launcher bubble advances only in status 0 and
                    // is frozen in status 8.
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
        // The aim line shows only while the player is touching outside the swap area, the current
        // bubble has not been launched, and play is in status 0.
        if (!isMovedInSwapRectangle &&
                touchdownPoint != null &&
                isScreenTouchDown &&
                launcherBubbleObject != null &&
                launcherLineObject != null &&
                !launcherBubbleObject.hasLaunchered &&
                game_status == 0) {

            color = launcherBubbleObject.GetBubbleColor();

            // Fixed start point of the aim line. The end point comes from launcherLineObject.
            float Ax = 240;
            float Ay = 65.5f;

            float Bx = launcherLineObject.GetDestX();
            float By = launcherLineObject.GetDestY();

            // A bubble colour with no entry in the point-texture map draws no aim line at all.
            if (launcherPointColorToTextureRegionMap != null && launcherPointColorToTextureRegionMap.containsKey(color)) {
                launcherLineObject.Draw(spriteBatch, launcherPointColorToTextureRegionMap.get(color), Ax, Ay, Bx, By);
            }
        }
    }

    public void DrawingLeaf() {
        // Reset the batch tint first, so an alpha left over from an earlier draw does not fade the
        // leaf.
        spriteBatch.setColor(1, 1, 1, 1);
        if (topLeaf != null) {
            topLeaf.DrawLeaf(spriteBatch);
        }
    }

    public void DrawingLevelUpParticular(float deltaTime) {
        if (modelStyle == 1) {
            if (ParticularDeque.useLevelUpParticularList != null) {
                // Logs on every frame while arcade mode has a level-up list.
                Log.d("TagBubble", "DrawingLevelUpParticular modelStyle "+modelStyle+" game_status "+ game_status);
                for (int setLevelUpIndex = 0; setLevelUpIndex < ParticularDeque.useLevelUpParticularList.size(); setLevelUpIndex++) {
                    LevelUpStarParticular levelUpStarParticular = ParticularDeque.useLevelUpParticularList.get(setLevelUpIndex);
                    if (levelUpStarParticular != null) {
                        switch (game_status) {
                            case 0:
                            case 8:
                                levelUpStarParticular.DrawLevelUpStarParticular(spriteBatch, deltaTime,levelUpTextureRegion);
                                break;
                            // Status 13 is not special-cased here, so level-up stars stay visible,
                            // frozen, in that status.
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
            // Scale and colour are set on every call, so this number is drawn the same way no
            // matter what state passIndexNumberClass was left in.
            passIndexNumberClass.SetScale(0.48f, 0.48f);
            passIndexNumberClass.SetRGB(1, 1, 1, 1);
            passIndexNumberClass.DrawCenterWrapped(spriteBatch, passIndex, 232, 772, 70, NumberClass.HAlignment.CENTER);
            passIndexNumberClass.ClearNumberArray();
        }
    }

    public void DrawingPauseButton() {
        if (isPauseButtonTouchDown) {
            if (pauseButtonTextureRegion != null) {
                // While pressed, the button is drawn at 90% size and shifted by 5% of its width
                // and height so it shrinks around its centre. For example, a 40×40 region is drawn
                // 36×36 at (430, 749).
                spriteBatch.draw(pauseButtonTextureRegion, 428 + pauseButtonTextureRegion.getRegionWidth() * 0.05f, 747 + pauseButtonTextureRegion.getRegionHeight() * 0.05f, pauseButtonTextureRegion.getRegionWidth() * 0.9f, pauseButtonTextureRegion.getRegionHeight() * 0.9f);
            }
        } else {
            if (pauseButtonTextureRegion != null) {
                spriteBatch.draw(pauseButtonTextureRegion, 428, 747, pauseButtonTextureRegion.getRegionWidth(), pauseButtonTextureRegion.getRegionHeight());
            }
        }
    }

}
