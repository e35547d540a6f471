package link.nubblebubbles.screens;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.HashMap;
import java.util.Map;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.dialogs.FailedDialog;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.objects.BubbleBackground;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.Fence;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.objects.Leaf;
import link.nubblebubbles.objects.StarsLine;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.scene.WorldMap;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

/**
 * Screen that runs a level and routes touches by dialog state. The color maps, counters and hint
 * flags are static, so every instance shares them.
 */
public class GameScreen extends InputAdapter implements Screen {
    /**
     * Maps a bubble color index to its texture; filled by SetMapTextureRegion.
     */
    public static Map<Integer, TextureRegion> bubbleColorToTextureRegionMap;
    public static Map<Integer, TextureRegion> launcherPointColorToTextureRegionMap;
    public static int totalBubbleCount;
    public static boolean firstComeToArcadeGameScreen;
    public static boolean isHintSceneTouchDown;
    public static boolean isHintSceneTouchUp;
    public static int totalScores;
    private WorldMap arcadeWorldMap;
    private TextureRegion backgroundLeftFenceTextureRegion;
    private TextureRegion backgroundRightFenceTextureRegion;
    private TextureRegion backgroundTextureRegion;
    private TextureRegion blackTextureRegion;
    private TextureRegion[] bombTextureRegion;
    private BubbleBackground bubbleBackground;
    private TextureRegion[] bubbleTextureRegion;
    private Rectangle changeBubbleRectangle;
    private int currentLauncherBubbleIndex;
    private int dragonStatus;
    private FailedDialog failedDialog;
    private Rectangle fireBubbleRectangle;
    private TextureRegion[] fireInParticularTextureRegion;
    private TextureRegion[] fireOutParticularTextureRegion;
    private int game_status;
    private boolean isMovedInSwapRectangle;
    private boolean isPauseButtonTouchDown;
    private boolean isPauseButtonTouchUp;
    public boolean isShopButtonTouchDown;
    public boolean isShopButtonTouchUp;
    private LauncherBubbleObject launcherBubbleObject;
    private LauncherLineObject launcherLineObject;
    private LauncherObject launcherObject;
    private TextureRegion launcherTextureRegion;
    private Fence leftFence;
    private TextureRegion lightingSmallParticularTextureRegion;
    private TextureRegion[] lightingTextureRegion;
    private int modelStyle;
    private LauncherBubbleObject nextLauncherBubbleObject;
    private Rectangle pauseButtonTouchDownRectangle;
    private PauseDialog pauseDialog;
    private TextureRegion[] pointTextureRegion;
    private ReadyGoDialog readyGoDialog;
    private TextureRegion readyGoTextureRegion;
    private Fence rightFence;
    private TextureRegion shopBuyBackgroundTextureRegion;
    private TextureRegion shopBuyCancelButtonTextureRegion;
    private TextureRegion shopBuyFirstButtonTextureRegion;
    private ShopDialog shopDialog;
    private TextureRegion shopUseUseBackgroundTextureRegion;
    private TextureRegion shopUseUseButtonTextureRegion;
    private StarsLine starsLine;
    private Leaf topLeaf;
    private TextureRegion topLeafTextureRegion;
    private TextureRegion topStarsTextureRegion;
    private WorldMap worldMap;

    /**
     * Defaults to the first scene and pass 1 until SetSceneAndPassIndex is called.
     */
    private int passIndex = 1;
    private int sceneIndex = 0;

    private boolean isScreenTouchDown = false;//是否按下到屏幕上
    private boolean isSwapBubbleHandTouchDown = false;
    private boolean isSwapBubbleTouchDown = false;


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

