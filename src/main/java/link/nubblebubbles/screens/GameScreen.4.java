package link.nubblebubbles.screens;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import java.util.Vector;
import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.Fence;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.particular.IceParticular;
import link.nubblebubbles.particular.LightingParticular;
import link.nubblebubbles.particular.LightingStarsParticular;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.particular.StarsParticular;
import link.nubblebubbles.scene.WorldMap;

public class GameScreen extends InputAdapter implements Screen {
    /**
     * Shared by all screens. Explosion and fire bubbles add their points here when their delay
     * runs out.
     */
    public static int totalScores = 0;
    public static final long[] starScoresGrade;
    private SpriteBatch spriteBatch;
    private WorldMap worldMap, arcadeWorldMap;
    /**
     * These static lists start as null, so every draw loop checks for null before walking them.
     */
    public static Vector<BubbleObject> explosionBubbleDeque = null;//屏幕中爆炸的泡泡
    public static Vector<BubbleObject> fireBubbleDeque = null;//屏幕中散开的泡泡
    public static Vector<BubbleObject> lightingBubbleDeque = null;//屏幕中闪电泡泡
    public static Vector<StarsParticular> starsCompleteDeque = null;
    private int game_status, modelStyle, dragonStatus, currentLauncherBubbleIndex;
    private float scale;
    private Fence leftFence, rightFence;
    private ShopDialog shopDialog;
    private ReadyGoDialog readyGoDialog;
    private PauseDialog pauseDialog;
    private VictoryDialog victoryDialog;
    private FailedDialog failedDialog;
    private LauncherBubbleObject launcherBubbleObject, nextLauncherBubbleObject;
    private TextureRegion gradeBackgroundTextureRegion, gradeStarTextureRegion;
    private TextureRegion[] starProcessTextureRegion;
    private TextureRegion[] iceBubbleExplosionTextureRegion;
    private TextureRegion[] lightingParticularTextureRegion;
    private TextureRegion lightingStarsParticularTextureRegion;
    private TextureRegion[] fireInParticularTextureRegion, fireOutParticularTextureRegion;
    private NumberClass passIndexNumberClass = null;
    private Rectangle failedMenuButtonRectangle, failedTryAgainButtonRectangle;

    private int passIndex = 1, sceneIndex = 0, index;
    /**
     * Twenty-one steps of 0.05, from fully opaque to fully clear, used by the opening fade.
     */
    private final float[] alpha = new float[]{1.00f, 0.95f, 0.90f, 0.85f, 0.80f,
            0.75f, 0.70f, 0.65f, 0.60f, 0.55f,
            0.50f, 0.45f, 0.40f, 0.35f, 0.30f,
            0.25f, 0.20f, 0.15f, 0.10f, 0.05f,
            0.00f};
    private long usedTime;
    private boolean isSwapBubbleHandTouchDown = false;

    public void DrawBottomRightGradeBackground() {
        if (gradeBackgroundTextureRegion != null) {
            // This 24x90 panel spans y 707 to 797. The star marks and the progress bar are placed
            // inside it.
            spriteBatch.draw(gradeBackgroundTextureRegion, 2, 707, 24, 90);
        }
    }

    public void DrawBottomRightGradeStar() {
        if (gradeStarTextureRegion != null) {
            for (int i = 0; i < 3; i++) {
                if (i != 1) {
                    // 90 * i / 3 is integer math and gives offsets 0, 30 and 60, placing stars at
                    // y 717, 748.7 and 777. The middle star is lifted 1.7 pixels.
                    spriteBatch.draw(gradeStarTextureRegion, 15, 717 + (90 * i / 3), 19, 18);
                } else {
                    spriteBatch.draw(gradeStarTextureRegion, 15, 718.7f + (90 * i / 3), 19, 18);
                }
            }
        }
    }

    public void DrawBottomRightGradeStarProcess() {
        // Grades are refreshed every frame before the bar is drawn. Mode 0 draws the puzzle bar
        // and mode 1 the arcade bar; any other mode draws no bar.
        GetScoresGrade();
        if (modelStyle == 0) {
            DrawPuzzleStarProcess();
        } else if (modelStyle == 1) {
            DrawArcadeStarProcess();
        }
    }

    /**
     * Status 2 and unknown values draw no dragon face, but CheckDragonStatus still runs every
     * frame.
     */
    public void DrawDragonAllFace(float deltaTime) {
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
                    if (explosionBubbleObject.usedExplosionTime < explosionBubbleObject.usedExplosionDelayTime) {
                        explosionBubbleObject.Draw(spriteBatch, deltaTime);
                        if (game_status == 0 || game_status == 8) {
                            // deltaTime is in seconds, so it is turned into whole milliseconds
                            // (0.0166 s adds 16). The timer only advances in status 0 or 8. In
                            // every other state the bubble is still drawn but its countdown stands
                            // still.
                            explosionBubbleObject.SetUsedExplosionTime(explosionBubbleObject.usedExplosionTime + (long) (1000.f * deltaTime));
                        }
                    } else {
                        // The bubble's color, centre and score are used for the particles and the
                        // total before it goes back to the pool and leaves the list.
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
                        // Bubbles with color -1 give no points. Every other fire bubble adds a
                        // flat 30 to totalScores.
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
     * Only the running scene is drawn under this state.
     */
    public void DrawGameAreYouSureScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
    }

    public void DrawGameFailedScene(float deltaTime) {
        DrawingBackground();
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

        // The failed dialog is built on the first failed frame at 240,420 with size 436x585. The
        // button rectangles are handed over only at that moment.
        if (failedDialog != null) {
            failedDialog.DrawFailedDialog(spriteBatch, deltaTime, modelStyle);
        } else {
            failedDialog = new FailedDialog(240, 420, 436, 585);
            failedDialog.SetMenuButtonRectangle(failedMenuButtonRectangle);
            failedDialog.SetTryAgainButtonRectangle(failedTryAgainButtonRectangle);
            failedDialog.DrawFailedDialog(spriteBatch, deltaTime, modelStyle);
        }
    }

    public void DrawGameHintScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        DrawingTutorials(deltaTime);
    }

