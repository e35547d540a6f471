package link.nubblebubbles.screens;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import java.util.Map;
import java.util.Vector;
import link.nubblebubbles.dialogs.PauseDialog;
import link.nubblebubbles.dialogs.ReadyGoDialog;
import link.nubblebubbles.dialogs.ShopDialog;
import link.nubblebubbles.dialogs.VictoryDialog;
import link.nubblebubbles.font.Letter;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.objects.BubbleObject;
import link.nubblebubbles.objects.BubbleObjectDeque;
import link.nubblebubbles.objects.Fence;
import link.nubblebubbles.objects.LauncherBubbleObject;
import link.nubblebubbles.objects.LauncherLineObject;
import link.nubblebubbles.objects.LauncherObject;
import link.nubblebubbles.objects.Leaf;
import link.nubblebubbles.objects.SecurityLine;
import link.nubblebubbles.objects.StarsLine;
import link.nubblebubbles.particular.ParticularDeque;
import link.nubblebubbles.scene.WorldMap;

public class GameScreen extends InputAdapter implements Screen {
    // digit glyph offsets in the texture
    public int combosOffsetHeight = 0;
    public int combosOffsetWidth = 0;
    public int offsetHeight = 0;
    public int offsetWidth = 0;
    public int scoresHeight = 0;
    public int scoresWidth = 0;
    // bubble, multi hit, pass number, scores
    private NumberClass bubbleNumberClass = null;
    private NumberClass multiplicationNumberClass = null;
    private NumberClass numbeClass = null;
    private NumberClass passIndexNumberClass = null;
    // game map
    private WorldMap worldMap;
    private WorldMap arcadeWorldMap;
    private PauseDialog pauseDialog;
    private VictoryDialog victoryDialog;
    // leaf
    private Leaf topLeaf;
    // stars line
    private StarsLine starsLine;
    // fence
    private Fence leftFence;
    private Fence rightFence;
    // security line
    private SecurityLine securityLine;
    // lighting particular texture region
    private TextureRegion lightingSmallParticularTextureRegion;
    private TextureRegion[] lightingTextureRegion;
    private TextureRegion[] bombTextureRegion;
    // ready go texture region
    private TextureRegion readyGoTextureRegion;
    private ReadyGoDialog readyGoDialog;
    // launcher objects
    private LauncherBubbleObject launcherBubbleObject;
    private LauncherBubbleObject nextLauncherBubbleObject;
    private LauncherLineObject launcherLineObject;
    private LauncherObject launcherObject;
    // screen shop texture region
    private TextureRegion shopUseUseBackgroundTextureRegion;
    private TextureRegion shopUseUseButtonTextureRegion;
    private TextureRegion shopBuyBackgroundTextureRegion;
    private TextureRegion shopBuyCancelButtonTextureRegion;
    private TextureRegion blackTextureRegion;
    private TextureRegion shopBuyFirstButtonTextureRegion;
    // star process texture region
    private TextureRegion[] starProcessTextureRegion;
    // down bubble params
    public static Vector<BubbleObject> bombBubbleDeque;
    public static int currentDownBubbleIndex = 0;

