/*
 * Shows a level picker for one of three scenes as four horizontally swiped pages of 16 passes
 * each, plus a back button, a star tally and a fade-in from black. Input callbacks only record
 * touch state: the drag origin, the page index, each page's begin position and flags for back,
 * click and slide. Each rendered frame then acts on those flags in UpdateGameLogic, and DrawSlide
 * eases every page toward its begin position. Opening a pass hands a 1-based pass number to the
 * loading screen. Call SetSceneIndex before LoadTexture, because the scene picks the bubble
 * textures given to the pages.
 */
package link.nubblebubbles.screens;

import android.graphics.PointF;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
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
import link.nubblebubbles.objects.PassScreenSlide;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

/**
 * Serves both as the screen shown by the game and as its own input processor, which render
 * installs every frame.
 */
public class PassSelectScreen extends InputAdapter implements Screen {
	// 主场景背景
	private TextureRegion backgroundTextureRegion;
	// 黑色背景
	private TextureRegion blackTextureRegion;
	// 返回按钮背景
	private TextureRegion backTextureRegion;
	// 小星星
	private TextureRegion starTextureRegion;
	// 分号
	private TextureRegion semicolonTextureRegion;
	// 圆点
	private TextureRegion dotTextureRegion;
	// 灰色圆泡
	private TextureRegion grayBubbleTextureRegion;
	// 星星背景
	private TextureRegion starsCountBackgroundTextureRegion;
	// Gobi
	private TextureRegion bubbleGobiTextureRegion;
	/**
	 * Dimmed Gobi bubble, handed to the pages as their gray bubble when sceneIndex is 2.
	 */
	private TextureRegion bubbleGobiGrayTextureRegion;
	// Crystal
	private TextureRegion bubbleCrystalTextureRegion;
	/**
	 * Dimmed Crystal bubble, handed to the pages as their gray bubble when sceneIndex is 1.
	 */
	private TextureRegion bubbleCrystalGrayTextureRegion;
	// 标题
	private TextureRegion titleTextureRegion;

	/**
	 * Title drawn when sceneIndex is 1, at y 713 instead of the 710 used for scene 0.
	 */
	private TextureRegion titleCrystalTextureRegion;

	/**
	 * Title drawn when sceneIndex is 2.
	 */
	private TextureRegion titleGobiTextureRegion;

	// 泡泡
	private TextureRegion bubbleTextureRegion;

	// 摄像机
	private Camera camera;
	// SpriteBatch
	private SpriteBatch spriteBatch;
	// 主游戏
	private Game game;
	// 游戏状态 0：运行 | 5：淡入
	private int gameStatus;
	// 透明底纹
	private final float[] alpha = { 1, 0.95f, 0.9f, 0.85f, 0.8f, 0.75f, 0.7f,
			0.65f, 0.6f, 0.55f, 0.5f, 0.45f, 0.4f, 0.35f, 0.3f, 0.25f, 0.2f,
			0.15f, 0.1f, 0.05f, 0 };
	// 淡化时间计时器
	private long usedTime;

	/**
	 * Area below the header row where a touch may start a page drag: x 0 to 480, y 0 to 680 in the
	 * 480 by 800 world.
	 */
	private Rectangle slideRectangle;

	// 四页对应的圆点矩形框
	public static Rectangle dotRectangle[] = {
			new Rectangle(184, 100, 14, 14),
			new Rectangle(218, 100, 14, 14),
			new Rectangle(252, 100, 14, 14),
			new Rectangle(286, 100, 14, 14) };

	/**
	 * Texture behind the "passLeaf" atlas region; the semicolon and both digit sets are cut from
	 * it by pixel rectangles.
	 */
	private Texture texture;
	/**
	 * Digit set for the star tally in the header.
	 */
	private NumberClass numbeClass = null;
    /**
     * Larger digit set passed to each page's Draw, for the page's own numbers.
     */
    private NumberClass passIndexNumberClass = null;

	// 判断按钮是否按下
	private Rectangle backRectangle;
	/**
	 * True from a press inside backRectangle until release; while true the button is drawn shrunk.
	 */
	private boolean isBackTouchDown;
	/**
	 * Set on release after a back press and read by UpdateGameLogic on the next frame.
	 */
	private boolean isBackTouchUp;

    /**
     * Always four pages in the code below, with 16 passes on each page.
     */
    private PassScreenSlide[] passScreenSlide;
    /**
     * Page now shown, 0 to 3; swipes move it by one.
     */
    private int currentSelectPassIndex = 0;
	/**
	 * Set only when a touch starts inside slideRectangle while no slide runs; drag and release
	 * handling is gated on it.
	 */
	private boolean isTouchInSlideRectangle;
	/**
	 * Set on every release of a slide touch; DrawSlide clears it once the pages reach their begin
	 * positions.
	 */
	private boolean beginSlide;

	/**
	 * Where the current touch went down, in world units; drag distance is measured from here.
	 */
	private PointF touchDownPoint;

	/**
	 * Marks that the finger moved more than 20 units, so the release is a swipe and not a pass
	 * click.
	 */
	private boolean isHasSlide;
	private Vector3 touchPoint;
	/**
	 * False while a drag or slide animation is in progress; touch-down handling waits until it is
	 * true again.
	 */
	private boolean hasShowComplete;
    // 当前场景
    private int sceneIndex;

	/**
	 * Set by a short tap release and consumed on the next frame by UpdateGameLogic, which always
	 * clears it.
	 */
	private boolean isPassClicked;

