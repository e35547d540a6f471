/*
 * Shows a three-scene carousel picker built on libGDX: the player swipes or taps to choose one of
 * three scenes, sees its star total and lock state, and moves on to the pass select screen or back
 * to the mode select screen. Touch callbacks record flags and, during a drag, move the slots
 * directly. render applies the recorded flags on the next frame through UpdateGameLogic, which
 * steps the slide animation and then acts on menu, play and scene clicks. Three SceneSlide slots
 * sit one screen width apart, and UpdateSceneSlide animates them to rest and rebinds their
 * textures with InitSceneSelectSlide. Status 5 draws a fade-in and then switches to status 0, and
 * lock flags and star totals come from SharedPreferenceObject statics.
 */
package link.nubblebubbles.screens;

import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.font.Letter;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.objects.SceneSlide;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

/**
 * Acts as both the Screen and its own InputAdapter; render registers it as the input processor
 * again on every frame.
 */
public class SceneSelectScreen extends InputAdapter implements Screen {

    /**
     * 0 runs the picker and 5 plays the fade-in; any other value only clears the screen, and touch
     * handling acts only in 0.
     */
    private int gameStatus;
    private Game game;
    private Camera camera;

    /**
     * Either the caller's batch or one built by CreateSpriteBatchAndCamera; render wraps all
     * drawing of a frame in one begin and end.
     */
    private SpriteBatch spriteBatch;

    // Fade-in alpha steps for the black overlay, one step every 20 ms
    private final float[] alpha = {1.0f, 0.95f, 0.9f, 0.85f, 0.80f, 0.75f, 0.70f, 0.65f, 0.60f, 0.55f, 0.50f, 0.45f, 0.40f, 0.35f, 0.30f, 0.25f, 0.20f, 0.15f, 0.10f, 0.05f, 0.0f};
    /**
     * Reused for every touch event; holds the latest touch after it is unprojected through camera
     * into world coordinates.
     */
    private Vector3 touchPoint;
    /**
     * Milliseconds of fade-in so far; the compound assignment converts the sum back to long, so
     * each frame's fraction of a millisecond is dropped.
     */
    private long usedTime;

    /**
     * Index of the centred scene, kept between 0 and 2 by the modulo steps on touch-up; it picks
     * the lock flag, star total and highlighted dot.
     */
    private int currentSelectSceneIndex;
    /**
     * Set true by the first GoToScreen call and reset by Init.
     */
    private boolean hasIntoPassSelectScreen;
    private boolean isLeftDirectionTouchDown;
    private boolean isRightDirectionTouchDown;
    /**
     * Set when a slide toward the previous scene starts; UpdateSceneSlide moves the slots right 20
     * px a frame until it clears the flag.
     */
    private boolean fromLeftToRight;
    /**
     * Set when a slide toward the next scene starts; UpdateSceneSlide moves the slots left 20 px a
     * frame until it clears the flag.
     */
    private boolean fromRightToLeft;
    /**
     * Set by a touch-down on the menu button; it makes the button draw shrunk and becomes
     * isMenuTouchUp on the next release.
     */
    private boolean isMenuTouchDown;
    /**
     * Consumed on the next frame by UpdateGameLogic, which returns to the mode select screen.
     */
    private boolean isMenuTouchUp;
    /**
     * Set by a touch-down on the play button; it makes the button draw shrunk and becomes
     * isPlayTouchUp on release.
     */
    private boolean isPlayTouchDown;
    private boolean isPlayTouchUp;
    /**
     * True from a touch-down inside the centre rectangle until the matching touch-up; while it is
     * true, drags move the slots.
     */
    private boolean isSceneTouchDown;
    /**
     * Set once a drag strays more than 10 px sideways; on release it separates a swipe from a tap.
     */
    private boolean isMoved;
    /**
     * False while a slide animation runs; a new scene touch is accepted only while it is true.
     */
    private boolean hasComplete;
    /**
     * A tap on the centre scene waiting to be acted on; UpdateGameLogic clears it only for an
     * unlocked scene, and the start of any slide also clears it.
     */
    private boolean isSceneClicked;

    /**
     * Draws digits from the glyphs cut by CreateIntegerToLetterMap; Init creates an empty one and
     * LoadTexture replaces it.
     */
    private NumberClass numbeClass = null;

    /**
     * Three slots drawn in array order: 0 holds the scene before the centre, 1 the centre and 2
     * the scene after it.
     */
    private SceneSlide[] sceneSlide;

    /**
     * Atlas page texture behind the sceneSelectGoals region; the separator and the digit glyphs
     * are cut from it at fixed pixel positions.
     */
    private Texture texture;
    private TextureRegion menuTextureRegion;
    private TextureRegion backgroundTextureRegion;
    private TextureRegion playTextureRegion;
    private TextureRegion dotTextureRegion;
    private TextureRegion semicolonTextureRegion;
    private TextureRegion starTextureRegion;
    private TextureRegion starGrayTextureRegion;
    private TextureRegion blackTextureRegion;

    private TextureRegion crystalLockedTextureRegion;
    private TextureRegion gobiLockedTextureRegion;

    private TextureRegion forestTextureRegion;
    private TextureRegion gobiTextureRegion;
    private TextureRegion crystalTextureRegion;

    /**
     * Shared and public: three 14 px dots 34 px apart at y 180, and DrawDot highlights the one
     * that matches currentSelectSceneIndex.
     */
    public static Rectangle[] dotRectangle = {new Rectangle(184, 180, 14, 14), new Rectangle(218, 180, 14, 14), new Rectangle(252, 180, 14, 14)};
    private Rectangle menuRectangle;
    private Rectangle playRectangle;

