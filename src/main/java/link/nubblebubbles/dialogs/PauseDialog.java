/*
 * Draws a pause dialog in phases that the caller drives by calling DrawPauseDialog once per frame.
 * First comes a grow-in timed by summed milliseconds, then a resting state where the menu, restart
 * and resume buttons shrink while held. Last comes a shrink-and-fade that moves one step per call.
 * The caller owns input: it sets the touch flags and rectangles through the setters and reads the
 * completion flags to learn when a phase ends. Textures come from the asset manager or from
 * SetTextureRegion, and each draw path skips regions that are null.
 */
package link.nubblebubbles.dialogs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.string.TextureName;

public class PauseDialog
{
    /**
     * This sum of milliseconds from deltaTime is divided by 27 to pick the current grow-in step.
     */
    private long allShowTime;
    /**
     * This is the dialog centre. The font, background and resting buttons are placed relative to
     * it, but the shade and the pressed-button images use fixed screen coordinates.
     */
    private float centerX, centerY;
    private float currentAlpha;
    /**
     * These are scratch values that each button draw overwrites and uses only within that call.
     */
    private float currentCenterMenuX, currentCenterMenuY;
    private float currentHeight, currentWidth;
    private float currentMenuHeight, currentMenuWidth;
    private float fontHeight, fontWidth;
    /**
     * This counts disappear steps from 0 to 9 and goes back to 0 when the disappear phase
     * finishes.
     */
    private int currentDisappearFrame;
    private int height, width;
    /**
     * While this is true, every call draws the grow-in or resting frame, and a release cannot
     * start the disappear phase.
     */
    private boolean fromSmallToLarge;
    private boolean hasCompleteDisappear, hasCompleteShow;
    /**
     * The touch flags are only set from outside. The cancel button has flags but no texture, and
     * its release starts the disappear phase just as resume does.
     */
    private boolean isCancelButtonTouchDown, isCancelButtonTouchUp;
    private boolean isMenuButtonTouchDown, isMenuButtonTouchUp;
    private boolean isRestartButtonTouchDown, isRestartButtonTouchUp;
    private boolean isResumeButtonTouchDown, isResumeButtonTouchUp;
    private Rectangle menuButtonRectangle;
    private Rectangle restartButtonRectangle;
    private Rectangle resumeButtonRectangle;
    private TextureRegion backgroundTextureRegion;
    private TextureRegion pauseFontTextureRegion;
    private TextureRegion pauseMenuTextureRegion;
    private TextureRegion pauseRestartTextureRegion;
    private TextureRegion pauseResumeTextureRegion;
    private TextureRegion pauseShadeTextureRegion;
    
    /**
     * Gives one scale per disappear call: the dialog swells to 1.15, then shrinks to 0.6 by the
     * tenth step.
     */
    private final float disappearRate[] = {1,1.08f,1.15f,1.1f,1,0.92f,0.83f,0.7f,0.65f,0.6f};
    /**
     * Gives one scale per 27 ms grow-in step: it rises from 0.5, overshoots to 1.09, then settles
     * to 1.04.
     */
    private final float showRate[] = {0.5f,0.58f,0.66f,0.74f,0.82f,0.9f,0.98f,1.06f,1.09f,1.04f};
    
    public PauseDialog(float positionX,float positionY,int dialogWidth,int dialogHeight)
    {
        // Parameters are set before textures load. If the atlas is not ready, the regions stay
        // null and nothing is drawn until SetTextureRegion supplies them.
        InitPauseParameter(positionX,positionY,dialogWidth,dialogHeight);
        LoadTextures();
    }
    
    /**
     * The batch must already be begun, as libGDX requires for draw. The show pass comes first so
     * that the background it draws sits under the buttons from the pressed-effect pass.
     */
    public void DrawPauseDialog(SpriteBatch spriteBatch,float deltaTime)
    {
        if(fromSmallToLarge)
        {
            DrawingShowPauseDialog(spriteBatch, deltaTime);
        }
        // The button pass stops once resume or cancel is released, so resting buttons are not
        // drawn over the fading ones.
        if(hasCompleteShow && (isResumeButtonTouchUp == false) && (isCancelButtonTouchUp == false))
        {
            DrawingButtonTouchDownEffect(spriteBatch);
        }
        // Disappearing needs fromSmallToLarge to be false. While it stays true, the show pass
        // keeps drawing the dialog at full size, and the disappear steps never advance.
        if((isResumeButtonTouchUp || isCancelButtonTouchUp) && (fromSmallToLarge == false))
        {
            DrawingDisappearPauseDialog(spriteBatch);
        }
    }
    
