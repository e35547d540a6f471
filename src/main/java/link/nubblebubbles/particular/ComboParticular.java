/*
 * Shows a combo popup made of a prefix image, a suffix image and the combo count, with a score
 * line beneath it, driven only by elapsed time. The caller sets the centre, combo count and score,
 * then calls DrawComboParticular each frame. The popup stays blank for 200 ms, grows from nothing
 * to full size until 600 ms, holds and plays the combo sound until 800 ms, then rises and fades
 * until 2000 ms. At that point GetHasComplete turns true. Each drawing step sets scale and colour
 * on the passed NumberClass before drawing digits with it.
 */
package link.nubblebubbles.particular;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import link.nubblebubbles.ShootBubbleGame;
import link.nubblebubbles.font.NumberClass;
import link.nubblebubbles.sound.ShootBubbleSound;
import link.nubblebubbles.sound.SoundNameString;

public class ComboParticular extends SingleParticular {
	private float centerX = 0;
	private float centerY = 0;
	private int   comboCount = 0;
	private long  scores = 0;
	/**
	 * Ensures the combo sound plays only once per run; it is re-armed when the run ends.
	 */
	private boolean firstShow = true;
	private boolean hasComplete = false;
	
	/**
	 * Fade value for the rising phase. It lags one call behind usedTime because it is updated
	 * after drawing.
	 */
	private float currentComboAlpha = 1.0f;
	public void SetCenterXY(float centerX, float centerY){
		this.centerX = centerX;
		this.centerY = centerY;
		// Only X is clamped, to [90, 390], so 420 becomes 390 and 50 becomes 90; Y is used as
		// given.
		if(this.centerX >= 390){
			this.centerX = 390;
		}
		else if(this.centerX <= 90){
			this.centerX = 90;
		}
	}
	
	public void SetScores(long scores){
		this.scores = scores;
	}
	
	public void SetComboCount(int comboCount){
		this.comboCount = comboCount;
	}
	
