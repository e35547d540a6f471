/*
 * Draws an animated end-of-level dialog over the game screen. It is either a failed dialog showing
 * the level and completion rate, or a game-over dialog showing the level, score and record, and
 * both carry a menu button and a try-again button. A caller picks the kind through
 * DrawFailedDialog each frame. That call adds frame time to a millisecond counter that starts
 * negative, dims the screen, and grows the dialog through a table of scale steps until a
 * completion flag is set. After that the dialog is drawn at full size, with a pressed button
 * shrunk. Textures come from an atlas that the loading screen must already hold, and rectangles,
 * level, rate and scores arrive through setters.
 */
package link.nubblebubbles.dialogs;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.font.Letter;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.string.TextureName;

/**
 * Both dialog kinds share one set of fields, so the show clock, flags and number renderer must be
 * reset with Init or ReInit before a dialog is shown again.
 */
public class FailedDialog
{
    /**
     * Starts in the state Init sets, then tries to load textures; if the atlas is not loaded yet,
     * every region stays null and the dialog draws nothing until LoadAllTextures is called again.
     */
    public FailedDialog(float newCenterX, float newCenterY, int newWidth, int newHeight)
    {
        centerX = newCenterX;
        centerY = newCenterY;
        width = newWidth;
        height = newHeight;
        
        hasCompleteShow = false;
        
        isMenuButtonTouchDown = false;
        isMenuButtonTouchUp = false;
        
        isTryAgainButtonTouchDown = false;
        isTryAgainButtonTouchUp = false;
        
        // negative start time delays the show animation.
        showUsedTime = -10 + -165;
        
        currentLevel = 0;
        currentCompleteRate = 0;
        
        LoadAllTextures();
    }

    /**
     * Cuts digit glyphs 0 to 9 from one 56-pixel-high row of the atlas page held in texture, each
     * with its own width. It does nothing while texture is null, so it relies on LoadAllTextures
     * setting texture first.
     */
    public void CreateIntegerToLetterMap()
    {
        if (texture != null)
        {
            scoresNumbeClass = new NumberClass();
   
            // Position i in data names the digit drawn by the Letter at position i in charactors.
            int[] data = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
            Letter zero = new Letter(380, 126, 50, 56, new TextureRegion(texture, 380, 126, 50, 56));
            Letter one = new Letter(431, 126, 30, 56, new TextureRegion(texture,  431, 126, 30, 56));
            Letter two = new Letter(461, 126, 43, 56, new TextureRegion(texture, 461, 126, 43, 56));
            Letter three = new Letter(506, 126, 45, 56, new TextureRegion(texture, 506, 126, 45, 56));
            
            Letter four = new Letter(551, 126, 50, 56, new TextureRegion(texture, 551, 126, 50, 56));
            Letter five = new Letter(603, 126, 45, 56, new TextureRegion(texture, 603, 126, 45, 56));
            Letter six = new Letter(649, 126, 44, 56, new TextureRegion(texture, 649, 126, 44, 56));
            Letter seven = new Letter(693, 126, 48, 56, new TextureRegion(texture, 693, 126, 48, 56));
            Letter eight = new Letter(742, 126, 45, 56, new TextureRegion(texture, 742, 126, 45, 56));
            Letter nine = new Letter(788, 126, 46, 56, new TextureRegion(texture, 788, 126, 46, 56));
            
            Letter[] charactors = new Letter[]
                            {zero, one, two, three, four, five, six, seven, eight, nine}; 
            
            if (scoresNumbeClass != null)
            {
                scoresNumbeClass.SetIntegerToLetterMap(data, charactors);
            }    
        }
    }
    