    public void DrawPauseMenuTextureRegion(SpriteBatch spriteBatch,float scaleX,float scaleY)
    {
        if(pauseMenuTextureRegion != null)
        {
            // Both sides come from the region's width, so the button is drawn as a square of width
            // times scale.
            currentMenuWidth = pauseMenuTextureRegion.getRegionWidth()  *scaleX;
            currentMenuHeight = pauseMenuTextureRegion.getRegionWidth() *scaleY;
            // The offset is scaled with the dialog, so the button moves in toward the centre as
            // the scale shrinks. At scale 0.5 it sits 60 units left of the centre and 22.5 units
            // up.
            currentCenterMenuX = centerX - 120f * scaleX;
            currentCenterMenuY = centerY + 45f  * scaleY; 
            spriteBatch.draw(pauseMenuTextureRegion,
                    currentCenterMenuX - currentMenuWidth / 2, 
                    currentCenterMenuY - currentMenuHeight / 2, 
                    currentMenuWidth,
                    currentMenuHeight);
        }
 
    }
    
    public void DrawPauseRestartTextureRegion(SpriteBatch spriteBatch,float scaleX,float scaleY)
    {
        if(pauseRestartTextureRegion != null)
        {
            // Restart is drawn 3% larger than its region, mirrored to the right of centre, and 2
            // units lower than the menu button.
            currentMenuWidth = pauseRestartTextureRegion.getRegionWidth() * 1.03f * scaleX;
            currentMenuHeight = pauseRestartTextureRegion.getRegionWidth() * 1.03f  * scaleY;
            currentCenterMenuX = centerX + 120f * scaleX;
            currentCenterMenuY = centerY + 43f * scaleY; 
            spriteBatch.draw(pauseRestartTextureRegion,
                    currentCenterMenuX - currentMenuWidth / 2, 
                    currentCenterMenuY - currentMenuHeight / 2,
                    currentMenuWidth,
                    currentMenuHeight);
        }
    }
    
    public void DrawPauseResumeTextureRegion(SpriteBatch spriteBatch,float scaleX,float scaleY)
    {
        if(pauseResumeTextureRegion != null)
        {
            currentMenuWidth = pauseResumeTextureRegion.getRegionWidth() * scaleX;
            currentMenuHeight = pauseResumeTextureRegion.getRegionWidth() * scaleY;
            currentCenterMenuX = centerX;
            // Resume sits on the vertical centre line, 40 times the scale below the centre.
            currentCenterMenuY = centerY - 40f * scaleY; 
            spriteBatch.draw(pauseResumeTextureRegion,
                    currentCenterMenuX - currentMenuWidth / 2, 
                    currentCenterMenuY - currentMenuHeight / 2,
                    currentMenuWidth,
                    currentMenuHeight);
        }
    }
    
    //if the button has been touched ,we would draw a new effect
    public void DrawingButtonTouchDownEffect(SpriteBatch spriteBatch)
    {
        // A held button is drawn at a fixed screen position, shifted in by 10% of its region and
        // drawn at 80% size, so it shrinks about the same centre. For a width of 100 at x 61, it
        // spans 71 to 151 with centre 111, the same centre as 61 to 161.
        if(isMenuButtonTouchDown)
        {
            if(pauseMenuTextureRegion != null)
            {
                spriteBatch.draw(pauseMenuTextureRegion,
                        61 + pauseMenuTextureRegion.getRegionWidth() * 0.1f, 
                        393 + pauseMenuTextureRegion.getRegionHeight() * 0.1f,
                        pauseMenuTextureRegion.getRegionWidth() * 0.8f,
                        pauseMenuTextureRegion.getRegionHeight() * 0.8f);
            }
        }
        else 
        {
            DrawPauseMenuTextureRegion(spriteBatch, 1, 1);
        }
        if(isRestartButtonTouchDown)
        {
            if(pauseRestartTextureRegion != null)
            {
                spriteBatch.draw(pauseRestartTextureRegion,
                        301 + pauseRestartTextureRegion.getRegionWidth() * 0.1f,
                        393 + pauseRestartTextureRegion.getRegionHeight() * 0.1f,
                        pauseRestartTextureRegion.getRegionWidth() * 0.8f,
                        pauseRestartTextureRegion.getRegionHeight() * 0.8f);
            }
        }
        else
        {
            DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
        }
        // The test is written in reverse order to the two above, but the effect is the same: the
        // resting image when not held, the shrunken one when held.
        if(isResumeButtonTouchDown == false)
        {
            DrawPauseResumeTextureRegion(spriteBatch, 1, 1);     
        }
        else
        {
            if(pauseResumeTextureRegion != null)
            {
                spriteBatch.draw(pauseResumeTextureRegion,
                        170 + pauseResumeTextureRegion.getRegionWidth() * 0.1f,
                        297 + pauseResumeTextureRegion.getRegionHeight() * 0.1f,
                        pauseResumeTextureRegion.getRegionWidth() * 0.8f,
                        pauseResumeTextureRegion.getRegionHeight() * 0.8f);
            }
        }
    }
        
