/*
 * Runs the mode-selection menu as a libGDX Screen that also handles its own input: render
 * re-registers the object as input processor each frame, then draws and advances a small state
 * machine kept in gameStatus. State 5 fades the menu in from black, 0 shows the menu buttons, 2
 * overlays the sound/music setting dialog, 14 fades in the help overlay and 3 shows it. Touch
 * handlers only raise pressed/released flags and move slider rectangles; render and
 * CheckGameStatus read those flags on the next frame to change state or hand over to the
 * scene-select or loading screen held as statics on ShootBubbleGame. Every texture, sound and
 * music use first checks that the loading screen's asset manager has loaded it.
 */
package link.nubblebubbles.screens;

import android.os.Handler;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import link.nubblebubbles.ShootBubbleActivity;
import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.dialogs.SettingDialog;
import link.nubblebubbles.math.OverlapTester;
import link.nubblebubbles.shared.SharedPreferenceObject;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

public class ModelSelectScreen extends InputAdapter implements Screen {

	/**
	 * Maps screen pixels to the 480x800 world that all the rectangles below use; touch handlers
	 * unproject through it before hit-testing.
	 */
	private Camera camera;
	private SpriteBatch spriteBatch;
	private Game game;
	
	private TextureRegion blackTextureRegion;
	
	private TextureRegion[] bubbleTextureRegion;
	private TextureRegion[] bubbleDescriptionTextureRegion;
	
	private TextureRegion backgroundTextureRegion;
	private TextureRegion puzzleTextureRegion;
	private TextureRegion arcadeTextureRegion;
	private TextureRegion settingTextureRegion;
	private Rectangle puzzleRectangele;
	private Rectangle arcadeRectangle;
	private Rectangle settingRectangle;
	private TextureRegion helpTextureRegion;
	private Rectangle helpRectangle;
	private SettingDialog settingDialog;
	
	private TextureRegion exitTextureRegion;
	private Rectangle exitButtonRectangle;
	
	private TextureRegion leaderTextureRegion;
	private Rectangle leaderButtonRectangle;

	private TextureRegion achieveTextureRegion;
	private Rectangle achieveButtonRectangle;
	
	private Rectangle soundElementRectangle;//声音元素模型
	private Rectangle musicElementRectangle;//音乐元素模型
	private Rectangle soundTouchDownRectangle;//声音触摸模型
	private Rectangle musicTouchDownRectangle;//音乐触摸模型
	
	private Rectangle cancelButtonRectangle;
	
	/**
	 * Reused for every touch event, so it holds world coordinates only until the next event
	 * overwrites it.
	 */
	private Vector3 touchPoint;
	/**
	 * World position where a press landed on the sound slider; UpdateTouchDragged measures the
	 * drag from its x.
	 */
	private Vector3 soundTouchDownPoint;
	private Vector3 musicTouchDownPoint;
	
	/**
	 * Milliseconds elapsed in the menu fade (usedTime) and the help fade (helpUsedTime); each is
	 * reset to 0 when its fade ends.
	 */
	private long usedTime;
	private long helpUsedTime;
	
	/**
	 * Public and static, readable without an instance; set to 0 or 1 when the puzzle or arcade
	 * button is released.
	 */
	public static int modelStyle;
	
	
	/**
	 * Current step in the alpha table, shared by both fades because only one of them runs in a
	 * given frame.
	 */
	private int index;
	
	private boolean isSoundTouchDown;
    private boolean isMusicTouchDown;
    
	
	private boolean isHelpScreenTouchUp;

	
	private boolean isHelpTouchUp;
	private boolean isHelpTouchDown;
	
	private boolean isSettingTouchUp;
	private boolean isSettingTouchDown;
	
	private boolean isPuzzleTouchDown;
	private boolean isPuzzleTouchUp;
	
	private boolean isArcadeTouchDown;
	private boolean isArcadeTouchUp;
	
	
	/**
	 * Set after the first hand-over to the loading screen; both branches of
	 * GoToLoadingToGameScreen make the same calls, so it only records that the hand-over has
	 * happened once.
	 */
	private boolean hasInToLoadingToScreen;
	
	/**
	 * State read by render, the touch handlers, keyDown and CheckGameStatus: 5 menu fade-in, 0
	 * menu, 2 setting dialog, 14 help fade-in, 3 help shown; any other value draws nothing and
	 * ignores touches.
	 */
	private int gameStatus;
	
	
	private boolean isHelpScreenTouchDown;
	
	private boolean isExitTouchDown;
	private boolean isLeaderTouchDown;
	private boolean isAchieveTouchDown;
	
	/**
	 * Opacity of the black cover for each 20 ms step of a fade: 21 entries from 1.0 down to 0.0 in
	 * steps of 0.05, so a fade lasts 21 x 20 = 420 ms.
	 */
	private final float alpha[]={
		1.0f,0.95f,0.90f,0.85f,
		0.80f,0.75f,0.70f,0.65f,						
		0.60f,0.55f,0.50f,0.45f,
		0.40f,0.35f,0.30f,0.25f,
		0.20f,0.15f,0.10f,0.05f,
		0.00f
	};
	
	
	/**
	 * Android Handler supplied by the caller; the leaderboard and achievement buttons post empty
	 * messages to it.
	 */
	Handler handler;
	