    /**
     * Type 0 selects the failed dialog and 1 the game-over dialog; any other value draws nothing
     * and leaves the clock where it is.
     */
    public void DrawFailedDialog(SpriteBatch batch, float deltaTime, int dialogType)
    {
        // draw showing failed dialog.
        if (dialogType == 0)
        {
            DrawingShowFailedDialog(batch, deltaTime);
            
            // Checked after the show step because that step can set the flag in this same frame,
            // so the button pass runs from the frame the animation ends.
            if (hasCompleteShow == true)
            {
                DrawingButtonTouchDownEffect(batch, dialogType);
            }
        }

        // draw showing gameover dialog.
        else if (dialogType == 1)
        {
            DrawingShowGameOverDialog(batch, deltaTime);
            
            if (hasCompleteShow == true)
            {
                DrawingButtonTouchDownEffect(batch, dialogType);
            }
        }
    }
    
    // draw game over transfer animation.
    public void DrawGameOverTransfer(SpriteBatch batch)
    {
        // Each 27 ms of show time is one frame. Integer division truncates toward zero, so times
        // from -26 to 26 all give frame 0, and earlier times give negative frames that draw
        // nothing here.
        index = (int)(showUsedTime / 27);
        
        // draw the transfer animation of the gameover dialog.
        if (index >= 0 && index <= 10)
        {
            // Frames 0 to 9 index showRate; frame 10 is past its end and falls to the else branch,
            // which draws everything at full size.
            if (showRate != null && index < showRate.length)
            {
                // The background scales about the dialog centre: with a 400 by 500 dialog, frame 0
                // (rate 0.50) draws 200 by 250 centred on the same point.
                currentWidth = showRate[index] * width;
                currentHeight = showRate[index] * height;
                
                if (batch != null && gameOverBackgroundTextureRegion != null)
                {
                    batch.draw(gameOverBackgroundTextureRegion,
                            centerX - currentWidth/2.0f, centerY - currentHeight/2.0f,
                            currentWidth, currentHeight);
                }
                
                if (menuButtonRectangle != null)
                {
                    currentMenuWidth = showRate[index] * menuButtonRectangle.width;
                    currentMenuHeight = showRate[index] * menuButtonRectangle.height;
                    
                    if (batch != null && failMenuTextureRegion != null)
                    {
                        // The button centre moves from screen point 240,420 toward its rest offset
                        // as the rate grows. At frame 0 it is 195,320 and at rate 1.0 it is
                        // 150,220; the rectangle's position is not read until the animation ends,
                        // only its size.
                        batch.draw(failMenuTextureRegion,
                                240.0f - 90 * showRate[index] - currentMenuWidth/2.0f,
                                420.0f - 200 * showRate[index] - currentMenuHeight/2.0f,
                                currentMenuWidth, currentMenuHeight);
                    }
                }

                if (tryAgainButtonRectangle != null)
                {
                    currentTryAgainWidth = showRate[index] * tryAgainButtonRectangle.width;
                    currentTryAgainHeight = showRate[index] * tryAgainButtonRectangle.height;
                    
                    if (failRestartTextureRegion != null && batch != null)
                    {
                        // Mirrors the menu button on the right, with its centre at 333,220 at rate
                        // 1.0.
                        batch.draw(failRestartTextureRegion,
                                240.0f + 93 * showRate[index] - currentTryAgainWidth/2.0f,
                                420.0f - 200 * showRate[index] - currentTryAgainHeight/2.0f,
                                currentTryAgainWidth, currentTryAgainHeight);
                    }
                }
            
                // draw the level font and the scores font.
                DrawLevelFont(batch, showRate[index], showRate[index]);
                DrawScoresFont(batch, showRate[index], showRate[index]);
                DrawHighScoresFont(batch, showRate[index], showRate[index]);
            }
            else
            {
                if (gameOverBackgroundTextureRegion != null)
                {
                    batch.draw(gameOverBackgroundTextureRegion, centerX - width/2, centerY - height/2,
                            width, height);
                }
                
                if (failMenuTextureRegion != null && menuButtonRectangle != null)
                {
                    batch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,
                            menuButtonRectangle.width, menuButtonRectangle.height);
                }

                if (failRestartTextureRegion != null && tryAgainButtonRectangle != null)
                {
                    batch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,
                            tryAgainButtonRectangle.width, tryAgainButtonRectangle.height);
                }

                // draw the level font and the scores font.
                DrawLevelFont(batch, 1.0f, 1.0f);
                DrawScoresFont(batch, 1.0f, 1.0f);
                DrawHighScoresFont(batch, 1.0f, 1.0f);
            }
        }
        
        // The game-over animation completes at frame 10, one frame before the failed dialog, so on
        // frame 10 both this block and the full-size branch above draw. The clock goes back to
        // -175, leaving hasCompleteShow as the only mark of completion.
        if (index >= 10)
        {
            showUsedTime = -10 + -165;
            hasCompleteShow = true;
            
            if (gameOverBackgroundTextureRegion != null && batch != null)
            {
                batch.draw(gameOverBackgroundTextureRegion, centerX - width/2, centerY - height/2,
                        width, height);
            }
            
            if (failMenuTextureRegion != null && menuButtonRectangle != null && batch != null)
            {
                batch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,
                        menuButtonRectangle.width, menuButtonRectangle.height);
            }

            if (failRestartTextureRegion != null && tryAgainButtonRectangle != null && batch != null)
            {
                batch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,
                        tryAgainButtonRectangle.width, tryAgainButtonRectangle.height);
            }
            
            // draw the level font and the scores font.
            DrawLevelFont(batch, 1.0f, 1.0f);
            DrawScoresFont(batch, 1.0f, 1.0f);
            DrawHighScoresFont(batch, 1.0f, 1.0f);
        }
    }
    
    // draw complete rate.
    public void DrawHasCompleteRate(SpriteBatch batch, float scaleX, float scaleY)
    {
        // A negative scale skips drawing; every showRate value is positive, so during the
        // animation this only matters for direct callers.
        if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
        {
            // One NumberClass serves the level, rate and score text, so each draw sets its own
            // scale first; the rate uses 1.3 times the passed scale, 0.65 on frame 0.
            scoresNumbeClass.SetScale(1.3f * scaleX, 1.3f * scaleY);
            scoresNumbeClass.DrawWapped(batch, currentCompleteRate, 0, 355, 260,
                     NumberClass.HAlignment.RIGHT, centerY);
            scoresNumbeClass.ClearNumberArray();
        }
    }
    
    // draw high scores.
    public void DrawHighScoresFont(SpriteBatch batch, float scaleX, float scaleY)
    {
        if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
        {
            scoresNumbeClass.SetScale(0.5f * scaleX, 0.5f * scaleY);
            // records is a long while finalScores is an int; both are drawn at half the passed
            // scale with CENTER alignment and the dot region.
            scoresNumbeClass.DrawWrappedWithDot(batch, records, 0, 185, 480,// highest score
                     NumberClass.HAlignment.CENTER, centerY, dotTextureRegion);
            scoresNumbeClass.ClearNumberArray();
            // Both clear calls follow the dotted draws, while the plain draws call only
            // ClearNumberArray before the shared instance is used again.
            scoresNumbeClass.ClearResultsNumberArray();
        }
    }
    
    // draw level font.
    public void DrawLevelFont(SpriteBatch batch, float scaleX, float scaleY)
    {
        if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
        {
            scoresNumbeClass.SetScale(0.7f * scaleX, 0.7f * scaleY);
            // The third argument is the rest position 293 pulled toward the dialog centre by the
            // scale: with centerX 240 and scale 0.5 it is 266.5, and at scale 1.0 exactly 293.
            scoresNumbeClass.DrawWapped(batch, currentLevel, centerX + (293 - centerX) * scaleX, 758, 480,// current level
                     NumberClass.HAlignment.LEFT, centerY);
            scoresNumbeClass.ClearNumberArray();
        }
    }
    
    // draw percent texture region.
    public void DrawPercent(SpriteBatch batch, float scaleX, float scaleY)
    {
        if (percentTextureRegion != null)
        {
            // currentWidth and currentHeight are scratch fields shared with the transfer and
            // touch-effect drawing; each of those sets them before reading, so the values left
            // here are not read by them.
            currentWidth = percentTextureRegion.getRegionWidth() * scaleX;
            currentHeight = percentTextureRegion.getRegionHeight() * scaleY;
            
            // scale the region's center around the dialog center.
            float x = centerX + (275 + percentTextureRegion.getRegionWidth()/2 - centerX)*scaleX;
            float y = centerY + (310 + percentTextureRegion.getRegionHeight()/2 - centerY)*scaleY;
            
            x = x - currentWidth/2.0f;
            y = y - currentHeight/2.0f;
            
            batch.draw(percentTextureRegion, x, y, currentWidth, currentHeight);
        }
    }
    
    // draw scores font.
    public void DrawScoresFont(SpriteBatch batch, float scaleX, float scaleY)
    {
        if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
        {
            scoresNumbeClass.SetScale(0.5f * scaleX, 0.5f * scaleY);
            // Unlike the level text, the position arguments here are fixed, so during the
            // animation only the scale changes.
            scoresNumbeClass.DrawWrappedWithDot(batch, finalScores, 0, 400, 480,//current score
                     NumberClass.HAlignment.CENTER, centerY, dotTextureRegion);
            scoresNumbeClass.ClearNumberArray();
            scoresNumbeClass.ClearResultsNumberArray();
        }
    }
    
    // draw the transfering showing background with animation.
    public void DrawTransfer(SpriteBatch batch)
    {
        // DrawingShowFailedDialog has already advanced showUsedTime, so this recomputes the same
        // frame it did.
        index = (int)(showUsedTime / 27);
        
        // draw the transfer animation of the failed dialog.
        if (index >= 0 && index <= 10)
        {
            if (showRate != null && index < showRate.length)
            {
                currentWidth = showRate[index] * width;
                currentHeight = showRate[index] * height;
                
                if (failedBackgroundTextureRegion != null)
                {
                    batch.draw(failedBackgroundTextureRegion,
                            centerX - currentWidth/2.0f, centerY - currentHeight/2.0f,
                            currentWidth, currentHeight);
                }
                
                if (menuButtonRectangle != null)
                {
                    currentMenuWidth = showRate[index] * menuButtonRectangle.width;
                    currentMenuHeight = showRate[index] * menuButtonRectangle.height;
                    
                    if (failMenuTextureRegion != null)
                    {
                        batch.draw(failMenuTextureRegion,
                                240.0f - 90 * showRate[index] - currentMenuWidth/2.0f,
                                420.0f - 200 * showRate[index] - currentMenuHeight/2.0f,
                                currentMenuWidth, currentMenuHeight);
                    }
                }

                if (tryAgainButtonRectangle != null)
                {
                    currentTryAgainWidth = showRate[index] * tryAgainButtonRectangle.width;
                    currentTryAgainHeight = showRate[index] * tryAgainButtonRectangle.height;
                    
                    if (failRestartTextureRegion != null)
                    {
                        batch.draw(failRestartTextureRegion,
                                240.0f + 93 * showRate[index] - currentTryAgainWidth/2.0f,
                                420.0f - 200 * showRate[index] - currentTryAgainHeight/2.0f,
                                currentTryAgainWidth, currentTryAgainHeight);
                    }
                }
                
                // draw level font.
                DrawLevelFont(batch, showRate[index], showRate[index]);
                
                // draw complete rate.
                DrawHasCompleteRate(batch, showRate[index], showRate[index]);
                
                // draw percent.
                DrawPercent(batch, showRate[index], showRate[index]);
            }
            else
            {
                if (failedBackgroundTextureRegion != null)
                {
                    batch.draw(failedBackgroundTextureRegion, centerX - width/2, centerY - height/2,
                            width, height);
                }
                
                if (failMenuTextureRegion != null && menuButtonRectangle != null)
                {
                    batch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,
                            menuButtonRectangle.width, menuButtonRectangle.height);
                }

                if (failRestartTextureRegion != null && tryAgainButtonRectangle != null)
                {
                    batch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,
                            tryAgainButtonRectangle.width, tryAgainButtonRectangle.height);
                }

                // draw level font.
                DrawLevelFont(batch, 1.0f, 1.0f);
                
                // draw complete rate.
                DrawHasCompleteRate(batch, 1.0f, 1.0f);
                
                // draw percent.
                DrawPercent(batch, 1.0f, 1.0f);
            }
        }
        
        // Completion waits for frame 11, which is 297 ms or more, and this frame draws the dialog
        // at full size. Afterwards the reset clock matters only for the shade test, which
        // hasCompleteShow overrides.
        if (index > 10)
        {
            showUsedTime = -10 + -165;
            hasCompleteShow = true;
            
            if (failedBackgroundTextureRegion != null)
            {
                batch.draw(failedBackgroundTextureRegion, centerX - width/2, centerY - height/2,
                        width, height);
            }
            
            if (failMenuTextureRegion != null && menuButtonRectangle != null)
            {
                batch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,
                        menuButtonRectangle.width, menuButtonRectangle.height);
            }

            if (failRestartTextureRegion != null && tryAgainButtonRectangle != null)
            {
                batch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,
                        tryAgainButtonRectangle.width, tryAgainButtonRectangle.height);
            }
            
            // draw level font.
            DrawLevelFont(batch, 1.0f, 1.0f);
            
            // draw complete rate.
            DrawHasCompleteRate(batch, 1.0f, 1.0f);
            
            // draw percent.
            DrawPercent(batch, 1.0f, 1.0f);
        }
    }
    
    // draw failed background.
    public void DrawingBackground(SpriteBatch batch)
    {
        if (failedBackgroundTextureRegion != null)
        {
            // width/2 and height/2 are integer divisions, so a 401-pixel width puts the left edge
            // at centerX - 200.
            batch.draw(failedBackgroundTextureRegion, centerX - width/2, centerY - height/2,
                    width, height);
        }
    }
    
    // draw the buttons with touch down effect.
    public void DrawingButtonTouchDownEffect(SpriteBatch batch, int dialogType)
    {
        // A pressed button is drawn at 80% of its rectangle, centred in it: a 100 by 60 rectangle
        // at 50,200 draws 80 by 48 at 60,206. dialogType is not read, so both dialogs share this
        // pass.
        if (isMenuButtonTouchDown)
        {
            if (failMenuTextureRegion != null && menuButtonRectangle != null)
            {
                currentWidth = menuButtonRectangle.width * 0.8f;
                currentHeight = menuButtonRectangle.height * 0.8f;
                
                batch.draw(failMenuTextureRegion,
                        menuButtonRectangle.x + menuButtonRectangle.width/2.0f - currentWidth/2.0f,
                        menuButtonRectangle.y + menuButtonRectangle.height/2.0f - currentHeight/2.0f,
                        currentWidth, currentHeight);
            }
        }
        else
        {
            if (failMenuTextureRegion != null & menuButtonRectangle != null)
            {
                batch.draw(failMenuTextureRegion, menuButtonRectangle.x, menuButtonRectangle.y,
                        menuButtonRectangle.width, menuButtonRectangle.height);
            }
        }
    
        // The try-again button follows the same rule, independent of the menu button's state.
        if (isTryAgainButtonTouchDown)
        {
            if (failRestartTextureRegion != null && tryAgainButtonRectangle != null)
            {
                currentWidth = tryAgainButtonRectangle.width * 0.8f;
                currentHeight = tryAgainButtonRectangle.height * 0.8f;
                
                batch.draw(failRestartTextureRegion,
                        tryAgainButtonRectangle.x + tryAgainButtonRectangle.width/2.0f - currentWidth/2.0f,
                        tryAgainButtonRectangle.y + tryAgainButtonRectangle.height/2.0f - currentHeight/2.0f,
                        currentWidth, currentHeight);
            }
        }
        else
        {
            if (failRestartTextureRegion != null && tryAgainButtonRectangle != null)
            {
                batch.draw(failRestartTextureRegion, tryAgainButtonRectangle.x, tryAgainButtonRectangle.y,
                        tryAgainButtonRectangle.width, tryAgainButtonRectangle.height);
            }
        }
    }

    // draw game over backgroud.
    public void DrawingGameOverBackground(SpriteBatch batch)
    {
        if (gameOverBackgroundTextureRegion != null)
        {
            batch.draw(gameOverBackgroundTextureRegion, centerX - width/2, centerY - height/2,
                    width, height);
        }
    }
    
    // draw the shade texture.
    public void DrawingShaderTexture(SpriteBatch batch)
    {
        // The tint is set only when a shade region exists, but the colour goes back to opaque
        // white whenever batch exists, so later draws in the batch are not left at 65% alpha.
        if (batch != null && failedShadeTextureRegion != null)// draw the shade half transparent over the whole screen.
        {
           batch.setColor(1.0f, 1.0f, 1.0f, 0.65f);
        }
        
        if (batch != null)
        {
            if (failedShadeTextureRegion != null)
            {
                // The shade covers a fixed 480 by 800 area from the origin, independent of the
                // dialog size.
                batch.draw(failedShadeTextureRegion, 0, 0, 480, 800);
            }    
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
    
    // draw showing failed dialog.
    public void DrawingShowFailedDialog(SpriteBatch batch, float deltaTime)
    {
        // The counter starts at -175 ms, and the compound assignment truncates the sum to whole
        // milliseconds. With 16 ms frames it reaches -15 after ten calls, which divides to frame
        // 0, so the shade and the dialog both start only then.
        showUsedTime += deltaTime * 1000;
        
        index = (int)(showUsedTime / 27);
        
        // After completion the counter is back at -175, so without the flag test the shade would
        // vanish for several frames.
        if (index >= 0 || hasCompleteShow == true)// draw shader.
        {
            // draw the shade texture.
            DrawingShaderTexture(batch);
        }    

        // draw the transfering dialog background.
        if (failedBackgroundTextureRegion != null)
        {
            // just draw the transfer animation of the failed dialog.
            if (!hasCompleteShow)
            {
                // draw transfer.
                DrawTransfer(batch);
            }
            
            // draw the backgroud of the failed dialog.
            else
            {
                // draw the background of completeing showing.
                DrawingBackground(batch);
            
                // draw level font.
                DrawLevelFont(batch, 1.0f, 1.0f);

                // draw complete rate.
                DrawHasCompleteRate(batch, 1.0f, 1.0f);

                // draw percent.
                DrawPercent(batch, 1.0f, 1.0f);
            }
        }
    }

    // draw showing gameover dialog.
    public void DrawingShowGameOverDialog(SpriteBatch batch, float deltaTime)
    {
        // Advances the same counter as the failed dialog, so switching dialog type mid-animation
        // continues from the current frame.
        showUsedTime += deltaTime * 1000;
        
        index = (int)(showUsedTime / 27);
        
        if (index >= 0 || hasCompleteShow == true)// draw shader.
        {
            // draw the shade texture.
            DrawingShaderTexture(batch);
        }
        
        // draw the transfering dialog background.
        if (gameOverBackgroundTextureRegion != null)
        {
            // draw the transfer animation of the gameover dialog.
            if (!hasCompleteShow)
            {
                // draw transfer.
                DrawGameOverTransfer(batch);
            }

            // draw the backgroud of the gameover dialog.
            else
            {
                // draw the background of completeing showing.
                DrawingGameOverBackground(batch);
            
                // draw level font.
                DrawLevelFont(batch, 1.0f, 1.0f);
                
                // draw scores.
                DrawScoresFont(batch, 1.0f, 1.0f);

                // draw high scores.
                DrawHighScoresFont(batch, 1.0f, 1.0f);
            }
        }
    }

    /**
     * True from the frame the grow animation finishes until Init or ReInit clears it.
     */
    public boolean GetHasCompleteShow()
    {
        return hasCompleteShow;
    }

    public boolean GetIsMenuButtonTouchDown()
    {
        return isMenuButtonTouchDown;
    }

    /**
     * The touch-up flags are only stored and returned; no drawing here reads them.
     */
    public boolean GetIsMenuButtonTouchUp()
    {
        return isMenuButtonTouchUp;
    }

    public boolean GetIsTryAgainButtonTouchDown()
    {
        return isTryAgainButtonTouchDown;
    }

    public boolean GetIsTryAgainButtonTouchUp()
    {
        return isTryAgainButtonTouchUp;
    }

    /**
     * Returns the stored object itself, so changes made through it affect where the button is
     * drawn.
     */
    public Rectangle GetMenuButtonRectangle()
    {
        return menuButtonRectangle;
    }

    public Rectangle GetTryAgainButtonRectangle()
    {
        return tryAgainButtonRectangle;
    }
    
    /**
     * Resets everything ReInit does plus the geometry and the level, but not finalScores or
     * records, and does not reload textures.
     */
    public void Init(float newCenterX, float newCenterY, int newWidth, int newHeight)
    {
        centerX = newCenterX;
        centerY = newCenterY;
        width = newWidth;
        height = newHeight;
        
        hasCompleteShow = false;
        
        isMenuButtonTouchDown = false;
        isMenuButtonTouchUp = false;
        
        isTryAgainButtonTouchDown = false;
        isTryAgainButtonTouchUp = false;
        
        showUsedTime = -10 + -165;
        
        currentLevel = 0;
        currentCompleteRate = 0;
    }
    
    /**
     * If the atlas is not loaded, comes back null or the lookup throws, this returns with the
     * regions as they were, so it can be called again later.
     */
    public void LoadAllTextures()
    {
        // check for loading from asset.
        if (ShootBubbleGame.loadingScreen != null)
        {
            if (ShootBubbleGame.loadingScreen.GetAssetsManager() != null)
            {
                // load the texture atlas of the failed and gameover.
                TextureAtlas textureAtlas = null;
             
                // load failed and gameover texture atlas which is loaded already
                try
                {
                    // Checking isLoaded first avoids AssetManager.get, which throws for an asset
                    // that is not loaded; the catch covers other failures.
                    if (!ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class))
                    {
                        return;
                    }

                    textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.FAILED_AND_GAMEOVER, TextureAtlas.class);
                
                    if (textureAtlas == null)
                    {
                        return;
                    }
                }
                catch (Exception e)
                {
                    return;
                }
                
                gameOverBackgroundTextureRegion = new TextureRegion(
                        textureAtlas.findRegion("gameoverBackground"));
                
                failedBackgroundTextureRegion = new TextureRegion(
                        textureAtlas.findRegion("failedBackground"));
                
                failMenuTextureRegion = new TextureRegion(
                        textureAtlas.findRegion(TextureName.BUTTON_MENU));

                failRestartTextureRegion = new TextureRegion(
                        textureAtlas.findRegion(TextureName.BUTTON_RESTART));
                
                percentTextureRegion = new TextureRegion(
                        textureAtlas.findRegion("percent"));
                
                dotTextureRegion = new TextureRegion(
                        textureAtlas.findRegion("dot"));
                
                failedShadeTextureRegion = new TextureRegion(
                        textureAtlas.findRegion(TextureName.HELP_SHADER));
                
                // The digit glyphs are cut by fixed pixel rectangles from the atlas page that
                // backs the leaderboard region, so the digit map is built only after that page is
                // known.
                texture = textureAtlas.findRegion("leaderboard").getTexture();
         
                CreateIntegerToLetterMap();
            }
        }
    }
    
    /**
     * Restarts the show for the same geometry; the level, scores and records keep their values
     * while the completion rate returns to 0.
     */
    public void ReInit()
    {
        hasCompleteShow = false;
        
        isMenuButtonTouchDown = false;
        isMenuButtonTouchUp = false;
        
        isTryAgainButtonTouchDown = false;
        isTryAgainButtonTouchUp = false;
        
        showUsedTime = -10 + -165;
     
        currentCompleteRate = 0;
    }
    
    /**
     * Drawn by DrawHasCompleteRate, which only the failed dialog calls.
     */
    public void SetCurrentCompleteRate(int completeRate)
    {
        currentCompleteRate = completeRate;
    }

    public void SetCurrentLevel(int level)
    {
        currentLevel = level;
    }

    /**
     * Shown only by the game-over dialog.
     */
    public void SetFinalScores(int scores)
    {
        finalScores = scores;
    }

    /**
     * While true, the menu button is drawn at 80% size once the show has completed.
     */
    public void SetIsMenuButtounouchDown(boolean isTouchDown)
    {
        isMenuButtonTouchDown = isTouchDown;
    }
    
    public void SetIsMenulButtonTouchUp(boolean isTouchUp)
    {
        isMenuButtonTouchUp = isTouchUp;
    }
    
    public void SetIsTryAgainButtounouchDown(boolean isTouchDown)
    {
        isTryAgainButtonTouchDown = isTouchDown;
    }
    
    public void SetIsTryAgainlButtonTouchUp(boolean isTouchUp)
    {
        isTryAgainButtonTouchUp = isTouchUp;
    }

    /**
     * A null rectangle hides the button, since every button draw checks for it.
     */
    public void SetMenuButtonRectangle(Rectangle rectangle)
    {
        menuButtonRectangle = rectangle;
    }	
    
    public void SetRecords(long newRecords)
    {
        records = newRecords;
    }

    /**
     * A negative value delays the shade and the animation; 297 or more makes the next
     * failed-dialog draw complete at once, and 270 or more does so for game over.
     */
    public void SetShowUsedTime(long newShowUsedTime)
    {
        showUsedTime = newShowUsedTime;
    }
    
    public void SetTryAgainButtonRectangle(Rectangle rectangle)
    {
        tryAgainButtonRectangle = rectangle;
    }
    
    // texture holding the digit characters.
    private Texture texture;
    /**
     * Full-scale dialog size in pixels; being int, the halves used in draw calls round down.
     */
    private int width;
    private int height;
    
    // number class for the scores.
    private NumberClass scoresNumbeClass = null;
    
    // animation textures.
    private TextureRegion failedBackgroundTextureRegion;
    private TextureRegion failedShadeTextureRegion;
    private TextureRegion failMenuTextureRegion;
    private TextureRegion failRestartTextureRegion;
    private TextureRegion gameOverBackgroundTextureRegion;
    private TextureRegion percentTextureRegion;
    private TextureRegion dotTextureRegion;
    
    // scale of each animation frame.
    private final float[] showRate = new float[]
            {0.50f, 0.58f, 0.66f, 0.74f, 0.82f, 0.90f, 0.98f, 1.06f, 1.09f, 1.04f};
    
    /**
     * Frame number from the last show-time computation, shared by the show and transfer methods.
     */
    private int index;
    private float centerX;
    private float centerY;
    /**
     * Scratch sizes rewritten before each use by the transfer, percent and touch-effect drawing.
     */
    private float currentWidth;
    private float currentHeight;
    private float currentMenuWidth;
    private float currentMenuHeight;
    private float currentTryAgainWidth;
    private float currentTryAgainHeight;
    
    /**
     * Supplied by the caller; their position is used only at full size, while the grow animation
     * uses only their size.
     */
    private Rectangle menuButtonRectangle;
    private Rectangle tryAgainButtonRectangle;
    
    // elapsed show time in milliseconds.
    private long showUsedTime;
    
    // whether the show animation has completed.
    private boolean hasCompleteShow;
    
    // menu button touch state.
    private boolean isMenuButtonTouchDown;
    private boolean isMenuButtonTouchUp;
    
    // try again button touch state.
    private boolean isTryAgainButtonTouchDown;
    private boolean isTryAgainButtonTouchUp;
    
    /**
     * Level shown by both dialogs; ReInit keeps it while Init sets it to 0.
     */
    private int currentLevel;
    private int currentCompleteRate;
    
    // scores displayed.
    private int finalScores;
    /**
     * Kept as a long, unlike finalScores, and shown only by the game-over dialog.
     */
    private long records;
}