	/**
	 * The textures are not loaded here; LoadTexture must run later, once the asset manager holds
	 * the atlases.
	 */
	public PassSelectScreen(Game game, SpriteBatch spriteBatch,
			OrthographicCamera orthographicCamera) {
		CreateSpriteBatchAndCamera(spriteBatch, orthographicCamera);
		
		LoadCurrentSceneRectangle();
		
		Init(game);
	}


	/**
	 * Builds two digit maps from the shared texture, in each of which number[i] is paired with
	 * letter[i]. If texture is still null, both NumberClass objects exist but have no map, so
	 * LoadTexture must set texture first.
	 */
	public void CreateIntegerToLetterMap() {
		numbeClass = new NumberClass();
		if (texture != null) {
			int[] number = new int[10];
			number[0] = 0;
			number[1] = 9;
			number[2] = 8;
			number[3] = 7;
			number[4] = 6;
			number[5] = 5;
			number[6] = 4;
			number[7] = 3;
			number[8] = 1;
			number[9] = 2;
			
			// / 0 , 9, 8 ,7 ,6 ,5 ,4 ,3 ,1 ,2
			Letter letter[] = new Letter[10];
			// Glyphs sit side by side on one 26-high row, each x being the previous x plus its
			// width.
			letter[0] = new Letter(616, 713, 22, 26,
					new TextureRegion(texture, 616, 713, 22, 26));
			letter[1] = new Letter(638, 713, 21, 26,
					new TextureRegion(texture, 638, 713, 21, 26));
			letter[2] = new Letter(659, 713, 21, 26,
					new TextureRegion(texture, 659, 713, 21, 26));
			letter[3] = new Letter(680, 713, 21, 26,
					new TextureRegion(texture, 680, 713, 21, 26));
			letter[4] = new Letter(701, 713, 21, 26,
					new TextureRegion(texture, 701, 713, 21, 26));
			letter[5] = new Letter(722, 713, 20, 26,
					new TextureRegion(texture, 722, 713, 20, 26));
			letter[6] = new Letter(742, 713, 23, 26,
					new TextureRegion(texture, 742, 713, 23, 26));
			letter[7] = new Letter(765, 713, 21, 26,
					new TextureRegion(texture, 765, 713, 21, 26));
			letter[8] = new Letter(786, 713, 13, 26,
					new TextureRegion(texture, 786, 713, 13, 26));
			letter[9] = new Letter(799, 713, 21, 25,
					new TextureRegion(texture, 799, 713, 21, 25));
			numbeClass.SetIntegerToLetterMap(number, letter);
		}
		
	    // Second set: 56-high glyphs on the row at y 654, paired with 0 through 9 in order.
	    passIndexNumberClass  = new NumberClass();
	    if(texture != null){
            int[] number = new int[10];
            number[0] = 0;
            number[1] = 1;
            number[2] = 2;
            number[3] = 3;
            number[4] = 4;
            number[5] = 5;
            number[6] = 6;
            number[7] = 7;
            number[8] = 8;
            number[9] = 9;

            // / 0 , 1,2 , 3 , 4 , 5 , 6 , 7, 8 ,9
            Letter letter[] = new Letter[10];
            letter[0] = new Letter(425, 654, 50, 56, new TextureRegion(texture, 425, 654, 50, 56));
            letter[1] = new Letter(476, 654, 30, 56, new TextureRegion(texture, 476, 654, 30, 56));
            letter[2] = new Letter(506, 654, 46, 56, new TextureRegion(texture, 506, 654, 46, 56));
            letter[3] = new Letter(551, 654, 45, 56, new TextureRegion(texture, 551, 654, 45, 56));
            letter[4] = new Letter(596, 654, 51, 56, new TextureRegion(texture, 596, 654, 51, 56));
            letter[5] = new Letter(647, 654, 46, 56, new TextureRegion(texture, 647, 654, 46, 56));
            letter[6] = new Letter(693, 654, 45, 56, new TextureRegion(texture, 693, 654, 45, 56));
            letter[7] = new Letter(738, 654, 48, 56, new TextureRegion(texture, 738, 654, 48, 56));
            letter[8] = new Letter(786, 654, 47, 56, new TextureRegion(texture, 786, 654, 47, 56));
            letter[9] = new Letter(833, 654, 46, 56, new TextureRegion(texture, 833, 654, 46, 56));

            passIndexNumberClass.SetIntegerToLetterMap(number, letter);
        }
	}

	// 创建SpriteBatch , 摄像机
	public void CreateSpriteBatchAndCamera(SpriteBatch spriteBatch,
			OrthographicCamera orthographicCamera) {
		// The shared batch and camera are used only when both are given. Otherwise a 480 by 800
		// camera centered at (240, 400) makes world units match the layout coordinates used by
		// every draw call.
		if ((spriteBatch != null && orthographicCamera != null)) {
			this.spriteBatch = spriteBatch;
			this.camera = orthographicCamera;
		} else {
			camera = new OrthographicCamera(480, 800);
			camera.position.set(240, 400, 0);
			camera.update();
			this.spriteBatch = new SpriteBatch();
			this.spriteBatch.setProjectionMatrix(camera.combined);
		}

	}

	// 绘画透明度背景
	public void DrawBlackTextureRegion(float alpha) {
		// Clamps alpha to the range 0 to 1 before tinting.
		if (alpha <= 0) {
			alpha = 0;
		}
		if (alpha >= 1) {
			alpha = 1;
		}
		if (blackTextureRegion != null) {
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(blackTextureRegion, 0, 0, 480, 800);
			// Restores a white tint so later draws in the same batch are not faded.
			spriteBatch.setColor(1, 1, 1, 1);
		}
	}