    public void DrawingDisappearPauseDialog(SpriteBatch spriteBatch)
    {
        float centerFontX,centerFontY;
        
        // Without the background or font region, the disappear phase never advances and
        // hasCompleteDisappear stays false.
        if((backgroundTextureRegion == null) || (pauseFontTextureRegion == null))
        {
            return;
        }
        // Once the phase is complete, later calls draw nothing, so the dialog stays hidden until
        // InitPauseParameter resets it.
        if(hasCompleteDisappear == false)
        {
            if((disappearRate != null) && (currentDisappearFrame >= 0) && currentDisappearFrame < disappearRate.length)
            {
                // Each call advances one step whatever the elapsed time, so the length depends on
                // frame rate. At 60 frames per second, ten steps take about 0.17 s.
                if(currentDisappearFrame < 10)
                {
                    if(currentDisappearFrame <= disappearRate.length)
                    {
                        currentWidth = width * disappearRate[currentDisappearFrame];
                        currentHeight = height * disappearRate[currentDisappearFrame];
                        fontWidth = pauseFontTextureRegion.getRegionWidth() * disappearRate[currentDisappearFrame];
                        fontHeight = pauseFontTextureRegion.getRegionHeight() * disappearRate[currentDisappearFrame];
                        centerFontX = centerX;
                        // The title sits 186 times the scale above the centre, so it follows the
                        // swell and the shrink.
                        centerFontY = centerY + disappearRate[currentDisappearFrame] * 186; 
                    }
                    else
                    {
                        currentWidth = width * disappearRate[disappearRate.length - 1];
                        currentHeight = height * disappearRate[disappearRate.length - 1];
                        fontWidth = pauseFontTextureRegion.getRegionWidth() * 
                                disappearRate[disappearRate.length - 1];
                        fontHeight = pauseFontTextureRegion.getRegionHeight() 
                                * disappearRate[disappearRate.length - 1];
                        centerFontX = centerX;
                        centerFontY = centerY + disappearRate[disappearRate.length - 1] * 186; 
                    }
                   
                    // Alpha drops by 0.13 per step. Step 7 draws at 0.09, and step 8 would be
                    // -0.04 and is clamped to 0, so the last two steps draw nothing visible.
                    float tempAlpha = currentAlpha;
                    if(tempAlpha < 0)
                    {
                        tempAlpha = 0;
                    }
                    if(tempAlpha >= 1)
                    {
                        tempAlpha = 1;
                    }
                   
                    // The batch tint multiplies every later draw, so the buttons fade too. The
                    // reset to opaque white afterwards keeps the rest of the frame from being
                    // drawn faded.
                    spriteBatch.setColor(1, 1, 1, tempAlpha);
                    
                    spriteBatch.draw(pauseFontTextureRegion, 
                            centerFontX - fontWidth / 2, 
                            centerFontY - fontHeight / 2, 
                            fontWidth,
                                fontHeight);
                    
                    spriteBatch.draw(backgroundTextureRegion,
                            centerX - currentWidth / 2,
                            centerY - currentHeight / 2,
                            currentWidth,
                            currentHeight);
                        
                    if(currentDisappearFrame>= 0 && currentDisappearFrame < disappearRate.length)
                    {
                        DrawPauseMenuTextureRegion(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                        DrawPauseRestartTextureRegion(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                        DrawPauseResumeTextureRegion(spriteBatch, disappearRate[currentDisappearFrame], disappearRate[currentDisappearFrame]);
                    }
                    spriteBatch.setColor(1, 1, 1, 1);
                    // The alpha steps down by the same amount on each call, whatever the frame
                    // time.
                    currentAlpha -= 0.13f;
                }
                // The step counter moves forward on every call that passes the range check.
                currentDisappearFrame ++;
            }
            // After the tenth step, the frame and alpha are restored so a later disappear starts
            // fresh. The completion flag tells the caller the dialog can be closed.
            if(currentDisappearFrame >= 10)
            {
                currentDisappearFrame = 0;
                hasCompleteDisappear = true;
                currentAlpha = 1.0f;
            }
        }
    }
    
      
    public void DrawingShowPauseDialog(SpriteBatch spriteBatch,float deltaTime)
    {
        float centerFontX,centerFontY;
        int index;
        
        // The shade is drawn on every call, even after the show completes and even when other
        // regions are missing. It covers a fixed 480 by 800 area at 65% alpha.
        if(pauseShadeTextureRegion != null)
        {
            spriteBatch.setColor(1, 1, 1, 0.65f);
            spriteBatch.draw(pauseShadeTextureRegion, 0, 0, 480, 800);
            spriteBatch.setColor(1, 1, 1, 1);
        }
        
        // The menu region is required here as well, but the disappear phase checks only the
        // background and font.
        if(backgroundTextureRegion == null || 
                pauseFontTextureRegion == null ||
                pauseMenuTextureRegion == null)
        {
            return;
        }
        
        if(hasCompleteShow == false)
        {
            // The cast truncates: a deltaTime of 0.0167 adds 16 ms. At 16 ms per frame, four
            // frames give 64 ms, which is index 2 and scale 0.66.
            allShowTime += (long) (deltaTime * 1000);
            index = (int) (allShowTime / 27);
            // Indexes 0 to 9 use the table, 10 draws at natural size, and above 10 marks the show
            // complete, which happens once allShowTime reaches 297 ms (11 × 27).
            if((index >= 0) && (index <= 10))
            {
               if((showRate != null) && (index >= 0) && (index < showRate.length))
               {
                    fontWidth = showRate[index] * pauseFontTextureRegion.getRegionWidth();
                    fontHeight = showRate[index] * pauseFontTextureRegion.getRegionHeight();
                    centerFontY = centerY + showRate[index] * 186;
                    centerFontX = centerX;  
                    spriteBatch.draw(pauseFontTextureRegion,
                            centerFontX - fontWidth / 2, 
                            centerFontY - fontHeight / 2, 
                            fontWidth,
                            fontHeight);
                    
                    currentWidth = showRate[index] * width;
                    currentHeight = showRate[index] * height;
                    spriteBatch.draw(backgroundTextureRegion, 
                            centerX - currentWidth /2,
                            centerY - currentHeight / 2,
                            currentWidth, currentHeight);
                    
                    DrawPauseMenuTextureRegion(spriteBatch, showRate[index], showRate[index]);
                    DrawPauseRestartTextureRegion(spriteBatch, showRate[index], showRate[index]);
                    DrawPauseResumeTextureRegion(spriteBatch, showRate[index], showRate[index]);
               }
               else
               {
                    // This branch is reached only at index 10, one past the end of showRate, where
                    // every piece is drawn at natural size.
                    spriteBatch.draw(pauseFontTextureRegion, 
                            centerX - pauseFontTextureRegion.getRegionWidth() / 2, 
                            centerY + 186 - pauseFontTextureRegion.getRegionHeight() / 2, 
                            pauseFontTextureRegion.getRegionWidth(),
                            pauseFontTextureRegion.getRegionHeight());
                    spriteBatch.draw(backgroundTextureRegion,
                            centerX - width / 2, 
                            centerY - height / 2, 
                            width,
                            height); 
                    DrawPauseMenuTextureRegion(spriteBatch, 1, 1);
                    DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
                    DrawPauseResumeTextureRegion(spriteBatch, 1, 1);
               }
            }
            else
            {
                // The flag is set before drawing, so in this same call DrawPauseDialog's button
                // pass also runs.
                hasCompleteShow = true;
                spriteBatch.draw(pauseFontTextureRegion, 
                        centerX - pauseFontTextureRegion.getRegionWidth() / 2, 
                        centerY + 186 - pauseFontTextureRegion.getRegionHeight() / 2, 
                        pauseFontTextureRegion.getRegionWidth(), pauseFontTextureRegion.getRegionHeight());
                spriteBatch.draw(backgroundTextureRegion, 
                        centerX - width / 2,
                        centerY - height / 2, 
                        width,
                        height);
                DrawPauseMenuTextureRegion(spriteBatch, 1, 1);
                DrawPauseRestartTextureRegion(spriteBatch, 1, 1);
                DrawPauseResumeTextureRegion(spriteBatch, 1, 1);
             }
        }
        else
        {
            // After the show completes, only the title and background are drawn here, and the
            // buttons come from DrawingButtonTouchDownEffect.
            spriteBatch.draw(pauseFontTextureRegion, 
                    centerX - pauseFontTextureRegion.getRegionWidth() / 2, 
                    centerY + 186 - pauseFontTextureRegion.getRegionHeight() / 2, 
                    pauseFontTextureRegion.getRegionWidth(), 
                    pauseFontTextureRegion.getRegionHeight());
            spriteBatch.draw(backgroundTextureRegion, 
                    centerX - width / 2,
                    centerY - height / 2,
                    width,
                    height);
        }
    }

    //the following methods are used to get some members
    public boolean GetHasCompleteDisappear()
    {
        // This becomes true after ten disappear steps and stays true until InitPauseParameter or
        // SetHasCompleteDisappear clears it.
        return hasCompleteDisappear;
    }
       
    public boolean GetHasCompleteShow()
    {
        return hasCompleteShow;
    }
       
    public boolean GetIsCancelButtonTouchDown()
    {
        // The cancel touch-down flag is only stored and returned here, and no drawing code reads
        // it.
        return isCancelButtonTouchDown;
    }
       
    public boolean GetIsCancelButtonTouchUp()
    {
        return isCancelButtonTouchUp;
    }
    
    public boolean GetIsMenuButtonTouchDown()
    {
        return isMenuButtonTouchDown;
    }
    
    public boolean GetIsMenuButtonTouchUp()
    {
        return isMenuButtonTouchUp;
    }
    
    public boolean GetIsRestartButtonTouchDown()
    {
        return isRestartButtonTouchDown;
    }
    
    public boolean GetIsRestartButtonTouchUp()
    {
        return isRestartButtonTouchUp;
    }
    
    public boolean GetIsResumeButtonTouchDown()
    {
        return isResumeButtonTouchDown;
    }
    
    public boolean GetIsResumeButtonTouchUp()
    {
        return isResumeButtonTouchUp;
    }
    
    public Rectangle GetMenuButtonRectangle()
    {
        // The button rectangles are only stored and returned, and the caller does any hit testing
        // against them.
        return menuButtonRectangle;
    }
          
    public Rectangle GetRestartButtonRectangle()
    {
        return restartButtonRectangle;
    }
       
    public Rectangle GetResumeButtonRectangle()
    {
        return resumeButtonRectangle;
    }
    
    //when we initialize some parameters of pause dialog,
    //we call the initialize methods
    public void InitPauseParameter(float positionX,float positionY,
            int dialogWidth,int dialogHeight)
    {
        // Calling this again replays the grow-in from its first step. It resets every animation
        // and touch flag but keeps the textures and rectangles.
        centerX = positionX;
        centerY = positionY;
        width   =  dialogWidth;
        height = dialogHeight;
        hasCompleteShow = false;
        hasCompleteDisappear = false;
        // With this set, the next DrawPauseDialog call starts the show phase.
        fromSmallToLarge = true;
        currentDisappearFrame = 0;
        currentAlpha = 1.0f;
        allShowTime = 0;
        isCancelButtonTouchDown = false;
        isCancelButtonTouchUp = false;
        isMenuButtonTouchDown = false;
        isMenuButtonTouchUp = false;
        isRestartButtonTouchDown = false;
        isRestartButtonTouchUp = false;
        isResumeButtonTouchDown = false;
        isResumeButtonTouchUp = false;
    }
    
    public void LoadTextures()
    {
        TextureAtlas textureAtlas;
        
        // An early return leaves the regions as they were, which is null on the first call.
        if((ShootBubbleGame.loadingScreen == null) || 
                (ShootBubbleGame.loadingScreen.GetAssetsManager() == null))
        {
            return;
        }
        // Any exception while checking or fetching the atlas is swallowed, and the regions are
        // left unchanged.
        try{
            if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded
                    (TextureName.PAUSE,TextureAtlas.class) == false)
            {
                return;
            }
            textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get
                    (TextureName.PAUSE,TextureAtlas.class); 
            if(textureAtlas == null)
            {
                return;
            }
        }catch(Exception ex)
        {
            return;
        }
        // Two region names are written out as literal strings, and the rest come from TextureName
        // constants.
        backgroundTextureRegion = new TextureRegion (textureAtlas.findRegion("pauseBackground"));
        pauseFontTextureRegion = new TextureRegion (textureAtlas.findRegion("pauseFont"));
        pauseMenuTextureRegion = new TextureRegion (textureAtlas.findRegion(TextureName.BUTTON_MENU));
        pauseRestartTextureRegion = new TextureRegion (textureAtlas.findRegion(TextureName.BUTTON_RESTART));
        pauseResumeTextureRegion = new TextureRegion (textureAtlas.findRegion(TextureName.BUTTON_PLAY));
        pauseShadeTextureRegion = new TextureRegion (textureAtlas.findRegion(TextureName.HELP_SHADER));
    }
    
    //the following methods are used to set some members
    public void SetAllShowTime(long time)
    {
        // Setting 0 while hasCompleteShow is false restarts the grow-in from scale 0.5.
        allShowTime = time;
    }
   
    public void SetFromSmallToLarge(boolean value)
    {
        // The caller must set this false before a resume or cancel release can start the disappear
        // phase.
        fromSmallToLarge = value;
    }
    
    public void SetHasCompleteDisappear(boolean value)
    {
        hasCompleteDisappear = value;
    }
    
    public void SetHasCompleteShow(boolean value)
    {
        hasCompleteShow = value;
    }
    
    public void SetIsCancelButtonTouchUp(boolean value)
    {
        isCancelButtonTouchUp = value;
    }
    
    public void SetIsCancelButtouTouchDown(boolean value)
    {
        isCancelButtonTouchDown = value;
    }
    
    public void SetIsMenuButtounouchDown(boolean value)
    {
        isMenuButtonTouchDown = value;
    }
    

    public void SetIsMenulButtonTouchUp(boolean value)
    {
        isMenuButtonTouchUp = value;
    }
    
    public void SetIsRestartButtouTouchDown(boolean value)
    {
        isRestartButtonTouchDown = value;
    }
    
    public void SetIsRestartlButtonTouchUp(boolean value)
    {
        isRestartButtonTouchUp = value;
    }
    
    public void SetIsResumeButtounouchDown(boolean value)
    {
        isResumeButtonTouchDown = value;
    }
    
    /**
     * A true value here, together with fromSmallToLarge being false, starts the disappear phase on
     * the next draw.
     */
    public void SetIsResumelButtonTouchUp(boolean value)
    {
        isResumeButtonTouchUp = value;
    }
    
    /**
     * The rectangle is kept as given and is only returned by GetMenuButtonRectangle.
     */
    public void SetMenuButtonRectangle(Rectangle rectangle)
    {
        menuButtonRectangle = rectangle;
    }
        
    public void SetRestartButtonRectangle(Rectangle rectangle)
    {
        restartButtonRectangle = rectangle;
    }
    
    public void SetResumeButtonRectangle(Rectangle rectangle)
    {
        resumeButtonRectangle = rectangle;
    }
    
    public void SetTextureRegion(TextureRegion backgroundRegion,TextureRegion fontRegion,
            TextureRegion menuRegion,TextureRegion restartRegion,
            TextureRegion resumeRegion,TextureRegion shadeRegion)
    {
        // These regions replace the atlas ones as given. A null argument turns off the draws that
        // need that region, and a null background or font stops both animations.
        backgroundTextureRegion = backgroundRegion;
        pauseFontTextureRegion = fontRegion;
        pauseMenuTextureRegion = menuRegion;
        pauseRestartTextureRegion = restartRegion;
        pauseResumeTextureRegion = resumeRegion;
        pauseShadeTextureRegion = shadeRegion;
    } 
}