    /**
     * Rest x of each slot; drags offset from these values, and UpdateSceneSlide snaps back to the
     * same numbers.
     */
    private int[] sceneBeginPositionX;
    /**
     * Live bounds of the three slots, changed by drags and by the slide animation.
     */
    private Rectangle[] sceneRectangle;
    /**
     * Same bounds as the resting centre; an unlocked centre scene takes it on touch-down and uses
     * its x as the base for dragging.
     */
    private Rectangle currentSelectSceneRectangle;
    /**
     * Resting bounds of the centre slot, the hit area for starting a scene touch, and the
     * rectangle the centre slot goes back to on release.
     */
    private Rectangle currentNotSelectSceneRectangle;
    /**
     * Only x and y are used, holding the touch-down point that drags and the release are measured
     * against.
     */
    private Rectangle sceneTouchDownPoint;

    /**
     * Sets up the batch, camera, layout and state but loads no textures; LoadTexture must run
     * before anything textured draws, and SetGameStatus chooses the fade-in or the running state.
     */
    public SceneSelectScreen(Game game, SpriteBatch spriteBatch, OrthographicCamera camera) {
        this.game = game;
        CreateSpriteBatchAndCamera(spriteBatch, camera);
        LoadCurrentSceneRectangle();
        Init(this.game);
    }

    /**
     * Unlocked only when the can-use flag for the current index is set; an index outside 0 to 2
     * matches no condition and counts as locked.
     */
    public boolean CheckCurrentSceneLocked() {
        boolean locked = true;
        if ((SharedPreferenceObject.firstCanUse && currentSelectSceneIndex == 0) || (SharedPreferenceObject.secondCanUse && currentSelectSceneIndex == 1) || (SharedPreferenceObject.thirdCanUse && currentSelectSceneIndex == 2)) {
            locked = false;
        }
        return locked;
    }

    /**
     * Rebuilds numbeClass on each call, and glyphs are cut only when texture is set, so a call
     * before the atlas page is found leaves an empty map. The nums and letter arrays, ten entries
     * each, are passed together, with every glyph taken from one row at y 804 starting at x 500.
     */
    public void CreateIntegerToLetterMap() {
        numbeClass = new NumberClass();
        if (texture != null) {
            int[] nums = {0, 9, 8, 7, 6, 5, 4, 3, 1, 2};
            Letter letter0 = new Letter(500, 804, 22, 26, new TextureRegion(texture, 500, 804, 22, 26));
            Letter letter1 = new Letter(522, 804, 21, 26, new TextureRegion(texture, 522, 804, 21, 26));
            Letter letter2 = new Letter(543, 804, 21, 26, new TextureRegion(texture, 543, 804, 21, 26));
            Letter letter3 = new Letter(564, 804, 21, 26, new TextureRegion(texture, 564, 804, 21, 26));
            Letter letter4 = new Letter(585, 804, 21, 26, new TextureRegion(texture, 585, 804, 21, 26));
            Letter letter5 = new Letter(606, 804, 20, 26, new TextureRegion(texture, 606, 804, 20, 26));
            Letter letter6 = new Letter(626, 804, 23, 26, new TextureRegion(texture, 626, 804, 23, 26));
            Letter letter7 = new Letter(649, 804, 21, 26, new TextureRegion(texture, 649, 804, 21, 26));
            Letter letter8 = new Letter(670, 804, 13, 26, new TextureRegion(texture, 670, 804, 13, 26));
            Letter letter9 = new Letter(683, 804, 21, 25, new TextureRegion(texture, 683, 804, 21, 25));
            Letter[] letter = {letter0, letter1, letter2, letter3, letter4, letter5, letter6, letter7, letter8, letter9};
            numbeClass.SetIntegerToLetterMap(nums, letter);
        }
    }