	/**
	 * Order matters: Init stores the game and clears flags, then the camera is chosen, then the
	 * rectangles are built. Textures and the setting dialog are not created here but by
	 * LoadTexture and CreateSettingDialog.
	 */
	public ModelSelectScreen(Game mainGame,SpriteBatch spriteBatch,OrthographicCamera mainCamera,Handler handler)
	{
		this.handler=handler;
		Init(mainGame);
		CreateSpriteBatchAndCamera(spriteBatch,mainCamera);
		LoadCurrentSceneRectangle();
	}
	
	
	/**
	 * Leaves the help view by switching to state 5; usedTime was reset to 0 when the earlier fade
	 * ended, so the menu fade-in plays again from full black.
	 */
	public void CheckGameHelpStatus()
	{
		if(isHelpScreenTouchUp)
		{
			isHelpScreenTouchUp=false;

			gameStatus=5;
		}	
	}
	
	/**
	 * A released setting button opens the dialog (state 2) and a released help button starts the
	 * help fade (state 14); if both flags were set, help wins because it is checked last.
	 */
	public void CheckGameRunningStatus()
	{
		if(isSettingTouchUp)
		{
			isSettingTouchUp=false;
			gameStatus=2;
		}
		if(isHelpTouchUp)
		{
			isHelpTouchUp=false;
			gameStatus=14;
		}
	}
	
	/**
	 * Returns to the menu only after the dialog reports both that cancel was released and that its
	 * closing animation finished, then resets the dialog flags so the next opening grows from
	 * small to large again.
	 */
	public void CheckGameSettingStatus()
	{	 
		 if(settingDialog.GetHasCompleteDisappear()&&settingDialog.GetIsCancelButtonTouchUp())
		 {
			 gameStatus=0;
			 
			 settingDialog.SetIsCancelButtonTouchUp(false);
			 settingDialog.SetHasCompleteDisappear(false);
			 settingDialog.SetHasCompleteShow(false);
			 settingDialog.SetFromSmallToLarge(true);
			 
			 isSettingTouchUp=false;
		 }
	}
	
	/**
	 * Runs after each frame's drawing and after a BACK key press; states 5 and 14 are absent
	 * because their draw methods change state themselves when the fade ends.
	 */
	public void CheckGameStatus()
	{
		switch(gameStatus)
		{
			case 0:
				CheckGameRunningStatus();
			break;
			
			case 3:
				CheckGameHelpStatus();
			break;
			
			case 2:
				CheckGameSettingStatus();
			break;
		}
	}
	
	/**
	 * Passes in the cancel and slider rectangles built by LoadCurrentSceneRectangle, so that
	 * method must run first; the dialog must also exist before state 2 is entered, because
	 * CheckGameSettingStatus and keyDown use it without a null check.
	 */
	public void CreateSettingDialog()
	{
		settingDialog=new SettingDialog(240,
				    410,
				    403,
				    285);

		settingDialog.SetCancelButtonRectangle(cancelButtonRectangle);
		 
		settingDialog.SetSoundElementRectangle(soundElementRectangle);
		settingDialog.SetMusicElementRectangle(musicElementRectangle);
	}
	
	
	/**
	 * If either argument is null, both are replaced: a new 480x800 camera centred at (240,400)
	 * makes world coordinates run 0..480 by 0..800, and a new batch is bound to it.
	 */
	public void CreateSpriteBatchAndCamera(SpriteBatch firstBatch,OrthographicCamera firstCamera)
	{	
		if(firstBatch==null||firstCamera==null)
		{
			camera=new OrthographicCamera(480, 800);
			camera.position.set(240,400,0);
			camera.update();
		
			spriteBatch=new SpriteBatch();
			spriteBatch.setProjectionMatrix(camera.combined);
		}
		else
		{
			this.spriteBatch=firstBatch;
			this.camera=firstCamera;
		}
	}
	