	public void DrawDot() {
        // Loops over the pages but only draws a dot for which dotRectangle has an entry. The
        // current page's dot is drawn at full brightness and the rest at 0.3 gray.
        for (int i = 0; i < passScreenSlide.length; i++) {
			if (dotRectangle != null && dotTextureRegion != null
					&& i < dotRectangle.length) {
                if(currentSelectPassIndex == i){
					spriteBatch.setColor(1, 1, 1,1);
					spriteBatch.draw(dotTextureRegion, dotRectangle[i].x,dotRectangle[i].y,dotRectangle[i].width,dotRectangle[i].height);
					spriteBatch.setColor(1, 1, 1,1);
                }else{
					spriteBatch.setColor(0.3f, 0.3f, 0.3f, 1);
					spriteBatch.draw(dotTextureRegion, dotRectangle[i].x, dotRectangle[i].y, dotRectangle[i].width, dotRectangle[i].height);
					spriteBatch.setColor(1, 1, 1, 1);
                }
                
			}
		}
	}

	// 绘画
	public void DrawGameReadyScene(float delta) {
		// usedTime is in milliseconds and each alpha entry lasts 20 ms. For example, 105 ms gives
		// frameIndex 5 and a 0.75 black overlay, and the 21 entries end the fade after about 420
		// ms.
		usedTime += delta * 1000;
		int frameIndex = (int) (usedTime / 20);
		if (frameIndex >= 0 && frameIndex < alpha.length) {
			DrawGameRunningScene();
			DrawBlackTextureRegion(alpha[frameIndex]);
		} else {
			// Past the table, the timer resets and gameStatus returns to 0, so the next render
			// runs game logic and input again.
			usedTime = 0;
			gameStatus = 0;
			DrawGameRunningScene();
			DrawBlackTextureRegion(0);
		}
	}

	/**
	 * Draw order sets layering: background and header first, then dots and the pages on top.
	 */
	public void DrawGameRunningScene() {
		DrawingBackground();

		DrawingTitle();

		DrawingBackTextureRegion();

		DrawingStarsCountBackground();

		DrawingStars();

        DrawSlide();
        DrawDot();
        DrawPassScreenSlide();

	}

    /**
     * Only the current page and its two neighbors are drawn; the others lie at least 960 units
     * off-screen.
     */
    public void DrawPassScreenSlide(){
        if(passScreenSlide != null && currentSelectPassIndex >= 0 && currentSelectPassIndex <  passScreenSlide.length){
            passScreenSlide[currentSelectPassIndex].Draw(spriteBatch,passIndexNumberClass,sceneIndex);
        }

        if(passScreenSlide != null && currentSelectPassIndex - 1 >= 0 && currentSelectPassIndex - 1 <  passScreenSlide.length){
            passScreenSlide[currentSelectPassIndex - 1].Draw(spriteBatch,passIndexNumberClass,sceneIndex);
        }

        if(passScreenSlide != null && currentSelectPassIndex + 1 >= 0 && currentSelectPassIndex + 1 <  passScreenSlide.length){
            passScreenSlide[currentSelectPassIndex + 1].Draw(spriteBatch,passIndexNumberClass,sceneIndex);
        }
    }