    /**
     * Uses the caller's batch and camera only when both are given; otherwise it builds a 480 by
     * 800 camera centred at 240, 400, so world space runs 0 to 480 and 0 to 800, matching the
     * fixed coordinates the draw methods use.
     */
    public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch, OrthographicCamera camera) {
        if (spriteBatch != null && camera != null) {
            this.spriteBatch = spriteBatch;
            this.camera = camera;
        } else {
            OrthographicCamera tmpCamera = new OrthographicCamera(480, 800);
            tmpCamera.position.set(240, 400, 0);
            tmpCamera.update();
            SpriteBatch tmpSpriteBatch = new SpriteBatch();
            tmpSpriteBatch.setProjectionMatrix(tmpCamera.combined);
            this.spriteBatch = tmpSpriteBatch;
            this.camera = tmpCamera;
        }
    }

    /**
     * The dot for the current scene draws at full colour and the others at 0.3 gray; the tint is
     * reset after each draw because the batch keeps its colour for later draws.
     */
    public void DrawDot() {
        for (int i = 0; i < 3; i++) {
            if (SceneSelectScreen.dotRectangle != null && dotTextureRegion != null && i < SceneSelectScreen.dotRectangle.length) {
                if (currentSelectSceneIndex == i) {
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    spriteBatch.draw(dotTextureRegion, SceneSelectScreen.dotRectangle[i].x, SceneSelectScreen.dotRectangle[i].y, SceneSelectScreen.dotRectangle[i].width, SceneSelectScreen.dotRectangle[i].height);
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                } else {
                    spriteBatch.setColor(0.3f, 0.3f, 0.3f, 1.0f);
                    spriteBatch.draw(dotTextureRegion, SceneSelectScreen.dotRectangle[i].x, SceneSelectScreen.dotRectangle[i].y, SceneSelectScreen.dotRectangle[i].width, SceneSelectScreen.dotRectangle[i].height);
                    spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                }
            }
        }
    }

    /**
     * Clamps alpha into 0 to 1, so 1.3 draws fully opaque black and -0.2 draws nothing visible,
     * then stretches the black region over the whole 480 by 800 screen.
     */
    public void DrawBlackTextureRegion(float alpha) {
        alpha = (alpha <= 0) ? 0 : alpha;
        alpha = (alpha >= 1) ? 1 : alpha;
        if (blackTextureRegion != null) {
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
            spriteBatch.draw(blackTextureRegion, 0, 0, 480, 800);
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    /**
     * Draws the normal scene under a black overlay whose alpha moves one table step every 20 ms.
     * Example at about 16.7 ms a frame: usedTime goes 16, 32, 48, so the third frame uses index 2
     * and alpha 0.9; from 420 ms the index passes the 21 entries, and the scene switches to status
     * 0.
     */
    public void DrawGameReadyScene(float delta) {
        usedTime += 1000 * delta;
        int frameIndex = (int) (usedTime / 20);
        if (frameIndex >= 0 && frameIndex < alpha.length) {
            DrawGameRunningScene();
            DrawBlackTextureRegion(alpha[frameIndex]);
        } else {
            // Resetting usedTime lets a later SetGameStatus(5) replay the fade from its start.
            usedTime = 0;
            gameStatus = 0;
            DrawGameRunningScene();
            DrawBlackTextureRegion(0);
        }
    }

    /**
     * The paint order sets the layering: background first, then play button, dots and scene
     * slides, with the menu, star and star count on top.
     */
    public void DrawGameRunningScene() {
        DrawingBackground();
        DrawPlayTexture();
        DrawDot();
        DrawingScene();
        DrawMenuTexture();
        DrawingStar();
        DrawingStarsCount();
    }

    /**
     * Pressed, the menu button draws at 85 % size about the same centre: 77 by 81 becomes about
     * 65.5 by 68.9, and its x moves from 24 to about 29.8.
     */
    public void DrawMenuTexture() {
        if (isMenuTouchDown == false) {
            if (menuTextureRegion != null && menuRectangle != null) {
                spriteBatch.draw(menuTextureRegion, menuRectangle.x, menuRectangle.y, menuRectangle.width, menuRectangle.height);
            }
        } else {
            if (menuTextureRegion != null && menuRectangle != null) {
                float menu_texture_width = menuRectangle.width * 0.85f;
                float menu_texture_height = menuRectangle.height * 0.85f;
                float menu_texture_x = menuRectangle.x + menuRectangle.width / 2f - menu_texture_width / 2f;
                float menu_texture_y = menuRectangle.y + menuRectangle.height / 2f - menu_texture_height / 2f;
                spriteBatch.draw(menuTextureRegion, menu_texture_x, menu_texture_y, menu_texture_width, menu_texture_height);
            }
        }
    }

    /**
     * Pressed, the play button draws at 60 % size about its centre: 110 becomes 66, so its corner
     * moves from 340, 30 to 362, 52.
     */
    public void DrawPlayTexture() {
        if (isPlayTouchDown == false) {
            if (playTextureRegion != null && playRectangle != null) {
                spriteBatch.draw(playTextureRegion, playRectangle.x, playRectangle.y, playRectangle.width, playRectangle.height);
            }
        } else {
            if (playTextureRegion != null && playRectangle != null) {
                float play_texture_width = playRectangle.width * 0.6f;
                float play_texture_height = playRectangle.height * 0.6f;
                float play_texture_x = playRectangle.x + playRectangle.width / 2f - play_texture_width / 2f;
                float play_texture_y = playRectangle.y + playRectangle.height / 2f - play_texture_height / 2f;
                spriteBatch.draw(playTextureRegion, play_texture_x, play_texture_y, play_texture_width, play_texture_height);
            }
        }
    }

    public void DrawingBackground() {
        if (backgroundTextureRegion != null) {
            spriteBatch.draw(backgroundTextureRegion, 0, 0, 480, 800);
        }
    }

    /**
     * Each SceneSlide draws itself with the bounds and textures set by InitSceneSelectSlide or by
     * the drag and slide code.
     */
    public void DrawingScene() {
        if (sceneSlide != null) {
            for (SceneSlide aSceneSlide : sceneSlide) {
                aSceneSlide.Draw(spriteBatch);
            }
        }
    }

    /**
     * A full-colour star for an unlocked current scene and a grey one for a locked scene, both at
     * a fixed spot and at the region's own size.
     */
    public void DrawingStar() {
        if (starTextureRegion != null && CheckCurrentSceneLocked() == false) {
            spriteBatch.draw(starTextureRegion, 145, 233, starTextureRegion.getRegionWidth(), starTextureRegion.getRegionHeight());
        } else if (starGrayTextureRegion != null && CheckCurrentSceneLocked() == true) {
            spriteBatch.draw(starGrayTextureRegion, 145, 233, starGrayTextureRegion.getRegionWidth(), starGrayTextureRegion.getRegionHeight());
        }
    }

    /**
     * Picks the star total for the current scene, or 0 for an index outside 0 to 2, and draws it
     * right-aligned, then a separator glyph at 213, 250, then a constant left-aligned, all in
     * near-white.
     */
    public void DrawingStarsCount() {
        int total_stars = 0;
        if (currentSelectSceneIndex == 0) {
            total_stars = SharedPreferenceObject.firstTotalStars;
        } else if (currentSelectSceneIndex == 1) {
            total_stars = SharedPreferenceObject.secondTotalStars;
        } else if (currentSelectSceneIndex == 2) {
            total_stars = SharedPreferenceObject.thirdTotalStars;
        }
        numbeClass.SetScale(0.9f, 0.9f);
        numbeClass.SetRGB(0.99f, 0.99f, 0.99f, 1.0f);
        if (numbeClass != null) {
            numbeClass.DrawCenterWrapped(spriteBatch, total_stars, 80, 265, 128, NumberClass.HAlignment.RIGHT);
            numbeClass.ClearNumberArray();
        }
        if (semicolonTextureRegion != null) {
            spriteBatch.setColor(0.99f, 0.99f, 0.99f, 1.0f);
            spriteBatch.draw(semicolonTextureRegion, 213, 250, semicolonTextureRegion.getRegionWidth(), semicolonTextureRegion.getRegionHeight());
            spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        if (numbeClass != null) {
            numbeClass.DrawCenterWrapped(spriteBatch, 192L, 230, 265, 180, NumberClass.HAlignment.LEFT);
            numbeClass.ClearNumberArray();
        }
    }

    /**
     * Maps the saved stop index v of the current scene to one of four groups: below 64 it returns
     * (v - 1) / 16, so 1 to 16 give 0, 17 to 32 give 1, 33 to 48 give 2 and 49 to 63 give 3, and
     * 64 or more also gives 3. A v of 0 gives 0 because integer division truncates -1 / 16 to 0.
     */
    public int GetStopPassIndex() {
        if (currentSelectSceneIndex % 3 == 0) {
            int temp_stop_pass_index;
            if (SharedPreferenceObject.firstStopIndex + 1 <= SharedPreferenceObject.firstStopIndex) {
                temp_stop_pass_index = SharedPreferenceObject.firstStopIndex + 1;
            } else {
                temp_stop_pass_index = SharedPreferenceObject.firstStopIndex;
            }
            if (temp_stop_pass_index < 64) {
                return (temp_stop_pass_index - 1) / 16;
            } else {
                return 3;
            }
        } else if (currentSelectSceneIndex % 3 == 1) {
            int temp_stop_pass_index;
            if (SharedPreferenceObject.secondStopIndex + 1 <= SharedPreferenceObject.secondStopIndex) {
                temp_stop_pass_index = SharedPreferenceObject.secondStopIndex + 1;
            } else {
                temp_stop_pass_index = SharedPreferenceObject.secondStopIndex;
            }
            if (temp_stop_pass_index < 64) {
                return (temp_stop_pass_index - 1) / 16;
            } else {
                return 3;
            }
        } else if (currentSelectSceneIndex % 3 == 2) {
            int temp_stop_pass_index;
            if (SharedPreferenceObject.thirdStopIndex + 1 <= SharedPreferenceObject.thirdStopIndex) {
                temp_stop_pass_index = SharedPreferenceObject.thirdStopIndex + 1;
            } else {
                temp_stop_pass_index = SharedPreferenceObject.thirdStopIndex;
            }
            if (temp_stop_pass_index < 64) {
                return (temp_stop_pass_index - 1) / 16;
            } else {
                return 3;
            }
        }
        // Reached only when currentSelectSceneIndex % 3 is negative, which a negative value passed
        // to SetCurrentSelectSceneIndex would give.
        return 0;
    }

    /**
     * Opens the pass select screen only if the current scene's can-use flag is set; a locked scene
     * or an index out of range does nothing.
     */
    public void GoToPassSelectScreen() {
        Log.d("TagBubble", "GoToPassSelectScreen currentSelectSceneIndex " + currentSelectSceneIndex);
        if (currentSelectSceneIndex == 0) {
            if (SharedPreferenceObject.firstCanUse) {
                GoToScreen();
            }
        } else if (currentSelectSceneIndex == 1) {
            if (SharedPreferenceObject.secondCanUse) {
                GoToScreen();
            }
        } else if (currentSelectSceneIndex == 2) {
            if (SharedPreferenceObject.thirdCanUse) {
                GoToScreen();
            }
        }
    }

    /**
     * Prepares the shared pass select screen before making it current: fade-in status 5, the scene
     * index, its textures, and both the shown number and the selected pass from GetStopPassIndex.
     * setScreen comes last, so the target is fully set up when it becomes active.
     */
    public void GoToScreen() {
        Log.d("TagBubble", "GoToScreen");
        if (hasIntoPassSelectScreen == false) {
            ShootBubbleGame.passSelectScreen.SetGameStatus(5);
            ShootBubbleGame.passSelectScreen.SetSceneIndex(currentSelectSceneIndex % 3);
            ShootBubbleGame.passSelectScreen.LoadTexture();
            ShootBubbleGame.passSelectScreen.UpdateNumber(GetStopPassIndex());
            ShootBubbleGame.passSelectScreen.ReSetSelectPassIndex(GetStopPassIndex());
            game.setScreen(ShootBubbleGame.passSelectScreen);
            hasIntoPassSelectScreen = true;
        } else {
            ShootBubbleGame.passSelectScreen.SetGameStatus(5);
            ShootBubbleGame.passSelectScreen.SetSceneIndex(currentSelectSceneIndex % 3);
            ShootBubbleGame.passSelectScreen.LoadTexture();
            ShootBubbleGame.passSelectScreen.UpdateNumber(GetStopPassIndex());
            ShootBubbleGame.passSelectScreen.ReSetSelectPassIndex(GetStopPassIndex());
            game.setScreen(ShootBubbleGame.passSelectScreen);
        }
    }

    /**
     * Resets the selection to scene 0 and clears every touch and slide flag, with hasComplete true
     * so the first touch is accepted; the three new SceneSlide objects get textures only from
     * InitSceneSelectSlide.
     */
    public void Init(Game game) {
        Log.d("TagBubble", "Init");
        this.game = game;
        usedTime = 0L;
        touchPoint = new Vector3();
        numbeClass = new NumberClass();

        currentSelectSceneIndex = 0;
        hasIntoPassSelectScreen = false;

        sceneSlide = new SceneSlide[3];
        for (int i = 0; i < 3; i++) {
            sceneSlide[i] = new SceneSlide();
        }

        isSceneClicked = false;
        isSceneTouchDown = false;

        fromLeftToRight = false;
        fromRightToLeft = false;

        isMenuTouchDown = false;
        isMenuTouchUp = false;
        isPlayTouchDown = false;
        isPlayTouchUp = false;

        isLeftDirectionTouchDown = false;
        isRightDirectionTouchDown = false;
        hasComplete = true;
        isMoved = false;
    }

    /**
     * Binds the three slides for centreSceneIndex. Slot 1 is the centre, slot 0 the scene before it
     * and slot 2 the scene after it, wrapping around. Index 0 is forest, 1 crystal and 2 gobi.
     * Each lock flag follows its scene, matching CheckCurrentSceneLocked: forest uses firstCanUse,
     * crystal secondCanUse, gobi thirdCanUse. Values other than 0, 1 and 2 change only the centre
     * rectangle.
     */
    public void InitSceneSelectSlide(int centreSceneIndex) {
        Log.d("TagBubble", "!!!!! InitSceneSelectSlide " + sceneRectangle.length + " i " + centreSceneIndex);
        // Puts the centre slot back to its resting bounds first, undoing wherever a drag left it,
        // before the slides are bound to it.
        sceneRectangle[1].set(currentNotSelectSceneRectangle);
        if (centreSceneIndex == 0) {
            if (sceneSlide.length > 0 && sceneSlide[0] != null && sceneRectangle != null && sceneRectangle.length > 0) {
                sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
                sceneSlide[0].SetAllTextureRegion(gobiTextureRegion, gobiLockedTextureRegion, null);
                sceneSlide[0].SetIsLocked(!SharedPreferenceObject.thirdCanUse);
            }
            if (sceneSlide.length > 1 && sceneSlide[1] != null && sceneRectangle != null && sceneRectangle.length > 1) {
                sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
                sceneSlide[1].SetAllTextureRegion(forestTextureRegion, forestTextureRegion, null);
                sceneSlide[1].SetIsLocked(!SharedPreferenceObject.firstCanUse);
            }
            if (sceneSlide.length > 2 && sceneSlide[2] != null && sceneRectangle != null && sceneRectangle.length > 2) {
                sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
                sceneSlide[2].SetAllTextureRegion(crystalTextureRegion, crystalLockedTextureRegion, null);
                sceneSlide[2].SetIsLocked(!SharedPreferenceObject.secondCanUse);
            }
        } else if (centreSceneIndex == 1) {
            if (sceneSlide.length > 0 && sceneSlide[0] != null && sceneRectangle != null && sceneRectangle.length > 0) {
                sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
                sceneSlide[0].SetAllTextureRegion(forestTextureRegion, forestTextureRegion, null);
                sceneSlide[0].SetIsLocked(!SharedPreferenceObject.firstCanUse);
            }
            if (sceneSlide.length > 1 && sceneSlide[1] != null && sceneRectangle != null && sceneRectangle.length > 1) {
                sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
                sceneSlide[1].SetAllTextureRegion(crystalTextureRegion, crystalLockedTextureRegion, null);
                sceneSlide[1].SetIsLocked(!SharedPreferenceObject.secondCanUse);
            }
            if (sceneSlide.length > 2 && sceneSlide[2] != null && sceneRectangle != null && sceneRectangle.length > 2) {
                sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
                sceneSlide[2].SetAllTextureRegion(gobiTextureRegion, gobiLockedTextureRegion, null);
                sceneSlide[2].SetIsLocked(!SharedPreferenceObject.thirdCanUse);
            }
        } else if (centreSceneIndex == 2) {
            if (sceneSlide.length > 0 && sceneSlide[0] != null && sceneRectangle != null && sceneRectangle.length > 0) {
                sceneSlide[0].SetAllRectangle(sceneRectangle[0]);
                sceneSlide[0].SetAllTextureRegion(crystalTextureRegion, crystalLockedTextureRegion, null);
                sceneSlide[0].SetIsLocked(!SharedPreferenceObject.secondCanUse);
            }
            if (sceneSlide.length > 1 && sceneSlide[1] != null && sceneRectangle != null && sceneRectangle.length > 1) {
                sceneSlide[1].SetAllRectangle(sceneRectangle[1]);
                sceneSlide[1].SetAllTextureRegion(gobiTextureRegion, gobiLockedTextureRegion, null);
                sceneSlide[1].SetIsLocked(!SharedPreferenceObject.thirdCanUse);
            }
            if (sceneSlide.length > 2 && sceneSlide[2] != null && sceneRectangle != null && sceneRectangle.length > 2) {
                sceneSlide[2].SetAllRectangle(sceneRectangle[2]);
                sceneSlide[2].SetAllTextureRegion(forestTextureRegion, forestTextureRegion, null);
                sceneSlide[2].SetIsLocked(!SharedPreferenceObject.firstCanUse);
            }
        }
    }

    /**
     * Builds the fixed layout in 480 by 800 world units; it must run before InitSceneSelectSlide,
     * which reads sceneRectangle and currentNotSelectSceneRectangle.
     */
    public void LoadCurrentSceneRectangle() {
        Log.d("TagBubble", "LoadCurrentSceneRectangle ");
        menuRectangle = new Rectangle(24, 700, 77, 81);
        playRectangle = new Rectangle(340, 30, 110, 110);
        currentSelectSceneRectangle = new Rectangle(50, 303, 380, 400);
        currentNotSelectSceneRectangle = new Rectangle(50, 303, 380, 400);
        sceneTouchDownPoint = new Rectangle(0, 0, 0, 0);
        sceneRectangle = new Rectangle[3];
        if (sceneRectangle.length >= 3) {
            // Slots sit one 480 px screen width apart (-430 = 50 - 480 and 530 = 50 + 480), so
            // only the centre one is on screen at rest.
            sceneRectangle[0] = new Rectangle(-430, 303, 380, 400);
            sceneRectangle[1] = new Rectangle(50, 303, 380, 400);
            sceneRectangle[2] = new Rectangle(530, 303, 380, 400);
        }
        sceneBeginPositionX = new int[3];
        if (sceneBeginPositionX.length >= 3) {
            sceneBeginPositionX[0] = -430;
            sceneBeginPositionX[1] = 50;
            sceneBeginPositionX[2] = 530;
        }
    }

    /**
     * Reads regions from the SCENE and PASS atlases only if the asset manager reports them loaded.
     * Each try block stops at its first failing lookup and leaves the regions after it unassigned,
     * and the draw methods skip null regions. It then rebuilds the digit glyphs and binds the
     * slots with scene 0 in the centre.
     */
    public void LoadTexture() {
        Log.d("TagBubble", "LoadTexture ");
        if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
            TextureAtlas scene_texture_atlas = ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.SCENE, TextureAtlas.class) ? ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.SCENE, TextureAtlas.class) : null;
            if (scene_texture_atlas != null) {
                try {
                    backgroundTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.SCENE_SELECT_BACKGROUND));
                    crystalLockedTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.SCENE_SELECT_CRYSTAL_LOCKED));
                    playTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.SCENE_SELECT_PLAY));
                    starTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.SCENE_SELECT_STAR));
                    starGrayTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.SCENE_SELECT_STAR_GREY));
                    dotTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.PASS_SELECT_DOT));
                    blackTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.HELP_SHADER));
                    menuTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.PASS_SELECT_BACK));
                    crystalTextureRegion = new TextureRegion(scene_texture_atlas.findRegion(TextureName.SCENE_SELECT_CRYSTAL));
                    // The separator here and the digit glyphs are cut from this page at fixed
                    // pixel positions, so they rely on the layout of the atlas page.
                    texture = scene_texture_atlas.findRegion("sceneSelectGoals").getTexture();
                    if (texture != null) {
                        semicolonTextureRegion = new TextureRegion(texture, 484, 804, 16, 27);
                    }
                } catch (Exception e) {
                }
            }
            if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.PASS, TextureAtlas.class)) {
                TextureAtlas pass_texture_atlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.PASS, TextureAtlas.class);
                if (pass_texture_atlas != null) {
                    try {
                        forestTextureRegion = new TextureRegion(pass_texture_atlas.findRegion(TextureName.SCENE_SELECT_FOREST));
                        gobiTextureRegion = new TextureRegion(pass_texture_atlas.findRegion(TextureName.SCENE_SELECT_GOBI));
                        gobiLockedTextureRegion = new TextureRegion(pass_texture_atlas.findRegion(TextureName.SCENE_SELECT_GOBI_LOCKED));
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Must follow the lookups: the glyphs need texture and the slots need the scene regions.
        CreateIntegerToLetterMap();
        InitSceneSelectSlide(0);
    }

    /**
     * Plays only if the asset manager has already loaded the sound; otherwise nothing is heard.
     */
    public void PlayButtonSound() {
        if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
            if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click)) {
                ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click, Sound.class));
            }
        }
    }

    /**
     * Played when a slide animation snaps to rest.
     */
    public void PlayChangePageSound() {
        if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
            if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.change_page)) {
                ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.change_page, Sound.class));
            }
        }
    }

    /**
     * Saves the current scene index through SetSceneStopIndex, then hands over to the mode select
     * screen in its fade-in status 5.
     */
    public void ReturnToModeSelectScene() {
        SharedPreferenceObject.SetSceneStopIndex(currentSelectSceneIndex);
        ShootBubbleGame.modelSelectScreen.SetGameStatus(5);
        game.setScreen(ShootBubbleGame.modelSelectScreen);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key is handled here and reported as consumed; other keys fall through to
        // InputAdapter's default.
        if (keycode == Input.Keys.BACK) {
            PlayButtonSound();
            ReturnToModeSelectScene();
            return true;
        }
        return super.keyDown(keycode);
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Set again on every frame, so input goes to this screen whenever it renders, and the back
        // key reaches keyDown.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        // One begin and end pair covers the whole frame; the draw methods assume the batch has
        // already begun.
        spriteBatch.begin();
        switch (gameStatus) {
            case 0:
                // Logic runs before drawing, so a slide step or snap shows in the same frame.
                UpdateGameLogic(delta);
                DrawGameRunningScene();
                break;
            case 5:
                DrawGameReadyScene(delta);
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
    }

    public void SetCurrentSelectSceneIndex(int currentSelectSceneIndex) {
        this.currentSelectSceneIndex = currentSelectSceneIndex;
    }

    public void SetGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    @Override
    public void show() {
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // While ShootBubbleActivity.has_show is true, touch-downs are dropped, but drags and
        // releases are still processed.
        if (ShootBubbleActivity.has_show == false) {
            camera.unproject(touchPoint.set(x, y, 0));
            switch (gameStatus) {
                case 0:
                    UpdateGameRunningInTouchDown();
                    break;
                default:
                    break;
            }
        }
        // Returns false, so the event is reported as not handled.
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        camera.unproject(touchPoint.set(x, y, 0));
        switch (gameStatus) {
            case 0:
                UpdateRectangle(touchPoint.x, touchPoint.y);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Touch-ups act only in status 0, so releases during the fade-in are ignored.
        camera.unproject(touchPoint.set(x, y, 0));
        switch (gameStatus) {
            case 0:
                UpdateGameRunningInTouchUp(touchPoint.x, touchPoint.y);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Steps the slide first, then acts on the flags set by touch-up. A tap on a locked scene
     * leaves isSceneClicked set, so it is checked again each frame until a slide clears it or the
     * scene becomes unlocked.
     */
    public void UpdateGameLogic(float delta) {
        UpdateSceneSlide();
        if (isMenuTouchUp) {
            ReturnToModeSelectScene();
            isMenuTouchUp = false;
        }
        if (isPlayTouchUp) {
            GoToPassSelectScreen();
            isPlayTouchUp = false;
        }
        if (isSceneClicked) {
            if (CheckCurrentSceneLocked() == false) {
                GoToPassSelectScreen();
                isPlayTouchUp = false;
                isSceneClicked = false;
            }
        }
    }

    /**
     * Marks menu or play as pressed when the touch falls inside them. A scene touch starts only
     * when no slide is running and the touch is inside the centre rectangle, and the point is
     * stored for the drag and release tests.
     */
    public void UpdateGameRunningInTouchDown() {
        Log.d("TagBubble", "UpdateGameRunningInTouchDown ");
        if (menuRectangle != null) {
            if (OverlapTester.pointInRectangle(menuRectangle, touchPoint.x, touchPoint.y)) {
                isMenuTouchDown = true;
            }
        }
        if (playRectangle != null) {
            if (OverlapTester.pointInRectangle(playRectangle, touchPoint.x, touchPoint.y)) {
                isPlayTouchDown = true;
            }
        }
        // hasComplete blocks new scene touches while a slide animation is still running.
        if (hasComplete) {
            if (sceneSlide != null) {
                if (sceneSlide.length > 0) {
                    if (sceneSlide[1] != null) {
                        if (currentNotSelectSceneRectangle != null) {
                            if (OverlapTester.pointInRectangle(currentNotSelectSceneRectangle, touchPoint.x, touchPoint.y)) {
                                isSceneTouchDown = true;
                                isMoved = false;
                                sceneTouchDownPoint.x = touchPoint.x;
                                sceneTouchDownPoint.y = touchPoint.y;
                            }
                        }
                    }
                }
            }
            // For an unlocked scene the centre slot takes currentSelectSceneRectangle while
            // pressed.
            if (CheckCurrentSceneLocked() == false) {
                if (OverlapTester.pointInRectangle(currentNotSelectSceneRectangle, touchPoint.x, touchPoint.y))
                    sceneSlide[1].SetAllRectangle(currentSelectSceneRectangle);
            }
        }
    }

    /**
     * The release position is not checked against the buttons, so a press on menu or play fires on
     * any release in status 0.
     */
    public void UpdateGameRunningInTouchUp(float x, float y) {
        if (isMenuTouchDown) {
            isMenuTouchUp = true;
            isMenuTouchDown = false;
            PlayButtonSound();
        }
        if (isPlayTouchDown) {
            isPlayTouchUp = true;
            isPlayTouchDown = false;
            PlayButtonSound();
        }
        if (isLeftDirectionTouchDown) {
            isLeftDirectionTouchDown = false;
            // Wraps downward: from 0, -1 + 3 gives 2, and 2 % 3 is 2.
            currentSelectSceneIndex = ((--currentSelectSceneIndex) + 3) % 3;
            fromLeftToRight = true;
            hasComplete = false;
            isSceneClicked = false;
            PlayButtonSound();
        }
        if (isRightDirectionTouchDown) {
            isRightDirectionTouchDown = false;
            // Wraps upward: from 2, 3 + 3 gives 6, and 6 % 3 is 0.
            currentSelectSceneIndex = ((++currentSelectSceneIndex) + 3) % 3;
            fromRightToLeft = true;
            hasComplete = false;
            isSceneClicked = false;
            PlayButtonSound();
        }
        Log.d("TagBubble", "UpdateGameRunningInTouchUp " + currentSelectSceneIndex);
        if (sceneSlide != null) {
            if (sceneSlide.length > 0) {
                if (sceneSlide[1] != null) {
                    // Ends a scene touch: the centre slot goes back to its resting bounds, and the
                    // horizontal distance from the touch-down decides the outcome.
                    if (isSceneTouchDown) {
                        isSceneTouchDown = false;
                        sceneSlide[1].SetAllRectangle(currentNotSelectSceneRectangle);
                        // The finger moved more than 10 px left after a drag, so the next scene
                        // slides in from the right. Example: down at 300 and up at 200 gives -100.
                        if (sceneTouchDownPoint != null && x - sceneTouchDownPoint.x < -10 && isMoved == true) {
                            currentSelectSceneIndex = ((++currentSelectSceneIndex) + 3) % 3;
                            fromRightToLeft = true;
                            hasComplete = false;
                            isMoved = false;
                            isSceneClicked = false;
                        } else if (sceneTouchDownPoint != null && x - sceneTouchDownPoint.x > 10 && isMoved == true) {
                            currentSelectSceneIndex = ((--currentSelectSceneIndex) + 3) % 3;
                            fromLeftToRight = true;
                            hasComplete = false;
                            isMoved = false;
                            isSceneClicked = false;
                        } else if (sceneTouchDownPoint != null && x - sceneTouchDownPoint.x >= -10 && x - sceneTouchDownPoint.x <= 10 && isMoved == false) {
                            isSceneClicked = true;
                            PlayButtonSound();
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves every slot by the finger's offset from the touch-down point. Example: down at 240 and
     * now at 140 puts the slots at -530, -50 and 430. An unlocked centre offsets from
     * currentSelectSceneRectangle instead, whose x is also 50.
     */
    public void UpdateRectangle(float x, float y) {
        if (isSceneTouchDown) {
            if (sceneRectangle != null && sceneTouchDownPoint != null && sceneBeginPositionX != null) {
                for (int i = 0; i < sceneRectangle.length; i++) {
                    if (i < sceneBeginPositionX.length) {
                        if (i == 1 && CheckCurrentSceneLocked() == false) {
                            sceneRectangle[i].set(currentSelectSceneRectangle);
                            // x is set after set() so the bounds come from the selected rectangle
                            // while the position follows the finger.
                            sceneRectangle[i].x = currentSelectSceneRectangle.x + x - sceneTouchDownPoint.x;
                        } else {
                            sceneRectangle[i].x = sceneBeginPositionX[i] + x - sceneTouchDownPoint.x;
                        }
                    }
                }
            }
            if (sceneSlide != null) {
                for (int i = 0; i < sceneSlide.length; i++) {
                    if (sceneRectangle != null) {
                        // Pushes the moved bounds into each slot so the next draw shows them.
                        sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
                    }
                }
            }
            // Once the finger drifts more than 10 px sideways the gesture counts as a drag.
            if (sceneTouchDownPoint != null && (x - sceneTouchDownPoint.x < -10 || x - sceneTouchDownPoint.x > 10)) {
                isMoved = true;
            }
        }
    }

    /**
     * Advances a running slide by 20 px per frame in the chosen direction. Once it reaches rest,
     * it snaps the three slots back to -430, 50 and 530 and rebinds them to the new index. From
     * rest either direction takes 24 frames: 23 moves of 20 cover 460 px, and the 24th frame snaps
     * the last 20 px. After a drag the slide starts from wherever the finger left the slots, and
     * the snap absorbs any remainder that is not a multiple of 20.
     */
    public void UpdateSceneSlide() {
        // The index already changed on touch-up, but the slots keep their old textures while
        // moving; the previous scene in slot 0 slides to the centre, and the snap rebinds so that
        // the same scene sits in slot 1 at 50.
        if (fromLeftToRight) {
            if (sceneSlide != null && sceneRectangle != null) {
                for (int i = 0; i < sceneRectangle.length; i++) {
                    // Slot 0 moves first in this loop. On the frame it reaches 50, the later slots
                    // take the else branch and are snapped instead of stepped.
                    if (sceneRectangle[0].x < 50) {
                        sceneRectangle[i].x += 20;
                        sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
                    } else {
                        sceneRectangle[0].x = -430;
                        sceneRectangle[1].x = 50;
                        sceneRectangle[2].x = 530;
                        InitSceneSelectSlide(currentSelectSceneIndex);
                        fromLeftToRight = false;
                        hasComplete = true;
                        PlayChangePageSound();
                        break;
                    }
                }
            }
        }
        // Mirror case: the next scene in slot 2 slides to the centre, and the snap rebinds it as
        // slot 1.
        if (fromRightToLeft) {
            if (sceneSlide != null && sceneRectangle != null) {
                for (int i = 0; i < sceneRectangle.length; i++) {
                    // The test looks 20 px ahead, so the frame that would land slot 2 on 50 snaps
                    // instead of moving.
                    if (sceneRectangle[2].x - 20 > 50) {
                        sceneRectangle[i].x -= 20;
                        sceneSlide[i].SetAllRectangle(sceneRectangle[i]);
                    } else {
                        sceneRectangle[0].x = -430;
                        sceneRectangle[1].x = 50;
                        sceneRectangle[2].x = 530;
                        InitSceneSelectSlide(currentSelectSceneIndex);
                        fromRightToLeft = false;
                        hasComplete = true;
                        PlayChangePageSound();
                        break;
                    }
                }
            }
        }
    }
}