    // shop dialog
    private ShopDialog shopDialog;
    private SpriteBatch spriteBatch;
    private OrthographicCamera camera;
    // textures and bubble texture regions
    private Texture firstTexture;
    private Texture secondTexture;
    public static Map<Integer, TextureRegion> bubbleColorToTextureRegionMap;
    private int game_status;
    // used arcade game
    public static long arcadeGrade;
    private int modelStyle;	// 0 normal map, 1 arcade map
    private int currentLauncherBubbleIndex;
    // dialog button rectangles
    private Rectangle menuButtonRectangle;
    private Rectangle restartButtonRectangle;
    private Rectangle resumeButtonRectangle;
    private Rectangle victoryMenuButtonRectangle;
    private Rectangle victoryReplayButtonRectangle;
    private Rectangle victoryNextButtonRectangle;
    // scores
    public static int lastScores;
    public static int totalScores;
    private float scale;
    /**
     * Takes the caller's batch and camera only if both are given. Otherwise it makes its own 480
     * by 800 view centered at 240, 400, so world coordinates run 0 to 480 across and 0 to 800 up,
     * matching the fixed positions used by the Create and Draw methods.
     */
    public void CreateSpriteBatchAndCamera(SpriteBatch batch, OrthographicCamera coming_camera){
        if(batch != null && coming_camera != null) {
            spriteBatch = batch;
            camera = coming_camera;
        }
        else{
            camera = new OrthographicCamera(480, 800);
            camera.position.set(240.0f, 400.0f, 0);
            camera.update();
            spriteBatch = new SpriteBatch();
            spriteBatch.setProjectionMatrix(camera.combined);
        }
    }
    /**
     * Builds four digit fonts. Each one needs its texture and the offset fields set first, and a
     * missing texture leaves that font null. integerArr pairs each digit with the Letter at the
     * same index, so both arrays must keep the same length and order.
     */
    public void CreateIntegerToLetterMap(){
        if(secondTexture != null) {
            numbeClass = new NumberClass();
            // Score digits sit in the texture in the order 0, 9, 8 down to 3, then 1, 2. Each x is
            // the sum of the widths before it, so digit 1 starts at scoresWidth + 170 and is 13
            // wide.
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
        if (firstTexture != null){
            bubbleNumberClass = new NumberClass();
            // Bubble digits run 1 to 9 then 0 on row 982 of firstTexture, with a one-pixel gap
            // after most glyphs.
            int[] integerArr = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
            Letter[] letterArr = {
                    new Letter(2, 982, 13, 20, new TextureRegion(firstTexture, 2 , 982, 13, 20)),
                    new Letter(2 + 13, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13, 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1, 982, 16, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1, 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 , 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1, 982, 16, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1, 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1, 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 16, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 , 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 , 982, 15, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 17, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1, 982, 16, 20)),
                    new Letter(2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 16 + 1, 982, 13, 20, new TextureRegion(firstTexture, 2 + 13 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 15 + 1 + 16 + 1 + 16 + 1, 982, 15, 20))
            };
            if(bubbleNumberClass != null)
                bubbleNumberClass.SetIntegerToLetterMap(integerArr, letterArr);
        }
        if(secondTexture != null) {
            multiplicationNumberClass = new NumberClass();
            // Combo digits run 0 to 9 side by side, each 37 high, starting at the combo offsets.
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
        if(secondTexture != null) {
            passIndexNumberClass = new NumberClass();
            // Pass digits use fixed x offsets from offsetWidth instead of running sums. Changing a
            // glyph width means updating every later offset by hand.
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
    /**
     * There is one map per mode: worldMap serves modelStyle 0 and arcadeWorldMap serves modelStyle
     * 1.
     */
    public void CreateWorldMap(){
        this.worldMap = new WorldMap(0);
        this.arcadeWorldMap = new WorldMap(1);
    }
    /**
     * Only the normal map is filled here, and a missing one is created first. The steps run in a
     * set order: reset, hand over the lighting, particle and bomb regions, fix the row limit at 16
     * whatever maxrows is, then fill the map from initbubbles and maxrows. The regions are passed
     * as they stand, so they must already be loaded.
     */
    public void CreateWorldMapData(final int initbubbles, final int maxrows){
        if(this.worldMap != null){
            this.worldMap.InitWorldMap();
            // set lighting, particular and bomb texture regions
            this.worldMap.InitWorldMapTextureRegion(this.lightingTextureRegion, this.lightingSmallParticularTextureRegion, this.bombTextureRegion);
            // set row
            this.worldMap.SetCurrentMapMaxRows(16);
            // set many rows
            this.worldMap.InitWorldMap(initbubbles, maxrows);
        }
        else{
            this.worldMap = new WorldMap(0);
            this.worldMap.InitWorldMap();
            // set lighting, particular and bomb texture regions
            this.worldMap.InitWorldMapTextureRegion(this.lightingTextureRegion, this.lightingSmallParticularTextureRegion, this.bombTextureRegion);
            // set row
            this.worldMap.SetCurrentMapMaxRows(16);
            // set many rows
            this.worldMap.InitWorldMap(initbubbles, maxrows);
        }
    }
    public void CreateScreenStarsLine(){
        if(this.worldMap != null) {
            // This needs the world map, so call it after CreateWorldMap. Without a map, starsLine
            // is left unchanged.
            this.starsLine = new StarsLine(11.0f, this.worldMap.GetWorldMapHeight(), 20.0f, 20.0f);
        }
    }
    public void CreateScreenLeftAndRightFence(){
        this.leftFence = new Fence(0, 0, 15.0f, 158.0f);
        // The right fence sits at 480 - 15 = 465, so both fences are flush with the view edges.
        this.rightFence = new Fence(465.0f, 0, 15.0f, 158.0f);
    }
    public void CreateScreenTopAndBottomLeaf(){
        // 680 + 120 = 800, so the leaf covers the top band of the view.
        this.topLeaf = new Leaf(0.0f, 680.0f, 480.0f, 120.0f);
    }
    public void CreateScreenLauncherObject(){
        this.launcherObject = new LauncherObject(208.0f, 32.5f, 65.0f, 108.0f, 32.5f, 34.5f, 90);
    }
    public void CreateSecurityLine(){
        this.securityLine = new SecurityLine(0.0f, 168.0f);
    }
    public void CreateReadyGoDialog(){
        this.readyGoDialog = new ReadyGoDialog();
        this.readyGoDialog.SetReadyGoTextureRegion(this.readyGoTextureRegion);
    }
    public void CreatePauseDialog(){
        // The button rectangles are passed as they stand, so they must be set before this call.
        this.pauseDialog = new PauseDialog(240.0f, 410.0f, 403, 285);
        this.pauseDialog.SetMenuButtonRectangle(this.menuButtonRectangle);
        this.pauseDialog.SetRestartButtonRectangle(this.restartButtonRectangle);
        this.pauseDialog.SetResumeButtonRectangle(this.resumeButtonRectangle);
    }
    public void CreateVictoryDialog(){
        // The victory button rectangles must be set before this call, as for the pause dialog.
        this.victoryDialog = new VictoryDialog(240.0f, 410.0f, 414, 673);
        this.victoryDialog.SetMenuButtonRectangle(this.victoryMenuButtonRectangle);
        this.victoryDialog.SetReplayButtonRectangle(this.victoryReplayButtonRectangle);
        this.victoryDialog.SetNextButtonRectangle(this.victoryNextButtonRectangle);
    }
    /**
     * Picks two random colors from the map of the current mode: one for the bubble ready to fire
     * and one for the next, both placed at 364.5, 59.5. bubbleColorToTextureRegionMap must be
     * filled before this call. If modelStyle is neither 0 nor 1, the index stays -1, and a color
     * with no texture region leaves the previous object in place.
     */
    public void CreateLauncherBubbleObject(){
        int index = -1;
        if(this.modelStyle == 0){
            index = GetRandomColor(this.worldMap);
        }
        else if(this.modelStyle == 1){
            index = GetRandomColor(this.arcadeWorldMap);
        }
        if(GameScreen.bubbleColorToTextureRegionMap.containsKey(index)) {
            this.launcherBubbleObject = new LauncherBubbleObject(GameScreen.bubbleColorToTextureRegionMap.get(index), index, -1, -1, 364.5f, 59.5f);
            this.launcherBubbleObject.SetIsFixed(false);
        }
        if(this.modelStyle == 0){
            index = GetRandomColor(this.worldMap);
        }
        else if(this.modelStyle == 1){
            index = GetRandomColor(this.arcadeWorldMap);
        }
        if(GameScreen.bubbleColorToTextureRegionMap.containsKey(index)) {
            this.nextLauncherBubbleObject = new LauncherBubbleObject(GameScreen.bubbleColorToTextureRegionMap.get(index), index, -1, -1, 364.5f, 59.5f);
            this.nextLauncherBubbleObject.SetIsFixed(false);
            // The launcher and down-bubble counters are reset only when the next bubble is
            // created.
            currentLauncherBubbleIndex = 0;
            currentDownBubbleIndex = 0;
        }
    }
    public void CreateShopDialog(){
        this.shopDialog = new ShopDialog();
        this.shopDialog.SetTextureRegion(this.shopUseUseBackgroundTextureRegion, this.shopUseUseButtonTextureRegion, this.shopBuyBackgroundTextureRegion, this.shopBuyCancelButtonTextureRegion, this.blackTextureRegion, this.shopBuyFirstButtonTextureRegion);
    }
    public void CreateLauncherLineObject(){
        // This uses the camera, so CreateSpriteBatchAndCamera must run first.
        this.launcherLineObject = new LauncherLineObject(this.camera, 0);
    }
    /**
     * Progress is totalScores minus lastScores. Below 30 nothing is drawn. From 30 to 99 only the
     * seven one-unit base rows at y 711 to 717 appear. From 100 up to arcadeGrade the bar above
     * them fills. At arcadeGrade or more the bar is full and the top cap is added.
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
            scale = (float) (GameScreen.totalScores - GameScreen.lastScores - 100)/ (float) (GameScreen.arcadeGrade - 100);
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
    /**
     * Alpha is clamped to 0..1. Afterwards the batch color is reset to opaque white so later draws
     * are not tinted. Like every draw here, it must run between the batch's begin and end.
     */
    public void DrawBlackTextureRegion(float parentAlpha){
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
    /**
     * Each bomb bubble is drawn until its used delay reaches its bomb delay, then it is recycled
     * and removed from the shared deque.
     */
    public void DrawBombBubble(float delta){
        if(GameScreen.bombBubbleDeque != null){
            for(int i = 0; i < GameScreen.bombBubbleDeque.size(); i++){
                BubbleObject bubbleObject = GameScreen.bombBubbleDeque.get(i);
                if(bubbleObject != null){
                    if(bubbleObject.usedDelayTime < bubbleObject.bombDelayTime){
                        bubbleObject.Draw(this.spriteBatch, delta);
                        // add used delay time params
                        if(this.game_status == 0 || this.game_status == 8) {
                            // delta is in seconds and the delay in milliseconds, so a 0.016 s
                            // frame adds 16 ms.
                            bubbleObject.SetUsedDelayTime(bubbleObject.usedDelayTime + (long) (((float) 1000) * delta));
                        }
                    }
                    else{
                        // draw scores particular
                        if(bubbleObject.color != -1){
                            // add scores particular
                            ParticularDeque.AllocScoresParticular(bubbleObject.centerX, bubbleObject.centerY, 30);
                        }
                        // The bubble is returned to the pool and dropped from the deque, so it is
                        // neither drawn nor counted down again. The bubble that shifts into slot i
                        // is not visited until the next call.
                        BubbleObjectDeque.RecoveryAllBubbleObject(bubbleObject);
                        GameScreen.bombBubbleDeque.remove(bubbleObject);
                    }
                }
            }
        }
    }
}