	/**
	 * Clamps alpha to 0..1, draws the black region over the whole screen, then restores opaque
	 * white so later draws in the same batch are not tinted.
	 */
	public void DrawBlackTextureRegion(float alpha)
	{
		if(alpha<=0)
		{
			alpha=0;
		}
		
		if(alpha>=1.0)
		{
			alpha=1.0f;
		}
		
		if(blackTextureRegion!=null)
		{
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
			spriteBatch.draw(blackTextureRegion,
					       0,
					       0,
					       480,
					       800);
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	/**
	 * Rows run down the screen 62 units apart from y=680, matching the bubble icons: row 0 at 680,
	 * row 2 at 556, row 10 at 60.
	 */
	public void DrawBubbleDescription()
	{
		for(int i=0;i<11;i++)
		{
			//绘制气泡提示性文字
			if(bubbleDescriptionTextureRegion!=null&&
			   i<bubbleDescriptionTextureRegion.length&&
			   bubbleDescriptionTextureRegion[i]!=null)
			{
				// Row 1 alone is raised by 15, so it lands at 680-62+15 = 633 instead of 618.
				if(i==1)
				{
				   spriteBatch.draw(bubbleDescriptionTextureRegion[i], 
							 100, 
							 680-i*62+15,
							 bubbleDescriptionTextureRegion[i].getRegionWidth(),
							 bubbleDescriptionTextureRegion[i].getRegionHeight());		
				}
				else
				{
				   spriteBatch.draw(bubbleDescriptionTextureRegion[i], 
							 100, 
							 680-i*62,
							 bubbleDescriptionTextureRegion[i].getRegionWidth(),
							 bubbleDescriptionTextureRegion[i].getRegionHeight());		
				}
			}
		}
	}
	
	/**
	 * Draws each loaded bubble icon as a 45x45 square at x=35 on the same 62-unit rows used for
	 * the descriptions.
	 */
	public void DrawBubbleTextureRegion()
	{
		//绘制气泡纹理
		if(bubbleTextureRegion!=null)
		{
			for(int i=0;i<bubbleTextureRegion.length;i++)
			{
				if(bubbleTextureRegion[i]!=null)
				{	  
				 spriteBatch.draw(bubbleTextureRegion[i], 
							 35, 
							 680-62*i,
							 45,
							 45);		
				}
			}
		}
	}
	
	
	/**
	 * Help fade-in (state 14): the full help view is drawn, then a black cover whose opacity falls
	 * step by step through the alpha table.
	 */
	public void DrawGameHelpReadyScene(float deltaTime)
	{   
		// The compound assignment casts the float sum back to long, so each frame adds whole
		// milliseconds; about 16 per frame at 60 fps.
		helpUsedTime+=1000*deltaTime;
		
		// Example: after 100 ms index is 5 and the cover is drawn at 0.75; at 420 ms index reaches
		// 21, past the table, and the else branch ends the fade.
		index=(int) (helpUsedTime/20);
		
		if(alpha!=null)
		{
			if(index>=0&&index<alpha.length)
			{
				DrawGameHelpScene(deltaTime);
				DrawBlackTextureRegion(alpha[index]);
			}
			else
			{
				// Fade finished: the timer is cleared for the next time and state 3 shows the help
				// view without a cover.
				helpUsedTime=0;
				
				gameStatus=3;
				
				DrawGameHelpScene(deltaTime);
				DrawBlackTextureRegion(0);
			}
		}
		else
		{
			helpUsedTime=0;
			
			gameStatus=3;
			
			DrawGameHelpScene(deltaTime);
			DrawBlackTextureRegion(0);
		}	
	}
	
	
	/**
	 * Layers the help view: menu first, then the 0.8 black shade, then the bubble icons and their
	 * descriptions on top.
	 */
	public void DrawGameHelpScene(float deltaTime)
	{
		DrawGameRunningScene(deltaTime);
		DrawingShader();
		DrawBubbleTextureRegion();
		DrawBubbleDescription();
	}
	
	
	/**
	 * Menu fade-in (state 5), timed exactly like the help fade; when the table runs out the timer
	 * is reset and the state becomes 0.
	 */
	public void DrawGameReadyScene(float deltaTime)
	{
        usedTime+=1000*deltaTime;
		
		index=(int) (usedTime/20);
		
		if(alpha!=null)
		{
			if(index>=0&&index<alpha.length)
			{
				DrawGameRunningScene(deltaTime);
				DrawBlackTextureRegion(alpha[index]);
			}
			else
			{
				usedTime=0;
				gameStatus=0;
				
				DrawGameRunningScene(deltaTime);
				DrawBlackTextureRegion(0);
			}
		}
		else
		{
			usedTime=0;
			gameStatus=0;
			
			DrawGameRunningScene(deltaTime);
			DrawBlackTextureRegion(0);
		}
	}
	
	
	/**
	 * Draws the menu; a button whose touch-down flag is set is drawn at 85% size around the same
	 * centre, giving pressed feedback until release.
	 */
	public void DrawGameRunningScene(float deltaTime)
	{
		//绘制背景纹理
		if(backgroundTextureRegion!=null)
		{
		   spriteBatch.draw(backgroundTextureRegion,
				            0, 
				            0, 
				            480, 
				            800);
		}
		
		//绘制解谜按钮
		if(isPuzzleTouchDown==false)
		{
			if(puzzleTextureRegion!=null&&
			   puzzleRectangele!=null)
			{
				spriteBatch.draw(puzzleTextureRegion, 
						         puzzleRectangele.x, 
						         puzzleRectangele.y, 
						         puzzleRectangele.width, 
						         puzzleRectangele.height);
			}
		}
		else
		{
			if(puzzleTextureRegion!=null&&
			   puzzleRectangele!=null)
			{
				// The puzzle and arcade buttons scale the region's own size, not the rectangle's,
				// so the pressed image depends on the atlas region's dimensions.
				float currentWidth=0.85f*puzzleTextureRegion.getRegionWidth();
				float currentHeight=0.85f*puzzleTextureRegion.getRegionHeight();
				
				float currentX=puzzleRectangele.x+puzzleRectangele.width/2-currentWidth/2;
				float currentY=puzzleRectangele.y+puzzleRectangele.height/2-currentHeight/2;
				
				spriteBatch.draw(puzzleTextureRegion, 
                        currentX, 
                        currentY, 
                        currentWidth, 
                        currentHeight);	
			}	
		}
		
		//绘制挑战按钮
		if(isArcadeTouchDown==false)
		{
			if(arcadeTextureRegion!=null&&
			   arcadeRectangle!=null)
			{
				spriteBatch.draw(arcadeTextureRegion, 
						         arcadeRectangle.x, 
						         arcadeRectangle.y, 
						         arcadeRectangle.width, 
						         arcadeRectangle.height);
			}
		}
		else
		{
			if(arcadeTextureRegion!=null&&
			   arcadeRectangle!=null)
			{
				float currentWidth=0.85f*arcadeTextureRegion.getRegionWidth();
				float currentHeight=0.85f*arcadeTextureRegion.getRegionHeight();
				
				float currentX=arcadeRectangle.x+arcadeRectangle.width/2-currentWidth/2;
				float currentY=arcadeRectangle.y+arcadeRectangle.height/2-currentHeight/2;
				
				spriteBatch.draw(arcadeTextureRegion, 
                        currentX, 
                        currentY, 
                        currentWidth, 
                        currentHeight);	
			}	
		}
		
		//绘制帮助按钮
		if(isHelpTouchDown==false)
		{
			if(helpTextureRegion!=null&&
			   helpRectangle!=null)
			{
				spriteBatch.draw(helpTextureRegion, 
						         helpRectangle.x, 
						         helpRectangle.y, 
						         helpRectangle.width, 
						         helpRectangle.height);
			}
		}
		else
		{
			if(helpTextureRegion!=null&&
			   helpRectangle!=null)
			{
				// Help and setting scale the rectangle instead. Example for setting
				// (125,233,230,85): 195.5x72.25 at x = 125+115-97.75 = 142.25, y = 233+42.5-36.125
				// = 239.375.
				float currentWidth=0.85f*helpRectangle.width;
				float currentHeight=0.85f*helpRectangle.height;
				
				float currentX=helpRectangle.x+helpRectangle.width/2-currentWidth/2;
				float currentY=helpRectangle.y+helpRectangle.height/2-currentHeight/2;
				
				spriteBatch.draw(helpTextureRegion, 
					       currentX, 
					       currentY, 
					       currentWidth, 
					       currentHeight);	
			   }	
		}
		
		//绘制退出按钮
		if(isExitTouchDown==false)
		{
			// The exit, leaderboard and achievement buttons have no pressed image; while their
			// flag is set they are not drawn at all.
			if(exitTextureRegion!=null&&
			   exitButtonRectangle!=null)
			{
				spriteBatch.draw(exitTextureRegion, 
						         exitButtonRectangle.x, 
						         exitButtonRectangle.y, 
						         exitButtonRectangle.width, 
						         exitButtonRectangle.height);
			}
		}
		
	
	   if(isLeaderTouchDown==false)
	   {
			if(leaderTextureRegion!=null&&
			   leaderButtonRectangle!=null)
			{
				spriteBatch.draw(leaderTextureRegion, 
						         leaderButtonRectangle.x, 
						         leaderButtonRectangle.y, 
						         leaderButtonRectangle.width, 
						         leaderButtonRectangle.height);
			}
	    }
	
	
       if(isAchieveTouchDown==false)
       {
		   if(achieveTextureRegion!=null&&
		      achieveButtonRectangle!=null)
		   {
				spriteBatch.draw(achieveTextureRegion, 
						         achieveButtonRectangle.x, 
						         achieveButtonRectangle.y, 
						         achieveButtonRectangle.width, 
						         achieveButtonRectangle.height);
           }
	   }
	
		//绘制设置按钮
		if(isSettingTouchDown==false)
		{
			if(settingTextureRegion!=null&&
			   settingRectangle!=null)
			{
				spriteBatch.draw(settingTextureRegion, 
						         settingRectangle.x, 
						         settingRectangle.y, 
						         settingRectangle.width, 
						         settingRectangle.height);
			}		
		}
		else
		{
			if(settingTextureRegion!=null&&
			   settingRectangle!=null)
			{
				float currentWidth=0.85f*settingRectangle.width;
				float currentHeight=0.85f*settingRectangle.height;
				
				float currentX=settingRectangle.x+settingRectangle.width/2-currentWidth/2;
				float currentY=settingRectangle.y+settingRectangle.height/2-currentHeight/2;
				
				spriteBatch.draw(settingTextureRegion, 
                        currentX, 
                        currentY, 
                        currentWidth, 
                        currentHeight);	
			}
			
		}
	}
	
	
	/**
	 * The menu stays visible beneath the dialog, which draws its own open and close animation with
	 * the frame time.
	 */
	public void DrawGameSettingScene(float deltaTime)
	{
		DrawGameRunningScene(deltaTime);
		
		//绘制设置对话框
		if(settingDialog!=null)
		{
			settingDialog.DrawSettingDialog(spriteBatch,deltaTime);
		}
	}
	
	/**
	 * Darkens the whole screen at 0.8 opacity so the help icons and text stand out from the menu
	 * behind them.
	 */
	public void DrawingShader()
	{
		//绘制着色层Textureregion
		if(blackTextureRegion!=null)
		{
        	spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.8f);
			
			spriteBatch.draw(blackTextureRegion,
					       0,
					       0,
					       480,
					       800);
			
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	/**
	 * The highest unlocked scene index kept in SharedPreferenceObject, used as the scene-select
	 * start position.
	 */
	public int GetCanUseSceneIndex()
	{
		return SharedPreferenceObject.sceneStopIndex;
	}
	
	public int GetGameStatus()
	{
		return gameStatus;
	}
	
	/**
	 * Arcade entry: configures the loading screen with a random scene, model style 1 and status 5,
	 * starts its asset loading, switches to it and stops this menu's music.
	 */
	public void GoToLoadingToGameScreen()
	{
		// Gives 0, 1 or 2. Example: Math.random() = 0.537 gives 53.7, 53.7 % 3 = 2.7, cast to 2.
		int selectedSceneIndex=(int) ((100*Math.random())%3);
		
        if(ShootBubbleGame.loadingToGameScreen!=null)
       {
    	   
    	     if(hasInToLoadingToScreen==false)
		     {
    	    	 ShootBubbleGame.loadingToGameScreen.SetSceneStyle(selectedSceneIndex);
    	    	 ShootBubbleGame.loadingToGameScreen.SetModelStyle(1);
	    	    
	             ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
	             ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
		         
	             game.setScreen(ShootBubbleGame.loadingToGameScreen);
	        
		         StopSceneMusic();
		        
		         hasInToLoadingToScreen=true;
		     }  
    	     else
    	     {
    	    	 ShootBubbleGame.loadingToGameScreen.SetSceneStyle(selectedSceneIndex);
    	    	 ShootBubbleGame.loadingToGameScreen.SetModelStyle(1);
              
	    	     ShootBubbleGame.loadingToGameScreen.SetGameStatus(5);
	             ShootBubbleGame.loadingToGameScreen.LoadTexturesAssetManager();
	        
	             game.setScreen(ShootBubbleGame.loadingToGameScreen);
	        
	             StopSceneMusic();
    	     }
       }
	}
	
	/**
	 * Puzzle entry: the scene-select screen loads its textures, starts in status 5 and opens its
	 * slide at the highest unlocked scene before becoming active.
	 */
	public void GoToSceneSelectScreen()
	{
		if(ShootBubbleGame.sceneSelectScreen!=null)
		{
			ShootBubbleGame.sceneSelectScreen.LoadTexture();
			
			ShootBubbleGame.sceneSelectScreen.SetGameStatus(5);
			ShootBubbleGame.sceneSelectScreen.SetCurrentSelectSceneIndex(GetCanUseSceneIndex());
			ShootBubbleGame.sceneSelectScreen.InitSceneSelectSlide(GetCanUseSceneIndex());
			
			game.setScreen(ShootBubbleGame.sceneSelectScreen);
		}
	}
	
	/**
	 * Resets the mode to puzzle and clears every press/release flag and fade timer; exit,
	 * leaderboard and achievement flags are left at their default false.
	 */
	public void Init(Game mainGame)
	{
		this.game=mainGame;
		
		//模型0为puzzle模型，模型1为arcade模型
		modelStyle=0;
		
		//初始化touchPoint
		touchPoint=new Vector3();
		
		//初始化isPuzzleTouchDown,isArcadeTouchDown
		isPuzzleTouchDown=false;
		isPuzzleTouchUp=false;
		isArcadeTouchDown=false;
		isArcadeTouchUp=false;
		
		//初始化isSettingTouchDown,isSettingTouchUp
		isSettingTouchDown=false;
		isSettingTouchUp=false;
		
		//初始化isHelpTouchDown,isHelpTouchUp
		isHelpTouchDown=false;
		isHelpTouchUp=false;
		
		isHelpScreenTouchDown=false;
		isHelpScreenTouchUp=false;
		
		//初始化usedTime
		usedTime=0;
		helpUsedTime=0;
		
		hasInToLoadingToScreen=false;
		
		isSoundTouchDown=false;
		isMusicTouchDown=false;
	}
	
	/**
	 * Rectangles are in the 480x800 world. The slider knobs sit at x=274 when on and x=221 when
	 * off, with their wider touch areas at 314 and 260, chosen from the saved sound and music
	 * settings.
	 */
	public void LoadCurrentSceneRectangle()
	{
		puzzleRectangele=new Rectangle(125, 
				                       433, 	
				                       230, 
				                       85);
		
		arcadeRectangle=new Rectangle(125, 
				                      333, 
				                      230, 
				                      85);
		
		settingRectangle=new Rectangle(125, 
				                        233, 	
				                        230, 
				                        85);
		
		helpRectangle=new Rectangle(45,
				                    95,
				                    60,
				                    60);
		
		exitButtonRectangle=new Rectangle(375,
				                          95,
				                          60,
				                          60);
		
		leaderButtonRectangle=new Rectangle(155,
											95,
											60,
							                60);
		
		achieveButtonRectangle=new Rectangle(265,
				                             95,
				                             60,
				                             60);
		
		cancelButtonRectangle=new Rectangle(400,
				                            515,
				                            63,
			                                66);
		
		soundTouchDownPoint=new Vector3(0,0,0);
		musicTouchDownPoint=new Vector3(0,0,0);
		
		if(SharedPreferenceObject.soundOpen==true)
		{
			soundElementRectangle=new Rectangle(274,
					                            440,
					                            137,
					                            27);
			soundTouchDownRectangle=new Rectangle(314,
					                              440,
					                              80,
					                              60);
		}
		else
		{
			soundElementRectangle=new Rectangle(221,
					                            440,
					                            137,
					                            27);
			soundTouchDownRectangle=new Rectangle(260,
					                              440,
					                              80,
					                              60);
		}
		
		if(SharedPreferenceObject.musicOpen==true)
		{
			musicElementRectangle=new Rectangle(274,
					                             340,
					                             137,
					                             27);
			musicTouchDownRectangle=new Rectangle(314,
					                               340,
					                               80,
					                               60);
		}
		else
		{
			musicElementRectangle=new Rectangle(221,
					                             340,
					                             137,
					                             27);
			musicTouchDownRectangle=new Rectangle(260,
					                               340,
					                               80,
					                               60);
		}
		
		
	}
	
	/**
	 * Builds every region from the MODEL_PACK atlas, but only when the loading screen's asset
	 * manager reports it loaded; otherwise the regions stay null and the draw methods skip them.
	 */
	public void LoadTexture()
	{
		//加载纹理
		if(ShootBubbleGame.loadingScreen!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.MODEL_PACK, TextureAtlas.class))
		   {	
				TextureAtlas atlas=ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.MODEL_PACK, TextureAtlas.class);
				
				if(atlas!=null)
				{
					// An exception stops loading at that point; regions assigned before it are
					// kept and the rest keep their earlier values.
					try{						  
						backgroundTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_SELECT_BACKGROUND));
						
						arcadeTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_ARCADE));
						puzzleTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_PUZZLE));
						settingTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_SETTING));
						helpTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_HELP));
						
						//着色层Textureregion
						blackTextureRegion=new TextureRegion(atlas.findRegion(TextureName.HELP_SHADER));
						
						exitTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_EXIT));
						leaderTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_LEADER));
						achieveTextureRegion=new TextureRegion(atlas.findRegion(TextureName.MODEL_ACHIEVE));
						
						//创建bubbleTextureRegion
						bubbleTextureRegion=new TextureRegion[11];
						for(int i=0;i<11;i++)
						{
							bubbleTextureRegion[i]=new TextureRegion(atlas.findRegion(TextureName.helpBubblePath[i]));
						}
						
						bubbleDescriptionTextureRegion=new TextureRegion[11];
						for(int i=0;i<11;i++)
						{
							bubbleDescriptionTextureRegion[i]=new TextureRegion(atlas.findRegion(TextureName.helpBubbleDescription[i]));
						}
					}
					catch(Exception e)
					{
						
					}
				}
		   }
	}
	
	/**
	 * Plays the click sound only if the asset manager has it loaded; otherwise the call is silent.
	 */
	public void PlayButtonSound()
	{
		if(ShootBubbleGame.loadingScreen!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.button_click))
		   {
			    ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.button_click,Sound.class));
		   }
	}
	
	public void PlaySceneMusic()
	{
		if(ShootBubbleGame.loadingScreen!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
		   {
				ShootBubbleSound.PlayMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music,Music.class));
		   }
	}
	
	public void SetGameStatus(int status)
	{
		gameStatus=status;
	}
	
	/**
	 * Called from pause so the menu music stops when the app goes to the background.
	 */
	public void StopMusic()
	{
		if(ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&
			ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
		{
			ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music,Music.class));
		}
	}
	
	public void StopSceneMusic()
	{
		if(ShootBubbleGame.loadingScreen!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager()!=null&&
				ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.scene_music))
		   {
			    ShootBubbleSound.StopMusic(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.scene_music, Music.class));
		   }
	}
	
	/**
	 * Any touch whose world point lies inside 0..480 by 0..800 arms the help dismissal; the
	 * release then completes it.
	 */
	public void UpdateGameHelpTouchDownLogic(float x,float y)
	{
		 camera.unproject(touchPoint.set(x, y, 0));
		 
		 if(x>=0&&x<480&&
		    y>=0&&y<800)
		 {
			 isHelpScreenTouchDown=true; 
		 }
	}
	
	/**
	 * Sets the flag that CheckGameHelpStatus turns into the switch back to the menu fade-in.
	 */
	public void UpdateGameHelpTouchUpLogic(float x,float y)
	{
		if(isHelpScreenTouchDown==true)
		{
			isHelpScreenTouchDown=false;
			isHelpScreenTouchUp=true;
			
			PlayButtonSound(); 
		}
	}
	
	
	/**
	 * Runs at the start of each menu frame, so a release handled in touchUp switches screens on
	 * the next render; clearing the flag afterwards stops the switch from repeating.
	 */
	public void UpdateGameRunningLogic()
	{
		if(isPuzzleTouchUp)
		{
			GoToSceneSelectScreen();
			
			isPuzzleTouchUp=false;
		}
		
		if(isArcadeTouchUp)
		{
			GoToLoadingToGameScreen();
			
			isArcadeTouchUp=false;
		}
	}
	
	/**
	 * The tests are independent, so a point inside several rectangles sets several flags; the
	 * rectangles as laid out do not overlap.
	 */
	public void UpdateGameRunningTouchDownLogic(float x,float y)
	{
		if(exitButtonRectangle!=null&&OverlapTester.pointInRectangle(exitButtonRectangle, x, y))
		{
			isExitTouchDown=true;
			
			// Exit acts on touch-down, finishing the activity at once rather than waiting for
			// release.
			ShootBubbleActivity.currentActivity.finish();  
		}
		
		if(leaderButtonRectangle!=null&&OverlapTester.pointInRectangle(leaderButtonRectangle, x, y))
		{
		  // Posts empty messages with what=200 here and 300 for achievements; their meaning is up
		  // to the Handler's owner.
		  handler.sendEmptyMessage(200);	
		}
		
		if(achieveButtonRectangle!=null&&OverlapTester.pointInRectangle(achieveButtonRectangle, x, y))
		{
			handler.sendEmptyMessage(300);	
		}
		
		if(puzzleRectangele!=null&&
				   OverlapTester.pointInRectangle(puzzleRectangele, x, y))
		{
			isPuzzleTouchDown=true;
		}
		
		if(arcadeRectangle!=null&&OverlapTester.pointInRectangle(arcadeRectangle, x, y))
		{
			isArcadeTouchDown=true;
		}
		
		if(settingRectangle!=null&&OverlapTester.pointInRectangle(settingRectangle, x, y))
		{
			isSettingTouchDown=true;
		}
		
		if(helpRectangle!=null&&OverlapTester.pointInRectangle(helpRectangle, x, y))
		{
			isHelpTouchDown=true;
		}
	}
	
	/**
	 * Any button pressed earlier counts as clicked on release wherever the finger is lifted,
	 * because the release point is not tested against the rectangle.
	 */
	public void UpdateGameRunningTouchUpLogic(float x,float y)
	{
		if(isPuzzleTouchDown)
		{
			isPuzzleTouchDown=false;
			isPuzzleTouchUp=true;
			
			modelStyle=0;
		   
		    PlayButtonSound();
		}
		
		if(isArcadeTouchDown)
		{
			isArcadeTouchDown=false;
			isArcadeTouchUp=true;
			
			modelStyle=1;
			
			PlayButtonSound();
		}
		
		if(isSettingTouchDown)
		{
			isSettingTouchDown=false;
			isSettingTouchUp=true;
			
			PlayButtonSound();
		}
		
		if(isHelpTouchDown)
		{
			isHelpTouchDown=false;
			isHelpTouchUp=true;
			
			PlayButtonSound();
		}

	}
	
    /**
     * Touches are ignored until the dialog's opening animation has finished. A press inside a
     * slider's touch area records its x as the drag origin.
     */
    public void UpdateGameSettingTouchDownLogic(float x,float y)
    {
    	if(settingDialog!=null)
    	{
    		if(settingDialog.GetHasCompleteShow() )
    		{
    			//检测当前触摸位置是否点击到设置界面关闭按钮 
                if(OverlapTester.pointInRectangle(settingDialog.GetCancelButtonRectangle(), x, y))
                {
                	settingDialog.SetIsCancelButtouTouchDown(true);
                }
                
                //检测当前声音触摸矩形
                if(soundTouchDownRectangle!=null&&
                   OverlapTester.pointInRectangle(soundTouchDownRectangle, x, y))
                {
                   isSoundTouchDown=true;
                   if(soundTouchDownPoint!=null)
                   {
                	   soundTouchDownPoint.set(x, y, 0);
                   } 
                }
                
                //检测当前音乐触摸矩形
                if(musicTouchDownRectangle!=null&&
                 OverlapTester.pointInRectangle(musicTouchDownRectangle, x, y))
                 {
                	isMusicTouchDown=true;
                	if(musicTouchDownPoint!=null)
                	{
                		  musicTouchDownPoint.set(x, y, 0);
                	}
                 }    
    		}
    	}
    }
	
	/**
	 * Cancel release starts the dialog's closing animation; CheckGameSettingStatus returns to the
	 * menu once it has finished.
	 */
	public void UpdateGameSettingTouchUpLogic(float x,float y)
	{
		 //检测当前触摸位置是否点击到设置界面关闭按钮 
		 if(settingDialog!=null&&
				 settingDialog.GetIsCancelButtonTouchDown())
		 {
			 settingDialog.SetIsCancelButtouTouchDown(false);
			 
			 //触发设置提示框关闭
			 settingDialog.SetIsCancelButtonTouchUp(true);
			 settingDialog.SetFromSmallToLarge(false);
			 settingDialog.SetHasCompleteShow(false);
			 settingDialog.SetAllShowTime(0);
			 
			 PlayButtonSound();
		 }
		 
		 if(isSoundTouchDown)
		 {
			 isSoundTouchDown=false;
			 
			 // Snaps the knob to the nearer end. Example: knob dragged to x=244 gives 244-221=23
			 // against 274-244=30, so it snaps off to 221 and the setting is saved as off.
			 if(soundElementRectangle.x-221<274-soundElementRectangle.x)
			 {
				 //当前声音为关闭状态
				 SharedPreferenceObject.soundOpen=false;
				 SharedPreferenceObject.UpdateSoundSetting(false);
				 
				 soundElementRectangle.x=221;
				 
				 soundTouchDownRectangle.x=260;
				 
				 PlayButtonSound();
			 }
			 else
			 {
				//当前声音为开启状态
				 SharedPreferenceObject.soundOpen=true;
				 SharedPreferenceObject.UpdateSoundSetting(true);
				 
				 soundElementRectangle.x=274;
				 
				 soundTouchDownRectangle.x=314;
				 
				 PlayButtonSound();
			 }

		 }
		 
		 if(isMusicTouchDown)
		 {
			 isMusicTouchDown=false;
		 
			 if(musicElementRectangle.x-221<274-musicElementRectangle.x)
			 {
				 //当前音乐为关闭状态
				 SharedPreferenceObject.musicOpen=false;
				 SharedPreferenceObject.UpdateMusicSetting(false);
				 
				 // Turning music off stops the scene music at once; turning it on starts it
				 // through PlaySceneMusic.
				 StopSceneMusic();
				 
				 musicElementRectangle.x=221;
				 
				 musicTouchDownRectangle.x=260;

				 PlayButtonSound();
			 }
			 else
			 {
				//当前音乐为开启状态
				 SharedPreferenceObject.musicOpen=true;
				 SharedPreferenceObject.UpdateMusicSetting(true);
				 
				 PlaySceneMusic();
				 
				 musicElementRectangle.x=274;
				 
				 musicTouchDownRectangle.x=314;
				 
				 PlayButtonSound();
			 }
			 
		 }
	}
	
	/**
	 * While a slider is held, its knob follows the finger's horizontal offset from the press
	 * point, starting from the saved on or off position and clamped to 221..274.
	 */
	public void UpdateTouchDragged(float x,float y)
	{
		if(gameStatus==2)
		{
			if(settingDialog!=null&&
			   settingDialog.GetHasCompleteShow())
			{
				float currentSoundElementX=0;
				float currentSoundTouchDownX=0;
				
				float currentMusicElementX=0;
				float currentMusicTouchDownX=0;
				
				if(isSoundTouchDown==true)
				{
					//下面判断拖拽操作
					if(SharedPreferenceObject.soundOpen==true)
					{
					   // Example: sound on, pressed at x=330 and dragged to x=300 gives 274-30 =
					   // 244, inside the range, so the knob moves to 244 and its touch area to
					   // 284.
					   currentSoundElementX=274+(x-soundTouchDownPoint.x);
					   currentSoundTouchDownX=314+(x-soundTouchDownPoint.x);
					}
					else
					{
						currentSoundElementX=221+(x-soundTouchDownPoint.x);
						currentSoundTouchDownX=260+(x-soundTouchDownPoint.x);
					}
					
					if(currentSoundElementX<=221)
					{
						soundElementRectangle.x=221;	
						
						soundTouchDownRectangle.x=260;
					}
					else if(currentSoundElementX>=274)
					{
						soundElementRectangle.x=274;
						
						soundTouchDownRectangle.x=314;
					}
					else
					{
						soundElementRectangle.x=currentSoundElementX;
						
						soundTouchDownRectangle.x=currentSoundTouchDownX;
					}
				}
				
				if(isMusicTouchDown==true)
				{
					//下面判断拖拽操作
					if(SharedPreferenceObject.musicOpen==true)
					{
						currentMusicElementX=274+(x-musicTouchDownPoint.x);
						currentMusicTouchDownX=314+(x-musicTouchDownPoint.x);
					}
					else
					{
						currentMusicElementX=221+(x-musicTouchDownPoint.x);
						currentMusicTouchDownX=260+(x-musicTouchDownPoint.x);
					}
					
					if(currentMusicElementX<=221)
					{
						musicElementRectangle.x=221;	
						
						musicTouchDownRectangle.x=260;
					}
					else if(currentMusicElementX>=274)
					{
						musicElementRectangle.x=274;
						
						musicTouchDownRectangle.x=314;
					}
					else
					{
						musicElementRectangle.x=currentMusicElementX;
						
						musicTouchDownRectangle.x=currentMusicTouchDownX;
					}
				}
			}
		}
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void hide() {
		// Marks that this screen is no longer current; show sets the same index to 0.
		ShootBubbleActivity.current_screen_index=-1;
	}

	/**
	 * Back in the menu closes the activity; in the dialog it starts the same closing sequence as a
	 * cancel release; in help it acts as a tap. Other states only play the click.
	 */
	@Override
	public boolean keyDown(int keyCode)
	{
		if(keyCode==Keys.BACK)
		{
			PlayButtonSound();
			if(gameStatus==0)
			{
				((ShootBubbleActivity)ShootBubbleActivity.currentActivity).finish();
			}
			else if(gameStatus==2)
			{
				settingDialog.SetIsCancelButtonTouchUp(true);
				settingDialog.SetAllShowTime(0);
				settingDialog.SetHasCompleteShow(false);
				settingDialog.SetFromSmallToLarge(false);
				isSettingTouchUp=false;
			}
			else if(gameStatus==3)
			{
				isHelpScreenTouchUp=true;
			}
			
			// Applied at once; a closing dialog still needs its animation to finish, so the actual
			// return happens in a later render.
			CheckGameStatus();
			
			return true;
		}
		else
		{
			return super.keyDown(keyCode);
		}
	}
	
	@Override
	public void pause() {
		// Stops the scene music when the game is paused.
		StopMusic();
	}

	@Override
	public void render(float deltaTime) 
	{
		
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
        // Re-registered every frame so this screen receives input again after another screen or
        // dialog took the processor.
        Gdx.input.setInputProcessor(this);		
		Gdx.input.setCatchBackKey(true);
		
		spriteBatch.begin();
		// Drawing and state checks happen between begin and end, so every draw call from the
		// helper methods goes into this batch.
		switch(gameStatus)
		{
			case 5:
				DrawGameReadyScene(deltaTime);
			break;
			
			case 0:
				UpdateGameRunningLogic();
				DrawGameRunningScene(deltaTime);
			break;
			
			case 2:
		    	DrawGameSettingScene(deltaTime);
			break;
			
			case 3:
		    	DrawGameHelpScene(deltaTime);
			break;
			
			case 14:
		    	DrawGameHelpReadyScene(deltaTime);
			break;
			
			
		}
		CheckGameStatus();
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
		 ShootBubbleActivity.current_screen_index=0;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// Touch-downs are ignored while the activity's has_show flag is true; without a touch-down
		// no press flag is set, so the matching release does nothing either.
		if(ShootBubbleActivity.has_show==false)
	   {
			//更新触摸坐标
			camera.unproject(touchPoint.set(screenX,screenY,0));
			
			switch(gameStatus)
			{
				case 0:
					UpdateGameRunningTouchDownLogic(touchPoint.x,touchPoint.y);
				break;
				
				case 2:
					UpdateGameSettingTouchDownLogic(touchPoint.x,touchPoint.y);
				break;
				
				case 3:
					UpdateGameHelpTouchDownLogic(touchPoint.x,touchPoint.y);
				break;
				
		    	
			}
	   }
		// Returns false, so the event is reported as not handled.
		return false;
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		//更新触摸坐标
		camera.unproject(touchPoint.set(x,y,0));
		
		switch(gameStatus)
		{
			case 2:
				UpdateTouchDragged(touchPoint.x,touchPoint.y);
			break;
			
	    	
		}
		
		// Drags are handled only while the setting dialog is open; the event is then passed on to
		// InputAdapter as well.
		return super.touchDragged(x, y, pointer);
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{	
		//更新触摸坐标
		camera.unproject(touchPoint.set(screenX,screenY,0));
		
		switch(gameStatus)
		{
			case 0:
				UpdateGameRunningTouchUpLogic(touchPoint.x,touchPoint.y);
			break;
			
			case 2:
				UpdateGameSettingTouchUpLogic(touchPoint.x,touchPoint.y);
			break;
			
			case 3:
				UpdateGameHelpTouchUpLogic(touchPoint.x,touchPoint.y);
			break;
	    	
			
		}
		return false;
	}

}
