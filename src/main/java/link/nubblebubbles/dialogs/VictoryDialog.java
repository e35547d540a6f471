/*
 * Draws a level-complete dialog on a libGDX SpriteBatch. It shows a dimming shade, a background
 * that grows in through a table of scale steps, the level, score and high score drawn by
 * NumberClass from digit glyphs cut out of one texture, and three buttons. Once the grow-in ends,
 * the awarded stars play one after another as timed frame sequences, each with its own sound, and
 * then a new-record badge may shrink into place. The caller passes each frame's deltaTime to
 * DrawingShowVictoryDialog, which runs DrawingShowDialog, DrawingDialog, DrawingStarsParticular
 * and DrawingNewRecord in turn, keeping progress in shared flags and millisecond counters. Level,
 * scores, star count and record are supplied through setters, and touch flags and button
 * rectangles are only stored for the caller, with the pressed flags choosing how each button is
 * drawn.
 */
package link.nubblebubbles.dialogs;

import android.graphics.PointF;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.font.Letter;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;
import link.nubblebubbles.string.TextureName;

/**
 * Progress flags only move forward during a show, and only InitVictoryDialog puts them back to the
 * start.
 */
public class VictoryDialog
{
	// victory screen stars total 3 
	private final PointF[] starPosition = { 
			new PointF(148, 545),
			new PointF(245, 555), 
			new PointF(339, 545)
	}; 
	
	// get victory background texture region
	private TextureRegion victoryBackgroundTextureRegion;
	
	// current level
	private int         currentLevel;
	/**
	 * Centre of the dialog in screen coordinates; the background and the three buttons are placed
	 * relative to it, while the star positions are absolute.
	 */
	private float       centerX, centerY;
	private int         width, height;
	/**
	 * Step into showRate during the grow-in, computed as allShowTime / 27.
	 */
	private int         index; // scale index
	/**
	 * Milliseconds spent on the star currently animating; reset to 0 each time a star finishes.
	 */
	private long        time; 
	
	/**
	 * Scratch size written by DrawRawStars on every draw.
	 */
	private int         starWidth, starHeight;
	/**
	 * Number of stars to award, 2 after InitVictoryDialog unless SetStarsCount changes it; indices
	 * past the three entries of starPosition draw nothing but still spend their animation time.
	 */
	private int         starsCount = 0;
	/**
	 * Star being animated; once it reaches starsCount every star is finished and only the finished
	 * images are drawn.
	 */
	private int         currentStarIndex = 0; 
	/**
	 * Star animation frames: indices 0 to 3 are the effect layers used while a star appears, and
	 * the last entry is the image of a finished star.
	 */
	private TextureRegion[] victoryStarsParticularTextureRegion;
	private TextureRegion[] victoryNewRecordStarsTextureRegion;
	private TextureRegion   victoryShadeTextureRegion;
	
	/**
	 * firstBeginStarsShow makes the first star-phase call draw nothing; hasCompleteShow marks the
	 * end of the grow-in; hasAllCompleteShow marks the end of the stars and of any record badge.
	 */
	private boolean          firstBeginStarsShow, hasCompleteShow, hasAllCompleteShow;
	
	// scores number
	private int scores;
	/**
	 * When true, the record badge is shown after the stars and must settle before the show counts
	 * as complete.
	 */
	private boolean isNewRecord;
	private long    highScores;
	/**
	 * Only the touch-down flags are read here, to choose between pressed and normal button images;
	 * the touch-up flags are just held for the caller.
	 */
	private boolean isMenuButtonTouchDown;
	private boolean isMenuButtonTouchUp;
	private boolean isReplayButtonTouchDown;
	private boolean isReplayButtonTouchUp;
	private boolean isNextButtonTouchDown;
	private boolean isNextButtonTouchUp;
	/**
	 * Hit areas kept for the caller; no drawing code here reads them.
	 */
	private Rectangle menuButtonRectangle;
	private Rectangle replayButtonRectangle;
	private Rectangle nextButtonRectangle;
	/**
	 * The texture behind the "victoryBackground" atlas region; the digit glyphs are cut from it at
	 * fixed pixel rectangles.
	 */
	private Texture   victoryScoresFontTexture;
	/**
	 * Scratch values overwritten by each button draw method, so they hold whichever button was
	 * drawn last.
	 */
	private float     currentCenterMenuX;
	private float     currentCenterMenuY;
	private float     currentMenuWidth;
	private float     currentMenuHeight;
	/**
	 * Stays null until CreateIntegerToLetterMap runs with a texture, and all text drawing is
	 * skipped while it is null.
	 */
	private NumberClass scoresNumbeClass = null;
	private TextureRegion  pauseMenuTextureRegion;
	private TextureRegion  pauseRestartTextureRegion;
	private TextureRegion  pauseNextTextureRegion;
	private TextureRegion  dotTextureRegion;
	private TextureRegion  victoryNewRecordTextureRegion;
	/**
	 * Milliseconds since the record badge began, which drives its shrinking scale.
	 */
	private long        newRecordUsedTime;
	private boolean     newRecordCompleteShow;
	/**
	 * Scaled background size for the current grow-in step.
	 */
	private float currentWidth;
	private float currentHeight;
	/**
	 * Milliseconds since the show began; starting negative keeps the first 175 ms blank.
	 */
	private long     allShowTime;
	/**
	 * Makes the record sound play once, and it is set even when the sound asset is not loaded, so
	 * no later frame retries it.
	 */
	private boolean  isNewRecordSoundPlay;
	/**
	 * One-shot guards so that each star's sound starts only on the first frame of that star's
	 * animation.
	 */
	private boolean  isFirstStarPlay;
	private boolean  isSecondStarPlay;
	private boolean  isThirdStarPlay;
	