	/**
	 * Milliseconds into the current run. The long += float assignment truncates each sum to whole
	 * milliseconds.
	 */
	private long usedTime = 0;
	public void DrawComboParticular(SpriteBatch batch, TextureRegion comboPrefixTextureRegion, TextureRegion comboSuffixTextureRegion, NumberClass numberClass, TextureRegion comboScoreBg, float deltaTime){
		usedTime += 1000 * deltaTime;//EachFrame Add
		
		
		// The first 200 ms draw nothing, so the popup appears after a short delay.
		if(usedTime >= 0 && usedTime < 200){
			
		}
		else if(usedTime >= 200 && usedTime < 600){//0.2s~0.6s
			// Scale rises linearly from 0 at 200 ms to 1 at 600 ms; usedTime 400 gives 0.5.
			float drawScale_X = 0.0025f * (usedTime - 200);
			float drawScale_Y = 0.0025f * (usedTime - 200);
			if(drawScale_X < 0.0f){
				drawScale_X = 0.1f;
			}
			if(drawScale_Y < 0.0f){
				drawScale_Y = 0.1f;
			}
			
			if(comboPrefixTextureRegion != null && comboSuffixTextureRegion != null && numberClass != null){
				// The combined width of prefix, suffix and digits is scaled before it is halved,
				// so the growing line stays centred on centerX.
				float drawWidth = drawScale_X * (numberClass.GetNumberWidth(comboCount) + comboPrefixTextureRegion.getRegionWidth() + comboSuffixTextureRegion.getRegionWidth());
				float drawX = centerX - drawWidth / 2.0f;
				// The combo line sits 30 units below the centre, and the score line sits 15 units
				// below that.
				float drawY = centerY - 30.0f;
				batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batch.draw(comboPrefixTextureRegion,
						drawX, 
						drawY,
						drawScale_X * comboPrefixTextureRegion.getRegionWidth(),
						drawScale_Y * comboPrefixTextureRegion.getRegionHeight());
				batch.draw(comboSuffixTextureRegion,
						drawX + drawScale_X * comboPrefixTextureRegion.getRegionWidth(),
						drawY,
						drawScale_X * comboSuffixTextureRegion.getRegionWidth(),
						drawScale_Y * comboSuffixTextureRegion.getRegionHeight());
			
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
				numberClass.SetScale(drawScale_X, drawScale_Y);	
				numberClass.ClearNumberArray();
				// Digits start right after the two scaled images, at the same scale as those
				// images.
				numberClass.DrawWrappedNotWithAlpha(batch, comboCount, drawX + drawScale_X * (comboPrefixTextureRegion.getRegionWidth() + comboSuffixTextureRegion.getRegionWidth()), drawY, 95.0f, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}
			
			//comboScore
			if(comboScoreBg != null && numberClass != null){
				float drawWidth = drawScale_X * (numberClass.GetNumberWidth(scores) + comboScoreBg.getRegionWidth());
				float drawX = centerX - drawWidth / 2.0f;
				float drawY = centerY - 30.0f - 15.0f;
				batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batch.draw(comboScoreBg,
						drawX, 
						drawY,
						drawScale_X * comboScoreBg.getRegionWidth(),
						drawScale_X * comboScoreBg.getRegionHeight());	
				
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
				// Score digits use half the scale of the combo line, so they grow to 0.5 by 600
				// ms.
				numberClass.SetScale(drawScale_X * 0.5f, drawScale_X * 0.5f);	
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(batch, scores, drawX + comboScoreBg.getRegionWidth() * drawScale_X, drawY, 95.0f, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}		
		}
		else if(usedTime >= 600 && usedTime < 800){//0.6s~0.8s
			if(comboPrefixTextureRegion != null && comboSuffixTextureRegion != null && numberClass != null){
				// From 600 to 800 ms everything is drawn at natural size, in the same positions
				// the growth phase ends on.
				float drawWidth = numberClass.GetNumberWidth(comboCount) + comboPrefixTextureRegion.getRegionWidth() + comboSuffixTextureRegion.getRegionWidth();
				float drawHeight = 95.0f;
				float drawX = centerX - drawWidth / 2.0f;
				float drawY = centerY - 30.0f;
				batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batch.draw(comboPrefixTextureRegion,
						drawX, 
						drawY,
						comboPrefixTextureRegion.getRegionWidth(),
						comboPrefixTextureRegion.getRegionHeight());
				batch.draw(comboSuffixTextureRegion,
						drawX + comboPrefixTextureRegion.getRegionWidth(),
						drawY,
						comboSuffixTextureRegion.getRegionWidth(),
						comboSuffixTextureRegion.getRegionHeight());
					
				numberClass.SetScale(1.0f, 1.0f);
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(batch 
						, comboCount 
						, drawX + comboPrefixTextureRegion.getRegionWidth() + comboSuffixTextureRegion.getRegionWidth()
						, drawY
						, drawHeight
						, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}
						
			//comboScore 
			if(comboScoreBg != null && numberClass != null){
				float drawWidth = numberClass.GetNumberWidth(scores) + comboScoreBg.getRegionWidth();
				float drawHeight = 95.0f;
				float drawX = centerX - drawWidth / 2.0f;
				float drawY = centerY - 30.0f - 15.0f;
				batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batch.draw(comboScoreBg,
						drawX, 
						drawY,
						comboScoreBg.getRegionWidth(),
						comboScoreBg.getRegionHeight());
				
				numberClass.SetScale(0.5f, 0.5f);
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(batch, scores, drawX + comboScoreBg.getRegionWidth(), drawY, drawHeight, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}
			
			
			// The sound plays on the first call that lands between 600 and 800 ms. A delta large
			// enough to jump over that window means no sound for this run.
			if(firstShow){
				PlayCombosSound();
				firstShow = false;//firstShowing
			}
		}
		
		else if(usedTime >= 800 && usedTime < 2000){//0.8~2.0 MoveUp 1.2S
			if(comboPrefixTextureRegion != null && comboSuffixTextureRegion != null && numberClass != null){
				float drawWidth = numberClass.GetNumberWidth(comboCount) + comboPrefixTextureRegion.getRegionWidth() + comboSuffixTextureRegion.getRegionWidth();
				float drawX = centerX - drawWidth / 2.0f;
				
				if(currentComboAlpha <= 0){
					currentComboAlpha = 0;
				}
				batch.setColor(1.0f, 1.0f, 1.0f, currentComboAlpha);
				
				batch.draw(comboPrefixTextureRegion,
						drawX, 
						centerY - 30.0f + 0.024f * (usedTime - 800),
						comboPrefixTextureRegion.getRegionWidth(),
						comboPrefixTextureRegion.getRegionHeight());
				batch.draw(comboSuffixTextureRegion,
						drawX + comboPrefixTextureRegion.getRegionWidth(),
						centerY - 30.0f + 0.024f * (usedTime - 800),
						comboSuffixTextureRegion.getRegionWidth(),
						comboSuffixTextureRegion.getRegionHeight());
					
				numberClass.SetScale(1.0f, 1.0f);
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, currentComboAlpha);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(batch 
						, comboCount 
						, drawX + comboPrefixTextureRegion.getRegionWidth() + comboSuffixTextureRegion.getRegionWidth()
						, centerY - 30.0f + 0.024f * (usedTime - 800)
						, 95.0f, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
			}
			
			
			//comboScore Move
			if(comboScoreBg != null && numberClass != null){
				float drawWidth = numberClass.GetNumberWidth(scores) + comboScoreBg.getRegionWidth();
				float drawX = centerX - drawWidth / 2.0f;
				
				if(currentComboAlpha <= 0){
					currentComboAlpha = 0;
				}
				batch.setColor(1.0f, 1.0f, 1.0f, currentComboAlpha);
				batch.draw(comboScoreBg,
						drawX, 
						centerY - 30.0f - 15.0f + 0.024f * (usedTime - 800),
						comboScoreBg.getRegionWidth(),
						comboScoreBg.getRegionHeight());				
				
				numberClass.SetScale(0.5f, 0.5f);
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, currentComboAlpha);
				numberClass.ClearNumberArray();
				numberClass.DrawWrappedNotWithAlpha(batch, scores, drawX + comboScoreBg.getRegionWidth(), 
						centerY - 30.0f - 15.0f + 0.024f * (usedTime - 800)
						, 95.0f, NumberClass.HAlignment.LEFT);
				numberClass.ClearNumberArray();
				
				// Restores opaque white on the batch and on the NumberClass, so drawing that
				// follows is not left faded.
				batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				numberClass.SetRGB(1.0f, 1.0f, 1.0f, 1.0f);
			}
			// Alpha falls linearly from 1 at 800 ms to 0 at 2000 ms, for example 0.5 at 1400 ms.
			// It is set after drawing, so each call uses the previous call's value and the first
			// rising frame is fully opaque.
			currentComboAlpha = 1.0f - 1.0f * (usedTime - 800) / 1200;
		}
		
		// This is a separate if, outside the phase chain, so the call that reaches 2000 ms draws
		// nothing and resets the run. hasComplete stays true until Init.
		if(usedTime >= 2000){
			usedTime = 0;
			hasComplete = true;
			firstShow = true;
			currentComboAlpha = 1.0f;
		}
	}
	
	@Override
	public void Init(){
		// Resets the base class first, then returns every field of this class to its starting
		// value.
		super.Init();
		centerX = 0;
		centerY = 0;
		comboCount = 0;
		scores = 0;
		firstShow = true;
		hasComplete = false;
		currentComboAlpha = 1.0f;
		usedTime = 0;
	}
	
	public boolean GetHasComplete(){
		return hasComplete;
	}

	//各种连击音效
	public void PlayCombosSound(){
		// Counts 2 to 5 each pick their own sound, and every count of 6 or more shares
		// combo_fifth; counts below 2 play nothing. Each branch returns early without a loading
		// screen and skips the sound if the asset manager or sound is not loaded.
		if(comboCount == 2){
			if(ShootBubbleGame.loadingScreen == null){
				return;
			}
			
			if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_first)){
					ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_first, Sound.class));
				}
			}
		}
		else if(comboCount == 3){
			if(ShootBubbleGame.loadingScreen == null){
				return;
			}
			
			if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_second)){
					ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_second, Sound.class));
				}
			}
		}
		else if(comboCount == 4){
			if(ShootBubbleGame.loadingScreen == null){
				return;
			}
			
			if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_third)){
					ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_third, Sound.class));
				}
			}
		}
		else if(comboCount == 5){
			if(ShootBubbleGame.loadingScreen == null){
				return;
			}
			
			if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_fouth)){
					ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_fouth, Sound.class));
				}
			}
		}
		else if(comboCount >= 6){
			if(ShootBubbleGame.loadingScreen == null){
				return;
			}
			
			if(ShootBubbleGame.loadingScreen.GetAssetsManager() != null){
				if(ShootBubbleGame.loadingScreen.GetAssetsManager().isLoaded(SoundNameString.combo_fifth)){
					ShootBubbleSound.PlaySoundAtOnce(ShootBubbleGame.loadingScreen.GetAssetsManager().get(SoundNameString.combo_fifth, Sound.class));
				}
			}
		}
	}
}