    public void DrawGamePauseScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        DrawGamePauseTextures(deltaTime);
    }

    public void DrawGamePauseTextures(float deltaTime) {
        if (pauseDialog != null) {
            pauseDialog.DrawPauseDialog(spriteBatch, deltaTime);
        }
    }

    /**
     * The rate scene draws exactly what the victory scene draws.
     */
    public void DrawGameRateScene(float deltaTime) {
        DrawGameVictoryScene(deltaTime);
    }

    public void DrawGameReadyScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        if (readyGoDialog != null) {
            readyGoDialog.DrawReadyGoTextureRegion(spriteBatch, deltaTime);
        }
    }

    /**
     * Calls are drawn in order, so each later call paints over the earlier ones. The background
     * comes first. The scores, the hand hint and the shop button come last so they stay on top of
     * bubbles and particles.
     */
    public void DrawGameRunningScene(float deltaTime) {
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

        // The hand hint only shows in mode 0, scene 0, pass 2, and only until the swap bubble has
        // been touched. Outside status 0 it is drawn frozen with a delta of 0.
        if (modelStyle == 0 && sceneIndex == 0 && passIndex == 2 && !isSwapBubbleHandTouchDown) {
            if (game_status == 0) {
                DrawingHandHint(deltaTime);
            } else {
                DrawingHandHint(0);
            }
        }
        DrawingShopButton();
    }

    public void DrawGameRunningToFailedScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
    }

    public void DrawGameShopScene(float deltaTime) {
        DrawGameRunningScene(deltaTime);
        if (shopDialog != null) {
            shopDialog.DrawShopDialog(spriteBatch, deltaTime, passIndexNumberClass);
        }
    }

    public void DrawGameShowScene(float deltaTime) {
        // usedTime counts milliseconds, and each alpha step lasts 20 ms, so the 21-entry table
        // fades the black overlay out over 420 ms. For example, 250 ms gives index 12 and an alpha
        // of 0.40. This local index hides the field of the same name.
        usedTime += 1000.f * deltaTime;
        int velocity = 20;
        int index = (int) (usedTime / velocity);
        if (alpha != null) {
            if (index >= 0 && index < alpha.length) {
                DrawGameRunningScene(deltaTime);
                DrawBlackTextureRegion(alpha[index]);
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
        // Unlike the running and failed scenes, the star marks are drawn here in every mode.
        DrawBottomRightGradeStar();
        DrawingTotalScores();
        DrawingHighScores();
        DrawingPassIndex();
        DrawingShopButton();

        if (victoryDialog != null) {
            victoryDialog.DrawingShowVictoryDialog(spriteBatch, deltaTime);
        }
        // Star particles are drawn after the victory dialog so they appear over it.
        DrawStarsParticular();
    }

    public void DrawIceParticular(float deltaTime) {
        if (ParticularDeque.usedIceBubbleList != null) {
            for (int i = 0; i < ParticularDeque.usedIceBubbleList.size(); i++) {
                IceParticular iceParticular = ParticularDeque.usedIceBubbleList.get(i);
                if (iceParticular != null) {
                    // Status 0 and 8 animate with the real frame time. Status 13 draws nothing.
                    // Every other status draws the effect frozen by passing 0. The completion
                    // check below runs in all three cases.
                    if (game_status == 0 || game_status == 8) {//运行画爆炸
                        iceParticular.DrawIceParticular(spriteBatch, deltaTime, game_status, iceBubbleExplosionTextureRegion);
                    } else if (game_status == 13) {

                    } else {
                        iceParticular.DrawIceParticular(spriteBatch, 0, game_status, iceBubbleExplosionTextureRegion);
                    }
                    // The complete flag is cleared before the particle goes back to the pool.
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
                    if (lightingBubbleObject.usedDelayTime < lightingBubbleObject.lightingDelayTime) {
                        lightingBubbleObject.Draw(spriteBatch, deltaTime);
                        if (game_status == 0 || game_status == 8) {
                            lightingBubbleObject.SetUsedDelayTime(lightingBubbleObject.usedDelayTime + (long) (1000.f * deltaTime));
                        }
                    } else {
                        ParticularDeque.AllocExplosionParticular(lightingBubbleObject.color, lightingBubbleObject.centerX, lightingBubbleObject.centerY);
                        // Bubbles with color -1 still get the explosion particle but no 10-point
                        // popup.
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
        // With index 0, the next bubble is only shown once the current one has reached the
        // launcher. Its animation advances only in status 0 and is frozen otherwise.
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
                if (totalScores > 0 && totalScores < starScoresGrade[0]) {
                    // Below the first threshold the bar grows in whole 1-pixel rows, up to 7 of
                    // them, from y 711 to 717. For example, with a first threshold of 1000 and 500
                    // points, 3.5 truncates to 3 rows. A score of zero draws nothing.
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
                    // The cast makes this a float division. For example, thresholds 1000 and 3000
                    // with 2000 points give a scale of 0.5, so region 7 is stretched to 34 of its
                    // 68 pixels above y 718. The second grade entry is not used here.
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
                    starsParticular.DrawStarsParticular(spriteBatch);
                    // A finished star particle is dropped from the shared list once it has drawn
                    // its last frame.
                    if (starsParticular.GetHasComplete()) {
                        GameScreen.starsCompleteDeque.remove(starsParticular);
                    }
                }
            }
        }
    }
}