	// show rate
	private final float     showRate[] = {0.50F, 0.58F, 0.66F, 0.74F, 0.82F, 0.90F, 0.98F, 1.06F, 1.09F,
			1.04F};

	public VictoryDialog(final float newCenterX, final float newCenterY, final int newWidth, final int newHeight)
	{
		InitVictoryDialog(newCenterX, newCenterY, newWidth, newHeight);
		
		// load all textures
		LoadAllTextures();
	}
	
	/**
	 * Maps each digit 0 to 9 to a Letter, giving its pixel rectangle and matching region, so
	 * NumberClass can draw numbers with glyphs of different widths.
	 */
	public void CreateIntegerToLetterMap()
	{
		// Without the texture, no map is built and scoresNumbeClass stays null, which turns off
		// all number drawing.
		if (victoryScoresFontTexture != null)
		{
			// create number class
			scoresNumbeClass = new NumberClass();
			
			// set integer number map to letter
			final int[] keys = new int[] 
			{
				0, 1, 2, 3, 4, 5, 6, 7, 8, 9
			};
			 
			// The glyphs sit side by side in one row, 56 pixels tall at y 2; digit 0 spans x 2 to
			// 52, digit 1 starts at 53 and is 30 wide, so it ends at 83 where digit 2 begins.
			Letter   letter0 = new Letter(0, 2, 50, 56, new TextureRegion(victoryScoresFontTexture, 2, 2, 50, 56));
			Letter   letter1 = new Letter(53, 2, 30, 56, new TextureRegion(victoryScoresFontTexture, 53, 2, 30, 56));
			Letter   letter2 = new Letter(83, 2, 45, 56, new TextureRegion(victoryScoresFontTexture, 83, 2, 45, 56));
			Letter   letter3 = new Letter(128, 2, 45, 56, new TextureRegion(victoryScoresFontTexture, 128, 2, 45, 56));
			Letter   letter4 = new Letter(173, 2, 51, 56, new TextureRegion(victoryScoresFontTexture, 173, 2, 51, 56));
			Letter   letter5 = new Letter(224, 2, 46, 56, new TextureRegion(victoryScoresFontTexture, 224, 2, 46, 56));
			Letter   letter6 = new Letter(270, 2, 45, 56, new TextureRegion(victoryScoresFontTexture, 270, 2, 45, 56));
			Letter   letter7 = new Letter(316, 2, 47, 56, new TextureRegion(victoryScoresFontTexture, 316, 2, 47, 56));
			Letter   letter8 = new Letter(363, 2, 47, 56, new TextureRegion(victoryScoresFontTexture, 363, 2, 47, 56));
			Letter   letter9 = new Letter(410, 2, 46, 56, new TextureRegion(victoryScoresFontTexture, 410, 2, 46, 56));
			final Letter[] letters = new Letter[]
			{
				letter0, letter1, letter2, letter3, letter4, letter5, letter6,
				letter7, letter8, letter9
			};
			
			// set integer number map
			if (scoresNumbeClass != null)
			{
				// keys[i] is mapped to letters[i], so both arrays must stay in the same digit
				// order.
				scoresNumbeClass.SetIntegerToLetterMap(keys, letters);
			}
		}
	}
	
	/**
	 * Draws the high score at half the glyph size times the given scale, centred across a 480-wide
	 * span from x 0, with 250 and centerY given as the vertical arguments and the dot region
	 * passed along for NumberClass to lay out.
	 */
	public void DrawHighScoresFont(final SpriteBatch spriteBatch, final float scaleX, final float scaleY)
	{
		// A negative scale skips the draw, while zero still passes the check.
		if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
		{
			scoresNumbeClass.SetScale(0.5f * scaleX, 0.5f * scaleY);
			scoresNumbeClass.DrawWrappedWithDot(spriteBatch, highScores, 0.0f, 250.0f, 480.0f, NumberClass.HAlignment.CENTER, centerY, dotTextureRegion);
			// Both digit buffers are emptied after drawing because the same NumberClass instance
			// also draws the level and the score.
			scoresNumbeClass.ClearNumberArray();
			scoresNumbeClass.ClearResultsNumberArray();
		}
	}
	
	/**
	 * Draws the level number at 0.7 times the glyph size, left-aligned in a 200-wide span starting
	 * at 310 and 823, with the dialog centre passed along.
	 */
	public void DrawLevelFont(final SpriteBatch spriteBatch, final float scaleX, final float scaleY)
	{
		if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
		{
			scoresNumbeClass.SetScale(0.7f * scaleX, 0.7f * scaleY);
			scoresNumbeClass.DrawWappedWithXY(spriteBatch, currentLevel, 310.0f, 823.0f, 200.0f, NumberClass.HAlignment.LEFT, centerX, centerY);
			scoresNumbeClass.ClearNumberArray();
		}
	}
	