    /**
     * Each map is filled in its own try block, so a short or null region array stops only that
     * map; the entries put before the failing index stay in place and the rest are absent.
     */
    public void SetMapTextureRegion() {
        try {
            bubbleColorToTextureRegionMap = new HashMap<>();
            // Key -1 is stored with a null region, so a lookup for -1 and a lookup for an unmapped
            // color both yield null.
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
            launcherPointColorToTextureRegionMap.put(0, pointTextureRegion[0]);
            launcherPointColorToTextureRegionMap.put(1, pointTextureRegion[1]);
            launcherPointColorToTextureRegionMap.put(2, pointTextureRegion[2]);
            launcherPointColorToTextureRegionMap.put(3, pointTextureRegion[3]);
            launcherPointColorToTextureRegionMap.put(4, pointTextureRegion[4]);
            launcherPointColorToTextureRegionMap.put(5, pointTextureRegion[5]);
            launcherPointColorToTextureRegionMap.put(6, pointTextureRegion[6]);
            // The point map only has keys 0 to 6 and 13; color 13 uses the eighth point region,
            // and any other color gets null.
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
    if (readyGoDialog != null) {
        readyGoDialog.SetReadyGoTextureRegion(readyGoTextureRegion);
    }
    else {
        // A missing dialog is created first, so the regions are always applied.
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
        // When the dialog is missing it is only created here, and the shop regions are not applied
        // during this call.
        CreateShopDialog();
    }
}


public void SetStarsLineTextureRegion()
{
    if (starsLine != null)
        starsLine.SetTextureRegion(topStarsTextureRegion);
}

    public void SetWorldMapTextureRegion() {
        // modelStyle 0 uses worldMap and 1 uses arcadeWorldMap; any other style sets no special
        // bubble regions.
        if ((modelStyle == 0) && worldMap != null)
            worldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
        else if ((modelStyle == 1) && arcadeWorldMap != null)
            arcadeWorldMap.SetSpecialBubbleTextureRegion(lightingTextureRegion, lightingSmallParticularTextureRegion, bombTextureRegion, fireInParticularTextureRegion, fireOutParticularTextureRegion);
    }


public void StopMusic(){
    // All three scene tracks are stopped whatever the current scene is. Each one is fetched only
    // if it is loaded, because the asset manager's get throws for an asset that is not loaded.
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
    if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
        // Only the track for sceneIndex 0, 1 or 2 is stopped; any other index stops nothing.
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
        if (launcherBubbleObject != null && nextLauncherBubbleObject != null) {
            if (launcherBubbleObject.hasCreate && nextLauncherBubbleObject.hasCreate) {
                if (launcherBubbleObject.hasLaunchered == false) {
                    // Only the color values are exchanged, not the objects. No swap happens while
                    // either bubble has color 13, while either is not yet created, or after either
                    // has been launched.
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
                        // Falling only advances while game_status is 0 or 8. In any other status
                        // the bubbles are frozen with a zero delta but are still checked against
                        // the security line.
                        if (game_status == 0 || game_status == 8)
                            bubbleObject.UpdateFallingPosition(deltaTime);
                        else
                            bubbleObject.UpdateFallingPosition(0);
                        if (bubbleObject.CheckIsLowerThanSecurity()) {
                            ParticularDeque.AllocSecurityLineParticular(bubbleObject.color, bubbleObject.GetCenterX(), 60f);
                            bubbleObject.speedX = 0;
                            bubbleObject.speedY = 0;
                            // A bubble falling because the game was lost gets no score popup, but
                            // its fallingScores is still added to totalScores below.
                            if (bubbleObject.isGameFailFalling == false) {
                                ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, bubbleObject.fallingScores);
                            }
                            totalScores += bubbleObject.fallingScores;
                            // The bubble is handed back to the pool before it is removed from the
                            // falling deque.
                            BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                            worldMap.reallyFallingBubblesDeque.removeElement(bubbleObject);
                        }
                    }
                }
            }
        }
    }

    public void UpdateGameFailInTouchDown(float touchX,float touchY) {
        // Touches are ignored until the fail dialog has fully shown; the menu button takes
        // precedence over try again.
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
        // A touch up counts only for a button that recorded a touch down on this dialog, and the
        // down flag is cleared so one press gives one release.
        if (failedDialog != null) {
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
        // The fail check follows the map chosen by modelStyle; any other style performs no check.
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
        // A touch up without an earlier touch down on the hint scene is ignored.
        if (isHintSceneTouchDown) {
            isHintSceneTouchUp = true;
            isHintSceneTouchDown = false;
            PlayButtonSound();
        }
    }

    public void UpdateGamePauseInTouchDown(float x,float y) {
        // Buttons respond only once the dialog has fully shown. Menu is tested first, then
        // restart, then resume, and a null rectangle is skipped.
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
        // Cancel and resume clear the show flags so that the dialog plays its closing animation.
        // Menu and restart only raise their touch-up flags.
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
        CheckGameStatus(worldMap);
    }

    public void UpdateGamePauseLogic() {
        CheckGameStatus(worldMap);
    }

    public void UpdateGameReadyLogic() {
        CheckGameStatus(worldMap);
    }

    public void UpdateGameRunningInTouchDown(float x, float y) {
        // The fire bubble hit area is the rectangle grown by 10 on every side, so a 40 by 40
        // rectangle accepts touches over 60 by 60. This area is tested before the swap and pause
        // areas and wins where they overlap.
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
            // dragonStatus changes only while the active map still has rows, for both touch down
            // and touch up.
            if ((modelStyle == 0) && worldMap != null && (worldMap.GetCurrentMapRows() > 0)) {
                dragonStatus = 3;
            }
            else if ((modelStyle == 1) && (arcadeWorldMap != null) && (arcadeWorldMap.GetCurrentMapRows() > 0)) {
                dragonStatus = 3;
            }
        }
    }

    public void UpdateGameRunningInTouchUp(float x, float y) {
        // A release after the fire bubble area was pressed only opens the shop; no launch, pause
        // or swap is handled for that touch.
        if (isShopButtonTouchDown) {
            isShopButtonTouchDown = false;
            isShopButtonTouchUp = true;
            if (shopDialog != null)
                shopDialog.SetHasComplete(false);
            PlayButtonSound();
        }
        else {
            // Any release other than the shop clears the swap-drag flag, whether it goes on to
            // pause or launch.
            isMovedInSwapRectangle = false;
            if (isPauseButtonTouchDown) {
                isPauseButtonTouchDown = false;
                isPauseButtonTouchUp = true;
                // Resetting the show time and the complete flag makes the pause dialog play its
                // opening animation again.
                pauseDialog.SetAllShowTime(0L);
                pauseDialog.SetHasCompleteShow(false);
                PlayButtonSound();
            }
            else {
                if (currentLauncherBubbleIndex == 0) {
                    if ((launcherBubbleObject != null) && (launcherBubbleObject.hasLaunchered == false) && (launcherBubbleObject.hasReachLauncher == true)) {
                        // A release below y = 150 never fires, so dragging the aim down to the
                        // launcher area cancels the shot. A shot moves at 1200 along the
                        // launcher's current angle, and each one adds 1 to totalBubbleCount.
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
                isScreenTouchDown = false;
                isSwapBubbleHandTouchDown = true;
                if ((modelStyle == 0) && worldMap != null && (worldMap.GetCurrentMapRows() > 0)) {
                    dragonStatus = 0;
                }
                else if ((modelStyle == 1) && (arcadeWorldMap != null) && (arcadeWorldMap.GetCurrentMapRows() > 0)) {
                    dragonStatus = 0;
                }
                // The launch sound plays on every release that reaches this branch, whether or not
                // a bubble was fired.
                PlayLauncherBubble();
            }
            // The swap check runs after the pause and launch handling, so it also runs on a
            // release that paused the game.
            if (isSwapBubbleTouchDown) {
                SwapBubble();
                isSwapBubbleTouchDown = false;
                PlayChangeBubble();
            }
        }
    }

}