	/**
	 * Runs each frame after a release and moves every page 20 units toward its begin position,
	 * choosing the direction from the current page's x. Example: a 200-unit left swipe from page 0
	 * leaves page 1 at x 280 with begin 0, so it returns in 14 frames. Every page keeps the same
	 * offset from its begin position, so all of them snap into place in the same frame.
	 */
	public void DrawSlide() {
		if (beginSlide) {
			// Keeps touch-down handling blocked until the pages have snapped into place.
			hasShowComplete = false;
			if (currentSelectPassIndex >= 0
					&& currentSelectPassIndex < passScreenSlide.length) {
				float beginPositionX = passScreenSlide[currentSelectPassIndex].GetBeginPositionX();
				if (passScreenSlide[currentSelectPassIndex].GetX() < beginPositionX) {
                    // Fades the current page in by 1/24 per frame while it moves.
                    passScreenSlide[currentSelectPassIndex].SetAlpha(passScreenSlide[currentSelectPassIndex].GetAlpha() + 1.0f / 24.0f);

					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i]
								.SetX(passScreenSlide[i].GetX() + 20);

						if (passScreenSlide[i].GetX() >= passScreenSlide[i]
								.GetBeginPositionX()) {
							passScreenSlide[i].SetX(passScreenSlide[i]
									.GetBeginPositionX());
							beginSlide = false;
							hasShowComplete = true;
							isHasSlide = false;
							// The sound is tied to page 0 snapping so it plays once per slide, not
							// once per page.
							if(i == 0){
                                PlayChangePageSound();
                            }
						}
					}
				} else {
					passScreenSlide[currentSelectPassIndex].SetAlpha(passScreenSlide[currentSelectPassIndex].GetAlpha() + 1.0f / 24.0f);

					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i]
								.SetX(passScreenSlide[i].GetX() - 20);

						if (passScreenSlide[i].GetX() <= passScreenSlide[i]
								.GetBeginPositionX()) {
							passScreenSlide[i].SetX(passScreenSlide[i]
									.GetBeginPositionX());
							beginSlide = false;
							hasShowComplete = true;
							isHasSlide = false;
							if(i == 0){
                                PlayChangePageSound();
                            }
						}
					}
				}
			}
		}
	}

	public void DrawingBackTextureRegion() {

		// While pressed, the button is drawn at 85% of its size and kept centered in
		// backRectangle.
		if (isBackTouchDown) {
			if (backTextureRegion != null && backRectangle != null) {
				float backTextureWidth = backTextureRegion.getRegionWidth() * 0.85f;
				float backTextureHeight = backTextureRegion.getRegionHeight() * 0.85f;
				spriteBatch.draw(backTextureRegion, backRectangle.x
						+ backRectangle.width * 0.5f - backTextureWidth / 2,
						backRectangle.y + backRectangle.height * 0.5f
								- backTextureHeight / 2, backTextureWidth,
						backTextureHeight);
			}

		} else {
			if (backTextureRegion != null) {
				spriteBatch.draw(backTextureRegion, backRectangle.x,
						backRectangle.y, backTextureRegion.getRegionWidth(),
						backTextureRegion.getRegionHeight());
			}
		}
	}

	public void DrawingBackground() {
		if (backgroundTextureRegion != null) {
			spriteBatch
					.draw(backgroundTextureRegion, 0, 0, backgroundTextureRegion.getRegionWidth(),
                            backgroundTextureRegion.getRegionHeight());
		}

	}

	public void DrawingStars() {
		// Header layout: semicolon at x 394, the fixed 192 left-aligned just right of it, and the
		// scene's earned stars right-aligned to its left.
		if (semicolonTextureRegion != null) {
			spriteBatch.draw(semicolonTextureRegion, 394, 722,
					semicolonTextureRegion.getRegionWidth(),
					semicolonTextureRegion.getRegionHeight() * 0.8f);
		}

		if (numbeClass != null) {
			numbeClass.SetRGB(1, 1, 1, 1);

			numbeClass.SetScale(0.8f, 0.8f);
			// 分号右侧的总数
			numbeClass.DrawWrapped(spriteBatch, 192L, 408, 722, 40,
					NumberClass.HAlignment.LEFT);
			// The same NumberClass is reused for both numbers, so it is cleared after each draw.
			numbeClass.ClearNumberArray();

            int currenTotalStar = 0;
            // A sceneIndex outside 0 to 2 shows 0 stars.
            if(sceneIndex == 0){
                currenTotalStar = SharedPreferenceObject.firstTotalStars;
            }else if(sceneIndex == 1){
                currenTotalStar = SharedPreferenceObject.secondTotalStars;
            }else if(sceneIndex == 2){
                currenTotalStar = SharedPreferenceObject.thirdTotalStars;
            }

			numbeClass.DrawWrapped(spriteBatch, currenTotalStar, 356, 722, 40,
					NumberClass.HAlignment.RIGHT);
			numbeClass.ClearNumberArray();
		}

	}

	public void DrawingStarsCountBackground() {
		if (starsCountBackgroundTextureRegion != null) {
			spriteBatch.draw(starsCountBackgroundTextureRegion, 350, 710,
					starsCountBackgroundTextureRegion.getRegionWidth() * 1.1f,
					starsCountBackgroundTextureRegion.getRegionHeight());
		}
	}

	public void DrawingTitle() {

		// Each title is centered on x 240, half the 480-wide world; width / 2 is integer division.
		if(sceneIndex == 0){
			if (titleTextureRegion != null) {
				spriteBatch.draw(titleTextureRegion, 240
						- titleTextureRegion.getRegionWidth() / 2, 710,
						titleTextureRegion.getRegionWidth(), titleTextureRegion
								.getRegionHeight());
			}
		}else if(sceneIndex == 1){
			if (titleCrystalTextureRegion != null) {
				spriteBatch.draw(titleCrystalTextureRegion, 240
						- titleCrystalTextureRegion.getRegionWidth() / 2, 713,
						titleCrystalTextureRegion.getRegionWidth(),
						titleCrystalTextureRegion.getRegionHeight());
			}
		}else if(sceneIndex == 2){
			if (titleGobiTextureRegion != null) {
				spriteBatch.draw(titleGobiTextureRegion, 240
						- titleGobiTextureRegion.getRegionWidth() / 2, 713,
						titleGobiTextureRegion.getRegionWidth(),
						titleGobiTextureRegion.getRegionHeight());
			}
		}
	}


    public void GoToLoadingToGameScreen(){
        // Pass numbers are 1-based and run on across pages: page 2, slot 5 gives 2 * 16 + 5 + 1 =
        // 38.
        int passIndex = currentSelectPassIndex * 16 + passScreenSlide[currentSelectPassIndex].GetCurrentTouchDownIndex() + 1;
        ShootBubbleGame.loadingToGameScreen.SetModelStyle(0);
        ShootBubbleGame.loadingToGameScreen.SetSceneStyle(sceneIndex);
        ShootBubbleGame.loadingToGameScreen.SetPassIndex(passIndex);
        // Status 5 makes the loading screen start with its own fade-in.
        ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
        ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();

        game.setScreen(ShootBubbleGame.loadingToGameScreen);

        // The scene music is stopped only after the screen switch has been requested.
        StopSceneMusic();
    }

	/**
	 * Resets selection and touch state and rebuilds the four pages.
	 */
	public void Init(Game game) {
		currentSelectPassIndex = 0;

		this.game = game;

		usedTime = 0;

		touchPoint = new Vector3();

		// True here so that the first touch is accepted.
		hasShowComplete = true;
		beginSlide = false;
		isPassClicked = false;
		isHasSlide = false;
		touchDownPoint = new PointF();
		
		InitPauseScreenSlideAlpha();

	}

	/**
	 * Gives all four pages the bubble, gray bubble and star textures for the current scene. Any
	 * other sceneIndex leaves the pages without these textures, and passScreenSlide must already
	 * exist.
	 */
	public void InitPassSlide() {
		if (sceneIndex == 0) {
            passScreenSlide[0].SetBubbleTextureRegion(bubbleTextureRegion,grayBubbleTextureRegion,null,starTextureRegion);
            passScreenSlide[1].SetBubbleTextureRegion(bubbleTextureRegion,grayBubbleTextureRegion,null,starTextureRegion);
            passScreenSlide[2].SetBubbleTextureRegion(bubbleTextureRegion,grayBubbleTextureRegion,null,starTextureRegion);
            passScreenSlide[3].SetBubbleTextureRegion(bubbleTextureRegion,grayBubbleTextureRegion,null,starTextureRegion);
		} else if (sceneIndex == 1) {

            passScreenSlide[0].SetBubbleTextureRegion(bubbleCrystalTextureRegion,bubbleCrystalGrayTextureRegion,null,starTextureRegion);
            passScreenSlide[1].SetBubbleTextureRegion(bubbleCrystalTextureRegion,bubbleCrystalGrayTextureRegion,null,starTextureRegion);
            passScreenSlide[2].SetBubbleTextureRegion(bubbleCrystalTextureRegion,bubbleCrystalGrayTextureRegion,null,starTextureRegion);
            passScreenSlide[3].SetBubbleTextureRegion(bubbleCrystalTextureRegion,bubbleCrystalGrayTextureRegion,null,starTextureRegion);
		} else if (sceneIndex == 2) {

            passScreenSlide[0].SetBubbleTextureRegion(bubbleGobiTextureRegion,bubbleGobiGrayTextureRegion,null,starTextureRegion);
            passScreenSlide[1].SetBubbleTextureRegion(bubbleGobiTextureRegion,bubbleGobiGrayTextureRegion,null,starTextureRegion);
            passScreenSlide[2].SetBubbleTextureRegion(bubbleGobiTextureRegion,bubbleGobiGrayTextureRegion,null,starTextureRegion);
            passScreenSlide[3].SetBubbleTextureRegion(bubbleGobiTextureRegion,bubbleGobiGrayTextureRegion,null,starTextureRegion);
		}

	}

	public void InitPauseScreenSlideAlpha() {

		// Lays four 480 by 800 pages side by side at 480-unit steps, then makes only the current
		// page opaque. Calling this again discards any shifted begin positions.
		passScreenSlide = new PassScreenSlide[4];
		passScreenSlide[0] = new PassScreenSlide(0, 0, 480, 800, 0);
		passScreenSlide[1] = new PassScreenSlide(480, 0, 480, 800, 1);
		passScreenSlide[2] = new PassScreenSlide(960, 0, 480, 800, 2);
		passScreenSlide[3] = new PassScreenSlide(1440, 0, 480, 800, 3);

		ReSetPassAlpha(currentSelectPassIndex);

	}

	public void LoadCurrentSceneRectangle() {
		// Back button hit area: 85 by 85 in the top-left corner of the 800-high world.
		backRectangle = new Rectangle(24, 700, 85, 85);

		slideRectangle = new Rectangle(0, 0, 480, 680);
	}

	/**
	 * Reads regions from two atlases that must already be loaded by the loading screen's asset
	 * manager. Any exception in a try block skips that block's remaining assignments, leaving
	 * those regions null; the draw methods skip null regions.
	 */
	public void LoadTexture() {
		if (ShootBubbleGame.loadingScreen != null
				&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
					TextureName.SCENE, TextureAtlas.class)) {

				TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen
						.GetAssetsManager().get(TextureName.SCENE,
								TextureAtlas.class);
				if (textureAtlas != null) {
					try {
						// background
						backgroundTextureRegion = new TextureRegion(
								textureAtlas
										.findRegion(TextureName.SCENE_SELECT_BACKGROUND));
					} catch (Exception e) {
					}
				}
			}

			// Repeats the outer checks, so the PASS atlas is read even when the SCENE atlas is not
			// loaded.
			if (ShootBubbleGame.loadingScreen != null
					&& ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
				if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
						TextureName.PASS, TextureAtlas.class)) {

					TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen
							.GetAssetsManager().get(TextureName.PASS,
									TextureAtlas.class);
					// /关卡界面
					if (textureAtlas != null) {

						try {
							// 数字与分号所在的纹理
							texture = textureAtlas
									.findRegion("passLeaf").getTexture();
							if (texture != null) {
								semicolonTextureRegion = new TextureRegion(texture,
										600, 713, 16, 27);
							}

							// bubble
							bubbleTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.PASS_SELECT_BUBBLE));

							// back
							backTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.PASS_SELECT_BACK));

							// Crystal 标题
							titleCrystalTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion("passSelectCrystal"));

							// star background
							starsCountBackgroundTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion("starsCountBackground"));

							bubbleGobiTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion("passSelectBubbleGobi"));

							bubbleCrystalTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion("passSelectBubbleCrystal"));

							starTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.PASS_SELECT_STAR));

							bubbleGobiGrayTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion("passSelectGrayBubbleGobi"));

							dotTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.PASS_SELECT_DOT));

							titleTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.PASS_SELECT_TITLE));

							titleGobiTextureRegion = new TextureRegion(
									textureAtlas.findRegion("passSelectGobi"));

							blackTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.HELP_SHADER));

							bubbleCrystalGrayTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion("passSelectGrayBubbleCrystal"));

							grayBubbleTextureRegion = new TextureRegion(
									textureAtlas
											.findRegion(TextureName.PASS_SELECT_GRAY_BUBBLE));

						} catch (Exception e) {
						}
					}
				}
			}
		}

		// These two calls must follow the texture lookups above, because they read the regions and
		// the shared texture just set.
		InitPassSlide();

		CreateIntegerToLetterMap();
	}

	/**
	 * Plays only once the click sound has finished loading; otherwise it does nothing.
	 */
	public void PlayButtonSound() {
        if(ShootBubbleGame.loadingScreen != null
                &&ShootBubbleGame.loadingScreen.GetAssetsManager() != null
                && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click)){
            ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click,Sound.class));
        }
	}

    public void PlayChangePageSound() {
        if(ShootBubbleGame.loadingScreen != null
                &&ShootBubbleGame.loadingScreen.GetAssetsManager() != null
                && ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.change_page)){
            ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.change_page,Sound.class));
        }
    }
	// 重置透明度
	public void ReSetPassAlpha(int pageIndex) {
		// Only the page at pageIndex is opaque. Any index outside 0 to 3 leaves all four
		// transparent.
		if (pageIndex == 0) {
            passScreenSlide[0].SetAlpha(1);
            passScreenSlide[1].SetAlpha(0);
            passScreenSlide[2].SetAlpha(0);
            passScreenSlide[3].SetAlpha(0);
		} else if (pageIndex == passScreenSlide.length - 1) {
            passScreenSlide[0].SetAlpha(0);
            passScreenSlide[1].SetAlpha(0);
            passScreenSlide[2].SetAlpha(0);
            passScreenSlide[3].SetAlpha(1);
		} else {
            for (int i = 0; i < 4; i++) {
				if (pageIndex == i) {
                    passScreenSlide[i].SetAlpha(1);
				} else {
                    passScreenSlide[i].SetAlpha(0);
				}
			}
		}
	}

	// 重置起始位置 0 到 3
	public void ReSetSelectPassIndex(int pageIndex) {
		// Slide i is set to (i - pageIndex) * 480, so pageIndex 2 gives -960, -480, 0, 480. Other
		// values leave positions as they are but still reset alpha.
		if (pageIndex == 0) {
			if (passScreenSlide != null && passScreenSlide.length >= 4) {
                passScreenSlide[0].SetParameter(0, 0);
                passScreenSlide[1].SetParameter(480, 0);
                passScreenSlide[2].SetParameter(960, 0);
                passScreenSlide[3].SetParameter(1440, 0);
			}

		} else if (pageIndex == 1) {

			if (passScreenSlide != null && passScreenSlide.length >= 4) {
                passScreenSlide[0].SetParameter(-480, 0);
                passScreenSlide[1].SetParameter(0, 0);
                passScreenSlide[2].SetParameter(480, 0);
                passScreenSlide[3].SetParameter(960, 0);
			}
		} else if (pageIndex == 2) {

			if (passScreenSlide != null && passScreenSlide.length >= 4) {
                passScreenSlide[0].SetParameter(-960, 0);
                passScreenSlide[1].SetParameter(-480, 0);
                passScreenSlide[2].SetParameter(0, 0);
                passScreenSlide[3].SetParameter(480, 0);
			}
		} else if (pageIndex == 3) {

			if (passScreenSlide != null && passScreenSlide.length >= 4) {
                passScreenSlide[0].SetParameter(-1440, 0);
                passScreenSlide[1].SetParameter(-960, 0);
                passScreenSlide[2].SetParameter(-480, 0);
                passScreenSlide[3].SetParameter(0, 0);
			}
		}

		ReSetPassAlpha(pageIndex);
	}

	public void ReturnToSceneSelectScreen() {
		ShootBubbleGame.sceneSelectScreen
				.SetGameStatus(5);
		game.setScreen(ShootBubbleGame.sceneSelectScreen);
	}

	/**
	 * 0 runs the screen, and 5 starts the fade-in from black with usedTime resuming from its
	 * current value.
	 */
	public void SetGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	/**
	 * Expected to be 0, 1 or 2. It chooses the title, the star count, the unlocked limit and,
	 * through InitPassSlide, the bubble textures.
	 */
	public void SetSceneIndex(int index) {
		this.sceneIndex = index;
	}



	/**
	 * Called from pause; unlike StopSceneMusic, it does not check loadingScreen for null first.
	 */
	public void StopMusic() {
		if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null) {
			if (ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(
					SoundNameString.scene_music)) {
				ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen
						.GetAssetsManager().get(SoundNameString.scene_music,
								Music.class));
			}
		}
	}

    public void StopSceneMusic() {
        if(ShootBubbleGame.loadingScreen != null
                && ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
            if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music)){
                ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music,Music.class));
            }
        }
    }

	/**
	 * Runs once per frame in state 0, before drawing, and applies the flags the touch handlers
	 * set.
	 */
	public void UpdateGameLogic() {
        if(isPassClicked){

            // A scene outside 0 to 2 keeps -1, so no pass can be opened.
            int canUseIndex = -1;
            if(sceneIndex == 0){
                canUseIndex = SharedPreferenceObject.firstCanUseIndex;
            }else if(sceneIndex == 1){
                canUseIndex = SharedPreferenceObject.secondCanUseIndex;
            }else if(sceneIndex == 2){
                canUseIndex = SharedPreferenceObject.thirdCanUseIndex;
            }
            if(passScreenSlide != null
               && currentSelectPassIndex >= 0
               && currentSelectPassIndex < passScreenSlide.length){
                if(passScreenSlide[currentSelectPassIndex].GetCurrentTouchDownIndex() != -1){
                    // A pass opens only if its 1-based number is within the scene's unlocked
                    // limit. For example, page 1, slot 3 is pass 20 and needs a limit of at least
                    // 20.
                    if (currentSelectPassIndex*16 + passScreenSlide[currentSelectPassIndex].GetCurrentTouchDownIndex() + 1 <= canUseIndex){
                        GoToLoadingToGameScreen();
                        // Clears the touched slot so the same pass is not opened again on a later
                        // frame.
                        passScreenSlide[currentSelectPassIndex].UpdateCurrentTouchDownIndex(-1);
                    }
                }

            }

			// Every click, opened or not, clears back and slide state along with the click flag.
			isPassClicked = false;
			isBackTouchDown = false;
			isBackTouchUp = false;
			isHasSlide = false;
		}

		// Back acts on the frame after release, so a press alone never leaves the screen.
		if (isBackTouchUp) {
			ReturnToSceneSelectScreen();
			isBackTouchUp = false;
		}
	}

	/**
	 * Ignored while a drag or slide animation runs. A press on the back button only arms it; any
	 * other press records the drag origin and which slot was hit.
	 */
	public void UpdateGameRunningInTouchDown() {
		if (hasShowComplete) {
			if (OverlapTester.pointInRectangle(backRectangle, touchPoint.x,touchPoint.y)) {
				isBackTouchDown = true;
			} else {
				// / 设置触摸起点
				touchDownPoint.x = touchPoint.x;
				touchDownPoint.y = touchPoint.y;

				// 判断点击了哪个关卡
                for (int slotIndex = 0; slotIndex < PassScreenSlide.singPassRectangle.length; slotIndex++) {
					// 判断是否点击到了矩形框
					if (OverlapTester.pointInRectangle(
							PassScreenSlide.singPassRectangle[slotIndex], touchPoint.x,
							touchPoint.y)) {
						if (currentSelectPassIndex >= 0
								&& currentSelectPassIndex < passScreenSlide.length) {
                            passScreenSlide[currentSelectPassIndex]
                                    .UpdateCurrentTouchDownIndex(slotIndex);
							break;
						}
					} else {
						if (currentSelectPassIndex >= 0
								&& currentSelectPassIndex < passScreenSlide.length) {
                            passScreenSlide[currentSelectPassIndex]
                                    .UpdateCurrentTouchDownIndex(-1);
						}
					}
				}
			}
		}

		// Drags and releases only move pages when the touch started in this area, which lies below
		// the header row holding the back button, and no slide was running to set its origin.
		if (hasShowComplete && OverlapTester.pointInRectangle(slideRectangle, touchPoint.x,
				touchPoint.y)) {
			isTouchInSlideRectangle = true;
		}
	}

	// 更新关卡索引
	public void UpdateNumber(int pageIndex) {
		// Begin indices step by 16, the same count per page used when pass numbers are computed.
		currentSelectPassIndex = pageIndex;

		if (passScreenSlide != null && passScreenSlide.length >= 4) {
            passScreenSlide[0].SetBeginIndex(0);
            passScreenSlide[1].SetBeginIndex(16);
            passScreenSlide[2].SetBeginIndex(32);
            passScreenSlide[3].SetBeginIndex(48);
		}
	}

	/**
	 * Pages follow the finger by their begin position plus the drag distance, so repeated events
	 * do not add up. At either end the pages move at half the distance and only the current page
	 * fades, by distance / 960. For example, dragging left 240 on page 3 gives alpha 0.75 and a
	 * shift of -120.
	 */
	public void UpdateTouchDragged(float x, float y) {
		if (isTouchInSlideRectangle) {
			hasShowComplete = false;
			float touchDistanceX = x - touchDownPoint.x;
			if (touchDistanceX < 0) {
				if (currentSelectPassIndex == 3) {
					// 最后一页，只拖动一半距离

					float alpha = 1
							- ((touchDownPoint.x - x) / (480.0f * 2.0f));
                    passScreenSlide[currentSelectPassIndex].SetAlpha(alpha);

					if (x - touchDownPoint.x < -20
							&& currentSelectPassIndex < passScreenSlide.length) {
                        passScreenSlide[currentSelectPassIndex]
                                .UpdateCurrentTouchDownIndex(-1);

						isHasSlide = true;
					}

					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i]
								.GetBeginPositionX()
								+ (x - touchDownPoint.x) / 2.0f);
					}
				} else {
					// 0,1,2--->1,2,3
					if (currentSelectPassIndex >= 0
							&& currentSelectPassIndex <= passScreenSlide.length - 1
							&& currentSelectPassIndex + 1 >= 0) {
						if (currentSelectPassIndex + 1 <= passScreenSlide.length - 1) {
							// In the middle, alpha moves across two pages: a 120-unit left drag
							// gives the current page 0.75 and the next 0.25.
							float alpha = (touchDownPoint.x - x)
									/ (480.0f);
                            passScreenSlide[currentSelectPassIndex].SetAlpha(1 - alpha);
                            passScreenSlide[currentSelectPassIndex + 1].SetAlpha(alpha);
						}
					}

					// Past 20 units the touch counts as a swipe: the touched slot is dropped and
					// the release will not click.
					if (x - touchDownPoint.x < -20
							&& currentSelectPassIndex < passScreenSlide.length) {

                        passScreenSlide[currentSelectPassIndex]
                                .UpdateCurrentTouchDownIndex(-1);

						isHasSlide = true;
					}

					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i]
								.GetBeginPositionX()
								+ (x - touchDownPoint.x));
					}
				}
			}
			// 向右拖动
			else {
				// 第一页，只拖动一半距离
				if (currentSelectPassIndex == 0) {

					float alpha = 1
							- ((x - touchDownPoint.x) / (480.0f * 2.0f));
                    passScreenSlide[currentSelectPassIndex].SetAlpha(alpha);
					if (x - touchDownPoint.x > 20
							&& currentSelectPassIndex < passScreenSlide.length) {
                        passScreenSlide[0].UpdateCurrentTouchDownIndex(-1);
						isHasSlide = true;
					}
					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i]
								.GetBeginPositionX()
								+ (x - touchDownPoint.x) / 2.0f);
					}
				} else {
					// 1,2,3--->0,1,2
					if (currentSelectPassIndex >= 0
							&& currentSelectPassIndex < passScreenSlide.length) {

						if (currentSelectPassIndex - 1 >= 0
								&& currentSelectPassIndex - 1 < passScreenSlide.length) {
							// Mirror of the left case: the previous page fades in as the current
							// one fades out.
							float alpha = (x - touchDownPoint.x) / 480.0f;
                            passScreenSlide[currentSelectPassIndex].SetAlpha(1
									- alpha);
                            passScreenSlide[currentSelectPassIndex - 1]
									.SetAlpha(alpha);
						}
					}

					if (x - touchDownPoint.x > 20
							&& currentSelectPassIndex < passScreenSlide.length) {
                        passScreenSlide[currentSelectPassIndex]
                                .UpdateCurrentTouchDownIndex(-1);
						isHasSlide = true;
					}

					for (int i = 0; i < passScreenSlide.length; i++) {
						passScreenSlide[i].SetX(passScreenSlide[i]
								.GetBeginPositionX()
								+ (x - touchDownPoint.x));
					}
				}
			}

		}
	}

	public void UpdateTouchUp(float x, float y) {
		// Back fires on any release after a back press, wherever the finger is lifted.
		if (isBackTouchDown) {
			isBackTouchDown = false;
			isBackTouchUp = true;

			PlayButtonSound();
		}

		if (isTouchInSlideRectangle) {
			// A release more than 20 units left of the origin moves to the next page, up to page
			// 3, by shifting every begin position 480 left; DrawSlide then animates the pages
			// there.
			if (x - touchDownPoint.x < -20) {

				if (currentSelectPassIndex < 3) {
					currentSelectPassIndex++;
					for (PassScreenSlide aPassScreenSlide : passScreenSlide) {
						aPassScreenSlide.SetBeginPositionX(aPassScreenSlide
								.GetBeginPositionX() - 480);
					}

				}

			} else if (x - touchDownPoint.x > 20) {

				if (currentSelectPassIndex != 0) {
					currentSelectPassIndex--;
					for (PassScreenSlide aPassScreenSlide : passScreenSlide) {
						aPassScreenSlide.SetBeginPositionX(aPassScreenSlide
								.GetBeginPositionX() + 480);
					}

				}

			} else {

				// A short tap counts as a pass click only if the drag never went past 20 units.
				if (!isHasSlide) {
					isPassClicked = true;

                    PlayButtonSound();
				}

			}

			// Set on every release, swipe or tap, so the pages always settle back onto their begin
			// positions.
			beginSlide = true;

			isTouchInSlideRectangle = false;
		}

	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {
		// -1 marks that no screen is tracked while this one is hidden; show sets 0.
		ShootBubbleActivity.current_screen_index = -1;
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = false;
		// The back key leaves at once with a click sound; other keys go to the default handling.
		if (keycode == Keys.BACK) {

			PlayButtonSound();
			
			ReturnToSceneSelectScreen();

			handled = true;
		} else {
			return super.keyDown(keycode);
		}
		return handled;
	}

	@Override
	public void pause() {
        // Stopping the scene music is the only action taken when the app is paused.
        StopMusic();
	}

	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 0f);
		// 清除背景
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Installed every frame, so this screen takes input as soon as it renders, and catching
		// the back key routes it to keyDown.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

		spriteBatch.begin();
		// Any status other than 0 or 5 draws nothing and leaves only the cleared black frame.
		switch (gameStatus) {
		case 0:

			UpdateGameLogic();

			DrawGameRunningScene();

			break;
		case 5:

			DrawGameReadyScene(delta);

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

	@Override
	public void show() {
		ShootBubbleActivity.current_screen_index = 0;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are ignored while ShootBubbleActivity.has_show is set. Unproject turns screen
		// pixels into the 480 by 800 world units all hit areas use.
		if (!ShootBubbleActivity.has_show) {
			camera.unproject(touchPoint.set(x, y, 0));

			switch (gameStatus) {
			case 0:

				UpdateGameRunningInTouchDown();

				break;
			}

		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		// Drags convert coordinates the same way and act only in state 0, so nothing moves during
		// the fade-in.
		camera.unproject(touchPoint.set(x, y, 0));

		switch (gameStatus) {
		case 0:

			UpdateTouchDragged(touchPoint.x, touchPoint.y);

			break;
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		// Releases count only in state 0; even there, a release after a touch that never set a
		// flag does nothing.
		camera.unproject(touchPoint.set(x, y, 0));

		switch (gameStatus) {
		case 0:

			UpdateTouchUp(touchPoint.x, touchPoint.y);

			break;
		}

		return false;
	}
}