	/**
	 * The menu button sits at centerX minus 120 and centerY minus 190, scaled by scaleX and scaleY.
	 * Both sides come from the region width, so it is drawn square. Its size and centre are left in
	 * the scratch fields.
	 */
	public void DrawPauseMenuTextureRegion(final SpriteBatch spriteBatch, final float scaleX, final float scaleY)
	{
		// draw game pause menu texture region
		if (pauseMenuTextureRegion != null)
		{
			currentMenuWidth  = pauseMenuTextureRegion.getRegionWidth() * 0.95f * scaleX;
			currentMenuHeight = pauseMenuTextureRegion.getRegionWidth() * 0.95f * scaleY;
			currentCenterMenuX = (centerX - 120.0f * scaleX);
			currentCenterMenuY = (centerY - 190.0f * scaleY);
			// Half the size is subtracted so the button's centre lands on the computed point at
			// any scale; a 100-wide region at scale 1 becomes 95 wide and starts at centerX minus
			// 167.5.
			spriteBatch.draw(pauseMenuTextureRegion, currentCenterMenuX - currentMenuWidth / 2.0f, currentCenterMenuY - currentMenuHeight / 2.0f, currentMenuWidth, currentMenuHeight);
		}
	}
	
	/**
	 * Draws the restart button 120 right of centre and 193 below it at 0.97 of its region width,
	 * square like the menu button.
	 */
	public void DrawPauseRestartTextureRegion(final SpriteBatch spriteBatch, final float scaleX, final float scaleY)
	{
		// draw restart button texture region
		if (pauseRestartTextureRegion != null)
		{
			currentMenuWidth  = pauseRestartTextureRegion.getRegionWidth() * 0.97f * scaleX;
			currentMenuHeight = pauseRestartTextureRegion.getRegionWidth() * 0.97f * scaleY;
			currentCenterMenuX = (centerX + 120.0f * scaleX);
			currentCenterMenuY = (centerY - 193.0f * scaleY);
			spriteBatch.draw(pauseRestartTextureRegion, currentCenterMenuX - currentMenuWidth / 2.0f, currentCenterMenuY - currentMenuHeight / 2.0f, currentMenuWidth, currentMenuHeight);
		}
	}
	
	/**
	 * Draws the next button centred horizontally, 255 below centre, at 1.1 times its region width
	 * on both sides.
	 */
	public void DrawPauseNextTextureRegion(final SpriteBatch spriteBatch, final float scaleX, final float scaleY)
	{
		// draw next button texture region
		if (pauseNextTextureRegion != null)
		{
			currentMenuWidth  = pauseNextTextureRegion.getRegionWidth() * 1.1f * scaleX;
			currentMenuHeight = pauseNextTextureRegion.getRegionWidth() * 1.1f * scaleY;
			currentCenterMenuX = (centerX);
			currentCenterMenuY = (centerY - 255.0f * scaleY);
			spriteBatch.draw(pauseNextTextureRegion, currentCenterMenuX - currentMenuWidth / 2.0f, currentCenterMenuY - currentMenuHeight / 2.0f, currentMenuWidth, currentMenuHeight);
		}
	}
	
	/**
	 * Draws the finished-star image at the first starsCountTotal fixed positions; a count of 2
	 * draws at (148, 545) and (245, 555), and counts above three stop at the last position.
	 */
	public void DrawRawStars(final SpriteBatch spriteBatch, final float deltaTime, final int starsCountTotal)
	{
		// for loop show star
		for (int i = 0; i < starsCountTotal; ++i)
		{
			// draw stars
			if (victoryStarsParticularTextureRegion != null)
			{
				// The length checks hold whenever the array is not empty, so a zero-length array
				// or a null last frame draws nothing.
				if (victoryStarsParticularTextureRegion.length - 1 >= 0 && victoryStarsParticularTextureRegion.length - 1 < victoryStarsParticularTextureRegion.length &&
					victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1] != null)
				{
					if (starPosition != null && i >= 0 && i < starPosition.length && starPosition[i] != null)
					{
						// get texture region
						starWidth  = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1].getRegionWidth();
						// The halving is integer division, so an odd 41-pixel width offsets by 20
						// and the star sits half a pixel right of centre.
						starHeight = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1].getRegionHeight();
						
						// draw stars
						spriteBatch.draw(victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1],
								   starPosition[i].x - (starWidth / 2),
								   starPosition[i].y - (starHeight / 2),
								   starWidth,
								   starHeight);
					}
				}
			}
		}
	}
	
	/**
	 * Draws the finished star at position starIndex alone.
	 */
	public void DrawRawStars(final SpriteBatch spriteBatch, final int starIndex)
	{
		// draw stars
		if (victoryStarsParticularTextureRegion != null)
		{
			if (victoryStarsParticularTextureRegion.length - 1 >= 0 && victoryStarsParticularTextureRegion.length - 1 < victoryStarsParticularTextureRegion.length &&
				victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1] != null)
			{
				// An index outside the three positions draws nothing.
				if (starPosition != null && starIndex >= 0 && starIndex < starPosition.length && starPosition[starIndex] != null)
				{
					// get texture region
					starWidth  = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1].getRegionWidth();
					starHeight = victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1].getRegionHeight();
					
					spriteBatch.draw(victoryStarsParticularTextureRegion[victoryStarsParticularTextureRegion.length - 1],
							starPosition[starIndex].x - (starWidth / 2),
							starPosition[starIndex].y - (starHeight / 2),
							starWidth,
							starHeight);
				}
			}
		}
	}
	
	public void DrawScoresFont(final SpriteBatch spriteBatch, final float scaleX, final float scaleY)
	{
		if (scaleX >= 0.0f && scaleY >= 0.0f && scoresNumbeClass != null)
		{
			scoresNumbeClass.SetScale(0.5f * scaleX, 0.5f * scaleY);
			scoresNumbeClass.DrawWrappedWithDot(spriteBatch, scores, 0.0f, 440.0f, 480.0f, NumberClass.HAlignment.CENTER, centerY, dotTextureRegion);
			scoresNumbeClass.ClearNumberArray();
			scoresNumbeClass.ClearResultsNumberArray();
		}
	}
	
	/**
	 * Draws one animation frame at the position of currentStarIndex with the batch tint set to the
	 * given alpha.
	 */
	public void DrawStarsTextureRegion(final SpriteBatch spriteBatch, final TextureRegion[] starsTextureRegion, final int frameIndex, final float alpha)
	{
		// The tint is set before the guard so that the reset below also runs when nothing is
		// drawn, which keeps a low alpha from leaking into later draws.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, alpha);
		
		if (starsTextureRegion != null && frameIndex >= 0 && starsTextureRegion.length > frameIndex && starsTextureRegion[frameIndex] != null)
		{
			// draw stars
			if (starPosition != null && currentStarIndex >= 0 && currentStarIndex < starPosition.length)
			{
				// get texture region
				final int frameWidth  = starsTextureRegion[frameIndex].getRegionWidth();
				final int frameHeight = starsTextureRegion[frameIndex].getRegionHeight();
				
				spriteBatch.draw(starsTextureRegion[frameIndex],
						   starPosition[currentStarIndex].x - (frameWidth / 2),
						   starPosition[currentStarIndex].y - (frameHeight / 2),
						   frameWidth,
						   frameHeight);
			}
		}
		
		// Restores opaque white so that later draws in the same batch are unaffected.
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	/**
	 * Full-size static dialog with its three numbers but no buttons; the buttons come from
	 * DrawingButtonTouchDownEffect.
	 */
	public void DrawVictoryDialog(final SpriteBatch spriteBatch)
	{
		// draw victory background texture region
		if (victoryBackgroundTextureRegion != null)
		{
			spriteBatch.draw(victoryBackgroundTextureRegion, centerX - (width / 2), centerY - (height / 2), width, height);	
		}
		
		// draw level font
		DrawLevelFont(spriteBatch, 1.0f, 1.0f);
		
		// draw scores font
		DrawScoresFont(spriteBatch, 1.0f, 1.0f);
		
		// draw high scores font
		DrawHighScoresFont(spriteBatch, 1.0f, 1.0f);
	}
	
	/**
	 * Draws the three buttons. Pressed ones are shrunk and placed at fixed coordinates rather than
	 * from the centre. The inset of region size times (1 - pressedScale) / 2 keeps the shrunk image
	 * centred in the box a full-size one at that origin would fill: a 100-wide region at 0.74 is 74
	 * wide and moves in by 13.
	 */
	public void DrawingButtonTouchDownEffect(final SpriteBatch spriteBatch)
	{
		// While pressed, the menu and replay buttons are drawn at 74% from fixed origins, (61,
		// 158) for the menu and (301, 158) for replay, before the centring inset is added.
		float pressedScale = 0.74f;

		// draw menu button
		if (isMenuButtonTouchDown)
		{
			// draw menu button touch down
			if (pauseMenuTextureRegion != null)
			{
				// draw scaled down button
				spriteBatch.draw(pauseMenuTextureRegion,
						   pauseMenuTextureRegion.getRegionWidth() * (1.0f - pressedScale) / 2 + 90 - 29,
						   pauseMenuTextureRegion.getRegionHeight() * (1.0f - pressedScale) / 2 + 145 + 13,
						   pauseMenuTextureRegion.getRegionWidth() * pressedScale,
						   pauseMenuTextureRegion.getRegionHeight() * pressedScale);
			}
		}
		else
		{
			// draw menu button touch up
			DrawPauseMenuTextureRegion(spriteBatch, 1.0f, 1.0f);
		}
		
		// draw replay button
		if (isReplayButtonTouchDown)
		{
			// draw replay button touch down
			if (pauseRestartTextureRegion != null)
			{
				// draw scaled down button
				spriteBatch.draw(pauseRestartTextureRegion,
						   pauseRestartTextureRegion.getRegionWidth() * (1.0f - pressedScale) / 2 + 200 + 101,
						   pauseRestartTextureRegion.getRegionHeight() * (1.0f - pressedScale) / 2 + 145 + 13,
						   pauseRestartTextureRegion.getRegionWidth() * pressedScale,
						   pauseRestartTextureRegion.getRegionHeight() * pressedScale);
			}
		}
		else
		{
			// draw replay button touch up
			DrawPauseRestartTextureRegion(spriteBatch, 1.0f, 1.0f);
		}
		
		// draw next button
		if (isNextButtonTouchDown == false)
		{
			// draw next button touch up
			DrawPauseNextTextureRegion(spriteBatch, 1.0f, 1.0f);
		}
		else
		{
			// draw next button touch down
			if (pauseNextTextureRegion != null)
			{
				// draw scaled down button
				pressedScale = 0.90f;
				// The next button shrinks less, to 90%, from origin (180, 92), so a 100-wide
				// region moves in by 5.
				spriteBatch.draw(pauseNextTextureRegion,
						   pauseNextTextureRegion.getRegionWidth() * (1.0f - pressedScale) / 2 + (180),
						   pauseNextTextureRegion.getRegionHeight() * (1.0f - pressedScale) / 2 + (180) - 88,
						   pauseNextTextureRegion.getRegionWidth() * pressedScale,
						   pauseNextTextureRegion.getRegionHeight() * pressedScale);
			}
		}
	}
	
	/**
	 * Runs the grow-in and returns true on the first frame whose elapsed time passes
	 * showRate.length times 27, which is 270 ms. At allShowTime 60 the step is 2, scale 0.66, and
	 * the background is drawn at 273.24 by 444.18. The table climbs past 1 to 1.09 and ends at
	 * 1.04 before the full-size draw takes over.
	 */
	public boolean DrawingDialog(final SpriteBatch spriteBatch, final float deltaTime)
	{
		final int timeRate = 27;
		boolean  isCompleteDrawing = false;
		
		// add all show rate
		allShowTime += (long) (1000.0f * deltaTime);
		
		// draw shader
		if (allShowTime >= 0)
		{
			// Nothing is drawn during the initial negative delay, not even the shade.
			DrawingShaderTexture(spriteBatch);
		}
		
		// The window is inclusive, so at exactly 270 ms the step is 10, which lies past the table
		// and reaches the full-size branch below.
		if (showRate != null && allShowTime >= 0 && allShowTime <= (showRate.length * timeRate))
		{
			// calculate show rate index
			index = (int)(allShowTime / timeRate);
			
			// draw victory background texture region
			if (index >= 0 && index < showRate.length)
			{
				if (victoryBackgroundTextureRegion != null)
				{
					// current draw width
					currentWidth  = 414.0f * showRate[index];
					// Scaled from a fixed 414 by 673 base, not from the width and height fields
					// used by the full-size draws.
					currentHeight = 673.0f * showRate[index];
					spriteBatch.draw(victoryBackgroundTextureRegion, centerX - (currentWidth / 2), centerY - (currentHeight / 2), currentWidth, currentHeight);	
				}
				
				// draw level font
				DrawLevelFont(spriteBatch, showRate[index], showRate[index]);
				
				// draw scores font
				DrawScoresFont(spriteBatch, showRate[index], showRate[index]);
				
				// draw high scores font
				DrawHighScoresFont(spriteBatch, showRate[index], showRate[index]);
				
				// draw menu
				DrawPauseMenuTextureRegion(spriteBatch, showRate[index], showRate[index]);
				
				// draw restart
				DrawPauseRestartTextureRegion(spriteBatch, showRate[index], showRate[index]);
				
				// draw next
				DrawPauseNextTextureRegion(spriteBatch, showRate[index], showRate[index]);
			}
			else
			{
				// Reached only when allShowTime is exactly 270, the one value inside the window
				// whose step falls off the table.
				if (victoryBackgroundTextureRegion != null)
				{
					spriteBatch.draw(victoryBackgroundTextureRegion, centerX - (width / 2), centerY - (height / 2), width, height);	
				}
				
				// draw level font
				DrawLevelFont(spriteBatch, 1.0f, 1.0f);
				
				// draw scores font
				DrawScoresFont(spriteBatch, 1.0f, 1.0f);
				
				// draw high scores font 
				DrawHighScoresFont(spriteBatch, 1.0f, 1.0f);
				
				// draw menu
				DrawPauseMenuTextureRegion(spriteBatch, 1.0f, 1.0f);
				
				// draw restart
				DrawPauseRestartTextureRegion(spriteBatch, 1.0f, 1.0f);
				
				// draw next
				DrawPauseNextTextureRegion(spriteBatch, 1.0f, 1.0f);
			}
		}
		
		// From here on every call draws the full-size dialog and returns true, though
		// DrawingShowDialog stops calling this once hasCompleteShow is set.
		if (showRate != null && allShowTime > (showRate.length * timeRate))
		{
			isCompleteDrawing = true;
			
			// show whole victory dialog
			if (victoryBackgroundTextureRegion != null)
			{
				spriteBatch.draw(victoryBackgroundTextureRegion, centerX - (width / 2), centerY - (height / 2), width, height);	
			}
			
			// draw level font
			DrawLevelFont(spriteBatch, 1.0f, 1.0f);
			
			// draw scores font
			DrawScoresFont(spriteBatch, 1.0f, 1.0f);
			
			// draw high scores font
			DrawHighScoresFont(spriteBatch, 1.0f, 1.0f);
			
			// draw menu
			DrawPauseMenuTextureRegion(spriteBatch, 1.0f, 1.0f);
			
			// draw restart
			DrawPauseRestartTextureRegion(spriteBatch, 1.0f, 1.0f);
			
			// draw next
			DrawPauseNextTextureRegion(spriteBatch, 1.0f, 1.0f);
		}
		
		return isCompleteDrawing;
	}
	
	/**
	 * The badge scale is 2.8 minus elapsed milliseconds over 100, so it starts at 2.8 times its
	 * size and is 1.8 at 100 ms. Once the scale drops below 1, just after 180 ms, the badge is
	 * drawn at natural size from then on, centred at (390, 440), and the record sound plays.
	 */
	public void DrawingNewRecord(final SpriteBatch spriteBatch, final float deltaTime)
	{
		// draw new record
		newRecordUsedTime += (1000.0f * deltaTime); 
		final float badgeScale = (2.8f - (newRecordUsedTime / 100.0f));
		float        tempWidth = 1.0f, tempHeight = 1.0f;
		
		// At exactly 1.0 the badge is still drawn through the scaled branch, at natural size.
		if (badgeScale < 1.0f)
		{
			newRecordCompleteShow = true;
			
			if (isNewRecordSoundPlay == false)
			{
				// play new record down sound
				PlayNewRecordSound();
				isNewRecordSoundPlay = true;
			}
		}
		else
		{
			newRecordCompleteShow = false;
		}
		
		if (newRecordCompleteShow == false)
		{	
			if (victoryNewRecordTextureRegion != null)
			{
				tempWidth  = victoryNewRecordTextureRegion.getRegionWidth() * badgeScale;
				tempHeight = victoryNewRecordTextureRegion.getRegionHeight() * badgeScale;
				spriteBatch.draw(victoryNewRecordTextureRegion, (390.0f - tempWidth / 2.0f), 440.0f - (tempHeight / 2.0f), tempWidth, tempHeight);
			}
		}
		else
		{
			if (victoryNewRecordTextureRegion != null)
			{
				tempWidth  = victoryNewRecordTextureRegion.getRegionWidth();
				tempHeight = victoryNewRecordTextureRegion.getRegionHeight();
				spriteBatch.draw(victoryNewRecordTextureRegion, (390.0f - tempWidth / 2.0f), 440.0f - (tempHeight / 2.0f), tempWidth, tempHeight);
			}
		}
	}
	
	/**
	 * Dims the whole 480 by 800 screen with the shade at 65% alpha, then restores full opacity.
	 */
	public void DrawingShaderTexture(final SpriteBatch spriteBatch)
	{
		// draw shader
		if (spriteBatch != null && victoryShadeTextureRegion != null)
		{
			// The tint is changed only when there is a shade to draw, and the reset below runs
			// either way.
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.65f);
		}
		
		if (spriteBatch != null)
		{
			if (victoryShadeTextureRegion != null)
			{
				spriteBatch.draw(victoryShadeTextureRegion, 0.0f, 0.0f, 480.0f, 800.0f);
			}
			
			spriteBatch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	/**
	 * Picks the phase: the grow-in until DrawingDialog reports completion, then the static dialog
	 * with the star sequence each frame, then the record badge once the stars report done.
	 */
	public void DrawingShowDialog(final SpriteBatch spriteBatch, final float deltaTime)
	{
		if (hasCompleteShow == false)
		{
			// draw dialog
			if (DrawingDialog(spriteBatch, deltaTime))
			{
				hasCompleteShow = true;
			}
		}
		else
		{
			// draw victory dialog
			DrawVictoryDialog(spriteBatch);
			
			// draw stars particular
			if (DrawingStarsParticular(spriteBatch, deltaTime))
			{
				// has complete show
				if (isNewRecord == false)
				{
					// Without a record, the show is complete as soon as every star has finished.
					hasAllCompleteShow = true;
				}
				else
				{
					// draw new record
					DrawingNewRecord(spriteBatch, deltaTime);
					
					if (newRecordCompleteShow)
					{
						hasAllCompleteShow = true;
					}
					else
					{
						// Held false while the badge is still shrinking, so the caller sees
						// completion only after it settles.
						hasAllCompleteShow = false;
					}
				}
			}
		}
	}
	
	/**
	 * Per-frame entry point. The shade comes first so everything else is drawn on top of it.
	 * During the grow-in DrawingDialog draws its own shade and scaled buttons, so the shade is
	 * drawn once per frame in both phases. After the grow-in the buttons are drawn last, above the
	 * stars and badge, and reflect the pressed flags.
	 */
	public void DrawingShowVictoryDialog(final SpriteBatch spriteBatch, final float deltaTime)
	{
		if (hasCompleteShow)
		{
			// draw shader
			DrawingShaderTexture(spriteBatch);
		}
		
		// draw victory dialog
		DrawingShowDialog(spriteBatch, deltaTime);
		
		// drawing button touch down effect
		if (hasCompleteShow)
		{
			DrawingButtonTouchDownEffect(spriteBatch);
		}
	}
	
	/**
	 * Animates one star at a time over 700 ms. Frame 0 fades in over the first 200 ms. Frames 1
	 * and 2 each flash for 100 ms over a full frame 0. From 400 ms the finished star appears under
	 * frame 3, which fades to half. From 600 ms only a quarter-alpha frame 0 remains. Returns true
	 * only once currentStarIndex has reached starsCount; with 2 stars that takes about 1400 ms
	 * after the skipped first call, and with 0 stars it happens on the second call.
	 */
	public boolean DrawingStarsParticular(final SpriteBatch spriteBatch, final float deltaTime)
	{
		boolean hasShowStars = false;
		
		// The first call neither advances time nor draws, and returns false.
		if (firstBeginStarsShow)
		{
			firstBeginStarsShow = false;
		}
		else
		{
			// update time
			time += (1000.0f * deltaTime);
			
			if (currentStarIndex >= 0 && currentStarIndex < starsCount)
			{
				if (currentStarIndex == 0)
				{
					if (isFirstStarPlay == false)
					{
						// play first star sound
						PlayStarFirstSound();
						isFirstStarPlay = true;
					}
				}
				else if (currentStarIndex == 1)
				{
					if (isSecondStarPlay == false)
					{
						// play second star sound
						PlayStarSecondSound();
						isSecondStarPlay = true;
					}
				}
				else if (currentStarIndex == 2)
				{
					if (isThirdStarPlay == false)
					{
						// play third star sound
						PlayStarThirdSound();
						isThirdStarPlay = true;
					}
				}
				
				// Each band is checked against the time after this frame's delta is added, so a
				// long frame can skip bands entirely.
				if (time >= 0 && time < 100)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 0.5f);
				}
				else if (time >= 100 && time < 200)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 1.0f);
				}
				else if (time >= 200 && time < 300)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 1.0f);
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 1, 1.0f);
				}
				else if (time >= 300 && time < 400)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 1.0f);
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 2, 1.0f);
				}
				else if (time >= 400 && time < 500)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 0.5f);
					DrawRawStars(spriteBatch, currentStarIndex);
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 3, 1.0f);
				}
				else if (time >= 500 && time < 600)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 0.5f);
					DrawRawStars(spriteBatch, currentStarIndex);
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 3, 0.5f);
				}
				else if (time >= 600 && time < 700)
				{
					// draw background stars
					DrawStarsTextureRegion(spriteBatch, victoryStarsParticularTextureRegion, 0, 0.25f);
					DrawRawStars(spriteBatch, currentStarIndex);
				}
				
				if (time >= 700)
				{
					if (currentStarIndex == 0)
					{
						isFirstStarPlay = false;
					}
					else if (currentStarIndex == 1)
					{
						isSecondStarPlay = false;
					}
					else if (currentStarIndex == 2)
					{
						isThirdStarPlay = false;
					}
					// The frame that crosses 700 ms draws no timed layers, and the time past 700
					// is dropped rather than carried into the next star.
					time = 0;
					++currentStarIndex;
				}
				
				// draw stars particular
				DrawRawStars(spriteBatch, deltaTime, currentStarIndex);
			}
			else
			{
				// draw raw stars
				DrawRawStars(spriteBatch, deltaTime, starsCount);
				// Every star has finished, so all of them are drawn still on every later call.
				hasShowStars = true;
			}
		}
		
		return hasShowStars;
	}
	
	/**
	 * True once the stars are done and, when there is a new record, the badge has settled.
	 */
	public boolean GetHasAllCompleteShow()
	{
		return this.hasAllCompleteShow;
	}
	
	public boolean GetIsMenuButtonTouchDown()
	{
		return this.isMenuButtonTouchDown;
	}
	
	/**
	 * Set only through the setter below; nothing here reads it.
	 */
	public boolean GetIsMenuButtonTouchUp()
	{
		return this.isMenuButtonTouchUp;
	}
	
	public boolean GetIsNextButtonTouchDown()
	{
		return this.isNextButtonTouchDown;
	}
	
	public boolean GetIsNextButtonTouchUp()
	{
		return this.isNextButtonTouchUp;
	}
	
	public boolean GetIsReplayButtonTouchDown()
	{
		return this.isReplayButtonTouchDown;
	}
	
	public boolean GetIsReplayButtonTouchUp()
	{
		return this.isReplayButtonTouchUp;
	}
	
	public Rectangle GetMenuButtonRectangle()
	{
		return this.menuButtonRectangle;
	}
	
	public Rectangle GetNextButtonRectangle()
	{
		return this.nextButtonRectangle;
	}
	
	public Rectangle GetReplayButtonRectangle()
	{
		return this.replayButtonRectangle;
	}
	
	/**
	 * Resets every timer, counter and flag so that the next draw starts the show from the blank
	 * delay again. Star count goes back to 2 and level and scores go back to 0. Loaded regions and
	 * the digit map are kept.
	 */
	public void InitVictoryDialog(final float newCenterX, final float newCenterY, final int newWidth, final int newHeight)
	{
		centerX = newCenterX;
		centerY = newCenterY;
		width = newWidth;
		height = newHeight;
		
		// init time
		time = 0;
		
		// init allShowTime
		allShowTime = -175;
		
		// init stars count
		starsCount = 2;
		
		// init current stars' index
		currentStarIndex = 0;
		
		// init current level
		currentLevel = 0;
		
		// init first star show
		firstBeginStarsShow = true;
		
		// set has complete show to false
		hasCompleteShow = false;
		
		// set has complete show to false
		hasAllCompleteShow = false;
		
		// init isNewRecord
		isNewRecord = false;
		
		// init is menu button touch down
		isMenuButtonTouchDown = false;
		
		// init is menu button touch up
		isMenuButtonTouchUp = false;
		
		// init is replay button touch down
		isReplayButtonTouchDown = false;
		
		// init is replay button touch up
		isReplayButtonTouchUp = false;
		
		// init is next button touch down
		isNextButtonTouchDown = false;
		
		// init is next button touch up
		isNextButtonTouchUp = false;
		
		// set new record complete show to false
		newRecordCompleteShow = false;
		
		// set is plaing new record to false,
		// let's we play the sound
		isNewRecordSoundPlay = false;
		
		// based on all the stars show
		isFirstStarPlay = false;
		isSecondStarPlay = false;
		isThirdStarPlay = false;
		
		// init scores
		scores = 0;
		
		// init high scores
		highScores = 0;
		
		// init new record used time
		newRecordUsedTime  = 0;
	}
	
	/**
	 * Fills the regions only when the shared asset manager already has the victory atlas loaded;
	 * otherwise every region stays null and the draw methods skip those parts.
	 */
	public void LoadAllTextures()
	{
		// selecting victory texture atlas object
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
			ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(TextureName.VICTORY, TextureAtlas.class))
		{
			final TextureAtlas textureAtlas = ShootBubbleGame.loadingScreen.GetAssetsManager().get(TextureName.VICTORY, TextureAtlas.class);
			
			// get victory atlas texture regions
			if (textureAtlas != null)
			{
				// shade texture region
				victoryShadeTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.HELP_SHADER));
				
				// new array of texture region
				// create star texture region
				victoryStarsParticularTextureRegion = new TextureRegion[5];
				
				// get star particular texture region
				for (int i = 0; i < 5; ++i)
				{
					// The order of the name table matters: entries 0 to 3 are used as the effect
					// frames and entry 4 as the finished star.
					victoryStarsParticularTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(
							TextureName.victoryStarsParticularPath[i]));
				}
				
				// create stars texture region
				victoryNewRecordStarsTextureRegion = new TextureRegion[8];
				
				// get new record stars
				for (int i = 0; i < 8; ++i)
				{
					victoryNewRecordStarsTextureRegion[i] = new TextureRegion(textureAtlas.findRegion(
							TextureName.victoryStarPath[i]));
				}
				
				// An exception in any step ends the block, leaving that field and every later one
				// unassigned, and is ignored, so the digit map is built only if every earlier
				// lookup succeeded.
				try
				{
					// new record texture region
					victoryNewRecordTextureRegion = new TextureRegion(textureAtlas.findRegion("victoryNewrecord"));
					
					// dot texture region
					dotTextureRegion = new TextureRegion(textureAtlas.findRegion("dot"));
					
					// victory background
					victoryBackgroundTextureRegion = new TextureRegion(textureAtlas.findRegion("victoryBackground"));
					
					// get pause menu texture region
					pauseMenuTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_MENU));
					
					// get restart button texture region
					pauseRestartTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_RESTART));
					
					// get next button texture region
					pauseNextTextureRegion = new TextureRegion(textureAtlas.findRegion(TextureName.BUTTON_NEXT));
					
					// get victory scores number texture
					victoryScoresFontTexture = textureAtlas.findRegion("victoryBackground").getTexture();
					
					// create integer to letter map
					CreateIntegerToLetterMap();	
				}
				catch (Exception ex)
				{}
			}
		}
	}
	
	/**
	 * Plays the record sound only when it is loaded; DrawingNewRecord marks it played either way.
	 */
	public void PlayNewRecordSound()
	{
		// play new record down sound
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
			ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.new_record_down))
		{
			ShootBubbleSound.PlaySound(ShootBubbleGame.loadingScreen.GetAssetsManager().get(
					                   SoundNameString.new_record_down, Sound.class));
		}
	}
	
	/**
	 * Star sounds go through PlaySoundAtOnce, unlike the record sound, and are skipped silently
	 * when not loaded.
	 */
	public void PlayStarFirstSound()
	{
		// play first star sound
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
			ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.complete_star_first))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(
									   SoundNameString.complete_star_first, Sound.class));
		}	
	}
	
	public void PlayStarSecondSound()
	{
		// play second star sound
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
			ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.complete_star_second))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(
									   SoundNameString.complete_star_second, Sound.class));
		}	
	}
	
	public void PlayStarThirdSound()
	{
		// play third star sound
		if (ShootBubbleGame.loadingScreen != null && ShootBubbleGame.loadingScreen.GetAssetsManager() != null &&
			ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.complete_star_third))
		{
			ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(
									   SoundNameString.complete_star_third, Sound.class));
		}	
	}
	
	/**
	 * Read on every text draw, so a change shows up on the next frame.
	 */
	public void SetCurrentLevel(final int newCurrentLevel)
	{
		this.currentLevel = newCurrentLevel;
	}
	
	/**
	 * Drawn by DrawHighScoresFont with the dot region passed in.
	 */
	public void SetHighScores(final long newHighScores)
	{
		this.highScores = newHighScores;
	}
	
	/**
	 * Once the grow-in is done, a true value makes the menu button draw at its pressed size and
	 * fixed position.
	 */
	public void SetIsMenuButtonTouchDown(final boolean newIsMenuButtonTouchDown)
	{
		this.isMenuButtonTouchDown = newIsMenuButtonTouchDown;
	}
	
	public void SetIsMenuButtonTouchUp(final boolean newIsMenuButtonTouchUp)
	{
		this.isMenuButtonTouchUp = newIsMenuButtonTouchUp;
	}
	
	/**
	 * Read when the stars finish, so it must be set before then for the badge to appear.
	 */
	public void SetIsNewRecord(final boolean newIsNewRecord)
	{
		this.isNewRecord = newIsNewRecord;
	}
	
	public void SetIsNextButtonTouchDown(final boolean newIsNextButtonTouchDown)
	{
		this.isNextButtonTouchDown = newIsNextButtonTouchDown;
	}
	
	public void SetIsNextButtonTouchUp(final boolean newIsNextButtonTouchUp)
	{
		this.isNextButtonTouchUp = newIsNextButtonTouchUp;
	}
	
	public void SetIsReplayButtonTouchDown(final boolean newIsReplayButtonTouchDown)
	{
		this.isReplayButtonTouchDown = newIsReplayButtonTouchDown;
	}
	
	public void SetIsReplayButtonTouchUp(final boolean newIsReplayButtonTouchUp)
	{
		this.isReplayButtonTouchUp = newIsReplayButtonTouchUp;
	}
	
	/**
	 * Only stored; the caller does its own hit testing against it.
	 */
	public void SetMenuButtonRectangle(final Rectangle newMenuButtonRectangle)
	{
		this.menuButtonRectangle = newMenuButtonRectangle;
	}
	
	public void SetNextButtonRectangle(final Rectangle newNextButtonRectangle)
	{
		this.nextButtonRectangle = newNextButtonRectangle;
	}
	
	public void SetReplayButtonRectangle(final Rectangle newReplayButtonRectangle)
	{
		this.replayButtonRectangle = newReplayButtonRectangle;
	}
	
	public void SetScores(final int newScores)
	{
		this.scores = newScores;
	}
	
	/**
	 * Read on every star-phase call, so it should be set before the stars start; values above
	 * three still spend 700 ms per star with nothing drawn at the missing positions.
	 */
	public void SetStarsCount(final int newStarsCount)
	{
		this.starsCount = newStarsCount;
	}
}
